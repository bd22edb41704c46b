/*
 * Release build constants for the VM action module, inlined into referencing classes at compile
 * time.
 */
package app.vmconfig;

public final class VmActionConfig {
    // build type = release
    public static final boolean debug = false;
    public static final String packageName = "com.obrato.vm_action";
    public static final String buildType = "release";
}
