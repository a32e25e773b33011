package com.huawei.hms.videoeditor.event.ha;

import com.huawei.hms.videoeditor.ui.misc.MediaPathUtils;

/**
 * Gives logging code a StringBuilder that already holds the opening text.
 */
public class LogStringBuilder {

    /**
     * Get StringBuilder
     * @param blk initial text
     * @return StringBuilder
     */
    public static StringBuilder newLogBuilder(String blk) {
        return MediaPathUtils.newStringBuilder(blk);
    }
}
