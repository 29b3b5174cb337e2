/*
 * Shows a list of video effects, keeps one of them selected, loops the selected effect's video in
 * the video view and passes the selection on to the upload screen. startOperate attaches the
 * adapter and requests the list. observeViewModel then receives the list, marks item 0 as selected
 * and plays it. onItemClick moves the selection flag between items and switches the video.
 * selectedPosition and selectedBean are shared by the click handlers and must stay in step with
 * each item's isSel flag. The lifecycle overrides pause, restart and stop playback as the fragment
 * leaves and returns to the foreground.
 */
package com.belrarex.xfzmsz.fragment

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.gcwl.common.utlis.UserMKHelper
import com.makeramen.roundedimageview.RoundedImageView
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.activity.EffectUploadPicActivity
import com.belrarex.xfzmsz.activity.WorkRecordsActivity
import com.belrarex.xfzmsz.base.BaseFragment
import com.belrarex.xfzmsz.bean.VideoBean
import com.belrarex.xfzmsz.databinding.FragmentTexiaoLayoutBinding
import com.belrarex.xfzmsz.model.AiCreateViewModel
import kotlinx.coroutines.launch

class TexiaoFragment : BaseFragment<FragmentTexiaoLayoutBinding, AiCreateViewModel>() {

    /**
     * Each row shows the item's title and its image, loaded through Glide with every cache level
     * on disk. The selection marker is visible only while the item's isSel is true.
     */
    private val adapter = object : BaseQuickAdapter<VideoBean, QuickViewHolder>() {
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VideoBean?) {
            item?.run {
                val ivBg = holder.getView<RoundedImageView>(R.id.ivBg)
                val ivSel = holder.getView<ImageView>(R.id.ivSel)
                holder.getView<TextView>(R.id.tvName).text = item.title
                Glide.with(this@TexiaoFragment).load(item.img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivBg)
                if (item.isSel) {
                    ivSel.visibility = View.VISIBLE
                } else {
                    ivSel.visibility = View.GONE
                }
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_video_effects_layout, parent)
        }
    }
    /**
     * Starts at 0 to match the default selection of item 0 made in observeViewModel. selectedBean
     * stays null until a non-empty list arrives.
     */
    private var selectedPosition = 0
    private var selectedBean: VideoBean? = null

    fun onWorkRecordsClick(view: View) {
        val bundle = Bundle()
        bundle.putInt("taskType", 3)
        navigateTo(WorkRecordsActivity::class.java, bundle)
    }

    fun onUploadClick(view: View) {
        // Nothing is handed on before the list has given a selection.
        if (selectedBean == null) return
        val bundle = Bundle()
        bundle.putString("fromType", "videotexiao")
        bundle.putInt("picNum",selectedBean!!.num)
        // Only the first entry of link is passed on, so the selected bean needs at least one link.
        bundle.putString("videoUrl",selectedBean!!.link[0])
        bundle.putString("keyWord",selectedBean!!.keyword)
        navigateTo(EffectUploadPicActivity::class.java, bundle)
    }

    fun onItemClick(adapter: BaseQuickAdapter<VideoBean, *>, view: View, position: Int) {
        // selectedBean is updated on every tap, but flags, rebinding and playback change only when
        // a different row is tapped. For example, with 0 selected, tapping 2 sets item 2's isSel
        // to true and item 0's to false, rebinds both rows, plays item 2's video and stores 2.
        // Tapping 2 again changes nothing.
        val currentItem = adapter.items[position]
        selectedBean = currentItem
        val previousItem = adapter.items[selectedPosition]
        if (selectedPosition != position) {
            currentItem.isSel = true
            previousItem.isSel = false
            adapter.set(position, currentItem)
            adapter.set(selectedPosition, previousItem)
            playVideo(currentItem)
        }
        selectedPosition = position
    }

    fun onVideoCompletion(player: MediaPlayer) {
        // Restarting on completion makes the effect video loop.
        mBinding.videoView.start()
    }

    override fun clickListener() {
        mBinding.tvMywork.setOnClickListener { view -> onWorkRecordsClick(view) }
        mBinding.llMake.setOnClickListener { view -> onUploadClick(view) }
        adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
    }

    /** 加载并播放视频 */
    private fun playVideo(bean: VideoBean?) {
        val videoUri = Uri.parse(bean!!.link[0])
        mBinding.videoView.setVideoURI(videoUri)
        // The listeners are set again on each call, so every new video gets the same scaling and
        // looping.
        mBinding.videoView.setOnPreparedListener { player -> onVideoPrepared(player) }
        mBinding.videoView.setOnCompletionListener { player -> onVideoCompletion(player) }

        // VideoView begins playback once the new URI is prepared, so start can be called right
        // after setting it.
        mBinding.videoView.start()
    }

    fun onVideoPrepared(player: MediaPlayer) {
        //设置视频自适应屏幕
        player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
    }


    override fun onPause() {
        super.onPause()
        // 监听生命周期方法，暂停视频播放
        if (mBinding.videoView.isPlaying()) {
            mBinding.videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // 监听生命周期方法，继续视频播放
        mBinding.videoView.start()
    }

    override fun onStop() {
        super.onStop()
        // 监听生命周期方法，停止视频播放
        if (mBinding.videoView.isPlaying()) {
            // stopPlayback releases the current player. It runs only if the video was still
            // playing.
            mBinding.videoView.stopPlayback()
        }
    }

    override fun startOperate() {
        mBinding.rvList.adapter = adapter
        val sex = UserMKHelper.getIntWithDefault("APP_USER_SEX", 0)
        // A stored sex of 1 sends 1, and any other value, including the default 0, sends 0.
        viewModel.getXiezhenConfig(10, if (sex == 1) 1 else 0)
    }

    override fun getViewModelClass(): Class<AiCreateViewModel> {
        return AiCreateViewModel::class.java
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.getXiezhenList().observe(this@TexiaoFragment) {
                it?.let {
                    // Item 0 of a non-empty list becomes the default selection and is played, so
                    // selectedBean is set before the upload button can use it.
                    if (it.isNotEmpty()) {
                        it[0].isSel = true
                        selectedBean = it[0]
                        playVideo(selectedBean)
                    }
                    // Flags are set before submitting, so item 0 binds with its marker already
                    // visible.
                    adapter.submitList(it)
                }
            }
        }
    }
}
