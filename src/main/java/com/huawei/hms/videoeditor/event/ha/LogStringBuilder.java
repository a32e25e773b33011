package com.huawei.hms.videoeditor.event.ha;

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
        return new StringBuilder(blk);
    }
}
