/*
 * Lets the user supply one or two face photos. Each image is copied into a temporary cache file
 * and previewed, and on submit the files go to the view model's faceMovie call as Base64 strings.
 * The launching intent supplies the first image URI, the picture count, the video URL and the
 * keyword. initView sizes the tiles and copies that first image at once. pickSlot is the shared
 * state: the pick handlers set it before opening the gallery, and copyUriToTempFile and
 * showPreview read it afterwards to choose which file field and image view to fill. Two observers
 * turn view-model results into navigation to WorkRecordsActivity or into a dialog or toast.
 */
package com.belrarex.xfzmsz.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.CreateVideoBean
import com.belrarex.xfzmsz.bean.FaceMovie
import com.belrarex.xfzmsz.databinding.ActivityEffectUploadPicBinding
import com.belrarex.xfzmsz.ext.toBase64
import com.belrarex.xfzmsz.model.AiCreateViewModel
import com.belrarex.xfzmsz.utlis.DeviceUtils
import com.belrarex.xfzmsz.utlis.UtilsApp
import com.belrarex.xfzmsz.utlis.dpToPx
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class EffectUploadPicActivity : BaseMvvmActivity<ActivityEffectUploadPicBinding, AiCreateViewModel>() {
    /**
     * Request code that onActivityResult matches. A picker result is copied only when this code
     * matches, the result is RESULT_OK and data is non-null.
     */
    private val REQUEST_PICK_IMAGE = 1001

    private var firstImageFile: File? = null
    private var secondImageFile: File? = null

    /**
     * 0 selects the first slot and any other value selects the second. It starts at 0, so the
     * image passed in the intent always lands in firstImageFile.
     */
    private var pickSlot: Int = 0
    /**
     * The layout uses the two-tile form only when this is exactly 2. Any other value, including
     * the default 0 when the extra is missing, uses the single-picture layout.
     */
    private var picNum: Int = 0

    private var fromType: String? = null
    private var videoUrl: String? = null
    private var keyWord: String? = null
    private lateinit var imgUri: Uri

    override fun getViewModelClass(): Class<AiCreateViewModel> = AiCreateViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        // 返回按钮
        mBinding.backImage.setOnClickListener { onBackClick(it) }

        // 从Intent中获取参数
        fromType = intent.getStringExtra("fromType")
        keyWord = intent.getStringExtra("keyWord")
        imgUri = Uri.parse(intent.getStringExtra("imgUriString"))

        // 设置标题
        when {
            TextUtils.equals(fromType, "videotexiao") -> mBinding.titleText.text = "视频特效"
            TextUtils.equals(fromType, "magic") -> mBinding.titleText.text = "魔法视频"
            else -> {}
        }

        // 获取图片数量
        picNum = intent.getIntExtra("picNum", 0)
        videoUrl = intent.getStringExtra("videoUrl")

        // 设置UI布局
        if (picNum == 2) {
            mBinding.picLayout1.visibility = View.GONE
            // Each tile gets half the screen width left after removing 43dp, with height kept at
            // 240/166 of that. For example, a 1080px screen at density 3 gives (1080 - 129) / 2 =
            // 475.5, and 475.5 * 240 / 166 ≈ 687px.
            val twoPicHeight = (DeviceUtils.getScreenWidth(this) - this@EffectUploadPicActivity.dpToPx(43)) / 2.0f
            val tileHeight = (twoPicHeight * 240 / 166).toInt()
            mBinding.uploadLayout1.layoutParams.height = tileHeight
            mBinding.uploadLayout2.layoutParams.height = tileHeight
        } else {
            mBinding.tipsText.text = "请选择1张人物照片，并确保只包含一个人脸"
            mBinding.picLayout2.visibility = View.GONE
            // The single picture uses the screen width minus 100dp, scaled by 345/276. On a 1080px
            // screen at density 3 that is (1080 - 300) * 345 / 276 = 975px.
            val singlePicHeight = (DeviceUtils.getScreenWidth(this) - this@EffectUploadPicActivity.dpToPx(100)) * 345 / 276.0f
            mBinding.picLayout1.layoutParams.height = singlePicHeight.toInt()
        }

        bindClickListeners()
        // pickSlot is still 0 at this point, so the URI from the intent fills the first slot and
        // its preview.
        copyUriToTempFile(imgUri)
    }

    private fun onPickFirstClick(v: View) {
        pickSlot = 0
        startPickImage()
    }

    private fun onPickSecondClick(v: View) {
        pickSlot = 1
        startPickImage()
    }

    /**
     * This handler leaves pickSlot unchanged. In the single layout nothing else sets it, so a
     * newly picked image replaces firstImageFile.
     */
    private fun onPickClick(v: View) {
        startPickImage()
    }

    /**
     * With picNum 1 the first image is required. Otherwise at least one of the two must exist.
     * Files are added first-slot first, and if the check fails, nothing is sent and no dialog
     * appears.
     */
    private fun onSubmitClick(v: View) {
        val selectedImages = mutableListOf<File>()
        if (picNum == 1) {
            val img1 = firstImageFile ?: return
            selectedImages.add(img1)
        } else {
            if (firstImageFile == null && secondImageFile == null) {
                return
            }
            if (firstImageFile != null) {
                selectedImages.add(firstImageFile!!)
            }
            if (secondImageFile != null) {
                selectedImages.add(secondImageFile!!)
            }
        }
        showDialog("请稍候...")
        // Each file is read fully into memory before encoding. The last argument is the same
        // object that the first observer in observeViewModel watches.
        viewModel.faceMovie(selectedImages.map { it.readBytes().toBase64() }, videoUrl.orEmpty(), keyWord.orEmpty(), viewModel.getCreditConsumeResult())
    }

    private fun onBackClick(v: View) {
        finish()
    }

    /**
     * Copies the content in 1 KB chunks; the loop ends when read returns -1 at end of stream. If
     * an IOException occurs, the slot's file field keeps its previous value, but the preview below
     * still loads the URI.
     */
    fun copyUriToTempFile(uri: Uri?) {
        try {
            val inputStream = contentResolver.openInputStream(uri!!)
            val outFile = File.createTempFile("image_", "_temp", cacheDir)
            outFile.deleteOnExit()
            val outputStream = FileOutputStream(outFile)
            val buf = ByteArray(1024)
            var len: Int
            while (inputStream!!.read(buf).also { len = it } > 0) {
                outputStream.write(buf, 0, len)
            }
            outputStream.close()
            inputStream.close()
            if (pickSlot == 0) {
                firstImageFile = outFile
            } else {
                secondImageFile = outFile
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        showPreview(uri)
    }

    /**
     * The make button switches to its active look once a file exists. In two-picture mode one file
     * is enough. Nothing here switches the button back.
     */
    fun showPreview(uri: Uri?) {
        if (picNum == 1) {
            Glide.with(this).load(uri).into(mBinding.picSingleImage)
            mBinding.changePicSingleImage.visibility = View.VISIBLE
            if (firstImageFile != null) {
                mBinding.makeRow.setBackgroundResource(R.drawable.shape_btn_common)
                mBinding.starImage.setImageResource(R.mipmap.ic_btn_star)
                mBinding.makeText.setTextColor(resources.getColor(R.color.color_101e19))
            }
        } else {
            // The same pickSlot value that copyUriToTempFile used picks the image view, so the
            // preview always matches the stored file.
            val target = if (pickSlot == 0) mBinding.picImage1 else mBinding.picImage2
            Glide.with(this).load(uri).into(target)
            if (pickSlot == 0) {
                mBinding.changePicImage1.visibility = View.VISIBLE
            } else {
                mBinding.changePicImage2.visibility = View.VISIBLE
            }
            if (firstImageFile != null || secondImageFile != null) {
                mBinding.makeRow.setBackgroundResource(R.drawable.shape_btn_common)
                mBinding.starImage.setImageResource(R.mipmap.ic_btn_star)
                mBinding.makeText.setTextColor(resources.getColor(R.color.color_101e19))
            }
        }
    }

    /**
     * Each observer ignores null values and dismisses the waiting dialog only when a result
     * arrives. Codes 101 to 103 open the not-enough dialog; only 101 passes true. Any other
     * failure code shows the message as a toast.
     */
    override fun observeViewModel() {
        // 人脸视频任务结果
        lifecycleScope.launch {
            viewModel.getCreditConsumeResult().observe(this@EffectUploadPicActivity) { info: FaceMovie? ->
                if (info != null) {
                    dismissDialog()
                    if (info.isOk) {
                        val bundle = Bundle().apply { putInt("taskType", 3) }
                        navigateTo(WorkRecordsActivity::class.java, bundle)
                    } else {
                        when (info.code) {
                            101 -> UtilsApp.showNotEnoughDialog(this@EffectUploadPicActivity, true, info.msg, supportFragmentManager, 5)
                            102 -> UtilsApp.showNotEnoughDialog(this@EffectUploadPicActivity, false, info.msg, supportFragmentManager, 5)
                            103 -> UtilsApp.showNotEnoughDialog(this@EffectUploadPicActivity, false, info.msg, supportFragmentManager, 5)
                            else -> Toaster.show(info.msg)
                        }
                    }
                }
            }
        }

        // 视频生成任务结果
        lifecycleScope.launch {
            // Same handling as above, but success opens the records screen with taskType 2 instead
            // of 3, and the dialogs pass 0 instead of 5.
            viewModel.getCreditConsumeResultRef().observe(this@EffectUploadPicActivity) { result: CreateVideoBean? ->
                if (result != null) {
                    dismissDialog()
                    if (result.isOk) {
                        val bundle = Bundle().apply { putInt("taskType", 2) }
                        navigateTo(WorkRecordsActivity::class.java, bundle)
                    } else {
                        when (result.code) {
                            101 -> UtilsApp.showNotEnoughDialog(this@EffectUploadPicActivity, true, result.msg, supportFragmentManager, 0)
                            102 -> UtilsApp.showNotEnoughDialog(this@EffectUploadPicActivity, false, result.msg, supportFragmentManager, 0)
                            103 -> UtilsApp.showNotEnoughDialog(this@EffectUploadPicActivity, false, result.msg, supportFragmentManager, 0)
                            else -> Toaster.show(result.msg)
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            copyUriToTempFile(data.data)
        }
    }

    /**
     * Opens the system picker on external image media, filtered to image MIME types. The result
     * comes back through onActivityResult.
     */
    fun startPickImage() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    /**
     * Upload tiles fix the slot before picking. picLayout1 keeps the current slot, and makeRow
     * submits.
     */
    fun bindClickListeners() {
        mBinding.uploadLayout1.setOnClickListener(this::onPickFirstClick)
        mBinding.uploadLayout2.setOnClickListener(this::onPickSecondClick)
        mBinding.picLayout1.setOnClickListener(this::onPickClick)
        mBinding.makeRow.setOnClickListener(this::onSubmitClick)
    }
}
