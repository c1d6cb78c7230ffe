// Stand-in for Minecraft's DamageSource; method_5525 is its name.
package net.minecraft;

public record class_1282(String method_5525) {}
