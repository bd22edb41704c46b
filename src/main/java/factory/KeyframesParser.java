/*
 * Turns a JSON animatable property into a list of Lottie keyframes. parse reads the object's k
 * entry and skips all other entries. That entry is a single static value, an array of numbers
 * taken as one static value, or an array of keyframe objects that parseKeyframe reads one by one.
 * parseKeyframe builds the easing from control points through parseControlPoint and bezier.
 * setEndFrames then links each keyframe to the next. An expression string yields an empty list and
 * adds a warning to the composition.
 */
package factory;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an animatable value {"k": value or [keyframes]} into keyframes (Lottie's KeyframesParser is not public).
 * A keyframe: "t" start frame, "s"/"e" start/end value, "o"/"i" bezier control points, "h" 1 to hold.
 */
public class KeyframesParser {

  private static final Interpolator LINEAR = new LinearInterpolator();

  public static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale,
      ValueParser<T> valueParser, boolean multiDimensional) throws IOException {
    List<Keyframe<T>> keyframes = new ArrayList<>();
    // A string here is an expression. peek does not consume it, so returning before beginObject
    // leaves the string unread for the caller.
    if (reader.peek() == JsonReader.Token.STRING) {
      composition.addWarning("Lottie doesn't support expressions.");
      return keyframes;
    }
    reader.beginObject();
    while (reader.hasNext()) {
      if (!reader.nextName().equals("k")) {
        reader.skipValue();
      } else if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
        reader.beginArray();
        // After beginArray, a leading number means the array itself is one static value, such as a
        // point [10, 20]. Anything else is read as a list of keyframe objects.
        if (reader.peek() == JsonReader.Token.NUMBER) {
          // a static value written as an array of numbers
          keyframes.add(new Keyframe<>(valueParser.parse(reader, scale)));
        } else {
          while (reader.hasNext()) {
            keyframes.add(parseKeyframe(reader, composition, scale, valueParser, multiDimensional));
          }
        }
        reader.endArray();
      } else {
        keyframes.add(new Keyframe<>(valueParser.parse(reader, scale)));
      }
    }
    reader.endObject();
    setEndFrames(keyframes);
    return keyframes;
  }

  private static <T> Keyframe<T> parseKeyframe(JsonReader reader, LottieComposition composition, float scale,
      ValueParser<T> valueParser, boolean multiDimensional) throws IOException {
    float startFrame = 0f;
    T startValue = null;
    T endValue = null;
    float[] cp1 = null;
    float[] cp2 = null;
    boolean hold = false;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "t": startFrame = (float) reader.nextDouble(); break;
        case "s": startValue = valueParser.parse(reader, scale); break;
        case "e": endValue = valueParser.parse(reader, scale); break;
        case "o": cp1 = parseControlPoint(reader); break;
        case "i": cp2 = parseControlPoint(reader); break;
        case "h": hold = reader.nextInt() == 1; break;
        default: reader.skipValue();
      }
    }
    reader.endObject();
    // Hold keyframes, and keyframes missing either control point, animate linearly. A hold uses
    // its start value as its end value too, so {"t": 5, "s": [1], "h": 1} stays at [1] until the
    // next keyframe.
    if (hold || cp1 == null || cp2 == null) {
      return new Keyframe<>(composition, startValue, hold ? startValue : endValue, LINEAR, startFrame, null);
    }
    // Separate x and y curves are built only when the caller asks for them and some control point
    // differs between its two dimensions. Otherwise the first dimension's curve serves both.
    if (multiDimensional && (cp1[0] != cp1[2] || cp1[1] != cp1[3] || cp2[0] != cp2[2] || cp2[1] != cp2[3])) {
      return new Keyframe<>(composition, startValue, endValue, bezier(cp1, cp2, 0), bezier(cp1, cp2, 2),
          startFrame, null);
    }
    return new Keyframe<>(composition, startValue, endValue, bezier(cp1, cp2, 0), startFrame, null);
  }

  /** {"x": a or [a, b], "y": c or [c, d]} as {a, c, b, d}: x and y of the first dimension, then of the second. */
  private static float[] parseControlPoint(JsonReader reader) throws IOException {
    float[] cp = new float[4];
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      int axis = name.equals("x") ? 0 : name.equals("y") ? 1 : -1;
      if (axis < 0) {
        reader.skipValue();
      } else if (reader.peek() == JsonReader.Token.NUMBER) {
        // A single number applies to both dimensions: "x": 0.3 sets both cp[0] and cp[2] to 0.3.
        cp[axis] = cp[axis + 2] = (float) reader.nextDouble();
      } else {
        reader.beginArray();
        cp[axis] = cp[axis + 2] = (float) reader.nextDouble();
        if (reader.hasNext()) {
          // A second element replaces the copy made for the second dimension. With "x": [0.2,
          // 0.4], cp[0] is 0.2 and cp[2] is 0.4. Any further elements are skipped.
          cp[axis + 2] = (float) reader.nextDouble();
        }
        while (reader.hasNext()) {
          reader.skipValue();
        }
        reader.endArray();
      }
    }
    reader.endObject();
    return cp;
  }

  /**
   * Dimension 0 reads x and y from indices 0 and 1, and dimension 2 reads them from indices 2 and
   * 3. Only x is clamped, so y may overshoot: (1.5, 2) becomes (1, 2).
   */
  private static Interpolator bezier(float[] cp1, float[] cp2, int dimension) {
    // a bezier easing's x (time) stays within 0..1
    return PathInterpolatorCompat.create(MiscUtils.clamp(cp1[dimension], 0f, 1f), cp1[dimension + 1],
        MiscUtils.clamp(cp2[dimension], 0f, 1f), cp2[dimension + 1]);
  }

  /** Each keyframe ends where the next starts, and takes its start value as end value where it has none. */
  public static <T> void setEndFrames(List<Keyframe<T>> keyframes) {
    // With keyframes starting at 0, 10 and 20, the first ends at 10 and the second at 20.
    for (int i = 0; i < keyframes.size() - 1; i++) {
      Keyframe<T> keyframe = keyframes.get(i);
      Keyframe<T> next = keyframes.get(i + 1);
      keyframe.endFrame = next.startFrame;
      if (keyframe.endValue == null && next.startValue != null) {
        keyframe.endValue = next.startValue;
      }
    }
    // A last keyframe without both a start and an end value cannot animate, so it is removed; a
    // bare {"t": 30} at the end of the list is dropped this way. A list with only one keyframe
    // never loses it here.
    if (keyframes.size() > 1) {
      Keyframe<T> last = keyframes.get(keyframes.size() - 1);
      if (last.startValue == null || last.endValue == null) {
        keyframes.remove(last);
      }
    }
  }
}
