/*
 * Loads one video's details for a user and device, passing the save-setting string through, and
 * returns VideoDetailModel or throws on failure.
 */
package app.net.service

internal class VideoDetailCoroutine(
    private val userId : String,
    private val videoId: String,
    private val saveSetting : String,
    private val deviceId :String
) {
    suspend operator fun invoke() : VideoDetailModel{
        val response = NetService.api.getVideoDetail(userId, videoId, saveSetting, deviceId)
        return if (response.isSuccessful) response.body()!!
            else throw Exception(response.errorBody()?.let { it.charStream().readText() })
    }

}
