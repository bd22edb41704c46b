package factory;

import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** A keyframe's float (hands on to Lottie's FloatParser). */
public class PagingLifecycle implements ValueParser<Float> {
  public static final PagingLifecycle INSTANCE = new PagingLifecycle();

  @Override public Float parse(JsonReader reader, float scale) throws IOException {
    return FloatParser.INSTANCE.parse(reader, scale);
  }
}
