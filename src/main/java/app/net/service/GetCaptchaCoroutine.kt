/*
 * Asks the server to send a captcha to a phone, returning the decoded envelope on 2xx and throwing
 * with the error body text otherwise.
 */
package app.net.service

import app.net.service.NetService.api
import com.example.businessvideotwo.net.ApiService.OldPostResponse

internal class GetCaptchaCoroutine(
    private val phone : String,
) {
    suspend operator fun invoke() : OldPostResponse<String> =
        api.getCaptcha(phone).run {
            if (isSuccessful) body()!!
            else throw Exception(errorBody()?.let { it.charStream().readText() })
        }

}
