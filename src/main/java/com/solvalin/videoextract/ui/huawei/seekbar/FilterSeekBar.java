/*
 * Adapts MySeekBar for the filter panel. The m-prefixed setters forward to MySeekBar's range
 * setters, and the touch-end listener is wrapped into MySeekBar's touch listener.
 */
package com.solvalin.videoextract.ui.huawei.seekbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Strength slider of the filter panel: a {@link MySeekBar} whose range setters carry the m-prefixed
 * names the panel calls, plus a listener told when a drag ends.
 */
public class FilterSeekBar extends MySeekBar {

    public FilterSeekBar(Context context) {
        this(context, null);
    }

    public FilterSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmMinProgress(int minProgress) {
        setMinProgress(minProgress);
    }

    public void setmMaxProgress(int maxProgress) {
        setMaxProgress(maxProgress);
    }

    public void setmAnchorProgress(int anchorProgress) {
        setAnchorProgress(anchorProgress);
    }

    /** The listener runs each time a drag of the bar ends. */
    public void setbTouchListener(OnTouchEndListener listener) {
        // Passing null clears MySeekBar's touch listener. Otherwise the start-of-drag call (true)
        // is ignored and only the end (false) is forwarded, after MySeekBar has already sent the
        // final value to its seek listener.
        setcTouchListener(listener == null ? null : touching -> {
            if (!touching) {
                listener.onTouchEnd();
            }
        });
    }

    public interface OnProgressChangedListener extends MySeekBar.OnProgressChangedListener {
    }

    public interface OnTouchEndListener {
        void onTouchEnd();
    }
}
