/*
 * Tests AudioStatusBar, a row of five icon buttons: repeat, previous, play or pause, next, and a
 * fifth button highlighted when autoPlay is set. The row's icons follow its play state, and its
 * colours follow the two static flags. Because the flags are static they outlive every bar, so
 * clearFlags resets them before each test. The helpers read the row back: icons come from each
 * child's tag, colours from IconDrawable's private paint through reflection, and clicks fire every
 * child left to right.
 */
package com.ls.arabic.view;

import static com.joanzapata.iconify.fonts.MaterialIcons.md_pause;
import static com.joanzapata.iconify.fonts.MaterialIcons.md_play_arrow;
import static com.joanzapata.iconify.fonts.MaterialIcons.md_play_circle_outline;
import static com.joanzapata.iconify.fonts.MaterialIcons.md_repeat;
import static com.joanzapata.iconify.fonts.MaterialIcons.md_skip_next;
import static com.joanzapata.iconify.fonts.MaterialIcons.md_skip_previous;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.TextPaint;
import android.widget.ImageView;

import com.joanzapata.iconify.IconDrawable;
import com.ls.arabic.R;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AudioStatusBarTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every button is drawn in one of these two colours, resolved once from the app's resources.
     */
    private final int normal = context.getColor(R.color.icon_color);
    private final int selected = context.getColor(R.color.icon_selected_color);

    @Before
    public void clearFlags() {
        AudioStatusBar.repeat = false;
        AudioStatusBar.autoPlay = false;
    }

    /** The icons of the row, left to right. */
    private static List<Object> icons(AudioStatusBar bar) {
        List<Object> icons = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            // This assumes each button's tag holds its icon, which is what lets the tests compare
            // against the MaterialIcons constants.
            icons.add(bar.getChildAt(i).getTag());
        }
        return icons;
    }

    /** The colour that button i is drawn in. */
    private static int color(AudioStatusBar bar, int i) throws Exception {
        // The colour is read from IconDrawable's private paint field, so this helper depends on
        // that field's name and type, and on every child being an ImageView.
        Field paint = IconDrawable.class.getDeclaredField("paint");
        paint.setAccessible(true);
        return ((TextPaint) paint.get(((ImageView) bar.getChildAt(i)).getDrawable())).getColor();
    }

    private static void clickEachButton(AudioStatusBar bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            bar.getChildAt(i).performClick();
        }
    }

    @Test
    public void newBarShowsFiveButtonsIdleWithNoFlagHighlighted() throws Exception {
        // Although repeat is already true, button 0 comes out normal, so the first row a new bar
        // draws does not reflect the flags.
        AudioStatusBar.repeat = true;
        AudioStatusBar bar = new AudioStatusBar(context);

        assertEquals(List.of(md_repeat, md_skip_previous, md_play_arrow, md_skip_next, md_play_circle_outline), icons(bar));
        // A playState of 1 means idle; the show methods below use 3 for playing and 4 for paused.
        assertEquals(1, bar.playState);
        assertEquals(normal, color(bar, 0));
        assertEquals(normal, color(bar, 4));
    }

    @Test
    public void showMethodsRebuildTheRowForTheirStateAndTheFlags() throws Exception {
        AudioStatusBar bar = new AudioStatusBar(context);

        // Each show call rebuilds the row from the flags as they stand at that moment; here repeat
        // highlights button 0.
        AudioStatusBar.repeat = true;
        bar.showPlayingControls();
        assertEquals(List.of(md_repeat, md_skip_previous, md_pause, md_skip_next, md_play_circle_outline), icons(bar));
        assertEquals(3, bar.playState);
        assertEquals(selected, color(bar, 0));
        assertEquals(normal, color(bar, 4));

        AudioStatusBar.repeat = false;
        AudioStatusBar.autoPlay = true;
        bar.showPausedControls();
        assertEquals(md_play_arrow, icons(bar).get(2));
        assertEquals(4, bar.playState);
        assertEquals(normal, color(bar, 0));
        assertEquals(selected, color(bar, 4));

        // Idle and paused both show the play icon, so only playState tells them apart.
        bar.showIdleControls();
        assertEquals(md_play_arrow, icons(bar).get(2));
        assertEquals(1, bar.playState);
    }

    @Test
    public void togglesFlipTheirFlagClearTheOtherAndToastTheNewState() throws Exception {
        AudioStatusBar bar = new AudioStatusBar(context);
        // Playing is shown first so that the check on button 2 proves a toggle keeps the pause
        // icon rather than resetting the row to idle.
        bar.showPlayingControls();

        bar.toggleRepeat();
        assertEquals("Repeat: On", ShadowToast.getTextOfLatestToast());
        assertTrue(AudioStatusBar.repeat);
        assertEquals(selected, color(bar, 0));
        assertEquals(md_pause, icons(bar).get(2));

        // Turning autoPlay on clears repeat, and the toggles below likewise leave at most one flag
        // set.
        bar.toggleAutoPlay();
        assertEquals("AutoPlay: On", ShadowToast.getTextOfLatestToast());
        assertTrue(AudioStatusBar.autoPlay);
        assertFalse(AudioStatusBar.repeat);
        assertEquals(normal, color(bar, 0));
        assertEquals(selected, color(bar, 4));

        // Toggling repeat while autoPlay is on switches the flags over; the second toggle then
        // turns repeat off, and the toast reports that state.
        bar.toggleRepeat();
        assertFalse(AudioStatusBar.autoPlay);
        assertEquals(normal, color(bar, 4));
        bar.toggleRepeat();
        assertEquals("Repeat: Off", ShadowToast.getTextOfLatestToast());
        assertFalse(AudioStatusBar.repeat);
        bar.toggleAutoPlay();
        bar.toggleAutoPlay();
        assertEquals("AutoPlay: Off", ShadowToast.getTextOfLatestToast());
        assertFalse(AudioStatusBar.autoPlay);
    }

    @Test
    public void eachButtonReachesItsCallbackOnceAListenerIsSet() {
        AudioStatusBar bar = new AudioStatusBar(context);
        List<String> calls = new ArrayList<>();
        // These clicks happen with no listener set; they must not throw, and the final list shows
        // they record nothing.
        clickEachButton(bar);
        // A dynamic proxy records the name of each callback, so the order of the list maps each
        // click to the callback it reached.
        bar.setAudioBarListener((AudioStatusBar.AudioBarListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {AudioStatusBar.AudioBarListener.class},
                (proxy, method, args) -> calls.add(method.getName())));

        clickEachButton(bar);
        bar.showPlayingControls();
        // The same button calls onPlay when idle but onPause when playing.
        bar.getChildAt(2).performClick();

        // The fifth button reaches onFastForward.
        assertEquals(List.of("onRepeat", "onPrevious", "onPlay", "onNext", "onFastForward", "onPause"), calls);
        // Clicking the repeat and fifth buttons only notifies the listener and leaves both flags
        // false, unlike toggleRepeat and toggleAutoPlay.
        assertFalse(AudioStatusBar.repeat);
        assertFalse(AudioStatusBar.autoPlay);
    }
}
