package factory;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads one keyframe value at the reader (Lottie's own ValueParser is not public). */
public interface ValueParser<V> {
  V parse(JsonReader reader, float scale) throws IOException;
}
