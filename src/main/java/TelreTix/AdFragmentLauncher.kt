/*
 * Shows ad UI for a placement, either as a HomeAdFragment that replaces a container's contents or
 * as an ExitAdDialog.
 */
package TelreTix

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.quatatec.ad.widget.HomeAdFragment
import ads.exit.ExitAdDialog

object AdFragmentLauncher {
    fun showHomeAd(activity: AppCompatActivity, containerId: Int, placementId: String) {
        val fragment = HomeAdFragment.newInstance(placementId)
        // commitAllowingStateLoss lets the replace run even after the activity saved its state.
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    fun showDialog(activity: Activity, placementId: String) {
        ExitAdDialog(activity, placementId).show()
    }
}
