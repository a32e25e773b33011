/*
 * Orders media entries, or plain strings, by a mode chosen at construction. Each mode reads one
 * field, such as modification time, file size or duration, and compares with Intrinsics.compare,
 * whose result only carries the sign.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import com.solvalin.videoextract.bean._MediaInfo;

import java.io.File;
import java.util.Comparator;

/**
 * Raw Comparator: the caller must pass elements whose type fits the mode, or compare throws
 * ClassCastException.
 */
public final class MediaInfoComparator implements Comparator {
    public final int sortType;

    public MediaInfoComparator(int i) {
        this.sortType = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Mode 0 casts both arguments to String; every other mode casts to _MediaInfo.
        switch (this.sortType) {
            case 0:
                return ((String) obj).compareTo((String) obj2);
            case 1:
                _MediaInfo info = (_MediaInfo) obj;
                // Arguments are swapped, so newer entries sort first; modes 3, 8 and 10 repeat
                // this ordering.
                return Intrinsics.compare(((_MediaInfo) obj2).getLastModified(), info.getLastModified());
            case 2:
                // Reads the modification time from the file at each URL instead of the stored
                // value, again newest first.
                return Intrinsics.compare(new File(((_MediaInfo) obj2).getUrl()).lastModified(),
                        new File(((_MediaInfo) obj).getUrl()).lastModified());
            case 3:
                _MediaInfo info2 = (_MediaInfo) obj;
                return Intrinsics.compare(((_MediaInfo) obj2).getLastModified(), info2.getLastModified());
            case 4:
                _MediaInfo info3 = (_MediaInfo) obj;
                // Descending size: for sizes 10 and 20, compare(20, 10) is positive, so the 20
                // entry sorts ahead.
                return Intrinsics.compare(((_MediaInfo) obj2).getSize(), info3.getSize());
            case 5:
                // Ascending size, the same order as modes 7 and 9.
                return Intrinsics.compare(((_MediaInfo) obj).getSize(), ((_MediaInfo) obj2).getSize());
            case 6:
                _MediaInfo info4 = (_MediaInfo) obj;
                return Intrinsics.compare(((_MediaInfo) obj2).getDuration(), info4.getDuration());
            case 7:
                return Intrinsics.compare(((_MediaInfo) obj).getSize(), ((_MediaInfo) obj2).getSize());
            case 8:
                _MediaInfo info5 = (_MediaInfo) obj;
                return Intrinsics.compare(((_MediaInfo) obj2).getLastModified(), info5.getLastModified());
            case 9:
                return Intrinsics.compare(((_MediaInfo) obj).getSize(), ((_MediaInfo) obj2).getSize());
            case 10:
                _MediaInfo info7 = (_MediaInfo) obj;
                return Intrinsics.compare(((_MediaInfo) obj2).getLastModified(), info7.getLastModified());
            default:
                // Any unlisted mode sorts by ascending duration, the reverse of mode 6.
                return Intrinsics.compare(((_MediaInfo) obj).getDuration(), ((_MediaInfo) obj2).getDuration());
        }
    }
}
