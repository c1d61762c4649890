/*
 * Asks the server to add a video to the caller's collection; 2xx returns the envelope, and other
 * statuses throw with the error body text.
 */
package app.net.service

import app.net.service.NetService.api
import com.example.businessvideotwo.net.ApiService.OldPostResponse

internal class PostVideoCollectCoroutine(
    private val token : String,
    private val videoId : String,
) {
    suspend operator fun invoke() : OldPostResponse<String> =
        api.postVideoCollect(token, videoId).run {
            if (isSuccessful) body()!!
            else throw Exception(errorBody()?.let { it.charStream().readText() })
        }

}
