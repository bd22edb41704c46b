/*
 * Interpolates 2D points between a keyframe's start and end values. A value callback can override
 * the result. Otherwise x and y blend by their own progress fractions into one shared PointF,
 * which each call overwrites.
 */
package animation;

import android.graphics.PointF;

import java.util.List;

import com.airbnb.lottie.value.Keyframe;

public class PointAnimation extends KeyframeAnimation<PointF> {

  public final PointF reusablePoint = new PointF();

  public PointAnimation(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  /**
   * Uses the same fraction on both axes, so t = 0.5 between (0,0) and (10,20) gives (5,10).
   */
  @Override public PointF getValue(Keyframe<PointF> keyframe, float t) {
    return interpolate(keyframe, t, t, t);
  }

  @Override public PointF interpolate(Keyframe<PointF> keyframe, float keyframeProgress, float xKeyframeProgress,
      float yKeyframeProgress) {
    // Both endpoints are required, and a keyframe missing either one throws before any callback
    // runs.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    PointF startPoint = keyframe.startValue;
    PointF endPoint = keyframe.endValue;

    if (valueCallback != null) {
      PointF value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startPoint,
          endPoint, keyframeProgress, getInterpolatedProgress(), getProgress());
      if (value != null) {
        return value;
      }
    }
    // Without a callback value, blend between the start and end points; the result object is reused.
    reusablePoint.set(
        com.airbnb.lottie.utils.MiscUtils.lerp(startPoint.x, endPoint.x, xKeyframeProgress),
        (endPoint.y - startPoint.y) * yKeyframeProgress + startPoint.y);
    return reusablePoint;
  }
}
