/*
 * Registers the badjuju command, which makes the running player pay health to cast a curse that
 * stacks on themselves. It broadcasts an animation, a sound and particles, deals damage that grows
 * with the current BAD_JUJU amplifier, then raises both BAD_JUJU and WEAVE by one amplifier level.
 * Damage is worked out from the effect state before the upgrade, so each repeat cast hurts more
 * than the last.
 */
package com.brinorex.command;

import com.brinorex.BrinorexMod;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_1293;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

public class BadJujuCommand {

    /**
     * Every cast resets BAD_JUJU to this length instead of adding to it. WEAVE resets to
     * WEAVE_DURATION the same way.
     */
    private static final int EFFECT_DURATION = 100;
    private static final int WEAVE_DURATION = 120;
    private static final float BASE_DAMAGE = 4.0f;
    private static final float BONUS_PER_LEVEL = 0.4f;

    /**
     * Only sources passing method_9259(2) can run it. method_9207 supplies the player, and
     * castBadJuju's 1 or 0 becomes the command result.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("badjuju")
                        .requires(source -> source.method_9259(2))
                        .executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            return castBadJuju(player);
                        })
        );
    }

    private static int castBadJuju(class_3222 player) {
        if (!player.method_5805()) {
            return 0;
        }

        BrinorexMod.sendAnimationToAll(player, "bad_juju_anim");

        player.method_37908().method_43128(
                null,
                player.method_23317(),
                player.method_23318(),
                player.method_23321(),
                BrinorexMod.BAD_JUJU_CAST,
                class_3419.field_15248,
                1.0f, 1.0f
        );

        BrinorexMod.sendBadJujuParticles(player);

        class_1293 existing = player.method_6112(BrinorexMod.BAD_JUJU);
        // No effect gives level 0. An existing amplifier a gives a+1, which equals the amplifier
        // applied below.
        int currentLevel = existing != null ? existing.method_5578() + 1 : 0;

        // Damage is 4 * (1 + 0.4 * level): 4.0 at level 0, 5.6 at level 1 and 7.2 at level 2.
        float damageMultiplier = 1.0f + (currentLevel * BONUS_PER_LEVEL);
        float damage = BASE_DAMAGE * damageMultiplier;

        // Self-damage never kills: it stops at 1 health
        float currentHealth = player.method_6032();
        // With 5 health and 5.6 damage, this deals 4.0. At 1 health or less the capped amount is
        // not positive, so no damage is dealt.
        if (currentHealth - damage <= 0.0f) {
            float actualDamage = currentHealth - 1.0f;
            if (actualDamage > 0) {
                player.method_5643(player.method_48923().method_48830(), actualDamage);
            }
        } else {
            player.method_5643(player.method_48923().method_48830(), damage);
        }

        // A fresh instance both raises the amplifier and restarts the 100-tick duration.
        if (existing != null) {
            int newAmplifier = existing.method_5578() + 1;
            player.method_6092(new class_1293(BrinorexMod.BAD_JUJU, EFFECT_DURATION, newAmplifier, false, false, true));
        } else {
            player.method_6092(new class_1293(BrinorexMod.BAD_JUJU, EFFECT_DURATION, 0, false, false, true));
        }

        class_1293 weaveExisting = player.method_6112(BrinorexMod.WEAVE);
        if (weaveExisting != null) {
            int newAmplifier = weaveExisting.method_5578() + 1;
            player.method_6092(new class_1293(BrinorexMod.WEAVE, WEAVE_DURATION, newAmplifier, false, false, true));
        } else {
            player.method_6092(new class_1293(BrinorexMod.WEAVE, WEAVE_DURATION, 0, false, false, true));
        }

        return 1;
    }
}
