/*
 * Shows a finished work from a URL passed in the intent: a looping video when type is 0, otherwise
 * an image loaded with Glide. tvSave downloads the same URL on the IO dispatcher and hands the
 * bytes to ImageUtils as a video or as a decoded bitmap, then shows a success or failure toast.
 * Below Android Q the write permission is checked first. If a request is needed, the save stops
 * there and onRequestPermissionsResult starts it again once the user grants it.
 */
package com.belrarex.xfzmsz.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.base.BaseViewModel
import com.belrarex.xfzmsz.databinding.ActivityMakeFinishBinding
import com.belrarex.xfzmsz.utlis.ImageUtils
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MakeFinishActivity : BaseMvvmActivity<ActivityMakeFinishBinding,BaseViewModel>() {
    /**
     * 0 selects the video path for display and saving, and any other value selects the image path.
     */
    private var type = 0
    private var mediaUrl: String = ""
    /**
     * Tags the storage permission request so that its result can be matched.
     */
    private val requestCode = 100

    override fun initView(savedInstanceState: Bundle?) {
        // The string template turns a missing extra into the text "null" rather than a null value.
        mediaUrl = "${intent.getStringExtra("imageUrl")}"
        // With no type extra, the activity treats the media as a video.
        type = intent.getIntExtra("type", 0)
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tvSave.setOnClickListener {
            if (type == 0) {
                saveVideo(mediaUrl)
            } else {
                saveImage(mediaUrl, false)
            }
        }
        mBinding.ivShare.setOnClickListener {

        }
        loadMedia()
        setupViews()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.requestCode) {
            // Only the first result is checked, since a single permission is requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被允许
                if (type == 0) saveVideo(mediaUrl) else saveImage(mediaUrl, false)
            } else {
                // 权限被拒绝
                Toast.makeText(this, "需要存储权限才能保存文件", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns false only after starting a permission request, which tells the caller to do nothing
     * for now. The save is repeated from onRequestPermissionsResult when the permission is
     * granted.
     */
    private fun checkStoragePermission(): Boolean {
        //Android Q以上的版本是不需要写入权限的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                // 应用还未被授予权限
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
                return false
            } else {
                // 已经有权限
                return true
            }
        }
    }

    private fun setupViews() {
    }

    private fun loadMedia() {
        if (type==0) {
            // The URL string is handed to the VideoView as a Uri, so playback reads from that
            // address directly.
            val uri= Uri.parse(mediaUrl)
            mBinding.videoView.setVideoURI(uri)

            mBinding.videoView.setOnPreparedListener { mp ->
                // 设置适应模式
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            }

            // Each time playback reaches the end it starts again, which loops the video.
            mBinding.videoView.setOnCompletionListener {
                // 播放完成，循环播放
                mBinding.videoView.start()
            }

            mBinding.videoView.start()
        } else {
            Glide.with(this)
                .load(mediaUrl)
                .into(mBinding.ivBg)
        }
    }

    private fun saveImage(url: String, isVideo: Boolean) {
        // When permission is pending, nothing happens here, and the grant callback calls this
        // method again.
        if(checkStoragePermission()){
            // 下载作品后写入相册
            lifecycleScope.launch {
                // The download and the decode run on the IO dispatcher. The whole response is read
                // into memory before anything is saved.
                val saved = withContext(Dispatchers.IO) {
                    try {
                        val bytes = URL(url).readBytes()
                        if (isVideo) ImageUtils.saveVideo(this@MakeFinishActivity, bytes)
                        else BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { ImageUtils.saveBitmap(this@MakeFinishActivity, it) }
                    } catch (e: IOException) {
                        null
                    }
                }
                // Runs after withContext returns, back on the lifecycleScope dispatcher, so the
                // toast is shown from there.
                Toaster.show(if (saved != null) "保存成功" else "保存失败")
            }
        }
    }

    private fun saveVideo(url: String) {
        // Goes through the same download and permission path as images, with isVideo set to true.
        saveImage(url, true)
    }


    override fun getViewModelClass(): Class<*> {
        return BaseViewModel::class.java
    }

    override fun observeViewModel() {
    }
}
