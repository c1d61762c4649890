/*
 * Holds one shared Retrofit client and a set of suspend functions, each of which runs one request
 * step away from the caller's thread. The api property is built once, when the object is first
 * used. It combines an OkHttp client with timeouts and request logging, a Gson converter and a
 * base URL taken from a system property. Every public function follows the same pattern: switch to
 * Dispatchers.IO, build a helper object from its arguments, call invoke() on it and return that
 * result unchanged. These functions must therefore be called from a coroutine, and anything thrown
 * inside invoke() is rethrown by withContext to the caller.
 */
package app.net.service

import com.example.businessvideotwo.date.bean.AliPayDate
import com.example.businessvideotwo.date.bean.CommentDetailData
import com.example.businessvideotwo.date.bean.JoinCourseDate
import com.example.businessvideotwo.date.bean.LoadingPageDate
import com.example.businessvideotwo.date.bean.LoadingPageDateNew
import com.example.businessvideotwo.date.bean.LoginBackDate
import com.example.businessvideotwo.date.bean.UserInfo
import com.example.businessvideotwo.date.bean.VideoDetailData
import com.example.businessvideotwo.date.bean.WXPayDate
import com.example.businessvideotwo.net.ApiService
import com.example.businessvideotwo.net.ApiService.OldPostResponse
import com.example.businessvideotwo.net.ApiService.PostResponse
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Kotlin initializes the object and its api property once, on first access, under JVM class
 * initialization, so concurrent first callers all get the same ApiService.
 */
object NetService {
    /* 接口抽象化 统一异常处理 */

    val api: ApiService = run {
        // The builder is changed in place and the chained timeout calls return that same builder,
        // so dropping their return value still applies the settings.
        val httpClient = OkHttpClient.Builder()
        // Connect, read and write are each limited to 30 seconds, so a stalled request ends with
        // an exception instead of holding an IO thread indefinitely.
        httpClient.connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
        // 添加数据日志打印
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BASIC logs only the request and response lines with size and timing, not headers or
        // bodies.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC  //设置打印数据的级别
        // Adding to interceptors() registers an application interceptor, which logs each call once
        // as the app issues it rather than once per network hop.
        httpClient.interceptors().add(httpLoggingInterceptor)
        // The netservice.baseUrl system property overrides the default when it is set; Retrofit
        // rejects a base URL without a trailing slash, so any override must end in "/".
        val builder = Retrofit.Builder()
            .baseUrl(System.getProperty("netservice.baseUrl", "https://video-api.example/"))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(httpClient.build())
        val retrofit = builder.build()
        retrofit.create(ApiService::class.java)
    }

    /**
     * The argument order matters here: token comes first, then type, and the helper is built in
     * that order.
     */
    suspend fun getLandingPageList(token: String, type: String): PostResponse<List<LoadingPageDate>> =
        withContext(Dispatchers.IO) {
            GetLandingPageListCoroutine(token, type)
                .invoke()
        }

    /**
     * Unlike the older landing-page call, this one takes type and deviceId and no token.
     */
    suspend fun getLandingPageListNew(type: String, deviceId: String): PostResponse<List<LoadingPageDateNew>> =
        withContext(Dispatchers.IO) {
            LandingPageListNewCoroutine(type, deviceId)
                .invoke()
        }

    /**
     * All seven parameters are Strings passed by position, so swapping two at a call site still
     * compiles.
     */
    suspend fun login(phone: String, code: String, userType: String, gender: String, deviceId: String, pullUid: String, identity: String): LoginBackDate =
        withContext(Dispatchers.IO) {
            LoginCoroutine(phone, code, userType, gender, deviceId, pullUid, identity)
                .invoke()
        }

    /**
     * Returns OldPostResponse, not PostResponse, so callers read a different wrapper type than the
     * landing-page calls.
     */
    suspend fun getCaptcha(phone: String): OldPostResponse<String> =
        withContext(Dispatchers.IO) {
            GetCaptchaCoroutine(phone)
                .invoke()
        }

