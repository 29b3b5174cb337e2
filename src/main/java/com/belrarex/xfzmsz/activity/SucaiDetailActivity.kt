/*
 * Plays one video in a loop and needs no view-model data, so observeViewModel is empty. The
 * completion listener restarts playback each time the video ends, and onDestroy stops it before
 * the activity goes.
 */
package com.belrarex.xfzmsz.activity

import android.net.Uri
import android.os.Bundle
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.base.BaseViewModel
import com.belrarex.xfzmsz.databinding.ActivitySucaiDetailBinding

/**
 * 素材详情: plays the material video passed in the "videoUrl" extra, over and over.
 */
class SucaiDetailActivity : BaseMvvmActivity<ActivitySucaiDetailBinding, BaseViewModel>() {

    override fun getViewModelClass(): Class<*> = BaseViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.videoView.setVideoURI(Uri.parse(intent.getStringExtra("videoUrl") ?: ""))
        // 播放完成，循环播放
        mBinding.videoView.setOnCompletionListener { mBinding.videoView.start() }
        mBinding.videoView.start()
    }

    override fun observeViewModel() {
    }

    override fun onDestroy() {
        // Stopped before super.onDestroy, while the view still exists.
        mBinding.videoView.stopPlayback()
        super.onDestroy()
    }
}
