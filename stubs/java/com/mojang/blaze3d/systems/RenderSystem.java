// Stand-in for Mojang's blaze3d RenderSystem, not a renderer: every call does nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.class_5944;

public class RenderSystem {
    public static void depthMask(boolean mask) {}
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static void setShader(Supplier<class_5944> shader) {}
    public static void setShaderColor(float r, float g, float b, float a) {}
}
