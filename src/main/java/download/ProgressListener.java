/*
 * Callbacks for a download's start, byte progress, failure message and completion.
 */
package download;

import org.jetbrains.annotations.NotNull;

public interface ProgressListener {

  void onStart();

  void onProgress(long read, long contentLength, long done);

  void onFail(@NotNull String error);

  void onComplete();
}
