/*
 * Drives WebViewActivity through Robolectric by opening it on an H5 URL, then calling its
 * WebViewClient callbacks or its JavaScript bridge methods directly and reading back the intents
 * it started. The tests cover how the page is served with the injected host-rewriting script and
 * how HuaqianjiDomainMigration maps legacy hosts. They also cover which URL schemes leave the
 * WebView, the 800 ms guard on repeated payment links, the signature check and the one-time
 * cold-start envelope. TestSupport.server is touched before each activity starts, so the backend
 * exists before the activity's first request.
 */
package com.belrarex.xfzmsz.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Process
import android.widget.TextView
import com.belrarex.xfzmsz.Constants
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport
import com.belrarex.xfzmsz.utlis.HuaqianjiDomainMigration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    /**
     * Builds the activity from an intent that carries the url extra plus whatever extras configure
     * adds, and takes it through setup so the lifecycle has reached resumed before the test looks
     * at it.
     */
    private fun open(url: String, configure: Intent.() -> Unit = {}): WebViewActivity {
        TestSupport.server
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("url", url).apply(configure)
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    /**
     * Pops the oldest started intent that has not yet been read, so each call consumes one, and a
     * later call returns the next one or null.
     */
    private fun WebViewActivity.nextStarted(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun h5AppLoadsFromTheStandInAndLegacyHostsGoThroughTheMigration() {
        val page = Constants.h5Url + "app-shortdrama"
        val web = open(page)
        assertEquals(page, web.mBinding.webView.url)

        // The H5 entry page is fetched by the app itself, with the host-rewriting script injected.
        val response = web.mBinding.webView.webViewClient.shouldInterceptRequest(web.mBinding.webView, page)!!
        val html = response.data.readBytes().toString(Charsets.UTF_8)
        // Both the page text and the script's installed marker must be present, so this fails if
        // either the content or the injection is missing.
        assertTrue(html.contains("订单退款") && html.contains("__hqjDomainsInstalled"))

        // A legacy host is rewritten to the setting's, both as a URL and when proxied.
        val legacy = "http://h5.legacy-site.example/landing-pzdw0c-app-6?a=1"
        // Only the host changes: the path and query are kept, so the legacy landing URL maps to
        // Constants.h5Url plus the same path and ?a=1.
        assertEquals(Constants.h5Url + "landing-pzdw0c-app-6?a=1", HuaqianjiDomainMigration.rewriteUrl(legacy))
        val proxied = HuaqianjiDomainMigration.interceptResource(legacy)!!
        assertTrue(proxied.data.readBytes().toString(Charsets.UTF_8).contains("限时领取VIP"))
        // Only GET requests to a legacy host are proxied; a POST and a host outside the legacy
        // list both yield null.
        assertNull(HuaqianjiDomainMigration.interceptResource(legacy, method = "POST"))
        assertNull(HuaqianjiDomainMigration.interceptResource("http://other.example/logo.png"))

        // Navigating to a legacy host is taken over (true), and the WebView is sent to the
        // rewritten URL instead.
        assertTrue(web.mBinding.webView.webViewClient.shouldOverrideUrlLoading(web.mBinding.webView, legacy))
        assertEquals(Constants.h5Url + "landing-pzdw0c-app-6?a=1", web.mBinding.webView.url)
    }

    @Test
    fun urlsArePassedToPaymentAppsRefundDialerOrClose() {
        val web = open(Constants.h5Url + "app-shortdrama")
        val client = web.mBinding.webView.webViewClient
        val view = web.mBinding.webView

        // A payment scheme becomes an ACTION_VIEW intent aimed at the Alipay package rather than a
        // page load.
        assertTrue(client.shouldOverrideUrlLoading(view, "alipays://platformapi/startapp?appId=1"))
        val pay = web.nextStarted()
        assertEquals(Intent.ACTION_VIEW, pay.action)
        assertEquals("com.eg.android.AlipayGphone", pay.`package`)

        // The refund route is recognised by its hash fragment on the H5 host and opens the native
        // refund screen.
        assertTrue(client.shouldOverrideUrlLoading(view, Constants.h5Url + "#/benefit2-customer-refund"))
        assertEquals(CustomerRefundActivity::class.java.name, web.nextStarted().component!!.className)

        // Whatever number the page asks for, the dialer is opened with the app's own number, not
        // the one in the link.
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:400-111-0003"))
        val dial = web.nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4000000000", dial.data.toString())

        // A plain H5 page returns false, so the WebView loads it itself and the activity stays
        // open.
        assertFalse(client.shouldOverrideUrlLoading(view, Constants.h5Url + "app-shortdrama"))
        assertFalse(web.isFinishing)
        // about:blank is the page's signal to close, so the activity finishes.
        client.shouldOverrideUrlLoading(view, "about:blank")
        assertTrue(web.isFinishing)
    }

    @Test
    fun javascriptBridgeOpensRefundMorePaymentAndDialer() {
        val web = open(Constants.h5Url + "app-shortdrama")

        // The bridge methods are called directly on the activity, as the page's JavaScript would
        // call them.
        web.openCustomerRefundFromH5()
        assertEquals(CustomerRefundActivity::class.java.name, web.nextStarted().component!!.className)

        web.openMoreFromH5()
        val more = web.nextStarted()
        assertEquals(MoreActivity::class.java.name, more.component!!.className)
        // The started intent is replayed into a real MoreActivity to check its version label and
        // that its back button finishes it.
        val moreActivity = Robolectric.buildActivity(MoreActivity::class.java, more).setup().get()
        assertEquals("版本 1.0.0", moreActivity.findViewById<TextView>(R.id.tvMoreVersion).text.toString())
        moreActivity.findViewById<android.view.View>(R.id.btnMoreBack).performClick()
        assertTrue(moreActivity.isFinishing)

        // An empty form is rejected with a toast and nothing is started; idling the looper runs
        // the queued main-thread work before the toast is read.
        web.alipayForm("")
        ShadowLooper.idleMainLooper()
        assertEquals("支付信息无效", ShadowToast.getTextOfLatestToast())

        // With no Alipay package installed, even a valid form only shows a toast and sends the
        // user to the download page.
        web.alipayForm("<form action='https://openapi.alipay.com/gateway.do'></form>")
        ShadowLooper.idleMainLooper()
        assertEquals("未安装支付宝，请先安装", ShadowToast.getTextOfLatestToast())
        assertEquals("https://d.alipay.com/?nojump=true", web.nextStarted().data.toString())

        // Registering the Alipay package makes the install check pass, so the next form goes to
        // AlipayWebViewActivity with the raw form HTML in its url extra.
        shadowOf(web.packageManager).installPackage(
            android.content.pm.PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        web.alipayForm("<form></form>")
        val form = web.nextStarted()
        assertEquals(AlipayWebViewActivity::class.java.name, form.component!!.className)
        assertEquals("<form></form>", form.getStringExtra("url"))

        web.callPhone("tel:4000000001")
        assertEquals("tel:4000000000", web.nextStarted().data.toString())

        // A page of another site gets no native calls.
        web.mBinding.webView.loadUrl("https://other.example/")
        web.callPhone("tel:4000000001")
        web.alipayForm("<form></form>")
        assertNull(shadowOf(web).nextStartedActivity)
    }

    @Test
    fun aRepeatedPaymentLinkOpensThePayAppOnceWithin800msAndTheAlipayFormPageHandsOffToo() {
        val web = open(Constants.h5Url + "app-shortdrama")
        val client = web.mBinding.webView.webViewClient
        val pay = "alipays://platformapi/startapp?appId=1"
        assertTrue(client.shouldOverrideUrlLoading(web.mBinding.webView, pay))
        assertEquals("com.eg.android.AlipayGphone", web.nextStarted().`package`)
        // This moves the main looper clock 799 ms ahead, and the repeated link is still consumed
        // (true) but starts nothing.
        ShadowLooper.idleMainLooper(799, TimeUnit.MILLISECONDS)
        assertTrue(client.shouldOverrideUrlLoading(web.mBinding.webView, pay))
        assertNull(shadowOf(web).nextStartedActivity)
        // A different payment link inside the window is not held back, and it does not restart the
        // Alipay link's window: 1 ms later, 800 ms after the first start, that link opens the app
        // again.
        assertTrue(client.shouldOverrideUrlLoading(web.mBinding.webView, "weixin://wap/pay?prepayid=1"))
        assertEquals("com.tencent.mm", web.nextStarted().`package`)
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertTrue(client.shouldOverrideUrlLoading(web.mBinding.webView, pay))
        assertEquals("com.eg.android.AlipayGphone", web.nextStarted().`package`)

        val form = "<form action='https://openapi.alipay.com/gateway.do'></form>"
        // AlipayWebViewActivity, opened on form HTML, hands payment links to the app and closes on
        // about:blank, just as WebViewActivity does.
        val alipay = Robolectric.buildActivity(AlipayWebViewActivity::class.java,
            Intent(web, AlipayWebViewActivity::class.java).putExtra("url", form)).setup().get()
        val page = alipay.mBinding.webView
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(page, pay))
        assertEquals("com.eg.android.AlipayGphone", shadowOf(alipay).nextStartedActivity.`package`)
        page.webViewClient.shouldOverrideUrlLoading(page, "about:blank")
        assertTrue(alipay.isFinishing)
    }

    /**
     * Replaces the signing info that the package manager reports for the app with a single
     * signature made from the given bytes, so it must run before open.
     */
    private fun signApp(certificate: ByteArray) {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        info.signingInfo = Shadow.newInstanceOf(SigningInfo::class.java).also {
            shadowOf(it).setSignatures(arrayOf(Signature(certificate)))
        }
    }

    @Test
    fun signatureCheckPassesTheAppsOwnCertificateAndEndsATamperedApp() {
        signApp(TestSupport.APP_CERTIFICATE)
        // The checkSha1 extra makes the activity verify its signature, and the result arrives
        // asynchronously in viewModel.signVarifyResultView, hence the waitFor.
        val signed = open(Constants.h5Url + "app-shortdrama") { putExtra("checkSha1", true) }
        TestSupport.waitFor { signed.viewModel.signVarifyResultView.value != null }
        assertEquals(1, signed.viewModel.signVarifyResultView.value!!.verification_passed)

        // Any other certificate fails the check: a toast warns, and the process is killed only
        // after the 3 s delay that the two ShadowProcess checks bracket.
        signApp("another certificate".toByteArray())
        val tampered = open(Constants.h5Url + "app-shortdrama") { putExtra("checkSha1", true) }
        TestSupport.waitFor { tampered.viewModel.signVarifyResultView.value != null }
        ShadowLooper.idleMainLooper()
        assertEquals("App签名证书被篡改，3秒后自动退出App", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun coldStartEnvelopeShowsOnceOnTheH5HomeAndItsClaimOpensTheLanding() {
        val page = Constants.h5Url + "app-shortdrama"
        // The extra asks for the cold-start envelope, which waits for the H5 home page to finish,
        // so a finished agreement page shows no dialog.
        val web = open(page) { putExtra("show_cold_start_vip_envelope", true) }
        val client = web.mBinding.webView.webViewClient

        client.onPageFinished(web.mBinding.webView, Constants.h5Url + "agreement")
        assertNull(ShadowDialog.getLatestDialog())
        client.onPageFinished(web.mBinding.webView, page)
        val envelope = ShadowDialog.getLatestDialog()
        assertTrue(envelope.isShowing)

        // The claim control is reached by position (first child of the card that is the content
        // view's first child), so any change to the dialog layout breaks this lookup.
        val card = (envelope.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
            as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
        card.getChildAt(0).performClick()
        assertFalse(envelope.isShowing)
        val landing = web.nextStarted()
        // Claiming closes the envelope and opens the landing page in a new WebViewActivity with
        // show_conversion_back set.
        assertEquals(Constants.h5Url + "landing-pzdw0c-app-6", landing.getStringExtra("url"))
        assertTrue(landing.getBooleanExtra("show_conversion_back", false))

        // reset clears the latest-dialog record, so the null that follows proves a second
        // home-page finish shows no second envelope.
        ShadowDialog.reset()
        client.onPageFinished(web.mBinding.webView, page)
        assertNull(ShadowDialog.getLatestDialog())

        // With show_conversion_back the landing page shows the back arrow, and tapping it finishes
        // the activity.
        val landingActivity = Robolectric.buildActivity(WebViewActivity::class.java, landing).setup().get()
        assertEquals(android.view.View.VISIBLE, landingActivity.mBinding.ivBack.visibility)
        landingActivity.mBinding.ivBack.performClick()
        assertTrue(landingActivity.isFinishing)
    }
}
