// Stand-in for Minecraft's Box.
package net.minecraft;

public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    static final class_238 ALL = new class_238(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7);

    /**
     * The real Box has no contains overload that takes an entity.
     */
    boolean contains(class_1297 e) {
        return e.x >= minX && e.x < maxX && e.y >= minY && e.y < maxY && e.z >= minZ && e.z < maxZ;
    }
}
