/*
 * Defines a status effect with colour 0x8B00FF that never asks for per-tick updates and returns
 * false from method_5573, so it does nothing of its own.
 */
package com.brinorex.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class BadJujuEffect extends class_1291 {
    
    public BadJujuEffect() {
        super(class_4081.field_18272, 0x8B00FF);
    }
    
    @Override
    public boolean method_5552(int duration, int amplifier) {
        return false; // Никакого эффекта
    }
    
    @Override
    public boolean method_5573() {
        return false;
    }
}
