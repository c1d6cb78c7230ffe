/*
 * Uses the staff through the item's use method, with caster sneaking or not. For each use it reads
 * the action result, whether the returned stack is the held staff, and the tooltip's second line.
 * Only a sneaking use flips the mode and shows an action-bar message. The first flip selects the
 * mode that makes /shadowgrave target the caster, as ShadowGraveCommandTest shows.
 */
package com.brinorex.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinorex.BrinorexMod;
import com.brinorex.ModTest;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import org.junit.jupiter.api.Test;

class DazzleStaffTest extends ModTest {
    final class_1799 staff = new class_1799(BrinorexMod.DAZZLE_STAFF);

    String use(boolean sneaking) {
        caster.method_5660(sneaking);
        var result = BrinorexMod.DAZZLE_STAFF.method_7836(world, caster, class_1268.field_5808);
        List<class_2561> tooltip = new ArrayList<>();
        BrinorexMod.DAZZLE_STAFF.method_7851(staff, world, tooltip, class_1836.field_41070);
        // The == check shows that the item returns the very stack in hand, not a copy.
        return result.method_5467() + " " + (result.method_5466() == staff) + " " + tooltip.get(1).getString();
    }

    @Test
    void sneakUseTogglesTheModeAndPlainUseLeavesIt() {
        caster.method_6122(class_1268.field_5808, staff);
        // A sneaking use gives field_5812 and one message.
        assertEquals("field_5812 true §7Режим: §cНа себя", use(true));
        assertEquals(List.of("[action bar] §dРежим: §cНа себя"), caster.messages);
        // A plain use gives field_5811, keeps the mode and sends no message.
        assertEquals("field_5811 true §7Режим: §cНа себя", use(false));
        assertEquals("field_5812 true §7Режим: §aНа друзей", use(true));
        assertEquals(2, caster.messages.size());
        // The staff stacks to 1, and method_24358 returns true.
        assertTrue(BrinorexMod.DAZZLE_STAFF.method_7882() == 1 && BrinorexMod.DAZZLE_STAFF.method_24358());
    }
}
