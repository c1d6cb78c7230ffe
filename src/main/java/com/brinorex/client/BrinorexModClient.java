/*
 * Hooks the Shadow Grave visuals into the client. ShadowGraveRenderer.tick runs once at the end of
 * every client tick. renderAll runs once per frame after translucent geometry and takes that
 * frame's matrix stack and partial tick. BrinorexModClientTest fires both events to drive them.
 */
package com.brinorex.client;

import com.brinorex.client.render.ShadowGraveRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

@Environment(EnvType.CLIENT)
public class BrinorexModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> ShadowGraveRenderer.tick());
        WorldRenderEvents.AFTER_TRANSLUCENT.register(context ->
                ShadowGraveRenderer.renderAll(context.matrixStack(), context.tickDelta()));
    }
}
