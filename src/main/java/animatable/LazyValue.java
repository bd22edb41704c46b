package animatable;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Animated colour: Lottie's AnimatableColorValue. */
public class LazyValue extends AnimatableColorValue {
  public LazyValue(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }
}
