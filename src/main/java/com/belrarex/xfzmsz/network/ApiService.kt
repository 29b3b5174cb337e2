/*
 * Declares the HTTP endpoints the app calls, as suspend functions that Retrofit turns into
 * requests resolved against the base URL of whichever Retrofit instance creates this interface.
 * Every call returns a GSBaseResponse envelope, so callers check it before reading its data, as
 * WebViewModel does with isSuccess. Most POST calls take a header map and a ready-made
 * RequestBody, which leaves the caller to choose the body's encoding and content type. GET calls
 * pass their arguments as query parameters instead. Some methods share one path and differ only in
 * the data type they ask the converter to parse.
 */
package com.belrarex.xfzmsz.network

import com.google.gson.JsonElement
import com.belrarex.xfzmsz.bean.AliPayBean
import com.belrarex.xfzmsz.bean.BankBean
import com.belrarex.xfzmsz.bean.BzCateBean
import com.belrarex.xfzmsz.bean.BzImageList
import com.belrarex.xfzmsz.bean.CardResultBean
import com.belrarex.xfzmsz.bean.CheckVersionBean
import com.belrarex.xfzmsz.bean.ConverPhoto
import com.belrarex.xfzmsz.bean.CreateProgressBean
import com.belrarex.xfzmsz.bean.CreateVideoBean
import com.belrarex.xfzmsz.bean.CreditConfig
import com.belrarex.xfzmsz.bean.CreditDetailBean
import com.belrarex.xfzmsz.bean.FaceMovie
import com.belrarex.xfzmsz.bean.FaceMovieStatus
import com.belrarex.xfzmsz.bean.FaceShareBean
import com.belrarex.xfzmsz.bean.FaceswapaiBean
import com.belrarex.xfzmsz.bean.FanliOrderBean
import com.belrarex.xfzmsz.bean.GSBaseResponse
import com.belrarex.xfzmsz.bean.HomeListBean
import com.belrarex.xfzmsz.bean.InviteDetailBean
import com.belrarex.xfzmsz.bean.LikeBean
import com.belrarex.xfzmsz.bean.LoginBean
import com.belrarex.xfzmsz.bean.MakeSingResultBean
import com.belrarex.xfzmsz.bean.MaterialBean
import com.belrarex.xfzmsz.bean.MaterialInfoBean
import com.belrarex.xfzmsz.bean.MsgStateBean
import com.belrarex.xfzmsz.bean.MyCreditBean
import com.belrarex.xfzmsz.bean.NoticeBean
import com.belrarex.xfzmsz.bean.OwnAiInfoBean
import com.belrarex.xfzmsz.bean.PayConf
import com.belrarex.xfzmsz.bean.RebateDetail
import com.belrarex.xfzmsz.bean.SearchCateBean
import com.belrarex.xfzmsz.bean.SendIdCardBean
import com.belrarex.xfzmsz.bean.SexBean
import com.belrarex.xfzmsz.bean.SignInfoBean
import com.belrarex.xfzmsz.bean.SignStateBean
import com.belrarex.xfzmsz.bean.SignVarifyBean
import com.belrarex.xfzmsz.bean.SingCateBean
import com.belrarex.xfzmsz.bean.SingVideoBean
import com.belrarex.xfzmsz.bean.SucaiBean
import com.belrarex.xfzmsz.bean.UserVisitorBean
import com.belrarex.xfzmsz.bean.VideoBean
import com.belrarex.xfzmsz.bean.VideoResultBean
import com.belrarex.xfzmsz.bean.WaiMaiOrderBean
import com.belrarex.xfzmsz.bean.WxInviteBean
import com.belrarex.xfzmsz.bean.WxPayBean
import com.belrarex.xfzmsz.bean.WxPayState
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Because each method is suspend and returns the body type rather than Response, Retrofit throws
 * HttpException for a non-2xx status and IOException for a transport failure, so callers must
 * catch both. A failure the server reports inside a 2xx reply arrives only through the
 * GSBaseResponse envelope.
 */
interface ApiService {

