/*
 * Plays a looping preview of a chosen effect video, and once the user picks or takes a photo,
 * opens EffectUploadPicActivity with that photo and the video's details. initView asks
 * getXiezhenConfig for the list, and the getXiezhenList observer receives it, marks the first item
 * selected, stores it in selectedVideo and plays it. Item taps move the isSel flag from
 * selectedIndex to the tapped row and switch playback. The make button opens a bottom sheet whose
 * gallery and camera buttons lead, via startActivityForResult and the permission callback, to
 * onActivityResult, which reads selectedVideo and passes it on.
 */
package com.belrarex.xfzmsz.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.gcwl.common.utlis.UserMKHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.makeramen.roundedimageview.RoundedImageView
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.VideoBean
import com.belrarex.xfzmsz.databinding.ActivityVideoEffectsBinding
import com.belrarex.xfzmsz.model.AiCreateViewModel
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class VideoEffectsActivity :
    BaseMvvmActivity<ActivityVideoEffectsBinding, AiCreateViewModel>(){
    override fun getViewModelClass(): Class<AiCreateViewModel> {
        return AiCreateViewModel::class.java
    }

    /**
     * Position of the row whose isSel is true; it starts at 0 to match the first item that
     * observeViewModel marks.
     */
    private var selectedIndex: Int = 0
    private var selectedVideo: VideoBean? = null
    private val videoAdapter =
        object : BaseQuickAdapter<VideoBean, QuickViewHolder>() {
            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.item_video_effects_layout, parent)
            }

            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: VideoBean?
            ) {
                item?.let { videoBean ->
                    val ivBg = holder.getView<RoundedImageView>(R.id.ivBg)
                    val ivSel = holder.getView<ImageView>(R.id.ivSel)
                    holder.getView<TextView>(R.id.tvName)
                        .setText(videoBean.title)
                    Glide.with(this@VideoEffectsActivity)
                        .load(videoBean.img)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivBg)
                    // The tick mirrors isSel, so a row changes only when the click handler calls
                    // set on it and it rebinds.
                    if (videoBean.isSel) {
                        ivSel.visibility = View.VISIBLE
                    } else {
                        ivSel.visibility = View.GONE
                    }
                }
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.effectsList.adapter = videoAdapter
        mBinding.backButton.setOnClickListener { finish() }
        bindClickListeners()
        // The stored sex defaults to 0, and only a value of 1 sends 1. For example, 2, 0 or a null
        // helper all send 0.
        var sex= UserMKHelper.getInstance()?.getIntWithDefault("APP_USER_SEX",0)
        viewModel.getXiezhenConfig(10,if (sex==1) 1 else 0)
    }

    private fun bindClickListeners() {
        mBinding.myWorkText.setOnClickListener {
            val bundle = Bundle().apply { putInt("taskType", 3) }
            navigateTo(WorkRecordsActivity::class.java, bundle)
        }

        mBinding.makeLayout.setOnClickListener {
            // The sheet hands on the selected video, so it opens once the list has given one.
            if (selectedVideo != null) showBottomSheet()

        }
        // Example: with selectedIndex 0, tapping row 2 sets isSel on item 2, clears it on item 0,
        // rebinds both rows, plays video 2 and leaves selectedIndex at 2. Tapping the row that is
        // already selected only reassigns selectedVideo to the same item.
        videoAdapter.setOnItemClickListener { adapter, _, position ->
            val videoBean = adapter.items[position]
            selectedVideo = videoBean
            // This is read before selectedIndex is updated, so it is the row losing its selection.
            val selItem = adapter.items[selectedIndex]
            if (selectedIndex != position) {
                videoBean.isSel = true
                selItem.isSel = false
                adapter.set(position, videoBean)
                adapter.set(selectedIndex, selItem)
                playVideo(videoBean)
            }
            selectedIndex = position
        }
    }

    /**
     * 播放视频
     *
     * @param videoBean 视频Bean
     */
    private fun playVideo(videoBean: VideoBean?) {
        // Only the first entry of link is played. An empty list throws here, and so does a null
        // videoBean because of the !!.
        val videoUri: Uri = Uri.parse(videoBean!!.link.get(0))
        mBinding.videoView!!.setVideoURI(videoUri)
        // Crop scaling is applied each time the player prepares. Restarting on completion makes
        // the preview loop.
        mBinding.videoView.setOnPreparedListener { mp -> cropVideoToFit(mp) }
        mBinding.videoView.setOnCompletionListener { _ -> mBinding.videoView.start() }
        mBinding.videoView.start()
    }

    private fun cropVideoToFit(mp: MediaPlayer) {
        // Keeps the aspect ratio while filling the whole view, cutting off whatever overflows.
        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
    }

    override fun onStop() {
        super.onStop()
        //停止播放
        if (mBinding.videoView!!.isPlaying) {
            mBinding.videoView.stopPlayback()
        }
    }

    override fun onPause() {
        super.onPause()
        //暂停播放
        if (mBinding.videoView!!.isPlaying) {
            mBinding.videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        //继续播放
        mBinding.videoView!!.start()
    }

    override fun observeViewModel() {
        // The observer is bound to this activity's lifecycle, so updates stop when the activity is
        // destroyed.
        lifecycleScope.launch { viewModel.getXiezhenList().observe(this@VideoEffectsActivity
        ) { data: ArrayList<VideoBean>? ->
            data?.let { videos ->
                // An empty list has nothing to select or play.
                if (videos.isNotEmpty()) {
                    // Marking item 0 matches the default selectedIndex of 0 that the click handler
                    // relies on.
                    videos[0].isSel = true
                    selectedVideo = videos[0]
                    playVideo(selectedVideo)
                }
                // The list is submitted even when empty, which replaces any rows shown before.
                videoAdapter.submitList(videos)
            }
        } }

    }

//region 底部图片选择框
    var bottomSheetDialog: BottomSheetDialog? = null
    var bottomView: View? = null
    /**
     * These codes tell the gallery, camera and permission replies apart in onActivityResult and
     * onRequestPermissionsResult.
     */
    val requestPickCode = 1001
    val requestCaptureCode = 101
    val requestPermissionCode = 100
    /**
     * Holds the file the camera writes into; onActivityResult reads it when the capture returns.
     */
    var cameraFile: File? = null
    var pickedImageUri: String? = null
    /**
     * Each call builds a new dialog and view. The fields keep only the latest pair, which is the
     * one onActivityResult dismisses.
     */
    fun showBottomSheet() {
        // 创建 BottomSheetDialog
         bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialog)
        // 加载底部弹框的布局
         bottomView =
            LayoutInflater.from(this).inflate(R.layout.dialog_select_pic_bottom, null)
        // 设置底部弹框内容视图
        bottomSheetDialog!!.setContentView(bottomView!!)
        bottomView!!.findViewById<View>(R.id.ivClose)
            .setOnClickListener { v: View ->
                bottomSheetDialog?.dismiss()
            }
        bottomView!!.findViewById<View>(R.id.ivPicSel)
            .setOnClickListener { v: View? -> pickImage() }
        bottomView!!.findViewById<View>(R.id.ivCamera)
            .setOnClickListener { v: View? -> checkCameraPermission() }
        // 显示底部弹框
        bottomSheetDialog?.show()
    }

    /**
     * The gallery reply comes back under requestPickCode with the chosen image's URI in data.
     */
    private fun pickImage() {
        val intent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setType("image/*")
        startActivityForResult(intent, requestPickCode)
    }

    private fun takePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // This opens the camera only if some app can handle the capture intent.
        if (intent.resolveActivity(packageManager) != null) {
            try {
                cameraFile = createImageFile()
            } catch (ex: IOException) {
                Toast.makeText(this, "创建照片文件失败", Toast.LENGTH_SHORT).show()
            }
            if (cameraFile != null) {
                // The authority must match a FileProvider declared for the app with a path
                // covering this file; otherwise getUriForFile throws IllegalArgumentException.
                val photoURI = FileProvider.getUriForFile(
                    this, packageName + ".fileprovider",
                    cameraFile!!
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(intent, requestCaptureCode)
            }
        } else {
            Toast.makeText(this, "未找到相机应用", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * When permission is missing, the photo is taken later from onRequestPermissionsResult instead
     * of here.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                requestPermissionCode
            )
        } else {
            takePhoto()
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // getExternalFilesDir returns null when storage is unavailable, and createTempFile then
        // falls back to the system temp directory.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts random characters after the prefix, so two captures in the same
        // second still get distinct files.
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    /**
     * Both success branches build the same bundle. Cancelled results and other codes do nothing
     * and leave the sheet open. selectedVideo is set before the sheet can open, which the !! reads
     * depend on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestPickCode && resultCode == RESULT_OK) {
            if (data != null) {
                val selectedImageUri = data.data
                pickedImageUri = selectedImageUri.toString()
                val bundle =
                    Bundle()
                bundle.putString("fromType", "videotexiao")
                bundle.putInt("picNum", selectedVideo!!.num)
                bundle.putString("videoUrl", selectedVideo!!.link[0])
                bundle.putString("keyWord", selectedVideo!!.keyword)
                bundle.putString("imgUriString", pickedImageUri)
                navigateTo(EffectUploadPicActivity::class.java, bundle)
                if (bottomSheetDialog != null) {
                    if (bottomSheetDialog!!.isShowing) {
                        bottomSheetDialog?.dismiss()
                    }
                }
            }
        } else if (requestCode == requestCaptureCode && resultCode == RESULT_OK) {
            val photoURI = Uri.fromFile(cameraFile)
            pickedImageUri = photoURI.toString()
            val bundle =
                Bundle()
            bundle.putString("fromType", "videotexiao")
            bundle.putInt("picNum", selectedVideo!!.num)
            bundle.putString("videoUrl", selectedVideo!!.link[0])
            bundle.putString("keyWord", selectedVideo!!.keyword)
            bundle.putString("imgUriString", pickedImageUri)
            navigateTo(EffectUploadPicActivity::class.java, bundle)
            if (bottomSheetDialog != null) {
                if (bottomSheetDialog!!.isShowing) {
                    bottomSheetDialog?.dismiss()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == requestPermissionCode) {
            // An empty grantResults array, as when the request is interrupted, is handled the same
            // way as a denial.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto()
            } else {
                Toast.makeText(this, "需要相机权限才能拍照", Toast.LENGTH_SHORT).show()
            }
        }
    }
//endregion
}
