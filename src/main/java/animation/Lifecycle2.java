package animation;

public interface Lifecycle2 {
    boolean isActive();

    void reload();

    void refresh();


}
