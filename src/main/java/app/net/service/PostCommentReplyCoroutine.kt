/*
 * Posts reply content to a comment, addressed to toId, and returns DefaultModel or throws on an
 * unsuccessful status.
 */
package app.net.service

internal class PostCommentReplyCoroutine(
    private val userId : String,
    private val commentId : String,
    private val content: String,
    private val toId: String,
) {
    suspend operator fun invoke() : DefaultModel{
        val response = NetService.api.postCommentReply(userId, commentId, content,toId)
        // Each invoke issues a new request; nothing is kept between calls.
        return if (response.isSuccessful) response.body()!!
            else throw Exception(response.errorBody()?.let { it.charStream().readText() })
    }

}
