package app.api

import com.evneren.kinglotto4d.server.response.JsonDrawerNavData
import com.evneren.kinglotto4d.server.response.JsonHome
import com.evneren.kinglotto4d.server.response.JsonLotteryResult
import com.evneren.kinglotto4d.server.response.JsonPartnership
import p6.d_2
import retrofit2.http.GET

/**
 * These are all body-less GETs. Their results depend only on the server state and any request
 * headers.
 */
interface HomeApi {

    @GET("home")
    fun getHome(): d_2<JsonHome>


    @GET("partnership-data")
    fun getPartnershipData(): d_2<JsonPartnership>

    @GET("get-lottery-result")
    fun getLotteryResult(): d_2<JsonLotteryResult>

    @GET("drawer-nav-data")
    fun getDrawerNavData(): d_2<JsonDrawerNavData>
}
