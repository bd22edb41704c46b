/*
 * Build constants for the statistics module; referencing classes inline these compile-time
 * constants, so changes need recompiling them.
 */
package app.diagnostics;

public final class StatisticsConfig {
    // build type = release
    public static final boolean debug = false;
    public static final String packageName = "com.obrato.statistics";
    public static final String buildType = "release";
}
