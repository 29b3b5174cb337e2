/*
 * Shows the account screen (name, ID, avatar, VIP card, unread dot) and sends each row tap to
 * another activity or to a chain of dialog fragments. Data goes one way. Click handlers and
 * lifecycle hooks call MeViewModel request methods. The observers set up in observeViewModel
 * receive the LiveData results and write them into UserMKHelper keys. They then call
 * refreshVipStatus and refreshUserInfo, which read those keys back to paint the views, so a value
 * must be stored before a refresh can show it. A WeChat login arrives as an event_wx_login bus
 * event, goes to the view model, and on success triggers a new visitor fetch.
 */
package com.belrarex.xfzmsz.fragment

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.gcwl.common.utlis.UserMKHelper
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belrarex.xfzmsz.Constants
import com.belrarex.xfzmsz.MainActivity
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.activity.AboutUsActivity
import com.belrarex.xfzmsz.activity.FeedBackActivity
import com.belrarex.xfzmsz.activity.MineWorksActivity
import com.belrarex.xfzmsz.activity.MySucaiActivity
import com.belrarex.xfzmsz.activity.NoticeListActivity
import com.belrarex.xfzmsz.activity.PhoneLoginActivity
import com.belrarex.xfzmsz.activity.UserInfoActivity
import com.belrarex.xfzmsz.activity.VipOpenActivity
import com.belrarex.xfzmsz.activity.WebViewActivity
import com.belrarex.xfzmsz.base.BaseFragment
import com.belrarex.xfzmsz.databinding.FragmentMeBinding
import com.belrarex.xfzmsz.dialog.BabyBuyDialogFragment
import com.belrarex.xfzmsz.dialog.CancelBindInfoDialogFragment
import com.belrarex.xfzmsz.dialog.CommonConfirmDialogFragment
import com.belrarex.xfzmsz.dialog.KefuDialogFragment
import com.belrarex.xfzmsz.dialog.MyBabyDialogFragment
import com.belrarex.xfzmsz.dialog.SexDialogFragment
import com.belrarex.xfzmsz.dialog.WechatLoginDialog
import com.belrarex.xfzmsz.dialog.WechatLoginDialogCallback
import com.belrarex.xfzmsz.model.MeViewModel
import com.belrarex.xfzmsz.utlis.UserManager
import kotlinx.coroutines.launch

class MeFragment : BaseFragment<FragmentMeBinding, MeViewModel>() {

    /**
     * Holds the dialog last opened by showLoginDialog so the wxLoginResult observer can dismiss
     * it; it stays null until the avatar, name or ID is first tapped while logged out.
     */
    private var loginDialog: WechatLoginDialog? = null


