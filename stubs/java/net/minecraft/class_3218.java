// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.List;

public class class_3218 extends class_1937 {
    public class_3218() { super(false); }

    @Override
    public List<class_3222> method_18456() { return method_8390(class_3222.class, class_238.ALL, player -> true); }

    /** spawnParticles: recorded, as the game would send it to the clients near. */
    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(count + " " + particle + " at " + x + " " + y + " " + z);
        return count;
    }
}
