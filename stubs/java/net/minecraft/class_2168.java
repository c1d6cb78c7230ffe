// Stand-in for Minecraft's ServerCommandSource: the player who types, at his
// permission level.
package net.minecraft;

public record class_2168(class_3222 method_9207, int level) {
    public boolean method_9259(int level) { return this.level >= level; }
}
