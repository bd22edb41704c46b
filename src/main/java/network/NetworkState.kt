package network

/** The kind of connection the device has. */
enum class NetworkState {
    WIFI, CELLULAR, NONE
}
