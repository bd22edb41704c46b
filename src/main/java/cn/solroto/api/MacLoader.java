/*
 * Loads a native library during class initialization and exposes two string-returning native
 * methods through one shared instance.
 */
package cn.solroto.api;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

import app.text.ByteDecoder;

@Keep
public final class MacLoader {

    @NotNull
    public static final MacLoader INSTANCE = new MacLoader();

    static {
        try {
            // If loading fails here, later calls to getMac or getSign throw UnsatisfiedLinkError.
            System.loadLibrary(ByteDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (Throwable e) {
            // Load failures are ignored.
        }
    }

    private MacLoader() {
    }

    @NotNull
    public final native String getMac();

    @NotNull
    public final native String getSign();
}
