package factory;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.GradientColorParser;

/** A keyframe's gradient of the given number of colour stops: Lottie's GradientColorParser. */
public class IndexedValueParser extends GradientColorParser implements ValueParser<GradientColor> {
  public IndexedValueParser(int capacity) {
    super(capacity);
  }
}
