package animatable;

import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Animated integer: Lottie's AnimatableIntegerValue. */
public class SimpleValue extends AnimatableIntegerValue {
  public SimpleValue(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }
}
