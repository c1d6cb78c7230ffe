// Stand-in for Minecraft's LivingEntity: it declares the methods that
// ShadowGraveMixin injects into, with the game's flow.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private float health = 20;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    /**
     * An empty hand's stack has a null item here; in the game it is air.
     */
    private final class_1799[] hands = {new class_1799(null), new class_1799(null)};

    public class_1309(class_1937 world) { super(world); }

    public float method_6032() { return health; }
    public float method_6063() { return 20; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    /**
     * Heals at 0 health too; the game heals only while health is above 0.
     */
    public void method_6025(float amount) { method_6033(health + amount); }
    public boolean method_5805() { return health > 0; }

    /** damage: at 0 health tryUseTotem, then onDeath unless that answered true. */
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805()) return false;
        method_6033(health - amount);
        if (!method_5805() && !method_6095(source)) method_6078(source);
        return true;
    }

    /**
     * Always false; the game checks for a totem.
     */
    public boolean method_6095(class_1282 source) { return false; }
    public void method_6078(class_1282 source) {}

    /** tick: a run-out effect leaves the map directly. */
    @Override
    public void method_5773() {
        super.method_5773();
        for (class_1293 effect : new ArrayList<>(effects.values())) {
            if (!effect.update(this)) effects.remove(effect.method_5579());
        }
    }

    public class_1293 method_6112(class_1291 effect) { return effects.get(effect); }
    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }
    public Collection<class_1293> method_6026() { return effects.values(); }
    public boolean method_6016(class_1291 effect) { return effects.remove(effect) != null; }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
    public class_1799 method_6047() { return hands[0]; }
    public void method_6122(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }
}
