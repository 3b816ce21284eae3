/*
 * Declares the wallet, bank, deposit, withdrawal and history endpoints as a Retrofit service, each
 * method returning an RxJava 3 Observable of its decoded response. Master-data GETs take no
 * arguments, and calls that change data POST a body object. The list-style GETs take optional
 * query filters, which Retrofit omits when null.
 */
package app.api

import com.evneren.kinglotto4d.server.body.AddBankParams
import com.evneren.kinglotto4d.server.body.AddDepositParams
import com.evneren.kinglotto4d.server.body.RemoveBankParam
import com.evneren.kinglotto4d.server.body.SubmitWithdrawalParams
import com.evneren.kinglotto4d.server.body.TransferUserWalletParams
import com.evneren.kinglotto4d.server.response.JsonAddBank
import com.evneren.kinglotto4d.server.response.JsonAddPaymentGatewayDeposit
import com.evneren.kinglotto4d.server.response.JsonDepositMasterData
import com.evneren.kinglotto4d.server.response.JsonHistory
import com.evneren.kinglotto4d.server.response.JsonHistoryMasterData
import com.evneren.kinglotto4d.server.response.JsonSubmitWithdrawal
import com.evneren.kinglotto4d.server.response.JsonWalletBalance
import com.evneren.kinglotto4d.server.response.JsonWithdrawalMasterData
import com.evneren.kinglotto4d.server.response.RootResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WalletApi {

    @POST("add-bank")
    fun addBank(
        @Body body: AddBankParams?,
    ): Observable<JsonAddBank>


    @GET("history-master-data")
    fun getHistoryMasterData(): Observable<JsonHistoryMasterData>


    /**
     * The path withdrawal serves two calls: this POST submits a withdrawal, and the GET in
     * getWithdrawalMasterData reads its master data.
     */
    @POST("withdrawal")
    fun submitWithdrawal(
        @Body body: SubmitWithdrawalParams?,
    ): Observable<JsonSubmitWithdrawal>

    @POST("transfer-user-wallet")
    fun transferUserWallet(
        @Body body: TransferUserWalletParams?,
    ): Observable<RootResponse>

    /**
     * Passing null for withLastTransactions omits with_last_transactions from the URL. Note that
     * the path is transfer-wallet, even though the result is a balance.
     */
    @GET("transfer-wallet")
    fun getWalletBalance(
        @Query("with_last_transactions") withLastTransactions: Int?,
    ): Observable<JsonWalletBalance>

    @GET("withdrawal")
    fun getWithdrawalMasterData(): Observable<JsonWithdrawalMasterData>


    /**
     * addPaymentGatewayDeposit and addDeposit share AddDepositParams but post to different paths
     * and decode different responses: JsonAddPaymentGatewayDeposit here, and RootResponse for
     * addDeposit.
     */
    @POST("add-payment-gateway-deposit")
    fun addPaymentGatewayDeposit(
        @Body body: AddDepositParams?,
    ): Observable<JsonAddPaymentGatewayDeposit>

    @POST("remove-bank")
    fun removeBank(
        @Body body: RemoveBankParam?,
    ): Observable<RootResponse>

    @GET("deposit-master-data")
    fun getDepositMasterData(): Observable<JsonDepositMasterData>

    /**
     * view, page, item_per_page, fdate and tdate are each left out of the URL when null, so the
     * history request can run with no filters at all.
     */
    @GET("history")
    fun getHistory(
        @Query("view") view: String?,
        @Query("page") page: Int?,
        @Query("item_per_page") itemPerPage: Int?,
        @Query("fdate") fdate: String?,
        @Query("tdate") tdate: String?,
    ): Observable<JsonHistory>

    @POST("add-deposit")
    fun addDeposit(
        @Body body: AddDepositParams?,
    ): Observable<RootResponse>
}
