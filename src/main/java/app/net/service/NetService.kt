package app.net.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every call runs on the IO dispatcher, so callers may invoke these from the main thread. A
 * non-success response becomes a plain Exception whose message is the error body text, or null
 * when there is none.
 */
object NetService {
    /* 接口抽象化 统一异常处理 */

        suspend fun getCaptcha(phone: String) = withContext(Dispatchers.IO) {
            api.n(phone).run {
                // A successful response with an empty body throws NullPointerException here
                // instead of returning null.
                if (isSuccessful) body()!!
                else throw Exception(errorBody()?.let { it.charStream().readText() })
            }
        }

        suspend fun postUserInfo(token: String) = withContext(Dispatchers.IO) {
            api.i(token).run {
                if (isSuccessful) body()!!
                else throw Exception(errorBody()?.let { it.charStream().readText() })
            }
        }

        suspend fun getLandingPageList(token: String,type: String) = withContext(Dispatchers.IO) {
            // The third argument is always the fixed string "android"; callers cannot choose it.
            api.s(token,type, "android").run {
                if (isSuccessful) body()!!
                else throw Exception(errorBody()?.let { it.charStream().readText() })
            }
        }

        suspend fun postVideoLike(token: String,videoId:String) = withContext(Dispatchers.IO) {
            api.k(token, videoId).run {
                if (isSuccessful) body()!!
                else throw Exception(errorBody()?.let { it.charStream().readText() })
            }
        }
        suspend fun postVideoComment(token: String,videoId: String,content: String,commentId: String) = withContext(Dispatchers.IO) {
            api.e(token, videoId,content,commentId).run {
                if (isSuccessful) body()!!
                else throw Exception(errorBody()?.let { it.charStream().readText() })
            }
        }

        suspend fun postVideoCollect(token: String,videoId:String) = withContext(Dispatchers.IO) {
            api.h(token, videoId).run {
                if (isSuccessful) body()!!
                else throw Exception(errorBody()?.let { it.charStream().readText() })
            }
        }

        suspend fun postVideoCollectCancel(token: String, videoId:String) = withContext(Dispatchers.IO) {
            api.a(token, videoId).run {
                if (isSuccessful) body()!!
                else throw Exception(errorBody()?.let { it.charStream().readText() })
            }
        }

        suspend fun createWXPayOrder(token: String, userId:String, app_type:String, type:String, good_type:String, payType:Int, payplatform:Int) = withContext(Dispatchers.IO) {
            // Platforms 1 and 2 use the endpoint that also takes app_type and the platform
            if (payplatform in arrayOf(1,2)) {
                api.j(token, userId,app_type,type, good_type, payType,payplatform)
            }else {
                // Any payplatform other than 1 or 2, including 0 or negatives, lands here, and
                // app_type and payplatform are not sent.
                api.g(token, userId,type, good_type, payType)
            }.run {
                if (isSuccessful) body()!!
                else throw Exception(errorBody()?.let { it.charStream().readText() })
            }
        }

        suspend fun createAliPayOrder(token: String, userId:String, app_type:String, type:String, good_type:String, payType:Int, payplatform:Int) = withContext(Dispatchers.IO) {
            // Platforms 1 and 2 use the endpoint that also takes app_type and the platform
            if (payplatform in arrayOf(1,2)) {
                api.m(token, userId,app_type,type, good_type, payType,payplatform)
            }else {
                // Same split as the WeChat order: only platforms 1 and 2 send app_type and
                // payplatform.
                api.f(token, userId,type, good_type, payType)
            }.run {
                if (isSuccessful) body()!!
                else throw Exception(errorBody()?.let { it.charStream().readText() })
            }
        }

        suspend fun active(token: String, userId: String, order_id: String) = withContext(Dispatchers.IO) {
            api.q(token, userId, order_id).run {
                if (isSuccessful) body()!!
                else throw Exception(errorBody()?.let { it.charStream().readText() })
            }
        }
}
