package com.ixnovik.privacy.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.text.StringDecoder
import app.ui.createToolbar
import app.webview.bridge.WebViewHost
import app.webview.bridge.WebViewManager
import com.solroto.base.binding.BindingActivity
import com.ixnovik.privacy.databinding.PrivacyActivityPrivacyWebViewBinding
import delegates.PropertyDelegates

class PrivacyWebViewActivity :
    BindingActivity<PrivacyActivityPrivacyWebViewBinding>(),WebViewHost {
    private val title by PropertyDelegates.persisted<String?>(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val url by PropertyDelegates.persisted<String?>(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val webView by lazy { WebViewManager.createWebView(this) }

    override fun getHostView(): View {
        return createToolbar(title?:"")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.loadUrl(this.url?:"")
    }

    override fun onDestroy() {
        super.onDestroy()
        WebViewManager.destroyWebViews(this)
    }

    override fun getContainer(): ViewGroup {
        return binding.root
    }

    override fun onTitleReceived(title: String?) {

    }

    override fun onProgressChanged(progress: Int) {

    }

    override fun onBackPressed() {
        if(webView.canGoBack()){
            webView.goBack()
        }else{
            super.onBackPressed()
        }
    }
}
