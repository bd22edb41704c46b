/*
 * Receives loading events, result updates, and errors paired with their event.
 */
package app.loading2;

import org.jetbrains.annotations.NotNull;

public interface Listener<M> {

  void onEvent(@NotNull Event event);

  void onUpdate(@NotNull LoadResult<M> result);

  void onError(@NotNull Throwable error, @NotNull Event event);
}
