// Stand-in for Minecraft's DustParticleEffect.
package net.minecraft;

import org.joml.Vector3f;

public record class_2390(Vector3f color, float scale) implements class_2394 {
    @Override
    public String toString() {
        return String.format("dust #%02X%02X%02X x%s", Math.round(color.x * 255), Math.round(color.y * 255), Math.round(color.z * 255), scale);
    }
}
