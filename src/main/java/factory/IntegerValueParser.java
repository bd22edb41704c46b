/*
 * Parses one integer for KeyframesParser through Lottie's IntegerParser. The stateless INSTANCE is
 * shared, and AnimatableValueParser passes it a scale of 1.
 */
package factory;

import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** A keyframe's integer (hands on to Lottie's IntegerParser). */
public class IntegerValueParser implements ValueParser<Integer> {
  public static final IntegerValueParser INSTANCE = new IntegerValueParser();

  @Override public Integer parse(JsonReader reader, float scale) throws IOException {
    return IntegerParser.INSTANCE.parse(reader, scale);
  }
}
