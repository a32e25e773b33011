/*
 * Adapts one DrawingContext to its ProgressRunnable interface: run() calls runPrimary when index
 * is 0 and runSecondary for any other index.
 */
package com.huawei.hms.videoeditor.ui.misc;

/**
 * 回调任务运行类
 * 该类实现了DrawingContext.ProgressRunnable接口，用于回调任务的执行
 */

public final class CallbackTaskRunnable implements DrawingContext.ProgressRunnable {
    // 用于标识任务类型
    public final int index;

    // 绘制上下文的引用
    public final DrawingContext target;

    /**
     * 构造函数
     * @param context 绘制上下文
     * @param index 任务类型标识
     */

    public CallbackTaskRunnable(DrawingContext context, int index) {
        this.index = index;
        this.target = context;
    }


    /**
     * 执行任务
     */

    @Override
    public void run() {
        // Only 0 is special; negative values and values above 1 all take the runSecondary path.
        switch (index) {
            case 0:
                target.runPrimary();
                break;
            default:
                target.runSecondary();
                break;
        }
    }
}
