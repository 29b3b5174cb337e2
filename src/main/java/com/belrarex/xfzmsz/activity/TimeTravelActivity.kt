/*
 * Lets the user pick a style from a paged banner, choose a gallery image, and send that image as
 * Base64 together with the style to the view model, then shows the returned image and lets it be
 * saved. initView reads the make type, sets up the banner and fills the banner list.
 * onActivityResult passes the picked Uri to handleImageUri, which copies it into a cache file and
 * calls faceswapai with the view model's yqxjResultRef. observeViewModel watches that same
 * reference, and an ok result decodes the bitmap that onSaveClick saves and onDestroy recycles.
 */
package com.belrarex.xfzmsz.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.Toaster
import com.makeramen.roundedimageview.RoundedImageView
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.BannerBean
import com.belrarex.xfzmsz.databinding.ActivityTimeTravelBinding
import com.belrarex.xfzmsz.ext.toBase64
import com.belrarex.xfzmsz.model.AiCreateViewModel
import com.belrarex.xfzmsz.utlis.DeviceUtils
import com.belrarex.xfzmsz.utlis.ImageUtils
import com.belrarex.xfzmsz.utlis.viewDpToPx
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.bannerview.utils.BannerUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch

class TimeTravelActivity : BaseMvvmActivity<ActivityTimeTravelBinding, AiCreateViewModel>() {
    /**
     * Read from the intent in initView. It decides which banner entries are built, and it is sent
     * as the style when the current page has no banner entry.
     */
    private var makeType: String? = null
    /**
     * Compared in onActivityResult, so only the result of this activity's own picker request is
     * handled.
     */
    private val requestCode = 1001
    private var bannerList: ArrayList<BannerBean> = ArrayList()
    /**
     * Null until the first ok result is decoded in observeViewModel.
     */
    private var bitmap: Bitmap? = null

    override fun initView(savedInstanceState: Bundle?) {
        makeType=intent.getStringExtra("makeType")
        (mBinding.bannerPager as BannerViewPager<BannerBean>).let {
            it.setAdapter(SimpleAdapter())
                .setPageStyle(8, 0.85f)
                .setPageMargin(BannerUtils.dp2px(12f))
                .setRevealWidth(
                    it.viewDpToPx(48),
                    it.viewDpToPx(48)
                )
                .registerLifecycleObserver(lifecycle)
                .create()
            // Pager height is 1.3 × (screen width − 100dp). For example, with a 1080px screen and
            // a dpToPx(100f) of 300px, the height is 780 × 1.3 = 1014px.
            var pagerParams = mBinding.bannerPager.layoutParams as ConstraintLayout.LayoutParams
            pagerParams.height = ((DeviceUtils.getScreenWidth(this) - DeviceUtils.dpToPx(this, 100f)) * 1.3f).toInt()
        }

        // Make types other than the two handled below leave the list empty, so the pager has no
        // pages.
        bannerList = ArrayList()
        if (TextUtils.equals(makeType,"biaoqing")) {
            listOf("\u5f20\u5634\u7b11", "\u68a8\u6da1\u7b11", "\u5a01\u4e25", "\u5fae\u7b11").forEach { bannerList.add(BannerBean(it, R.drawable.ic_placeholder_pic)) }
        } else if (TextUtils.equals(makeType,"manhua")) {
            listOf("\u65e5\u6f2b", "\u56fd\u6f6e", "\u590d\u53e4", "\u840c\u6f2b").forEach { bannerList.add(BannerBean(it, R.drawable.ic_placeholder_pic)) }
        }
        mBinding.bannerPager.refreshData(bannerList)
        // 设置点击事件监听器
        bindClickListeners()
    }

    // 处理选择的图片Uri
    private fun handleImageUri(imageUri: Uri?) {
        try {
            val inputStream = contentResolver.openInputStream(imageUri!!)
            // The copy goes to a temp file in cacheDir, and deleteOnExit removes it only when the
            // VM exits.
            val file = File.createTempFile("image_", "_temp", cacheDir)
            file.deleteOnExit()

            val outputStream = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var length: Int
            // Copies the stream in 1024-byte chunks and stops when read returns -1 at end of
            // stream.
            while (inputStream?.read(buffer).also { length = it ?: -1 }!! > 0) {
                outputStream.write(buffer, 0, length)
            }
            outputStream.close()
            inputStream!!.close()
            if (TextUtils.equals(makeType,"nianqing")) {
                val currentItem = mBinding.bannerPager.currentItem
            } else if (TextUtils.equals(makeType,"biaoqing")) {
                val currentItem = mBinding.bannerPager.currentItem
                if (bannerList[currentItem].bannerAge.contains("\u5f20\u5634\u7b11")) {

                } else if (bannerList[currentItem].bannerAge.contains("\u68a8\u6da1\u7b11")) {

                } else if (bannerList[currentItem].bannerAge.contains("\u5a01\u4e25")) {

                }else if (bannerList[currentItem].bannerAge.contains("\u5fae\u7b11")) {

                }
            } else if (TextUtils.equals(makeType,"manhua")) {
                val currentItem = mBinding.bannerPager.currentItem
                if (bannerList[currentItem].bannerAge.contains("\u65e5\u6f2b")) {

                } else if (bannerList[currentItem].bannerAge.contains("\u56fd\u6f6e")) {

                } else if (bannerList[currentItem].bannerAge.contains("\u590d\u53e4")) {

                } else if (bannerList[currentItem].bannerAge.contains("\u840c\u6f2b")) {

                }
            }
            // This dialog stays up until the observer receives any non-null result.
            showDialog("\u8bf7\u7a0d\u5019...")
            // The current banner names the style; nianqing has no banners, so its make type does.
            viewModel.faceswapai(file.readBytes().toBase64(), bannerList.getOrNull(mBinding.bannerPager.currentItem)?.bannerAge ?: makeType!!, viewModel.yqxjResultRef)

        } catch (e: IOException) {
            // An IO failure is only logged, and it happens before showDialog, so no dialog is left
            // open.
            e.printStackTrace()
        }
    }

