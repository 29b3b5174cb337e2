/*
 * Holds the account screen's state as LiveData and fills it through network calls. Each public
 * method builds a form body from basePostBody plus its own fields and sends it, mostly with
 * baseHeaderMap, through retrofitManager.apiService inside safeLaunch on viewModelScope. On a
 * reply it writes one LiveData or shows a Toaster message. The user id stored under APP_USER_ID in
 * UserMKHelper is shared state: the phone and WeChat login methods write it, and most other
 * requests read it when they are called, so they carry whatever id the last login left. Observers
 * start from null, meaning no result yet.
 */
package com.belrarex.xfzmsz.model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gcwl.common.utlis.UserMKHelper
import com.hjq.toast.Toaster
import com.hjq.umeng.UmengClient
import com.belrarex.xfzmsz.BaseApplication
import com.belrarex.xfzmsz.base.BaseViewModel
import com.belrarex.xfzmsz.base.baseHeaderMap
import com.belrarex.xfzmsz.base.basePostBody
import com.belrarex.xfzmsz.base.toRequestBody
import com.belrarex.xfzmsz.bean.CreditConfig
import com.belrarex.xfzmsz.bean.CreditDetailBean
import com.belrarex.xfzmsz.bean.LoginBean
import com.belrarex.xfzmsz.bean.MsgStateBean
import com.belrarex.xfzmsz.bean.MyCreditBean
import com.belrarex.xfzmsz.bean.NoticeBean
import com.belrarex.xfzmsz.bean.OwnAiInfoBean
import com.belrarex.xfzmsz.bean.SexBean
import com.belrarex.xfzmsz.bean.SignInfoBean
import com.belrarex.xfzmsz.bean.SignStateBean
import com.belrarex.xfzmsz.bean.SucaiBean
import com.belrarex.xfzmsz.bean.UserVisitorBean
import com.belrarex.xfzmsz.database.MyDataBase
import com.belrarex.xfzmsz.utlis.DeviceUtils
import com.belrarex.xfzmsz.utlis.GetChannelUtils
import com.belrarex.xfzmsz.utlis.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 个人相关接口VM
 */
class MeViewModel : BaseViewModel() {

    // 用户相关
    val _wxLoginResult = MutableLiveData<Boolean?>(null)// 微信登录结果
    /**
     * Each public alias is the same object as its underscore field, not a read-only view, so a
     * value set through either one reaches every observer of both.
     */
    val wxLoginResult = _wxLoginResult
    /**
     * Declared as MediatorLiveData but given no sources here; onSuccess sets it directly, just as
     * it does the MutableLiveData fields.
     */
    private val _wxLoginCancelResult = MediatorLiveData<LoginBean?>(null)// 微信登录注销结果
    val wxLoginCancelResult = _wxLoginCancelResult
    private val _cancelSignResult = MediatorLiveData<Boolean?>(null)// 签约注销结果
    val cancelSignResult = _cancelSignResult
    private val _signInfo = MediatorLiveData<SignInfoBean?>(null)// 签约信息
    val signInfo = _signInfo
    val _sexResult = MutableLiveData<SexBean?>(null)// 性别变更结果
    val sexResult = _sexResult
    val _delImageResult = MutableLiveData<Boolean?>(null)// 删除创意结果
    val delImageResult = _delImageResult

    // 消息和通知
    private val _noticeList = MediatorLiveData<ArrayList<NoticeBean>?>(null)// 消息列表
    val noticeList = _noticeList
    private val _msgStatus = MediatorLiveData<MsgStateBean?>(null)// 消息状态
    val msgStatus = _msgStatus

    // 用户状态和信息
    private val _userSignStatus = MutableLiveData<SignStateBean?>(null)// 签约状态
    val userSignStatus = _userSignStatus
    private val _visitor = MutableLiveData<UserVisitorBean?>(null)// 访客身份登录结果
    val visitor = _visitor

