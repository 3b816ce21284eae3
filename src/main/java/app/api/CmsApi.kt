package app.api

import com.evneren.kinglotto4d.server.body.UpdatePackageParam
import com.evneren.kinglotto4d.server.response.JsonAllBlog
import com.evneren.kinglotto4d.server.response.JsonCmsData
import com.evneren.kinglotto4d.server.response.JsonGetPackageInfo
import com.evneren.kinglotto4d.server.response.JsonPostPackage
import com.evneren.kinglotto4d.server.response.JsonPromotion
import p6.d_2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The update-package call returns a typed result (JsonPostPackage), unlike the plain RootResponse
 * used for most other writes.
 */
interface CmsApi {

    @POST("update-package")
    fun updatePackage(
        @Body body: UpdatePackageParam?,
    ): d_2<JsonPostPackage>


    @GET("get-package")
    fun getPackageInfo(): d_2<JsonGetPackageInfo>

    /**
     * A null category leaves the query parameter out entirely.
     */
    @GET("all-blog")
    fun getAllBlogs(
        @Query("category") category: String?,
    ): d_2<JsonAllBlog>

    @GET("get-promotion")
    fun getPromotion(): d_2<JsonPromotion>


    @GET("cms-data")
    fun getCmsData(): d_2<JsonCmsData>
}
