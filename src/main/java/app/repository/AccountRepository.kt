package app.repository

import app.api.ProfileApi
import app.network.ServiceFactory

/**
 * Profile read and update calls.
 */
class AccountRepository {
    /**
     * Built when the repository is constructed; each instance has its own client.
     */
    val api: ProfileApi = ServiceFactory.create(ProfileApi::class.java, 60L)
}
