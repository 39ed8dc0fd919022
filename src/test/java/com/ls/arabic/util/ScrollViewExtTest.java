/*
 * Checks that ScrollViewExt reports a scroll only to the listener set most recently, and that
 * clearing it with null still lets the view scroll.
 */
package com.ls.arabic.util;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollViewExtTest {

    @Test
    public void scrollChangesReachOnlyTheListenerSetLast() {
        ScrollViewExt view = new ScrollViewExt(RuntimeEnvironment.getApplication());
        View content = new View(view.getContext());
        // Content of 1000 pixels in a 100-pixel viewport allows offsets up to 900. Without measure
        // and layout the child has no height, and scrollTo would clamp every offset to 0.
        content.setMinimumHeight(1000);
        view.addView(content);
        int exactly100 = MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY);
        view.measure(exactly100, exactly100);
        view.layout(0, 0, 100, 100);
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();

        // This listener also records whether it was given this very view, so its one entry checks
        // the view argument too.
        view.setScrollViewListener((v, x, y, oldx, oldy) -> first.add((v == view) + " " + x + "," + y + " " + oldx + "," + oldy));
        view.scrollTo(0, 50);
        view.setScrollViewListener((v, x, y, oldx, oldy) -> second.add(x + "," + y + " " + oldx + "," + oldy));
        view.scrollTo(0, 80);
        view.setScrollViewListener(null);
        view.scrollTo(0, 10);

        // The old offsets (0,0 here and 0,50 below) show that each call carries the previous
        // position. The scroll to 80 lands only in second because setting a listener replaces the
        // old one.
        assertEquals(List.of("true 0,50 0,0"), first);
        assertEquals(List.of("0,80 0,50"), second);
        // With the listener cleared, the scroll still happens; it simply goes unreported.
        assertEquals(10, view.getScrollY());
    }
}
