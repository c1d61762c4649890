/*
 * Fetches the landing page entries of one type for a token, returning the envelope on 2xx and
 * throwing with the error body text otherwise.
 */
package app.net.service

import app.net.service.NetService.api
import com.example.businessvideotwo.date.bean.LoadingPageDate
import com.example.businessvideotwo.net.ApiService.PostResponse

internal class GetLandingPageListCoroutine(
    private val token : String,
    private val type : String,
) {
    suspend operator fun invoke() : PostResponse<List<LoadingPageDate>> =
        api.getLandingPageList(token,type, "android").run {
            if (isSuccessful) body()!!
            else throw Exception(errorBody()?.let { it.charStream().readText() })
        }

}
