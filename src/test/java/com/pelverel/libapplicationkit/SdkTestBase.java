/*
 * Before each test a bridge listener is registered that records every event as its name and
 * bracketed arguments, then the activity is started and settled, so start-up events are already in
 * events when the test body runs. Tests call settle after asynchronous calls and check logged
 * lines through logged and assertLogged.
 */
package com.pelverel.libapplicationkit;

import static org.junit.Assert.assertTrue;

import com.tortetro.anysdk.handler.ynActivityPlatform;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Starts the app as Start does, with nobody signed in, and keeps the events that reach the bridge.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class SdkTestBase {
    protected final List<String> events = new CopyOnWriteArrayList<>();
    protected ActivityController<ApplicationActivity> controller;
    protected ApplicationActivity activity;

    @Before
    public void startApp() throws Exception {
        ynActivityPlatform.userID = "";
        // Registered before startApp so that events sent during start-up are recorded too.
        AndroidJavaBridge.getInstance().setListener((name, args) -> events.add(name + " " + Arrays.toString(args)));
        controller = Start.startApp();
        activity = controller.get();
        settle();
    }

    protected void settle() throws InterruptedException {
        Start.settle(activity);
    }

    /** True when a line logged under the tag holds the text. */
    protected static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    protected static void assertLogged(String tag, String text) {
        assertTrue(tag + ": " + text, logged(tag, text));
    }
}
