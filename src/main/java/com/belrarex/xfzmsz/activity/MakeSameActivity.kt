/*
 * Shows a looping preview video and lets the user choose a face photo from the gallery or the
 * camera, then submits that photo with the preview's video URL to AiCreateViewModel.faceMovie.
 * Every chosen image goes through loadSelectedImage, which copies it into a cache temp file,
 * stores that path under SELECT_IMAGE_PATH and shows it; setupViews reloads that stored path on
 * the next launch. The camera path runs checkCameraPermission, then takePhoto, createImageFile and
 * the FileProvider URI, and ends in onActivityResult, which reads the shared cameraFile field. Two
 * LiveData observers react to the view model: a submit result navigates to the loading screen, and
 * a progress result carrying a video_url stops the polling timer and shows the result dialog.
 */
package com.belrarex.xfzmsz.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Outline
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.gcwl.common.utlis.AppMkHelper
import com.gcwl.common.utlis.UserMKHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.databinding.ActivityMakeSameBinding
import com.belrarex.xfzmsz.ext.toBase64
import com.belrarex.xfzmsz.model.AiCreateViewModel
import com.belrarex.xfzmsz.utlis.dpToPx

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.launch

class MakeSameActivity :
    BaseMvvmActivity<ActivityMakeSameBinding, AiCreateViewModel>(){

    /**
     * Read from the intent extra "videoUrl"; it is both the preview video source and the template
     * passed to faceMovie, where it is force-unwrapped.
     */
    private var videoUrl: String? = null
    private var webpUrl: String? = null
    private var progressTimer: Timer? = null
    private var progressTask: TimerTask? = null
    /**
     * Set only from a successful faceMovie result.
     */
    private var taskId: String? = null
    /**
     * Rebuilt with a freshly inflated bottomView on every showSelectPicDialog call, so these
     * always refer to the latest sheet.
     */
    var selectPicDialog: BottomSheetDialog? = null
    var bottomView: View? = null
    private var resultDialog: AlertDialog? = null
    private var selectedImageUri: Uri? = null
    private var selectedImageFile: File? = null

    /**
     * Calls imageToVideoStatus on the Timer's background thread; both lateinit fields must be
     * assigned before scheduling, or run throws UninitializedPropertyAccessException.
     */
    class StartTimeTask : TimerTask() {
        lateinit var activity: MakeSameActivity
        lateinit var taskId: String

        override fun run() {
            activity.viewModel.imageToVideoStatus(taskId)
        }
    }

    /**
     * Gallery request code; onActivityResult tells it apart from CAMERA_REQUEST_CODE (101), while
     * PERMISSION_REQUEST_CODE (100) is matched only in onRequestPermissionsResult.
     */
    private val PICK_IMAGE_REQUEST_CODE = 1001

    /**
     * The picked content URI comes back as data.data in onActivityResult.
     */
    private fun pickImage() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, PICK_IMAGE_REQUEST_CODE)
    }


    private val PERMISSION_REQUEST_CODE = 100
    private val CAMERA_REQUEST_CODE = 101
    /**
     * photoUri is the content URI the camera writes to; imagePath is filled by createImageFile.
     */
    private var photoUri: Uri? = null
    private var imagePath: String? = null
    private var cameraFile: File? = null

    /**
     * The gallery button opens pickImage and the camera button goes through the permission check;
     * the sheet is dismissed by loadSelectedImage or by the faceMovie observer.
     */
    private fun showSelectPicDialog() {
        selectPicDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        bottomView = LayoutInflater.from(this).inflate(R.layout.dialog_select_pic_bottom, null)
        selectPicDialog!!.setContentView(bottomView!!)

        val ivClose = bottomView!!.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener { selectPicDialog?.dismiss() }

        val ivPicSel = bottomView!!.findViewById<ImageView>(R.id.ivPicSel)
        ivPicSel.setOnClickListener { pickImage() }

        val ivCamera = bottomView!!.findViewById<ImageView>(R.id.ivCamera)
        ivCamera.setOnClickListener {
            checkCameraPermission()
        }

        selectPicDialog?.show()
    }

    /**
     * The dialog cannot be cancelled by back or outside touch, so only ivClose or ivCheck close
     * it; isVip is read once here, and ivCheck sends VIP users to MineWorksActivity and others to
     * VipOpenActivity.
     */
    private fun showResultDialog(videoUrl: String?) {
        val alertDialog = AlertDialog.Builder(this, R.style.DialogNoBackground).create()
        val window = alertDialog.window
        alertDialog.show()
        // The content view is set after show(), once the dialog window is created.
        window!!.setContentView(R.layout.dialog_make_result)
        alertDialog.setCancelable(false)
        val isVip = UserMKHelper.instance.getBooleanWithDefault("APP_IS_VIP",false)
        window.findViewById<View>(R.id.ivClose).setOnClickListener {
            alertDialog.dismiss()
        }

        window.findViewById<View>(R.id.ivCheck).setOnClickListener {
            if (isVip) {
                navigateTo(MineWorksActivity::class.java)
            } else {
                navigateTo(VipOpenActivity::class.java)
            }
            alertDialog.dismiss()
        }

        val tvBtn = window.findViewById<TextView>(R.id.ivCheck)
        val tvContent = window.findViewById<TextView>(R.id.tvContent)
        if (isVip) {
            tvBtn.text = "查看作品"
            tvContent.visibility = View.GONE
        } else {
            tvBtn.text = "升级查看结果"
            tvContent.visibility = View.VISIBLE
        }
    }

    /**
     * Proceeds only if some app handles ACTION_IMAGE_CAPTURE; an IOException from createImageFile
     * leaves cameraFile unchanged, and the capture starts only when cameraFile is non-null.
     */
    private fun takePhoto() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            try {
                cameraFile = createImageFile()
            } catch (ex: IOException) {
                Toast.makeText(this, "创建照片文件失败", Toast.LENGTH_SHORT).show()
            }

            cameraFile?.let {
                // getUriForFile throws IllegalArgumentException unless a FileProvider is
                // registered under packageName + ".fileprovider" and covers the pictures
                // directory.
                photoUri = FileProvider.getUriForFile(
                    this,
                    "$packageName.fileprovider",
                    it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
            }
        } else {
            Toast.makeText(this, "未找到相机应用", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * When the permission is missing, the flow continues in onRequestPermissionsResult; otherwise
     * the camera opens directly.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                PERMISSION_REQUEST_CODE
            )
        } else {
            takePhoto()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The camera writes into cameraFile, so a screen re-created meanwhile still finds the photo.
        outState.putString("cameraFile", cameraFile?.path)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Restores cameraFile before anything else, so a camera result that arrives after
        // re-creation still has its target file.
        cameraFile = savedInstanceState?.getString("cameraFile")?.let(::File)
        videoUrl = intent.getStringExtra("videoUrl")
        webpUrl = intent.getStringExtra("webpUrl")
        setupViews()
    }

    /**
     * On any non-null result both the sheet and the waiting dialog close, even when isOk is false;
     * only a success records task_id and opens AICreateLoadingActivity with createType 3.
     */
    override fun observeViewModel() {
        /*提交参数返回后跳转到生成页面*/
        lifecycleScope.launch {
            viewModel.getFaceMovieResultRef().observe(this@MakeSameActivity) { faceMovie ->
                faceMovie?.let {

                    selectPicDialog?.let {
                        if (selectPicDialog!!.isShowing) {
                            selectPicDialog?.dismiss()
                        }
                    }
                    dismissDialog()


                    if (faceMovie.isOk) {
                        this@MakeSameActivity.taskId = faceMovie.task_id
                        val bundle = Bundle()
                        bundle.putString("taskId",faceMovie.task_id)
                        bundle.putInt("createType", 3)
                        navigateTo(AICreateLoadingActivity::class.java,bundle)
                    }
                }
            }
        }

        /*轮询结果*/
        lifecycleScope.launch {
            // An empty video_url means the work is not done yet and nothing happens; a non-empty
            // one stops the timer and task and replaces any result dialog still showing.
            viewModel.getProgressStatus().observe(this@MakeSameActivity) { workProgress ->
                workProgress?.let {
                    if (!TextUtils.isEmpty(workProgress.video_url)) {
                        progressTask?.cancel()
                        progressTask = null
                        progressTimer?.cancel()
                        progressTimer = null
                        resultDialog?.let {
                            if (resultDialog!!.isShowing) {
                                resultDialog?.dismiss()
                            }
                        }
                        showResultDialog(workProgress?.video_url)
                    }
                }

            }
        }
    }


    /**
     * The gallery branch needs a non-null data Intent; the camera branch ignores data because the
     * photo was written straight to cameraFile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            val selectedImageUri = data.data
            loadSelectedImage(selectedImageUri)
        } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            loadSelectedImage(Uri.fromFile(cameraFile))
        }
    }

    /**
     * Playback is paused here, restarted in onResume and fully stopped in onStop.
     */
    override fun onPause() {
        super.onPause()
        if (mBinding.ivBg.isPlaying) {
            mBinding.ivBg.pause()
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults, as when the request is interrupted, counts as a denial.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto()
            } else {
                Toast.makeText(this, "需要相机权限才能拍照", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.ivBg.start()
    }

    override fun onStop() {
        super.onStop()
        if (mBinding.ivBg.isPlaying) {
            mBinding.ivBg.stopPlayback()
        }
    }

    /**
     * Copies the URI's bytes through a 1024-byte buffer into a new cacheDir temp file, and the
     * loop ends once read returns -1 at end of stream. Only IOException is caught, so a failure
     * leaves the earlier selectedImageFile in place. Each call makes a new copy, so reloading a
     * stored path in setupViews copies the previous temp file again.
     */
    private fun loadSelectedImage(uri: Uri?) {
        try {
            selectedImageUri = uri
            val inputStream: InputStream? = contentResolver.openInputStream(uri!!)
            val tempFile = File.createTempFile("image_", "_temp", cacheDir)
            tempFile.deleteOnExit()
            val outputStream = FileOutputStream(tempFile)
            val buffer = ByteArray(1024)
            var read = 0
            while ((inputStream!!.read(buffer).also { read = it }) > 0) {
                outputStream.write(buffer, 0, read)
            }
            outputStream.close()
            inputStream.close()
            selectedImageFile = tempFile

            //保存路径
            AppMkHelper.instance.putValue("SELECT_IMAGE_PATH",selectedImageFile!!.absolutePath)

            Glide.with(this).load(uri).into(mBinding.ivChange)
            if (selectPicDialog != null && selectPicDialog!!.isShowing) {
                selectPicDialog?.dismiss()
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // 创建图片文件
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)
        imagePath = image.absolutePath
        return image
    }

    /**
     * The dialog shown here is closed by dismissDialog in the faceMovie observer.
     */
    fun showWaitingDialog() {
         showDialog("请稍候...")
    }

    private fun setupViews() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.tvMyWork.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("jumpType", 3)
            navigateTo(MineWorksActivity::class.java,bundle)
        }

        mBinding.ivChange.setOnClickListener {
            showSelectPicDialog()
        }

        // The checks run in order: non-VIP users go to VipOpenActivity, users with no image get
        // the picker sheet, and only then is a single Base64 string of the file bytes sent along
        // with videoUrl and an empty third argument.
        mBinding.ivMakeNow.setOnClickListener {
            val isVip = UserMKHelper.instance.getBooleanWithDefault("APP_IS_VIP",false)
            if (!isVip) {
                navigateTo(VipOpenActivity::class.java)
                return@setOnClickListener
            }
            if (selectedImageFile == null) {
                showSelectPicDialog()
                return@setOnClickListener
            }
            showWaitingDialog()
            viewModel.faceMovie(listOf(selectedImageFile!!.readBytes().toBase64()), videoUrl!!, "")
        }
        val uri: Uri = Uri.parse(videoUrl)
        mBinding.ivBg.setVideoURI(uri)
        // Crops the video to fill the view instead of letterboxing it.
        mBinding.ivBg.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        }
        // 设置 VideoView 的圆角效果
        val provider = object : ViewOutlineProvider() {
            // Recomputed from the view's current size, so the 10dp corner radius follows any
            // layout change.
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    this@MakeSameActivity.dpToPx(10).toFloat()
                )
            }
        }

        mBinding.ivBg.setOutlineProvider(provider)
        mBinding.ivBg.setClipToOutline(true)
        mBinding.ivBg.start()


        //获取路径
        val selectImagePath = AppMkHelper.instance.getString("SELECT_IMAGE_PATH")
        // Restores the image chosen in an earlier session when a path is stored.
        if (!TextUtils.isEmpty(selectImagePath)) {
            val tmpFile = File(selectImagePath!!)
            loadSelectedImage(Uri.fromFile(tmpFile))
        }
    }

    /**
     * Tells the base class which view model to create.
     */
    override fun getViewModelClass(): Class<*> {
        return AiCreateViewModel::class.java
    }
}
