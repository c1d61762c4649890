/*
 * Data classes for what the calls answer: a login token, a profile, catalogue entries, video
 * counters with the caller's flags, a comment page, a joined course and pay orders.
 */
package com.example.businessvideotwo.date.bean

data class LoginBackDate(val token: String)

data class UserInfo(val phone: String, val userType: String, val gender: String, val deviceId: String, val pullUid: String, val identity: String,
                    val footprints: List<String>, val courses: List<String>, val realName: String?)

data class LoadingPageDate(val id: String, val title: String, val type: String)

data class LoadingPageDateNew(val id: String, val title: String, val type: String)

data class VideoDetailData(val id: String, val title: String, val likes: Int, val collects: Int, val comments: Int, val liked: Boolean, val collected: Boolean)

data class CommentDetailData(val total: Int, val list: List<Comment>) {
    data class Comment(val id: String, val content: String, val likes: Int, val replies: List<String>)
}

data class JoinCourseDate(val courseId: String, val title: String)

/**
 * app_type and payplatform are nullable because the plain pay endpoints do not send them, and the
 * tests expect null back for those.
 */
data class WXPayDate(val order_id: String, val money: Int, val app_type: String?, val payplatform: Int?)

data class AliPayDate(val order_id: String, val money: Int, val app_type: String?, val payplatform: Int?)
