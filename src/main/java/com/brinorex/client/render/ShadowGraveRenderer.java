/*
 * Draws a pink cone of light, a spinning flat ring and pink particles around every player that has
 * the SHADOW_GRAVE effect. tick() advances the shared renderTicks counter, which drives the ring's
 * spin and decides which ticks emit particles. Each frame, renderAll walks the players and calls
 * renderForPlayer, which interpolates the player's position and passes it to the beam, ring and
 * particle helpers. renderAll stamps particleTick after its loop, so only the first renderAll call
 * after each tick() spawns particles, while the shapes are drawn every frame.
 */
package com.brinorex.client.render;

import com.brinorex.BrinorexMod;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_7833;

import org.joml.Matrix4f;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class ShadowGraveRenderer {

    /**
     * Counts tick() calls. Together with partialTick it gives a smooth time value, and its
     * remainders against 2, 3 and 10 decide when particles spawn.
     */
    private static int renderTicks = 0;
    /**
     * Holds the renderTicks value at the end of the last renderAll. Starting at -1 means the very
     * first frame never matches, so that frame spawns particles.
     */
    private static int particleTick = -1;
    /**
     * Colour for all spawned particles. The drawn shapes repeat the same 1.0, 0.25, 0.55 values
     * inline.
     */
    private static final Vector3f PINK = new Vector3f(1.0f, 0.25f, 0.55f);

    public static void tick() {
        renderTicks++;
    }

    /**
     * Returns without drawing when either checked client field is null. Otherwise it reads the
     * camera position once and draws for each player whose SHADOW_GRAVE lookup is non-null and who
     * passes method_5805, passing along the effect's duration value.
     */
    public static void renderAll(class_4587 poseStack, float partialTick) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) return;

        class_243 cam = client.field_1773.method_19418().method_19326();

        for (class_1657 player : client.field_1687.method_18456()) {
            class_1293 effect = player.method_6112(BrinorexMod.SHADOW_GRAVE);
            if (effect == null || !player.method_5805()) continue;

            int duration = effect.method_5584();
            renderForPlayer(player, poseStack, cam, partialTick, duration);
        }
        // This is set after the loop rather than inside renderParticles, so every player gets
        // particles on the same first frame of a tick. Setting it per player would let only the
        // first player spawn any.
        particleTick = renderTicks;
    }

    private static void renderForPlayer(class_1657 player, class_4587 poseStack, class_243 cam, float partialTick, int duration) {
        // Blends the previous and current coordinates by partialTick so the effects follow the
        // player smoothly between ticks. For example, field_6038 10, current x 12 and partialTick
        // 0.25 give px 10.5.
        double px = player.field_6038 + (player.method_23317() - player.field_6038) * partialTick;
        double py = player.field_5971 + (player.method_23318() - player.field_5971) * partialTick;
        double pz = player.field_5989 + (player.method_23321() - player.field_5989) * partialTick;

        // Scaled by 0.04 per tick, so the ring's time*20 degree rotation turns 0.8 degrees per
        // tick.
        float time = (renderTicks + partialTick) * 0.04f;

        // Ring rises and falls once over the effect's base duration
        float cycleProgress = 1.0f - duration / 110f;
        // The clamp matters for stacked durations. The command can push the duration above 110:
        // for example, 150 gives -0.36, which clamps to 0, so the ring stays at the feet until the
        // duration drops below 110.
        cycleProgress = Math.min(1.0f, Math.max(0.0f, cycleProgress));
        // Durations 110, 55 and 0 give progress 0, 0.5 and 1, which become heights 0, 2.0 and 0.
        float ringHeight = (float) Math.sin(cycleProgress * Math.PI) * 2.0f;

        // Each helper pushes and pops its own pose entry, so none leaves a translation behind for
        // the next one.
        renderLightBeam(poseStack, px, py, pz, cam);
        renderRing(poseStack, px, py, pz, cam, time, ringHeight);
        renderParticles(player, px, py, pz, ringHeight);
    }

    /**
     * Draws a cone 5 units tall with its top cut off. The narrow top (radius 0.15) sits 5 above
     * the player's y and the wide base (radius 0.8) is at the player's y. Alpha fades from 0.35 at
     * the top to 0.08 at the base.
     */
    private static void renderLightBeam(class_4587 poseStack, double px, double py, double pz, class_243 cam) {
        poseStack.method_22903();
        // Subtracting the camera position makes the shape camera-relative. The extra +5.0 puts the
        // local origin at the cone's top, so the vertices run down to -height.
        poseStack.method_22904(px - cam.field_1352, py - cam.field_1351 + 5.0, pz - cam.field_1350);

        // Depth writes are off while blending so this see-through surface does not hide things
        // drawn after it. Both settings are restored at the end of the method.
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_757::method_34540);

        class_289 tesselator = class_289.method_1348();
        class_287 buffer = tesselator.method_1349();
        // Each of the 64 segments below adds six vertices, so 384 vertices go into this buffer.
        buffer.method_1328(class_293.class_5596.field_27379, class_290.field_1576);

        Matrix4f matrix = poseStack.method_23760().method_23761();

        float topRadius = 0.15f;
        float bottomRadius = 0.8f;
        float height = 5.0f;
        int segments = 64;

        float r = 1.0f, g = 0.25f, b = 0.55f;
        float alphaTop = 0.35f, alphaBottom = 0.08f;

        for (int i = 0; i < segments; i++) {
            // Splits the circle into 64 equal steps. The last segment's angle2 is exactly 2π, so
            // the side closes.
            float angle1 = (float) (2.0 * Math.PI * i / segments);
            float angle2 = (float) (2.0 * Math.PI * (i + 1) / segments);

            float x1t = topRadius * (float) Math.cos(angle1);
            float z1t = topRadius * (float) Math.sin(angle1);
            float x2t = topRadius * (float) Math.cos(angle2);
            float z2t = topRadius * (float) Math.sin(angle2);

            float x1b = bottomRadius * (float) Math.cos(angle1);
            float z1b = bottomRadius * (float) Math.sin(angle1);
            float x2b = bottomRadius * (float) Math.cos(angle2);
            float z2b = bottomRadius * (float) Math.sin(angle2);

            // Two triangles per segment join the top rim to the bottom rim: (top1, bottom1,
            // bottom2) and (top1, bottom2, top2).
            buffer.method_22918(matrix, x1t, 0, z1t).method_22915(r, g, b, alphaTop).method_1344();
            buffer.method_22918(matrix, x1b, -height, z1b).method_22915(r, g, b, alphaBottom).method_1344();
            buffer.method_22918(matrix, x2b, -height, z2b).method_22915(r, g, b, alphaBottom).method_1344();

            buffer.method_22918(matrix, x1t, 0, z1t).method_22915(r, g, b, alphaTop).method_1344();
            buffer.method_22918(matrix, x2b, -height, z2b).method_22915(r, g, b, alphaBottom).method_1344();
            buffer.method_22918(matrix, x2t, 0, z2t).method_22915(r, g, b, alphaTop).method_1344();
        }

        tesselator.method_1350();

        // Puts the shader colour, depth writes and blending back to their defaults. The pop then
        // undoes the translation.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();
        poseStack.method_22909();
    }

    /**
     * Draws a flat band between radii 0.85 and 0.95, centred ringHeight above the player and spun
     * over time. It has a top face at +0.03 and a dimmer bottom face at -0.03.
     */
    private static void renderRing(class_4587 poseStack, double px, double py, double pz, class_243 cam,
                                    float time, float ringHeight) {
        poseStack.method_22903();
        poseStack.method_22904(px - cam.field_1352, py - cam.field_1351 + ringHeight, pz - cam.field_1350);
        // At renderTicks 450 the ring has turned 450 * 0.04 * 20 = 360 degrees.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(time * 20.0f));

        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_757::method_34540);

        class_289 tesselator = class_289.method_1348();
        class_287 buffer = tesselator.method_1349();
        buffer.method_1328(class_293.class_5596.field_27379, class_290.field_1576);

        Matrix4f matrix = poseStack.method_23760().method_23761();

        float innerR = 0.85f;
        float outerR = 0.95f;
        float thickness = 0.03f;
        int segments = 64;
        float r = 1.0f, g = 0.25f, b = 0.55f;
        float alpha = 0.9f;

        for (int i = 0; i < segments; i++) {
            float angle1 = (float) (2.0 * Math.PI * i / segments);
            float angle2 = (float) (2.0 * Math.PI * (i + 1) / segments);

            float x1 = innerR * (float) Math.cos(angle1);
            float z1 = innerR * (float) Math.sin(angle1);
            float x2 = outerR * (float) Math.cos(angle1);
            float z2 = outerR * (float) Math.sin(angle1);
            float x3 = outerR * (float) Math.cos(angle2);
            float z3 = outerR * (float) Math.sin(angle2);
            float x4 = innerR * (float) Math.cos(angle2);
            float z4 = innerR * (float) Math.sin(angle2);

            // Top face: the quad inner1, outer1, outer2, inner2, split into two triangles at alpha
            // 0.9.
            buffer.method_22918(matrix, x1, thickness, z1).method_22915(r, g, b, alpha).method_1344();
            buffer.method_22918(matrix, x2, thickness, z2).method_22915(r, g, b, alpha).method_1344();
            buffer.method_22918(matrix, x3, thickness, z3).method_22915(r, g, b, alpha).method_1344();

            buffer.method_22918(matrix, x1, thickness, z1).method_22915(r, g, b, alpha).method_1344();
            buffer.method_22918(matrix, x3, thickness, z3).method_22915(r, g, b, alpha).method_1344();
            buffer.method_22918(matrix, x4, thickness, z4).method_22915(r, g, b, alpha).method_1344();

            // The bottom face reuses the same points with the vertex order reversed so it faces
            // the other way. It is drawn at 70% alpha (0.63).
            buffer.method_22918(matrix, x1, -thickness, z1).method_22915(r, g, b, alpha * 0.7f).method_1344();
            buffer.method_22918(matrix, x3, -thickness, z3).method_22915(r, g, b, alpha * 0.7f).method_1344();
            buffer.method_22918(matrix, x2, -thickness, z2).method_22915(r, g, b, alpha * 0.7f).method_1344();

            buffer.method_22918(matrix, x1, -thickness, z1).method_22915(r, g, b, alpha * 0.7f).method_1344();
            buffer.method_22918(matrix, x4, -thickness, z4).method_22915(r, g, b, alpha * 0.7f).method_1344();
            buffer.method_22918(matrix, x3, -thickness, z3).method_22915(r, g, b, alpha * 0.7f).method_1344();
        }

        tesselator.method_1350();

        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();
        poseStack.method_22909();
    }

    /**
     * Particles are placed in world coordinates, not through the pose stack, so only px, py, pz
     * and ringHeight position them.
     */
    private static void renderParticles(class_1657 player, double px, double py, double pz, float ringHeight) {
        class_310 client = class_310.method_1551();
        // Only the first frame of each tick spawns particles.
        if (client.field_1687 == null || particleTick == renderTicks) return;

        // Ring particles come every 2nd tick, beam particles every 3rd, and sparks every 10th.
        if (renderTicks % 2 == 0) {
            // Three particles on radius 0.9, the middle of the drawn band, at the ring's current
            // height, drifting up at 0.02.
            for (int i = 0; i < 3; i++) {
                float angle = (float) (Math.random() * Math.PI * 2);
                float radius = 0.9f;
                double particleX = px + Math.cos(angle) * radius;
                double particleY = py + ringHeight;
                double particleZ = pz + Math.sin(angle) * radius;

                client.field_1687.method_8406(
                    new class_2390(PINK, 0.7f),
                    particleX, particleY, particleZ,
                    0, 0.02, 0
                );
            }
        }

        if (renderTicks % 3 == 0) {
            for (int i = 0; i < 2; i++) {
                // Two particles inside the beam, at any height from py to py+5 and any radius up
                // to 0.6, drifting down at -0.01.
                double heightOffset = Math.random() * 5.0;
                float angle = (float) (Math.random() * Math.PI * 2);
                float radius = (float) (Math.random() * 0.6f);
                double particleX = px + Math.cos(angle) * radius;
                double particleY = py + 5.0 - heightOffset;
                double particleZ = pz + Math.sin(angle) * radius;

                client.field_1687.method_8406(
                    new class_2390(PINK, 0.5f),
                    particleX, particleY, particleZ,
                    0, -0.01, 0
                );
            }
        }

        // One spark at radius 0.5 to 1.0 and 0.5 to 2.0 above py, rising at 0.03. On a tick such
        // as 30, which divides by 2, 3 and 10, all three groups fire, for six particles.
        if (renderTicks % 10 == 0) {
            float angle = (float) (Math.random() * Math.PI * 2);
            float radius = 0.5f + (float) Math.random() * 0.5f;
            double particleX = px + Math.cos(angle) * radius;
            double particleY = py + 0.5 + Math.random() * 1.5;
            double particleZ = pz + Math.sin(angle) * radius;

            client.field_1687.method_8406(
                new class_2390(PINK, 1.0f),
                particleX, particleY, particleZ,
                0, 0.03, 0
            );
        }
    }
}
