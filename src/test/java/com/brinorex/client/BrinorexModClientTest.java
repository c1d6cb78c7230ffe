/*
 * Drives the client hooks by firing the end-of-tick and after-translucent events that
 * BrinorexModClient registered. It then reads the vertex lists recorded by the tessellator and the
 * particles recorded by the world. Each frame with one affected player records two draws, the beam
 * and then the ring. Setup places the camera at (9, 60, 18), makes caster the local player and
 * gives other 55 ticks of Shadow Grave. Other moves from x 8 to x 10 with a tick in between, so a
 * partial tick of 0.5 draws it at x 9, level with the camera.
 */
package com.brinorex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinorex.BrinorexMod;
import com.brinorex.ModTest;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_243;
import net.minecraft.class_289;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The client start and the Shadow Grave visuals: caster is the local player, other has the effect. */
class BrinorexModClientTest extends ModTest {
    final class_310 client = class_310.method_1551();
    /**
     * The tessellator is shared across tests, so setUp clears this list; the world's particles
     * need no clearing because each test builds a new world.
     */
    final List<List<float[]>> draws = class_289.method_1348().draws;

    @BeforeEach
    void setUp() {
        client.field_1687 = world;
        client.field_1724 = caster;
        client.field_1773.method_19418().pos = new class_243(9, 60, 18);
        other.method_5814(8, 64, 20);
        // This tick stores x 8 as the last-tick position, and the next move sets the current
        // position to x 10.
        other.method_5773();
        other.method_5814(10, 64, 20);
        other.method_6092(effect(BrinorexMod.SHADOW_GRAVE, 55));
        draws.clear();
    }

    void frame() {
        // A new matrix stack and a partial tick of 0.5 for every frame.
        WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(new WorldRenderContext(new class_4587(), 0.5f));
    }

    /** The beam's top vertex, its first base vertex's y, and the ring's first vertex's y. */
    String vertices() {
        float[] top = draws.get(0).get(0);
        // Worked numbers: other is drawn at (9, 64, 20), which is (0, 4, 2) from the camera. The
        // base's y of 4.00 is therefore the feet, and the top's y of 9.00 is 5 above them.
        return String.format("%.2f %.2f %.2f %.2f, y %.2f, ring y %.2f", top[0], top[1], top[2], top[6], draws.get(0).get(1)[1], draws.get(1).get(0)[1]);
    }

    void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client); }

    @Test
    void clientTicksTurnTheRingAndSetTheParticleCadence() {
        // Two frames per tick, so 30 ticks give 60 frames and 120 draws.
        for (int i = 0; i < 30; i++) {
            tick();
            frame();
            frame();
        }
        assertEquals(120, draws.size());
        // Draw 1 is the ring of the first frame and draw 5 is the ring of the third frame, one
        // tick later, so differing z values mean the ring turned between ticks.
        assertNotEquals(draws.get(1).get(0)[2], draws.get(5).get(0)[2]);
        // Particles are counted by the prefix of their recorded text. Over 30 ticks there are 45
        // at scale 0.7, 20 at 0.5 and 3 at 1.0.
        assertEquals(List.of(45L, 20L, 3L), List.of("x0.7", "x0.5", "x1.0").stream()
                .map(scale -> world.particles.stream().filter(p -> p.startsWith("dust #FF408C " + scale)).count()).toList());
    }

    @Test
    void beamAndRingFollowThePlayerAndTheRemainingTime() {
        frame();
        // The beam has 384 vertices and the ring has 768.
        assertEquals(List.of(384, 768), draws.stream().map(List::size).toList());
        assertEquals("0.15 9.00 2.00 0.35, y 4.00, ring y 6.03", vertices());
        // Applying a longer duration moves only the ring: it drops from 2.03 above the feet with
        // 55 ticks left to 0.03 after 165 ticks are applied.
        other.method_6092(effect(BrinorexMod.SHADOW_GRAVE, 165));
        draws.clear();
        frame();
        assertEquals("0.15 9.00 2.00 0.35, y 4.00, ring y 4.03", vertices());
    }

    @Test
    void nothingIsDrawnWithoutAWorldOrALocalPlayer() {
        // Each missing piece on its own prevents both the draws and the particles.
        client.field_1724 = null;
        frame();
        client.field_1724 = caster;
        client.field_1687 = null;
        frame();
        assertTrue(draws.isEmpty() && world.particles.isEmpty());
    }
}
