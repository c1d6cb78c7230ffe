// Stand-in for Minecraft's World; it records sounds and particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>(), particles = new ArrayList<>();

    protected class_1937(boolean isClient) { field_9236 = isClient; }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            // Tests the entity's position, where the game tests its bounding box.
            if (type.isInstance(entity) && box.contains(entity) && predicate.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    public List<? extends class_1657> method_18456() { return method_8390(class_1657.class, class_238.ALL, player -> true); }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Only records id and position; volume and pitch are dropped.
        sounds.add(sound.method_14833() + " at " + x + " " + y + " " + z);
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(particle + " at " + x + " " + y + " " + z);
    }
}