    // 手机相关
    val _phoneLoginResult = MutableLiveData<Boolean?>(null)// 手机登录结果
    val phoneLoginResult = _phoneLoginResult
    val _smsSent = MutableLiveData<Boolean?>(null)// 验证码发送结果
    val smsSent = _smsSent
    val _mobileCancelResult = MutableLiveData<Boolean?>(null)// 手机账号注销结果
    val mobileCancelResult = _mobileCancelResult

    // 上传相关
    private val _uploadResult = MediatorLiveData<Boolean?>(null)// 上传 结果
    val uploadResult = _uploadResult
    /**
     * getMaterialList replaces this whole list with each page it fetches, so code that pages must
     * merge the pages itself.
     */
    val _materialList = MutableLiveData<ArrayList<SucaiBean>?>(null)// 素材列表
    val materialList = _materialList

    // AI和之心签相关
    val _ownAiInfoList = MutableLiveData<List<OwnAiInfoBean>?>(null)// AI创意列表
    /**
     * Replaced by each getOwnAiInfo page, which holds at most 20 items.
     */
    val ownAiInfoList = _ownAiInfoList

    // 积分相关
    val _myCreditResult = MutableLiveData<MyCreditBean?>(null)// 我的积分结果
    val myCreditResult = _myCreditResult
    /**
     * Holds at most the first 100 entries, since creditDetail always asks for page 1 with size
     * 100.
     */
    val _creditDetailList = MutableLiveData<ArrayList<CreditDetailBean>?>(null)// 积分明细列表
    val creditDetailList = _creditDetailList
    val _creditConfig = MutableLiveData<CreditConfig?>(null)// 积分配置
    val creditConfig = _creditConfig

    /**
     * 获取验证码
     */
    fun getSmsCode(phone_num: String) {
        // safeLaunch takes three lambdas: request performs the call, onSuccess receives the
        // decoded bean, and onError receives the exception. The error branch here only reads
        // e.message, so a failed call leaves smsSent as it was.
        safeLaunch(
            viewModelScope = viewModelScope,
            request = {
                retrofitManager.apiService.fetchSmsCode(
                    baseHeaderMap(), basePostBody().apply {
                        put("phone_num", phone_num)
                        put("sign", "")
                    }.toRequestBody()
                )
            },
            onSuccess = { bean ->
                if (bean.isSuccess()) {
                    if (bean.data != null) {
                        // smsSent only ever becomes true. A rejected request shows the server
                        // message, and a success with null data changes nothing, so observers see
                        // neither case.
                        _smsSent.value = true
                    }
                } else {
                    Toaster.show(bean.message)
                }
            },
            onError = { e ->
                e.message
            }
        )
    }

    /**
     * 上传视频文件
     * @param file 要上传的文件
     */
    fun upMaterial(file: File) {
        // The type is always video/mp4, whatever the file's real extension.
        val mimeType = "video/mp4".toMediaTypeOrNull()
        val filePart = file.asRequestBody(mimeType)
        // The form part is named image and the file name is forced to end in .mp4: a file clip.mov
        // is sent as clip.mp4.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("image", "${file.nameWithoutExtension}.mp4", filePart)
            .addFormDataPart("user_id", UserMKHelper.getInstance().getString("APP_USER_ID"))
            .build()

        // The body is built before launching, on the caller's thread, so the user id is the one
        // stored at call time. asRequestBody reads the file only when OkHttp writes the body, so
        // the file must still exist then.
        safeLaunch(
            viewModelScope = viewModelScope,
            request = {
                retrofitManager.apiService.uploadMaterial(baseHeaderMap(), body)
            },
            onSuccess = { bean ->
                if (bean.isSuccess()) {
                    // A success with null data leaves uploadResult unchanged, while a failure sets
                    // it to false. The server message is shown in every reply case.
                    if (bean.data != null) {
                        _uploadResult.value = true
                    }
                } else {
                    _uploadResult.value = false
                }
                Toaster.show(bean.message)
            },
            onError = { e ->
                e.message
            }
        )
    }

