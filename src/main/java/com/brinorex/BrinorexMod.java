/*
 * Registers the mod's three status effects, one item and two sound events under the brinorex
 * namespace, and adds the Bad Juju and Shadow Grave commands when command registration fires. The
 * effect, item and sound objects are built once as static fields when the class loads, so
 * onInitialize only puts those same instances into the registries, and StartTest checks that
 * registry lookups give them back. The two static helpers do a cast's visible side: one spawns
 * dust at the caster, and one sends an animation name to each player in the caster's world.
 * BadJujuCommandTest shows a Bad Juju cast producing both.
 */
package com.brinorex;

import com.brinorex.command.BadJujuCommand;
import com.brinorex.command.ShadowGraveCommand;
import com.brinorex.effect.BadJujuEffect;
import com.brinorex.effect.ShadowGraveEffect;
import com.brinorex.effect.WeaveEffect;
import com.brinorex.item.DazzleStaff;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1291;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2390;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

import org.joml.Vector3f;

public class BrinorexMod implements ModInitializer {

    public static final String MOD_ID = "brinorex";

    /**
     * Built when the class loads, before onInitialize runs; the registries must receive these
     * exact objects because StartTest compares registry lookups against the fields.
     */
    public static final class_1291 SHADOW_GRAVE = new ShadowGraveEffect();
    public static final class_1291 BAD_JUJU = new BadJujuEffect();
    public static final class_1291 WEAVE = new WeaveEffect();
    public static final class_1792 DAZZLE_STAFF = new DazzleStaff(new class_1792.class_1793());
    /**
     * The id is fixed here, and onInitialize registers the sound under the id it already carries
     * (method_14833), so its own id and its registry key cannot differ.
     */
    public static final class_3414 BAD_JUJU_CAST = class_3414.method_47908(id("bad_juju_cast"));
    public static final class_3414 SHADOW_GRAVE_ACTIVATE = class_3414.method_47908(id("shadow_grave_activate"));

    /**
     * Every id is namespaced with MOD_ID; for example, id("weave") gives brinorex:weave.
     */
    private static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41174, id("shadow_grave"), SHADOW_GRAVE);
        class_2378.method_10230(class_7923.field_41174, id("bad_juju"), BAD_JUJU);
        class_2378.method_10230(class_7923.field_41174, id("weave"), WEAVE);
        class_2378.method_10230(class_7923.field_41178, id("dazzle_staff"), DAZZLE_STAFF);
        // Sounds reuse their own id as the registry key, unlike the effects and the staff above,
        // which pass a new id.
        class_2378.method_10230(class_7923.field_41172, BAD_JUJU_CAST.method_14833(), BAD_JUJU_CAST);
        class_2378.method_10230(class_7923.field_41172, SHADOW_GRAVE_ACTIVATE.method_14833(), SHADOW_GRAVE_ACTIVATE);

        // The commands exist only once this callback fires; both are added to the same dispatcher,
        // and the registry access and environment are not used.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            BadJujuCommand.register(dispatcher);
            ShadowGraveCommand.register(dispatcher);
        });
    }

    /**
     * Dust in Bad Juju's colour around the caster. The server world sends it to the clients near.
     */
    public static void sendBadJujuParticles(class_3222 player) {
        ((class_3218) player.method_37908()).method_14199(
                new class_2390(new Vector3f(0x8B / 255f, 0x00 / 255f, 0xFF / 255f), 1.0f),
                player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                30, 0.5, 0.5, 0.5, 0.0);
    }

    /**
     * Sends the caster's entity id and the animation name to every player in the caster's world.
     */
    public static void sendAnimationToAll(class_3222 player, String animation) {
        // The loop covers every player in the world, the caster too; BadJujuCommandTest expects
        // the caster's packet to equal the other player's.
        for (class_3222 other : ((class_3218) player.method_37908()).method_18456()) {
            // Each recipient gets its own freshly filled buffer rather than one buffer that is
            // shared.
            class_2540 buf = PacketByteBufs.create();
            // The entity id goes in first and the name second, so a reader must take them in that
            // order; the test sees them as [id, bad_juju_anim].
            buf.method_10804(player.method_5628());
            buf.method_10814(animation);
            ServerPlayNetworking.send(other, id("animation"), buf);
        }
    }
}
