/*
 * Declares the betting endpoints as a Retrofit service, each method returning an RxJava 3
 * Observable of its decoded response type. Read-only data, such as the pool list, bet-two info and
 * master data, comes from GETs with no parameters. Placing, checking, rebuying and cancelling
 * orders are POSTs that carry a body object.
 */
package app.api

import com.evneren.kinglotto4d.server.body.CheckOrderParam
import com.evneren.kinglotto4d.server.body.PlaceBetParam
import com.evneren.kinglotto4d.server.body.PlaceBetTwoParam
import com.evneren.kinglotto4d.server.body.ReBuyCancelBetParam
import com.evneren.kinglotto4d.server.response.JsonBet
import com.evneren.kinglotto4d.server.response.JsonBet2LotteryPool
import com.evneren.kinglotto4d.server.response.JsonBetOneMasterData
import com.evneren.kinglotto4d.server.response.JsonBetTwo
import com.evneren.kinglotto4d.server.response.JsonBetTwoInfo
import com.evneren.kinglotto4d.server.response.JsonCancelBet
import com.evneren.kinglotto4d.server.response.JsonCheckOrder
import com.evneren.kinglotto4d.server.response.JsonReBet
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface BetApi {

    @GET("retrieve-lottery-pool-list")
    fun getLotteryPoolList(): Observable<JsonBet2LotteryPool>

    /**
     * rebuyBet and cancelBet take the same ReBuyCancelBetParam type. Here it is nullable, while
     * cancelBet's non-null type stops Kotlin callers from passing null at compile time.
     */
    @POST("rebuy-bet")
    fun rebuyBet(
        @Body body: ReBuyCancelBetParam?,
    ): Observable<JsonReBet>

    @GET("get-bet-two-info")
    fun getBetTwoInfo(): Observable<JsonBetTwoInfo>

    @GET("get-bet-master-data")
    fun getBetMasterData(): Observable<JsonBetOneMasterData>

    @POST("place-bet-two")
    fun placeBetTwo(
        @Body body: PlaceBetTwoParam,
    ): Observable<JsonBetTwo>

    @POST("cancel-bet")
    fun cancelBet(
        @Body body: ReBuyCancelBetParam,
    ): Observable<JsonCancelBet>

    @POST("place-bet")
    fun placeBet(
        @Body body: PlaceBetParam,
    ): Observable<JsonBet>

    @POST("check-order")
    fun checkOrder(
        @Body body: CheckOrderParam,
    ): Observable<JsonCheckOrder>
}
