/*
 * Lets the user pick a hair picture or a hot template on a two-page pager, choose a gallery photo,
 * send it with that style for a face swap, and show and save the returned image. A tap on llMake
 * opens the picker, onActivityResult hands the photo to saveUriToTempFile, and that calls
 * viewModel.faceswapai. The observers in observeViewModel then store the decoded result in bitmap
 * and swap clMake for clShare, and tvSave writes bitmap to storage. currentPage is set only by the
 * page callback and decides where the style comes from. initView must build fragments before any
 * listener reads them.
 */
package com.belrarex.xfzmsz.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.HairBean
import com.belrarex.xfzmsz.bean.VideoBean
import com.belrarex.xfzmsz.databinding.ActivityHairEditBinding
import com.belrarex.xfzmsz.ext.toBase64
import com.belrarex.xfzmsz.fragment.SubHairEditFragment
import com.belrarex.xfzmsz.model.AiCreateViewModel
import com.belrarex.xfzmsz.utlis.ImageUtils
import com.belrarex.xfzmsz.utlis.UtilsApp
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.launch

class HairEditActivity : BaseMvvmActivity<ActivityHairEditBinding,AiCreateViewModel>() {
    /**
     * Index 0 is the basic hair page and index 1 is the hot page. The list is filled in initView,
     * and the tab listeners and saveUriToTempFile index into it directly.
     */
    private var fragments: ArrayList<SubHairEditFragment>? = null
    /**
     * Holds the pager position last reported to onPageSelected. It starts at 0, so the basic page
     * supplies the style until a page change is seen.
     */
    private var currentPage = 0
    /**
     * Holds the last successful swap result. It stays null until one arrives and is recycled in
     * onDestroy.
     */
    private var bitmap: Bitmap? = null
    /**
     * Tags the gallery pick so that onActivityResult can tell its result from others.
     */
    private val requestCode = 1001

