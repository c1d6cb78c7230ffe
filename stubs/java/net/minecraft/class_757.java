// Stand-in for Minecraft's GameRenderer.
package net.minecraft;

public class class_757 {
    private final class_4184 camera = new class_4184();

    public class_4184 method_19418() { return camera; }
    /**
     * A fresh empty program, not the game's loaded one.
     */
    public static class_5944 method_34540() { return new class_5944(); }
}
