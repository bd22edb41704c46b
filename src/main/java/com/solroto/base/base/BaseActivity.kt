/*
 * Base activity that fixes the screen orientation, inflates the layout a subclass names, sets a
 * transparent immersive status bar and then calls onBind. It also hides the soft keyboard when a
 * touch lands outside the focused EditText and keeps font size independent of the system setting.
 * In onCreate the orientation is set first, then the content view, then the immersion bar, and
 * onBind comes last, so it sees both the inflated view and the bar setup.
 */
package com.solroto.base.base

import app.activity.ActivityHost
import app.navigation.ImmersionHost
import app.viewbinding.ViewBindingUtils
import page.binding.PageInterface
import app.host.ActivityHost as PageHost
import ui.FragmentUtils

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity : AppCompatActivity(), ImmersionHost, PageInterface,
    PageHost, ActivityHost {

    /**
     * 沉浸式状态代理类
     */
    @JvmField
    var immersionBar: ImmersionBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initOrientation()

        // A null root with attachToRoot false gives the layout's own root view, which
        // setContentView then places under android.R.id.content.
        setContentView(createContentView(layoutInflater, null))

        immersionBar = ImmersionBar.with(this)
        initImmersionBar(immersionBar)

        onBind(this@BaseActivity)
    }

    override val topPadding: Int get() = ViewBindingUtils.getDimenResourceSize(this@BaseActivity)

    /**
     * 屏幕方向
     */
    open fun getOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    /**
     * 获取layoutId，子类必须实现
     */
    abstract fun getLayoutId(): Int

    /**
     * Dark status bar icons and transparent status and navigation bars; with fitsSystemWindows
     * false, content draws under the bars. A null bar leaves the window untouched.
     */
    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        immersionBar?.statusBarDarkFont(true)?.let {
            val params = it.barParams
            params.statusBarColor = Color.TRANSPARENT
            params.navigationBarColor = Color.TRANSPARENT
            it.fitsSystemWindows(false)?.init()
        }
    }

    override fun getImmersionBar(): ImmersionBar? {
        return immersionBar
    }

    override val viewBinder: FragmentUtils get() {
        return FragmentUtils.Holder.instance
    }

    override val hostView: View? get() {
        return null
    }

    /**
     * Only ACTION_DOWN runs the keyboard check and goes through super; other actions go straight
     * to the window and then to onTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 获得当前得到焦点的View
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            try {
                if (isTouchOutsideEditText(view, ev)) {
                    val imm = ContextCompat.getSystemService(this@BaseActivity, InputMethodManager::class.java)
                    if (imm != null && view != null) { // 调用系统输入法
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                        // The first child of the content frame is the inflated layout root; making
                        // it take focus takes focus off the EditText.
                        val mainContainer: View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                        //将该容器的焦点事件夺取
                        mainContainer.isFocusable = true
                        mainContainer.isFocusableInTouchMode = true
                        mainContainer.requestFocus()
                        // The cast relies on isTouchOutsideEditText returning true only when the
                        // focused view is an EditText.
                        onTouchOutsideEditText(view as EditText)
                    }
                }
            } catch (e: Exception) {
                // Any failure in the keyboard handling is printed, and the touch is still
                // dispatched below.
                e.printStackTrace()
            }
            return super.dispatchTouchEvent(ev)
        }
        return window.superDispatchTouchEvent(ev) || onTouchEvent(ev)
    }

    /**
     * 判断触点是否在EditText之外
     *
     * @param v     : 当前获取焦点的View
     * @param event ：触屏 event
     * @return true 触点在EditText之外；不是EditText时返回false
     */
    open fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // The bounds are strict, so a touch on the edge counts as outside. For example, an
            // EditText at (100, 200) sized 300x50 is inside only for 100 < x < 400 and 200 < y <
            // 250, so x = 100 is outside.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * 点击EditText之外并收起软键盘后回调
     */
    open fun onTouchOutsideEditText(v: EditText) {
    }

    /**
     * 重置为默认配置，使字体大小不跟随系统设置
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        // This runs on every call, replacing the shared Resources configuration with defaults, so
        // fontScale is back to 1 whatever the system setting.
        resources.updateConfiguration(config, resources.displayMetrics)
        return resources
    }

    open fun initOrientation() {
        this@BaseActivity.requestedOrientation = getOrientation()
    }

    /**
     * 创建contentview
     */
    open fun createContentView(inflater: LayoutInflater, root: ViewGroup?): View {
        return inflater.inflate(getLayoutId(), root, false)
    }

}
