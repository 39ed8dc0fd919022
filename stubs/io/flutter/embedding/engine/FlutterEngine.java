// Stand-in for Flutter's engine, which is not rebuilt here: it runs no Dart code.
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngine {

    /**
     * Ignores the context; Flutter's constructor loads the native engine.
     */
    public FlutterEngine(Context context) {
    }
}
