/*
 * Holds a non-null key, decoded by ByteDecoder once at class initialization, plus static entry
 * points that take a key or event string.
 */
package app.bridge;

import app.text.ByteDecoder;
import org.jetbrains.annotations.NotNull;

public final class BridgeUtils {
    @NotNull
    public static final String defaultKey = ByteDecoder.decode(new byte[]{}, new byte[]{});

    public static final void dispatch(String key) {}

    public static final void notifyEvent(String event) {}
}
