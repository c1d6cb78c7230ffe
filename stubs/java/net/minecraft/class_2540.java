// Stand-in for Minecraft's PacketByteBuf: it lists what is written.
package net.minecraft;

import java.util.ArrayList;

public class class_2540 extends ArrayList<Object> {
    public class_2540 method_10804(int value) {
        add(value);
        return this;
    }

    public class_2540 method_10814(String value) {
        add(value);
        return this;
    }
}
