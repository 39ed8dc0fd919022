/*
 * Callback through which ScrollViewExt reports each new and previous scroll offset.
 */
package com.ls.arabic.util;

/**
 * Told of each scroll change of a {@link ScrollViewExt}.
 */
public interface ScrollViewListener {
    void onScrollChanged(ScrollViewExt scrollView, int x, int y, int oldx, int oldy);
}
