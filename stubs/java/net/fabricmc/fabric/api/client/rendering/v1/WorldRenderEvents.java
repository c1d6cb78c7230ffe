// Stand-in for Fabric API's WorldRenderEvents; the host fires AFTER_TRANSLUCENT each frame.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

public class WorldRenderEvents {
    public static final Event<AfterTranslucent> AFTER_TRANSLUCENT = new Event<>(listeners -> context -> {
        for (AfterTranslucent listener : listeners) listener.afterTranslucent(context);
    });

    public interface AfterTranslucent {
        void afterTranslucent(WorldRenderContext context);
    }
}
