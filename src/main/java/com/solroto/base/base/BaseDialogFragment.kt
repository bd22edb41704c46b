/*
 * Gives dialog fragments a shared base. onCreate picks a full-screen or regular dialog theme, and
 * onCreateView inflates the subclass layout through createView. onViewCreated applies a
 * transparent immersion bar and routes the back key to onBackPressed. Dialogs are shown through
 * showDialog or the overridden show, which swallows any throwable, or through
 * showAllowingStateLoss, which writes two private DialogFragment fields by reflection before
 * committing. findParent and requireParent look up a typed parent, checking the parent fragment
 * before the activity.
 */
package com.solroto.base.base

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.navigation.ImmersionHost
import app.host.ActivityHost
import app.text.ByteDecoder as StringDecoder
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.R
import page.binding.PageInterface

abstract class BaseDialogFragment: DialogFragment(), ImmersionHost , PageInterface ,ActivityHost{

    /**
     * Each reflective step catches only a missing field or a denied access and prints it, so the
     * add and commit still run even if neither field is found; commitAllowingStateLoss lets the
     * transaction go through after the host has saved its state.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // 1. 通过反射将 DialogFragment 的内部字段置为 false
        try {
            // The field name is produced at run time by StringDecoder, and isAccessible is set so
            // that the write can reach a non-public field.
            val declaredField = DialogFragment::class.java.getDeclaredField(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            declaredField.isAccessible = true
            declaredField.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // 2. 通过反射将 DialogFragment 的另一内部字段置为 true
        try {
            val declaredField = DialogFragment::class.java.getDeclaredField(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            declaredField.isAccessible = true
            declaredField.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // 3. 使用 allowStateLoss 版本提交事务
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * 返回父 Fragment 或 Activity 中可转换为 T 的一个，都不是则返回 null
     */
    inline fun <reified T> findParent(): T? {
        // A matching parent fragment wins over the activity; requireActivity throws when the
        // fragment is not attached, even though the result type is nullable.
        return parentFragment as? T ?: requireActivity() as? T
    }

    /**
     * 返回父 Fragment 或 Activity 中可转换为 T 的一个，都不是则抛出异常
     */
    inline fun <reified T> requireParent(): T {
        // Same lookup as findParent, but a miss throws with a message built from this class, a
        // decoded text and the wanted type.
        return parentFragment as? T ?: requireActivity() as? T
            ?: throw Exception("$javaClass${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${T::class.java}")
    }

    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        // A null bar skips all styling; both bar colors become transparent and
        // fitsSystemWindows(false) lets content draw under the bars before init applies the
        // settings.
        immersionBar?.statusBarDarkFont(true)?.let { bar ->
            val params = bar.barParams
            params.statusBarColor = Color.TRANSPARENT
            params.navigationBarColor = Color.TRANSPARENT
            bar.fitsSystemWindows(false)?.init()
        }
    }

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View{
        return inflater.inflate(getLayoutId(), container,false)
    }

    abstract fun getLayoutId(): Int

    override fun getImmersionBar(): ImmersionBar? = ImmersionBar.with(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createView(inflater , container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // useFullScreenStyle defaults to true, so a subclass must override it to get
        // R.style.BaseDialog; setStyle has to run here, before the dialog is created.
        if(useFullScreenStyle()){
            setStyle(STYLE_NORMAL, R.style.BaseDialogFullScreen)
        } else {
            setStyle(STYLE_NORMAL, R.style.BaseDialog)
        }
    }

    open fun useFullScreenStyle():Boolean{
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar(immersionBar)

        // Only the ACTION_UP of the back key reaches onBackPressed, and its result decides whether
        // the key counts as consumed; other keys and actions return false.
        dialog?.let { dialog->
            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    onBackPressed()
                } else {
                    false
                }
            }
        }
    }

    /**
     * 显示Dialog
     */
    fun showDialog(fragmentManager: FragmentManager?): DialogFragment? {
        // A null manager returns null without showing anything; otherwise the class name is used
        // as the tag, so every instance of one subclass shares the same tag.
        if (fragmentManager == null) return null
        show(fragmentManager, this::class.java.name)
        return this
    }

    open fun onBackPressed():Boolean{
        return false
    }

    /**
     * 捕获所有异常，防止出Crash
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Any Throwable from super.show, including the IllegalStateException raised after state is
        // saved, is printed rather than rethrown, so callers get no signal of the failure.
        try{
            super.show(manager, tag)
        } catch (e: Throwable){
            e.printStackTrace()
        }
    }
}
