/*
 * Builds a horizontal row of five icon buttons for audio control (repeat, previous, play or pause,
 * next and auto-play) and routes their clicks to one registered listener. Each redraw removes
 * every button and adds the whole row again, so icon colours and the play-or-pause icon match the
 * current state. The repeat and auto-play flags are static, so all bars share them, and toggling
 * either one clears the other. Clicks never redraw the bar themselves; the display changes only
 * when a show or toggle method is called.
 */
package com.ls.arabic.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.joanzapata.iconify.fonts.MaterialModule;
import com.ls.arabic.R;

public class AudioStatusBar extends LinearLayout {

    /**
     * Shared by every instance; each show method reads it to choose the highlighted colour for the
     * first button.
     */
    public static boolean repeat = false;
    public static boolean autoPlay = false;

    private int selectedIndex = 0;
    private boolean started = false;
    private int[] stateCodes = {0, 1, 2, -1};
    // 1: idle, 3: playing, 4: paused
    public int playState;

    private Context context;
    /**
     * Read from dimension resources in initialize; the width is each button's base width before
     * the layout weight shares out extra space.
     */
    private int buttonHeight, buttonWidth;

    /**
     * Stays null until setAudioBarListener is called; while it is null, every click is ignored.
     */
    private AudioBarListener listener;

    public AudioStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public AudioStatusBar(Context context) {
        super(context);
        initialize(context);
    }

    /**
     * Starts in the idle state (1) with the play icon and both flag icons drawn unselected,
     * whatever the static flags hold; the Material module is registered with Iconify before the
     * first IconDrawable is built.
     */
    private void initialize(Context context) {
        this.context = context;

        Resources resources = getResources();
        buttonWidth = resources.getDimensionPixelSize(R.dimen.audiobar_button_width);
        buttonHeight = resources.getDimensionPixelSize(R.dimen.audiobar_button_height);

        playState = 1;
        Iconify.with(new MaterialModule());
        addButton(MaterialIcons.md_repeat, R.color.icon_color);
        addButton(MaterialIcons.md_skip_previous, R.color.icon_color);
        addButton(MaterialIcons.md_play_arrow, R.color.icon_color);
        addButton(MaterialIcons.md_skip_next, R.color.icon_color);
        addButton(MaterialIcons.md_play_circle_outline, R.color.icon_color);
    }

    /**
     * Redraws the row for playback: the pause icon replaces play and playState becomes 3, while
     * the repeat and auto-play icons take the selected colour when their flags are set.
     */
    public void showPlayingControls() {
        this.removeAllViews();
        if (repeat) {
            addButton(MaterialIcons.md_repeat, R.color.icon_selected_color);
        } else {
            addButton(MaterialIcons.md_repeat, R.color.icon_color);
        }
        addButton(MaterialIcons.md_skip_previous, R.color.icon_color);
        addButton(MaterialIcons.md_pause, R.color.icon_color);
        addButton(MaterialIcons.md_skip_next, R.color.icon_color);
        if (autoPlay) {
            addButton(MaterialIcons.md_play_circle_outline, R.color.icon_selected_color);
        } else {
            addButton(MaterialIcons.md_play_circle_outline, R.color.icon_color);
        }
        playState = 3;
    }

