package factory;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.GradientColorParser;

/** A keyframe's gradient of the given number of colour stops: Lottie's GradientColorParser. */
public class GradientColorValueParser extends GradientColorParser implements ValueParser<GradientColor> {
  public GradientColorValueParser(int capacity) {
    super(capacity);
  }
}
