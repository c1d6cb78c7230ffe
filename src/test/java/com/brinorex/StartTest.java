/*
 * Checks that onInitialize put each of the six static objects into its own registry under
 * brinorex:<path>. Both sides are compared as one list, so a mismatch shows every entry at once.
 */
package com.brinorex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class StartTest {
    static Object get(class_2378<?> registry, String path) {
        return registry.method_10223(new class_2960("brinorex", path));
    }

    @Test
    void onInitializeRegistersUnderBrinorex() {
        // The order pairs each field with its registry: the three effects in the status-effect
        // registry, the staff in items, and the two sounds in sound events.
        assertEquals(List.of(BrinorexMod.SHADOW_GRAVE, BrinorexMod.BAD_JUJU, BrinorexMod.WEAVE, BrinorexMod.DAZZLE_STAFF,
                        BrinorexMod.BAD_JUJU_CAST, BrinorexMod.SHADOW_GRAVE_ACTIVATE),
                List.of(get(class_7923.field_41174, "shadow_grave"), get(class_7923.field_41174, "bad_juju"),
                        get(class_7923.field_41174, "weave"), get(class_7923.field_41178, "dazzle_staff"),
                        get(class_7923.field_41172, "bad_juju_cast"), get(class_7923.field_41172, "shadow_grave_activate")));
    }
}
