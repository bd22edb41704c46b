package app.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.text.ByteDecoder

class FragmentSwitcher(private val fragmentManager: FragmentManager, private val containerId: Int, private val factory: (tag: String) -> Fragment = DefaultFragmentFactory.getFactory()) {

    /** tag of the current fragment */
    var currentTag: String? = null
        private set
    /** current fragment object */
    val currentFragment: Fragment?
        get() = fragmentManager.findFragmentByTag(currentTag)
    private val TAG: String = ByteDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * @param tag the tag of fragment to show
     * @param tags the tags of all fragments involved in switching
     */
    fun showFragment(tag: String, tags: List<String>, bundle: Bundle? = null) {
        // fragment switching can only happen among the set of tags
        if (!tags.contains(tag)) {
            Log.d(TAG, ByteDecoder.decode(byteArrayOf(), byteArrayOf()) + tag + ByteDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        // the current state is saved, so we can't perform fragment transactions
        if (fragmentManager.isStateSaved) {
            Log.d(ByteDecoder.decode(byteArrayOf(), byteArrayOf()), ByteDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        // there is no need to switch to the same Fragment instance
        if (currentTag == tag) {
            return
        }

        val currentTransaction = fragmentManager.beginTransaction()
        // get target fragment instance
        var fragment = fragmentManager.findFragmentByTag(tag)
        // if the target fragment instance does not exist, create it and add it to transaction
        if (fragment == null) {
            fragment = factory(tag)
            currentTransaction.add(containerId, fragment, tag)
        }
        // refresh fragment parameters
        if (bundle != null) {
            fragment.arguments = bundle
        }

        // iterate over all fragments and set the visibility
        fragmentManager.fragments.forEach {
            if (TextUtils.equals(it.tag, tag)) {
                currentTransaction.setMaxLifecycle(it, Lifecycle.State.RESUMED)
                currentTransaction.show(it)
            } else if (tags.contains(it.tag)) {
                // Note: any other fragments in fragmentManager exclude these specified by tags will be ignored
                currentTransaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
                currentTransaction.hide(it)
            }
        }
        currentTransaction.commitAllowingStateLoss()
        currentTag = tag
    }

    fun removeFragment(tag: String) {
        // the current state is saved, so we can't perform fragment transactions
        if (fragmentManager.isStateSaved) {
            return
        }

        // get target fragment instance
        val fragment = fragmentManager.findFragmentByTag(tag)
            ?: // the target fragment instance does not exist, just ignore it
            return
        // remove the specified fragment
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        if (currentTag == tag) currentTag = null
    }

    /**
     * Remove all of the fragments specified by the tags
     */
    fun removeFragments(tags: List<String>) {
        // the current state is saved, so we can't perform fragment transactions
        if (fragmentManager.isStateSaved) {
            return
        }

        val currentTransaction = fragmentManager.beginTransaction()
        // iterate over all fragments and remove specified fragments
        fragmentManager.fragments.forEach { if (tags.contains(it.tag)) currentTransaction.remove(it) }
        currentTransaction.commitAllowingStateLoss()
        currentTag = null
    }
}
