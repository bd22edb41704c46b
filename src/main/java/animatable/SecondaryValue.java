package animatable;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.model.animatable.AnimatableTextFrame;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Animated text document: Lottie's AnimatableTextFrame. */
public class SecondaryValue extends AnimatableTextFrame {
  public SecondaryValue(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }
}
