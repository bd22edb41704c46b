package animation;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * Keyframe animation base (the part of Lottie's BaseKeyframeAnimation its subclasses use; Lottie's own can't be
 * extended outside its package): holds the keyframes and the overall progress, and gives the value there.
 */
public abstract class KeyframeAnimation<T> {

  private final List<? extends Keyframe<T>> keyframes;
  protected float progress = 0f;
  @Nullable protected LottieValueCallback<T> valueCallback;

  public KeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
    this.keyframes = keyframes;
  }

  public void setProgress(float progress) {
    this.progress = progress;
  }

  public float getProgress() {
    return progress;
  }

  public void setValueCallback(@Nullable LottieValueCallback<T> valueCallback) {
    this.valueCallback = valueCallback;
  }

  /** The keyframe that holds the progress: the last one past its start, else the first. */
  protected Keyframe<T> getCurrentKeyframe() {
    for (int i = keyframes.size() - 1; i > 0; i--) {
      if (progress >= keyframes.get(i).getStartProgress()) {
        return keyframes.get(i);
      }
    }
    return keyframes.get(0);
  }

  /** Progress through the current keyframe, 0 to 1, before its interpolator. */
  protected float getLinearProgress() {
    Keyframe<T> keyframe = getCurrentKeyframe();
    if (keyframe.isStatic()) {
      return 0f;
    }
    return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
  }

  /** Progress through the current keyframe after its interpolator. */
  protected float getInterpolatedProgress() {
    Keyframe<T> keyframe = getCurrentKeyframe();
    if (keyframe.isStatic() || keyframe.interpolator == null) {
      return 0f;
    }
    return keyframe.interpolator.getInterpolation(getLinearProgress());
  }

  public T getValue() {
    Keyframe<T> keyframe = getCurrentKeyframe();
    if (keyframe.xInterpolator != null && keyframe.yInterpolator != null) {
      float linearProgress = getLinearProgress();
      return interpolate(keyframe, linearProgress, keyframe.xInterpolator.getInterpolation(linearProgress),
          keyframe.yInterpolator.getInterpolation(linearProgress));
    }
    return getValue(keyframe, getInterpolatedProgress());
  }

  public abstract T getValue(Keyframe<T> keyframe, float keyframeProgress);

  /** The value with x and y eased apart; only animations of split dimensions give one. */
  public T interpolate(Keyframe<T> keyframe, float keyframeProgress, float xKeyframeProgress, float yKeyframeProgress) {
    throw new UnsupportedOperationException("This animation does not support split dimensions!");
  }
}
