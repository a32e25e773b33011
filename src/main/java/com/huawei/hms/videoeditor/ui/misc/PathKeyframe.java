/*
 * Extends a Lottie PointF keyframe with an Android Path from its start to its end value, built at
 * construction from the source keyframe's control points.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.LottieComposition;

public final class PathKeyframe extends Keyframe<PointF> {
  @Nullable public Path path;
  public final Keyframe<PointF> pair;

  public PathKeyframe(LottieComposition composition, Keyframe<PointF> keyframe) {
    super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator,
        keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
    this.pair = keyframe;
    buildPath();
  }

  public final void buildPath() {
    boolean zeroLength = endValue != null && startValue != null
        && startValue.equals(endValue.x, endValue.y);

    // Null endpoints or equal endpoints leave path unchanged (null on the first build), so a
    // zero-length segment gets no Path.
    if (startValue == null || endValue == null || zeroLength) {
      return;
    }

    PointF startTangent = pair.pathCp1;
    PointF endTangent = pair.pathCp2;
    Path newPath = new Path();
    newPath.moveTo(startValue.x, startValue.y);
    // Use a cubic curve when control points are present, otherwise a straight line
    if (startTangent != null && endTangent != null
        && (startTangent.length() != 0.0F || endTangent.length() != 0.0F)) {
      // Control points are offsets from their endpoints: start (0,0), end (10,0), cp1 (2,5) and
      // cp2 (-2,5) give cubicTo(2,5, 8,5, 10,0). One non-zero tangent is enough to draw a curve.
      newPath.cubicTo(startValue.x + startTangent.x, startValue.y + startTangent.y,
          endValue.x + endTangent.x, endValue.y + endTangent.y, endValue.x, endValue.y);
    } else {
      newPath.lineTo(endValue.x, endValue.y);
    }
    path = newPath;
  }
}