    //将选中的图片复制到缓存目录的临时文件
    private fun saveUriToTempFile(uri: Uri?) {
        // Copies the stream in 1024-byte chunks. read returns -1 at end of stream, which ends the
        // loop.
        try {
            val inputStream: InputStream? = contentResolver.openInputStream(uri!!)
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
            // The dialog is shown only after the copy has finished, so a copy that throws an
            // IOException leaves no dialog open.
            showDialog("请稍候...")
            // The style shown: the basic page's hair picture, or the hot page's template.
            val style = if (currentPage == 0) resources.getResourceEntryName(fragments!![0].selectedHair!!.resId) else fragments!![1].selectedVideo!!.img
            // The whole temp file is read back into memory and Base64-encoded. For the basic page
            // the style is the resource entry name, so a drawable named hair_1 is sent as
            // "hair_1"; for the hot page it is the template's img value.
            viewModel.faceswapai(tempFile.readBytes().toBase64(), style)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun bindClickListeners() {
        mBinding.ivBack.setOnClickListener {
            this@HairEditActivity.finish()
        }
        mBinding.ivBack1.setOnClickListener {
            this@HairEditActivity.finish()
        }
        mBinding.tvSave.setOnClickListener {
            // A null return from saveBitmap is taken as failure, and any other value as success.
            val result =  ImageUtils.saveBitmap(this@HairEditActivity,bitmap!!)
            if(result!=null){
                Toaster.show("保存成功")
            }else{
                Toaster.show("保存失败")
            }
        }
        mBinding.ivShare.setOnClickListener{
        }
        mBinding.llMake.setOnClickListener {
            launchImagePicker()
        }
        mBinding.tvBasic.setOnClickListener {
            // Setting currentItem first fires onPageSelected, which restyles tvBasic and tvHot
            // before the preview changes. Index 0 matches the first fragment added in initView.
            mBinding.viewPager.currentItem = 0
            val bean = fragments!![0].selectedHair
            showHairPreview(bean!!)
        }
        mBinding.tvHot.setOnClickListener {
            mBinding.viewPager.currentItem = 1
            val bean = fragments!![1].selectedVideo
            showVideoCover(bean!!)
        }

        // Registered after the adapter is set in initView, so it also fires for page changes made
        // by the tab listeners.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only this callback restyles tvBasic and tvHot. The selected one gets
                // shape_btn_common and dark text, and the other has its background cleared
                // (resource 0) and white text.
                currentPage =position
                if(position==0){
                    mBinding.tvBasic.setBackgroundResource(R.drawable.shape_btn_common)
                    mBinding.tvBasic.setTextColor(resources.getColor(R.color.color_101e19))
                    mBinding.tvHot.setBackgroundResource(0)
                    mBinding.tvHot.setTextColor(resources.getColor(R.color.white))
                }else{
                    mBinding.tvBasic.setBackgroundResource(0)
                    mBinding.tvBasic.setTextColor(resources.getColor(R.color.white))
                    mBinding.tvHot.setBackgroundResource(R.drawable.shape_btn_common)
                    mBinding.tvHot.setTextColor(resources.getColor(R.color.color_101e19))
                }
            }

        })
    }

    //发型预览
    fun showHairPreview(bean:HairBean){
        // Shows a local drawable by resource id.
        mBinding.ivBg.setImageResource(bean.resId)
    }
    //视频预览
    fun showVideoCover(bean: VideoBean){
        // Loads the template image from its img value and caches both source and transformed data
        // on disk.
        Glide.with(this).load(bean.img).diskCacheStrategy(DiskCacheStrategy.ALL).into(mBinding.ivBg)
    }

   private fun launchImagePicker() {
        // Asks any gallery app to return one image from external media. The result comes back
        // through onActivityResult with requestCode.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, a missing Intent or some other request leaves the screen unchanged.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            val imageUri: Uri? = data.data
            saveUriToTempFile(imageUri)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        fragments = ArrayList()
        // The order of these adds fixes the page indices that the tvBasic and tvHot listeners rely
        // on.
        // A re-created screen takes the pages the pager restores (tag "f" + position).
        fragments!!.add(supportFragmentManager.findFragmentByTag("f0") as? SubHairEditFragment ?: SubHairEditFragment(0))
        fragments?.add(supportFragmentManager.findFragmentByTag("f1") as? SubHairEditFragment ?: SubHairEditFragment(1))
        // Returns the held fragment instances rather than new ones, so the activity and the pager
        // share the same objects that hold selectedHair and selectedVideo.
        mBinding.viewPager.adapter = object :FragmentStateAdapter(this){

            override fun getItemCount(): Int {
                return fragments!!.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments!![position]
            }

        }
        // With two pages, a limit of 2 keeps both pages attached, not only the visible one.
        mBinding.viewPager.offscreenPageLimit = 2
        // Swiping is off, so pages change only through tvBasic and tvHot.
        mBinding.viewPager.isUserInputEnabled = false
        bindClickListeners()
    }

    override fun getViewModelClass(): Class<*> {
       return AiCreateViewModel::class.java
    }

    override fun observeViewModel() {
        // Shows a result on success, much as the faceswap observer below does, but a failed result
        // only closes the dialog.
        lifecycleScope.launch {
            viewModel.yqxjResultRef.observe(this@HairEditActivity,{
                // Any non-null result dismisses the dialog, even a failed one. Only a successful
                // result replaces bitmap and swaps clMake for clShare.
                if(it!=null){
                    dismissDialog()
                    if(it.isOk){
                        bitmap = ImageUtils.decodeBase64(it.image)
                        mBinding.ivBg1.setImageBitmap(bitmap)
                        mBinding.clMake.visibility = View.GONE
                        mBinding.clShare.visibility = View.VISIBLE
                    }
                }
            })
        }
        lifecycleScope.launch {
            // The result of the faceswapai call made in saveUriToTempFile arrives here.
            viewModel.getFaceswapResultRef().observe(this@HairEditActivity,{
                if(it!=null){
                    dismissDialog()
                    if(it.isOk){
                        bitmap = ImageUtils.decodeBase64(it.image)
                        mBinding.ivBg1.setImageBitmap(bitmap)
                        mBinding.clMake.visibility = View.GONE
                        mBinding.clShare.visibility = View.VISIBLE
                    }else{
                        // Code 101 calls showNotEnoughDialog with true, and codes 102 and 103 call
                        // it with false, each passing the message and 3. Any other failure code
                        // shows the server message as a toast.
                        when(it.code){
                            101 ->{
                                UtilsApp.showNotEnoughDialog(this@HairEditActivity,true,it.msg,supportFragmentManager,3)
                            }
                            102 ->{
                                UtilsApp.showNotEnoughDialog(this@HairEditActivity,false,it.msg,supportFragmentManager,3)
                            }
                            103 ->{
                                UtilsApp.showNotEnoughDialog(this@HairEditActivity,false,it.msg,supportFragmentManager,3)
                            }
                            else ->{
                                Toaster.show(it.msg)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * The isRecycled check avoids recycling twice. The bitmap is released before super.onDestroy
     * runs.
     */
    override fun onDestroy() {
        if(bitmap!=null){
            if((!bitmap!!.isRecycled)){
                bitmap?.recycle()
            }
        }
        super.onDestroy()
    }
}
