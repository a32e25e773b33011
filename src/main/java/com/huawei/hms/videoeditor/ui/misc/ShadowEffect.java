/*
 * Keeps a paint's shadow layer in step with five keyframe animations built from drop-shadow
 * settings. The constructor creates each animation, listens to it and hands it to the host, and
 * any update marks the effect dirty and forwards to the callback. applyShadow then converts angle
 * and distance to an x/y offset and combines color with opacity, recomputing only when something
 * changed since the last call.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Color;

import androidx.annotation.Nullable;

/**
 * Animated drop shadow that is applied to a paint as a shadow layer.
 */
public final class ShadowEffect implements Interpolator2.AnimationListener {
  /**
   * Starts true so the first applyShadow call always sets the layer.
   */
  public boolean dirty = true;

  public final Interpolator2<Integer, Integer> colorAnimation;
  public final FloatAnimation opacityAnimation;
  public final FloatAnimation angleAnimation;
  public final FloatAnimation distanceAnimation;
  public final FloatAnimation blurAnimation;

  public final Interpolator2.AnimationListener callback;

  public ShadowEffect(Interpolator2.AnimationListener callback, AnimationHost host, DropShadowSettings shadow) {
    this.callback = callback;

    colorAnimation = shadow.color.createAnimation();
    colorAnimation.addListener(this);
    host.addAnimation(colorAnimation);

    opacityAnimation = (FloatAnimation) shadow.opacity.createAnimation();
    opacityAnimation.addListener(this);
    host.addAnimation(opacityAnimation);

    angleAnimation = (FloatAnimation) shadow.angle.createAnimation();
    angleAnimation.addListener(this);
    host.addAnimation(angleAnimation);

    distanceAnimation = (FloatAnimation) shadow.distance.createAnimation();
    distanceAnimation.addListener(this);
    host.addAnimation(distanceAnimation);

    blurAnimation = (FloatAnimation) shadow.blur.createAnimation();
    blurAnimation.addListener(this);
    host.addAnimation(blurAnimation);
  }

  @Override
  public final void onUpdate() {
    // The flag is set before forwarding, so any work the callback triggers sees the new values.
    dirty = true;
    callback.onUpdate();
  }

  public final void applyShadow(LayerPaint paint) {
    if (!dirty) {
      return;
    }
    dirty = false;

    // Degrees to radians.
    double a = (float) angleAnimation.getValue() * 0.017453292519943295;
    float d = (Float) distanceAnimation.getValue();
    // Flip the y coordinate because 0 is at the top.
    float offsetX = d * (float) Math.sin(a);
    // Distance 10 at angle 0 gives offset (0, -10), a shadow straight up; at angle 90 it gives
    // about (10, 0).
    float offsetY = d * (float) Math.cos(a + Math.PI);

    int color = colorAnimation.getValue();
    // Rounded opacity is used directly as alpha, and only the RGB channels of the animated color
    // are kept.
    int inverseAlpha = Math.round((Float) opacityAnimation.getValue());
    int shadowColor = Color.argb(inverseAlpha, Color.red(color), Color.green(color), Color.blue(color));
    paint.setShadowLayer((float) blurAnimation.getValue(), offsetX, offsetY, shadowColor);
  }

  public final void setOpacityCallback(@Nullable final KeyframeValueHolder<Float> valueHolder) {
    final Interpolator2 opacityAnimation = this.opacityAnimation;
    if (valueHolder == null) {
      opacityAnimation.setValueCallback(null);
    } else {
      opacityAnimation.setValueCallback(new KeyframeValueHolder<Float>() {
        @Nullable
        @Override
        public Float getValue(KeyframeData data) {
          Float value = valueHolder.getValue(data);
          if (value == null) {
            return null;
          }
          // Scaling by 2.55 maps 0–100 onto the 0–255 alpha range: 50 becomes 127.5, which
          // applyShadow rounds to 128.
          return value * 2.55F;
        }
      });
    }
  }
}
