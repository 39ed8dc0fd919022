/*
 * Starts MainActivity under Robolectric and checks two things: it reaches the resumed stage, and
 * its start handed a FlutterEngine to GeneratedPluginRegistrant. The registrant's log line, under
 * its own tag, is the only trace of that hand-off.
 */
package com.ls.arabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startResumesAndHandsTheEngineToThePluginRegistrant() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(Stage.RESUMED,
                ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GeneratedPluginRegistrant");
        // Exactly one line means registration ran once per start, not zero or twice.
        assertEquals(1, logs.size());
        // The engine reaches the log through Object's default toString (class name, "@", hash), so
        // this shows that some FlutterEngine arrived, not which one.
        assertTrue(logs.get(0).msg.contains("FlutterEngine@"));
    }
}