    /**
     * Every listener forwards its own view to a handler. The share view's handler does nothing.
     */
    fun bindClickListeners() {
        val pickView: View = mBinding.makeButtonLayout
        pickView.setOnClickListener { onPickClick(pickView) }
        val backView: View = mBinding.backButton
        backView.setOnClickListener { onBackClick(backView) }
        val closeView: View = mBinding.backButton1
        closeView.setOnClickListener { onCloseClick(closeView) }
        val saveView: View = mBinding.saveText
        saveView.setOnClickListener { onSaveClick(saveView) }
        val shareView: View = mBinding.shareButton
        shareView.setOnClickListener { onNoopClick(shareView) }
    }

    // 处理图片选择
    fun onPickClick(view: View) {
        openImagePicker()
    }

    // 处理返回按钮
    fun onBackClick(view: View) {
        finish()
    }

    // 处理关闭按钮
    fun onCloseClick(view: View) {
        finish()
    }

    // 处理保存按钮
    fun onSaveClick(view: View) {
        // bitmap!! needs an ok result to have been decoded first. A non-null Uri from saveBitmap
        // is treated as success.
        var uri: String? = ImageUtils.saveBitmap(this,bitmap!!)
        if (uri!= null) {
            Toaster.show("\u4fdd\u5b58\u6210\u529f")
        }else{
            Toaster.show("\u4fdd\u5b58\u5931\u8d25")
        }
    }

    // 处理空操作点击（用于分享按钮）
    fun onNoopClick(view: View) {}


    override fun getViewModelClass(): Class<AiCreateViewModel> {
        return AiCreateViewModel::class.java
    }

    override fun observeViewModel() {

        lifecycleScope.launch {
            // Null values are skipped. Any non-null result closes the dialog, but only an ok
            // result swaps the make layout for the share layout.
            viewModel.yqxjResultRef.observe(this@TimeTravelActivity){
                it ?: return@observe
                dismissDialog()
                if (it.isOk) {
                    bitmap=ImageUtils.decodeBase64(it.image)
                    mBinding.backgroundImage.setImageBitmap(bitmap)
                    mBinding.makeLayout.visibility= View.GONE
                    mBinding.shareLayout.visibility= View.VISIBLE
                }
            }
        }
    }

    override fun onDestroy() {
        // Recycling frees the result's pixel memory. The isRecycled check keeps it from being
        // recycled a second time.
        if (bitmap != null && !bitmap!!.isRecycled()) {
            if (bitmap != null) {
                bitmap!!.recycle()
            }
        }
        super.onDestroy()
    }

    private fun openImagePicker() {
        // ACTION_PICK on external images. The chosen item comes back through onActivityResult with
        // this activity's request code.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setType("image/*")
        startActivityForResult(intent, requestCode)
    }



    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, results with no data and other request codes are ignored.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            handleImageUri(data.data)
        }
    }

    /**
     * Each page inflates item_custom_view, shows bannerAge as its caption and bannerId as its
     * image. data!! means a null item throws.
     */
    class SimpleAdapter : BaseBannerAdapter<BannerBean>() {

        override fun getLayoutId(i: Int): Int {
            return R.layout.item_custom_view
        }
        override fun bindData(holder: BaseViewHolder<BannerBean>, data: BannerBean?, position: Int, pageSize: Int) {
            val imageView = holder.itemView.findViewById<RoundedImageView>(R.id.banner_image)
            var imageParams = imageView.layoutParams as RelativeLayout.LayoutParams
            // Image height is 1.2 × (screen width − 120dp). For example, if dpToPx(120f) gives
            // 360px on a 1080px screen, the height is 720 × 1.2 = 864px.
            imageParams.height = ((DeviceUtils.getScreenWidth(holder.itemView.context) - DeviceUtils.dpToPx(holder.itemView.context, 120f)) * 1.2f).toInt()
            var textView=holder.itemView.findViewById<TextView>(R.id.tv_describe)
            textView.text=data?.bannerAge.toString()
            imageView.setImageResource(data!!.bannerId)
        }
    }

}
