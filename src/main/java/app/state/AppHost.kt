package app.state

import android.view.ViewGroup

/** The app as the settings page sees it: its channel and its ad. */
interface AppHost {
    fun getChannel(): String

    fun attachAd(container: ViewGroup)
}
