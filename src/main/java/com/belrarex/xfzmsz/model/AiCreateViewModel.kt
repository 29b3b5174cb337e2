/*
 * Backs the AI creation screens. Each public request method starts a call through safeLaunch in
 * viewModelScope, builds a payload from its arguments plus the stored user id and device
 * identifiers, and on success stores the response data in one LiveData field that screens read
 * through the getter methods at the end. Some calls turn server refusals into toasts; others turn
 * them into beans with isOk false. A thrown error never changes any field. Each write replaces the
 * field's previous value, so observers see only the latest response. faceswapai and faceMovie also
 * accept a caller-supplied LiveData as their result target.
 */
package com.belrarex.xfzmsz.model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.gcwl.common.utlis.UserMKHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import com.hjq.umeng.UmengClient
import com.belrarex.xfzmsz.base.BaseViewModel
import com.belrarex.xfzmsz.base.baseHeaderMap
import com.belrarex.xfzmsz.base.basePostBody
import com.belrarex.xfzmsz.base.toRequestBody
import com.belrarex.xfzmsz.bean.CardResultBean
import com.belrarex.xfzmsz.bean.ConverPhoto
import com.belrarex.xfzmsz.bean.CreateProgressBean
import com.belrarex.xfzmsz.bean.CreateVideoBean
import com.belrarex.xfzmsz.bean.FaceMovie
import com.belrarex.xfzmsz.bean.FaceMovieStatus
import com.belrarex.xfzmsz.bean.FaceswapaiBean
import com.belrarex.xfzmsz.bean.MakeSingResultBean
import com.belrarex.xfzmsz.bean.MaterialBean
import com.belrarex.xfzmsz.bean.MaterialInfoBean
import com.belrarex.xfzmsz.bean.PhotographBean
import com.belrarex.xfzmsz.bean.SingCateBean
import com.belrarex.xfzmsz.bean.SingVideoBean
import com.belrarex.xfzmsz.bean.VideoBean
import com.belrarex.xfzmsz.bean.VideoResultBean
import com.belrarex.xfzmsz.bean.WordToPicProgressBean
import com.belrarex.xfzmsz.utlis.DeviceUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Most fields are given null at construction, so their observers get an immediate null and must
 * read null as "nothing loaded yet". imageList, faceMovieStatus and saveUserDataResult start with
 * no value, so their observers stay silent until the first write.
 */
class AiCreateViewModel :BaseViewModel(){

    private val materialInfo = MediatorLiveData<MaterialInfoBean?>(null)
    private val picToVideoMaterials = MediatorLiveData<ArrayList<MaterialBean>?>(null)
    private val wordToImageResult = MediatorLiveData<MakeSingResultBean?>(null)
    private val materialList = MediatorLiveData<List<Any>?>(null)
    /**
     * Public. This class only ever sets it to true. LiveData notifies on every set, even with an
     * equal value, so each later successful removal still reaches observers.
     */
    val removeResult = MediatorLiveData<Boolean?>(null)
    private val singVideoListHolder = MediatorLiveData<ArrayList<SingVideoBean>?>(null)
    private val singCategories = MediatorLiveData<ArrayList<SingCateBean>?>(null)
    private val singVideoList = MediatorLiveData<ArrayList<SingVideoBean>?>(null)
    private val faceMovieResult = MediatorLiveData<FaceMovie?>(null)
    private val progressStatus = MediatorLiveData<CreateProgressBean?>(null)
    private val faceMovieStatusHolder = MediatorLiveData<List<WordToPicProgressBean>?>(null)
    private val xiezhenList = MutableLiveData<ArrayList<VideoBean>?>(null)
    private val cardResult = MutableLiveData<CardResultBean?>(null)
    private val convertPhotoHolder = MutableLiveData<ConverPhoto?>(null)
    private val convertPhotoResult = MutableLiveData<ConverPhoto?>(null)
    private val yqxjResult = MutableLiveData<VideoResultBean?>(null)
    val yqxjResultRef = MutableLiveData<FaceswapaiBean?>(null)
    private val creditConsumeHolder = MutableLiveData<FaceMovie?>(null)
    private val saveUserHolder = MutableLiveData<Any?>(null)
    private val faceswapResult = MutableLiveData<FaceswapaiBean?>(null)
    private val imageListHolder = MutableLiveData<List<Any>?>(null)
    /**
     * getImageList always posts a non-null list here; missing or non-array data gives an empty
     * list.
     */
    private val imageList = MutableLiveData<List<PhotographBean>>()
    /**
     * getFaceMovieStatus posts bean.data here directly, with no null check.
     */
    private val faceMovieStatus = MutableLiveData<FaceMovieStatus?>()
    private val creditConsumeResult = MutableLiveData<CreateVideoBean?>(null)
    private val saveUserDataResult = MutableLiveData<Any>()


