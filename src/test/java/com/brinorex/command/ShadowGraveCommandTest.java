/*
 * Checks how /shadowgrave picks its target and what a recast adds. It targets the nearest other
 * player: other at distance 5 wins over far at about 14.1. The sound plays at the target's
 * position, while the animation packet also reaches players who were not targeted.
 */
package com.brinorex.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.brinorex.BrinorexMod;
import com.brinorex.ModTest;
import com.brinorex.item.DazzleStaff;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class ShadowGraveCommandTest extends ModTest {
    @Test
    void nearestOtherPlayerIsTargetedAndARecastAddsTime() throws Exception {
        class_3222 far = new class_3222(world);
        other.method_5814(3, 0, 4);
        far.method_5814(10, 0, 10);
        run("shadowgrave", caster, 2);
        assertEffect(0, 110, other.method_6112(BrinorexMod.SHADOW_GRAVE));
        assertNull(far.method_6112(BrinorexMod.SHADOW_GRAVE));
        assertEquals(List.of("brinorex:shadow_grave_activate at 3.0 0.0 4.0"), world.sounds);
        assertEquals(List.of("brinorex:animation [" + caster.method_5628() + ", shadow_grave_anim]"), far.packets);

        // 60 ticks bring the remaining time from 110 to 50, so the recast gives 50 + 110 = 160.
        // Weave is then at amplifier 1 for 120.
        for (int tick = 0; tick < 60; tick++) other.method_5773();
        run("shadowgrave", caster, 2);
        assertEffect(0, 160, other.method_6112(BrinorexMod.SHADOW_GRAVE));
        assertEffect(1, 120, other.method_6112(BrinorexMod.WEAVE));
    }

    @Test
    void casterIsTargetedWhenAloneAndWhenTheStaffIsInSelfMode() throws Exception {
        // With the only other player 20 blocks away, the caster receives the effect.
        other.method_5814(20, 0, 0);
        run("shadowgrave", caster, 2);
        assertEffect(0, 110, caster.method_6112(BrinorexMod.SHADOW_GRAVE));

        other.method_5814(1, 0, 0);
        class_1799 staff = new class_1799(BrinorexMod.DAZZLE_STAFF);
        // One toggle switches the staff to self mode. With the staff in the main hand, the caster
        // is targeted even though other stands 1 block away, and the caster's 110 ticks become
        // 220.
        DazzleStaff.toggleMode(staff);
        caster.method_6122(class_1268.field_5808, staff);
        run("shadowgrave", caster, 2);
        assertEffect(0, 220, caster.method_6112(BrinorexMod.SHADOW_GRAVE));
        assertNull(other.method_6112(BrinorexMod.SHADOW_GRAVE));
    }
}
