package playback;

import app.text.ByteDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public interface Playback {

  void start();

  void stop();

  void setLooping(boolean looping);

  void setMuted(boolean muted);

  void setCallback(@Nullable Function1<? super Playback, Unit> callback);

  // Default-argument bridges: bit 0 of the mask selects the default value.
  public static final class Defaults {

    public static void setLooping(Playback receiver, boolean looping, int parameterBit, Object ignored) {
      if (ignored != null) {
        throw new UnsupportedOperationException(ByteDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
        if ((parameterBit & 1) != 0) {
          looping = false;
        }

        receiver.setLooping(looping);
      }
    }

    public static void setCallback(
        Playback receiver,
        Function1 callback,
        int parameterBit,
        Object ignored
    ) {
      if (ignored != null) {
        throw new UnsupportedOperationException(ByteDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
        if ((parameterBit & 1) != 0) {
          callback = null;
        }

        receiver.setCallback(callback);
      }
    }
  }
}
