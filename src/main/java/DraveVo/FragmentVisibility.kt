/*
 * Tracks whether a fragment is effectively visible by combining its enabled flag, its hidden state
 * and either its user-visible hint or its host's visibility. Every public entry point funnels into
 * setVisible, which acts only on a real change and then notifies the callback and, when asked,
 * child fragments implementing VisibilityListener. On resume, only fragments without a parent
 * compute their state.
 */
package DraveVo

import androidx.fragment.app.Fragment

class FragmentVisibility(
    @JvmField val fragment: Fragment,
    @JvmField val callback: VisibilityListener
) {

    @JvmField
    var visible = false

    @JvmField
    var enabled = true

    /**
     * Unchanged values return early, so each transition notifies only once.
     */
    fun setVisible(visible: Boolean, dispatch: Boolean) {
        if (this.visible != visible) {
            this.visible = visible
            dispatchVisibilityToChildren(dispatch)
        }
    }

    fun setFragmentUserVisible(enabled: Boolean) {
        this.enabled = enabled
        setVisible(enabled && !fragment.isHidden && fragment.userVisibleHint, true)
    }

    fun onFragmentResumed() {
        if (fragment.parentFragment == null) {
            setVisible(enabled && !fragment.isHidden && fragment.userVisibleHint, true)
        }
    }

    // Notifies the callback and, when requested, every child fragment that listens for visibility.
    fun dispatchVisibilityToChildren(dispatch: Boolean) {
        callback.onVisibleChanged(visible)
        if (dispatch && fragment.isAdded) {
            fragment.childFragmentManager.fragments.forEach { child ->
                (child as? VisibilityListener)?.setUserVisible(visible)
            }
        }
    }

    fun onHostVisibilityChanged(hostVisible: Boolean) {
        setVisible(enabled && !fragment.isHidden && hostVisible, true)
    }

    fun onParentHiddenChanged(hidden: Boolean) {
        setVisible(enabled && !hidden && fragment.userVisibleHint, true)
    }

    /**
     * Children are skipped here, so only this callback hears it.
     */
    fun markInvisible() {
        setVisible(false, false)
    }
}
