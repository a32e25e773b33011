// Stand-in of the HMS Video Editor SDK (not served): what the code sets on a visible asset
// (rotation, size, crop, opacity, canvas, animations) is kept; nothing is drawn.
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.bean.HVECanvas;
import com.huawei.hms.videoeditor.sdk.bean.HVECut;
import com.huawei.hms.videoeditor.sdk.bean.HVEPosition2D;
import com.huawei.hms.videoeditor.sdk.bean.HVESize;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.util.Arrays;
import java.util.List;

public abstract class HVEVisibleAsset extends HVEAsset {
    private float rotation;
    private HVESize size = new HVESize(0, 0);
    private HVEPosition2D position = new HVEPosition2D(0, 0);
    private HVECut hveCut;
    private float opacityValue = 1f;
    private HVECanvas canvas;
    private HVEEffect enterAnimation;
    private HVEEffect leaveAnimation;
    private HVEEffect cycleAnimation;

    HVEVisibleAsset(HVEAssetType type, String path, long originLength) {
        super(type, path, originLength);
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public HVESize getSize() {
        return size;
    }

    public void setSize(float width, float height) {
        size = new HVESize(width, height);
    }

    /** The four corners of the asset around its position, by its size. */
    public List<HVEPosition2D> getRect() {
        float w = size.width / 2;
        float h = size.height / 2;
        return Arrays.asList(new HVEPosition2D(position.xPos - w, position.yPos + h),
                new HVEPosition2D(position.xPos - w, position.yPos - h),
                new HVEPosition2D(position.xPos + w, position.yPos - h),
                new HVEPosition2D(position.xPos + w, position.yPos + h));
    }

    public HVECut getHVECut() {
        return hveCut;
    }

    public boolean setHVECut(HVECut cut, float rotation) {
        if (cut == null) {
            return false;
        }
        hveCut = cut;
        this.rotation = rotation;
        return true;
    }

    public float getOpacityValue() {
        return opacityValue;
    }

    public void setOpacityValue(float value) {
        opacityValue = value;
    }

    public HVECanvas getCanvas() {
        return canvas;
    }

    public void setCanvas(HVECanvas canvas) {
        this.canvas = canvas;
    }

    public HVEEffect getEnterAnimation() {
        return enterAnimation;
    }

    public HVEEffect getLeaveAnimation() {
        return leaveAnimation;
    }

    public HVEEffect getCycleAnimation() {
        return cycleAnimation;
    }

    public HVEEffect appendEnterAnimationEffect(HVEEffect.Options options, long duration) {
        enterAnimation = new HVEEffect(options, getStartTime(), getStartTime() + duration);
        return enterAnimation;
    }

    public HVEEffect appendLeaveAnimationEffect(HVEEffect.Options options, long duration) {
        leaveAnimation = new HVEEffect(options, getEndTime() - duration, getEndTime());
        return leaveAnimation;
    }

    public HVEEffect appendCycleAnimationEffect(HVEEffect.Options options, long duration) {
        cycleAnimation = new HVEEffect(options, getStartTime(), getStartTime() + duration);
        return cycleAnimation;
    }

    public boolean removeEnterAnimationEffect() {
        enterAnimation = null;
        return true;
    }

    public boolean removeLeaveAnimationEffect() {
        leaveAnimation = null;
        return true;
    }

    public boolean removeCycleAnimationEffect() {
        cycleAnimation = null;
        return true;
    }

    public void setEnterAnimationDuration(long duration) {
        if (enterAnimation != null) {
            enterAnimation.setEndTime(enterAnimation.getStartTime() + duration);
        }
    }

    public void setLeaveAnimationDuration(long duration) {
        if (leaveAnimation != null) {
            leaveAnimation.setStartTime(leaveAnimation.getEndTime() - duration);
        }
    }

    public void setCycleAnimationDuration(long duration) {
        if (cycleAnimation != null) {
            cycleAnimation.setEndTime(cycleAnimation.getStartTime() + duration);
        }
    }
}
