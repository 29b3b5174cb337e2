/*
 * Renders an HTML string, passed as the "url" extra, in a Tencent X5 WebView with
 * openapi.alipay.com as the base URL. Resource requests go through
 * HuaqianjiDomainMigration.interceptResource. Navigations are first rewritten by
 * HuaqianjiDomainMigration, then offered to PaymentSchemeLauncher, and about:blank closes the
 * activity. Page script can call callPhone through the "Android" interface to open the dialer.
 * Back walks the web history first, and onDestroy tears the WebView down.
 */
package com.belrarex.xfzmsz.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.base.BaseViewModel
import com.belrarex.xfzmsz.databinding.ActivityWebViewBinding
import com.belrarex.xfzmsz.utlis.HuaqianjiDomainMigration
import com.belrarex.xfzmsz.utlis.PaymentSchemeLauncher
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 *  支付宝弹出的新的web
 */
class AlipayWebViewActivity : BaseMvvmActivity<ActivityWebViewBinding, BaseViewModel>()  {
    /**
     * Holds page markup, not an address: initView passes it to loadDataWithBaseURL as data.
     */
    private var url: String? = ""
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 延迟创建的支付 scheme 启动器。
     */
    private val paymentLauncher: PaymentSchemeLauncher by lazy {
        // Built on the first navigation that reaches launchScheme and bound to this activity.
        PaymentSchemeLauncher(this)
    }

    override fun observeViewModel() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        url = intent.getStringExtra("url")
        mBinding.webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            // 不使用缓存
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true // 启用 DOM 存储
            useWideViewPort = true  // 启用广泛视口
            loadsImagesAutomatically = true // 自动加载图片
            loadWithOverviewMode = true // 加载页面时缩放到屏幕宽度
        }

        // 注册 JS 接口，供页面调用 callPhone
        mBinding.webView.addJavascriptInterface(this@AlipayWebViewActivity, "Android")
        // Blocks http subresources inside the page, which gets an https origin from the base URL
        // below.
        mBinding.webView.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW

        setupWebViewClient()

        url?.let {
            val baseUrl = "https://openapi.alipay.com"
            // The base URL gives the HTML an https openapi.alipay.com origin, so relative links
            // and same-origin checks resolve against that host. The null history URL leaves no
            // separate history entry URL.
            mBinding.webView.loadDataWithBaseURL(baseUrl, it , "text/html", "UTF-8", null)
        }
    }

    /**
     * JavaScript interface calls do not arrive on the main thread, so the dial intent is started
     * from runOnUiThread.
     */
    @JavascriptInterface
    fun callPhone(phone: String?) {
        runOnUiThread {
            dialPhone(phone, this@AlipayWebViewActivity)
        }
    }

    override fun onBackPressed() {
        // 检查 WebView 是否可以返回
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack() // 返回到上一个页面
        } else {
            super.onBackPressed() // 退出当前 Activity
        }
    }

    private fun setupWebViewClient() {
        // 设置 WebViewClient 拦截跳转
        mBinding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            // This overload passes the method and headers on to the migration helper. A null
            // result means the WebView fetches the resource itself.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest
            ): WebResourceResponse? {
                val requestedUrl = request.url.toString()
                val method = request.method
                val headers = request.requestHeaders
                return HuaqianjiDomainMigration.interceptResource(requestedUrl, method, headers)
            }

            // 当需要从一个页面跳转到另一个页面时调用
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                // Delegates to the String overload so both callback forms share one decision path.
                return shouldOverrideUrlLoading(view, url)
            }

            override fun shouldInterceptRequest(view: WebView?, url: String): WebResourceResponse? {
                return HuaqianjiDomainMigration.interceptResource(url)
            }

            // The checks run in order: domain rewrite, then payment schemes, then about:blank.
            // Returning false lets the WebView load the URL itself. For example, a URL that
            // rewriteUrl leaves unchanged and paymentLauncher does not launch, and that equals
            // about:blank, finishes the activity.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // 优先检查并迁移旧域名，如果需要迁移则加载新URL并拦截原始跳转
                val migratedUrl = HuaqianjiDomainMigration.rewriteUrl(url)
                // A different string from rewriteUrl means an old domain was found. Loading the
                // new URL and returning true cancels the original navigation.
                if (migratedUrl != url) {
                    view?.loadUrl(migratedUrl)
                    return true
                }
                // 由支付 scheme 启动器处理的跳转直接拦截
                if (paymentLauncher.launchScheme(url)) {
                    return true
                }
                // 添加 about:blank 跳转的拦截，直接结束 Activity
                if (url == "about:blank") {
                    finish()
                    return true
                }
                return false
            }
        }
    }

    /**
     * Clears history and cache, blanks the page and detaches child views. destroy is called last
     * because the WebView cannot be used after it.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.webView.clearHistory()
        mBinding.webView.clearCache(true)
        mBinding.webView.loadUrl("about:blank")
        mBinding.webView.removeAllViews()
        mBinding.webView.destroy()
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
         * A null number becomes "tel:null" through the string template.
         */
        fun dialPhone(phoneNumber: String?, activity: Activity) {
            val newPhoneNumber = "tel:$phoneNumber"
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(newPhoneNumber))
            activity.startActivity(intent)
        }
    }

    override fun getViewModelClass(): Class<*> {
        return BaseViewModel::class.java
    }
}
