// Stand-in for Minecraft's Tessellator: it records each draw.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_289 {
    private static final class_289 INSTANCE = new class_289();
    private final class_287 buffer = new class_287();
    /** Each draw's vertices as {x, y, z, r, g, b, a}, transformed by the matrix. */
    public final List<List<float[]>> draws = new ArrayList<>();

    public static class_289 method_1348() { return INSTANCE; }
    public class_287 method_1349() { return buffer; }
    public void method_1350() { draws.add(buffer.vertices); }
}
