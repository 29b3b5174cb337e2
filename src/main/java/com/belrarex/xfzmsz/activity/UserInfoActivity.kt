/*
 * Shows the profile screen from values stored in UserMKHelper. The login flag decides whether the
 * logout and cancel-account entries appear, the avatar URL is loaded with Glide only when logged
 * in, and the phone is shown partly hidden or replaced by placeholder text. Both logout and
 * confirming the cancel-account dialog only set APP_IS_WX_LOGIN to false and hide the two entries.
 * The phone row opens PhoneLoginActivity only when no phone is stored, and onResume re-reads the
 * phone so that a number bound there shows on return.
 */
package com.belrarex.xfzmsz.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gcwl.common.utlis.UserMKHelper
import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.databinding.ActivityUserInfoBinding
import com.belrarex.xfzmsz.dialog.ZhuXiaoDialogFragment
import com.belrarex.xfzmsz.model.MeViewModel

/**
 * 个人信息
 */
class UserInfoActivity  : BaseMvvmActivity<ActivityUserInfoBinding, MeViewModel>(){
    override fun initView(savedInstanceState: Bundle?) {

        val mkHelper =   UserMKHelper.instance
        //返回
        mBinding.backButton.setOnClickListener {
            onProfileBackClick(it)
        }

        //退出登录
        var isLogin =   mkHelper.getBooleanWithDefault("APP_IS_WX_LOGIN",false)
        if (isLogin){
            mBinding.logoutText.visibility=View.VISIBLE
            mBinding.cancelAccountText.visibility=View.VISIBLE
        }else{
            mBinding.logoutText.visibility=View.GONE
            mBinding.cancelAccountText.visibility=View.GONE
        }

        mBinding.logoutText.setOnClickListener {
            onLogoutClick(it)
        }
        mBinding.cancelAccountText.setOnClickListener {
            onCancelAccountClick(it)
        }

        // 绑定我的绑定手机号
        mBinding.bindLayout.setOnClickListener {
            onPhoneRowClick(it)
        }


       var userAvatar =  mkHelper.getStringWithDefault("APP_USER_AVATAR","")
        if (isLogin && !TextUtils.isEmpty(userAvatar)){
            // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result on
            // disk.
            Glide.with(this)
                .load(userAvatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mBinding.avatarImage)
        }
        var phone=mkHelper.getStringWithDefault("APP_USER_PHONE","")
        if (TextUtils.isEmpty(phone)){
            mBinding.bindText.text = "\u672a\u7ed1\u5b9a"
        }else{
            // Keeps the first three and last four characters. For an 11-character value,
            // characters 3 to 6 become the four asterisks.
            mBinding.bindText.text = phone.substring(0,3) + "****" + phone.substring(phone.length - 4)
        }


    }


    // 1. 处理我的绑定手机号点击事件
    fun onPhoneRowClick(view: View?) {

        var bundle = Bundle()
        var phone=UserMKHelper.instance.getStringWithDefault("APP_USER_PHONE","")
        // With a phone already stored, tapping the row does nothing.
        if (TextUtils.isEmpty(phone)){
            bundle.putBoolean("isBind", true)
            navigateTo(PhoneLoginActivity::class.java,bundle)
        }

    }

    // 2. 处理返回按钮点击事件
    fun onProfileBackClick(view: View?) {
        finish()
    }

    // 3. 处理退出登录点击事件
    fun onLogoutClick(view: View) {
        Toaster.show("\u9000\u51fa\u6210\u529f")
        // Only the login flag is cleared. The stored avatar and phone values are left as they are.
        UserMKHelper.instance.putValue("APP_IS_WX_LOGIN",false)
        mBinding.logoutText.visibility = View.GONE
        mBinding.cancelAccountText.visibility = View.GONE
    }

    // 4. 处理注销账号点击事件
    fun onCancelAccountClick(view: View?) {
        showCancelAccountDialog()
    }

    override fun getViewModelClass(): Class<MeViewModel> = MeViewModel::class.java

    override fun observeViewModel() {
    }


    // 5. 显示注销账号对话框
    private fun showCancelAccountDialog() {
        val dialog = ZhuXiaoDialogFragment()
        dialog.setCallback(object : ZhuXiaoDialogFragment.Callback {
            override fun onConfirm() {
                // Same effect as logout, but without the toast.
                UserMKHelper.instance.putValue("APP_IS_WX_LOGIN",false)
                mBinding.logoutText.visibility = View.GONE
                mBinding.cancelAccountText.visibility = View.GONE
            }

        })
        dialog.show(supportFragmentManager,"ZhuXiaoDialogFragment")

    }

    override fun onResume() {
        super.onResume()
        var mkHelper = UserMKHelper.instance
        var phone = mkHelper.getStringWithDefault("APP_USER_PHONE", "")
        // onResume also runs on first display, right after initView. It only overwrites the text
        // when a phone exists, so the placeholder otherwise stays.
        if (!TextUtils.isEmpty(phone)) {
            mBinding.bindText.text = phone.substring(0, 3) + "****" + phone.substring(
                phone.length - 4
            )
        }
    }

}
