/*
 * Shows and removes a loading overlay fragment. The fragment is tagged with its class's simple
 * name, so repeated calls through these helpers find and reuse one fragment per FragmentManager.
 * The layout id travels in the arguments bundle, and onCreateView inflates whatever layout it
 * names.
 */
package com.obrato.vm_action.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.text.ByteDecoder
import com.obrato.vm_action.R

class FragmentActionLoading : Fragment() {

    companion object {

        fun loadingTag() = FragmentActionLoading::class.java.simpleName

        fun showLoading(fragmentManager: FragmentManager, containerId: Int, layoutId: Int = R.layout.layoutVmActionLoading) {
            // Reusing the tagged fragment keeps a second call from stacking another overlay, and a
            // hidden one is simply shown again.
            var fragmentActionLoading = fragmentManager.findFragmentByTag(loadingTag())
            if (fragmentActionLoading != null) {
                // commitAllowingStateLoss lets this run after state has been saved without
                // throwing, though the change may be lost on restore.
                fragmentManager.beginTransaction().show(fragmentActionLoading).commitAllowingStateLoss()
            } else {
                fragmentActionLoading = newInstance(layoutId)
                fragmentManager
                    .beginTransaction()
                    .add(containerId, fragmentActionLoading, loadingTag())
                    .show(fragmentActionLoading)
                    .commitAllowingStateLoss()
            }
        }

        fun removeLoading(fragmentManager: FragmentManager) {
            // With no tagged fragment there is nothing to remove, so the call does nothing.
            val loadingFragment = fragmentManager.findFragmentByTag(loadingTag()) ?: return
            fragmentManager.beginTransaction().remove(loadingFragment).commitAllowingStateLoss()
        }

        fun newInstance(layoutId: Int): FragmentActionLoading {
            val fragment = FragmentActionLoading()
            val bundle = bundleOf(
                    ByteDecoder.decode(byteArrayOf(), byteArrayOf()) to layoutId
            )
            // The layout id is kept in arguments rather than a field so a fragment recreated by
            // the framework inflates the same layout.
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The key must match the one written in newInstance, and requireArguments throws if the
        // fragment was built without arguments.
        val layoutId = requireArguments().getInt(ByteDecoder.decode(byteArrayOf(), byteArrayOf()))
        return inflater.inflate(layoutId, container, false)
    }

}
