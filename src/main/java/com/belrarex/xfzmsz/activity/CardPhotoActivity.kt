/*
 * A face-swap screen: the user supplies a face photo from the gallery or the camera, picks a
 * template on one of two pager pages, and sends both to AiCreateViewModel. The result is shown and
 * can be saved. Every chosen photo is first copied into a cache file (tempFile). Whether tempFile
 * is set decides if tapping the make row opens the picker or starts the swap. The camera's output
 * file and the last chosen photo's path are both kept, so a re-created screen can still find them.
 * initView must build the page list before it sets the adapter, and observeViewModel receives the
 * swap result that startFaceSwap asks for.
 */
package com.belrarex.xfzmsz.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gcwl.common.utlis.AppMkHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.VideoBean
import com.belrarex.xfzmsz.databinding.ActivityCardPhotoBinding
import com.belrarex.xfzmsz.ext.toBase64
import com.belrarex.xfzmsz.fragment.SubCardFragment
import com.belrarex.xfzmsz.model.AiCreateViewModel
import com.belrarex.xfzmsz.utlis.ImageUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class CardPhotoActivity :
    BaseMvvmActivity<ActivityCardPhotoBinding, AiCreateViewModel>() {

    /**
     * Holds the two pages: index 0 is the basic page and index 1 the hot page. The tab clicks and
     * startFaceSwap cast entries by these fixed indexes to SubCardFragment.
     */
    var fragments: ArrayList<Fragment>? = null
    var currentPage = 0
    var photoUri: Uri? = null
    var imagePath: String? = null
    /**
     * The decoded face-swap result. onSaveClick writes it out and onDestroy recycles it.
     */
    var bitmap:Bitmap? = null
    /**
     * Cache copy of the last chosen photo. It stays null until saveImageUri succeeds, and
     * onImageClick treats null as "no photo yet".
     */
    var tempFile: File? = null


    /**
     * Request codes let onActivityResult and onRequestPermissionsResult tell the gallery, camera
     * and permission replies apart.
     */
    val REQUEST_PICK = 1001
    var bottomView: View? = null
    var bottomSheet: BottomSheetDialog? = null
    val REQUEST_PERMISSION = 100
    val REQUEST_CAMERA = 101
    /**
     * The file the camera app writes to through EXTRA_OUTPUT. It is saved in the instance state so
     * the camera result can be matched after re-creation.
     */
    var cameraFile: File? = null

    // 返回功能
    private fun onBackClick(view: View?) {
        finish()
    }

    // 左上关闭功能
    private fun onCloseClick(view: View?) {
        finish()
    }

    // 保存按钮
    private fun onSaveClick(view: View?) {

        // A non-null return from ImageUtils.saveBitmap shows the success toast; a null return
        // falls through to the failure toast.
        ImageUtils.saveBitmap(this,bitmap!!)?.let {
            Toaster.show("保存成功")
        } ?: let{
            Toaster.show("保存失败")
        }
    }

    // 空操作的点击
    private fun onNoopClick(view: View?) {
    }

    // 点击头像的方法
    private fun onAvatarClick(view: View?) {
        // 弹出图片选择弹窗
        showPickDialog()
    }

    // 点击横向可切换的图标
    private fun onImageClick(view: View?) {
        // With no copied photo there is nothing to send, so the picker opens; once tempFile is
        // set, a tap sends it for swapping.
        if (tempFile == null){ // 进入图片选择
            showPickDialog()
        }
        else
            startFaceSwap()
    }

    // 点击基础版按钮
    private fun onBasicTabClick(view: View?) {
        // Switches the page, then shows that page's current template bean as the background.
        mBinding.pager.currentItem = 0;
        val bean = (fragments!!.get(0) as SubCardFragment ).getBasicBean()
        loadBasicImage(bean!!)
    }

    // 点击热门模板按钮
    private fun onHotTabClick(view: View?) {
        mBinding.pager.currentItem = 1;
        val bean = (fragments!!.get(1) as SubCardFragment ).getHotBean()
        loadHotImage(bean!!)
    }

    /**
     * The template comes from the pager position: 0 uses the basic page's bean, any other position
     * the hot page's bean. The whole photo file is read into memory and base64-encoded. The answer
     * arrives through getFaceswapResultRef in observeViewModel, which closes the dialog opened
     * here.
     */
    fun startFaceSwap() {
        showDialog("请稍候...")
        val bean = if (mBinding.pager.currentItem == 0) (fragments!![0] as SubCardFragment).getBasicBean()
            else (fragments!![1] as SubCardFragment).getHotBean()
        viewModel.faceswapai(tempFile!!.readBytes().toBase64(), bean!!.img)
    }

    fun openGallery() {
        // The picked image URI returns in onActivityResult under REQUEST_PICK.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_PICK)
    }

    /**
     * Both template loaders draw into the same bgImage; DiskCacheStrategy.ALL caches the source
     * and the resized image.
     */
    fun loadBasicImage(bean: VideoBean) {
        // 加载基础版图片
        Glide.with(this)
            .load(bean.img)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mBinding.bgImage)
    }

    fun loadHotImage(bean: VideoBean) {
        // 加载热门模板图片
        Glide.with(this)
            .load(bean.img)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mBinding.bgImage)
    }

    fun showPickDialog(){
        // Each call builds a fresh sheet and view and replaces the stored references; saveImageUri
        // dismisses the one stored last.
        bottomSheet = BottomSheetDialog(this,R.style.BottomSheetDialog)
        bottomView = LayoutInflater.from(this).inflate(R.layout.dialog_select_pic_bottom,null)
        bottomSheet!!.setContentView(bottomView!!)
        bottomView!!.findViewById<View>(R.id.ivClose).setOnClickListener(::onDismissClick)
        bottomView!!.findViewById<View>(R.id.ivPicSel).setOnClickListener(::onGalleryClick)
        bottomView!!.findViewById<View>(R.id.ivCamera).setOnClickListener(::onCameraClick)
        bottomSheet?.show()
    }

    private fun onDismissClick(view: View) {
        bottomSheet?.dismiss()
    }

    private fun onGalleryClick(view: View) {
        openGallery()
    }

    private fun onCameraClick(view: View) {
        checkCameraPermission()
    }

    fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // A null resolveActivity means no installed app handles the capture intent, so the camera
        // is never launched.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            try {
                // On IOException, cameraFile is not reassigned; the launch below runs only when
                // cameraFile is non-null.
                cameraFile = createImageFile()
            } catch (ex: IOException) {
                Toast.makeText(this, "创建照片文件失败", Toast.LENGTH_SHORT).show()
            }

            cameraFile?.let {
                // FileProvider needs a provider registered under exactly this authority,
                // packageName plus ".fileprovider", to grant the camera app write access.
                photoUri = FileProvider.getUriForFile(
                    this,
                    "${packageName}.fileprovider",
                    it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                startActivityForResult(takePictureIntent, REQUEST_CAMERA)
            }
        } else {
            Toast.makeText(this, "未找到相机应用", Toast.LENGTH_SHORT).show()
        }
    }

    fun checkCameraPermission() {
        // If the permission is already granted the camera opens at once; otherwise the request's
        // answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION
            )
        } else {
            openCamera()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The camera writes into cameraFile, so a screen re-created meanwhile still finds the photo.
        outState.putString("cameraFile", cameraFile?.path)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Restores the camera target path so a REQUEST_CAMERA result after re-creation still
        // points at the written file.
        cameraFile = savedInstanceState?.getString("cameraFile")?.let(::File)
        fragments = ArrayList()
        // A re-created screen takes the pages the pager restores (tag "f" + position).
        fragments!!.add(supportFragmentManager.findFragmentByTag("f0") ?: SubCardFragment(0));
        fragments!!.add(supportFragmentManager.findFragmentByTag("f1") ?: SubCardFragment(1));
        // The adapter hands out the prebuilt list entries by position, giving a count of two
        // pages.
        mBinding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments!!.get(position);
            }

            override fun getItemCount(): Int {
                return fragments!!.size;
            }
        }
        // Keeps both pages attached so either page's bean can be read without showing it first.
        mBinding.pager.offscreenPageLimit = 2;
        // Swiping is off, so only the two tabs change the page.
        mBinding.pager.isUserInputEnabled = false;
        setClickListeners()
        // A path stored by an earlier saveImageUri brings the last chosen photo back; it is copied
        // again into a new cache file.
        val selectedImagePath: String? = AppMkHelper.instance.getString("SELECT_IMAGE_PATH")
        if (!selectedImagePath.isNullOrEmpty()) {
            val imageUri = Uri.fromFile(File(selectedImagePath))
            saveImageUri(imageUri)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Gallery results need data for the URI. The camera result is read from cameraFile because
        // the image went to EXTRA_OUTPUT.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            saveImageUri(data.data)
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            saveImageUri(Uri.fromFile(cameraFile!!))
        }
    }

    public override fun onDestroy() {
        // Frees the result bitmap's pixels.
        if (bitmap != null && (!bitmap!!.isRecycled())) {
            bitmap?.recycle()
        }

        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION) {
            // An empty grantResults counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                Toast.makeText(this, "需要相机权限才能拍照", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 保存图片URI到本地存储
     */
    fun saveImageUri(imageUri: Uri?) {
        // Copies the URI's stream in 1024-byte chunks into a new file in cacheDir. It then stores
        // that path under SELECT_IMAGE_PATH, sets the tempFile field, shows the original URI in
        // the avatar, and closes the picker sheet. On IOException the trace is printed and
        // tempFile keeps its previous value.
        try {
            val inputStream = contentResolver.openInputStream(imageUri!!)
            val tempFile = File.createTempFile("image_", "_temp", cacheDir)
            tempFile.deleteOnExit()
            val outputStream = FileOutputStream(tempFile)

            val buffer = ByteArray(1024)
            var bytesRead: Int
            while ((inputStream!!.read(buffer).also { bytesRead = it }) > 0) {
                outputStream.write(buffer, 0, bytesRead)
            }

            outputStream.close()
            inputStream.close()
            // initView reads this key back on later launches.
            AppMkHelper.instance.putValue("SELECT_IMAGE_PATH", tempFile.absolutePath)
            this.tempFile = tempFile
            // 加载选中的图片
            Glide.with(this)
                .load(imageUri)
                .into(mBinding.avatarImage)
            if (bottomSheet != null && bottomSheet!!.isShowing) {
                bottomSheet!!.dismiss()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // The name is "JPEG_" plus a yyyyMMdd_HHmmss stamp; createTempFile adds random digits and
        // the .jpg suffix, so two shots in the same second still get separate files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // An app-specific pictures folder; if it is null, File.createTempFile falls back to the
        // system temp directory.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
        imagePath = image.absolutePath
        return image
    }

    /**
     * 为指定的按钮设置点击事件监听器，并绑定到对应的行为方法
     */
    fun setClickListeners() {
        // 返回按钮点击事件
        mBinding.backImage.setOnClickListener(::onBackClick)

        // 左上关闭按钮点击事件
        mBinding.backImage1.setOnClickListener(::onCloseClick)

        // 保存按钮点击事件
        mBinding.saveText.setOnClickListener(::onSaveClick)

        // 分享图标点击事件（占位逻辑）
        mBinding.shareImage.setOnClickListener(::onNoopClick)

        // 圆形头像点击事件
        mBinding.avatarImage.setOnClickListener(::onAvatarClick)

        // 横向图标区域点击事件
        mBinding.makeRow.setOnClickListener(::onImageClick)

        // 基础版标签点击事件
        mBinding.basicText.setOnClickListener(::onBasicTabClick)

        // 热门模板标签点击事件
        mBinding.hotText.setOnClickListener(::onHotTabClick)

        // Each page change restyles the tabs: position 0 highlights the basic tab, any other
        // position the hot tab.
        mBinding.pager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
                // 设置基础版按钮与热门模板按钮的样式
                if (position == 0) {
                    // 设置基础版按钮与热门模板按钮的样式
                    mBinding.basicText.setBackgroundResource(R.drawable.shape_btn_common)
                    mBinding.basicText.setTextColor(resources.getColor(R.color.color_101e19))
                    mBinding.hotText.setBackgroundResource(0)
                    mBinding.hotText.setTextColor(resources.getColor(R.color.white))
                }else{
                    // 设置基础版按钮与热门模板按钮的样式
                    mBinding.basicText.setBackgroundResource(0)
                    mBinding.basicText.setTextColor(resources.getColor(R.color.white))
                    mBinding.hotText.setBackgroundResource(R.drawable.shape_btn_common)
                    mBinding.hotText.setTextColor(resources.getColor(R.color.color_101e19))
                }
            }
        })
    }

    override fun getViewModelClass(): Class<*> {
        return AiCreateViewModel::class.java
    }

    override fun observeViewModel() {
        // 观察保存结果
        lifecycleScope.launch {
            // The LiveData observer is tied to this activity's lifecycle. A null state is ignored.
            // Any non-null result closes the wait dialog, but only an ok result shows the image
            // and swaps the make layout for the share layout.
            viewModel.getFaceswapResultRef().observe(this@CardPhotoActivity) { state ->
                state?.let { bean ->
                    dismissDialog()
                    if (bean.isOk) {
                        // 保存成功

                        bitmap = ImageUtils.decodeBase64(bean.image)
                        mBinding.bgImage1.setImageBitmap(bitmap)
                        mBinding.makeLayout.visibility = View.GONE
                        mBinding.shareLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
