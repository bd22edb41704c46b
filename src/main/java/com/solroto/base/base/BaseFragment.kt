/*
 * Gives fragments a shared base that inflates the subclass layout and forwards lifecycle and
 * visibility events to a FragmentVisibility helper. onHiddenChanged, onResume, setUserVisibleHint,
 * setUserVisible and onPause each hand their state to helper. onVisibleChanged, the
 * VisibilityListener callback, reapplies the immersion bar when the fragment becomes visible. The
 * bar comes from the hosting activity when that activity is an ActivityHost, and initImmersionBar
 * is empty here, so any styling has to come from a subclass.
 */
package com.solroto.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.host.ActivityHost
import app.navigation.ImmersionHost
import app.text.ByteDecoder as StringDecoder
import DraveVo.FragmentVisibility
import DraveVo.VisibilityListener
import com.gyf.immersionbar.ImmersionBar
import page.binding.PageInterface

abstract class BaseFragment : Fragment(), ImmersionHost, PageInterface, ActivityHost,
    VisibilityListener {

    /**
     * Built lazily on the first forwarded event, with this fragment passed both as the fragment
     * and as its listener.
     */
    val helper by lazy { FragmentVisibility(this , this) }

    /**
     * 返回父 Fragment 或 Activity 中可转换为 T 的一个，都不是则抛出异常
     */
    inline fun <reified T> requireParent(): T {
        // Checks the parent fragment before the activity and throws with the class and the wanted
        // type when neither matches.
        return parentFragment as? T ?: requireActivity() as? T
            ?: throw Exception("$javaClass${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${T::class.java}")
    }

    /**
     * 返回父 Fragment 或 Activity 中可转换为 T 的一个，都不是则返回 null
     */
    inline fun <reified T> findParent(): T? {
        return parentFragment as? T ?: requireActivity() as? T
    }

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createView(layoutInflater , container )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs the empty default unless a subclass overrides it, and immersionBar is null when the
        // activity is not an ActivityHost.
        initImmersionBar(immersionBar)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        helper.onParentHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        helper.onFragmentResumed()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        helper.onHostVisibilityChanged(isVisibleToUser)
    }

    override fun onVisibleChanged(isVisible: Boolean) {
        if (isVisible) {
            // Only a change to visible restores this fragment's bar styling; a change to hidden
            // leaves the bar as it is.
            initImmersionBar(immersionBar)
        }
    }

    override fun setUserVisible(isVisible: Boolean) {
        helper.setFragmentUserVisible(isVisible)
    }

    override fun onPause() {
        super.onPause()
        // Pausing always marks the fragment as not visible, and dispatch is passed as false.
        helper.setVisible(visible = false, dispatch = false)
    }

    override fun initImmersionBar(immersionBar: ImmersionBar?) {

    }

    override fun getImmersionBar(): ImmersionBar? {
        // Yields null when the fragment is detached or its activity is not an ActivityHost.
        return (activity as? ActivityHost)?.immersionBar
    }

}
