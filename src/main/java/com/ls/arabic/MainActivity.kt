/*
 * Hosts the Flutter UI in an Android activity and registers the generated plugins on its engine.
 */
package com.ls.arabic

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : FlutterActivity() {
    /**
     * FlutterActivity calls this hook while setting up the engine.
     */
    override fun configureFlutterEngine( flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)
    }
}
