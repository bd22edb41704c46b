/*
 * Adapts Lottie's ShapeDataParser to the package's ValueParser interface, so shape keyframes are
 * read through one shared instance that holds no other fields.
 */
package factory;

import com.airbnb.lottie.parser.ShapeDataParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.model.content.ShapeData;

import java.io.IOException;

/** A keyframe's shape data (hands on to Lottie's ShapeDataParser). */
public class ShapeDataValueParser implements ValueParser<ShapeData> {
  public static final ShapeDataValueParser INSTANCE = new ShapeDataValueParser();

  @Override public ShapeData parse(JsonReader reader, float scale) throws IOException {
    // Lottie's parser reads from the reader's current position and applies the scale.
    return ShapeDataParser.INSTANCE.parse(reader, scale);
  }
}
