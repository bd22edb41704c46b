package animatable;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Animated float: Lottie's AnimatableFloatValue. */
public class ScalableValue extends AnimatableFloatValue {
  public ScalableValue(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }
}
