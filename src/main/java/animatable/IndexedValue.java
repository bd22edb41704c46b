package animatable;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Animated gradient: Lottie's AnimatableGradientColorValue. */
public class IndexedValue extends AnimatableGradientColorValue {
  public IndexedValue(List<Keyframe<GradientColor>> keyframes) {
    super(keyframes);
  }
}
