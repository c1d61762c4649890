/*
 * Records a user's visit to a video by posting both ids, returning DefaultModel on success and
 * throwing with the error text otherwise.
 */
package app.net.service

internal class PostFootPrintCoroutine(
    private val userId : String,
    private val videoId : String,
) {
    suspend operator fun invoke() : DefaultModel{
        val response = NetService.api.postFootPrint(userId, videoId)
        return if (response.isSuccessful) response.body()!!
            else throw Exception(response.errorBody()?.let { it.charStream().readText() })
    }

}
