package app.host;

import com.gyf.immersionbar.ImmersionBar;

/** A page that holds an ImmersionBar, read by the fragments it hosts. */
public interface ActivityHost {
    ImmersionBar getImmersionBar();
}