    /**
     * Fetches a page of PhotographBean items with query arguments. The stored user id, page, size
     * and type are passed straight to fetchImageList.
     */
    fun getImageList(page: String, size: String, type: String) {
        // safeLaunch takes three lambdas: request performs the call, onSuccess receives the
        // response bean, and onError receives the throwable.
        safeLaunch(
            viewModelScope,
            request = {
                val userId = UserMKHelper.getString("APP_USER_ID")
                retrofitManager.apiService.fetchImageList(userId, page, size, type)
            },
            onSuccess = { bean ->
                // data is a JSON array of items; anything else yields an empty list
                val data = bean.data
                val dataList: List<PhotographBean> = if (data == null) {
                    ArrayList()
                } else if (data.isJsonArray) {
                    // The TypeToken keeps the generic element type, so Gson builds PhotographBean
                    // objects rather than maps. For example, an array of two objects yields a
                    // two-element list.
                    Gson().fromJson(data, object : TypeToken<List<PhotographBean>>() {}.type)
                } else {
                    // An object or primitive in data lands here. It replaces the previous page
                    // with an empty list rather than keeping it.
                    ArrayList()
                }
                imageList.postValue(dataList)
            },
            onError = { e ->
                e.message
            }
        )
    }



    /**
     * Asks for the progress of a task identified by taskId. The request lambda reads the user id
     * and device identifiers again when it runs.
     */
    fun imageToVideoStatus(taskId:String){
        val userId = UserMKHelper.getString("APP_USER_ID")
        val androidId = DeviceUtils.getAndroidId()
        val oaid = UmengClient.getOaid()
        safeLaunch(
            viewModelScope,
            request = {
                val header = baseHeaderMap()
                val body=basePostBody().apply {
                    // The user id comes from UserMKHelper on every request, so a change to the
                    // stored id is picked up by the next call.
                    put("user_id", UserMKHelper.getString("APP_USER_ID"))
                    put("androdid", DeviceUtils.getAndroidId())
                    // Kotlin's toString() on a null OAID gives the text "null", and that text is
                    // what goes into the body.
                    put("oaid", UmengClient.getOaid().toString())
                    put("task_id", taskId)
                }
                retrofitManager.apiService.fetchImageToVideoStatus(header, body.toRequestBody())
            },
            onSuccess = { bean->
                val result = bean.data
                if (result != null) {
                    // A reply with null data leaves the earlier progress in place, so observers
                    // keep the last known state.
                    progressStatus.value = result
                }
            },
            onError = { throwable ->
                throwable.message
            }
        )
    }

    /**
     * Sends a JSON body built directly with JSONObject, not basePostBody and no header map. The
     * shape of image depends on type.
     */
    fun saveUserData(image: String, title: String, type: String) {
        val userId = UserMKHelper.getString("APP_USER_ID")

        // userId is read once, before launching, so the body carries the value current at call
        // time.
        safeLaunch(
            viewModelScope,
            request = {
                val jsonObject = if (type == "1") {
                    // For type "1" the image is wrapped in a one-element JSON array: image "a.png"
                    // becomes "image":["a.png"]. Any other type, such as "2", sends the plain
                    // string.
                    JSONObject().apply {
                        put("image", JSONArray().apply { put(image) })
                        put("title", title)
                        put("type", type)
                        put("user_id", userId)
                    }
                } else {
                    JSONObject().apply {
                        put("image", image)
                        put("title", title)
                        put("type", type)
                        put("user_id", userId)
                    }
                }

                val body = jsonObject.toString().toRequestBody("application/json;charset=UTF-8".toMediaType())
                retrofitManager.apiService.saveUserData(body)
            },
            onSuccess = { bean ->
                val result = bean.data
                if (result != null) {
                    // Only non-null data is posted. Because the field starts without a value,
                    // observers hear nothing until the first success with data.
                    saveUserDataResult.postValue(result)
                }
            },
            onError = { throwable ->
                "失败：${throwable.message}"
            }
        )
    }

