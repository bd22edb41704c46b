package app.webview.bridge

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient

/**
 * Interface for hosts that supply a WebView container and optional callbacks.
 * 提供WebView容器和可选回调的宿主接口
 */
interface WebViewHost {
    /** Container where the WebView will be added. */
    val container: ViewGroup

    /** Optional WebViewClient override. Defaults to a standard client. */
    val webViewClient: WebViewClient? get() = WebViewFactory.createWebViewClient(this)

    /** Optional WebChromeClient override. Defaults to a standard client. */
    val webChromeClient: WebChromeClient? get() = WebViewFactory.createChromeClient(this)

    /** Hook to customize WebSettings if needed. */
    fun configureSettings(settings: WebSettings) { WebViewFactory.configureSettings(settings) }

    /** Callback when document title changes. */
    fun onTitleReceived(title: String?) {}

    /** Callback for progress updates. */
    fun onProgressChanged(progress: Int) {}
}
