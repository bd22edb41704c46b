/*
 * Parses one colour value for KeyframesParser by handing it to Lottie's ColorParser.
 * AnimatableValueParser passes in the single shared INSTANCE.
 */
package factory;

import com.airbnb.lottie.parser.ColorParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** A keyframe's colour (hands on to Lottie's ColorParser). */
public class ColorValueParser implements ValueParser<Integer> {
  public static final ColorValueParser INSTANCE = new ColorValueParser();

  @Override public Integer parse(JsonReader reader, float scale) throws IOException {
    return ColorParser.INSTANCE.parse(reader, scale);
  }
}
