// Stand-in for Fabric API's ServerPlayNetworking; a sent packet is recorded on the player.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ServerPlayNetworking {
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        player.packets.add(channel + " " + buf);
    }
}
