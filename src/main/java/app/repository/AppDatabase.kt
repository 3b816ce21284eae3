package app.repository

import app.api.AuthApi
import app.network.ServiceFactory

/**
 * Sign-in, registration, session and app-version calls.
 */
class AppDatabase {
    /**
     * Built when the repository is constructed; each instance has its own client.
     */
    val api: AuthApi = ServiceFactory.create(AuthApi::class.java, 60L)
}
