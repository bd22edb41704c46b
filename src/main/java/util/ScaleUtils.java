package util;

import com.airbnb.lottie.utils.Utils;

/** Scale from the file's units to pixels: Lottie's dp scale. */
public class ScaleUtils {
  public static float getScale() {
    return Utils.dpScale();
  }
}