    //文字制图
    fun wordToImage(keyword: String, imgSize: String) {
        // Sends the prompt, the size and the user and device identifiers. bean.isSuccess()
        // separates an accepted request, stored in wordToImageResult, from a refusal, shown as a
        // toast of the server message.
        safeLaunch(
            viewModelScope,
            request = {
                val header = baseHeaderMap()
                val body =   basePostBody().apply {
                    put("user_id", UserMKHelper.getString("APP_USER_ID"))
                    put("keyword", keyword)
                    put("androdid", DeviceUtils.getAndroidId())
                    put("oaid", UmengClient.getOaid().toString())
                    put("img_size", imgSize)
                }
                retrofitManager.apiService.wordToImage(header, body.toRequestBody())
            },
            onSuccess = { bean->
                if(bean.isSuccess()){
                    val result = bean.data
                    if (result != null) {
                        wordToImageResult.value = result
                    }
                }else {
                    // A refusal leaves wordToImageResult untouched, so it still holds any earlier
                    // success; the toast is the only signal of failure.
                    Toaster.show(bean.message)
                }

            },
            onError = { throwable ->
                Toaster.show(throwable.message.toString())
                throwable.message
            }
        )
    }

    /**
     * Sends one base64 image inside a one-element images_list array, with no header map and no
     * user id. convertPhotoResult is written on a server refusal and on a success that carries
     * data.
     */
    fun convertPhoto(base64Image: String) {
        safeLaunch(
            viewModelScope,
            request = {
                val jsonObject: JSONObject = JSONObject().apply {
                    put("images_list", JSONArray().apply { put(base64Image)  })
                    put("androdid", DeviceUtils.getAndroidId())
                    // Unlike the other calls, the OAID is put without toString(). JSONObject.put
                    // with a null value removes the key, so a missing OAID is left out of the
                    // body.
                    put("oaid", UmengClient.getOaid())
                }
                retrofitManager.apiService.convertPhoto(jsonObject.toString().toRequestBody("application/json;charset=UTF-8".toMediaType()))
            },
            onSuccess = {bean->
                if(bean.isSuccess()){
                    val result = bean.data?.apply {
                        // isOk is set on the server's own object, so observers can tell it apart
                        // from the failure bean of the same type built below.
                        isOk = true
                    }
                    if (result != null) {
                        convertPhotoResult.value = result
                    }
                }else{
                    // The failure bean carries the server status and message, an empty img_url and
                    // isOk false, so one observer handles both outcomes.
                    val result = ConverPhoto(
                        status = bean.status,
                        message = bean.message,
                        isOk = false,
                        img_url = ""
                    )
                    convertPhotoResult.value = result
                }

            },
            onError = {
                it.message
            }
        )
    }


    // 换脸：照片与所选风格或模板，结果交给读它的 LiveData
    fun faceswapai(base64Image: String, template: String, result: MutableLiveData<FaceswapaiBean?> = faceswapResult) {
        // result defaults to faceswapResult, but any MutableLiveData of the same type can be
        // passed to route the reply into a screen's own holder.
        safeLaunch(
            viewModelScope,
            request = {
                val header = baseHeaderMap()
                val body = basePostBody().apply {
                    put("user_id", UserMKHelper.getString("APP_USER_ID"))
                    put("image", base64Image)
                    put("template", template)
                    put("androdid", DeviceUtils.getAndroidId())
                    put("oaid", UmengClient.getOaid().toString())
                }
                retrofitManager.apiService.faceswapai(header, body.toRequestBody())
            },
            onSuccess = { bean ->
                if (bean.isSuccess()) {
                    // A success is flagged isOk and written. A success with null data writes
                    // nothing, so the target keeps its old value.
                    bean.data?.apply { isOk = true }?.let { result.value = it }
                } else {
                    // A refusal becomes a bean with an empty image, isOk false, and the server
                    // status and message as code and msg.
                    result.value = FaceswapaiBean(image = "", isOk = false, code = bean.status, msg = bean.message)
                }
            },
            onError = {
                it.message
            }
        )
    }

