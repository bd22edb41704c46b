package animation;

import org.jetbrains.annotations.Nullable;

public interface Listener {
    void dismiss();

    void setTitle(@Nullable String str);

    void showLoadingView();


}
