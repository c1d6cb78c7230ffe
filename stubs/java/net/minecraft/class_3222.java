// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1657 {
    /** Packets sent to this player, as "channel [values]". */
    public final List<String> packets = new ArrayList<>();

    public class_3222(class_3218 world) { super(world); }
}
