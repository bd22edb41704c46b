package animatable;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Animated shape data: Lottie's AnimatableShapeValue. */
public class BasicValue extends AnimatableShapeValue {
  public BasicValue(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }
}
