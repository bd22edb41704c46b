/*
 * Lists the Wi-Fi networks from the last scan in a RecyclerView and rebuilds the list each time
 * the fragment resumes. onResume drops results with an empty network name, wraps the rest as
 * WfItemData, removes duplicates and sorts them by that type's own ordering, then hands the list
 * to a new adapter. The adapter inflates one row layout per item and fills it with the signal
 * icon, the network name and whether a password is stored for that name.
 */
package com.zennerel.force.wifi.ui.scan

import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wifi.WifiPasswordStore
import app.wifi.scan.WfItemData
import app.wifi.scan.WifiSignalIconProvider
import com.zennerel.force.R

/** The scanned Wi-Fi networks, in WfItemData's order, each with its signal icon and whether it is saved. */
class WfListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onResume() {
        super.onResume()
        val wifi = requireContext().applicationContext.getSystemService(WifiManager::class.java)
        // orEmpty covers a null scan list. distinct and sorted depend on WfItemData's equality and
        // comparison, so two results count as one only if WfItemData says they are equal.
        val items = wifi.scanResults.orEmpty().filter { it.SSID.isNotEmpty() }.map(::WfItemData).distinct().sorted()
        (requireView() as RecyclerView).adapter = WfAdapter(items)
    }

    private class WfAdapter(val items: List<WfItemData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_wifi, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val result = items[position].scanResult
            holder.itemView.findViewById<ImageView>(R.id.wifi_icon).setImageResource(WifiSignalIconProvider.getIconRes(result))
            holder.itemView.findViewById<TextView>(R.id.wifi_name).text = result.SSID
            holder.itemView.findViewById<TextView>(R.id.wifi_state).setText(
                if (WifiPasswordStore.getPassword(result.SSID).isEmpty()) R.string.wifi_not_saved else R.string.wifi_saved
            )
        }
    }
}
