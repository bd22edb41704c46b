package app.loading2;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public interface Session extends Tracker {

  @NotNull Bundle getSavedState();

  boolean isFirstPage();

  boolean isLoading();

  int getCurrent();

  int getTotal();

  int getCount();

  public static final class Helpers {

    /**
     * Tells whether the {@link #getCurrent()} value is equal to {@link #getTotal()}
     */
    public static boolean isComplete(@NotNull Session receiver) {
      return receiver.getCurrent() == receiver.getTotal();
    }
  }
}
