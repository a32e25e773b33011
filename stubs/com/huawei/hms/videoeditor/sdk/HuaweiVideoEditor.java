// Stand-in of the HMS Video Editor SDK (not served): no engine or renderer; it keeps the timeline
// the code builds, and play/seek/pause only move the current time and answer the callbacks.
package com.huawei.hms.videoeditor.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class HuaweiVideoEditor {
    private com.huawei.hms.videoeditor.sdk.bean.HVERational canvasRatio;
    public interface PlayCallback {
        void onPlayProgress(long time);

        void onPlayStopped();

        void onPlayFinished();

        void onPlayFailed();
    }

    public interface SeekCallback {
        void onSeekFinished();
    }

    private final HVETimeLine timeLine = new HVETimeLine();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup display;
    private PlayCallback playCallback;
    private boolean playing;

    /**
     * The context is ignored in this stub, while the SDK uses it to build the editor it returns.
     */
    public static HuaweiVideoEditor create(Context context) {
        return new HuaweiVideoEditor();
    }

    /**
     * Does nothing in this stub, unlike the SDK, where this call sets up the editing engine and
     * must come before the timeline is used.
     */
    public void initEnvironment() {
    }

    /**
     * Nothing is drawn into this view in this stub, while the SDK shows its preview there; only
     * the view's width and height are read back.
     */
    public void setDisplay(ViewGroup view) {
        display = view;
    }

    public void setPlayCallback(PlayCallback callback) {
        playCallback = callback;
    }

    public HVETimeLine getTimeLine() {
        return timeLine;
    }

    public HVEExportManager getExportManager() {
        return new HVEExportManager(this);
    }

    /** Canvas ratio of the output; only kept (null: the ratio of the first clip). */
    public void setCanvasRatio(com.huawei.hms.videoeditor.sdk.bean.HVERational ratio) {
        canvasRatio = ratio;
    }

    public com.huawei.hms.videoeditor.sdk.bean.HVERational getCanvasRatio() {
        return canvasRatio;
    }

    public int getSurfaceWidth() {
        return display == null ? 0 : display.getWidth();
    }

    public int getSurfaceHeight() {
        return display == null ? 0 : display.getHeight();
    }

    /** Plays at once to the end time: one progress report at the end, then finished. */
    public void playTimeLine(long startTime, long endTime) {
        handler.removeCallbacksAndMessages(null);
        timeLine.setCurrentTime(startTime);
        playing = true;
        handler.post(() -> {
            playing = false;
            timeLine.setCurrentTime(endTime);
            if (playCallback != null) {
                playCallback.onPlayProgress(endTime);
                playCallback.onPlayFinished();
            }
        });
    }

    public void pauseTimeLine() {
        handler.removeCallbacksAndMessages(null);
        if (playing) {
            playing = false;
            if (playCallback != null) {
                playCallback.onPlayStopped();
            }
        }
    }

    public void seekTimeLine(long time) {
        seekTimeLine(time, null);
    }

    public void seekTimeLine(long time, SeekCallback callback) {
        timeLine.setCurrentTime(time);
        if (callback != null) {
            handler.post(callback::onSeekFinished);
        }
    }

    public void refresh(long time) {
        timeLine.setCurrentTime(time);
    }

    public void stopEditor() {
        pauseTimeLine();
        display = null;
        playCallback = null;
    }
}
