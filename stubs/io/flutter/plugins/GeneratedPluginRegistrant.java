// Stand-in for the file that Flutter's tool writes from an app's plugin list. This project lists
// no plugins, so it registers none; its log line shows that the start reached it.
package io.flutter.plugins;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {

    public static void registerWith(FlutterEngine flutterEngine) {
        // Logs a line, which Flutter's generated version does not.
        Log.i("GeneratedPluginRegistrant", "Registered no plugins with " + flutterEngine);
    }
}
