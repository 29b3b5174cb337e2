/*
 * Drives SMS login and phone binding with MeViewModel. tvCode asks for a code for the typed phone;
 * tvLogin checks phone, code and the agreement tick, then calls userPhoneLogin. The isBind extra
 * changes only the title, subtitle, button text and success toast; the request is the same. On a
 * true login result the trimmed phone is stored and the screen closes.
 */
package com.belrarex.xfzmsz.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.gcwl.common.utlis.UserMKHelper
import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.Constants
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.databinding.ActivityPhoneLoginBinding
import com.belrarex.xfzmsz.model.MeViewModel

/**
 * 手机号登录: SMS code login. With "isBind" it binds the phone instead: the same verified login
 * puts the phone on this device's account.
 */
class PhoneLoginActivity : BaseMvvmActivity<ActivityPhoneLoginBinding, MeViewModel>() {

    private var isBind = false
    /**
     * Starts unticked on every open; login is refused until gouxuan has been tapped an odd number
     * of times.
     */
    private var isAgree = false

    override fun getViewModelClass(): Class<MeViewModel> = MeViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        isBind = intent.getBooleanExtra("isBind", false)
        if (isBind) {
            mBinding.tvTitle.setText(R.string.acc_phone_bind_title)
            mBinding.tvSub.visibility = View.GONE
            mBinding.tvLogin.setText(R.string.acc_phone_bind_button)
        }
        // Draws the unticked icon before any tap, matching isAgree's initial false.
        showAgree()
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.gouxuan.setOnClickListener {
            isAgree = !isAgree
            showAgree()
        }
        mBinding.xieyi.setOnClickListener { openWeb("用户协议", Constants.agreementUrl) }
        mBinding.zhengce.setOnClickListener { openWeb("隐私协议", Constants.privacyUrl) }
        mBinding.tvCode.setOnClickListener { onCodeClick() }
        mBinding.tvLogin.setOnClickListener { onLoginClick() }
    }

    private fun showAgree() {
        mBinding.gouxuan.setImageResource(
            if (isAgree) R.mipmap.ic_vip_privacy_check else R.mipmap.ic_vip_privacy_uncheck
        )
    }

    private fun openWeb(title: String, url: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    private fun onCodeClick() {
        val phone = mBinding.etPhone.text.toString().trim()
        // Only emptiness is checked; there is no length or format check here.
        if (TextUtils.isEmpty(phone)) {
            Toaster.show("请输入手机号")
            return
        }
        viewModel.getSmsCode(phone)
    }

    private fun onLoginClick() {
        val phone = mBinding.etPhone.text.toString().trim()
        val code = mBinding.etPwd.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            Toaster.show("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(code)) {
            Toaster.show("请输入验证码")
            return
        }
        // Checked last, so a missing phone or code is reported first; asking for a code never
        // needs the tick, only login does.
        if (!isAgree) {
            Toaster.show("请先阅读并同意用户协议和隐私政策")
            return
        }
        viewModel.userPhoneLogin(phone, code)
    }

    override fun observeViewModel() {
        viewModel.smsSent.observe(this) { sent ->
            if (sent == true) {
                Toaster.show("验证码已发送")
            }
        }
        viewModel.phoneLoginResult.observe(this) { result ->
            if (result == true) {
                // The phone is kept for the profile and Me screens, which show it masked.
                UserMKHelper.instance.putValue("APP_USER_PHONE", mBinding.etPhone.text.toString().trim())
                Toaster.show(if (isBind) "绑定成功" else "登录成功")
                finish()
            }
        }
    }
}
