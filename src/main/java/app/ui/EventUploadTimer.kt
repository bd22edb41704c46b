/*
 * Runs a loop on the IO dispatcher that waits the set interval and then uploads one batch of
 * stored events through RegisterManager.
 */
package app.ui

import LanvaVio.RegisterManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Once started, uploads the stored events every interval (ActivityTracker.configureUpload sets it). */
object EventUploadTimer {

    private val scope = CoroutineScope(Dispatchers.IO)

    private var intervalSeconds = 60

    fun setIntervalSeconds(seconds: Int) {
        intervalSeconds = seconds
    }

    fun start() {
        scope.launch {
            while (isActive) {
                // Read on each pass, so setIntervalSeconds applies from the next wait.
                delay(intervalSeconds * 1000L)
                RegisterManager.uploadEvents()
            }
        }
    }
}
