/*
 * Adapts Lottie's PointFParser to the package's ValueParser interface, so keyframe points are read
 * through one shared instance.
 */
package factory;

import android.graphics.PointF;

import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** A keyframe's point (hands on to Lottie's PointFParser). */
public class PointValueParser implements ValueParser<PointF> {
  public static final PointValueParser INSTANCE = new PointValueParser();

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    // The scale is passed through unchanged.
    return PointFParser.INSTANCE.parse(reader, scale);
  }
}
