/*
 * Gives the service's result types shorter names; each alias is the same type as its target, so
 * values pass between the names without conversion.
 */
package app.net.service

import com.example.businessvideotwo.date.bean.LoadingPageDateNew
import com.example.businessvideotwo.date.bean.LoginBackDate
import com.example.businessvideotwo.date.bean.VideoDetailData
import com.example.businessvideotwo.net.ApiService.OldPostResponse
import com.example.businessvideotwo.net.ApiService.PostResponse

typealias DefaultModel = OldPostResponse<String>
typealias LoginModel = LoginBackDate
typealias VideoDetailModel = VideoDetailData
typealias LandingPageListNewModel = PostResponse<List<LoadingPageDateNew>>
