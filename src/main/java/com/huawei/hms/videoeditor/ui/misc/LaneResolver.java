/*
 * Shared resolver, reached through Instance.INSTANCE, that looks up the editor, its timeline and
 * its first video lane through a weak reference, so it never keeps the editor alive. Each getter
 * returns null when the reference is unset, the editor has been collected or the timeline is
 * missing.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane;

import java.lang.ref.WeakReference;

public final class LaneResolver {
    public WeakReference<HuaweiVideoEditor> editorRef;

    /**
     * Holder idiom: the JVM creates INSTANCE once, the first time Instance is used.
     */
    public static final class Instance {
        public static final LaneResolver INSTANCE = new LaneResolver();
    }

    public final HuaweiVideoEditor getEditor() {
        WeakReference<HuaweiVideoEditor> weakReference = this.editorRef;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    public final HVEVideoLane getVideoLane() {
        HVEVideoLane hVEVideoLane;
        WeakReference<HuaweiVideoEditor> weakReference = this.editorRef;
        if (weakReference == null) {
            return null;
        }
        HuaweiVideoEditor huaweiVideoEditor = weakReference.get();
        if (huaweiVideoEditor == null) {
            hVEVideoLane = null;
        } else {
            HVETimeLine timeLine = huaweiVideoEditor.getTimeLine();
            if (timeLine == null) {
                return null;
            }
            // Lane 0 is fetched only when at least one video lane exists; an empty lane list gives
            // null instead of calling getVideoLane(0).
            hVEVideoLane = timeLine.getAllVideoLane().size() == 0 ? null : timeLine.getVideoLane(0);
        }
        return hVEVideoLane;
    }

    public final HVETimeLine getTimeLine() {
        WeakReference<HuaweiVideoEditor> weakReference = this.editorRef;
        if (weakReference == null) {
            return null;
        }
        HuaweiVideoEditor huaweiVideoEditor = weakReference.get();
        HVETimeLine timeLine = huaweiVideoEditor == null ? null : huaweiVideoEditor.getTimeLine();
        if (timeLine == null) {
            return null;
        }
        return timeLine;
    }
}
