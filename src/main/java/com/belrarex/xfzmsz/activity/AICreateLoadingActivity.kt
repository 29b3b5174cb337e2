/*
 * Shows a spinning loader while polling the view model for an AI generation task, then swaps in
 * the finished image or one frame of the finished video. initView reads taskId and createType from
 * the intent, starts the animation, and starts a Timer that calls viewModel.getFaceMovieStatus
 * every 5 seconds. Two LiveData observers in observeViewModel each wait for a non-empty result
 * URL. Whichever URL arrives cancels the timer and calls showResult. The timer and timerTask
 * fields are shared by polling, both observers and onDestroy, and each of these cancels and nulls
 * them.
 */
package com.belrarex.xfzmsz.activity

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.databinding.ActivityAiCreateLoadingBinding
import com.belrarex.xfzmsz.model.AiCreateViewModel
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AICreateLoadingActivity : BaseMvvmActivity<ActivityAiCreateLoadingBinding, AiCreateViewModel>() {

    /**
     * Comes from the "taskId" extra and must be present before polling starts, because the poll
     * task uses it as non-null.
     */
    private var taskId: String? = null
    /**
     * A value of 1 makes showResult load the URL as an image; any other value, including the
     * default 0, is handled as a video. It is also forwarded as "jumpType" when opening
     * MineWorksActivity.
     */
    private var createType :Int = 0
    //任务查询的定时任务，5秒执行一次。
    private var timer: Timer? = null
    /**
     * Kept next to timer so the observers and onDestroy can cancel both.
     */
    private var timerTask: TimerTask? = null

    override fun initView(savedInstanceState: Bundle?) {

        startRotationAnimation(mBinding.loadingImage)

        taskId = intent.getStringExtra("taskId")
        createType = intent.getIntExtra("createType",0)

        //开启轮询
        startTaskPolling()
        //绑定监听事件
        bindClickListeners()
    }

    /**
     * Called by either observer once a URL is known, after polling has stopped. It hides the
     * progress texts, the spinner and the works link, and shows the done marker before loading the
     * preview.
     */
    private fun showResult(url:String){
        mBinding.text1.visibility  = View.INVISIBLE
        mBinding.text2.visibility  = View.INVISIBLE
        mBinding.loadingImage.visibility = View.GONE
        mBinding.okImage.visibility = View.VISIBLE
        mBinding.goMyWorkText.visibility = View.GONE

        // Images load through Glide; videos show one frame, extracted off the main thread, and the
        // view stays blank if extraction returns null.
        if (createType == 1){
            Glide.with(this).load(url).into(mBinding.bzImage)
        }else{
            // The frame is extracted inside lifecycleScope, so the coroutine is cancelled if the
            // activity is destroyed before setImageBitmap runs.
            lifecycleScope.launch { mBinding.bzImage.setImageBitmap(withContext(Dispatchers.IO) { extractVideoFrame(url) }) }
        }
    }

    /**
     * getFrameAtTime takes microseconds, so 100000 is the 0.1 s point. OPTION_CLOSEST_SYNC returns
     * the nearest key frame, which may not be exactly at that time. Only IllegalArgumentException
     * is turned into null, and finally releases the retriever on every path.
     */
    private fun extractVideoFrame(videoPath: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            // 获取0.1秒处的帧
            return retriever.getFrameAtTime(100000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: IllegalArgumentException) {
            return null
        } finally {
            retriever.release()
        }
    }

    //绑定监听事件
    private fun bindClickListeners() {
        mBinding.goMyWorkText.setOnClickListener { navigateToWorksOnClick(it) }
        mBinding.backImage.setOnClickListener { finishOnClick(it) }
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.getFaceMovieStatusHolderRef().observe(this@AICreateLoadingActivity) {
                // Only the first list item is checked. A null or empty list, or an empty file_url,
                // leaves the timer running so the next poll tries again.
                if (it != null && it.size > 0){
                    val data = it[0]
                    if (!TextUtils.isEmpty(data.file_url)){
                        //停止轮询
                        if (timerTask != null){
                            timerTask?.cancel()
                            timerTask = null
                        }
                        if (timer != null){
                            timer?.cancel()
                            timer = null
                        }
                        showResult(data.file_url)
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewModel.getFaceMovieStatus().observe(this@AICreateLoadingActivity) {
                    // A null status or an empty video_url is ignored, so polling continues.
                    it ?: return@observe
                    if (!TextUtils.isEmpty(it.video_url)){
                        //停止轮询
                        if (timerTask != null){
                            timerTask?.cancel()
                            timerTask = null
                        }
                        if (timer != null){
                            timer?.cancel()
                            timer = null
                        }
                        showResult(it.video_url)
                    }
            }
        }
    }



    /**
     * Passes createType as "jumpType" so the works screen receives the same type as this task.
     */
    fun navigateToWorksOnClick(view: View) {
        val bundle = Bundle()
        bundle.putInt("jumpType",createType)
        navigateTo(MineWorksActivity::class.java, bundle)
    }

    fun finishOnClick(view: View) {
        finish()
    }


    override fun getViewModelClass(): Class<*>  = AiCreateViewModel::class.java


    /**
     * Stops the timer thread so no further status requests are made after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timerTask != null){
            timerTask?.cancel()
            timerTask = null
        }
        if (timer != null){
            timer?.cancel()
            timer = null
        }
    }

    /**
     * Started from initView. showResult later hides this view with GONE.
     */
    private fun startRotationAnimation(imageView: ImageView) {

        // 创建旋转动画
        val rotateAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f).apply {
            duration = 1000 // 旋转一圈的时间(毫秒)
            repeatCount = ObjectAnimator.INFINITE // 无限循环
            interpolator = LinearInterpolator() // 匀速旋转
        }

        rotateAnimator.start()
    }

    //开启轮询，任务状态
    private fun startTaskPolling() {
        // 每隔5秒执行一次查询
        timer = Timer()
        // run() executes on the Timer's own background thread, not the main thread.
        val task = object : TimerTask() {
            override fun run() {
                viewModel.getFaceMovieStatus(taskId!!)
            }
        }
        timerTask = task
        // schedule(task, delay, period) is fixed-delay, so a late run pushes later runs back
        // instead of bunching them up.
        timer?.schedule(task, 1000, 5000) // 延迟1秒后开始，每5秒执行一次
    }
}
