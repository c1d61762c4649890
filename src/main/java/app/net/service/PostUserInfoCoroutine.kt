/*
 * Fetches the profile for a token: a 2xx answer returns the UserInfo envelope, and any other
 * status throws with the error body text as the message.
 */
package app.net.service

import app.net.service.NetService.api
import com.example.businessvideotwo.date.bean.UserInfo
import com.example.businessvideotwo.net.ApiService.OldPostResponse

internal class PostUserInfoCoroutine(
    private val token : String,
) {
    suspend operator fun invoke() : OldPostResponse<UserInfo> =
        api.postUserInfo(token).run {
            if (isSuccessful) body()!!
            else throw Exception(errorBody()?.let { it.charStream().readText() })
        }

}
