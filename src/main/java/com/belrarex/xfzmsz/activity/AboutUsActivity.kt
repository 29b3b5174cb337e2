/*
 * Shows the app version from DeviceUtils.getVersionName and wires two taps: the back image
 * finishes the screen, and dyxqLayout opens DyDetailActivity.
 */
package com.belrarex.xfzmsz.activity

import android.os.Bundle
import android.view.View
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.base.BaseViewModel
import com.belrarex.xfzmsz.databinding.ActivityAboutUsBinding
import com.belrarex.xfzmsz.utlis.DeviceUtils

/**
 * 关于我们
 */
class AboutUsActivity : BaseMvvmActivity<ActivityAboutUsBinding, BaseViewModel>() {

    override fun getViewModelClass(): Class<*>  = BaseViewModel::class.java


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.versionText.text = DeviceUtils.getVersionName(this)
        mBinding.backImage.setOnClickListener {
            finishOnClick(it)
        }
        mBinding.dyxqLayout.setOnClickListener {
            openDetailOnClick(it)
        }
    }


    fun finishOnClick(view: View) {
        finish()
    }


    fun openDetailOnClick(view: View) {
        navigateTo(DyDetailActivity::class.java)
    }


    /**
     * Left empty because this screen uses only the base BaseViewModel and reads no data from it.
     */
    override fun observeViewModel() {

    }
}
