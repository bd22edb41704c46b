/*
 * Callbacks that switch a screen between its content, error and loading states.
 */
package animation;

import org.jetbrains.annotations.Nullable;

public interface Listener {
    void showContent();

    void showError(@Nullable String str);

    void showLoadingView();


}
