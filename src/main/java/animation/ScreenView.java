/*
 * Contract for a screen that combines the Listener state callbacks with refresh indication and
 * reloading. It builds and exposes its content holder, loading view and error view, and it
 * attaches them around a view it is given.
 */
package animation;

import android.content.Context;
import android.view.View;

import refresh.RefreshIndicator;
import app.refresh.ContentHolder;
import org.jetbrains.annotations.NotNull;

public interface ScreenView extends Listener, RefreshIndicator, Reloadable {
    @NotNull
    View attachView(@NotNull Context context, @NotNull View view);

    @NotNull
    ContentHolder createContentHolder(@NotNull Context context);

    @NotNull
    View getContentView();

    @NotNull
    View getLoadingView();

    @NotNull
    View createLoadingView(@NotNull Context context);

    @NotNull
    View createErrorView(@NotNull Context context);

    @NotNull
    ContentHolder getContentHolder();

    @NotNull
    Listener getCallback();

    @NotNull
    View getErrorView();

}
