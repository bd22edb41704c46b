/*
 * Shows a set of measuring tools and opens the matching activity when one is tapped. Each tap
 * launches a coroutine on the fragment's lifecycleScope that first waits for
 * ApiService.awaitBeforeOpen. It then either starts the activity directly or, for the five tools
 * that need a runtime permission, calls an open helper. That helper starts the activity if the
 * permission is granted. Otherwise it shows a dialog whose confirm button calls requestPermissions
 * with a per-tool request code, and onRequestPermissionsResult maps that code back to the same
 * activity. ApiService is also given the page on view creation and the ad container on every
 * resume.
 */
package com.zennerel.force.ui.tool

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.text2.setThrottledClickListener as throttledClick
import com.zennerel.force.databinding.FragmentToolBinding
import com.zennerel.force.measure.ui.CompassActivity
import com.zennerel.force.measure.ui.LevelMeasuringActivity
import com.zennerel.force.measure.ui.LightActivity
import com.zennerel.force.measure.ui.MetalDetectionActivity
import com.zennerel.force.measure.ui.MirrorActivity
import com.zennerel.force.measure.ui.NoiseActivity
import com.zennerel.force.measure.ui.PictureCheckActivity
import com.zennerel.force.measure.ui.ProtractorActivity
import com.zennerel.force.measure.ui.RulerActivity
import com.zennerel.force.measure.ui.ScreenTestActivity
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.binding.BindingFragment
import ads.ApiService
import kotlinx.coroutines.launch

/**
 * The request codes passed to requestPermissions and the checks in onRequestPermissionsResult must
 * stay paired: 12000 mirror, 13000 noise, 14000 compass, 15000 protractor, 16000 picture check.
 * Changing one side alone means a granted permission no longer opens its tool.
 */
