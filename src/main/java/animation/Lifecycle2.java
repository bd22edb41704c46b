package animation;

public interface Lifecycle2 {
    boolean isActive();

    void onStart();

    void onStop();


}
