package app.repository

import app.api.HomeApi
import app.network.ServiceFactory

/**
 * Home screen data: banners, lottery results, partnerships and the drawer menu.
 */
class ApiConfig {
    /**
     * Each instance builds its own client at construction.
     */
    val api: HomeApi = ServiceFactory.create(HomeApi::class.java, 60L)

    /**
     * Pass-throughs to [api] with no added handling.
     */
    fun getPartnership() = api.getPartnershipData()

    fun getLotteryResult() = api.getLotteryResult()
}

/** The name the service module registers [ApiConfig] under. */
typealias ApiService = ApiConfig
