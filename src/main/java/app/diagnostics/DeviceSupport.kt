package app.diagnostics

import device.info.DeviceInfo

/** Device check ShortcutHelper asks before it names its shortcuts: a brand that device.info knows. */
object DeviceSupport {
    @JvmStatic
    fun isSupported(): Boolean = DeviceInfo.isKnownBrand()
}
