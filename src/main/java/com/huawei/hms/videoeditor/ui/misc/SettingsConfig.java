/*
 * Mutable holder of defaults: level 1, timeout 120, scale 0.0, allowed codes 18 and 336100.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class SettingsConfig {
    public int level = 1;
    public int timeout = 120;
    public double scale = 0.0;
    /**
     * Both values are boxed as Integer in a mutable set.
     */
    public Set<Integer> allowedCodes = new HashSet(Arrays.asList(18, Integer.valueOf(336100)));
}
