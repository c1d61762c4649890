/*
 * Fetches the new landing-page list for a type and device id in one suspend call, returning the
 * parsed model or throwing on failure.
 */
package app.net.service

internal class LandingPageListNewCoroutine(
    private val type : String,
    private val deviceId : String,
) {
    suspend operator fun invoke() : LandingPageListNewModel{
        val response = NetService.api.getLandingPageListNew(type,deviceId)
        return if (response.isSuccessful) response.body()!!
            else throw Exception(response.errorBody()?.let { it.charStream().readText() })
    }

}
