/*
 * Declares parameterless GET endpoints for home, partnership, lottery result and drawer navigation
 * data as a Retrofit service. Each returns an RxJava 3 Observable that, with the standard adapter,
 * sends its request only when subscribed.
 */
package app.api

import com.evneren.kinglotto4d.server.response.JsonDrawerNavData
import com.evneren.kinglotto4d.server.response.JsonHome
import com.evneren.kinglotto4d.server.response.JsonLotteryResult
import com.evneren.kinglotto4d.server.response.JsonPartnership
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

interface HomeApi {

    @GET("home")
    fun getHome(): Observable<JsonHome>


    @GET("partnership-data")
    fun getPartnershipData(): Observable<JsonPartnership>

    @GET("get-lottery-result")
    fun getLotteryResult(): Observable<JsonLotteryResult>

    @GET("drawer-nav-data")
    fun getDrawerNavData(): Observable<JsonDrawerNavData>
}