    // 人脸视频：照片与模板视频或关键词，任务号交给读它的 LiveData
    fun faceMovie(base64Images: List<String>, videoUrl: String, keyword: String, result: MutableLiveData<FaceMovie?> = faceMovieResult) {
        // Follows the same pattern as faceswapai. A success writes the server data flagged isOk; a
        // refusal writes a FaceMovie with empty task_id and job_id, isOk false, and the server
        // status and message.
        safeLaunch(
            viewModelScope,
            request = {
                val header = baseHeaderMap()
                val body = basePostBody().apply {
                    put("user_id", UserMKHelper.getString("APP_USER_ID"))
                    put("images_list", base64Images)
                    put("video_url", videoUrl)
                    put("keyword", keyword)
                    put("androdid", DeviceUtils.getAndroidId())
                    put("oaid", UmengClient.getOaid().toString())
                }
                retrofitManager.apiService.faceMovie(header, body.toRequestBody())
            },
            onSuccess = { bean ->
                if (bean.isSuccess()) {
                    bean.data?.apply { isOk = true }?.let { result.value = it }
                } else {
                    result.value = FaceMovie(task_id = "", job_id = "", isOk = false, code = bean.status, msg = bean.message)
                }
            },
            onError = {
                it.message
            }
        )
    }

    /**
     * Fetches material info for a numeric type. The body has no user id, and non-null data
     * replaces materialInfo, read through getMaterialInfoRef.
     */
    fun getMaterial(type:Int){
        safeLaunch(
            viewModelScope,
            request = {
                val header = baseHeaderMap()
                val body =   basePostBody().apply {
                    put("type", type)
                }
                retrofitManager.apiService.fetchMaterialInfo(header,body.toRequestBody())
            },
            onSuccess = { bean->
                val result = bean.data
                if (result != null) {
                    materialInfo.value = result
                }
            },
            onError = {
                it.message
            }
        )
    }


    //图转视频素材
    fun getPicToVideoMaterial(type:Int){
        // Same body shape as getMaterial but sent to fetchIdeaMaterials; the returned list goes to
        // picToVideoMaterials.
        safeLaunch(
            viewModelScope,
            request = {
                val header = baseHeaderMap()
                val body =   basePostBody().apply {
                    put("type", type)
                }
                retrofitManager.apiService.fetchIdeaMaterials(header,body.toRequestBody())
            },
            onSuccess = {bean->
                val result = bean.data
                if (result != null) {
                    picToVideoMaterials.value = result
                }
            },
            onError = {
               it.message
            }
        )
    }

    // 歌舞写真模板分类
    fun getSingCategory() {
        // Sends no header or body. The category list replaces singCategories, which getVideoTypes
        // exposes.
        safeLaunch(
            viewModelScope,
            request = {
                retrofitManager.apiService.fetchVideoCategories()
            },
            onSuccess = {bean->
                val result = bean.data
                if (result != null) {
                    singCategories.value = result
                }
            },
            onError = {
                it.message
            }
        )
    }

    //获取歌舞写真视频列表
    fun getSingVideoList(catType:Int){
        // Lists the videos for one category id. The list is stored in singVideoList and read
        // through getSingVideoListRef, not getVideoTypeList, which returns singVideoListHolder.
        safeLaunch(
            viewModelScope,
            request = {
                val header = baseHeaderMap()
                val body =   basePostBody().apply {
                    put("user_id", UserMKHelper.getString("APP_USER_ID"))
                    put("cat_type", catType)
                }
                retrofitManager.apiService.fetchVideoList(header,body.toRequestBody())
            },
            onSuccess = {bean->
                val result = bean.data
                if (result != null) {
                    singVideoList.value = result
                }
            },
            onError = {
                it.message
            }
        )
    }

