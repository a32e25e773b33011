/*
 * Orders _MediaInfo items by modification time, size or duration, chosen by the sortType given at
 * construction. Ascending orders compare the first item to the second, and descending ones swap
 * the arguments.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.solvalin.videoextract.bean._MediaInfo;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sort orders of the video pickers that MediaInfoComparator does not have: 11 and 14 oldest
 * first, 12 and 16 largest first, 13 shortest first, 15 longest first.
 */
public final class VideoSortComparator implements Comparator<_MediaInfo> {
    public final int sortType;

    public VideoSortComparator(int i) {
        this.sortType = i;
    }

    @Override // java.util.Comparator
    public final int compare(_MediaInfo obj, _MediaInfo obj2) {
        switch (this.sortType) {
            case 11:
            case 14:
                return Intrinsics.compare(obj.getLastModified(), obj2.getLastModified());
            case 12:
            case 16:
                // Swapping the arguments puts the larger first: sizes 10 and 20 compare as 20
                // against 10, a positive result, so the 20 item sorts ahead.
                return Intrinsics.compare(obj2.getSize(), obj.getSize());
            case 15:
                return Intrinsics.compare(obj2.getDuration(), obj.getDuration());
            default:
                // Every other type, 13 included, sorts by ascending duration, so an unknown type
                // never throws.
                return Intrinsics.compare(obj.getDuration(), obj2.getDuration());
        }
    }
}
