/*
 * Sends the seven login fields to the login endpoint in one suspend call and returns the parsed
 * LoginModel.
 */
package app.net.service

internal class LoginCoroutine(
    private val phone : String,
    private val code: String,
    private val userType :String,
    private val gender: String,
    private val deviceId: String,
    private val pullUid: String,
    private val identity: String,
) {
    suspend operator fun invoke() : LoginModel{
        val response = NetService.api.login(phone, code,userType,gender,deviceId,pullUid,identity)
        // A non-2xx status throws with the error body's text as message, or a null message when
        // none exists.
        return if (response.isSuccessful) response.body()!!
            else throw Exception(response.errorBody()?.let { it.charStream().readText() })
    }

}
