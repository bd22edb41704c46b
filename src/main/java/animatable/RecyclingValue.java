package animatable;

import com.airbnb.lottie.value.ScaleXY;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Animated x/y scale: Lottie's AnimatableScaleValue. */
public class RecyclingValue extends AnimatableScaleValue {
  public RecyclingValue(List<Keyframe<ScaleXY>> keyframes) {
    super(keyframes);
  }
}
