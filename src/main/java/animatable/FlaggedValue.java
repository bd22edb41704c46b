package animatable;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Animated point: Lottie's AnimatablePointValue. */
public class FlaggedValue extends AnimatablePointValue {
  public FlaggedValue(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }
}
