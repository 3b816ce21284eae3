/*
 * Declares the affiliate and referral endpoints as a Retrofit service. Retrofit generates the
 * implementation, resolves each relative path against its base URL and maps bodies and responses
 * with its configured converter. Every method returns an RxJava 3 Observable, so the Retrofit
 * instance needs an RxJava 3 call adapter. The calls share no state and need no particular order.
 * POST methods send a parameter object as the request body, and GET methods take their filters as
 * query parameters.
 */
package app.api

import com.evneren.kinglotto4d.server.body.AddAffiliateMemberParam
import com.evneren.kinglotto4d.server.body.AddCommPlanParam
import com.evneren.kinglotto4d.server.body.ChangeAffiliateGroupParam
import com.evneren.kinglotto4d.server.body.ReferralCustomNameParam
import com.evneren.kinglotto4d.server.response.JsonAddCommPlanMasterData
import com.evneren.kinglotto4d.server.response.JsonBonusCommission
import com.evneren.kinglotto4d.server.response.JsonGetAffiliateGroup
import com.evneren.kinglotto4d.server.response.JsonGetAffiliateSummary
import com.evneren.kinglotto4d.server.response.JsonGetCommPlan
import com.evneren.kinglotto4d.server.response.JsonGetDownline
import com.evneren.kinglotto4d.server.response.JsonReferral
import com.evneren.kinglotto4d.server.response.RootResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AffiliateApi {

    @POST("referral-custom-name")
    fun setReferralCustomName(
        @Body body: ReferralCustomNameParam,
    ): Observable<RootResponse>


    @GET("addCommPlanMasterData")
    fun getAddCommPlanMasterData(): Observable<JsonAddCommPlanMasterData>

    @POST("change-aff-group")
    fun changeAffiliateGroup(
        @Body body: ChangeAffiliateGroupParam,
    ): Observable<RootResponse>

    /**
     * Retrofit drops any query parameter whose value is null. Passing null for page,
     * item_per_page, fdate or tdate therefore leaves that filter off the request entirely.
     */
    @GET("affiliate-commission")
    fun getAffiliateCommission(
        @Query("page") page: Int?,
        @Query("item_per_page") itemPerPage: Int?,
        @Query("fdate") fdate: String?,
        @Query("tdate") tdate: String?,
    ): Observable<JsonBonusCommission>


    @GET("affiliate-summary")
    fun getAffiliateSummary(
        @Query("fdate") fdate: String?,
        @Query("tdate") tdate: String?,
    ): Observable<JsonGetAffiliateSummary>

    @POST("addCommPlan")
    fun addCommPlan(
        @Body body: AddCommPlanParam,
    ): Observable<RootResponse>


    @POST("add-new-member")
    fun addAffiliateMember(
        @Body body: AddAffiliateMemberParam,
    ): Observable<RootResponse>

    @GET("getCommPlan")
    fun getCommPlan(): Observable<JsonGetCommPlan>

    @GET("referral")
    fun getReferral(): Observable<JsonReferral>

    @GET("list-aff-group")
    fun getAffiliateGroups(): Observable<JsonGetAffiliateGroup>

    /**
     * Takes the same paging and date filters as getAffiliateCommission, plus username; each
     * argument that is null is left out of the URL.
     */
    @GET("downline-list")
    fun getDownline(
        @Query("page") page: Int?,
        @Query("item_per_page") itemPerPage: Int?,
        @Query("username") username: String?,
        @Query("fdate") fdate: String?,
        @Query("tdate") tdate: String?,
    ): Observable<JsonGetDownline>


}