    suspend fun reportMinor(token: String, name: String, cardId: String): PostResponse<String> =
        withContext(Dispatchers.IO) {
            ReportMinorCoroutine(token, name, cardId)
                .invoke()
        }

    suspend fun postVideoCollect(token: String, videoId: String): OldPostResponse<String> =
        withContext(Dispatchers.IO) {
            PostVideoCollectCoroutine(token, videoId)
                .invoke()
        }

    /**
     * 取消收藏
     * */
    suspend fun postVideoCollectCancel(token: String, videoId: String): OldPostResponse<String> =
        withContext(Dispatchers.IO) {
            PostVideoCollectCancelCoroutine(token, videoId)
                .invoke()
        }


    suspend fun postVideoLike(token: String, videoId: String): OldPostResponse<String> =
        withContext(Dispatchers.IO) {
            PostVideoLikeCoroutine(token, videoId)
                .invoke()
        }


    suspend fun postVideoComment(token: String, videoId: String, content: String, commentId: String): OldPostResponse<String> =
        withContext(Dispatchers.IO) {
            PostVideoCommentCoroutine(token, videoId, content, commentId)
                .invoke()
        }

    /**
     * This function and getVideoDetail return their data types directly, without a response
     * wrapper.
     */
    suspend fun postCommentDetail(token: String, pageNum: String, videoId: String): CommentDetailData =
        withContext(Dispatchers.IO) {
            PostCommentDetailCoroutine(token, pageNum, videoId)
                .invoke()
        }

    suspend fun postCommentReply(token: String, commentId: String, content: String, toId: String): OldPostResponse<String> =
        withContext(Dispatchers.IO) {
            PostCommentReplyCoroutine(token, commentId, content, toId)
                .invoke()
        }

    /**
     * Takes no token, only the comment id and the like flag as strings.
     */
    suspend fun postCommentLike(commentId: String, isLiked: String): OldPostResponse<String> =
        withContext(Dispatchers.IO) {
            PostCommentLikeCoroutine(commentId, isLiked)
                .invoke()
        }


    suspend fun postFootPrint(token: String, videoId: String): OldPostResponse<String> =
        withContext(Dispatchers.IO) {
            PostFootPrintCoroutine(token, videoId)
                .invoke()
        }

    suspend fun getVideoDetail(token: String, videoId: String, saveSetting: String, deviceId: String): VideoDetailData =
        withContext(Dispatchers.IO) {
            VideoDetailCoroutine(token, videoId, saveSetting, deviceId)
                .invoke()
        }

    suspend fun joinCourse(token: String, courseId: String, deviceId: String, wechat: String): OldPostResponse<JoinCourseDate> =
        withContext(Dispatchers.IO) {
            JoinCourseCoroutine(token, courseId, deviceId, wechat)
                .invoke()
        }

    suspend fun postUserInfo(token: String): OldPostResponse<UserInfo> =
        withContext(Dispatchers.IO) {
            PostUserInfoCoroutine(token)
                .invoke()
        }

    /**
     * The payType and payplatform values are forwarded exactly as received.
     */
    suspend fun createAliPayOrder(token: String, userId: String, app_type: String, type: String, good_type: String, payType: Int, payplatform: Int): PostResponse<AliPayDate> =
        withContext(Dispatchers.IO) {
            CreateAliPayOrderCoroutine(token, userId, app_type, type, good_type, payType, payplatform)
                .invoke()
        }

    /**
     * Takes the same seven arguments as the Alipay order; only the helper and the result type
     * differ.
     */
    suspend fun createWXPayOrder(token: String, userId: String, app_type: String, type: String, good_type: String, payType: Int, payplatform: Int): PostResponse<WXPayDate> =
        withContext(Dispatchers.IO) {
            CreateWXPayOrderCoroutine(token, userId, app_type, type, good_type, payType, payplatform)
                .invoke()
        }

    /**
     * The order id goes to the helper exactly as given, after the token and userId.
     */
    suspend fun active(token: String, userId: String, order_id: String): PostResponse<String> =
        withContext(Dispatchers.IO) {
            ActiveCoroutine(token, userId, order_id)
                .invoke()
        }
}
