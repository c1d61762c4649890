/*
 * Declares the HTTP calls as Retrofit suspend functions. POSTs send their @Field values
 * form-encoded in the body, and GETs send their @Query values in the URL. Every method returns a
 * Retrofit Response, so a non-2xx status comes back as a value instead of an exception, and
 * callers check isSuccessful and read the error body themselves. Paths are relative to the base
 * URL of the Retrofit instance.
 */
package com.example.businessvideotwo.net

import com.example.businessvideotwo.date.bean.AliPayDate
import com.example.businessvideotwo.date.bean.CommentDetailData
import com.example.businessvideotwo.date.bean.JoinCourseDate
import com.example.businessvideotwo.date.bean.LoadingPageDate
import com.example.businessvideotwo.date.bean.LoadingPageDateNew
import com.example.businessvideotwo.date.bean.LoginBackDate
import com.example.businessvideotwo.date.bean.UserInfo
import com.example.businessvideotwo.date.bean.VideoDetailData
import com.example.businessvideotwo.date.bean.WXPayDate
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    /**
     * Reply envelope of status code, message and payload; OldPostResponse and PostResponse have
     * identical fields and differ only in which calls use them.
     */
    data class OldPostResponse<T>(val code: Int, val msg: String, val data: T)
    data class PostResponse<T>(val code: Int, val msg: String, val data: T)

    @FormUrlEncoded
    @POST("captcha")
    suspend fun getCaptcha(@Field("phone") phone: String): Response<OldPostResponse<String>>

    /**
     * Unlike most calls, login answers a bare LoginBackDate with no code or msg envelope; empty
     * strings are still sent as empty fields.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(@Field("phone") phone: String, @Field("code") code: String, @Field("userType") userType: String, @Field("gender") gender: String, @Field("deviceId") deviceId: String, @Field("pullUid") pullUid: String, @Field("identity") identity: String): Response<LoginBackDate>

    @FormUrlEncoded
    @POST("userInfo")
    suspend fun postUserInfo(@Field("token") token: String): Response<OldPostResponse<UserInfo>>

    /**
     * The token travels in the query string here rather than in a form body, and platform is a
     * third query value chosen by the caller.
     */
    @GET("landingPageList")
    suspend fun getLandingPageList(@Query("token") token: String, @Query("type") type: String, @Query("platform") platform: String): Response<PostResponse<List<LoadingPageDate>>>

    /**
     * Sends no token, only type and deviceId.
     */
    @GET("landingPageListNew")
    suspend fun getLandingPageListNew(@Query("type") type: String, @Query("deviceId") deviceId: String): Response<PostResponse<List<LoadingPageDateNew>>>

    /**
     * Answers a bare VideoDetailData; the caller goes in the userId query value, which the tests
     * fill with the login token.
     */
    @GET("videoDetail")
    suspend fun getVideoDetail(@Query("userId") userId: String, @Query("videoId") videoId: String, @Query("saveSetting") saveSetting: String, @Query("deviceId") deviceId: String): Response<VideoDetailData>

    @FormUrlEncoded
    @POST("videoLike")
    suspend fun postVideoLike(@Field("token") token: String, @Field("videoId") videoId: String): Response<OldPostResponse<String>>

    @FormUrlEncoded
    @POST("videoCollect")
    suspend fun postVideoCollect(@Field("token") token: String, @Field("videoId") videoId: String): Response<OldPostResponse<String>>

    @FormUrlEncoded
    @POST("videoCollectCancel")
    suspend fun postVideoCollectCancel(@Field("token") token: String, @Field("videoId") videoId: String): Response<OldPostResponse<String>>

    @FormUrlEncoded
    @POST("videoComment")
    suspend fun postVideoComment(@Field("token") token: String, @Field("videoId") videoId: String, @Field("content") content: String, @Field("commentId") commentId: String): Response<OldPostResponse<String>>

    /**
     * The wire names differ from the Kotlin names: pageNum is sent as the commentId field and
     * videoId as the content field, so callers pass the page number second and the video id third.
     */
    @FormUrlEncoded
    @POST("commentDetail")
    suspend fun postCommentDetail(@Field("userId") userId: String, @Field("commentId") pageNum: String, @Field("content") videoId: String): Response<CommentDetailData>

    @FormUrlEncoded
    @POST("commentReply")
    suspend fun postCommentReply(@Field("userId") userId: String, @Field("commentId") commentId: String, @Field("content") content: String, @Field("toId") toId: String): Response<OldPostResponse<String>>

    @FormUrlEncoded
    @POST("commentLike")
    suspend fun postCommentLike(@Field("commentId") commentId: String, @Field("isLiked") isLiked: String): Response<OldPostResponse<String>>

    @FormUrlEncoded
    @POST("footPrint")
    suspend fun postFootPrint(@Field("userId") userId: String, @Field("videoId") videoId: String): Response<OldPostResponse<String>>

    @FormUrlEncoded
    @POST("joinCourse")
    suspend fun joinCourse(@Field("userId") userId: String, @Field("courseId") courseId: String, @Field("deviceId") deviceId: String, @Field("wechat") wechat: String): Response<OldPostResponse<JoinCourseDate>>

    /**
     * name goes out in the commentId field and cardId in the reason field; the reply uses the
     * PostResponse envelope.
     */
    @FormUrlEncoded
    @POST("reportMinor")
    suspend fun reportMinor(@Field("userId") userId: String, @Field("commentId") name: String, @Field("reason") cardId: String): Response<PostResponse<String>>

    /**
     * The /app variant adds app_type and payplatform to the fields of createWXPayOrder below;
     * payType is an Int, sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("wxPay/app")
    suspend fun createAppWXPayOrder(@Field("token") token: String, @Field("userId") userId: String, @Field("app_type") app_type: String, @Field("type") type: String, @Field("good_type") good_type: String, @Field("payType") payType: Int, @Field("payplatform") payplatform: Int): Response<PostResponse<WXPayDate>>

    @FormUrlEncoded
    @POST("wxPay")
    suspend fun createWXPayOrder(@Field("token") token: String, @Field("userId") userId: String, @Field("type") type: String, @Field("good_type") good_type: String, @Field("payType") payType: Int): Response<PostResponse<WXPayDate>>

    /**
     * Same pair of shapes as the wxPay calls, on the aliPay paths and answering AliPayDate.
     */
    @FormUrlEncoded
    @POST("aliPay/app")
    suspend fun createAppAliPayOrder(@Field("token") token: String, @Field("userId") userId: String, @Field("app_type") app_type: String, @Field("type") type: String, @Field("good_type") good_type: String, @Field("payType") payType: Int, @Field("payplatform") payplatform: Int): Response<PostResponse<AliPayDate>>

    @FormUrlEncoded
    @POST("aliPay")
    suspend fun createAliPayOrder(@Field("token") token: String, @Field("userId") userId: String, @Field("type") type: String, @Field("good_type") good_type: String, @Field("payType") payType: Int): Response<PostResponse<AliPayDate>>

    /**
     * Looks up an order by order_id for a token and user; the reply's data is a String status.
     */
    @FormUrlEncoded
    @POST("active")
    suspend fun active(@Field("token") token: String, @Field("userId") userId: String, @Field("order_id") order_id: String): Response<PostResponse<String>>
}
