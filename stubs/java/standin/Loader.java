// Stand-in for Fabric Loader, not the loader: it reads fabric.mod.json, applies its mixin configs with the
// real Mixin library, creates the main and then the client entrypoints, and hands the host the command
// dispatcher. Run as: java standin.Loader <host main class> [args].
package standin;

import com.mojang.brigadier.CommandDispatcher;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.include.com.google.gson.Gson;

public class Loader {
    /** Filled by CommandRegistrationCallback; null until start() has run. */
    public static CommandDispatcher<class_2168> dispatcher;

    private static class ModJson {
        List<String> mixins;
        Map<String, List<String>> entrypoints;
    }

    public static void main(String[] args) throws Throwable {
        start();
        Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }

    /** Must run before class_1309 first loads, or it loads without the mixin. */
    public static synchronized void start() throws Exception {
        if (dispatcher != null) return;
        ModJson mod = new Gson().fromJson(new InputStreamReader(
                ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8), ModJson.class);
        MixinBootstrap.init();
        mod.mixins.forEach(Mixins::addConfiguration);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinHost.factory.createTransformer();
        ThreadLocal<Boolean> busy = ThreadLocal.withInitial(() -> false);
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || busy.get()) return null;
                busy.set(true);
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable failure) {
                    // The JVM would swallow this and load the class untouched: stop the run instead.
                    failure.printStackTrace(new PrintStream(new FileOutputStream(FileDescriptor.err), true));
                    Runtime.getRuntime().halt(1);
                    return null;
                } finally {
                    busy.set(false);
                }
            }
        });
        for (String entry : mod.entrypoints.get("main")) ((ModInitializer) create(entry)).onInitialize();
        for (String entry : mod.entrypoints.get("client")) ((ClientModInitializer) create(entry)).onInitializeClient();
        dispatcher = new class_2170().method_9235();
    }

    private static Object create(String entry) throws Exception {
        return Class.forName(entry).getConstructor().newInstance();
    }
}
