/*
 * Turns a trim-path description into three live float animations and relays their updates. The
 * constructor creates animations from the start, end and offset properties, registers each one
 * with the AnimationHost and listens to all three. Any update from one of them is passed on to
 * every listener added through addListener, in the order they were added.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.ArrayList;
import java.util.List;

/**
 * ShapeGroup类，实现了Content接口和AnimationListener接口
 */
public final class ShapeGroup implements Content, Interpolator2.AnimationListener {
    /**
     * 存储AnimationListener的列表
     */
    public final ArrayList listeners = new ArrayList();
    /**
     * 是否隐藏
     */
    public final boolean hidden;

    public final int type;
    /**
     * 由start创建的动画
     */
    public final FloatAnimation positionAnim;
    /**
     * 由end创建的动画
     */
    public final FloatAnimation scaleAnim;
    /**
     * 由offset创建的动画
     */
    public final FloatAnimation opacityAnim;

    /**
     * 构造函数
     * @param animationHost AnimationHost对象
     * @param trimPathContent TrimPathContent对象
     */
    public ShapeGroup(AnimationHost animationHost, TrimPathContent trimPathContent) {
        this.hidden = trimPathContent.visible;
        this.type = trimPathContent.index;
        FloatAnimation startAnimation = (FloatAnimation)trimPathContent.start.createAnimation();
        this.positionAnim = startAnimation;
        FloatAnimation endAnimation = (FloatAnimation)trimPathContent.end.createAnimation();
        this.scaleAnim = endAnimation;
        FloatAnimation offsetAnimation = (FloatAnimation)trimPathContent.offset.createAnimation();
        this.opacityAnim = offsetAnimation;
        animationHost.addAnimation(startAnimation);
        animationHost.addAnimation(endAnimation);
        animationHost.addAnimation(offsetAnimation);
        // Because all three animations are subscribed, a frame that changes start, end and offset
        // can notify the listeners up to three times.
        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    @Override
    public final void onAnimationUpdate() {
        int i = 0;
        // The size is read again on each pass, so a listener added during dispatch is called in
        // the same round, and a listener added twice is called twice.
        while (i < this.listeners.size()) {
            ((Interpolator2.AnimationListener)this.listeners.get(i)).onAnimationUpdate();
            i += 1;
        }
    }

    @Override
    public final void setContents(List<Content> list1, List<Content> list2) {
    }

    public final void addListener(Interpolator2.AnimationListener animationListener) {
        this.listeners.add(animationListener);
    }
}
