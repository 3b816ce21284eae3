package app.repository

import app.api.CmsApi
import app.network.ServiceFactory

/**
 * CMS content: blogs, promotions, packages and contact data.
 */
class ContentRepository {
    /**
     * Built when the repository is constructed; each instance has its own client.
     */
    val api: CmsApi = ServiceFactory.create(CmsApi::class.java, 60L)

    /** The search keyword is sent as the blog category. */
    fun getAllBlogs(keyword: String?) = api.getAllBlogs(keyword)
}
