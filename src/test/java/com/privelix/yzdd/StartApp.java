/*
 * Boots the app under Robolectric as a JVM test: launch builds the launcher activity, and start
 * prints it, so any exception thrown during create, start or resume fails the test.
 */
package com.privelix.yzdd;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: does what a launcher does on the host. It asks the package manager for the app's launch
 * intent and takes that activity through create, start and resume.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        // Null if the manifest declares no launcher activity for this package; the next line would
        // then throw a NullPointerException.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.privelix.yzdd");
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).create().start().resume();
    }

    @Test
    public void start() throws Exception {
        System.out.println("started: " + launch().get());
    }
}
