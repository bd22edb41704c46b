/*
 * Hosts a native ad for the position passed to newInstance and keeps it fresh while the view
 * exists. newInstance stores the position in the arguments bundle, and onViewCreated reads it back
 * with the same decoded key before starting loadAd. loadAd reloads at most once per minute and
 * reschedules itself on a main-thread handler every 10 seconds. onDestroyView cancels the pending
 * check and clears lastLoadTime, so a recreated view loads at once.
 */
package com.quatatec.ad.widget

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.text.ByteDecoder as StringDecoder
import com.quatatec.ad.NativeAdContainer2
import com.quatatec.ad.databinding.AdLayoutHomeAdBinding

class HomeAdFragment: Fragment() {

    private lateinit var binding: AdLayoutHomeAdBinding
    /**
     * Zero means nothing has loaded yet, so the first loadAd call always loads.
     */
    private var lastLoadTime: Long = 0
    /**
     * This is 60000 ms. With the 10-second check, a load at t=0 is skipped at 10 s through 50 s
     * and repeated at 60 s.
     */
    private val refreshIntervalMs = 1 * 60 * 1000L
    private var adPosition: String = ""

    private val handler =  Handler(Looper.getMainLooper())

    companion object {
        fun newInstance(position: String) = HomeAdFragment().apply {
            arguments = bundleOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to position)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AdLayoutHomeAdBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adPosition = requireArguments().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
        loadAd()
    }

    // Reloads the ad at most once per interval and re-checks every 10 seconds
    fun loadAd() {
        try {
            val now = System.currentTimeMillis()
            if (now - lastLoadTime >= refreshIntervalMs) {
                NativeAdContainer2(adPosition, binding.flAd1).load()
                lastLoadTime = now
            }
            // If loading throws, this post is skipped and the periodic checks stop until loadAd is
            // called again.
            handler.postDelayed({
                refreshAd(this)
            }, 10000)
        } catch (_: Throwable) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The null token removes every pending callback posted through this handler, which ends
        // the self-rescheduling loop.
        handler.removeCallbacksAndMessages(null)
        lastLoadTime = 0
    }

    private fun refreshAd(fragment: HomeAdFragment) {
        fragment.loadAd()
    }

}
