package app.net.service

import android.util.Log
import com.example.businessvideotwo.date.bean.JoinCourseDate
import com.example.businessvideotwo.net.ApiService.OldPostResponse

internal class JoinCourseCoroutine(
    private val userId : String,
    private val courseId : String,
    private val deviceId: String,
    private val wechat : String,
) {
    suspend operator fun invoke() : OldPostResponse<JoinCourseDate>{
        val response = NetService.api.joinCourse(userId, courseId,deviceId,wechat)
        return if (response.isSuccessful) {
            // Logged only on success; a failing status skips the log and throws with the error body's
            // text as message.
            Log.d("joinCourse",response.toString())
            response.body()!!
            }
            else throw Exception(response.errorBody()?.let { it.charStream().readText() })

    }

}
