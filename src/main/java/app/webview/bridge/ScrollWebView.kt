/*
 * WebView subclass that, after the base class handles each scroll change, forwards the new and old
 * positions to an optional listener.
 */
package app.webview.bridge

import android.content.Context
import android.webkit.WebView

/**
 * WebView that exposes scroll callback.
 * 支持滚动回调的WebView
 */
class ScrollWebView(context: Context) : WebView(context) {
    var onScrollChanged: ((Int, Int, Int, Int) -> Unit)? = null
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChanged?.invoke(l, t, oldl, oldt)
    }
}