    //获取姓名写真类别配置
    fun getXiezhenConfig(cateid:Int,sex:Int){
        // Sends the category, the sex and the user id to fetchYqxjConfig; the returned list goes
        // to xiezhenList, read via getXiezhenList.
        safeLaunch(
            viewModelScope,
            request = {
                val header = baseHeaderMap()
                val body =   basePostBody().apply {
                    put("user_id", UserMKHelper.getString("APP_USER_ID"))
                    put("cateid", cateid)
                    put("sex", sex)
                }
                retrofitManager.apiService.fetchYqxjConfig(header,body.toRequestBody())
            },
            onSuccess = {bean->
                val result = bean.data
                if (result != null) {
                    xiezhenList.value = result
                }
            },
            onError = {
                it.message
            }
        )
    }

    /**
     * Same body as getXiezhenConfig plus type, sent to fetchVideoResult. The reply lands in
     * yqxjResult, read via getYqxjResult.
     */
    fun getYqxjConfig(cateid:Int,sex:Int,type:Int){
        safeLaunch(
            viewModelScope,
            request = {
                val header = baseHeaderMap()
                val body =   basePostBody().apply {
                    put("user_id", UserMKHelper.getString("APP_USER_ID"))
                    put("cateid", cateid)
                    put("sex", sex)
                    put("type", type)
                }
                retrofitManager.apiService.fetchVideoResult(header,body.toRequestBody())
            },
            onSuccess = {bean->
                val result = bean.data
                if (result != null) {
                  yqxjResult.value = result
                }
            },
            onError = {
                it.message
            }
        )
    }

    //  消耗积分
    fun creditConsume() {
        // The user id goes under the key mid, and type is a fixed label, so every call sends the
        // same request whichever screen makes it.
        safeLaunch(
            viewModelScope,
            request = {
                val header = baseHeaderMap()
                val body =   basePostBody().apply {
                    put("mid", UserMKHelper.getString("APP_USER_ID"))
                    put("type", "姓氏头像")
                }
                retrofitManager.apiService.consumeCredit(header,body.toRequestBody())
            },
            onSuccess = {bean->
                if(bean.isSuccess()){
                    // This field is read through getCreditConsumeResultRef.
                    val result = bean.data?.apply { isOk=true }
                    if (result != null) {
                        creditConsumeResult.value =result
                    }
                }else{
                    // A refusal becomes a CreateVideoBean with isOk false and the server status
                    // and message, so observers must check isOk before using the bean.
                    val result  = CreateVideoBean(isOk = false, status = bean.status, message = bean.message)
                    creditConsumeResult.value =result
                }

            },
            onError = {
                it.message
            }
        )
    }

    //获取写真类别配置
    fun getCardConfig(cateid: Int,sex:Int) {
        // Same body as getXiezhenConfig, sent to fetchCardResult; non-null data lands in
        // cardResult.
        safeLaunch(
            viewModelScope,
            request = {
                val header = baseHeaderMap()
                val body =   basePostBody().apply {
                    put("user_id", UserMKHelper.getString("APP_USER_ID"))
                    put("cateid", cateid)
                    put("sex", sex)
                }
                retrofitManager.apiService.fetchCardResult(header,body.toRequestBody())
            },
            onSuccess = {bean->
                val result = bean.data
                if (result != null) {
                   cardResult.value = result
                }
            },
            onError = {
                it.message
            }
        )
    }

    /**
     * Sends three text/plain request bodies instead of a JSON map: task id, Android id and OAID. A
     * null taskId or a null OAID gives a null part, which is passed to fetchFaceMovieStatus as it
     * is.
     */
    fun getFaceMovieStatus(taskId: String?) {
        safeLaunch(
            viewModelScope,
            request = {
                val taskIdPart = taskId?.toRequestBody("text/plain".toMediaType())
                val androidIdPart = DeviceUtils.getAndroidId().toRequestBody("text/plain".toMediaType())
                val oaidPart = UmengClient.getOaid()?.toRequestBody("text/plain".toMediaType())
                retrofitManager.apiService.fetchFaceMovieStatus(taskIdPart, androidIdPart, oaidPart)
            },
            onSuccess = {bean->
                if (bean.isSuccess()) {
                    // postValue delivers the status to observers later, on the main thread; if
                    // several arrive before delivery, only the last is seen. Only server successes
                    // are posted, and any other reply leaves the previous status.
                    faceMovieStatus.postValue(bean.data)
                }

            },
            onError = {

            }
        )
    }

