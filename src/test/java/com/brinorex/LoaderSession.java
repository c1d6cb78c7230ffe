package com.brinorex;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;
import standin.Loader;

/** Starts the mod through the loader stand-in before JUnit loads a test class, so Mixin sees class_1309 first. */
public class LoaderSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Loader.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
