/*
 * Runs each NetService call against an in-process VideoServer and checks its effect through a
 * later read, such as a like showing in getVideoDetail. The server and the base-URL property are
 * set once in the companion. Each test instance logs in its own phone, so per-user state stays
 * apart, but likes and comments on a video are shared.
 */
package app.net.service

import com.example.businessvideotwo.date.bean.CommentDetailData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.VideoServer

/** Each job through NetService's public calls, against the stand-in server from stubs/. */
@RunWith(RobolectricTestRunner::class)
class NetServiceTest {
    companion object {
        private val server = VideoServer().also { System.setProperty("netservice.baseUrl", "http://127.0.0.1:${it.port}/") }
        /**
         * Shared by all instances; JUnit makes a new instance per test method, so the phones run
         * 13800001000, then 13800001001, and so on.
         */
        private var users = 0
    }

    private val phone = "1380000${1000 + users++}"
    /**
     * Lazy, so only tests that touch token do the captcha and login; the code is read straight
     * from the server's codes map.
     */
    private val token by lazy { io { getCaptcha(phone); login(phone, server.codes.getValue(phone), "1", "0", "dev", "", "").token } }

    /**
     * Runs a NetService call to completion on the test thread, with NetService as the receiver so
     * the lambdas call its methods unqualified.
     */
    private fun <T> io(call: suspend NetService.() -> T) = runBlocking { NetService.call() }
    private fun detail() = io { getVideoDetail(token, "v1", "", "") }
    private fun comments() = io { postCommentDetail(token, "1", "v2") }.list
    private fun info() = io { postUserInfo(token) }.data
    /**
     * Returns the message of the thrown exception, which for an error status is the server's body
     * text, such as "wrong code".
     */
    private fun failure(call: suspend NetService.() -> Any) = assertThrows(Exception::class.java) { io(call) }.message

    @Test fun getCaptchaSendsACodeToThePhone() = assertEquals("code sent to $phone", io { getCaptcha(phone) }.data)

    @Test fun loginAnswersATokenAndAWrongCodeFailsWithTheServersText() {
        assertTrue(token.isNotEmpty())
        assertEquals("wrong code", failure { login(phone, "x", "1", "0", "dev", "", "") })
    }

    @Test fun postUserInfoShowsTheLoginFields() =
        assertEquals(listOf(phone, "1", "0", "dev"), info().run { listOf(phone, userType, gender, deviceId) })

    @Test fun getLandingPageListFiltersByType() =
        assertEquals(listOf("c1"), io { getLandingPageList(token, "course") }.data.map { it.id })

    @Test fun getLandingPageListNewFiltersByType() =
        assertEquals(listOf("v1", "v2"), io { getLandingPageListNew("video", "dev") }.data.map { it.id })

    @Test fun getVideoDetailAnswersTheVideo() = assertEquals("First lesson", detail().title)

    /**
     * Reading the count before keeps the check independent of other users' likes: from 0, the
     * expected pair is 1 to true.
     */
    @Test fun postVideoLikeShowsInVideoDetail() {
        val before = detail().likes
        io { postVideoLike(token, "v1") }
        assertEquals(before + 1 to true, detail().run { likes to liked })
    }

    @Test fun postVideoCollectAndPostVideoCollectCancelShowInVideoDetail() {
        io { postVideoCollect(token, "v1") }
        assertTrue(detail().collected)
        io { postVideoCollectCancel(token, "v1") }
        assertFalse(detail().collected)
    }

    /**
     * Comments on v2 are shared with other tests, so only the first two entries are checked, and
     * the second post must come first.
     */
    @Test fun postVideoCommentShowsNewestFirstInPostCommentDetail() {
        val first = io { postVideoComment(token, "v2", "first", "") }.data
        val second = io { postVideoComment(token, "v2", "second", "") }.data
        assertEquals(listOf(second, first), comments().take(2).map { it.id })
    }

    /**
     * The token is passed where postCommentReply takes userId; one like with "1" makes the count
     * 1.
     */
    @Test fun postCommentReplyAndPostCommentLikeShowInPostCommentDetail() {
        val id = io { postVideoComment(token, "v2", "hi", "") }.data
        io { postCommentReply(token, id, "reply", ""); postCommentLike(id, "1") }
        assertEquals(CommentDetailData.Comment(id, "hi", 1, listOf("reply")), comments().first())
    }

    @Test fun postFootPrintShowsInPostUserInfo() {
        io { postFootPrint(token, "v2") }
        assertEquals(listOf("v2"), info().footprints)
    }

    @Test fun joinCourseShowsInPostUserInfo() {
        assertEquals("Starter course", io { joinCourse(token, "c1", "", "") }.data.title)
        assertEquals(listOf("c1"), info().courses)
    }

    @Test fun reportMinorShowsInPostUserInfo() {
        io { reportMinor(token, "Li Lei", "110101200801010011") }
        assertEquals("Li Lei", info().realName)
    }

    /**
     * Platforms 1 and 2 expect [990, "app", platform], and platform 3 expects [990, null, null]
     * because the plain endpoint sends neither field.
     */
    @Test fun payOrdersSendAppTypeAndPlatformOnlyForPlatformsOneAndTwo() {
        for (platform in 1..3) {
            val sent = listOf(990) + if (platform < 3) listOf("app", platform) else listOf(null, null)
            assertEquals(sent, io { createWXPayOrder(token, "", "app", "vip", "month", 990, platform) }.data.run { listOf(money, app_type, payplatform) })
            assertEquals(sent, io { createAliPayOrder(token, "", "app", "vip", "month", 990, platform) }.data.run { listOf(money, app_type, payplatform) })
        }
    }

    /**
     * The server never marks an order paid, so a fresh order reads "unpaid", and an unknown id
     * fails with the 404 body text.
     */
    @Test fun activeAnswersUnpaidAndAnUnknownOrderFailsWithTheServersText() {
        val order = io { createAliPayOrder(token, "", "app", "vip", "month", 990, 1) }.data.order_id
        assertEquals("unpaid", io { active(token, "", order) }.data)
        assertEquals("no such order", failure { active(token, "", "none") })
    }
}
