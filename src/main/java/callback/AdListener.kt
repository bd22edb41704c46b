package callback

/** Told when a native ad is shown, tapped or closed. */
interface AdListener {
    fun onAdImpressed()

    fun onAdClicked()

    fun onAdClosed()
}
