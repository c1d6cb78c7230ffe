// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    private static int nextId;
    private final int id = ++nextId;
    private final class_1937 world;
    double x, y, z;
    /** Last tick's position. */
    public double field_6038, field_5971, field_5989;
    private boolean sneaking;

    public class_1297(class_1937 world) {
        this.world = world;
        // Minecraft's Entity constructor does not add the entity to the world.
        world.entities.add(this);
    }

    public int method_5628() { return id; }
    public class_1937 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public class_8109 method_48923() { return new class_8109(); }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_5858(class_1297 other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }

    /**
     * Only saves the last position; Minecraft's Entity tick does far more.
     */
    public void method_5773() {
        field_6038 = x;
        field_5971 = y;
        field_5989 = z;
    }
}
