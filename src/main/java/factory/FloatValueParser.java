/*
 * Parses one float for KeyframesParser through Lottie's FloatParser, which applies the given
 * scale. Callers share the stateless INSTANCE.
 */
package factory;

import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** A keyframe's float (hands on to Lottie's FloatParser). */
public class FloatValueParser implements ValueParser<Float> {
  public static final FloatValueParser INSTANCE = new FloatValueParser();

  @Override public Float parse(JsonReader reader, float scale) throws IOException {
    return FloatParser.INSTANCE.parse(reader, scale);
  }
}
