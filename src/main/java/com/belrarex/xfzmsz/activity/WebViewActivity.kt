/*
 * Hosts an H5 page in an embedded WebView. The "url" extra is passed through
 * HuaqianjiDomainMigration first, and every later navigation and resource request goes through the
 * same migration. After each page finishes, the activity may show a one-time VIP envelope dialog,
 * then injects four scripts that reword listed service phones, catch the refund route, reorder the
 * menu with an added "more" entry, and hide UnionPay rows next to Alipay. Those scripts call back
 * through the "Android" JavaScript interface, whose methods act only for the Constants.h5Url host;
 * launch flags reset in onResume make each follow-up screen start once. An optional signature
 * check exits the app three seconds after a failed result.
 */
package com.belrarex.xfzmsz.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.Constants
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.SignVarifyBean
import com.belrarex.xfzmsz.databinding.ActivityWebViewBinding
import com.belrarex.xfzmsz.model.WebViewModel
import com.belrarex.xfzmsz.utlis.HuaqianjiDomainMigration
import com.belrarex.xfzmsz.utlis.OSUtil
import com.belrarex.xfzmsz.utlis.PaymentSchemeLauncher
import com.belrarex.xfzmsz.utlis.VerifySignatureUtils
import com.belrarex.xfzmsz.utlis.killSelfAndOthers
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class WebViewActivity : BaseMvvmActivity<ActivityWebViewBinding, WebViewModel>() {


    /**
     * Starts empty and is replaced in initView. It becomes null when the "url" extra is absent,
     * and then no page is loaded at all.
     */
    var targetUrl: String? = ""
    /**
     * Main-thread handler that carries the delayed exit after a failed signature check. onDestroy
     * drops whatever it still holds.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set when the refund screen is started and cleared in onResume. While it is set, every
     * further refund request is ignored, so a double tap or a repeated route check opens only one
     * screen.
     */
    private var refundLaunched = false
    /**
     * Latch for MoreActivity that works the same way. It is reset on every resume, not only after
     * a launch.
     */
    private var moreLaunched = false
    /**
     * True only on a first creation that asked for the envelope. It is cleared just before the
     * dialog shows, so the envelope appears at most once per activity instance.
     */
    private var showColdStartVipEnvelope = false
    /**
     * Records which path requested the refund screen. True means the H5 route asked for it, and
     * the page then steps back in history when the user returns.
     */
    private var goBackOnResume = false

    /**
     * Built on first use, with this activity as its context.
     */
    private val paymentLauncher: PaymentSchemeLauncher by lazy { PaymentSchemeLauncher(this) }

    override fun getViewModelClass(): Class<WebViewModel> = WebViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {

        // The start URL is migrated before loading, so even the first page uses the rewritten
        // address. A missing extra leaves the value null.
        targetUrl = intent.getStringExtra("url")?.let(HuaqianjiDomainMigration::rewriteUrl)
        // Requiring no saved state means a recreated activity, for example after rotation, never
        // shows the envelope a second time.
        showColdStartVipEnvelope = savedInstanceState == null &&
            intent.getBooleanExtra("show_cold_start_vip_envelope", false)

        // Only pages opened with this flag get a native back button. The envelope's landing page
        // below is opened this way.
        if (intent.getBooleanExtra("show_conversion_back", false)) {
            mBinding.ivBack.visibility = View.VISIBLE
            mBinding.ivBack.setOnClickListener { finish() }
        }

        // 校验Android签名证书
        if (intent.getBooleanExtra("checkSha1", false)) {
            // If no hashes can be read, the check is skipped entirely. Otherwise the verdict
            // arrives later through observeViewModel.
            VerifySignatureUtils.getSignatureHashes(this)?.let {
                //获取应用安装包SHA1、签名信息，
                viewModel.checkSignature(it)
            }
        }

        val webSettings = mBinding.webView.settings
        webSettings.javaScriptEnabled = true
        // Every load bypasses the cache and goes to the network.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadsImagesAutomatically = true
        webSettings.loadWithOverviewMode = true
        // Exposes this activity to page scripts as window.Android. Each @JavascriptInterface
        // method below checks fromH5Page before it does anything.
        mBinding.webView.addJavascriptInterface(this, "Android")
        // An HTTPS page may not pull HTTP subresources.
        mBinding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // The client is installed before loadUrl so that the very first navigation already passes
        // through the rewrite and interception.
        installWebViewClient()

        targetUrl?.let {
            mBinding.webView.loadUrl(it)
        }
    }


    private fun installWebViewClient() {
        val client = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                // Sends the request-based callback to the string overload, so both callback forms
                // share one decision path.
                return shouldOverrideUrlLoading(view, request.url.toString())
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
                // A returned response replaces the network fetch for this resource; null lets the
                // WebView fetch it normally. Method and headers are passed along so the migration
                // can repeat the request faithfully.
                return HuaqianjiDomainMigration.interceptResource(
                    value = request.url.toString(),
                    method = request.method,
                    headers = request.requestHeaders,
                )
            }

            // Older callback form that carries only the URL, handled by the same migration.
            override fun shouldInterceptRequest(view: WebView?, url: String): WebResourceResponse? {
                return HuaqianjiDomainMigration.interceptResource(url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                // Only the host is compared, so any path or query on the H5 host qualifies.
                val targetUri = Uri.parse(url)
                if (showColdStartVipEnvelope && targetUri.host == Uri.parse(Constants.h5Url).host) {
                    // Trailing slashes are dropped, so "/app-shortdrama/" and "/app-shortdrama"
                    // both match.
                    val isShortDramaRoute = targetUri.path?.trimEnd('/') == "/app-shortdrama"
                    if (isShortDramaRoute && !isFinishing) {
                        // The flag is cleared before the dialog opens, so later finishes of the
                        // same route do nothing.
                        showColdStartVipEnvelope = false
                        // The dialog's callback opens a fresh WebViewActivity on the landing page
                        // with a back button. The new instance gets no envelope flag, so it shows
                        // no envelope of its own.
                        OfficialVipEnvelopeDialog.showEnvelope(this@WebViewActivity) {
                            startActivity(
                                Intent(this@WebViewActivity, WebViewActivity::class.java).apply {
                                    putExtra("url", "${Constants.h5Url}landing-pzdw0c-app-6")
                                    putExtra("show_conversion_back", true)
                                },
                            )
                        }
                    }
                }

                // Scripts are injected on every page finish. Each one is guarded by its own window
                // flag, so re-injecting into the same document is a no-op, while each new document
                // receives all of them.
                injectCustomerServicePhoneScript(view)
                injectRefundRouteScript(view)
                injectRefundMenuScript(view)
                injectAlipayOnlyScript(view)
            }
            // Decides in order: domain rewrite, payment scheme, refund route, dialer, and blank
            // page. Any URL left unhandled loads normally.
            override fun shouldOverrideUrlLoading(view: WebView?, urlString: String): Boolean {
                val rewrittenUrl = HuaqianjiDomainMigration.rewriteUrl(urlString)
                // When the migration changes the URL, the rewritten URL is loaded instead and the
                // original navigation is consumed. An unchanged URL falls through to the next
                // check.
                if (rewrittenUrl != urlString) {
                    view?.loadUrl(rewrittenUrl)
                    return true
                }
                // 1. 支付 scheme 交给 PaymentSchemeLauncher 处理
                if (paymentLauncher.launchScheme(urlString)) {
                    // True means the payment launcher took the URL, so the WebView must not try to
                    // load it.
                    return true
                }

                // 2. 使用 Uri 解析，无论是什么 scheme (http, https, tel, weixin 等) 都能安全提取
                val uri = Uri.parse(urlString)
                val urlStr = uri.toString()
                // Matches anywhere in the URL, query included, ignoring case. goBack is false
                // because the navigation is consumed, so there is no history entry to undo later.
                if (urlStr.contains("benefit2-customer-refund", ignoreCase = true)) {
                    openCustomerRefundOnUi(goBack = false)
                    return true
                }

                // 3. 处理标准拨号协议
                if ("tel".equals(uri.scheme, ignoreCase = true)) {
                    // schemeSpecificPart 会自动提取 scheme 后面的内容，这里即为手机号
                    normalizeServicePhone(uri.schemeSpecificPart)?.let { phoneNumber ->
                        // 调用系统拨号盘
                        val dialIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
                        startActivity(dialIntent)
                        // A number that normalizes to null does not return here. It falls through
                        // to the final return, and the WebView is left to handle the tel: URL
                        // itself.
                        return true
                    }
                }
                if (!TextUtils.isEmpty(urlString)) {
                    // A blank page closes the activity, yet the method still returns false.
                    if (urlString.contains("about:blank")) {
                        finish()
                    }
                }
                // False lets the WebView load the URL itself.
                return false
            }
        }
        mBinding.webView.webViewClient = client
    }
    override fun onBackPressed() {
        // Back first walks the page's history and leaves the activity only when no earlier page
        // exists.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // History and cache are cleared and a blank page is loaded before destroy() releases the
        // view.
        mBinding.webView.clearHistory();
        mBinding.webView.clearCache(true);
        mBinding.webView.loadUrl("about:blank");
        mBinding.webView.removeAllViews()
        mBinding.webView.destroy()
        // Drops a pending exit so it never fires after the activity is gone.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume, so "more" can be opened again after returning from it.
        moreLaunched = false
        if (refundLaunched) {
            refundLaunched = false
            // Only a refund opened from the H5 route steps back. The history.length check keeps a
            // single-entry history from navigating away.
            if (goBackOnResume) {
                goBackOnResume = false
                mBinding.webView.evaluateJavascript(
                    "if (window.history.length > 1) window.history.back();",
                    null,
                )
            }
        }
    }

    /**
     * Finds the menu rows by their label text. It moves the refund row directly before the service
     * row when both share a parent, and appends a copy of the last row as "more", tagged
     * data-hqj-more so it is added only once. The copy's click handler runs in the capture phase,
     * stops the page's own handlers, and calls openMoreFromH5. The MutationObserver reruns this on
     * any DOM change. The next-sibling check stops the move from firing again after the row is
     * already in place.
     */
    private fun injectRefundMenuScript(webView: WebView) {
        webView.evaluateJavascript(
            """
            (function() {
                if (window.__hqjRefundMenuBridgeInstalled) return;
                window.__hqjRefundMenuBridgeInstalled = true;
                function moveRefundMenu() {
                    var refund = null;
                    var service = null;
                    document.querySelectorAll('.menu-item').forEach(function(item) {
                        var label = item.querySelector('.menu-text');
                        var text = label ? label.textContent.trim() : '';
                        if (text === '订单退款') refund = item;
                        if (text === '官方客服') service = item;
                    });
                    if (refund && service && refund.parentNode === service.parentNode &&
                        refund.nextElementSibling !== service) {
                        service.parentNode.insertBefore(refund, service);
                    }
                    if (service && !service.parentNode.querySelector('[data-hqj-more]')) {
                        var menuRows = service.parentNode.querySelectorAll('.menu-item');
                        var more = menuRows[menuRows.length - 1].cloneNode(true);
                        more.setAttribute('data-hqj-more', 'true');
                        more.removeAttribute('id');
                        more.removeAttribute('onclick');
                        more.removeAttribute('href');
                        var moreLabel = more.querySelector('.menu-text');
                        if (moreLabel) moreLabel.textContent = '更多';
                        var icon = more.querySelector('.menu-icon');
                        if (icon) {
                            var dots = document.createElement('span');
                            dots.className = icon.className;
                            dots.textContent = '⋯';
                            dots.style.fontSize = '24px';
                            dots.setAttribute('aria-hidden', 'true');
                            icon.parentNode.replaceChild(dots, icon);
                        }
                        more.addEventListener('click', function(event) {
                            event.preventDefault();
                            event.stopImmediatePropagation();
                            if (window.Android && window.Android.openMoreFromH5) {
                                window.Android.openMoreFromH5();
                            }
                        }, true);
                        service.parentNode.appendChild(more);
                    }
                }
                moveRefundMenu();
                if (document.documentElement) {
                    new MutationObserver(moveRefundMenu).observe(document.documentElement, {
                        subtree: true, childList: true, characterData: true
                    });
                }
            })();
            """.trimIndent(),
            null,
        )
    }

    /**
     * In each payment group that has an Alipay row, the UnionPay rows are hidden with an important
     * display:none. If a hidden row is the active one and Alipay is not, Alipay is clicked so the
     * selection moves to it. Groups without Alipay are left untouched. Watching class changes
     * reruns this whenever the selection changes.
     */
    private fun injectAlipayOnlyScript(webView: WebView) {
        webView.evaluateJavascript(
            """
            (function() {
                if (window.__hqjAlipayOnlyBridgeInstalled) return;
                window.__hqjAlipayOnlyBridgeInstalled = true;
                function updatePaymentOptions() {
                    document.querySelectorAll('.payment-options').forEach(function(group) {
                        var alipay = null;
                        var unionpay = [];
                        group.querySelectorAll('.payment-option').forEach(function(row) {
                            var label = row.querySelector('.payment-text');
                            var text = label ? label.textContent.trim() : '';
                            if (text === '支付宝') alipay = row;
                            if (text === '云闪付') unionpay.push(row);
                        });
                        if (!alipay) return;
                        unionpay.forEach(function(row) {
                            row.style.setProperty('display', 'none', 'important');
                            row.setAttribute('aria-hidden', 'true');
                            if (row.classList.contains('active') && !alipay.classList.contains('active')) {
                                alipay.click();
                            }
                        });
                    });
                }
                updatePaymentOptions();
                if (document.documentElement) {
                    new MutationObserver(updatePaymentOptions).observe(document.documentElement, {
                        subtree: true, childList: true, characterData: true,
                        attributes: true, attributeFilter: ['class']
                    });
                }
            })();
            """.trimIndent(),
            null,
        )
    }

    /**
     * Wraps pushState and replaceState and listens for popstate and hashchange, so single-page
     * route changes are checked as well as full loads. __hqjRefundRouteOpened latches while the
     * route stays active, so the native side is called once per entry into the route. The latch
     * resets when the page leaves the route.
     */
    private fun injectRefundRouteScript(webView: WebView) {
        webView.evaluateJavascript(
            """
            (function(){
                if (window.__hqjRefundRouteBridgeInstalled) return;
                window.__hqjRefundRouteBridgeInstalled = true;
                var checkRoute = function() {
                    var isRefundRoute = (window.location.href || '').indexOf('benefit2-customer-refund') >= 0;
                    if (isRefundRoute && !window.__hqjRefundRouteOpened) {
                        window.__hqjRefundRouteOpened = true;
                        if (window.Android && window.Android.openCustomerRefundFromH5) {
                            window.Android.openCustomerRefundFromH5();
                        }
                    } else if (!isRefundRoute) {
                        window.__hqjRefundRouteOpened = false;
                    }
                };
                ['pushState', 'replaceState'].forEach(function(name) {
                    var original = window.history[name];
                    window.history[name] = function() {
                        var result = original.apply(this, arguments);
                        window.setTimeout(checkRoute, 0);
                        return result;
                    };
                });
                window.addEventListener('popstate', checkRoute);
                window.addEventListener('hashchange', checkRoute);
                checkRoute();
            })();
            """.trimIndent(),
            null,
        )
    }

    private fun openCustomerRefundOnUi(goBack: Boolean) {
        // Runs on the UI thread. A finishing activity or a refund screen that is already open
        // makes the call a no-op.
        runOnUiThread {
            if (isFinishing || refundLaunched) return@runOnUiThread
            refundLaunched = true
            goBackOnResume = goBack
            startActivity(Intent(this, CustomerRefundActivity::class.java))
        }
    }

    // The bridge answers only pages of the app's own H5 host; a page of any other site gets nothing.
    private fun fromH5Page(): Boolean = Uri.parse(mBinding.webView.url.orEmpty()).host == Uri.parse(Constants.h5Url).host

    @JavascriptInterface
    fun openCustomerRefundFromH5() {
        // Bridge calls arrive off the main thread, so both the host check and the launch run on
        // the UI thread. goBack is true because the page did navigate to the refund route, and
        // that entry is undone on return.
        runOnUiThread { if (fromH5Page()) openCustomerRefundOnUi(goBack = true) }
    }

    @JavascriptInterface
    fun openMoreFromH5() {
        runOnUiThread {
            // Ignored for other hosts, while finishing, or while a MoreActivity launched from here
            // has not yet led to a resume.
            if (!fromH5Page() || isFinishing || moreLaunched) return@runOnUiThread
            moreLaunched = true
            startActivity(Intent(this, MoreActivity::class.java))
        }
    }

    /**
     * Replaces listed service numbers in text and tel: links with the current number. The patterns
     * allow whitespace, hyphens and the U+2010–U+2015 and U+2212 dash characters between digit
     * groups. A link is rewritten only when the last ten digits of its href match a listed number,
     * so leading digits are ignored. After the first pass over the body, the observer handles
     * edited text, changed href attributes, and newly added subtrees. This list duplicates
     * legacyPhoneNumbers, so the two must change together.
     */
    private fun injectCustomerServicePhoneScript(webView: WebView) {
        webView.evaluateJavascript(
            """
            (function() {
                if (window.__hqjCustomerServicePhoneBridgeInstalled) return;
                window.__hqjCustomerServicePhoneBridgeInstalled = true;

                var phonePatterns = [
                    /400[\s\u2010-\u2015\u2212-]*000[\s\u2010-\u2015\u2212-]*0001/g,
                    /400[\s\u2010-\u2015\u2212-]*111[\s\u2010-\u2015\u2212-]*(0002|0003)/g
                ];
                var legacyPhoneDigits = ['4000000001', '4001110002', '4001110003'];

                function rewriteTextNode(node) {
                    var value = node.nodeValue;
                    phonePatterns.forEach(function(pattern) {
                        value = value.replace(pattern, '4000000000');
                    });
                    if (value !== node.nodeValue) node.nodeValue = value;
                }

                function rewritePhoneLink(link) {
                    var href = link.getAttribute('href') || '';
                    if (href.toLowerCase().indexOf('tel:') !== 0) return;
                    var digits = href.replace(/\D/g, '');
                    if (legacyPhoneDigits.some(function(phone) { return digits.slice(-10) === phone; })) {
                        link.setAttribute('href', 'tel:4000000000');
                    }
                }

                function rewriteTree(root) {
                    if (!root) return;
                    if (root.nodeType === Node.TEXT_NODE) {
                        rewriteTextNode(root);
                        return;
                    }
                    if (root.nodeType !== Node.ELEMENT_NODE && root.nodeType !== Node.DOCUMENT_NODE) return;
                    if (root.nodeType === Node.ELEMENT_NODE && root.matches('a[href^="tel:"]')) {
                        rewritePhoneLink(root);
                    }
                    var walker = document.createTreeWalker(root, NodeFilter.SHOW_TEXT);
                    var node;
                    while ((node = walker.nextNode())) rewriteTextNode(node);
                    if (root.querySelectorAll) {
                        root.querySelectorAll('a[href^="tel:"]').forEach(rewritePhoneLink);
                    }
                }

                rewriteTree(document.body || document.documentElement);
                if (!document.documentElement) return;
                var observer = new MutationObserver(function(mutations) {
                    mutations.forEach(function(mutation) {
                        if (mutation.type === 'characterData') rewriteTextNode(mutation.target);
                        if (mutation.type === 'attributes') rewritePhoneLink(mutation.target);
                        mutation.addedNodes.forEach(rewriteTree);
                    });
                });
                observer.observe(document.documentElement, {
                    subtree: true,
                    childList: true,
                    characterData: true,
                    attributes: true,
                    attributeFilter: ['href']
                });
            })();
            """.trimIndent(),
            null,
        )
    }

    @JavascriptInterface
    fun alipayForm(url: String?) {
        runOnUiThread {
            if (!fromH5Page()) return@runOnUiThread
            if (url.isNullOrEmpty()) {
                Toaster.show("支付信息无效")
                return@runOnUiThread
            }
            try {
                // With Alipay installed, the URL goes to AlipayWebViewActivity. Otherwise the
                // Alipay download page is opened in a viewer. The inner catch covers a device with
                // no app to show that page, and the outer catch turns any other failure into a
                // toast.
                if (OSUtil.isAlipayInstalled(this)) {
                    val intent = Intent(this, AlipayWebViewActivity::class.java)
                    intent.putExtra("url", url)
                    startActivity(intent)
                } else {
                    Toaster.show("未安装支付宝，请先安装")
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://d.alipay.com/?nojump=true")
                        )
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toaster.show("无法打开支付宝下载页面")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toaster.show("支付处理失败")

            }
        }
    }
    @JavascriptInterface
    fun callPhone(phone: String?) {
        runOnUiThread {
            if (!fromH5Page()) return@runOnUiThread
            val servicePhone = normalizeServicePhone(phone) ?: return@runOnUiThread
            val telUri = Uri.fromParts("tel", servicePhone, null)
            val intent = Intent(Intent.ACTION_DIAL, telUri)
            startActivity(intent)
        }
    }

    // 旧客服号码统一替换为当前客服号码
    private fun normalizeServicePhone(phone: String?): String? {
        val servicePhone = phone?.trim()?.removePrefix("tel:")?.removePrefix("TEL:").orEmpty()
        if (servicePhone.isEmpty()) {
            return null
        }
        val digits = servicePhone.filter(Char::isDigit)
        return if (legacyPhoneNumbers.any { digits.endsWith(it) }) "4000000000" else servicePhone
    }

    companion object {
        /**
         * Only normalizeServicePhone uses this set. The injected phone script keeps its own copy
         * of these numbers.
         */
        private val legacyPhoneNumbers = setOf("4000000001", "4001110002", "4001110003")
    }


    override fun observeViewModel() {
        // Only verification_passed == 0 triggers the exit. A null result or any other value does
        // nothing.
        viewModel.signVarifyResultView.observe(this) { result: SignVarifyBean? ->
            if (result != null) {
                if (result.verification_passed == 0) {
                    Toaster.show("App签名证书被篡改，3秒后自动退出App")
                    // The exit runs three seconds (3000 ms) after the toast and is cancelled if
                    // the activity is destroyed first.
                    mainHandler.postDelayed({
                        killSelfAndOthers()
                    }, 3 * 1000L)
                }

            }
        }
    }
}
