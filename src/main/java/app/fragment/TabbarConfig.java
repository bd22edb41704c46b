/*
 * Release build constants for the tab bar; debug stays false while buildType reads release.
 */
package app.fragment;

public final class TabbarConfig {
    // build type = release
    public static final boolean debug = false;
    public static final String packageName = "com.obrato.tabbar";
    public static final String buildType = "release";
}
