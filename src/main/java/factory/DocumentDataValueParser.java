/*
 * Parses one text document value for KeyframesParser by handing it to Lottie's DocumentDataParser.
 * AnimatableValueParser passes the shared INSTANCE with a density scale.
 */
package factory;

import com.airbnb.lottie.parser.DocumentDataParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.model.DocumentData;

import java.io.IOException;

/** A keyframe's text document (hands on to Lottie's DocumentDataParser). */
public class DocumentDataValueParser implements ValueParser<DocumentData> {
  public static final DocumentDataValueParser INSTANCE = new DocumentDataValueParser();

  @Override public DocumentData parse(JsonReader reader, float scale) throws IOException {
    return DocumentDataParser.INSTANCE.parse(reader, scale);
  }
}
