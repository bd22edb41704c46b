/*
 * A screen that reloads or refreshes its data and says whether refresh is on.
 */
package animation;

public interface Reloadable {
    boolean isRefreshEnabled();

    void reload();

    void refresh();


}
