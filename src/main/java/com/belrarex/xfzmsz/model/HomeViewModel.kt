/*
 * Runs the home screen's network requests through safeLaunch on viewModelScope and writes each
 * successful payload into its own LiveData, which screens observe through the matching View
 * property. Most requests send the user id stored under APP_USER_ID together with headers from
 * baseHeaderMap. Apart from a toast in searchImage, the failure callbacks do nothing with the
 * error, so the LiveData keeps its previous value. Feedback images are shrunk by
 * calculateInSampleSize and compressImage before the multipart form is sent.
 */
package com.belrarex.xfzmsz.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.gcwl.common.utlis.UserMKHelper
import com.belrarex.xfzmsz.Constants
import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.base.BaseViewModel
import com.belrarex.xfzmsz.base.baseHeaderMap
import com.belrarex.xfzmsz.base.basePostBody
import com.belrarex.xfzmsz.base.toRequestBody
import com.belrarex.xfzmsz.bean.BzCateBean
import com.belrarex.xfzmsz.bean.BzImageList
import com.belrarex.xfzmsz.bean.GSBaseResponse
import com.belrarex.xfzmsz.bean.HomeListBean
import com.belrarex.xfzmsz.bean.LikeBean
import com.belrarex.xfzmsz.bean.SearchCateBean
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class HomeViewModel : BaseViewModel() {
    /**
     * Set to true only when the praise call succeeds; the failure branch shows a toast and leaves
     * the value unchanged, so nothing in this class sets it back to false or null.
     */
    private val _praiseResult = MediatorLiveData<Boolean?>(null)
    /**
     * Each View property is the same object as its private field with the same mutable type, so
     * observers can also write to it.
     */
    val praiseResultView: MediatorLiveData<Boolean?> = _praiseResult

    private val _cancelPraiseResult = MediatorLiveData<Boolean?>(null)
    val cancelPraiseResultView: MediatorLiveData<Boolean?> = _cancelPraiseResult

    private val _pariseList = MediatorLiveData<ArrayList<LikeBean>?>(null)

    val pariseListView: MediatorLiveData<ArrayList<LikeBean>?> = _pariseList


    /**
     * Filled by loadCategories, which sends no headers and no user id.
     */
    private val _categories = MediatorLiveData<ArrayList<BzCateBean>?>(null)
    val categoriesView: MediatorLiveData<ArrayList<BzCateBean>?> = _categories

    /**
     * Shared by loadCateImageList and loadImagesList, so whichever response arrives last replaces
     * the other.
     */
    private val _imageList = MediatorLiveData<BzImageList?>(null)
    val imageListView: MediatorLiveData<BzImageList?> = _imageList

    /**
     * Set to true or false for every successful response from addFeedback; a failed request leaves
     * it unchanged.
     */
    private val _feedbackResult = MediatorLiveData<Boolean?>(null)
    val feedbackResultView: MediatorLiveData<Boolean?> = _feedbackResult

    private val _hotWords = MutableLiveData<ArrayList<String>?>(null)
    val hotWordsView: MutableLiveData<ArrayList<String>?> = _hotWords

    private val _searchResult = MutableLiveData<ArrayList<SearchCateBean>?>(null)
    val searchResultView: MutableLiveData<ArrayList<SearchCateBean>?> = _searchResult

    private val _wanfaList = MutableLiveData<ArrayList<HomeListBean>?>(null)
    val wanfaListView: MutableLiveData<ArrayList<HomeListBean>?> = _wanfaList
    /**
     * 加载瀑布流
     */
    fun loadPariseList(){
        // The user id is read once, before the coroutine starts.
        val userId = UserMKHelper.instance.getString("APP_USER_ID")
        // Page and size are fixed at 1 and 100, so at most the first 100 praise entries are
        // loaded.
        safeLaunch(viewModelScope, { retrofitManager.apiService.fetchPraiseList(
            baseHeaderMap(),
            mapOf(
                "user_id" to userId,
                "page" to "1",
                "size" to "100",
            )
        ) }, {
            // If data is null, the earlier list stays in place.
            it.data?.let { data ->
                _pariseList.value = data
            }
        }, {
            it.message?.let { }
        })

    }
    fun searchImage(search: String) {

        safeLaunch(viewModelScope, {
            retrofitManager.apiService.searchImages(baseHeaderMap(), basePostBody().apply {

                put("user_id", UserMKHelper.instance.getString("APP_USER_ID"))
                put("search", search)
            }.toRequestBody())
        }, {
           it.data?.let { data ->
               _searchResult.value = data
           }
        }, {
            // This toast appears for any failed request, network errors included, and not only
            // when the search finds nothing.
            Toaster.show("未搜索到相关内容")
            it.message?.let { }


        })
    }
    fun addFeedback(cacheDir: File, content: String, mobile: String, list: ArrayList<File>){

        val fileBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        // Field names come from the index j, so a skipped file leaves a gap in the numbering
        // (image1, image3).
        for (j in 0..list.size-1) {
            // A file that is not a decodable image is left out.
            val image = compressImage(cacheDir,list[j].absolutePath) ?: continue
            // The part uses the original file's path as its file name, but its bytes come from the
            // compressed temp file.
            fileBuilder.addFormDataPart(
                // 表单字段名、文件名、压缩后的文件内容
                "image"+(j+1), list[j].path,
                RequestBody.create("image/png".toMediaTypeOrNull(), image)
            )
        }
        // The text fields are added after all image parts.
        fileBuilder.addFormDataPart("user_id", UserMKHelper.instance.getString("APP_USER_ID"))
        fileBuilder.addFormDataPart("content", content)
        fileBuilder.addFormDataPart("mobile", mobile)
        fileBuilder.addFormDataPart("sign", "")

        // Compression runs in the loop above on the calling thread, before the coroutine starts.
        safeLaunch(viewModelScope, {
            retrofitManager.apiService.addFeedback(baseHeaderMap(), fileBuilder.build())
        }, {
            // On a failed result, the server's message is also shown as a toast.
            if (it.isSuccess()){
                _feedbackResult.value = true
            }else{
                _feedbackResult.value = false

                Toaster.show(it.message)
            }

        }, {
            it.message?.let { }
        })


    }
    /**
     * Returns a power of two that keeps both decoded dimensions at or above the requested size.
     * Example: a 4000x3000 image with a 500x500 request gives halves of 2000x1500. The value goes
     * 1 to 2 to 4, then stops because 1500/4=375 is below 500, so it returns 4 and decodes at
     * 1000x750.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        var inSampleSize = 1
        val height = options.outHeight
        val width = options.outWidth
        // An image that already fits inside the requested size gets 1, so it is not scaled.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
    fun compressImage(cacheDir: File,filePath: String?): File? {
        // 加载图片
        val options = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight without loading any pixels.
        // calculateInSampleSize needs these values.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)

        // 计算缩放比例
        val width = 500
        val height = 500
        options.inSampleSize = calculateInSampleSize(options, width, height)

        // 加载缩放后的图片
        options.inJustDecodeBounds = false
        // A file that is not a decodable image gives null.
        val bitmapOriginal = BitmapFactory.decodeFile(filePath, options) ?: return null
        // 将压缩后的图片保存
        val baos = ByteArrayOutputStream()
        // The first pass runs at full quality, so a small image is written only once.
        bitmapOriginal.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        var quality = 100 // 压缩质量，100为最高质量
        // Integer division makes the limit 101 KiB or more. Quality drops by 10 at most nine
        // times, stops at 10 even if the data is still larger, and every pass compresses the same
        // decoded bitmap again.
        while (baos.toByteArray().size / 1024 > 100 && quality > 10) { // 循环判断压缩后的大小是否超过阈值
            baos.reset()
            quality -= 10 // 降低质量
            bitmapOriginal.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        }

        // 创建临时文件
        val tempFile = File.createTempFile("image_", System.currentTimeMillis().toString() + "_temp", cacheDir)
        // The temp file is created in the given cacheDir and marked for deletion when the VM
        // exits.
        tempFile.deleteOnExit()
        // On an IOException the method returns null, and addFeedback then leaves that image out.
        try {
            val fos = FileOutputStream(tempFile)
            fos.write(baos.toByteArray())
            fos.flush()
            fos.close()
            return tempFile
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
    /**
     * Sends the query key with a fixed page 1 and size 100, and writes the result into the same
     * LiveData as loadImagesList.
     */
    fun loadCateImageList(query: String){
        safeLaunch(viewModelScope, {
            retrofitManager.apiService.fetchImagesList(baseHeaderMap(), basePostBody().apply {

                put("user_id", UserMKHelper.instance.getString("APP_USER_ID"))
                put("query", query)
                put("page", 1)
                put("size", 100)

            }.toRequestBody())
        }, {
            it.data?.let { data ->
                _imageList.value = data
            }
        }, {
            it.message?.let { }
        })
    }
    /**
     * The defaults are page 1 and size 20. The result replaces the current list and is not added
     * to it, so any paging must join pages on the caller's side.
     */
    fun loadImagesList(cateId: Int,search: String, page: Int = 1, size: Int = 20){
        safeLaunch(viewModelScope, {
            retrofitManager.apiService.fetchImagesList(baseHeaderMap(), basePostBody().apply {

                put("user_id", UserMKHelper.instance.getString("APP_USER_ID"))
                put("cate_id", cateId)
                put("search", search)
                put("page", page)
                put("size", size)

            }.toRequestBody())
        }, {
            it.data?.let { data ->
                _imageList.value = data
            }
        }, {
            it.message?.let { }
        })
    }

    fun loadWanfaList(){
        safeLaunch(viewModelScope, {
            retrofitManager.apiService.fetchWanfaList(baseHeaderMap(), basePostBody().apply {

                put("user_id", UserMKHelper.instance.getString("APP_USER_ID"))

            }.toRequestBody())
        }, {
            it.data?.let { data ->
                _wanfaList.value = data
            }
        }, {
            it.message?.let { }
        })
    }

    /**
     * 在使用这个方法的时候，需要注意处理点赞的状态哦
     * */
    fun addPraiseImage(cid: Int,imageId: Int){

        // A failed response leaves praiseResultView unchanged and shows the server message
        // instead.
        safeLaunch(viewModelScope, {

            retrofitManager.apiService.addPraise(baseHeaderMap(), basePostBody().apply {
                put("user_id", UserMKHelper.instance.getString("APP_USER_ID"))
                put("cid", cid)
                put("image_id", imageId)
            }.toRequestBody())
        }, {
            if (it.isSuccess()){
                _praiseResult.value = true
            }else{


                Toaster.show(it.message)
            }

        }, {
            it.message?.let { }
        })
    }
    /**
     * 在使用这个方法的时候，需要注意处理点赞的状态哦
     * */
    fun cancelPariseImage(imageId: Int){
        // Only imageId is sent, unlike addPraiseImage, which also sends cid.
        safeLaunch(viewModelScope, {
            retrofitManager.apiService.removePraise(baseHeaderMap(), basePostBody().apply {

                put("user_id", UserMKHelper.instance.getString("APP_USER_ID"))
                put("image_id", imageId)

            }.toRequestBody())
        }, {
            if (it.isSuccess()){
                _cancelPraiseResult.value = true
            }else{


                Toaster.show(it.message)
            }
        }, {
            it.message?.let { }
        })
    }
    fun loadCategories() {
        safeLaunch(viewModelScope, {
            // This call sends no headers and no user id.
            retrofitManager.apiService.fetchWallpaperCategories()
        }, {
            it.data?.let { data ->
                _categories.value = data
            }
        }, {
            it.message?.let { }
        })
    }

    fun loadHotWords() {
        safeLaunch(viewModelScope, {
            retrofitManager.apiService.fetchHotWords()
        }, {
            it.data?.let { data ->
                _hotWords.value = data
                // The shared cached list is cleared and then refilled, so it always matches the
                // latest hot words instead of piling them up.
                Constants.getCachedList().apply { clear(); addAll(data) }
            }
        }, {
            it.message?.let { }
        })
    }
}
