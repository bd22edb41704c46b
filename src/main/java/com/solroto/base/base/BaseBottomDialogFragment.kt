/*
 * Base bottom sheet dialog that inflates the layout a subclass names, applies a transparent
 * immersive status bar once the view exists, and lets subclasses intercept the back key. Showing
 * goes through showDialog or show, which ignore a null manager or a failed transaction instead of
 * crashing.
 */
package com.solroto.base.base

import app.navigation.ImmersionHost
import page.binding.PageInterface
import app.host.ActivityHost as PageHost

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gyf.immersionbar.ImmersionBar

abstract class BaseBottomDialogFragment : com.google.android.material.bottomsheet.BottomSheetDialogFragment(),
    ImmersionHost, PageInterface, PageHost {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The container is passed only for layout params; attachToRoot is false, so the sheet
        // attaches the view itself.
        return createContentView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initImmersionBar(getImmersionBar())

        // Returning true consumes the key, so the dialog's own back handling does not run. The
        // default of false lets back close the sheet. The listener sees both down and up events.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                shouldDismissOnBack()
            } else {
                false
            }
        }
    }

    abstract fun getLayoutId(): Int

    /**
     * 创建contentview
     */
    open fun createContentView(inflater: LayoutInflater, root: ViewGroup?): View {
        return inflater.inflate(getLayoutId(), root, false)
    }

    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        immersionBar?.statusBarDarkFont(true)?.let {
            val params = it.barParams
            params.statusBarColor = Color.TRANSPARENT
            params.navigationBarColor = Color.TRANSPARENT
            it.fitsSystemWindows(false)?.init()
        }
    }

    override fun getImmersionBar(): ImmersionBar? {
        // The bar is built with ImmersionBar.with on each call and is not kept in a field.
        return ImmersionBar.with(this@BaseBottomDialogFragment)
    }

    /**
     * 监听back键
     */
    open fun shouldDismissOnBack(): Boolean {
        return false
    }

    open fun isTouchOutsideDismissible(): Boolean {
        return true
    }

    /**
     * 展示弹窗
     */
    fun showDialog(fm: FragmentManager?) {
        if (fm == null) {
            return
        }

        // The class name serves as the fragment tag.
        show(fm, javaClass.name)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
