/*
 * Asks the user to pick a sex at first use and saves the choice before moving on to MainActivity.
 * The sex field starts from the stored "APP_USER_SEX" value. The two image taps set it and toggle
 * the indicators. Confirm sends it through viewModel.updateUserInfo, or opens SexDialogFragment
 * first if it is still 0. A non-null sexResult then stores the returned value and navigates. Skip
 * stores 0 locally and navigates without calling the view model.
 */
package com.belrarex.xfzmsz.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.gcwl.common.utlis.UserMKHelper
import com.belrarex.xfzmsz.MainActivity
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.databinding.ActivitySexGuideBinding
import com.belrarex.xfzmsz.dialog.SexDialogFragment
import com.belrarex.xfzmsz.model.MeViewModel
import kotlinx.coroutines.launch

class SexGuideActivity : BaseMvvmActivity<ActivitySexGuideBinding, MeViewModel>() {

    /**
     * 0 means no choice; the male tap sets 1 and the female tap sets 2.
     */
    private var sex: Int = 0

    override fun getViewModelClass(): Class<MeViewModel> = MeViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        // Seeded from storage, so a saved 1 or 2 lets confirm submit at once even though neither
        // selection indicator has been made visible.
        sex = UserMKHelper.instance.getIntWithDefault("APP_USER_SEX", 0)
        bindClicks()
        initData()
    }

    private fun bindClicks() {
        mBinding.ivMan.setOnClickListener { onSelectMale(it) }
        mBinding.ivWoman.setOnClickListener { onSelectFemale(it) }
        mBinding.rlConfirm.setOnClickListener { onNextClick(it) }
        mBinding.tvCancel.setOnClickListener { onSkipClick(it) }
    }

    private fun initData() {
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // Only a non-null result is acted on; a null emission leaves the user on this screen.
            viewModel.sexResult.observe(this@SexGuideActivity) { sexData ->
                if (sexData != null) {
                    UserMKHelper.instance.putValue("APP_USER_SEX", sexData.sex)
                    navigateTo(MainActivity::class.java)
                    finish()
                }
            }
        }
    }

    private fun onSelectMale(view: View) {
        sex = 1
        mBinding.ivSelMan.visibility = View.VISIBLE
        mBinding.ivSelWoman.visibility = View.INVISIBLE
    }

    private fun onSelectFemale(view: View) {
        sex = 2
        mBinding.ivSelMan.visibility = View.INVISIBLE
        mBinding.ivSelWoman.visibility = View.VISIBLE
    }

    private fun onNextClick(view: View) {
        // With no choice yet, the dialog collects one instead of submitting 0 straight away.
        if (sex == 0) {
            showSexDialog()
        } else {
            viewModel.updateUserInfo(sex)
        }
    }

    private fun onSkipClick(view: View) {
        UserMKHelper.instance.putValue("APP_USER_SEX", 0)
        navigateTo(MainActivity::class.java)
        finish()
    }

    private fun showSexDialog() {
        val dialog = SexDialogFragment()
        dialog.setCallback(object : SexDialogFragment.Callback {
            override fun onSelect(sex: Int) {
                viewModel.updateUserInfo(sex)
            }

            override fun onCancel() {
                // Dismissing the dialog still submits a value, 0, so an update request goes out
                // either way.
                viewModel.updateUserInfo(0)
            }
        })
        dialog.show(supportFragmentManager, "SexDialogFragment")
    }
}
