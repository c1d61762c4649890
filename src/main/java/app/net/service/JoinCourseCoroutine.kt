package app.net.service

import android.util.Log

internal class JoinCourseCoroutine(
    private val userId : String,
    private val courseId : String,
    private val deviceId: String,
    private val wechat : String,
) {
    suspend operator fun invoke() : DefaultModel{
        val response = NetService.api.joinCourse(userId, courseId,deviceId,wechat)
        return if (response.isSuccessful) {
            // Logged only on success; a failing status skips the log and throws with the b0 result
            // as message.
            Log.d("joinCourse",response.toString())
            response.body()!!
            }
            else throw Exception(response.errorBody()?.let { f.l.a.a.b0(it.b()) })

    }

}
