package app.loading2;

import org.jetbrains.annotations.NotNull;

public interface Tracker extends Event {

  boolean isDataLoading();

  boolean isActive();

  @NotNull
  public static final Factory FACTORY = Factory.INSTANCE;

  public static final class Factory {

    public static final Factory INSTANCE = new Factory();

    @NotNull
    public final Tracker createFallback() {
      return Trackers.createFallback();
    }

    @NotNull
    public final Tracker createDefault() {
      return Trackers.createDefault();
    }

    @NotNull
    public final Tracker createPrimary() {
      return Trackers.createPrimary();
    }
  }
}
