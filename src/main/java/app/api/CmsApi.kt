/*
 * Declares the content endpoints for packages, blogs, promotions and CMS data as a Retrofit
 * service returning RxJava 3 Observables.
 */
package app.api

import com.evneren.kinglotto4d.server.body.UpdatePackageParam
import com.evneren.kinglotto4d.server.response.JsonAllBlog
import com.evneren.kinglotto4d.server.response.JsonCmsData
import com.evneren.kinglotto4d.server.response.JsonGetPackageInfo
import com.evneren.kinglotto4d.server.response.JsonPostPackage
import com.evneren.kinglotto4d.server.response.JsonPromotion
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CmsApi {

    /**
     * Sends an UpdatePackageParam body and decodes the result into JsonPostPackage, while
     * getPackageInfo reads the same data through a separate GET path.
     */
    @POST("update-package")
    fun updatePackage(
        @Body body: UpdatePackageParam?,
    ): Observable<JsonPostPackage>


    @GET("get-package")
    fun getPackageInfo(): Observable<JsonGetPackageInfo>

    /**
     * A null category makes Retrofit leave the category query parameter out, so the request
     * carries no category filter.
     */
    @GET("all-blog")
    fun getAllBlogs(
        @Query("category") category: String?,
    ): Observable<JsonAllBlog>

    @GET("get-promotion")
    fun getPromotion(): Observable<JsonPromotion>


    @GET("cms-data")
    fun getCmsData(): Observable<JsonCmsData>
}
