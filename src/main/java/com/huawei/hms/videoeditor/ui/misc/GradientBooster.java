/*
 * Abstract booster model base that only adds two public integer bounds, minValue and maxValue.
 */
package com.huawei.hms.videoeditor.ui.misc;

public abstract class GradientBooster implements BoosterModel {
    public int maxValue;
    public int minValue;
}
