/*
 * Prints a walk through the mod against an in-memory world. Alice casts Bad Juju twice and then
 * Shadow Grave, which goes to bob at 5 blocks rather than carol at 40. Bob then survives a lethal
 * hit and a clear. After 60 ticks of both entities and client, one frame is drawn, and 50 more
 * ticks let bob's effect run out. Next, kill and void damage go through Shadow Grave. Finally the
 * staff is used sneaking and then not, and its tooltip, the sounds, bob's packets and alice's
 * messages are printed.
 */
package example;

import com.brinorex.BrinorexMod;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_289;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4587;
import standin.Loader;

/** The host's part of a run, started by standin.Loader: op players go through the mod's jobs. */
public class Example {
    public static void main(String[] args) throws Exception {
        class_3218 world = new class_3218();
        class_3222 alice = new class_3222(world), bob = new class_3222(world), carol = new class_3222(world);
        bob.method_5814(3, 0, 4);
        carol.method_5814(40, 0, 0);
        // Alice's health after the two casts follows BadJujuCommandTest: 20, then 16, then 10.4.
        for (String command : new String[] {"badjuju", "badjuju", "shadowgrave"}) {
            Loader.dispatcher.execute(command, new class_2168(alice, 2));
            show("/" + command + " by alice: alice", alice);
        }
        show("bob", bob);
        System.out.println("particles: " + world.particles);
        // Shadow Grave from the third command leaves bob at 1 health, and the clear keeps that
        // effect, as in ShadowGraveTest.
        bob.method_5643(bob.method_48923().method_48830(), 100);
        bob.method_6012();
        show("bob after a 100-damage blow and milk", bob);

        class_310 client = class_310.method_1551();
        client.field_1687 = world;
        client.field_1724 = alice;
        // Entity ticks come before the client hook in each round, so 60 rounds bring bob's Shadow
        // Grave from 110 to 50 ticks, the same as in ShadowGraveCommandTest.
        for (int tick = 0; tick < 60; tick++) {
            world.entities.forEach(entity -> entity.method_5773());
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }
        // Emptied so that the printed count holds only this frame's particles.
        world.particles.clear();
        WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(new WorldRenderContext(new class_4587(), 1));
        // Nothing was drawn before this frame, so entries 0 and 1 are its beam and ring.
        List<List<float[]>> draws = class_289.method_1348().draws;
        System.out.printf("frame 60 ticks on, camera at 0 0 0: %d and %d vertices, beam top y %.2f, ring y %.2f, %d particles%n",
                draws.get(0).size(), draws.get(1).size(), draws.get(0).get(0)[1], draws.get(1).get(0)[1], world.particles.size());
        // Bob's 50 remaining ticks run out here, and the last tick gives the 5-point heal seen in
        // ShadowGraveTest.
        for (int tick = 0; tick < 50; tick++) world.entities.forEach(entity -> entity.method_5773());
        show("bob 50 ticks later", bob);

        // Carol at (1, 0, 0) is about 4.47 from bob at (3, 0, 4), while alice is 5 away, so bob's
        // cast goes to carol.
        carol.method_5814(1, 0, 0);
        Loader.dispatcher.execute("shadowgrave", new class_2168(bob, 2));
        carol.method_5643(carol.method_48923().method_51847(), 100);
        show("carol under Shadow Grave after /kill", carol);
        Loader.dispatcher.execute("shadowgrave", new class_2168(alice, 2));
        // Void damage goes through the effect, as ShadowGraveTest shows.
        bob.method_5643(bob.method_48923().method_48829(), 100);
        show("bob under Shadow Grave after the void", bob);

        class_1799 staff = new class_1799(BrinorexMod.DAZZLE_STAFF);
        alice.method_6122(class_1268.field_5808, staff);
        for (boolean sneaking : new boolean[] {true, false}) {
            alice.method_5660(sneaking);
            System.out.println("use, sneaking " + sneaking + ": "
                    + BrinorexMod.DAZZLE_STAFF.method_7836(world, alice, class_1268.field_5808).method_5467() + ", nbt " + staff.method_7969());
        }
        List<class_2561> tooltip = new ArrayList<>();
        BrinorexMod.DAZZLE_STAFF.method_7851(staff, world, tooltip, class_1836.field_41070);
        System.out.println(BrinorexMod.DAZZLE_STAFF.method_7864(staff).getString() + ": " + tooltip.stream().map(class_2561::getString).toList());
        System.out.println("sounds: " + world.sounds + "\nbob's packets: " + bob.packets + "\nalice's messages: " + alice.messages);
    }

    static void show(String label, class_1309 entity) {
        // Shows each effect by its class's simple name, with its amplifier and remaining ticks.
        System.out.println(label + ": health " + entity.method_6032() + ", effects " + entity.method_6026().stream().map(effect ->
                effect.method_5579().getClass().getSimpleName() + " " + effect.method_5578() + " for " + effect.method_5584()).toList());
    }
}
