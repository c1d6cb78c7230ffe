// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world) { super(world); }

    public void method_7353(class_2561 message, boolean actionBar) {
        // Only recorded here; the game displays it.
        messages.add((actionBar ? "[action bar] " : "") + message.getString());
    }
}
