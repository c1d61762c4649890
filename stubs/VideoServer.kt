/*
 * Stand-in for the app's backend, which can't be had here: a small server on the JDK's
 * com.sun.net.httpserver, its state in memory, serving every ApiService call on 127.0.0.1.
 * Fields are read under the names ApiService sends them by; where such a name does not tell what
 * the app sends in it, a comment does. A failure answers a 4xx whose body is a short error text. The pay calls are a billing stand-in: no order is ever paid.
 */
package stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import kotlin.random.Random

class VideoServer(port: Int = 0) {
    private class Fail(val status: Int, message: String) : Exception(message)
    private class Item(val id: String, val title: String, val type: String) {
        @Transient val likes = mutableSetOf<String>()
        @Transient val collects = mutableSetOf<String>()
        @Transient val comments = mutableListOf<Comment>()
    }
    private class Comment(val id: String, val content: String) { var likes = 0; val replies = mutableListOf<String>() }
    private class User { var fields = mapOf<String, String>(); val footprints = mutableListOf<String>(); val courses = mutableListOf<String>(); var realName: String? = null }

    /** The code last sent to each phone, which the SMS would carry. */
    val codes = mutableMapOf<String, String>()
    private val catalogue = listOf(Item("v1", "First lesson", "video"), Item("v2", "Second lesson", "video"), Item("c1", "Starter course", "course")).associateBy { it.id }
    private val users = mutableMapOf<String, User>()
    private val tokens = mutableMapOf<String, String>()
    private val commentsById = mutableMapOf<String, Comment>()
    private val orders = mutableSetOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val port get() = server.address.port

    init {
        server.createContext("/") { ex ->
            val form = listOfNotNull(ex.requestURI.rawQuery, ex.requestBody.reader().readText()).flatMap { it.split('&') }.filter { '=' in it }
                .associate { pair -> pair.split('=', limit = 2).map { URLDecoder.decode(it, "UTF-8") }.let { it[0] to it[1] } }
            val (status, text) = try { 200 to Gson().toJson(answer(ex.requestURI.path.trim('/'), form)) }
                catch (e: Exception) { (if (e is Fail) e.status else 400) to (e.message ?: "bad request") }
            val bytes = text.toByteArray()
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private fun ok(data: Any?) = mapOf("code" to 200, "msg" to "ok", "data" to data)
    private fun find(id: String?, type: String) = catalogue[id]?.takeIf { it.type == type } ?: throw Fail(404, "no such $type")
    private fun comment(id: String?) = commentsById[id] ?: throw Fail(404, "no such comment")

    private fun answer(path: String, f: Map<String, String>): Any {
        // All other calls carry the caller's token, in "token" or else in "userId".
        val phone = if (path in listOf("captcha", "login", "landingPageListNew", "commentLike")) ""
            else tokens[f["token"] ?: f["userId"]] ?: throw Fail(401, "unknown token")
        val user = users[phone]
        return when (path) {
            "captcha" -> f.getValue("phone").let { to ->
                codes[to] = "%06d".format(Random.nextInt(1_000_000))
                println("captcha for $to: ${codes[to]}")
                ok("code sent to $to")
            }
            "login" -> f.getValue("phone").let { to ->
                if (codes[to] == null || codes[to] != f["code"]) throw Fail(400, "wrong code")
                users.getOrPut(to) { User() }.fields = f - "code"
                mapOf("token" to UUID.randomUUID().toString().also { tokens[it] = to })
            }
            "userInfo" -> user!!.run { ok(fields + mapOf("footprints" to footprints, "courses" to courses, "realName" to realName)) }
            "landingPageList", "landingPageListNew" -> ok(catalogue.values.filter { it.type == f["type"] })
            "videoDetail" -> find(f["videoId"], "video").run {
                mapOf("id" to id, "title" to title, "likes" to likes.size, "collects" to collects.size, "comments" to comments.size,
                    "liked" to (phone in likes), "collected" to (phone in collects))
            }
            "videoLike" -> find(f["videoId"], "video").likes.run { add(phone); ok("$size") }
            "videoCollect" -> find(f["videoId"], "video").collects.run { add(phone); ok("$size") }
            "videoCollectCancel" -> find(f["videoId"], "video").collects.run { remove(phone); ok("$size") }
            "videoComment" -> find(f["videoId"], "video").comments.run {
                val c = Comment("${commentsById.size + 1}", f.getValue("content"))
                add(0, c)
                commentsById[c.id] = c
                ok(c.id)
            }
            // commentId carries the page number and content the video's id; pages of ten, newest first.
            "commentDetail" -> find(f["content"], "video").comments.let { all ->
                mapOf("total" to all.size, "list" to all.drop((f.getValue("commentId").toInt() - 1) * 10).take(10))
            }
            "commentReply" -> comment(f["commentId"]).replies.run { add(f.getValue("content")); ok("$size") }
            "commentLike" -> comment(f["commentId"]).run { likes += if (f["isLiked"] == "1") 1 else -1; ok("$likes") }
            "footPrint" -> user!!.footprints.run { add(find(f["videoId"], "video").id); ok("$size") }
            "joinCourse" -> find(f["courseId"], "course").let { user!!.courses += it.id; ok(mapOf("courseId" to it.id, "title" to it.title)) }
            // commentId carries the minor's name and reason the card id.
            "reportMinor" -> if (f["commentId"].isNullOrEmpty() || f["reason"].isNullOrEmpty()) throw Fail(400, "name and card id are required")
                else { user!!.realName = f["commentId"]; ok(user.realName) }
            "wxPay", "wxPay/app", "aliPay", "aliPay/app" -> "o${orders.size + 1}".let { id ->
                orders += id
                ok(mapOf("order_id" to id, "money" to f.getValue("payType").toInt(), "app_type" to f["app_type"], "payplatform" to f["payplatform"]?.toInt()))
            }
            "active" -> if (f["order_id"] in orders) ok("unpaid") else throw Fail(404, "no such order")
            else -> throw Fail(404, "no such call")
        }
    }
}

/** Starts the stand-in alone, on the port given first (8080 if none). */
fun main(args: Array<String>) {
    println("stand-in server on http://127.0.0.1:${VideoServer(args.firstOrNull()?.toInt() ?: 8080).port}/")
}
