/*
 * Shows a privacy consent screen on first launch, otherwise goes straight to a web page. A stored
 * "isFirstStart" flag, true by default, selects the path. On the consent path, agreeing clears the
 * flag, starts third-party SDK setup, shows a loading dialog and opens WebViewActivity after 2400
 * ms; disagreeing ends the process. Later launches hide the consent views and open the same page
 * after the same delay. The shared handler holds the pending launch and is cleared in onDestroy.
 */
package com.belrarex.xfzmsz.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View
import com.gcwl.common.utlis.AppMkHelper
import com.hjq.umeng.UmengClient
import com.belrarex.xfzmsz.BaseApplication
import com.belrarex.xfzmsz.Constants
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.databinding.ActivitySplashBinding
import com.belrarex.xfzmsz.model.SplashViewModel
import com.belrarex.xfzmsz.utlis.DeviceUtils
import com.belrarex.xfzmsz.utlis.GetChannelUtils
import com.belrarex.xfzmsz.utlis.SpanUtil

class SplashActivity : BaseMvvmActivity<ActivitySplashBinding, SplashViewModel>() {

    private var versionName: String = ""
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        // Lives in the companion, so it stays set across activity instances for as long as the
        // process runs.
        private var vipEnvelopeShown = false
    }
    
    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        val isFirstStart = AppMkHelper.instance.getBooleanWithDefault("isFirstStart", true)
        versionName = DeviceUtils.getVersionName(this)

        if (isFirstStart) {
            setupPrivacyDialog()
        } else {
            mBinding.privacyScrollView.visibility = View.GONE
            mBinding.confirmLayout.visibility = View.GONE
            mBinding.cancelText.visibility = View.GONE
            // Same 2400 ms wait as the consent path, but with no loading dialog.
            handler.postDelayed({
                openWebNow()
            }, 2400)
        }
    }

    override fun observeViewModel() {
    }

    private fun setupPrivacyDialog() {
        val agreement = "个人信息保护指引:请充分阅读并理解《用户协议》 和《隐私政策》，点击同意按钮代表您已知悉并同意前述协议及以下约定:\n1.我们会遵循隐私政策收集、使用信息，但不会仅因同意本隐私政策而采取强制捆绑的方式收集信息;\n2.摄像头、麦克风、相册及存储空间等敏感权限均不会默认或强制开启。"

        // Start and end offsets of the two 《...》 link ranges
        val startIndexes = intArrayOf(agreement.indexOf("《"), agreement.lastIndexOf("《"))
        // Adding 1 makes each end exclusive, so the span includes the closing bracket; first/last
        // lookups assume the text holds exactly two bracketed titles.
        val endIndexes = intArrayOf(agreement.indexOf("》") + 1, agreement.lastIndexOf("》") + 1)

        val clickColor = resources.getColor(R.color.color_72B7FD)
        // The span type passed back goes to onAgreementLinkClick, which treats 0 as the user
        // agreement and any other value as the privacy policy.
        val spannableString = SpanUtil.clickSpan(agreement, clickColor, false, startIndexes, endIndexes) { view, type ->
            onAgreementLinkClick(view, type)
        }

        // Transparent highlight hides the colored box a TextView draws over a tapped link.
        mBinding.privacyText.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod the clickable spans get no touch events.
        mBinding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        mBinding.privacyText.text = spannableString

        mBinding.cancelText.setOnClickListener { onDisagreeClick(it) }
        mBinding.confirmLayout.setOnClickListener { onAgreeClick(it) }
    }

    private fun onAgreementLinkClick(view: View, type: Int) {
        if (type == 0) {
            val intent = Intent(this, WebViewActivity::class.java).apply {
                putExtra("title", "用户协议")
                putExtra("url", "https://docs.qq.com/doc/DWG1XeW9iSUNmaHRH")
            }
            startActivity(intent)
        } else {
            val intent = Intent(this, WebViewActivity::class.java).apply {
                putExtra("title", "隐私政策")
                putExtra("url", "https://docs.qq.com/doc/DWHJoS1JPVWFzUW9V")
            }
            startActivity(intent)
        }
    }

    private fun onAgreeClick(view: View) {
        AppMkHelper.instance.putValue("isFirstStart", false)
        // SDK setup is triggered here, right after consent has been saved.
        BaseApplication.getInstance().initThirdSdk()
        showDialog("正在努力加载数据中...")
        handler.postDelayed({
            openWebAfterDelay()
        }, 2400)
    }

    private fun onDisagreeClick(view: View) {
        // Ends the whole process rather than just finishing this activity.
        System.exit(0)
    }

    private fun openWebNow() {
        val channel = GetChannelUtils.getChannel()
        val intent = Intent(this, WebViewActivity::class.java).apply {
            putExtra("title", "自动续费协议")
            putColdStartExtra()
            putExtra("checkSha1", true)
            // Query carries version, channel, platform, the current time in milliseconds as "data"
            // and the UDID from UmengClient, so every launch builds a different URL.
            putExtra("url", "${Constants.h5Url}app-shortdrama?version=$versionName&channel=$channel&from=android&app=sampleapp&data=${System.currentTimeMillis()}&umid=${UmengClient.getUDID()}")
        }
        startActivity(intent)
        finish()
    }

    private fun openWebAfterDelay() {
        // Closes the loading dialog opened in onAgreeClick; this is the only difference from
        // openWebNow.
        dismissDialog()
        val channel = GetChannelUtils.getChannel()
        val intent = Intent(this, WebViewActivity::class.java).apply {
            putExtra("title", "自动续费协议")
            putColdStartExtra()
            putExtra("checkSha1", true)
            putExtra("url", "${Constants.h5Url}app-shortdrama?version=$versionName&channel=$channel&from=android&app=sampleapp&data=${System.currentTimeMillis()}&umid=${UmengClient.getUDID()}")
        }
        startActivity(intent)
        finish()
    }

    /**
     * The extra is true only on the first call in the process, and only when the resource flag is
     * true. Example: resource true gives true on the first call and false on the second. The flag
     * is set even when the result is false.
     */
    private fun Intent.putColdStartExtra() {
        val shouldShow = !vipEnvelopeShown &&
            resources.getBoolean(R.bool.show_cold_start_vip_envelope)
        putExtra("show_cold_start_vip_envelope", shouldShow)
        vipEnvelopeShown = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending delayed launch so no activity is started after this one is destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