    /**
     * The icon is stored as the view's tag, which the click handler reads to decide which listener
     * method to call. Each button gets weight 1, so the buttons share the row's spare width
     * equally. The icon is drawn at the button-height dimension and centred without scaling.
     */
    public void addButton(MaterialIcons icon, int resid) {
        ImageView button = new ImageView(context);
        button.setImageDrawable(new IconDrawable(context, icon)
                .colorRes(resid)
                .sizeRes(R.dimen.audiobar_button_height));
        button.setScaleType(ImageView.ScaleType.CENTER);
        button.setOnClickListener(this.buttonClickListener);
        button.setTag(icon);
        this.addView(button, new LinearLayout.LayoutParams(buttonWidth, LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Draws the same row as showPausedControls but records state 1.
     */
    public void showIdleControls() {
        this.removeAllViews();
        if (repeat) {
            addButton(MaterialIcons.md_repeat, R.color.icon_selected_color);
        } else {
            addButton(MaterialIcons.md_repeat, R.color.icon_color);
        }
        addButton(MaterialIcons.md_skip_previous, R.color.icon_color);
        addButton(MaterialIcons.md_play_arrow, R.color.icon_color);
        addButton(MaterialIcons.md_skip_next, R.color.icon_color);
        if (autoPlay) {
            addButton(MaterialIcons.md_play_circle_outline, R.color.icon_selected_color);
        } else {
            addButton(MaterialIcons.md_play_circle_outline, R.color.icon_color);
        }
        playState = 1;
    }

    /**
     * Differs from showIdleControls only in setting playState to 4; both show the play icon.
     */
    public void showPausedControls() {
        this.removeAllViews();
        if (repeat) {
            addButton(MaterialIcons.md_repeat, R.color.icon_selected_color);
        } else {
            addButton(MaterialIcons.md_repeat, R.color.icon_color);
        }
        addButton(MaterialIcons.md_skip_previous, R.color.icon_color);
        addButton(MaterialIcons.md_play_arrow, R.color.icon_color);
        addButton(MaterialIcons.md_skip_next, R.color.icon_color);
        if (autoPlay) {
            addButton(MaterialIcons.md_play_circle_outline, R.color.icon_selected_color);
        } else {
            addButton(MaterialIcons.md_play_circle_outline, R.color.icon_color);
        }
        playState = 4;
    }


    /**
     * Flips auto-play and clears repeat, drawing the repeat icon unselected. playState is left
     * unchanged, so the middle icon is pause only when the state is 3. Example: in paused state 4
     * with autoPlay false, the bar shows play and a highlighted auto-play icon, a toast reads
     * AutoPlay: On, and autoPlay becomes true.
     */
    public void toggleAutoPlay() {
        this.removeAllViews();


        addButton(MaterialIcons.md_repeat, R.color.icon_color);
        addButton(MaterialIcons.md_skip_previous, R.color.icon_color);
        if (playState == 3) {
            addButton(MaterialIcons.md_pause, R.color.icon_color);
        } else {
            addButton(MaterialIcons.md_play_arrow, R.color.icon_color);
        }
        addButton(MaterialIcons.md_skip_next, R.color.icon_color);
        if (autoPlay) {
            Toast.makeText(getContext(), "AutoPlay: Off", Toast.LENGTH_SHORT).show();
            addButton(MaterialIcons.md_play_circle_outline, R.color.icon_color);
            autoPlay = false;
        } else {
            Toast.makeText(getContext(), "AutoPlay: On", Toast.LENGTH_SHORT).show();
            addButton(MaterialIcons.md_play_circle_outline, R.color.icon_selected_color);
            autoPlay = true;
        }
        repeat = false;
    }

    /**
     * Mirrors toggleAutoPlay: flips repeat and always clears auto-play. Example: while playing (3)
     * with repeat false, the result is a highlighted repeat icon, the pause icon and a plain
     * auto-play icon, with repeat true and autoPlay false.
     */
    public void toggleRepeat() {
        this.removeAllViews();
        if (repeat) {
            Toast.makeText(getContext(), "Repeat: Off", Toast.LENGTH_SHORT).show();
            addButton(MaterialIcons.md_repeat, R.color.icon_color);
            repeat = false;
        } else {
            Toast.makeText(getContext(), "Repeat: On", Toast.LENGTH_SHORT).show();
            addButton(MaterialIcons.md_repeat, R.color.icon_selected_color);
            repeat = true;
        }
        addButton(MaterialIcons.md_skip_previous, R.color.icon_color);
        if (playState == 3) {
            addButton(MaterialIcons.md_pause, R.color.icon_color);
        } else {
            addButton(MaterialIcons.md_play_arrow, R.color.icon_color);
        }
        addButton(MaterialIcons.md_skip_next, R.color.icon_color);
        addButton(MaterialIcons.md_play_circle_outline, R.color.icon_color);
        autoPlay = false;
    }

    /**
     * Dispatches on the tag that addButton set on the clicked view. Play, pause and repeat return
     * early, and a tag matching none of the six icons calls nothing.
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                MaterialIcons icon = (MaterialIcons) v.getTag();
                Log.e("audiotag", icon + "");
                if (icon.equals(MaterialIcons.md_play_arrow)) {
                    Log.e("Play", "herE");
                    listener.onPlay();
                    return;
                }
                if (icon.equals(MaterialIcons.md_pause)) {
                    Log.e("Pause", "herE");
                    listener.onPause();
                    return;
                }
                if (icon.equals(MaterialIcons.md_repeat)) {
                    Log.e("rep", "herE");
                    listener.onRepeat();
                    return;
                }
                if (icon.equals(MaterialIcons.md_skip_previous)) {
                    Log.e("Prev", "herE");
                    listener.onPrevious();
                } else if (icon.equals(MaterialIcons.md_skip_next)) {
                    Log.e("Next", "herE");
                    listener.onNext();
                } else {
                    if (icon.equals(MaterialIcons.md_play_circle_outline)) {
                        Log.e("FFN", "herE");
                        listener.onFastForward();
                    }
                }
            }
        }
    };

    /**
     * Replaces any earlier listener; passing null turns click handling off.
     */
    public void setAudioBarListener(AudioBarListener listener) {
        this.listener = listener;
    }

    /**
     * One callback per button; onFastForward is fired by the auto-play (play-circle) button.
     */
    public interface AudioBarListener {
        public void onPlay();

        public void onPause();

        public void onPrevious();

        public void onNext();

        public void onRepeat();

        public void onFastForward();
    }

}