    /**
     * ids is sent as one string, so the caller joins several ids before calling. A success sets
     * removeResult to true; a refusal shows a generic toast and leaves removeResult unchanged.
     */
    fun workRemove(type: String, ids: String) {
        safeLaunch(
            viewModelScope,
            request = {
                val header = baseHeaderMap()
                val body = basePostBody().apply {
                    put("user_id", UserMKHelper.getString("APP_USER_ID"))
                    put("type", type)
                    put("ids", ids)
                }
                retrofitManager.apiService.removeArtworkAi(header, body.toRequestBody())
            },
            onSuccess = { bean ->
                if (bean.isSuccess()) {
                    removeResult.value = true
                } else {
                    Toaster.show("服务异常，请稍后重试")
                }
            },
            onError = { throwable ->
                Toaster.show(throwable.message.toString())
                throwable.message
            }
        )
    }

    fun getVideoTypeList(): MediatorLiveData<ArrayList<SingVideoBean>?> {
        return singVideoListHolder
    }

    /**
     * Exposes the categories filled by getSingCategory.
     */
    fun getVideoTypes(): MediatorLiveData<ArrayList<SingCateBean>?> {
        return singCategories
    }

    fun getXiezhenList(): MutableLiveData<ArrayList<VideoBean>?> {
        return xiezhenList
    }

    fun getCardResult(): MutableLiveData<CardResultBean?> {
        return cardResult
    }

    fun getConvertPhotoHolderRef(): MutableLiveData<ConverPhoto?> {
        return convertPhotoHolder
    }

    fun getConvertPhotoResult(): MutableLiveData<ConverPhoto?> {
        return convertPhotoResult
    }
    fun getYqxjResult(): MutableLiveData<VideoResultBean?> {
        return yqxjResult
    }
    fun getCreditConsumeResult(): MutableLiveData<FaceMovie?> {
        return creditConsumeHolder
    }

    fun getSaveUserHolderRef(): MutableLiveData<Any?> {
        return saveUserHolder
    }

     /**
      * Shares its name with the request method getImageList(page, size, type). This overload takes
      * no arguments and returns the list that method posts to.
      */
     fun getImageList(): MutableLiveData<List<PhotographBean>> {
         return imageList
     }
    /**
     * Overload of the request method getFaceMovieStatus(taskId); it returns the LiveData that
     * method posts successful statuses to.
     */
    fun getFaceMovieStatus(): MutableLiveData<FaceMovieStatus?> {
        return faceMovieStatus
    }

    /**
     * Returns the progress written by imageToVideoStatus.
     */
    fun getProgressStatus(): MediatorLiveData<CreateProgressBean?> {
       return progressStatus
    }

    /**
     * Default target of faceMovie when no result holder is passed.
     */
    fun getFaceMovieResultRef(): MediatorLiveData<FaceMovie?> {
        return faceMovieResult
    }

    fun getSingVideoListRef(): MediatorLiveData<ArrayList<SingVideoBean>?> {
        return singVideoList
    }

    fun getImageListRef(): MutableLiveData<List<Any>?> {
        return imageListHolder
    }

    fun getCreditConsumeResultRef(): MutableLiveData<CreateVideoBean?> {
        return creditConsumeResult
    }

    fun getMaterialInfoRef(): MediatorLiveData<MaterialInfoBean?> {
        return materialInfo
    }

    fun getPicToVideoMaterialsRef(): MediatorLiveData<ArrayList<MaterialBean>?> {
        return picToVideoMaterials
    }

    fun getWordToImageResultRef(): MediatorLiveData<MakeSingResultBean?> {
        return wordToImageResult
    }

    /**
     * Default target of faceswapai when no result holder is passed.
     */
    fun getFaceswapResultRef(): MutableLiveData<FaceswapaiBean?> {
        return faceswapResult
    }

    fun getFaceMovieStatusHolderRef(): MediatorLiveData<List<WordToPicProgressBean>?> {
        return faceMovieStatusHolder
    }

    /**
     * Returns the field posted by saveUserData; it stays without a value until the first success
     * with data.
     */
    fun getSaveUserResult(): MutableLiveData<Any> {
        return saveUserDataResult
    }

}
