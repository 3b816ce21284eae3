package app.repository

import app.api.AffiliateApi
import app.network.ServiceFactory

/**
 * Affiliate calls: referrals, downlines, groups and commission plans.
 */
class ConfigRepository {
    /**
     * Built when the repository is constructed; each instance has its own client.
     */
    val api: AffiliateApi = ServiceFactory.create(AffiliateApi::class.java, 60L)
}
