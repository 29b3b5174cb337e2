/*
 * Lets the user pick one image, set a keyword and submit both for image-to-video generation.
 * Tapping the first area opens the system picker through startActivityForResult. onActivityResult
 * copies the chosen content into a cache temp file held in selectedImageFile, which the generate
 * button reads, base64-encodes and sends to viewModel.faceMovie with the keyword text. Keyword
 * tiles come from getPicToVideoMaterial(2) through an observed reference and are inflated into
 * llKeyContainer. A successful result opens AICreateLoadingActivity with the task id, and a status
 * whose first entry has a file URL stops the timers and shows a result dialog.
 */
package com.belrarex.xfzmsz.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.gcwl.common.utlis.UserMKHelper
import com.hjq.toast.Toaster
import com.makeramen.roundedimageview.RoundedImageView
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.MaterialBean
import com.belrarex.xfzmsz.databinding.ActivityPicToVideoBinding
import com.belrarex.xfzmsz.ext.toBase64
import com.belrarex.xfzmsz.model.AiCreateViewModel
import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

//图生视频
class PicToVideoActivity : BaseMvvmActivity<ActivityPicToVideoBinding, AiCreateViewModel>() {
    /**
     * Tells BaseMvvmActivity which view model class to create for viewModel.
     */
    override fun getViewModelClass(): Class<*> {
        return AiCreateViewModel::class.java
    }

    /**
     * Set only by copyUriToTempFile and cleared by clearSelectedImage; while it is null the
     * generate button returns without a message.
     */
    private var selectedImageFile: File? = null

    /**
     * These are cancelled and set to null together once a status with a file URL arrives.
     */
    var timer: Timer?=null
    var timerTask: TimerTask?=null

    /**
     * Matched in onActivityResult against the ACTION_PICK intent started by openPhotoPicker.
     */
    private val pickRequestCode = 1001
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null
    private var getContentLauncher: ActivityResultLauncher<String>? = null
    private var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var loadingDialog:android.app.AlertDialog?=null
    /**
     * Holds the text of the last tapped tile, but generation sends whatever the text field holds,
     * so edits made after a tap are what is sent.
     */
    var keyword=""

