// The example: starts the stand-in server from stubs/, points NetService at it and calls a few jobs
// in the order an app would, printing what comes back.
package example

import app.net.service.NetService
import kotlinx.coroutines.runBlocking
import stubs.VideoServer
import kotlin.system.exitProcess

fun main() {
    runBlocking { jobs() }
    exitProcess(0)
}

private suspend fun jobs() {
    val server = VideoServer()
    System.setProperty("netservice.baseUrl", "http://127.0.0.1:${server.port}/")
    val phone = "13800000000"
    println(NetService.getCaptcha(phone))
    val token = NetService.login(phone, server.codes.getValue(phone), "1", "0", "example-device", "", "").token
    println("token: $token")
    println(NetService.postUserInfo(token).data)
    println(NetService.getLandingPageList(token, "video").data)
    println(NetService.getVideoDetail(token, "v1", "", ""))
    println(NetService.postVideoLike(token, "v1"))
    println(NetService.getVideoDetail(token, "v1", "", ""))
    try {
        NetService.login(phone, "000000x", "1", "0", "example-device", "", "")
    } catch (e: Exception) {
        println("login with a wrong code: ${e.message}")
    }
}
