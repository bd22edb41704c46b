package com.obrato.common_app

import android.app.Application
import app.fragment.TabTitleProvider
import app.tabs.SpringTabData

/** The app's Application: its instance and the config that the tabs and shortcuts read. */
abstract class AppContext : Application() {

    abstract val config: AppConfig

    override fun onCreate() {
        instance = this
        super.onCreate()
    }

    companion object {
        lateinit var instance: AppContext

        @JvmStatic
        fun config(): AppConfig = instance.config
    }
}

/** The main screen's title and tabs; each tab is also a launcher shortcut named by its key. */
class AppConfig(val appTitle: String, val tabList: List<TabTitleProvider>) {
    fun shortcutIds(): List<String> = tabList.map { it.title }

    fun shortcutLabels(): List<String> = tabList.map { (it as SpringTabData).label }

    fun shortcutIcons(): List<Int> = tabList.map { (it as SpringTabData).iconRes }
}
