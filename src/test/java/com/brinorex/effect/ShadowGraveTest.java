/*
 * Checks Shadow Grave on a player: a heal when it runs out, survival of a lethal hit, the two
 * damage sources that still kill, and how the effect resists removal.
 */
package com.brinorex.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinorex.BrinorexMod;
import com.brinorex.ModTest;
import java.util.List;
import net.minecraft.class_1282;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

/** The effect's last tick, and the protection that ShadowGraveMixin gives while it lasts. */
class ShadowGraveTest extends ModTest {
    @Test
    void lastTickHealsFiveThenTheEffectRunsOut() {
        caster.method_6033(10);
        // A duration of 2 makes the next tick the one before last: it drops the duration to 1 and
        // leaves health at 10.
        caster.method_6092(effect(BrinorexMod.SHADOW_GRAVE, 2));
        caster.method_5773();
        assertEquals(10, caster.method_6032());
        // This tick takes the duration to 0, heals 5 (10 to 15) and removes the effect.
        caster.method_5773();
        assertEquals(15, caster.method_6032());
        assertNull(caster.method_6112(BrinorexMod.SHADOW_GRAVE));
    }

    @Test
    void aKillingBlowLeavesOneHealthOnlyUnderTheEffect() {
        caster.method_6092(effect(BrinorexMod.SHADOW_GRAVE, 110));
        // A 100-point hit from the same source leaves the affected caster at 1 health with the
        // effect kept, while other, without the effect, drops to 0.
        caster.method_5643(caster.method_48923().method_48830(), 100);
        other.method_5643(other.method_48923().method_48830(), 100);
        assertEquals(List.of(1.0f, 0.0f), List.of(caster.method_6032(), other.method_6032()));
        assertTrue(caster.method_6059(BrinorexMod.SHADOW_GRAVE));
    }

    @Test
    void voidAndKillDamageStripTheEffectAndKill() {
        // Each source hits its own fresh victim; the source's name is the failure message, so it
        // shows which source let the victim live or kept the effect.
        for (class_1282 source : List.of(caster.method_48923().method_48829(), caster.method_48923().method_51847())) {
            class_3222 victim = new class_3222(world);
            victim.method_6092(effect(BrinorexMod.SHADOW_GRAVE, 110));
            victim.method_5643(source, 100);
            assertFalse(victim.method_5805() || victim.method_6059(BrinorexMod.SHADOW_GRAVE), source.method_5525());
        }
    }

    @Test
    void theEffectCannotBeRemovedOneByOneAndClearingKeepsIt() {
        caster.method_6092(effect(BrinorexMod.SHADOW_GRAVE, 110));
        caster.method_6092(effect(BrinorexMod.WEAVE, 120));
        // Removing the effect on its own returns false, while Weave comes off normally.
        assertFalse(caster.method_6016(BrinorexMod.SHADOW_GRAVE));
        assertTrue(caster.method_6016(BrinorexMod.WEAVE));
        caster.method_6092(effect(BrinorexMod.BAD_JUJU, 100));
        // Clearing reports true and removes Bad Juju, but Shadow Grave stays as the only effect.
        assertTrue(caster.method_6012());
        assertEquals(List.of(BrinorexMod.SHADOW_GRAVE), caster.method_6026().stream().map(e -> e.method_5579()).toList());
    }
}
