/*
 * Creates an order on the wxPay endpoints, choosing between them by payplatform, and unwraps the
 * reply: a 2xx answer gives the body, and anything else throws with the error body text.
 */
package app.net.service

import app.net.service.NetService.api
import com.example.businessvideotwo.date.bean.WXPayDate
import com.example.businessvideotwo.net.ApiService.PostResponse

internal class CreateWXPayOrderCoroutine(
    private val token : String,
    private val userId : String,
    private val app_type : String,
    private val type : String,
    private val good_type : String,
    private val payType : Int,
    private val payplatform : Int,
) {
    suspend operator fun invoke() : PostResponse<WXPayDate> =
        // Platforms 1 and 2 use the endpoint that also takes app_type and the platform
        if (payplatform in arrayOf(1,2)) {
            api.createAppWXPayOrder(token, userId,app_type,type, good_type, payType,payplatform)
        }else {
            // For any other platform, such as 0 or 3, app_type and payplatform are not sent at
            // all, so the value of app_type is dropped.
            api.createWXPayOrder(token, userId,type, good_type, payType)
        }.run {
            if (isSuccessful) body()!!
            else throw Exception(errorBody()?.let { it.charStream().readText() })
        }

}
