package factory;

import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** A keyframe's integer (hands on to Lottie's IntegerParser). */
public class PagingModel implements ValueParser<Integer> {
  public static final PagingModel INSTANCE = new PagingModel();

  @Override public Integer parse(JsonReader reader, float scale) throws IOException {
    return IntegerParser.INSTANCE.parse(reader, scale);
  }
}
