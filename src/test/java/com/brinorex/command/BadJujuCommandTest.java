/*
 * Runs /badjuju as caster and checks the health cost, the effects, the sound, the particles and
 * the packets. The first cast leaves 16 health and gives Bad Juju and Weave at amplifier 0 for 100
 * and 120 ticks. A second cast takes more, leaving 10.4 health, and raises both amplifiers to 1
 * without changing either duration.
 */
package com.brinorex.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinorex.BrinorexMod;
import com.brinorex.ModTest;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import org.junit.jupiter.api.Test;

class BadJujuCommandTest extends ModTest {
    @Test
    void castThenRecastCostsMoreAndStacksBothEffects() throws Exception {
        assertEquals(1, run("badjuju", caster, 2));
        assertEquals(16.0f, caster.method_6032(), 1e-4);
        assertEffect(0, 100, caster.method_6112(BrinorexMod.BAD_JUJU));
        assertEffect(0, 120, caster.method_6112(BrinorexMod.WEAVE));
        // The sound plays at the caster's position, which is the origin because caster never
        // moved.
        assertEquals(List.of("brinorex:bad_juju_cast at 0.0 0.0 0.0"), world.sounds);
        assertTrue(world.particles.get(0).contains("dust #8B00FF"), world.particles.get(0));
        assertEquals(List.of("brinorex:animation [" + caster.method_5628() + ", bad_juju_anim]"), other.packets);
        assertEquals(other.packets, caster.packets);

        // Level 4 only passes the requirement; it does not change the cost.
        run("badjuju", caster, 4);
        assertEquals(10.4f, caster.method_6032(), 1e-4);
        assertEffect(1, 100, caster.method_6112(BrinorexMod.BAD_JUJU));
        assertEffect(1, 120, caster.method_6112(BrinorexMod.WEAVE));
    }

    @Test
    void selfDamageStopsAtOneHealth() throws Exception {
        run("badjuju", caster, 2);
        // With 3 health left, the next cast's cost would pass zero, so health stops at 1. A
        // further cast at 1 health takes nothing.
        caster.method_6033(3);
        run("badjuju", caster, 2);
        assertEquals(1.0f, caster.method_6032());
        run("badjuju", caster, 2);
        assertEquals(1.0f, caster.method_6032());
    }

    @Test
    void refusedBelowLevelTwoAndNothingForADeadCaster() throws Exception {
        // Level 1 fails the command's requirement, so the dispatcher throws before the command
        // runs.
        assertThrows(CommandSyntaxException.class, () -> run("badjuju", caster, 1));
        caster.method_6033(0);
        // A caster at 0 health gets a return of 0 and no effects, sound or packets.
        assertEquals(0, run("badjuju", caster, 2));
        assertTrue(caster.method_6026().isEmpty() && world.sounds.isEmpty() && caster.packets.isEmpty());
    }
}
