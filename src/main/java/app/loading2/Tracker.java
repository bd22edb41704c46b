/*
 * A loading event that reports data-loading and refresh status. The static FACTORY singleton
 * forwards each create call to the matching Trackers method for silent, data-loading and refresh
 * trackers.
 */
package app.loading2;

import org.jetbrains.annotations.NotNull;

public interface Tracker extends Event {

  boolean isDataLoading();

  boolean isRefreshing();

  @NotNull
  public static final Factory FACTORY = Factory.INSTANCE;

  public static final class Factory {

    public static final Factory INSTANCE = new Factory();

    @NotNull
    public final Tracker createSilent() {
      return Trackers.createSilent();
    }

    @NotNull
    public final Tracker createDataLoading() {
      return Trackers.createDataLoading();
    }

    @NotNull
    public final Tracker createRefresh() {
      return Trackers.createRefresh();
    }
  }
}
