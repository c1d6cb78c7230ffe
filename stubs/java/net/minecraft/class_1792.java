// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.List;

public class class_1792 {
    private final class_1793 settings;

    public class_1792(class_1793 settings) { this.settings = settings; }

    public int method_7882() { return settings.maxCount; }
    public boolean method_24358() { return settings.fireproof; }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    /**
     * Names the item by its toString(); the game uses its translation key.
     */
    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43470(toString()); }
    public boolean method_7870(class_1799 stack) { return true; }
    public boolean method_31567(class_1799 stack) { return false; }
    public boolean method_7846() { return false; }
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {}

    public static class class_1793 {
        int maxCount = 64;
        boolean fireproof;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_24359() {
            fireproof = true;
            return this;
        }
    }
}