    /**
     * Wires every row once; most rows just open an activity, while the binding, VIP and baby rows
     * branch on stored state or open dialogs.
     */
    override fun clickListener() {
        mBinding.ivSetting.setOnClickListener {
            navigateTo(UserInfoActivity::class.java)
        }
        mBinding.rlWdsc.setOnClickListener {
            navigateTo(MySucaiActivity::class.java)
        }
        mBinding.rlWdzp.setOnClickListener {
            navigateTo(MineWorksActivity::class.java)
        }
        mBinding.llWdbb.setOnClickListener {
            showMyBabyDialog()
        }
        mBinding.rlLxkf.setOnClickListener {
            showServiceDialog()
        }
        mBinding.rlSex.setOnClickListener {
            showSexDialog()
        }
        mBinding.rlQy.setOnClickListener {
            // An empty stored phone (a missing key also reads as "") opens the login activity with
            // isBind set; a stored phone leads to the two-step unbind dialogs instead.
            if(TextUtils.isEmpty(UserMKHelper.instance.getStringWithDefault("APP_USER_PHONE",""))) {
                val bundle = Bundle().apply {
                    putBoolean("isBind", true)
                }
                navigateTo(PhoneLoginActivity::class.java, bundle)
            } else {
                showCancelBindDialog()
            }
        }
        mBinding.rlFeedback.setOnClickListener {
            navigateTo(FeedBackActivity::class.java)
        }

        mBinding.rlUser.setOnClickListener {
            // Both agreement rows open the same web activity and differ only in the title extra
            // and the URL taken from Constants.
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("url", Constants.agreementUrl)
            startActivity(intent)
        }
        mBinding.rlPrivacy.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", "隐私协议")
            intent.putExtra("url", Constants.privacyUrl)
            startActivity(intent)
        }
        mBinding.rlAbout.setOnClickListener {
            navigateTo(AboutUsActivity::class.java)
        }
        mBinding.rlNotice.setOnClickListener {
            navigateTo(NoticeListActivity::class.java)
        }
        mBinding.clVip.setOnClickListener {
            // Members get the status dialog in its non-first variant; everyone else goes to the
            // purchase screen.
            val isVip = UserMKHelper.instance.getBooleanWithDefault("APP_IS_VIP", false)
            if (isVip) {
                showVipTipDialog(false)
            } else {
                navigateTo(VipOpenActivity::class.java)
            }
        }
    }

    /** 展示vip发放中的弹窗 */
    private fun showVipGrantingDialog() {
        (activity as MainActivity).showDialog("正在发放VIP，请稍等...")
        // Starts the sign-status poll; the userSignStatus observer closes the progress dialog
        // shown above once polling ends, on success or after the retries run out.
        viewModel.getUserGignStatus()
    }

    /**
     * Reached only from a selection in the baby dialog; its callback object supplies no overrides.
     */
    private fun showBabyBuyDialog(total: Int) {
        val dialog = BabyBuyDialogFragment()
        dialog.callback = object : BabyBuyDialogFragment.Callback{

        }
        dialog.show(childFragmentManager,"BabyBuyDialogFragment")
    }


    /**
     * First of two confirmations: confirming here opens the generic confirm dialog, and only that
     * second confirm calls cancelMobile.
     */
    private fun showCancelBindDialog() {
        val dialog = CancelBindInfoDialogFragment()
        dialog.callback = object : CancelBindInfoDialogFragment.Callback{
            override fun onConfirm() {
                showCommonConfirmDialog()
            }
        }
        dialog.show(childFragmentManager,"CancelBindInfoDialogFragment")
    }

    private fun showCommonConfirmDialog() {
        val dialog = CommonConfirmDialogFragment()
        dialog.callback = object : CommonConfirmDialogFragment.Callback{
            override fun onConfirm() {
                // The stored phone is cleared later, in the mobileCancelResult observer when a
                // result arrives, not here.
                viewModel.cancelMobile()
            }

            // Closing the second dialog sends nothing and leaves the binding as it is.
            override fun onClose() {

            }
        }
        dialog.show(childFragmentManager,"CommonConfirmDialogFragment")
    }


    /**
     * Chains two dialogs: the total chosen in the baby dialog is handed to showBabyBuyDialog.
     */
    private fun showMyBabyDialog() {
        val dialog = MyBabyDialogFragment()
        dialog.callback = object : MyBabyDialogFragment.Callback{
            override fun onSelect(total: Int) {
                showBabyBuyDialog(total)
            }
        }
        dialog.show(childFragmentManager,"MyBabyDialogFragment")
    }


    private fun showServiceDialog() {
        val dialog = KefuDialogFragment()
        dialog.callback = object : KefuDialogFragment.Callback{

        }
        dialog.show(childFragmentManager,"KefuDialogFragment")
    }


    private fun showSexDialog() {
        val dialog = SexDialogFragment()
        dialog.callback = object : SexDialogFragment.Callback{
            override fun onSelect(sex: Int) {
               // The picked value goes to the view model only; APP_USER_SEX is written when
               // sexResult delivers.
               viewModel.updateUserInfo(sex)
            }

            override fun onCancel() {
                // Cancelling keeps the stored sex; nothing is sent.
            }
        }
        dialog.show(childFragmentManager,"SexDialogFragment")
    }

    /** 展示vip状态的弹窗 */
    fun showVipTipDialog(isFirst: Boolean) {
        // The dialog is shown before its window gets the custom layout, so the layout replaces the
        // content AlertDialog installs when first shown.
        val dialog =
            AlertDialog.Builder(mContext, R.style.DialogNoBackground).create()
        val window = dialog?.window
        dialog?.show()
        window!!.setContentView(R.layout.dialog_vip_tip_dialog)
        // Back presses and outside taps cannot close it; only the two image views wired below
        // dismiss it.
        dialog.setCancelable(false)

        // With isFirst true the layout's own texts stay, as after a completed sign-in; false swaps
        // in the already-a-member wording used from the VIP card.
        if (!isFirst) {
            val tvTitle = window.findViewById<TextView>(R.id.tvTitle)
            val tvContent = window.findViewById<TextView>(R.id.tvContent)
            tvTitle.text = "您已经是尊贵的vip用户"
            tvContent.text = "所有功能会员特权已开启，\n尽情去使用吧!"
        }
        // Close and confirm both only dismiss; neither starts anything further.
        window.findViewById<View>(R.id.ivClose).setOnClickListener {
            dialog.dismiss()
        }
        window.findViewById<View>(R.id.ivConfirm).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Name and ID come from storage, but the avatar URL is passed in; callers without fresh data
     * pass "" and reach the branch that loads no image.
     */
    fun refreshUserInfo(avatar: String) {
        mBinding.tvLogin.text = UserMKHelper.instance.getString("APP_NICK_NAME")
        mBinding.tvDesc.text = "ID ${UserMKHelper.instance.getString("APP_USER_ID")}"
        if (UserMKHelper.instance.getBooleanWithDefault("APP_IS_WX_LOGIN", false)) {
            //已登录
            Glide.with(mContext).load(avatar).into(mBinding.ivAvatar)
            // Empty listeners replace any login listener set during an earlier logged-out refresh,
            // because the same views are reused on every call.
            mBinding.ivAvatar.setOnClickListener { }
            mBinding.tvLogin.setOnClickListener { }
            mBinding.tvDesc.setOnClickListener { }
        } else {
            //未登录
            mBinding.ivAvatar.setOnClickListener { showLoginDialog() }
            // Logged out, each of avatar, name and ID opens the login dialog.
            mBinding.tvLogin.setOnClickListener { showLoginDialog() }
            mBinding.tvDesc.setOnClickListener { showLoginDialog() }
        }
    }

    /**
     * Reads storage only; a member with no stored date shows the expiry label followed by nothing.
     */
    fun refreshVipStatus() {
        val isVip = UserMKHelper.instance.getBooleanWithDefault("APP_IS_VIP", false)
        val vipDate = UserMKHelper.instance.getStringWithDefault("APP_VIP_DATE", "")
        if (isVip) {
            //已经是vip
            mBinding.ivVipTag.visibility = View.VISIBLE
            mBinding.tvOpenBtn.visibility = View.GONE
            mBinding.tvVipContent.text = "有效期至：$vipDate"
        } else {
            //普通用户
            mBinding.ivVipTag.visibility = View.GONE
            mBinding.tvOpenBtn.visibility = View.VISIBLE
            mBinding.tvVipContent.text = "解锁全部专属特权"
        }
    }

    /**
     * Each observer is tied to the fragment's lifecycle and skips null values; all of them feed
     * storage or views.
     */
    override fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.msgStatus.observe(this@MeFragment,  { data ->
                data?.let {
                    // The dot follows the is_remind flag of the latest message-status result.
                    if (it.is_remind) {
                        mBinding.viewDot.visibility = View.VISIBLE
                    } else {
                        mBinding.viewDot.visibility = View.GONE
                    }
                }
            })
        }
        lifecycleScope.launch {
            viewModel.userSignStatus.observe(this@MeFragment,  { data ->
                data?.let {
                    // Success is a status whose string form is "1"; it closes the progress dialog,
                    // reloads the visitor so the new VIP flag is stored, and shows the first-time
                    // VIP dialog.
                    val status = it.status.toString()
                    if (status == "1") {
                        (activity as MainActivity).dismissDialog()
                        viewModel.getVisitor()
                        showVipTipDialog(true)
                        //签到成功
                    } else {
                        //签到失败
                        signRetryCount += 1
                        if (signRetryCount <= 3) {
                            Handler().postDelayed(Runnable {
                                viewModel.getUserGignStatus()
                            }, 2000)
                        } else {
                            (activity as MainActivity).dismissDialog()
                            viewModel.getVisitor()
                            showVipTipDialog(true)
                        }
                    }
                }
            })
        }
        lifecycleScope.launch {
            viewModel.visitor.observe(this@MeFragment,  { data ->
                data?.let {
                    // Every user field is stored before the two refresh calls, because those
                    // methods read storage rather than this result; only the avatar is passed
                    // directly.
                    val helper = UserMKHelper.instance
                    helper.putValue("APP_USER_ID",it.user_info.user_id.toString())
                    UserManager.userId = it.user_info.user_id
                    helper.putValue("APP_IS_VIP",it.user_info.is_vip)
                    helper.putValue("APP_VIP_DATE",it.user_info.vip_date)
                    helper.putValue("APP_USER_AVATAR",it.user_info.avatar)
                    helper.putValue("APP_NICK_NAME",it.user_info.nickname)
                    // Stored as a boolean that is true only when is_attribute equals 1.
                    helper.putValue("APP_IS_GUIYIN",it.user_info.is_attribute==1)
                    helper.putValue("APP_USER_PHONE",it.user_info.phone)
                    refreshVipStatus()
                    refreshUserInfo(it.user_info.avatar)
                }
            })
        }
        lifecycleScope.launch {
            viewModel.wxLoginResult.observe(this@MeFragment,  { data ->
                data?.let {
                    if (it) {
                        Toaster.show("登录成功")
                        // Dismissal and the visitor reload happen only while the dialog is
                        // showing; a success with no open dialog shows just the toast.
                        if (loginDialog != null && loginDialog!!.dialog!!.isShowing) {
                            loginDialog?.dismiss()
                            viewModel.getVisitor()
                        }
                    }
                }
            })
        }
        lifecycleScope.launch {
            viewModel.mobileCancelResult.observe(this@MeFragment,  { data ->
                data?.let {
                    // Any non-null result clears the stored phone, so the next tap on the binding
                    // row opens the bind flow.
                    UserMKHelper.instance.putValue("APP_USER_PHONE", "")
                    Toaster.show("取消绑定成功")
                }
            })
        }
        lifecycleScope.launch {
            viewModel.sexResult.observe(this@MeFragment,  { data ->
                data?.let {
                    // Stores the sex returned in the response, not the value picked in the dialog.
                    UserMKHelper.instance.putValue("APP_USER_SEX", it.sex)
                    Toaster.show("性别修改成功")
                }
            })
        }
    }
    /**
     * Counts failed sign-status results against the limit of 3 retries in the userSignStatus
     * observer.
     */
    private var signRetryCount = 0

    /**
     * The VIP card is painted from storage at once and again when the visitor request answers, if
     * logged in via WeChat; logged-out users get stored name and ID with an empty avatar URL.
     */
    override fun onResume() {
        super.onResume()
        //检查vip状态
        refreshVipStatus()
        //获取消息状态
        viewModel.getMsgStatus()
        //获取用户信息
        if (UserMKHelper.instance.getBooleanWithDefault("APP_IS_WX_LOGIN",false)) {
            viewModel.getVisitor()
        } else {
            refreshUserInfo("")
        }
    }

    /** 刷新vip状态、消息状态和用户信息（同 onResume） */
    fun refresh() {
        // Repeats the onResume steps for callers outside the lifecycle; the two must be kept in
        // step.
        refreshVipStatus()
        viewModel.getMsgStatus()
        if (UserMKHelper.instance.getBooleanWithDefault("APP_IS_WX_LOGIN",false)) {
            viewModel.getVisitor()
        } else {
            refreshUserInfo("")
        }
    }

    override fun startOperate() {
        // The payload's string form goes to wxLogin; an empty string is skipped, and the observer
        // lives as long as the fragment.
        LiveEventBus.get<Any>("event_wx_login").observe(this,  { data ->
            if (!TextUtils.isEmpty(data.toString())) {
                viewModel.wxLogin(data.toString())
            }
        })
        // Paints the stored name and ID before any request returns.
        refreshUserInfo("")
    }

    private fun showLoginDialog() {
        // Completion is handled through the event_wx_login bus and wxLoginResult, not this
        // callback, which does nothing.
        loginDialog = WechatLoginDialog.show(mContext, 1,object : WechatLoginDialogCallback{
            override fun onWechatLogin() {

            }

        })
    }

    override fun getViewModelClass(): Class<MeViewModel> {
        return MeViewModel::class.java
    }

}
