// Stand-in for Minecraft's DamageSources.
package net.minecraft;

public class class_8109 {
    /**
     * A new source each call; the game reuses one.
     */
    public class_1282 method_48830() { return new class_1282("generic"); }
    public class_1282 method_48829() { return new class_1282("outOfWorld"); }
    public class_1282 method_51847() { return new class_1282("genericKill"); }
}
