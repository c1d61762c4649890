/*
 * Sends the active call for an order and unwraps it: a 2xx answer returns the decoded envelope,
 * and any other status throws with the error body as the message.
 */
package app.net.service

import app.net.service.NetService.api
import com.example.businessvideotwo.net.ApiService.PostResponse

internal class ActiveCoroutine(
    private val token : String,
    private val userId : String,
    private val order_id : String,
) {
    suspend operator fun invoke() : PostResponse<String> =
        api.active(token, userId, order_id).run {
            // When the error body is absent, the thrown Exception has a null message; transport
            // failures from the api call pass through uncaught.
            if (isSuccessful) body()!!
            else throw Exception(errorBody()?.let { it.charStream().readText() })
        }

}
