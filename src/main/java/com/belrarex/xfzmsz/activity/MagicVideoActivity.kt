/*
 * Lists magic-video templates from AiCreateViewModel and turns a tap into a gallery pick, then
 * opens EffectUploadPicActivity. The tapped template waits in selectedVideo while the picker is
 * open. onActivityResult then reads it together with the picked image URI and builds the bundle.
 * The template list is requested once in initView with the category and a sex flag, and each list
 * the LiveData delivers replaces the adapter's contents.
 */
package com.belrarex.xfzmsz.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.gcwl.common.utlis.UserMKHelper
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.VideoBean
import com.belrarex.xfzmsz.databinding.ActivityMagicVideoBinding
import com.belrarex.xfzmsz.model.AiCreateViewModel
import kotlinx.coroutines.launch

/**
 * 魔法视频: the magic-video templates. Tapping one picks a photo from the gallery and opens
 * EffectUploadPicActivity with fromType "magic", passing the same extras as VideoEffectsActivity.
 */
class MagicVideoActivity : BaseMvvmActivity<ActivityMagicVideoBinding, AiCreateViewModel>() {
    /**
     * Lets onActivityResult tell this screen's own pick result apart from any other result.
     */
    private val requestPickCode = 1001
    /**
     * Set on each tap, before the picker opens; it stays set after a cancelled pick, and the next
     * tap overwrites it.
     */
    private var selectedVideo: VideoBean? = null

    private val magicAdapter = object : BaseQuickAdapter<VideoBean, QuickViewHolder>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_magic_video_layout, parent)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VideoBean?) {
            item?.let {
                holder.setText(R.id.tvName, it.title)
                // Glide is bound to the activity, so loads stop with its lifecycle; ALL caches
                // both the source and the decoded image on disk.
                Glide.with(this@MagicVideoActivity)
                    .load(it.img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.getView<ImageView>(R.id.ivBg))
            }
        }
    }

    override fun getViewModelClass(): Class<AiCreateViewModel> = AiCreateViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rvList.adapter = magicAdapter
        mBinding.ivBack.setOnClickListener { finish() }
        magicAdapter.setOnItemClickListener { adapter, _, position ->
            selectedVideo = adapter.items[position]
            pickImage()
        }
        // Only a stored sex of 1 maps to 1; anything else, or nothing stored, maps to 0.
        val sex = UserMKHelper.getIntWithDefault("APP_USER_SEX", 0)
        viewModel.getXiezhenConfig(MAGIC_CATE_ID, if (sex == 1) 1 else 0)
    }

    override fun observeViewModel() {
        // The observer stays tied to this activity's lifecycle, whatever coroutine registers it.
        lifecycleScope.launch {
            viewModel.getXiezhenList().observe(this@MagicVideoActivity) {
                it?.let { list -> magicAdapter.submitList(list) }
            }
        }
    }

    private fun pickImage() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, requestPickCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves this screen as it is.
        val video = selectedVideo
        if (requestCode == requestPickCode && resultCode == RESULT_OK && data?.data != null && video != null) {
            val bundle = Bundle()
            bundle.putString("fromType", "magic")
            bundle.putInt("picNum", video.num)
            // Only the first link is passed, so the template's link list must hold at least one
            // entry or this line throws.
            bundle.putString("videoUrl", video.link[0])
            bundle.putString("keyWord", video.keyword)
            // The picked image is passed on as the string form of its content URI.
            bundle.putString("imgUriString", data.data.toString())
            navigateTo(EffectUploadPicActivity::class.java, bundle)
        }
    }

    companion object {
        /**
         * The getYqxjConfig category of the magic templates. The code names no number for it; 9 is
         * the one left free between the name avatars (8) and the video effects (10).
         */
        private const val MAGIC_CATE_ID = 9
    }
}
