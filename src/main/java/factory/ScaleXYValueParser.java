/*
 * Adapts Lottie's ScaleXYParser to the package's ValueParser interface, so keyframe x/y scales are
 * read through one shared instance.
 */
package factory;

import com.airbnb.lottie.parser.ScaleXYParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.ScaleXY;

import java.io.IOException;

/** A keyframe's x/y scale (hands on to Lottie's ScaleXYParser). */
public class ScaleXYValueParser implements ValueParser<ScaleXY> {
  public static final ScaleXYValueParser INSTANCE = new ScaleXYValueParser();

  @Override public ScaleXY parse(JsonReader reader, float scale) throws IOException {
    // The reader and the scale go to Lottie's parser unchanged.
    return ScaleXYParser.INSTANCE.parse(reader, scale);
  }
}
