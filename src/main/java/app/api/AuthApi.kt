/*
 * Declares the account and session endpoints as a Retrofit service whose methods each return an
 * RxJava 3 Observable of the decoded response. Most request bodies are typed as nullable here, but
 * Retrofit refuses a null @Body when it builds the call, so callers still have to supply a
 * parameter object.
 */
package app.api

import com.evneren.kinglotto4d.server.body.ChangePasswordParams
import com.evneren.kinglotto4d.server.body.LoginParams
import com.evneren.kinglotto4d.server.body.RegisterParams
import com.evneren.kinglotto4d.server.body.RegisterSocialParams
import com.evneren.kinglotto4d.server.body.RegisterVerifyOtpParams
import com.evneren.kinglotto4d.server.body.ResetPasswordParams
import com.evneren.kinglotto4d.server.body.UpdateFcmParams
import com.evneren.kinglotto4d.server.response.JsonGetVersion
import com.evneren.kinglotto4d.server.response.JsonLogin
import com.evneren.kinglotto4d.server.response.JsonMasterData
import com.evneren.kinglotto4d.server.response.JsonRegister
import com.evneren.kinglotto4d.server.response.JsonRegisterSendOtp
import com.evneren.kinglotto4d.server.response.RootResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {

    /**
     * registerSocial and register both decode into JsonRegister, so callers can handle either
     * signup path with the same response type.
     */
    @POST("register-social")
    fun registerSocial(
        @Body body: RegisterSocialParams?,
    ): Observable<JsonRegister>


    @POST("logout")
    fun logout(): Observable<RootResponse>

    /**
     * platform is non-null, so the platform query parameter is always present on the version
     * request.
     */
    @GET("apk_version")
    fun getAppVersion(
        @Query("platform") platform: String,
    ): Observable<JsonGetVersion>

    @POST("forgot-password")
    fun forgotPassword(@Body params: ResetPasswordParams?): Observable<RootResponse>

    @GET("master-data")
    fun getMasterData(): Observable<JsonMasterData>

    @POST("update-fcm")
    fun updateFcm(
        @Body body: UpdateFcmParams?,
    ): Observable<RootResponse>

    @POST("login")
    fun login(@Body params: LoginParams?): Observable<JsonLogin>

    @POST("register")
    fun register(@Body params: RegisterParams?): Observable<JsonRegister>

    /**
     * The OTP request decodes into its own JsonRegisterSendOtp type rather than JsonRegister, even
     * though it also starts from the register flow.
     */
    @POST("register-send-otp")
    fun sendRegisterOtp(@Body params: RegisterVerifyOtpParams?): Observable<JsonRegisterSendOtp>

    @POST("change-password")
    fun changePassword(@Body params: ChangePasswordParams?): Observable<RootResponse>

}
