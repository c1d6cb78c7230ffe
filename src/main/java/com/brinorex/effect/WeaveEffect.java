package com.brinorex.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * Beneficial, with no per-tick work: the base class applies nothing each tick.
 */
public class WeaveEffect extends class_1291 {
    
    public WeaveEffect() {
        super(class_4081.field_18271, 0x4FC3F7);
    }
}