    /**
     * Each header-map entry becomes one request header. The parameter type is HashMap, so a
     * read-only Map from mapOf has to be copied into a HashMap before it can be passed.
     */
    @POST("v1/user/getSmsCode")
    suspend fun fetchSmsCode(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<Any>

    @POST("v1/user/userPhoneLogin")
    suspend fun loginByPhone(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<LoginBean>

    @POST("v1/user/wxlogin")
    suspend fun loginByWx(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<LoginBean>

    @POST("v1/user/updateUserInfo")
    suspend fun updateUserInfo(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<SexBean>

    /**
     * This path has no version segment, unlike the v1 paths above, so it resolves directly under
     * the base URL; the same mix of prefixed and unprefixed paths recurs throughout the interface.
     */
    @POST("user/apply")
    suspend fun applyUser(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<Any>

    @POST("v1/user/checkversion")
    suspend fun checkVersion(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<CheckVersionBean>

    @POST("user/bindPhone")
    suspend fun bindPhone(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<Any>

    @POST("v1/user/cancelMobile")
    suspend fun cancelMobile(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<Any>

    @POST("user/cancelWxlogin")
    suspend fun cancelWxLogin(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<LoginBean>

    @POST("v1/user/visitor")
    suspend fun fetchVisitors(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<UserVisitorBean>

    @POST("user/bindInviteCode")
    suspend fun bindInviteCode(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<Any>

    @POST("user/getTakeoutOrder")
    suspend fun fetchTakeoutOrder(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<FanliOrderBean>

    @POST("user/getBawangcanOrder")
    suspend fun fetchBawangcanOrder(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<WaiMaiOrderBean>

    /**
     * savePanicBuying, createCreditOrder and createWxOrder all declare WxPayBean as their data
     * type, so one handler for that type can serve all three calls.
     */
    @POST("user/savePanicBuying")
    suspend fun savePanicBuying(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<WxPayBean>

    @POST("user/rebateDetail")
    suspend fun fetchRebateDetail(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<RebateDetail>

    /**
     * GSBaseResponse<Any> leaves data untyped. With Gson it becomes plain maps, lists, strings,
     * Double numbers or booleans, so a caller that wants a field from it has to cast.
     */
    @POST("v1/image/delimage")
    suspend fun removeArtwork(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<Any>

    @POST("Wallpaper/cancelPariseImage")
    suspend fun removePraise(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<Any>

    @POST("Wallpaper/addPraiseImage")
    suspend fun addPraise(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<Any>

    @POST("v1/feedback/addfeedback")
    suspend fun addFeedback(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<Any>

    @POST("invite/wxInvite")
    suspend fun fetchWxInvite(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<WxInviteBean>

    @POST("invite/faceShare")
    suspend fun fetchFaceShare(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<FaceShareBean>

    /**
     * Gson builds an ArrayList for both List and ArrayList return types, so the two declared forms
     * used across this interface behave the same at runtime.
     */
    @POST("invite/inviteDetail")
    suspend fun fetchInviteDetail(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<List<InviteDetailBean>>

    @POST("v1/Credit/creditDetail")
    suspend fun fetchCreditDetail(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<ArrayList<CreditDetailBean>>

    @POST("v1/Wxpay/createCreditOrder")
    suspend fun createCreditOrder(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<WxPayBean>

    /**
     * Each QueryMap entry becomes one URL-encoded query parameter. Retrofit forbids a Body on a
     * GET request, which is why this call takes a map where the POST calls around it take a
     * RequestBody.
     */
    @GET("v1/pay/getconfig")
    suspend fun fetchPayConfig(@HeaderMap headers: HashMap<String, String>, @QueryMap params: Map<String, String>): GSBaseResponse<PayConf>

    @POST("v1/wxpay/createorder")
    suspend fun createWxOrder(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<WxPayBean>

    @POST("v1/alipay/createorder")
    suspend fun createAliPayOrder(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<AliPayBean>

    /**
     * The two confirm calls declare different types: WxPayState here, and AliPayBean for
     * confirmAliPay, which is the same type createAliPayOrder returns.
     */
    @POST("v1/wxpay/paysucess")
    suspend fun confirmWxPay(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<WxPayState>

    @POST("v1/alipay/paysucess")
    suspend fun confirmAliPay(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<AliPayBean>

    /**
     * fetchCardResult and fetchYqxjConfig map this same path; each method only tells the converter
     * which type to build from data. The caller must pick the method that matches what the server
     * returns for the body it sends. A mismatch, such as an array arriving where an object is
     * declared, makes the call throw a conversion exception instead of returning a GSBaseResponse.
     */
    @POST("v2/volcImage/getYqxjConfig")
    suspend fun fetchVideoResult(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<VideoResultBean>

    @POST("v2/volcImage/getYqxjConfig")
    suspend fun fetchCardResult(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<CardResultBean>

    /**
     * This call takes no header map. All four arguments are strings sent as query parameters, so
     * numeric values such as the page have to be converted by the caller, and data arrives as a
     * raw JsonElement tree that the caller parses itself.
     */
    @GET("v1/image/getImageList")
    suspend fun fetchImageList(
        @Query("user_id") userId: String,
        @Query("page") page: String,
        @Query("size") size: String,
        @Query("type") type: String
    ): GSBaseResponse<JsonElement>

    /**
     * With no arguments and no header map, the request carries only whatever headers the
     * underlying client adds.
     */
    @GET("Wallpaper/getHotWord")
    suspend fun fetchHotWords(): GSBaseResponse<ArrayList<String>>

    @GET("Wallpaper/getPariseList")
    suspend fun fetchPraiseList(
        @HeaderMap headers: HashMap<String, String>,
        @QueryMap params: Map<String, String>
    ): GSBaseResponse<ArrayList<LikeBean>>

    @GET("Wallpaper/getCategray")
    suspend fun fetchWallpaperCategories(): GSBaseResponse<ArrayList<BzCateBean>>

    @GET("baofu/getCardList")
    suspend fun fetchCardList(): GSBaseResponse<ArrayList<BankBean>>

    @POST("v1/baofu/cancelSign")
    suspend fun cancelSign(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<Any>

    @POST("Wallpaper/imagesList")
    suspend fun fetchImagesList(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<BzImageList>

    @POST("Wallpaper/searchImage")
    suspend fun searchImages(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<ArrayList<SearchCateBean>>

    @POST("idea/wordToImage")
    suspend fun wordToImage(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<MakeSingResultBean>

    @POST("v1/baofu/getSignInfo")
    suspend fun fetchSignInfo(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<SignInfoBean>

    @POST("v1/baofu/getUserGignStatus")
    suspend fun fetchSignStatus(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<SignStateBean>

    @POST("video/getVideoList")
    suspend fun fetchVideoList(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<ArrayList<SingVideoBean>>

    /**
     * fetchOwnAiInfo, convertPhoto and saveUserData post a body without a header map, so any
     * per-request header they need has to come from the client rather than from the caller.
     */
    @POST("v1/index/getOwnAiInfo")
    suspend fun fetchOwnAiInfo(@Body body: RequestBody): GSBaseResponse<List<OwnAiInfoBean>>

    @POST("v2/volcImage/convertPhoto")
    suspend fun convertPhoto(@Body body: RequestBody): GSBaseResponse<ConverPhoto>

    @POST("v2/volcImage/faceswapai")
    suspend fun faceswapai(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<FaceswapaiBean>

    @POST("v1/Material/upMaterial")
    suspend fun uploadMaterial(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<Any>

    @POST("v1/Credit/getConfig")
    suspend fun fetchCreditConfig(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<CreditConfig>

    /**
     * fetchIdeaMaterials maps the same idea/getMaterial path but expects a list, while this method
     * expects a single MaterialInfoBean object. Whichever method does not match the reply's shape
     * fails with a conversion exception.
     */
    @POST("idea/getMaterial")
    suspend fun fetchMaterialInfo(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<MaterialInfoBean>

    @POST("v1/Material/getMaterialList")
    suspend fun fetchMaterialList(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<ArrayList<SucaiBean>>

    @GET("video/getCategory")
    suspend fun fetchVideoCategories(): GSBaseResponse<ArrayList<SingCateBean>>

    /**
     * This is the third mapping of getYqxjConfig; it is the only one that declares data as a list.
     */
    @POST("v2/volcImage/getYqxjConfig")
    suspend fun fetchYqxjConfig(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<ArrayList<VideoBean>>

    /**
     * The request is sent as multipart/form-data with one part per argument, each named exactly as
     * written in its Part annotation, and each RequestBody's own media type becomes that part's
     * Content-Type. Retrofit skips a part whose value is null, so task_id and oaid can be left
     * out, while androdid is non-null and is always sent.
     */
    @Multipart
    @POST("v1/volcImage/faceMovieStatus")
    suspend fun fetchFaceMovieStatus(
        @Part("task_id") taskId: RequestBody?,
        @Part("androdid") androidId: RequestBody,
        @Part("oaid") oaid: RequestBody?
    ): GSBaseResponse<FaceMovieStatus>

    @POST("v1/volcImage/faceMovie")
    suspend fun faceMovie(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<FaceMovie>

    @POST("v1/Credit/consume")
    suspend fun consumeCredit(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<CreateVideoBean>

    @POST("artwork/remove")
    suspend fun removeArtworkAi(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<Any>

    @POST("video/imageToVideoStatus")
    suspend fun fetchImageToVideoStatus(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<CreateProgressBean>

    @POST("v1/image/saveUserData")
    suspend fun saveUserData(@Body body: RequestBody): GSBaseResponse<Any>

    @POST("v1/volcImage/getWanfalist")
    suspend fun fetchWanfaList(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<ArrayList<HomeListBean>>

    @POST("V1/notice/getNoticeList")
    suspend fun fetchNoticeList(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<ArrayList<NoticeBean>>

    @POST("v1/notice/getMsgStatus")
    suspend fun fetchMsgStatus(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<MsgStateBean>

    @POST("v1/Credit/myCredit")
    suspend fun fetchMyCredit(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<MyCreditBean>

    @POST("baofu/index")
    suspend fun fetchBaofuInfo(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<SendIdCardBean>

    @POST("idea/getMaterial")
    suspend fun fetchIdeaMaterials(@HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): GSBaseResponse<ArrayList<MaterialBean>>

    /**
     * WebViewModel.checkSignature calls this with a single sha1 entry, which QueryMap URL-encodes
     * into the query string. There is no header map, so the request goes out without the headers
     * that most other calls pass explicitly.
     */
    @GET("v1/video/huaqianjiSignVarify")
    suspend fun fetchSignVarify(@QueryMap params: Map<String, String>): GSBaseResponse<SignVarifyBean>
}
