/*
 * Drives the home screen: it embeds the Wi-Fi list as a child fragment, shows the current
 * connection name and status, and places an ad in its container. The fragment is registered on the
 * default EventBus from onViewCreated until onDestroyView. Both onResume and each posted
 * NetworkState refresh the status through updateNetworkStatus.
 */
package com.zennerel.force.ui.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import ads.ApiService as AdHelper
import com.zennerel.force.R
import com.zennerel.force.databinding.FragmentHomeBinding
import com.zennerel.force.wifi.ui.scan.WfListFragment
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.binding.BindingFragment
import events.HomeEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import network.NetworkState
import network.NetworkStateReader
import utils.WifiHelper

class HomeFragment : BindingFragment<FragmentHomeBinding>() {

    /**
     * replace keeps a single list fragment in the container, even though this runs on every view
     * creation.
     */
    fun showWifiListFragment() {
        childFragmentManager.beginTransaction()
            .replace(R.id.wifi_list, WfListFragment())
            .commitAllowingStateLoss()
    }

    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        // Dark status-bar icons over transparent bars; fitsSystemWindows(false) lets content draw
        // under them.
        immersionBar?.statusBarDarkFont(true)?.apply {
            barParams.statusBarColor = Color.TRANSPARENT
            barParams.navigationBarColor = Color.TRANSPARENT
            fitsSystemWindows(false)?.init()
        }
    }


    fun updateNetworkStatus() {
        // binding is only usable while the view exists, and events may arrive when it does not.
        if (view == null) return
        val ctx = context ?: return
        val networkType: NetworkState = NetworkStateReader.getNetworkState(ctx)
        when (networkType) {
            NetworkState.WIFI -> {
                binding.tvConnectName.visibility = View.VISIBLE
                var ssid =
                    WifiHelper.getWifiSsid(ctx).replace("\"", "")
                if (ssid.contains("unknown")) {
                    ssid = ""
                }
                binding.tvConnectName.text = ssid

                binding.tvConnectStatus.text = "已连接"
            }

            NetworkState.CELLULAR -> {
                binding.tvConnectName.visibility = View.VISIBLE
                binding.tvConnectName.text = "移动网络"

                binding.tvConnectStatus.text = "已连接"
            }

            NetworkState.NONE -> {
                // INVISIBLE keeps the name's space in the layout. Other states fall to the empty
                // branch and leave the previous texts unchanged.
                binding.tvConnectName.visibility = View.INVISIBLE
                binding.tvConnectStatus.text = "未连接到网络"
            }
            else -> {}

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register in onViewCreated. Without it, the next view creation would register
        // a second time, which EventBus rejects with an exception.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // wifi 狀态
        updateNetworkStatus()
        // 展示广告
        AdHelper.showInContainer(binding.adContainer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 显示 wifi 列表
        showWifiListFragment()
        // wifi 状态监听
        EventBus.getDefault().register(this)
        EventBus.getDefault().post(HomeEvent.create())
        // lifecycleScope follows the fragment, not its view, so this coroutine is cancelled only
        // when the fragment is destroyed.
        lifecycleScope.launch {
            AdHelper.onPageCreated(requireActivity())
        }

    }

    @Subscribe
    fun onNetworkStateChanged(networkState: NetworkState) {
        if (view == null) return
        if (context == null) return
        updateNetworkStatus()
    }
}
