/*
 * Shows the user's uploaded material as a list of thumbnails, lets them pick a video from the
 * device and upload it, and opens a detail screen for a tapped item. initView requests the list
 * and wires up the clicks. observeViewModel listens for the list, the upload outcome and a delete
 * outcome, and each of those outcomes can ask for the list again. A pick goes out through
 * startActivityForResult and comes back in onActivityResult. uploadVideo then copies it to a cache
 * file and hands it to the view model, with a waiting dialog shown until the upload result
 * arrives.
 */
package com.belrarex.xfzmsz.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.SucaiBean
import com.belrarex.xfzmsz.databinding.ActivityMySucaiBinding
import com.belrarex.xfzmsz.model.MeViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch

class MySucaiActivity : BaseMvvmActivity<ActivityMySucaiBinding, MeViewModel>() {

    /**
     * Links the result in onActivityResult to the request made by pickVideo; results under any
     * other request code are ignored there.
     */
    private val pickRequestCode = 1001

    /**
     * Holds the last copied cache file; it is set only after a copy finishes and is then passed to
     * upMaterial.
     */
    private var videoFile: File? = null

    private val bzAdapter = object : BaseQuickAdapter<SucaiBean, QuickViewHolder>() {
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            bean: SucaiBean?
        ) {
            bean?.let {
                val iv = holder.getView<RoundedImageView>(R.id.ivBg)
                // An item with no cover falls back to loading its url as a bitmap into a custom
                // target, which sets the bitmap on the view; an item with a cover loads it
                // straight into the view.
                if (TextUtils.isEmpty(bean.cover)) {
                    Glide.with(context)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(Uri.parse(it.url))
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                iv.setImageBitmap(resource)
                            }

                        })
                } else {
                    Glide.with(context)
                        .load(bean.cover)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv)
                }
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(
                R.layout.item_my_sucai_layout,
                parent
            )
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rvList.adapter=bzAdapter
        mBinding.ivBack.setOnClickListener { onBackClick(it) }
        // Fetches the first list; every later refresh below reuses these same arguments.
        viewModel.getMaterialList(1, 10)
        setupListeners()
    }
    private fun uploadVideo(uri: Uri?) {
        try {
            // Copies the picked content into a new file under cacheDir in 1024-byte chunks, so the
            // view model gets a File instead of a content Uri; read returns -1 at the end of the
            // stream, which ends the loop.
            val inputStream = this.contentResolver.openInputStream(uri!!)
            val tempFile = File.createTempFile("image_", "_temp", cacheDir)
            // The copy is also marked for deletion when the JVM exits.
            tempFile.deleteOnExit()
            val fileOutputStream = FileOutputStream(tempFile)
            val buffer = ByteArray(1024)
            var bytesRead: Int

            while (inputStream!!.read(buffer).also { bytesRead = it } > 0) {
                fileOutputStream.write(buffer, 0, bytesRead)
            }

            fileOutputStream.close()
            inputStream.close()
            videoFile=tempFile
        } catch (e: IOException) {
            // A copy that failed uploads nothing, not an earlier pick.
            e.printStackTrace()
            return
        }
        // Only the uploadResult observer dismisses this dialog, and it does so for both a true and
        // a false result.
        showDialog("请稍候...")
        viewModel.upMaterial(videoFile!!)
    }
    //设置控件的点击事件
    private fun setupListeners() {
        mBinding. tvUpload.setOnClickListener { onPickClick(it) }
        bzAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter,view,position) }
    }
    private fun pickVideo(){
        // 选择视频文件的MIME类型
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickIntent.type = "video/*"
        // The chosen item comes back in onActivityResult under pickRequestCode.
        startActivityForResult(pickIntent, pickRequestCode)

    }
    override fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.materialList.observe(this@MySucaiActivity) {
                it?.let {
                    // Once list data arrives, the upload row's top-to-top constraint is cleared.
                    val layoutParams = mBinding.llUpload.layoutParams
                    (layoutParams as ConstraintLayout.LayoutParams).topToTop=ConstraintLayout.LayoutParams.UNSET
                    bzAdapter.submitList(it)

                }
            }
        }
        lifecycleScope.launch {
            viewModel.uploadResult.observe(this@MySucaiActivity) {
                it?.let {
                    // Only a successful upload reloads the list, but the dialog closes either way.
                    if (it){
                        viewModel.getMaterialList(1, 10)
                    }
                    dismissDialog()
                }
            }
        }
        lifecycleScope.launch {
            viewModel.delImageResult.observe(this@MySucaiActivity) {
                it?.let {
                    // Any non-null delete result, true or false, reloads the list.
                    viewModel.getMaterialList(1, 10)
                }
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick, another request code or a result with no Intent does nothing.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK && data != null) {
            // 处理选中的视频，例如上传到服务器
            uploadVideo(data.data)
        }
    }

    override fun getViewModelClass(): Class<MeViewModel> = MeViewModel::class.java


    //选择视频点击
    private fun onPickClick(view: View) {
        pickVideo()
    }
    //跳转到素材详情
    private fun onItemClick(adapter: BaseQuickAdapter<*,*>,view: View,position: Int){

        // Reads the tapped item from the adapter's current list and hands its url to the detail
        // screen under the key "videoUrl".
        val item = adapter.items[position] as SucaiBean
        var bundle= Bundle()
        bundle.putString("videoUrl",item.url)
        navigateTo(SucaiDetailActivity::class.java, bundle)
    }
    //返回
    private fun onBackClick(view: View){
        finish()
    }
}
