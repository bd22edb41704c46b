/*
 * Creates WebViews inside a host's container and wires them to that host: each create call
 * attaches a new view filling the container, assigns the host's chrome client and its view client
 * when non-null, then runs the host's settings hook. The default clients forward progress and
 * titles to the host and send URLs matching none of three prefixes to an external activity.
 * destroyWebViews tears down every WebView child of that same container.
 */
package app.webview.bridge

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.text.ByteDecoder as StringDecoder
import wendu.dsbridge.DWebView

/**
 * Factory to create and configure WebView with sensible defaults.
 * 创建并配置WebView的工厂，提供合理的默认设置。
 */
object WebViewFactory {

    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Default body of WebViewHost.configureSettings, so a host overriding that hook skips all of
     * this unless it calls through; the annotation only silences lint about enabling JavaScript.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun configureSettings(settings: WebSettings) {
        // 基本设置 / Basic settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true

        // 视口和缩放 / Viewport and zoom
        settings.useWideViewPort = true
        // With the wide viewport, overview mode zooms out so the page's full width fits on screen.
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.setSupportZoom(true)

        // 缓存和存储 / Cache and storage
        settings.domStorageEnabled = true
        settings.databaseEnabled = true

        // 网络和安全设置 / Network and security
        settings.allowFileAccess = true
        settings.blockNetworkImage = false
        settings.blockNetworkLoads = false
        settings.setGeolocationEnabled(false)
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // 媒体和多媒体设置 / Media and multimedia
        settings.mediaPlaybackRequiresUserGesture = false

        // 字体和文本设置 / Font and text settings
        settings.minimumFontSize = 8
        // Text is never drawn smaller than size 8, and 16 is the default size pages start from.
        settings.defaultFontSize = 16
        settings.setStandardFontFamily(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        settings.fixedFontFamily = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        settings.sansSerifFontFamily = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        settings.serifFontFamily = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        settings.cursiveFontFamily = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        settings.fantasyFontFamily = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 布局和渲染设置 / Layout and rendering
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.textZoom = 100

        // Android WebView特有设置 / WebView-specific settings
        settings.setLoadsImagesAutomatically(true)
        settings.defaultTextEncodingName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        settings.setNeedInitialFocus(true)
    }

    /**
     * Same wiring as createWebView, but attaches a DWebView, so no scroll callback is available.
     */
    fun createDWebView(host: WebViewHost): DWebView {
        val web = addDWebView(host.container)
        web.webChromeClient = host.webChromeClient
        // The view client is replaced only when the host supplies one, so a null keeps the
        // WebView's own client.
        host.webViewClient?.let { web.webViewClient = it }
        // Runs the host hook rather than this object's configureSettings directly, letting hosts
        // replace or extend the defaults.
        host.configureSettings(web.settings)
        return web
    }

    /**
     * Attaches a new ScrollWebView as the container's last child, filling it in both directions,
     * and returns it without clients or settings.
     */
    fun addWebView(container: ViewGroup): ScrollWebView {
        val web = ScrollWebView(container.context)
        container.addView(
            web,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return web
    }

    fun addDWebView(container: ViewGroup): DWebView {
        val webView = DWebView(container.context)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        container.addView(webView, layoutParams)
        return webView
    }

    fun createWebView(host: WebViewHost): ScrollWebView {
        val web = addWebView(host.container)
        web.webChromeClient = host.webChromeClient
        host.webViewClient?.let { web.webViewClient = it }
        host.configureSettings(web.settings)
        return web
    }

    /**
     * Each override lets the base class run first, then passes the value, possibly a null title,
     * on to the captured host.
     */
    fun createChromeClient(host: WebViewHost): WebChromeClient =
        object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                host.onProgressChanged(newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                host.onTitleReceived(title)
            }
        }

    fun createWebViewClient(host: WebViewHost): WebViewClient =
        object : WebViewClient() {
            // Returns true when the WebView must not load the URL itself. A URL starting with any
            // of three prefixes is left to the base class; any other is handed to an external
            // activity, and loading is cancelled if that launch succeeds.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                var isOverride: Boolean
                Log.d(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url
                )
                if (url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
                    url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
                    url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ) {
                    isOverride = super.shouldOverrideUrlLoading(view, url)
                } else {
                    // 特殊协议处理，目前仅处理系统可以处理的协议
                    isOverride = true
                    // isOverride is already true here, so a successful launch needs no further
                    // step; only an exception resets it.
                    try {
                        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Clearing component and selector leaves the intent to be resolved by its
                        // action, data and browsable category alone.
                        intent.component = null
                        intent.selector = null
                        view.context.startActivity(intent)
                        Log.d(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    } catch (e: Throwable) {
                        Log.d(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        e.printStackTrace()
                        // After a failed launch, such as no activity handling the intent, the base
                        // class decides, as for the three prefixes.
                        isOverride = super.shouldOverrideUrlLoading(view, url)
                    }
                }
                return isOverride
            }
        }


    /**
     * Stop, remove and destroy all WebViews in the host container to free resources.
     * 停止、移除并销毁宿主容器中的所有WebView以释放资源。
     */
    fun destroyWebViews(host: WebViewHost) {
        val container = host.container
        val count = container.childCount
        // Iterate backwards so removing a child does not skip the next one
        for (i in count - 1 downTo 0) {
            // With three children, i runs 2, 1, 0; removing index 2 leaves indexes 0 and 1 where
            // they were.
            val child = container.getChildAt(i)
            // Only WebView children are torn down; any other child stays in the container.
            if (child is WebView) {
                child.apply {
                    stopLoading()
                    clearHistory()
                    // Removal from the container happens before removeAllViews and destroy, so the
                    // view is already detached when destroyed.
                    container.removeView(child)
                    removeAllViews()
                    destroy()
                }
            }
        }
    }
}
