// Stand-in for Minecraft's CommandManager; as Fabric API does, creating it
// fires CommandRegistrationCallback.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /**
     * Passes null registry access and environment; Fabric API passes real ones.
     */
    public class_2170() { CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null); }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { return LiteralArgumentBuilder.literal(literal); }
    public CommandDispatcher<class_2168> method_9235() { return dispatcher; }

    public enum class_5364 {}
}