class ToolFragment : BindingFragment<FragmentToolBinding>() {
    /**
     * The five dismiss helpers back the negative buttons of the permission dialogs. They close the
     * dialog without calling requestPermissions, so no result callback arrives and no activity
     * starts; the next tap on that tool checks the permission again.
     */
    private fun dismissPictureCheckPrompt(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissCompassPrompt(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissNoisePrompt(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissMirrorPrompt(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissProtractorPrompt(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Wires ten views through the imported throttledClick alias. Ruler, level, screen test, metal
     * detection and light open directly; the other five go through an open helper that handles
     * permissions.
     */
    private fun bindClickListeners() {
        binding.zhichiTv.throttledClick {
            lifecycleScope.launch {
                // The await comes before navigation, so the activity starts only once ApiService
                // returns. If lifecycleScope is cancelled while waiting because the fragment is
                // destroyed, nothing is started.
                ApiService.awaitBeforeOpen(requireActivity())
                startActivity(Intent(requireContext(), RulerActivity::class.java))
            }
        }
        binding.liangjiaoTv.throttledClick {
            lifecycleScope.launch {
                ApiService.awaitBeforeOpen(requireActivity())
                openProtractor()
            }
        }
        binding.shuipinTv.throttledClick {
            lifecycleScope.launch {
                ApiService.awaitBeforeOpen(requireActivity())
                startActivity(Intent(requireContext(), LevelMeasuringActivity::class.java))
            }
        }
        binding.pingmuTv.throttledClick {
            lifecycleScope.launch {
                ApiService.awaitBeforeOpen(requireActivity())
                startActivity(Intent(requireContext(), ScreenTestActivity::class.java))
            }
        }
        binding.fenbeiTv.throttledClick {
            lifecycleScope.launch {
                ApiService.awaitBeforeOpen(requireActivity())
                openNoise()
            }
        }
        binding.jinshuTv.throttledClick {
            lifecycleScope.launch {
                ApiService.awaitBeforeOpen(requireActivity())
                startActivity(Intent(requireContext(), MetalDetectionActivity::class.java))
            }
        }
        binding.guahuaTv.throttledClick {
            lifecycleScope.launch {
                ApiService.awaitBeforeOpen(requireActivity())
                openPictureCheck()
            }
        }
        binding.shoudianTv.throttledClick {
            lifecycleScope.launch {
                ApiService.awaitBeforeOpen(requireActivity())
                startActivity(Intent(requireContext(), LightActivity::class.java))
            }
        }
        binding.zhiananzhenTv.throttledClick {
            lifecycleScope.launch {
                ApiService.awaitBeforeOpen(requireActivity())
                openCompass()
            }
        }
        binding.jingziTv.throttledClick {
            lifecycleScope.launch {
                ApiService.awaitBeforeOpen(requireActivity())
                openMirror()
            }
        }
    }

    /**
     * Worked path when CAMERA is not granted: the dialog is shown, confirm calls
     * requestPermissions with 15000, and a grant makes onRequestPermissionsResult start
     * ProtractorActivity. Cancel only dismisses. When CAMERA is already granted,
     * ProtractorActivity starts at once with no dialog.
     */
    private fun openProtractor() {
        val hasPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("相机权限使用说明")
            builder.setMessage("需要您开启并授权使用摄像头权限用于使用量角器功能")
            // The button's listener receives dialog and which but does not use them; the
            // permission request goes out through the fragment so the result comes back to this
            // fragment's onRequestPermissionsResult.
            builder.setPositiveButton("确认") { dialog, which ->
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    15000
                )
            }
            builder.setNegativeButton("取消") { dialog, which ->
                dismissProtractorPrompt(
                    dialog,
                    which
                )
            }
            builder.show()
        } else {
            val intent = Intent(requireContext(), ProtractorActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Same flow as openProtractor with request code 12000. Mirror, protractor and picture check
     * all check CAMERA, so granting it for one tool lets the other two skip the dialog.
     */
    private fun openMirror() {
        val hasPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("相机权限使用说明")
            builder.setMessage("需要您开启并授权使用摄像头权限用于使用镜子功能")
            builder.setPositiveButton("确认") { dialog, which ->
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    12000
                )
            }
            builder.setNegativeButton("取消") { dialog, which ->
                dismissMirrorPrompt(
                    dialog,
                    which
                )
            }
            builder.show()
        } else {
            val intent = Intent(requireContext(), MirrorActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Same camera flow with request code 16000, which onRequestPermissionsResult maps to
     * PictureCheckActivity.
     */
    private fun openPictureCheck() {
        val hasPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("相机权限使用说明")
            builder.setMessage("需要您开启并授权使用摄像头权限用于使用挂画校准功能")
            builder.setPositiveButton("确认") { dialog, which ->
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    16000
                )
            }
            builder.setNegativeButton("取消") { dialog, which ->
                dismissPictureCheckPrompt(
                    dialog,
                    which
                )
            }
            builder.show()
        } else {
            val intent = Intent(requireContext(), PictureCheckActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Compass needs ACCESS_FINE_LOCATION rather than the camera, requested with code 14000; a
     * grant opens CompassActivity.
     */
    private fun openCompass() {
        val hasPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("位置权限使用说明")
            builder.setMessage("需要您开启并授权使用位置权限用于使用指南针功能")
            builder.setPositiveButton("确认") { dialog, which ->
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    14000
                )
            }
            builder.setNegativeButton("取消") { dialog, which ->
                dismissCompassPrompt(
                    dialog,
                    which
                )
            }
            builder.show()
        } else {
            val intent = Intent(requireContext(), CompassActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Noise needs RECORD_AUDIO, requested with code 13000; a grant opens NoiseActivity.
     */
    private fun openNoise() {
        val hasPermission = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("声音录制权限使用说明")
            builder.setMessage("需要您开启并授权使用声音录制权限用于使用噪音测试功能")
            builder.setPositiveButton("确认") { dialog, which ->
                requestPermissions(
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    13000
                )
            }
            builder.setNegativeButton("取消") { dialog, which ->
                dismissNoisePrompt(
                    dialog,
                    which
                )
            }
            builder.show()
        } else {
            val intent = Intent(requireContext(), NoiseActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Each request in this class asks for exactly one permission, so only grantResults[0] is
     * examined. On denial nothing opens and the user stays on this screen.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The isNotEmpty check keeps grantResults[0] from throwing if the results array comes back
        // empty. The codes are distinct, so at most one of these branches runs for any callback.
        if (requestCode == 12000 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(requireContext(), MirrorActivity::class.java)
            startActivity(intent)
        }
        if (requestCode == 13000 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(requireContext(), NoiseActivity::class.java)
            startActivity(intent)
        }
        if (requestCode == 14000 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(requireContext(), CompassActivity::class.java)
            startActivity(intent)
        }
        if (requestCode == 15000 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(requireContext(), ProtractorActivity::class.java)
            startActivity(intent)
        }
        if (requestCode == 16000 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(requireContext(), PictureCheckActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so returning from any tool activity hands
        // binding.adContainer to ApiService.showInContainer again.
        ApiService.showInContainer(binding.adContainer)
    }

    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        // statusBarDarkFont returns a nullable value here; the let block runs only when both
        // immersionBar and that result are non-null, otherwise no bar styling is applied.
        immersionBar?.statusBarDarkFont(true)?.let { bar ->
            val params = bar.barParams
            // Both bar colours are written into barParams before init(), so that init() applies
            // them together with the dark status bar font and fitsSystemWindows(false).
            params.statusBarColor = Color.TRANSPARENT
            params.navigationBarColor = Color.TRANSPARENT
            bar.fitsSystemWindows(false)?.init()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound after super.onViewCreated so binding refers to this view; a
        // recreated view gets fresh listeners.
        bindClickListeners()
        // This coroutine runs in the fragment's lifecycleScope rather than the view's, so it is
        // cancelled when the fragment is destroyed, not when only its view is.
        lifecycleScope.launch {
            ApiService.onPageCreated(requireActivity())
        }
    }
}
