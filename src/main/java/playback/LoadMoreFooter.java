/*
 * Declares the load-more footer's state changes and its callback, and pairs them with static
 * bridges that supply a default when a caller leaves out gone or callback.
 */
package playback;

import app.text.ByteDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public interface LoadMoreFooter {

  void loadMoreFail();

  void loadMoreComplete();

  void loadMoreEnd(boolean gone);

  void setLoadMoreEnabled(boolean enabled);

  void setCallback(@Nullable Function1<? super LoadMoreFooter, Unit> callback);

  // Default-argument bridges: bit 0 of the mask selects the default value.
  public static final class Defaults {

    /**
     * A non-null last argument is rejected with UnsupportedOperationException; otherwise a set bit
     * 0 replaces gone with false, so mask 1 turns loadMoreEnd(x) into loadMoreEnd(false) and mask
     * 0 keeps x.
     */
    public static void loadMoreEnd(LoadMoreFooter receiver, boolean gone, int parameterBit, Object ignored) {
      if (ignored != null) {
        throw new UnsupportedOperationException(ByteDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
        if ((parameterBit & 1) != 0) {
          gone = false;
        }

        receiver.loadMoreEnd(gone);
      }
    }

    public static void setCallback(
        LoadMoreFooter receiver,
        Function1 callback,
        int parameterBit,
        Object ignored
    ) {
      if (ignored != null) {
        throw new UnsupportedOperationException(ByteDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
        if ((parameterBit & 1) != 0) {
          // A set bit 0 means no callback was given, so null is passed on.
          callback = null;
        }

        receiver.setCallback(callback);
      }
    }
  }
}
