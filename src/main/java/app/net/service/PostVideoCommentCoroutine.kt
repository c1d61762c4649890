/*
 * Posts a comment on a video, passing commentId through as given (the tests send it empty); 2xx
 * returns the envelope, and anything else throws with the error text.
 */
package app.net.service

import app.net.service.NetService.api
import com.example.businessvideotwo.net.ApiService.OldPostResponse

internal class PostVideoCommentCoroutine(
    private val token : String,
    private val videoId : String,
    private val content : String,
    private val commentId : String,
) {
    suspend operator fun invoke() : OldPostResponse<String> =
        api.postVideoComment(token, videoId,content,commentId).run {
            if (isSuccessful) body()!!
            else throw Exception(errorBody()?.let { it.charStream().readText() })
        }

}