    /**
     * 验证码登录
     */
    fun userPhoneLogin(phone_num: String, sms_code: String) {
        safeLaunch(
            viewModelScope = viewModelScope,
            request = {
                retrofitManager.apiService.loginByPhone(
                    baseHeaderMap(), basePostBody().apply {
                        // Besides the phone and code, the body carries device and install
                        // identifiers: Android id, oaid, package name and channel.
                        put("androdid", DeviceUtils.getAndroidId())
                        put("phone_num", phone_num)
                        put("sms_code", sms_code)
                        // The string template turns the oaid into a String, so a null oaid is sent
                        // as the four letters null.
                        put("oaid", "${UmengClient.getOaid()}")
                        put("packageName", BaseApplication.sInstance.packageName)
                        put("channel", GetChannelUtils.getChannel())
                        put("sign", "")
                    }.toRequestBody()
                )
            },
            onSuccess = { bean ->
                if (bean.isSuccess()) {
                    // This flag is written on any successful reply, before the data check and
                    // under the same key wxLogin uses. A success with null data therefore marks
                    // the user as logged in without storing an id.
                    UserMKHelper.getInstance().putValue("APP_IS_WX_LOGIN", true)
                    if (bean.data != null) {
                        // The id is stored twice: as a String in UserMKHelper, which later
                        // requests read, and in UserManager.userId. Both are set before
                        // phoneLoginResult turns true, so observers that react to true already see
                        // the new id.
                        UserMKHelper.getInstance().putValue("APP_USER_ID", bean.data!!.user_id.toString())
                        UserManager.userId = bean.data!!.user_id
                        _phoneLoginResult.value = true
                    }
                } else {
                    // Unlike wxLogin, a failure here sets false, so an observer learns that the
                    // login was rejected.
                    _phoneLoginResult.value = false
                    Toaster.show(bean.message)
                }
            },
            onError = { e ->
                e.message
            }
        )
    }

    /**
     * 微信登录
     */
    fun wxLogin(wxCode: String) {
        safeLaunch(
            viewModelScope = viewModelScope,
            request = {
                retrofitManager.apiService.loginByWx(
                    baseHeaderMap(), basePostBody().apply {
                        put("androdid", DeviceUtils.getAndroidId())
                        put("wx_code", wxCode)
                        put("oaid", "${UmengClient.getOaid()}")
                        put("packageName", BaseApplication.sInstance.packageName)
                        put("channel", GetChannelUtils.getChannel())
                        // The id left by an earlier login, if any, is sent along and then replaced
                        // by the id in the reply.
                        put("user_id", UserMKHelper.getInstance().getString("APP_USER_ID"))
                        put("sign", "")
                    }.toRequestBody()
                )
            },
            onSuccess = { bean ->
                if (bean.isSuccess()) {
                    UserMKHelper.getInstance().putValue("APP_IS_WX_LOGIN", true)
                    if (bean.data != null) {
                        UserMKHelper.getInstance().putValue("APP_USER_ID", bean.data!!.user_id.toString())
                        UserManager.userId = bean.data!!.user_id
                        _wxLoginResult.value = true
                    }
                } else {
                    // A failure only shows the message; wxLoginResult never becomes false and
                    // keeps its last value.
                    Toaster.show(bean.message)
                }
            },
            onError = { e ->
                e.message
            }
        )
    }

    /**
     * 获取素材列表
     */
    fun getMaterialList(page: Int, size: Int) {
        safeLaunch(
            viewModelScope = viewModelScope,
            request = {
                retrofitManager.apiService.fetchMaterialList(
                    baseHeaderMap(), basePostBody().apply {
                        put("user_id", UserMKHelper.getInstance().getString("APP_USER_ID"))
                        // page and size are passed through unchanged, with no bounds check here.
                        put("page", page)
                        put("size", size)
                    }.toRequestBody()
                )
            },
            onSuccess = { bean ->
                if (bean.data != null) {
                    // There is no isSuccess check. Any reply that has data replaces the list,
                    // whatever its status, and a reply without data keeps the previous list.
                    _materialList.value = bean.data
                }
            },
            onError = { e ->
                e.message
            }
        )
    }

