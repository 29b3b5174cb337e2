/*
 * Lets the user pick a gallery photo, copies it into a cache file, encodes it as JPEG base64 and
 * sends it to AiCreateViewModel through convertPhoto or faceswapai, chosen by the makeType intent
 * extra. observeViewModel routes each call's result to its own handler. On success, the handler
 * decodes the returned base64 image into bitmap, shows it and swaps the make panel for the share
 * panel. The save button then writes that bitmap out, so it relies on a successful result having
 * arrived first.
 */
package com.belrarex.xfzmsz.activity

import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.gcwl.common.utlis.UserMKHelper
import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.ConverPhoto
import com.belrarex.xfzmsz.bean.FaceswapaiBean
import com.belrarex.xfzmsz.databinding.ActivityOldPicFixBinding
import com.belrarex.xfzmsz.model.AiCreateViewModel
import com.belrarex.xfzmsz.utlis.ImageUtils
import com.belrarex.xfzmsz.utlis.UtilsApp
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.launch

class OldPicFixActivity : BaseMvvmActivity<ActivityOldPicFixBinding, AiCreateViewModel>() {
    /**
     * Latest decoded result image, assigned by both result handlers, read by the save button and
     * recycled in onDestroy.
     */
    var bitmap :Bitmap?= null
    /**
     * Shared by launchImagePicker and onActivityResult so that only this picker's result is
     * processed.
     */
    val requestCode = 1001
    /**
     * Only the xiufu branch assigns this.
     */
    var imageBase64 = ""
    /**
     * Read once in initView and checked on every pick to choose the view model call.
     */
    var makeType:String? = null
    override fun initView(savedInstanceState: Bundle?) {

        bindClickListeners()
        UserMKHelper.getIntWithDefault("APP_USER_SEX", 0)
        makeType = intent.getStringExtra("makeType")



    }
    /**
     * Decodes the file to a Bitmap and recompresses it at JPEG quality 80. Any exception,
     * including the one from calling compress when decodeFile returns null for an unreadable
     * image, makes it return an empty string.
     */
    fun encodeImageToBase64(file: File): String {
        return try {
            // 将文件转换为 Bitmap 对象
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            // 将 Bitmap 压缩为 base64 编码字符串
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            val imageBytes = outputStream.toByteArray()
            // NO_WRAP keeps the output on one line with no inserted newline characters.
            val base64String = Base64.encodeToString(imageBytes, Base64.NO_WRAP)
            return base64String
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
    /**
     * Streams the picked content URI into a temp file in cacheDir through a 1024-byte buffer, then
     * encodes that file according to makeType.
     */
    fun processPickedImage(imageUri: Uri) {
        try {
            val contentResolver: ContentResolver = this.contentResolver
            val inputStream: InputStream? = contentResolver.openInputStream(imageUri)
            val tempFile: File = File.createTempFile("image_", "_temp", this.cacheDir)
            // The file is removed only when the VM exits, not when this method returns.
            tempFile.deleteOnExit()

            val outputStream: OutputStream? = FileOutputStream(tempFile)
            val buffer = ByteArray(1024)
            var bytesRead = inputStream?.read(buffer)
            // Elvis binds tighter than the comparison, so this reads (bytesRead ?: 0) > 0. The
            // loop stops on -1 at end of stream and also on a null read.
            while (bytesRead ?: 0 > 0) {
                outputStream?.write(buffer, 0, bytesRead ?: 0)
                bytesRead = inputStream?.read(buffer)
            }

            outputStream?.close()
            inputStream!!.close()

            // "xiufu" is encoded and sent for conversion, "meiyan" for the beauty face swap. Any
            // other type just copies the image into the cache file.
            if (TextUtils.equals(makeType, "xiufu")) {
                val base64String = encodeImageToBase64(tempFile)
                imageBase64 = base64String
                if (!TextUtils.isEmpty(base64String)) {
                    // Skipping the call on an empty string means a failed encode sends nothing.
                    viewModel.convertPhoto(imageBase64)
                }

            } else if (TextUtils.equals(makeType, "meiyan")) {
                // Passes the same yqxjResultRef that observeViewModel observes, so the reply
                // reaches handleFaceSwapResult.
                viewModel.faceswapai(encodeImageToBase64(tempFile), makeType!!, viewModel.yqxjResultRef)
            }


        } catch (e: IOException) {
            e.printStackTrace();
        }
    }
    fun bindClickListeners() {
        mBinding.llMake.setOnClickListener {
            launchImagePicker()

        }
        mBinding.ivBack.setOnClickListener {
            finish()

        }
        mBinding.ivBack1.setOnClickListener {
            finish()

        }
        mBinding.tvSave.setOnClickListener {

            // saveBitmap returns null to signal failure, which selects the failure toast.
            val savedLocation = ImageUtils.saveBitmap(this, bitmap!!)

            if (savedLocation != null) {
                Toaster.show("保存成功")
            } else {
                Toaster.show("保存失败")
            }

        }
        mBinding.ivShare.setOnClickListener {


        }


    }

    override fun observeViewModel() {
        // The coroutine only wraps observer registration, and each observer then runs on every new
        // value for this activity's lifecycle.
        lifecycleScope.launch {
            viewModel.getConvertPhotoResult().observe(this@OldPicFixActivity) {
                handleConvertResult(it)

            }
        }
        lifecycleScope.launch {
            viewModel.yqxjResultRef.observe(this@OldPicFixActivity) {
                handleFaceSwapResult(it)

            }
        }
    }
    private fun handleConvertResult(convertPhoto: ConverPhoto?) {

        // A null result is ignored entirely, so no dialog is dismissed.
        convertPhoto?.let {

            // Runs for any non-null result, success or failure.
            dismissDialog()
            if (convertPhoto.isOk) {
                bitmap = ImageUtils.decodeBase64(convertPhoto.image)
                mBinding.ivBg1.setImageBitmap(bitmap)
                mBinding.clMake.visibility = View.GONE
                mBinding.clShare.visibility = View.VISIBLE

            } else {
                // Code 101 passes true to showNotEnoughDialog, 102 and 103 pass false, and any
                // other code only toasts msg.
                when (convertPhoto.code) {
                    101 -> {
                        UtilsApp.showNotEnoughDialog(this, true, convertPhoto.msg , supportFragmentManager, 1)

                    }
                    102->{
                        UtilsApp.showNotEnoughDialog(this, false, convertPhoto.msg  , supportFragmentManager, 1)
                    }
                    103->{
                        UtilsApp.showNotEnoughDialog(this, false, convertPhoto.msg  , supportFragmentManager, 1)
                    }
                    else -> {
                        Toaster.show(convertPhoto.msg)

                    }


                }

            }
        }

    }
    private fun handleFaceSwapResult(faceswapaiBean: FaceswapaiBean?) {

        faceswapaiBean?.let {

            dismissDialog()
            // A failed face swap only dismisses the dialog and shows nothing to the user.
            if (faceswapaiBean.isOk) {

                bitmap = ImageUtils.decodeBase64(faceswapaiBean.image)
                mBinding.ivBg1.setImageBitmap(bitmap)

                mBinding.clMake.visibility = View.GONE
                mBinding.clShare.visibility = View.VISIBLE

            }
        }

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns RESULT_CANCELED, so nothing is processed.
        if (requestCode == this.requestCode  && resultCode == RESULT_OK && data != null) {
            val imageUri: Uri? = data.data

            processPickedImage(imageUri!!)
        }
    }

    override fun onDestroy() {
        // The isRecycled check means recycle is called at most once here.
        if (bitmap != null) {
            if (!bitmap!!.isRecycled) {
                bitmap!!.recycle()
            }
        }

        super.onDestroy()
    }

    fun launchImagePicker() {
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickIntent.type = "image/*"
        // The result comes back through onActivityResult with this same requestCode.
        startActivityForResult(pickIntent, requestCode)

    }

    override fun getViewModelClass(): Class<*> {
        return AiCreateViewModel::class.java
    }

}
