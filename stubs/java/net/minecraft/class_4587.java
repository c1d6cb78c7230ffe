// Stand-in for Minecraft's MatrixStack, on joml.
package net.minecraft;

import java.util.ArrayDeque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final ArrayDeque<class_4665> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new class_4665(new Matrix4f())); }

    public void method_22903() { stack.push(new class_4665(new Matrix4f(stack.peek().method_23761()))); }
    public void method_22909() { stack.pop(); }
    public void method_22904(double x, double y, double z) { stack.peek().method_23761().translate((float) x, (float) y, (float) z); }
    public void method_22907(Quaternionf rotation) { stack.peek().method_23761().rotate(rotation); }
    public class_4665 method_23760() { return stack.peek(); }

    /**
     * Entries hold no normal matrix, which the game's entries also keep.
     */
    public record class_4665(Matrix4f method_23761) {}
}