    /**
     * 获取我的消息状态
     */
    fun getMsgStatus() {
        safeLaunch(
            viewModelScope = viewModelScope,
            request = {
                retrofitManager.apiService.fetchMsgStatus(
                    baseHeaderMap(), basePostBody().apply {
                        put("user_id", UserMKHelper.getInstance().getString("APP_USER_ID"))
                    }.toRequestBody()
                )
            },
            onSuccess = { bean ->
                if (bean.data != null) {
                    // Same pattern as the list calls: data is taken without checking isSuccess,
                    // and a null data leaves the last status in place.
                    _msgStatus.value = bean.data
                }
            },
            onError = { e ->
                e.message
            }
        )
    }

    /**
     * 获取消息列表
     */
    fun getNoticeList() {
        safeLaunch(
            viewModelScope = viewModelScope,
            request = {
                retrofitManager.apiService.fetchNoticeList(
                    baseHeaderMap(), basePostBody().apply {
                        put("user_id", UserMKHelper.getInstance().getString("APP_USER_ID"))
                    }.toRequestBody()
                )
            },
            onSuccess = { bean ->
                if (bean.data != null) {
                    // The notice list is replaced whole, not merged with earlier results.
                    _noticeList.value = bean.data
                }
            },
            onError = { e ->
                e.message
            }
        )
    }


    /**
     * 获取自己的ai创意相关信息
     */
    fun getOwnAiInfo(page: Int, task_type: Int) {
        // Unlike the other requests, this call passes only the body and no baseHeaderMap.
        safeLaunch(
            viewModelScope = viewModelScope,
            request = {
                retrofitManager.apiService.fetchOwnAiInfo(
                    basePostBody().apply {
                        put("user_id", UserMKHelper.getInstance().getString("APP_USER_ID"))
                        put("page", page)
                        // Page size is fixed at 20 whatever the caller wants; only page and
                        // task_type vary.
                        put("page_size", 20)
                        put("task_type", task_type)
                    }.toRequestBody()
                )
            },
            onSuccess = { bean ->
                if (bean.data != null) {
                    _ownAiInfoList.value = bean.data
                }
            },
            onError = { e ->
                e.message
            }
        )
    }

    /**
     * 获取自己的之心签信息
     */
    fun getSignInfo() {
        safeLaunch(
            viewModelScope = viewModelScope,
            request = {
                retrofitManager.apiService.fetchSignInfo(
                    baseHeaderMap(), basePostBody().apply {
                        put("user_id", UserMKHelper.getInstance().getString("APP_USER_ID"))
                    }.toRequestBody()
                )
            },
            onSuccess = { bean ->
                if (bean.data != null) {
                    // signInfo keeps the last non-null reply; a reply without data does not clear
                    // it.
                    _signInfo.value = bean.data!!
                }
            },
            onError = { e ->
                e.message
            }
        )
    }


    /**
     * 获取自己的签约状态
     */
    fun getUserGignStatus() {
        safeLaunch(
            viewModelScope = viewModelScope,
            request = {
                retrofitManager.apiService.fetchSignStatus(
                    baseHeaderMap(), basePostBody().apply {
                        put("user_id", UserMKHelper.getInstance().getString("APP_USER_ID"))
                    }.toRequestBody()
                )
            },
            onSuccess = { bean ->
                if (bean.data != null) {
                    // Same rule as signInfo: only a reply with data replaces the sign status.
                    _userSignStatus.value = bean.data!!
                }
            },
            onError = { e ->
                e.message
            }
        )
    }


