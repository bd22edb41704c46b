/*
 * Opens the privacy-related pages and dialogs, and stores whether the privacy prompt is still
 * needed. Each document opener builds a URL with ByteDecoder and a title from a string resource,
 * then passes both to openWebView, which puts them into an Intent for PrivacyWebViewActivity.
 * showFirstDialog shows the first dialog and, on disagree, chains to a second confirmation dialog.
 * needsPrivacyPrompt and setPrivacyNeeded read and write one persisted MmkvStorage flag whose
 * meaning is the inverse of "prompt needed".
 */
package com.ixnovik.privacy

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.storage.MmkvStorage
import com.ixnovik.privacy.ui.FirstDialogFragment
import com.ixnovik.privacy.ui.PrivacySettingsActivity
import com.ixnovik.privacy.ui.PrivacyWebViewActivity
import com.ixnovik.privacy.ui.SecondDialogFragment

/**
 * 隐私导航器
 * 负责处理所有隐私相关的页面导航
 */
object PrivacyNavigator {

    fun openUserAgreement(context: Context) {
        // The URL is decoded on every call rather than kept in a field, and the title comes from
        // whatever string resource is referenced here.
        val url = app.text.ByteDecoder.decode(byteArrayOf(), byteArrayOf())
        val title = context.getString(R.string.textFeedbackHint)
        openWebView(context, url, title)
    }

    fun openPrivacyPolicy(context: Context) {
        val url = app.text.ByteDecoder.decode(byteArrayOf(), byteArrayOf())
        val title =
            context.getString(R.string.textPrivacyTitle)
        openWebView(context, url, title)
    }

    fun openChildPrivacy(context: Context) {
        val url =
            app.text.ByteDecoder.decode(byteArrayOf(), byteArrayOf())
        val title = context.getString(R.string.textDisagree)
        openWebView(context, url, title)
    }

    /**
     * 打开隐私设置页
     */
    fun openPrivacySettings(context: Context) {
        val intent = Intent(context, PrivacySettingsActivity::class.java)
        context.startActivity(intent)
    }

    fun openPermissionSettings(context: Context) {
        val url = app.text.ByteDecoder.decode(byteArrayOf(), byteArrayOf())
        val title =
            context.getString(R.string.textUserProtocol)
        openWebView(context, url, title)
    }

    fun openThirdPartyList(context: Context) {
        val url = app.text.ByteDecoder.decode(byteArrayOf(), byteArrayOf())
        val title = context.getString(R.string.textAgree)
        openWebView(context, url, title)
    }

    /**
     * 打开WebView页面
     */
    fun openWebView(context: Context, url: String, title: String) {
        // The extra keys are decoded at call time, so the receiving activity finds the URL and
        // title only under these same decoded keys.
        val intent = Intent(context, PrivacyWebViewActivity::class.java).apply {
            putExtra(app.text.ByteDecoder.decode(byteArrayOf(), byteArrayOf()), url)
            putExtra(app.text.ByteDecoder.decode(byteArrayOf(), byteArrayOf()), title)
        }
        context.startActivity(intent)
    }

    /**
     * 显示首次弹窗
     */
    fun showFirstDialog(
        activity: FragmentActivity,
        content: String,
        secondContent: String,
        onAgree: () -> Unit,
        onDisagree: () -> Unit
    ) {
        val dialog = FirstDialogFragment().apply {
            arguments = bundleOf(
                app.text.ByteDecoder.decode(byteArrayOf(), byteArrayOf()) to content
            )
            // Agreeing in the first dialog calls onAgree directly, with no second step.
            onAgreeCallback = {
                onAgree()
            }
            // Disagreeing does not call onDisagree here. It opens the second dialog, so onDisagree
            // fires only after both refusals, while onAgree can be reached from either dialog.
            onDisagreeCallback = {
                // 显示二次确认
                showSecondDialog(
                    activity = activity,
                    content = secondContent,
                    onYes = {
                        onAgree()
                    },
                    onNo = {
                        onDisagree()
                    }
                )
            }
        }
        dialog.showDialog(activity.supportFragmentManager)
    }

    /**
     * 显示二次确认弹窗
     */
    private fun showSecondDialog(
        activity: FragmentActivity,
        content: String,
        onYes: () -> Unit,
        onNo: () -> Unit
    ) {
        val dialog = SecondDialogFragment().apply {
            arguments = bundleOf(
                app.text.ByteDecoder.decode(byteArrayOf(), byteArrayOf()) to content
            )
            yesCallback = {
                onYes()
            }
            // Passing onNo as is behaves the same as wrapping it in a lambda the way yesCallback
            // does.
            noCallback = onNo
        }
        dialog.showDialog(activity.supportFragmentManager)
    }

    /**
     * 判断是否需要展示隐私提示
     */
    fun needsPrivacyPrompt(): Boolean {
        // A stored true means the prompt has been handled. For example, setPrivacyNeeded(false)
        // stores true, and this then returns false.
        return !MmkvStorage.enabledFlag
    }

    /**
     * 设置隐私提示状态
     */
    fun setPrivacyNeeded(needsPrompt: Boolean) {
        MmkvStorage.enabledFlag = !needsPrompt
    }
}
