package com.zennerel.force

import android.content.Context
import app.tabs.SpringTabData
import com.obrato.common_app.AppConfig
import com.obrato.common_app.AppContext
import com.obrato.common_app.R as CommonR

class App : AppContext() {

    override val config by lazy {
        AppConfig(
            getString(R.string.app_name), listOf(
                
            )
        )
    }

    override fun onCreate() {
        super.onCreate()
        // the start-up providers of the manifest: created before onCreate on a device, here at the latest
        for (authority in listOf("$packageName.androidx-startup", "$packageName.utils")) {
            contentResolver.acquireContentProviderClient(authority)?.close()
        }
    }

    companion object {
        @JvmStatic
        fun getAppContext(): Context = instance
    }
}