    /**
     * 访客身份登录
     */
    fun getVisitor() {
        safeLaunch(
            viewModelScope = viewModelScope,
            request = {
                retrofitManager.apiService.fetchVisitors(
                    baseHeaderMap(), basePostBody().apply {
                        // Visitor login sends device and install identifiers plus the stored bddid
                        // value. It neither reads nor writes APP_USER_ID, so a visitor result does
                        // not change the id that other requests send.
                        put("androdid", DeviceUtils.getAndroidId())
                        put("oaid", "${UmengClient.getOaid()}")
                        put("packageName", BaseApplication.sInstance.packageName)
                        put("channel", GetChannelUtils.getChannel())
                        put("bddid", UserMKHelper.getInstance().getString("bddid"))
                        put("sign", "")
                    }.toRequestBody()
                )
            },
            onSuccess = { bean ->
                if (bean.data != null) {
                    // The visitor bean is published as received and is not saved to UserMKHelper
                    // here.
                    _visitor.value = bean.data!!
                }
            },
            onError = { e ->
                e.message
            }
        )
    }


    /**
     * 获取我的积分
     */
    fun myCredit() {
        safeLaunch(
            viewModelScope = viewModelScope,
            request = {
                retrofitManager.apiService.fetchMyCredit(
                    baseHeaderMap(), basePostBody().apply {
                        // The credit calls send the stored user id under the key mid rather than
                        // user_id.
                        put("mid", UserMKHelper.getInstance().getString("APP_USER_ID"))
                    }.toRequestBody()
                )
            },
            onSuccess = { bean ->
                if (bean.data != null) {
                    _myCreditResult.value = bean.data
                }
            },
            onError = { e ->
                e.message
            }
        )
    }


    /**
     * 用户信息变更性别
     */
    fun updateUserInfo(sex: Int) {
        safeLaunch(
            viewModelScope = viewModelScope,
            request = {
                retrofitManager.apiService.updateUserInfo(
                    baseHeaderMap(), basePostBody().apply {
                        put("user_id", UserMKHelper.getInstance().getString("APP_USER_ID"))
                        // sex is sent as given, with no range check here.
                        put("sex", sex)
                    }.toRequestBody()
                )
            },
            onSuccess = { bean ->
                if (bean.isSuccess()) {
                    if (bean.data != null) {
                        // sexResult is set only on success with data; a failure shows the message
                        // and leaves it unchanged.
                        _sexResult.value = bean.data
                    }
                } else {
                    Toaster.show(bean.message)
                }
            },
            onError = { e ->
                e.message
            }
        )
    }


    /**
     * 注销手机账号
     */
    fun cancelMobile() {
        safeLaunch(
            viewModelScope = viewModelScope,
            request = {
                retrofitManager.apiService.cancelMobile(
                    baseHeaderMap(), basePostBody().apply {
                        put("user_id", UserMKHelper.getInstance().getString("APP_USER_ID"))
                    }.toRequestBody()
                )
            },
            onSuccess = { bean ->
                if (bean.isSuccess()) {
                    // True only on success with data. A success with null data leaves
                    // mobileCancelResult unchanged, and the stored APP_USER_ID is not touched
                    // here.
                    if (bean.data != null) {
                        _mobileCancelResult.value = true
                    }
                } else {
                    Toaster.show(bean.message)
                }
            },
            onError = { e ->
                e.message
            }
        )
    }


    /**
     * 注销签约
     */
    fun cancelSign(sign_id: Int) {
        safeLaunch(
            viewModelScope = viewModelScope,
            request = {
                retrofitManager.apiService.cancelSign(
                    baseHeaderMap(), basePostBody().apply {
                        put("user_id", UserMKHelper.getInstance().getString("APP_USER_ID"))
                        put("sign_id", sign_id)
                    }.toRequestBody()
                )
            },
            onSuccess = { bean ->
                if (bean.isSuccess()) {
                    // Unlike the other cancel calls, success alone sets true; the reply's data is
                    // not checked.
                    _cancelSignResult.value = true
                } else {
                    Toaster.show(bean.message)
                }
            },
            onError = { e ->
                e.message
            }
        )
    }

