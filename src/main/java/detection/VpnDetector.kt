package detection

import java.net.NetworkInterface

/** A VPN: an up network interface named tun*, ppp* or tap*. */
object VpnDetector {
    fun check(): Int {
        val found = runCatching {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().any { nif ->
                nif.isUp && listOf("tun", "ppp", "tap").any { nif.name.startsWith(it) }
            }
        }.getOrDefault(false)
        return if (found) 1011 else 0
    }
}
