// Stand-in for Minecraft's StatusEffect.
package net.minecraft;

public class class_1291 {
    private final class_4081 category;

    /**
     * Drops the colour, which Minecraft's StatusEffect keeps.
     */
    protected class_1291(class_4081 category, int color) { this.category = category; }

    public boolean method_5552(int duration, int amplifier) { return false; }
    public void method_5572(class_1309 entity, int amplifier) {}
    public boolean method_5573() { return category == class_4081.field_18271; }
}