    /**
     * 注销微信登录
     */
    fun cancelWxlogin(userId: Int) {
        safeLaunch(
            viewModelScope = viewModelScope,
            request = {
                retrofitManager.apiService.cancelWxLogin(
                    baseHeaderMap(), basePostBody().apply {
                        // Uses the id passed in rather than the stored one, so the caller chooses
                        // which account is cancelled.
                        put("user_id", userId)
                        put("oaid", "${UmengClient.getOaid()}")
                        put("packageName", BaseApplication.sInstance.packageName)
                        put("sign", "")
                    }.toRequestBody()
                )
            },
            onSuccess = { bean ->
                if (bean.data != null) {
                    // The reply bean is published whenever data is present, with no isSuccess
                    // check.
                    _wxLoginCancelResult.value = bean.data
                }
            },
            onError = { e ->
                e.message
            }
        )
    }


    /**
     * 获取积分明细
     */
    fun creditDetail(type: Int) {
        safeLaunch(
            viewModelScope = viewModelScope,
            request = {
                retrofitManager.apiService.fetchCreditDetail(
                    baseHeaderMap(), basePostBody().apply {
                        put("mid", UserMKHelper.getInstance().getString("APP_USER_ID"))
                        put("type", type)
                        // Always page 1 with 100 rows, so entries past the hundredth are never
                        // fetched.
                        put("page", 1)
                        put("size", 100)
                    }.toRequestBody()
                )
            },
            onSuccess = { bean ->
                if (bean.data != null) {
                    _creditDetailList.value = bean.data
                }
            },
            onError = { e ->
                e.message
            }
        )
    }

    /**
     * 获取积分配置
     */
    // The property creditConfig already takes the JVM name getCreditConfig, so Java calls this one
    // requestCreditConfig.
    @JvmName("requestCreditConfig")
    fun getCreditConfig() {
        safeLaunch(
            viewModelScope = viewModelScope,
            request = {
                retrofitManager.apiService.fetchCreditConfig(
                    baseHeaderMap(), basePostBody().apply {
                        // Same mid key as the other credit calls, read at call time.
                        put("mid", UserMKHelper.getInstance().getString("APP_USER_ID"))
                    }.toRequestBody()
                )
            },
            onSuccess = { bean ->
                if (bean.data != null) {
                    // creditConfig keeps the last non-null config.
                    _creditConfig.value = bean.data
                }
            },
            onError = { e ->
                e.message
            }
        )
    }

    /**
     * 删除图片
     */
    fun delimage(ids: ArrayList<Int>) {
        safeLaunch(
            viewModelScope = viewModelScope,
            request = {
                retrofitManager.apiService.removeArtwork(
                    baseHeaderMap(), basePostBody().apply {
                        put("user_id", UserMKHelper.getInstance().getString("APP_USER_ID"))
                        // The whole id list goes into one field, so one request removes several
                        // images; how the list is encoded is up to toRequestBody.
                        put("id", ids)
                    }.toRequestBody()
                )
            },
            onSuccess = { bean ->
                if (bean.isSuccess() && bean.data != null) {
                    // delImageResult only ever turns true, and the server message is shown whether
                    // or not the delete succeeded.
                    _delImageResult.value = true
                }
                Toaster.show(bean.message)
            },
            onError = { e ->
                e.message
            }
        )
    }

    /**
     * 删除过期的日程
     */
    fun deleteOverSchedules() {
        // Launched in viewModelScope, so the delete is cancelled if the ViewModel is cleared
        // first. No LiveData reports its result.
        viewModelScope.launch {
            // withContext moves the database work onto the IO dispatcher, keeping it off the main
            // thread.
            withContext(Dispatchers.IO) {
                // deleteOver decides which schedules count as expired; this method only calls it.
                MyDataBase.getInstance().getScheduleDao().deleteOver()
            }
        }
    }


}
