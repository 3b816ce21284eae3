/*
 * Builds Retrofit service proxies whose base URL joins two BehaviorSubjects, host and API version,
 * read afresh on every create call. applyRemoteConfig pushes new values into those subjects, so
 * only services created afterwards use them, while services already built keep their URL. Each
 * service gets its own OkHttp client with the header interceptor, the given timeout and a Gson
 * converter.
 */
package app.network

import app.support.SessionManager
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.common.model.Num
import com.evneren.kinglotto4d.common.model.NumAdapter
import com.evneren.kinglotto4d.server.remote_config.RemoteConfigModel
import com.google.gson.GsonBuilder
import java.util.Objects
import java.util.concurrent.TimeUnit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceFactory : KoinComponent {
    // Resolved on each read, so the session of the running Koin is the one read.
    val sessionLazy get() = inject<SessionManager>()

    /**
     * Starts from the app.baseUrl system property when set; it must end with a slash, since create
     * appends api/ directly.
     */
    val baseUrl = LiveDataFactory.createBehaviorSubject<String>(System.getProperty("app.baseUrl") ?: "https://api-host.example/")
    val apiVersion = LiveDataFactory.createBehaviorSubject("v1.0.0")

    fun <T> createService(service: Class<T>, timeout: Long): T = create(service, timeout)

    fun <T> create(service: Class<T>, timeout: Long): T {
        val fullBaseUrl = "${baseUrl.value}api/${apiVersion.value}/"
        val baseUrlString = Objects.requireNonNull(fullBaseUrl, "baseUrl == null")
        val baseUrl: HttpUrl = baseUrlString.toHttpUrl()
        val pathSegments = baseUrl.pathSegments
        // An empty last path segment means the URL ends in /, which Retrofit needs to resolve
        // relative endpoint paths under it.
        require("" == pathSegments[pathSegments.size - 1]) { "baseUrl must end in /: $baseUrl" }

        val gson = GsonBuilder()
            .serializeSpecialFloatingPointValues()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .serializeNulls().registerTypeAdapter(Num::class.java, NumAdapter())
            .create()

        val clientBuilder = OkHttpClient().newBuilder()
        clientBuilder.addInterceptor(HeaderInterceptor())
        clientBuilder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
        // Failed connections are not retried by OkHttp, so the caller sees the error.
        clientBuilder.retryOnConnectionFailure(false)
        clientBuilder.connectTimeout(timeout, TimeUnit.SECONDS)
        clientBuilder.readTimeout(timeout, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(timeout, TimeUnit.SECONDS)
        val client = clientBuilder.build()

        // Gson handles every body type; the RxJava 3 adapter turns each call into an Observable.
        val build = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
        return build.create(service)
    }

    fun applyRemoteConfig(model: RemoteConfigModel) {
        val protocol = model.protocols?.normal
        val domain = model.domain?.normal
        // Host changes only when both parts are present; they are joined with nothing between, so
        // protocol must carry its separator.
        if (protocol != null && domain != null) {
            val newBaseUrl = "$protocol$domain"
            baseUrl.onNext(newBaseUrl)
        }
        val newApiVersion = model.apiVersion?.normal
        if (newApiVersion != null) {
            apiVersion.onNext(newApiVersion)
        }
    }
}