    /**
     * setupListeners also requests the keyword materials, so the tiles load as the screen starts.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupListeners()
        registerLaunchers()
    }

    override fun observeViewModel() {
        // Each coroutine only registers a LiveData observer tied to this activity's lifecycle and
        // then ends.
        lifecycleScope.launch(block = {
            viewModel.getPicToVideoMaterialsRef().observe(this@PicToVideoActivity) { data ->
                if (data!=null){
                    addKeywordViews(data)
                }
            }
        })
        lifecycleScope.launch(block = {
            viewModel.getFaceMovieResultRef().observe(this@PicToVideoActivity) { data ->
                if (data!=null){
                    // The loading dialog closes for any non-null result, success or failure.
                    // Navigation happens only when isOk is true.
                    dismissDialog()
                    // Passes the task id with createType 2 so the loading screen can follow this
                    // generation task.
                    if (data.isOk){
                        val bundle = Bundle()
                        bundle.putString("taskId", data.task_id)
                        bundle.putInt("createType", 2)
                        navigateTo(AICreateLoadingActivity::class.java, bundle)
                    }
                }
            }
        })
        lifecycleScope.launch(block = {
            viewModel.getFaceMovieStatusHolderRef().observe(this@PicToVideoActivity) { data ->
                if (data!=null){
                    // Only the first status entry is checked; a non-empty file_url means the video
                    // is ready.
                    if (!TextUtils.isEmpty(data[0].file_url)){
                        timerTask?.cancel()
                        timerTask=null
                        timer?.cancel()
                        timer=null
                        // Closes the dialog held in loadingDialog; the one opened by showDialog is
                        // closed through dismissDialog instead.
                        if (loadingDialog!=null && loadingDialog!!.isShowing){
                            loadingDialog!!.dismiss()
                        }
                        openResultDialog(data[0].file_url!!)
                    }
                }
            }
        })
    }

    class StartTimeTask : TimerTask() {
        override fun run() {


        }
    }


    /**
     * Shows a result dialog that cannot be cancelled. The VIP flag, read when it opens, sets the
     * button text, whether tvContent shows and whether the check button opens MineWorksActivity.
     * Both buttons close the dialog.
     */
    private fun openResultDialog(url:String) {
        // The dialog is shown before its content is set, so the custom layout replaces the content
        // AlertDialog installs when it is created.
        val dialog = android.app.AlertDialog.Builder( this,R.style.DialogNoBackground).create()
        val window = dialog.window
        dialog.show()
        //设置要显示的视图
        window!!.setContentView(R.layout.dialog_make_result)
        dialog.setCancelable(false)
        val isVip=UserMKHelper.getInstance().getBooleanWithDefault("APP_IS_VIP",false)
        window.findViewById<View>(R.id.ivClose).setOnClickListener { view: View? ->
            dialog.dismiss()
        }
        window.findViewById<View>(R.id.ivCheck).setOnClickListener { view: View? ->
            if (isVip){
                this.navigateTo(
                    MineWorksActivity::class.java,
                )
            }
            dialog.dismiss()
        }
        val ivCheck=window.findViewById<TextView>(R.id.ivCheck)
        val tvContent=window.findViewById<TextView>(R.id.tvContent)
        if (isVip){
            ivCheck.text="查看作品"
            tvContent.visibility=View.GONE
        }else{
            ivCheck.text="升级查看结果"
            tvContent.visibility=View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored; a null intent is skipped, but a
        // null data URI throws at uri!!.
        if (requestCode == this.pickRequestCode && resultCode == RESULT_OK) {
            data?.let { intent ->
                // 处理返回的数据
                val uri: Uri? = intent.data
                // 使用 uri 进行进一步的操作，例如显示图片
                this.copyUriToTempFile(uri!!)
            }
        }
    }

    // 复制 URI 内容到临时文件
    private fun copyUriToTempFile(uri: Uri) {
        try {
            val inputStream = contentResolver.openInputStream(uri)
            // The temp file is created in cacheDir with the prefix image_ and the suffix _temp.
            val tempFile = File.createTempFile("image_", "_temp", cacheDir)
            tempFile.deleteOnExit()  // 确保应用程序退出时删除文件
            val outputStream = tempFile.outputStream()

            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            val buffer = ByteArray(1024)
            var bytesRead: Int
            while (inputStream!!.read(buffer).also { bytesRead = it } > 0) {
                outputStream.write(buffer, 0, bytesRead)
            }

            outputStream.close()
            inputStream.close()
            // 使用 tempFile 进行进一步的操作
            selectedImageFile = tempFile
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The preview is updated after the try block whether or not the copy succeeded.
        showSelectedImage(uri)
    }

    private fun setupListeners() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tvMyWork.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("jumpType",2)
           navigateTo(MineWorksActivity::class.java, bundle)
        }
        // 选择图片
        mBinding.clFirst.setOnClickListener { openPhotoPicker() }

        // 删除图片
        mBinding.ivDelete.setOnClickListener { clearSelectedImage() }


        // 生成视频
        mBinding.ivCreateNow.setOnClickListener {
            // Without a copied file the tap does nothing.
            if (selectedImageFile == null) {
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(mBinding.tvKeyWords.text.toString())){
                Toaster.show("请输入关键词")
                return@setOnClickListener
            }
            // The VIP flag is read on each tap; non-VIP users go to VipOpenActivity and nothing is
            // sent.
            val isVip=UserMKHelper.getInstance().getBooleanWithDefault("APP_IS_VIP",false)
            if (isVip){
                showDialog("请稍候...")
                // The whole file is read into memory and sent as the only element of a base64
                // list, with an empty string as the second argument.
                viewModel.faceMovie(listOf(selectedImageFile!!.readBytes().toBase64()), "", mBinding.tvKeyWords.text.toString())
            }else{
                this.navigateTo(VipOpenActivity::class.java)
            }
        }

        // 监听文本字数变化
        mBinding.tvKeyWords.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Shows the current length over 200, so 12 characters give "12/200"; the limit
                // itself is not enforced here.
                mBinding.tvNum.text = "${s.length}/200"
            }
        })
        //获取图生视频的关键词
        viewModel.getPicToVideoMaterial(2)
    }


    /**
     * Relies on the item_ai_create_key layout: child 0 is a group whose child 0 is a
     * RoundedImageView and child 2 is the name TextView; any other order breaks these casts.
     */
    private fun addKeywordViews(addKeywordsList: ArrayList<MaterialBean>) {
        for (info in addKeywordsList) {
            val keyLabel: ViewGroup =  View.inflate(this, R.layout.item_ai_create_key, null) as ViewGroup
            val clBg: ViewGroup =  keyLabel.getChildAt(0) as ViewGroup
            val ivBg: RoundedImageView = clBg.getChildAt(0) as RoundedImageView
            val tvKeyName: TextView =  clBg.getChildAt(2) as TextView
            Glide.with(this).load(info.img_url).into(ivBg)
            tvKeyName.text = info.keyword
            // Clears the border on every tile in the container, highlights this one and copies its
            // keyword into the field, which also fires the TextWatcher and updates the count.
            clBg.setOnClickListener {
                val llKeyContainer = mBinding.llKeyContainer
                for (j in 0 until llKeyContainer.childCount) {
                    val childView: ViewGroup = llKeyContainer.getChildAt(j) as ViewGroup
                    val childBg: ViewGroup = childView.getChildAt(0) as ViewGroup
                    val childIvBg: RoundedImageView = childBg.getChildAt(0) as RoundedImageView
                    childIvBg.setBorderColor(resources.getColor(R.color.transparent))
                }
                ivBg.setBorderColor(resources.getColor(R.color.color_ff6512))
                keyword=info.keyword
                mBinding.tvKeyWords.setText(keyword)
            }
            // Each delivery appends its tiles to the container.
            mBinding.llKeyContainer.addView(keyLabel)
        }
    }

    //打开相册
    private fun openPhotoPicker() {
        // 打开系统的图片选择器
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            // 设置 MIME 类型
            type = "image/*"
        }
        // The result comes back to onActivityResult with pickRequestCode.
        startActivityForResult(intent, pickRequestCode)
    }

    //启动
    private fun registerLaunchers() {
        // A granted permission leads to pickImageFromGallery, and a denial shows a toast.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) {
                    pickImageFromGallery()
                } else {
                    Toast.makeText(this, "需要存储/图片权限以打开相册", Toast.LENGTH_SHORT).show()
                }
            }

        getContentLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
                uri?.let { showSelectedImage(it) }
            }

        pickMediaLauncher =
            registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(2)) { uris ->
                uris?.takeIf { it.isNotEmpty() }?.first()?.let { showSelectedImage(it) }
            }
    }

    //按系统版本选择图片
    private fun pickImageFromGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pickMediaLauncher?.launch(
                PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    .build()
            )
        } else {
            getContentLauncher!!.launch("image/*")
        }
    }

    /**
     * Updates only the preview and the delete button; selectedImageFile is not changed here.
     */
    private fun showSelectedImage(uri: Uri) {
        Glide.with(this).load(uri).into(mBinding.ivAddPic)
        mBinding.ivDelete.visibility = View.VISIBLE
    }

    /**
     * Restores the placeholder, hides delete and drops the file, so generation is blocked until a
     * new image is copied.
     */
    private fun clearSelectedImage() {
        mBinding.ivAddPic.setImageResource(R.mipmap.ic_pic2video_add_pic)
        mBinding.ivDelete.visibility = View.GONE
        selectedImageFile = null
    }

}
