/*
 * Base for the mod's tests. Each test instance gets a fresh world with two players, caster and
 * other, plus helpers that run a command as a player at a permission level, build an effect
 * instance, and compare an effect's amplifier and duration as one string, so a failure shows both
 * values.
 */
package com.brinorex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_2168;
import standin.Loader;

/** A world with two players, and the mod as the loader stand-in started it (see LoaderSession). */
public abstract class ModTest {
    protected final class_3218 world = new class_3218();
    protected final class_3222 caster = new class_3222(world), other = new class_3222(world);

    /**
     * This is the dispatcher the mod's commands were registered on. A level below a command's
     * requirement makes execute throw CommandSyntaxException.
     */
    protected int run(String command, class_3222 player, int level) throws CommandSyntaxException {
        return Loader.dispatcher.execute(command, new class_2168(player, level));
    }

    protected static class_1293 effect(class_1291 type, int duration) {
        // Amplifier 0; the flags are ambient false, particles false and icon true, in the
        // constructor's order.
        return new class_1293(type, duration, 0, false, false, true);
    }

    protected static void assertEffect(int amplifier, int duration, class_1293 effect) {
        assertEquals(amplifier + " for " + duration, effect.method_5578() + " for " + effect.method_5584());
    }
}
