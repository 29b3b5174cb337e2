/*
 * Collects a problem description, a contact string and up to three optional images, then passes
 * them to HomeViewModel.addFeedback while a waiting dialog shows. Tapping an image slot records
 * its index and opens the gallery picker. The picked image is copied into a temp file in the cache
 * directory, stored in that slot's field and previewed, and the next empty slot is revealed. The
 * index must be set before pickImage, because onImagePicked reads it later. The view model's
 * feedbackResultView closes the dialog, and only a true result shows success and closes the page.
 */
package com.belrarex.xfzmsz.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.hjq.toast.Toaster
import com.makeramen.roundedimageview.RoundedImageView
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.databinding.ActivityFeedBackBinding
import com.belrarex.xfzmsz.model.HomeViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch

class FeedBackActivity : BaseMvvmActivity<ActivityFeedBackBinding,HomeViewModel>() {
    private val pickRequestCode = 1001
    /**
     * Set by the slot click handlers before the picker opens, and read when the result returns to
     * choose which file field and preview to fill.
     */
    private var selectedPicIndex = 0      // 0/1/2 对应三张图
    /**
     * A null value means the slot has no image.
     */
    private var pic1File: File? = null
    private var pic2File: File? = null
    private var pic3File: File? = null

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.ivClose.setOnClickListener {
            onCloseClick(it)
        }

        mBinding.tvSubmit.setOnClickListener{
            onSubmitClick(it)
        }

        bindPicClickListeners()
    }

    // ========== 点击提交 ==========
    fun onSubmitClick(view: View) {
        val content = mBinding.etContent.text.toString()
        val contact = mBinding.etContact.text.toString()


        if (TextUtils.isEmpty(content)) {
            Toaster.show("请描述问题")
            return
        }

        if (TextUtils.isEmpty(contact)) {
            Toaster.show("请输入联系方式")
            return
        }

        // 收集图片
        val picList = ArrayList<File>()
        // Files are gathered in slot order and empty slots are skipped, so filling only slot 3
        // sends a one-element list.
        pic1File?.let { picList.add(it) }
        pic2File?.let { picList.add(it) }
        pic3File?.let { picList.add(it) }

        // This dialog is dismissed only in onFeedbackResult, so it stays up until the view model
        // posts a result.
        showDialog("请稍等...")
        viewModel.addFeedback(cacheDir, content, contact, picList)
    }

    // ========== 点击关闭 ==========
    fun onCloseClick(view: View) {
        // 关闭当前页面
        finish()
    }

    // ========== 选图片 ==========
    fun onPic1Click(view: View) { selectedPicIndex = 0; pickImage() }
    fun onPic2Click(view: View) { selectedPicIndex = 1; pickImage() }
    fun onPic3Click(view: View) { selectedPicIndex = 2; pickImage() }

    fun pickImage() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(intent, pickRequestCode)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickRequestCode && resultCode == RESULT_OK && data != null) {
            onImagePicked(data.data)
        }
    }

    fun onImagePicked(uri: Uri?) {
        try {
            val inputStream = contentResolver.openInputStream(uri!!)
            // Copying the content Uri into the cache directory gives the view model a plain File.
            val file = File.createTempFile("image_", "_temp", cacheDir)
            file.deleteOnExit()

            val outputStream = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var count: Int
            // Copies in 1 KB chunks and stops once read returns no bytes, or -1 at end of stream.
            while (true) {
                count = inputStream!!.read(buffer)
                if (count <= 0) break
                outputStream.write(buffer, 0, count)
            }
            outputStream.close()
            inputStream.close()

            // 按点击位置存文件
            when (selectedPicIndex) {
                0 -> pic1File = file
                1 -> pic2File = file
                2 -> pic3File = file
            }

        } catch (e: IOException) {
            // Nothing was stored, so no preview is shown either.
            e.printStackTrace()
            return
        }

        // 按点击位置显示
        when (selectedPicIndex) {
            0 -> showPreview(mBinding.ivPic1, uri)
            1 -> showPreview(mBinding.ivPic2, uri)
            2 -> showPreview(mBinding.ivPic3, uri)
        }
    }

    // 显示图片，并显示下一个选图位置
    fun showPreview(piv: RoundedImageView, uri: Uri?) {
        Glide.with(this)
            .load(uri)
            .into(piv)

        // 按顺序显示下一个空格子
        if (pic2File == null) {
            mBinding.layoutPic2.visibility = View.VISIBLE
        } else if (pic3File == null) {
            mBinding.layoutPic3.visibility = View.VISIBLE
        }
    }

    // 绑定三个选图位置的点击
    fun bindPicClickListeners() {
        mBinding.layoutPic1.setOnClickListener{ onPic1Click(it) }
        mBinding.layoutPic2.setOnClickListener{ onPic2Click(it) }
        mBinding.layoutPic3.setOnClickListener{  onPic3Click(it) }
    }

    override fun getViewModelClass(): Class<*> {
        return HomeViewModel::class.java
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.feedbackResultView.observe(this@FeedBackActivity) {
                onFeedbackResult(it)
            }
        }
    }

    /**
     * A null or false result only hides the dialog, which leaves the form filled in for another
     * try.
     */
    private fun onFeedbackResult(result :Boolean?){
        dismissDialog()
        if (result == true){
            Toaster.show("反馈成功")
            finish()
        }
    }

}
