/*
 * Submits a user's name and card id to the minor-report endpoint, returning a PostResponse of
 * String or throwing on an unsuccessful status.
 */
package app.net.service

import com.example.businessvideotwo.net.ApiService.PostResponse

internal class ReportMinorCoroutine(
    private val userId : String,
    private val name : String,
    private val cardId: String,
) {
    suspend operator fun invoke() : PostResponse<String>{
        val response = NetService.api.reportMinor(userId, name, cardId)
        return if (response.isSuccessful) response.body()!!
            else throw Exception(response.errorBody()?.let { it.charStream().readText() })
    }

}
