/*
 * Declares the profile endpoints for Retrofit. Both methods share the path my-profile and differ
 * only in HTTP method: GET reads the profile and POST sends an UpdateProfileParam body.
 */
package app.api

import com.evneren.kinglotto4d.server.body.UpdateProfileParam
import com.evneren.kinglotto4d.server.response.JsonGetProfile
import com.evneren.kinglotto4d.server.response.RootResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ProfileApi {

    @GET("my-profile")
    fun getProfile(): Observable<JsonGetProfile>


    @POST("my-profile")
    fun updateProfile(
        @Body body: UpdateProfileParam,
    ): Observable<RootResponse>
}
