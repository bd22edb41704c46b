/*
 * Shows a full-screen dialog on a transparent background, loads a native ad into its container and
 * offers two buttons: exit dismisses it and sends the app's task to the background, while continue
 * only dismisses it. binding is assigned in onCreate, so it can't be read before the dialog is
 * created.
 */
package ads.exit

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.quatatec.ad.NativeAdContainer2
import com.quatatec.ad.databinding.AdLayoutExitBinding

class ExitAdDialog(
    val activity: Activity,
    val adId: String
) : Dialog(activity) {

    lateinit var binding: AdLayoutExitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //去除系统默认样式
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //设置尺寸
        window?.setLayout(
            activity.resources.displayMetrics.widthPixels,
            activity.resources.displayMetrics.heightPixels,
        )

        binding = AdLayoutExitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        NativeAdContainer2(
            adId,
            binding.exitAdContainer
        ).load()

        binding.tvExit.setOnClickListener {
            dismiss()
            // moveTaskToBack(true) works even when this activity isn't the task root, and no
            // activity is finished.
            activity.moveTaskToBack(true)
        }

        binding.tvContinue.setOnClickListener {
            dismiss()
        }
    }
}
