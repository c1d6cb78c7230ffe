// Stand-in for Minecraft's BufferBuilder.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_287 {
    List<float[]> vertices;

    /**
     * Mode and format are ignored, where the game lays vertices out by the format.
     */
    public void method_1328(class_293.class_5596 mode, class_293 format) { vertices = new ArrayList<>(); }

    public class_287 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f v = matrix.transformPosition(new Vector3f(x, y, z));
        vertices.add(new float[] {v.x, v.y, v.z, 0, 0, 0, 0});
        return this;
    }

    public class_287 method_22915(float r, float g, float b, float a) {
        System.arraycopy(new float[] {r, g, b, a}, 0, vertices.get(vertices.size() - 1), 3, 4);
        return this;
    }

    public void method_1344() {}
}
