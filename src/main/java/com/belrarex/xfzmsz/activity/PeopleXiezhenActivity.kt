/*
 * Lets the user pick a portrait template from a list of image URLs passed in the intent, then
 * supply a face photo from the gallery or the camera. It sends both to the view model's face-swap
 * call and shows the returned image. A chosen photo is always copied into a cache temp file. That
 * file becomes `imageFile`, and its path is kept under SELECT_IMAGE_PATH so later launches can
 * reload it. `generate` needs that file and `selectedBean`, so the make button opens the photo
 * picker until a photo has loaded. The observer decodes a successful result into `bitmap`, which
 * the save button and `onDestroy` then use.
 */
package com.belrarex.xfzmsz.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.gcwl.common.utlis.AppMkHelper
import com.gcwl.common.utlis.UserMKHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.toast.Toaster
import com.makeramen.roundedimageview.RoundedImageView
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.XiezhenBean
import com.belrarex.xfzmsz.databinding.ActivityPeopleXiezhenBinding
import com.belrarex.xfzmsz.ext.toBase64
import com.belrarex.xfzmsz.model.AiCreateViewModel
import com.belrarex.xfzmsz.utlis.ImageUtils
import com.belrarex.xfzmsz.utlis.UtilsApp

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

class PeopleXiezhenActivity :
    BaseMvvmActivity<ActivityPeopleXiezhenBinding, AiCreateViewModel>() {
    /**
     * Template whose `img` is shown as the background and sent to `faceswapai`; `initView` sets it
     * to the first list entry.
     */
    private var selectedBean: XiezhenBean? = null
    /**
     * Index of the item currently marked `isSel`; it starts at 0 because `initView` marks item 0,
     * and the click listener reads it to unmark the previous item.
     */
    private var selectedIndex = 0
    private var photoUri: Uri? = null
    private var photoPath: String? = null
    /**
     * Result image decoded from the face-swap response; null until a successful result arrives.
     */
    private var bitmap: Bitmap? = null
    /**
     * Cache copy of the chosen face photo; it stays null until `loadImageFromUri` succeeds, and
     * `llMake` uses that to choose between the picker and `generate`.
     */
    private var imageFile: File? = null
    var bottomView: View? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * File the camera app writes into through EXTRA_OUTPUT; `onActivityResult` reads the photo
     * back from here rather than from the result intent.
     */
    private var cameraFile: File? = null
    /**
     * Request codes tell apart gallery, permission and camera results in the callbacks below.
     */
    private val requestPickCode = 1001
    private val requestPermissionCode = 100
    private val requestCameraCode = 101
    /**
     * Raw base64 result string, passed on to `saveUserData`.
     */
    private var imageUrl = ""

    /**
     * The selection marker comes only from `isSel` at bind time, so changing `isSel` requires
     * `adapter.set` for the row to redraw.
     */
    private val xiezhenAdapter: BaseQuickAdapter<XiezhenBean, QuickViewHolder> = object :
        BaseQuickAdapter<XiezhenBean, QuickViewHolder>() {
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: XiezhenBean?) {
            item?.let {
                val ivBg = holder.getView<RoundedImageView>(R.id.ivBg)
                val ivSel = holder.getView<ImageView>(R.id.ivSel)
                Glide.with(this@PeopleXiezhenActivity).load(it.img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivBg)
                if (item.isSel) {
                    ivSel.visibility = View.VISIBLE
                } else {
                    ivSel.visibility = View.GONE
                }


            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_people_xiezhen_layout, parent)
        }
    }

    /**
     * The picked image returns through `onActivityResult` under `requestPickCode`.
     */
    private fun openGallery() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        intent.setType("image/*")
        startActivityForResult(intent, requestPickCode)
    }

    /**
     * Builds a new dialog on each call and replaces the stored reference; `loadImageFromUri`
     * dismisses it once a photo has loaded.
     */
    private fun showSelectPicDialog() {
        bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialog)
        bottomView =
            LayoutInflater.from(this).inflate(R.layout.dialog_select_pic_bottom, null)
        bottomSheetDialog!!.setContentView(bottomView!!)
        bottomView!!.findViewById<View>(R.id.ivClose).setOnClickListener {
            bottomSheetDialog?.dismiss()
        }

        bottomView!!.findViewById<View>(R.id.ivPicSel).setOnClickListener {
            openGallery()
        }

        bottomView!!.findViewById<View>(R.id.ivCamera).setOnClickListener {
            openCameraWithPermission()
        }

        bottomSheetDialog?.show()
    }

    /**
     * Runs only when some app can handle the capture intent; the URI handed to the camera comes
     * from FileProvider with authority packageName + ".fileprovider", so a provider must be
     * declared with exactly that authority.
     */
    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(packageManager) != null) {
            try {
                cameraFile = createImageFile()
            } catch (ex: IOException) {
                Toast.makeText(this, "创建照片文件失败", Toast.LENGTH_SHORT).show()
            }
            if (cameraFile != null) {
                val photoURI = FileProvider.getUriForFile(
                    this, this.packageName
                            + ".fileprovider", cameraFile!!
                )
                photoUri = photoURI
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(intent, requestCameraCode)
            }
        } else {
            Toast.makeText(this, "未找到相机应用", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * When CAMERA is not yet granted, this only requests it; `onRequestPermissionsResult` then
     * calls `openCamera` once the user grants it.
     */
    private fun openCameraWithPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                requestPermissionCode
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
        // Restores the camera target saved in `onSaveInstanceState`, before any camera result can
        // be delivered.
        cameraFile = savedInstanceState?.getString("cameraFile")?.let(::File)
        mBinding.rvList.setAdapter(xiezhenAdapter)

        initListeners()
        UserMKHelper.instance.getInt("APP_USER_SEX", 0)
        // The "link" extra is required and must hold at least one entry, because `beanList[0]` is
        // marked and shown as the initial selection.
        val list =
            intent.getStringArrayListExtra("link")!!
        val beanList = list.map { XiezhenBean(it, false) }
        beanList[0].isSel = true
        selectedBean = beanList[0]
        Glide.with(this).load(selectedBean?.img).diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mBinding.ivBg)
        xiezhenAdapter.submitList(beanList)
        // Reloads the photo stored by an earlier `loadImageFromUri`, so `imageFile` is set again
        // and `generate` can run without a new pick.
        val path = AppMkHelper.instance.getString("SELECT_IMAGE_PATH")
        if (!TextUtils.isEmpty(path)) {
            // 如果有路径，使用Uri.fromFile将路径转换为Uri
            loadImageFromUri(Uri.fromFile(File(path)))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestPickCode && resultCode == RESULT_OK && data != null) {
            loadImageFromUri(data.data)
        } else if (requestCode == requestCameraCode && resultCode == RESULT_OK) {
            // With EXTRA_OUTPUT set, the camera writes into `cameraFile` instead of returning
            // data, so the result intent is not consulted.
            loadImageFromUri(Uri.fromFile(cameraFile))
        }
    }

    override fun onDestroy() {
        // Recycles the result bitmap only when one exists and is not already recycled.
        if (bitmap == null || !bitmap!!.isRecycled) {
            if (bitmap != null) {
                bitmap!!.recycle()
            }
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == requestPermissionCode) {
            // Only the first result is checked because only CAMERA was requested.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                Toast.makeText(this, "需要相机权限才能拍照", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Copies the stream into a fresh temp file in `cacheDir` in 1024-byte chunks; for example, a
     * 2500-byte image is read as 1024, 1024 and 452 bytes, then `read` returns -1 and the loop
     * stops. The file's path is stored and it becomes `imageFile`, while the avatar view loads the
     * original URI. An IOException is only printed and leaves `imageFile` as it was.
     */
    private fun loadImageFromUri(uri: Uri?) {
        try {
            val inputStream: InputStream? = contentResolver.openInputStream(uri!!)
            // Each call creates a new temp file; the stored path key is overwritten, so only the
            // latest path is remembered.
            val tempFile = File.createTempFile("image_", "_temp", cacheDir)
            tempFile.deleteOnExit()
            val outputStream = FileOutputStream(tempFile)
            val buffer = ByteArray(1024)
            var length: Int
            while (inputStream!!.read(buffer).also { length = it } > 0) {
                outputStream.write(buffer, 0, length)
            }
            outputStream.close()
            inputStream.close()
            // 保存临时文件路径
            AppMkHelper.instance.putValue("SELECT_IMAGE_PATH", tempFile.absolutePath)
            imageFile = tempFile
            Glide.with(this).load(uri).into(mBinding.ivAvatar)
            if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
                bottomSheetDialog!!.dismiss()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a prefix of "JPEG_" plus a second-resolution timestamp plus "_"; `createTempFile`
     * adds generated characters and ".jpg`, so two calls within the same second still get distinct
     * files in the app-specific Pictures directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir =
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName,  // prefix
            ".jpg",  // suffix
            storageDir // directory
        )
        photoPath = image.absolutePath
        return image
    }

    private fun initListeners() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.ivBack1.setOnClickListener { finish() }
        // Saves the current result bitmap through `ImageUtils`; a non-null return counts as
        // success.
        mBinding.tvSave.setOnClickListener { v: View? ->


            if (ImageUtils.saveBitmap(this@PeopleXiezhenActivity, bitmap!!) != null) {
                Toaster.show("保存成功")
            } else {
                Toaster.show("保存失败")
            }
        }
        mBinding.ivShare.setOnClickListener { v: View? ->
        }
        mBinding.ivAvatar.setOnClickListener { v: View? ->
            showSelectPicDialog()
        }

        mBinding.llMake.setOnClickListener { v: View? ->
            if (imageFile == null) {
                showSelectPicDialog()
            } else {
                generate()
            }
        }
        // Unmarks the previously selected row, marks the tapped one, rebinds both and swaps the
        // background; tapping the already selected row changes nothing but still rewrites
        // `selectedIndex` with the same value.
        xiezhenAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.items[position]
            val previousBean = adapter.items[selectedIndex]
            if (selectedIndex != position) {
                selectedBean = bean
                selectedBean!!.isSel = true
                previousBean.isSel = false
                adapter.set(position, selectedBean!!)
                adapter.set(selectedIndex, previousBean)
                Glide.with(this).load(selectedBean!!.img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(mBinding.ivBg)
            }
            selectedIndex = position
        }
    }

    /**
     * Requires both `imageFile` and `selectedBean`. The progress dialog opened here is closed by
     * the observer when a non-null result arrives, and the photo's raw bytes are sent as base64
     * together with the template's image URL.
     */
    fun generate() {
        showDialog("请稍候...")
        viewModel.faceswapai(imageFile!!.readBytes().toBase64(), selectedBean!!.img)
    }

    override fun getViewModelClass(): Class<AiCreateViewModel> {
        return AiCreateViewModel::class.java
    }

    /**
     * On success, the result string is decoded into `bitmap`, shown, the make panel is swapped for
     * the share panel, and a record is saved. On failure, codes 101, 102 and 103 open the
     * not-enough dialog (101 with flag true, the others false), and any other code only shows the
     * message.
     */
    override fun observeViewModel() {
        lifecycleScope.launch {
            // The observer is bound to this activity's lifecycle, so results are only delivered
            // while it is active.
            viewModel.getFaceswapResultRef().observe(this@PeopleXiezhenActivity) { result ->
                result?.let { dismissDialog() }
                if (result != null) {
                    if (result.isOk) {
                        imageUrl = result.image
                        bitmap = ImageUtils.decodeBase64(result.image)
                        mBinding.ivBg1.setImageBitmap(bitmap)
                        mBinding.clMake.setVisibility(View.GONE)
                        mBinding.clShare.setVisibility(View.VISIBLE)
                        viewModel.saveUserData(imageUrl, "写真", "1")
                    } else {
                        when (result.code) {
                            101 ->
                                UtilsApp.showNotEnoughDialog(
                                    this@PeopleXiezhenActivity,
                                    true,
                                    result.msg,
                                    supportFragmentManager,
                                    2
                                )

                            102 ->
                                UtilsApp.showNotEnoughDialog(
                                    this@PeopleXiezhenActivity,
                                    false,
                                    result.msg,
                                    supportFragmentManager,
                                    2
                                )

                            103 ->
                                UtilsApp.showNotEnoughDialog(
                                    this@PeopleXiezhenActivity,
                                    false,
                                    result.msg,
                                    supportFragmentManager,
                                    2
                                )

                            else -> {
                                Toaster.show(result.msg)
                            }
                        }
                    }
                }
            }
        }
    }
}
