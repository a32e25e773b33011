package com.huawei.hms.videoeditor.ui.misc;

/**
 * ProgressControl接口，定义了用于控制进度条的方法。
 */
public interface ProgressControl {
    /**
     * 隐藏进度条。
     */
    void hide();

    /**
     * 重置进度条。
     */
    void reset();

    /**
     * 设置进度条的进度。
     *
     * @param i 进度值
     */
    void setProgress(int i);

    /**
     * 显示进度条。
     */
    void show();
}
