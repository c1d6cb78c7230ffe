/*
 * Defines an item that stacks to one and switches between two modes. Sneak-using it on the server
 * flips a boolean "selfMode" flag stored in the stack's NBT. isSelfMode reads that flag and
 * getModeName turns it into a coloured label. The action-bar message and the tooltip both use that
 * label, so what they show always matches the stored flag.
 */
package com.brinorex.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class DazzleStaff extends class_1829 {
    
    public DazzleStaff(class_1792.class_1793 settings) {
        // Passes a fixed 3 and -2.4 to the parent and caps the stack size at one before handing
        // over the settings.
        super(class_1834.field_8930, 3, -2.4f, settings.method_7889(1).method_24359());
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        
        // Only the server toggles, so the flag flips once per click. Without sneaking, or on the
        // client, the use passes through with the stack unchanged.
        if (!world.field_9236 && user.method_5715()) {
            toggleMode(stack);
            // This is sent after toggleMode, so it names the new mode. The true argument routes it
            // to the action bar.
            user.method_7353(class_2561.method_43470("§dРежим: " + getModeName(stack)), true);
            return class_1271.method_22427(stack);
        }
        
        return class_1271.method_22430(stack);
    }
    
    public static void toggleMode(class_1799 stack) {
        // Creates the compound if it is missing. A missing key reads as false, so the first toggle
        // on a fresh staff sets selfMode to true.
        class_2487 nbt = stack.method_7948();
        boolean currentMode = nbt.method_10577("selfMode");
        nbt.method_10556("selfMode", !currentMode);
    }
    
    public static boolean isSelfMode(class_1799 stack) {
        // A stack with no NBT counts as friends mode, which matches the false default that
        // toggleMode starts from.
        if (stack.method_7985()) {
            return stack.method_7969().method_10577("selfMode");
        }
        return false;
    }
    
    public static String getModeName(class_1799 stack) {
        return isSelfMode(stack) ? "§cНа себя" : "§aНа друзей";
    }
    
    @Override
    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43470("§dПосох Дазла");
    }
    
    @Override
    public boolean method_7870(class_1799 stack) {
        return false;
    }
    
    @Override
    public boolean method_31567(class_1799 stack) {
        return false;
    }
    
    @Override
    public boolean method_7846() {
        return false;
    }
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§f\"Тень — мой союзник, смерть — мой дар\""));
        // The label is read on every tooltip build, so it reflects the current flag.
        tooltip.add(class_2561.method_43470("§7Режим: " + getModeName(stack)));
        tooltip.add(class_2561.method_43470("§7Shift+ПКМ для переключения"));
    }
}
