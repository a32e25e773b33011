/*
 * A shared holder for the current HuaweiVideoEditor, reached through Holder.instance. Accessors
 * chain from the editor to its timeline to lane 0. Each accessor returns null when the link before
 * it is missing.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane;

import java.lang.ref.WeakReference;

/**
 * The editor the open editing screen works on, shared with its panels and listeners. It is held
 * weakly, so a closed screen's editor is not kept alive.
 */
public final class EditorManager {
    private WeakReference<HuaweiVideoEditor> editorRef;

    public void setEditor(HuaweiVideoEditor editor) {
        // Each call replaces the previous editor.
        editorRef = new WeakReference<>(editor);
    }

    public HuaweiVideoEditor getEditor() {
        // null before setEditor is called, and after the editor has been collected.
        return editorRef == null ? null : editorRef.get();
    }

    public HVETimeLine getTimeLine() {
        HuaweiVideoEditor editor = getEditor();
        return editor == null ? null : editor.getTimeLine();
    }

    /** The first video lane, which holds the clip being edited. */
    public HVEVideoLane getMainLane() {
        HVETimeLine timeLine = getTimeLine();
        return timeLine == null ? null : timeLine.getVideoLane(0);
    }

    public static final class Holder {
        /**
         * The instance is created when Holder is first used, under the JVM's class initialisation
         * lock.
         */
        public static final EditorManager instance = new EditorManager();
    }
}
