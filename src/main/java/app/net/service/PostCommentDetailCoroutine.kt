/*
 * Requests one page of comment details for a user and video, returning CommentDetailData or
 * throwing when the call fails.
 */
package app.net.service

import com.example.businessvideotwo.date.bean.CommentDetailData

internal class PostCommentDetailCoroutine(
    private val userId : String,
    private val pageNum : String,
    private val videoId : String,
) {
    suspend operator fun invoke() : CommentDetailData{
        val response = NetService.api.postCommentDetail(userId, pageNum, videoId)
        // A successful response with no body throws NullPointerException from the !! assertion.
        return if (response.isSuccessful) response.body()!!
            else throw Exception(response.errorBody()?.let { it.charStream().readText() })
    }

}
