/*
 * Defines a status effect, coloured 0xFF69B4, that asks for an update on every tick. On its final
 * tick it heals the entity by 5 health.
 */
package com.brinorex.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class ShadowGraveEffect extends class_1291 {
    
    public ShadowGraveEffect() {
        super(class_4081.field_18271, 0xFF69B4);
    }
    
    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Каждый тик, пока эффект активен
        return true;
    }
    
    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        // Когда эффект вот-вот закончится
        if (entity.method_6112(this) != null && entity.method_6112(this).method_5584() <= 1) {
            // Восстанавливаем здоровье
            entity.method_6025(5.0F);
        }
    }
}
