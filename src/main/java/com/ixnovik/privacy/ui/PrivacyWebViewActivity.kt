/*
 * Shows a web page with a toolbar, taking its title and URL from the launching extras. The WebView
 * is created lazily through WebViewManager and first used in onCreate to load the URL. Through
 * WebViewHost the activity supplies the toolbar and its root layout, and in onDestroy it asks
 * WebViewManager to destroy its WebViews.
 */
package com.ixnovik.privacy.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.text.ByteDecoder as StringDecoder
import app.ui.createToolbar
import app.webview.bridge.WebViewHost
import app.webview.bridge.WebViewFactory as WebViewManager
import com.solroto.base.binding.BindingActivity
import com.ixnovik.privacy.databinding.PrivacyActivityPrivacyWebViewBinding
import extras.bundleExtra

class PrivacyWebViewActivity :
    BindingActivity<PrivacyActivityPrivacyWebViewBinding>(),WebViewHost {
    private val title by bundleExtra<String>(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val url by bundleExtra<String>(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val webView by lazy { WebViewManager.createWebView(this) }

    override val hostView: View get() {
        return createToolbar(this, title?:"")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.loadUrl(this.url?:"")
    }

    override fun onDestroy() {
        super.onDestroy()
        WebViewManager.destroyWebViews(this)
    }

    override val container: ViewGroup get() {
        return binding.root
    }

    override fun onTitleReceived(title: String?) {

    }

    override fun onProgressChanged(progress: Int) {

    }

    override fun onBackPressed() {
        // Back steps through the page history first and leaves the activity only when there is
        // none.
        if(webView.canGoBack()){
            webView.goBack()
        }else{
            super.onBackPressed()
        }
    }
}
