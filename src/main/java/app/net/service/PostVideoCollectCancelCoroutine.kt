/*
 * Asks the server to remove a video from the caller's collection; 2xx returns the envelope, and
 * other statuses throw an Exception carrying the error body text.
 */
package app.net.service

import app.net.service.NetService.api
import com.example.businessvideotwo.net.ApiService.OldPostResponse

internal class PostVideoCollectCancelCoroutine(
    private val token : String,
    private val videoId : String,
) {
    suspend operator fun invoke() : OldPostResponse<String> =
        api.postVideoCollectCancel(token, videoId).run {
            if (isSuccessful) body()!!
            else throw Exception(errorBody()?.let { it.charStream().readText() })
        }

}
