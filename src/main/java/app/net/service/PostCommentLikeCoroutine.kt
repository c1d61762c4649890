/*
 * Sends a like state for one comment and returns the server's DefaultModel; failures surface as an
 * Exception carrying the error body text.
 */
package app.net.service

internal class PostCommentLikeCoroutine(
    private val commentId : String,
    private val isLiked : String,
) {
    suspend operator fun invoke() : DefaultModel{
        val response = NetService.api.postCommentLike(commentId,isLiked)
        return if (response.isSuccessful) response.body()!!
            else throw Exception(response.errorBody()?.let { it.charStream().readText() })
    }

}
