// Stand-in for Flutter's embedding (not served by any registry here; the Flutter engine is not
// rebuilt): an Activity that, when created, makes a FlutterEngine and hands it to
// configureFlutterEngine.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets no Flutter view as content, unlike Flutter's onCreate.
        configureFlutterEngine(new FlutterEngine(this));
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }
}
