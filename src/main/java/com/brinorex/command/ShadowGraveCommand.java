/*
 * Registers the shadowgrave command, which applies SHADOW_GRAVE and a stacking WEAVE buff to
 * either the caster or the closest other player within 15 blocks. The caster's held DAZZLE_STAFF
 * decides the target: self mode forces the caster, otherwise findNearestPlayer picks one, with the
 * caster as fallback. SHADOW_GRAVE time adds up across casts while its amplifier stays 0, which is
 * why the client renderer clamps its ring cycle for durations above 110.
 */
package com.brinorex.command;

import com.brinorex.BrinorexMod;
import com.brinorex.item.DazzleStaff;
import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_238;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

public class ShadowGraveCommand {

    /**
     * Added on every cast. It matches the 110 the client renderer treats as one full rise and fall
     * of the ring.
     */
    private static final int DURATION = 110;
    private static final int WEAVE_DURATION = 120;
    private static final double RANGE = 15.0;

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("shadowgrave")
                        .requires(source -> source.method_9259(2))
                        .executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            return applyShadowGrave(player);
                        })
        );
    }

    private static int applyShadowGrave(class_3222 caster) {
        if (!caster.method_5805()) {
            return 0;
        }

        BrinorexMod.sendAnimationToAll(caster, "shadow_grave_anim");

        boolean selfMode = false;
        // Only a DAZZLE_STAFF returned by method_6047 can switch to self mode. Any other item
        // leaves selfMode false.
        class_1799 staff = caster.method_6047();
        if (staff.method_7909() == BrinorexMod.DAZZLE_STAFF) {
            selfMode = DazzleStaff.isSelfMode(staff);
        }

        class_3222 target = caster;
        if (!selfMode) {
            class_1309 nearest = findNearestPlayer(caster, RANGE);
            // The instanceof check also handles null: with no one in range, the caster targets
            // themselves.
            if (nearest instanceof class_3222) {
                target = (class_3222) nearest;
            }
        }

        class_1293 existing = target.method_6112(BrinorexMod.SHADOW_GRAVE);
        if (existing != null) {
            // Durations add up: 40 ticks left plus 110 gives 150, while the amplifier stays 0.
            int newDuration = existing.method_5584() + DURATION;
            target.method_6092(new class_1293(BrinorexMod.SHADOW_GRAVE, newDuration, 0, false, false, true));
        } else {
            target.method_6092(new class_1293(BrinorexMod.SHADOW_GRAVE, DURATION, 0, false, false, true));
        }

        applyWeaveBuff(target);

        // The sound plays at the target's position, not the caster's.
        target.method_37908().method_43128(
                null,
                target.method_23317(),
                target.method_23318(),
                target.method_23321(),
                BrinorexMod.SHADOW_GRAVE_ACTIVATE,
                class_3419.field_15248,
                1.0f, 1.0f
        );

        return 1;
    }

    /**
     * Same rule as the badjuju command: each call restarts WEAVE at 120 and raises its amplifier
     * by one, starting from 0.
     */
    private static void applyWeaveBuff(class_1309 entity) {
        class_1293 weaveExisting = entity.method_6112(BrinorexMod.WEAVE);
        if (weaveExisting != null) {
            int newAmplifier = weaveExisting.method_5578() + 1;
            entity.method_6092(new class_1293(BrinorexMod.WEAVE, WEAVE_DURATION, newAmplifier, false, false, true));
        } else {
            entity.method_6092(new class_1293(BrinorexMod.WEAVE, WEAVE_DURATION, 0, false, false, true));
        }
    }

    private static class_1309 findNearestPlayer(class_3222 caster, double range) {
        // The box extends range along every axis, making it a cube, so entities near its corners,
        // up to about 15√3 ≈ 26 blocks away, still count.
        class_238 box = new class_238(
                caster.method_23317() - range,
                caster.method_23318() - range,
                caster.method_23321() - range,
                caster.method_23317() + range,
                caster.method_23318() + range,
                caster.method_23321() + range
        );

        // Keeps only class_1657 instances, other than the caster, that pass method_5805.
        List<class_1309> entities = caster.method_37908().method_8390(class_1309.class, box,
                other -> other instanceof class_1657 && other != caster && other.method_5805());

        class_1309 nearest = null;
        double nearestDist = Double.MAX_VALUE;

        for (class_1309 entity : entities) {
            // Only the order of the values matters here. The strict < keeps the first of several
            // equally distant entities, and an empty list leaves nearest null.
            double dist = caster.method_5858(entity);
            if (dist < nearestDist) {
                nearestDist = dist;
                nearest = entity;
            }
        }

        return nearest;
    }
}
