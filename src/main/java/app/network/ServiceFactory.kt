package app.network

import app.support.SessionManager
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.common.model.NumAdapter
import com.evneren.kinglotto4d.server.remote_config.RemoteConfigModel
import com.google.gson.GsonBuilder
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit
import l6.f_2
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import q7.x_2
import retrofit2.BuiltInConverters
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Platform
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceFactory : KoinComponent {
    val sessionLazy = inject<SessionManager>()

    val baseUrl = LiveDataFactory.createBehaviorSubject<String>("https://api-host.example/")
    val apiVersion = LiveDataFactory.createBehaviorSubject("v1.0.0")

    fun createService(service: Class<*>, timeout: Long): Any {
        val platform = Platform.get()
        val callAdapterFactories = ArrayList<CallAdapter.Factory>()
        val converterFactories = ArrayList<Converter.Factory>()
        val fullBaseUrl = "${baseUrl.value}api/${apiVersion.value}/"
        val baseUrlString = Objects.requireNonNull(fullBaseUrl, "baseUrl == null")
        val baseUrl: HttpUrl = baseUrlString.toHttpUrl()
        val pathSegments = baseUrl.pathSegments
        // A trailing slash gives an empty last path segment, e.g. ".../v1.0.0/". Without it,
        // Retrofit's relative paths would replace the version segment.
        require("" == pathSegments[pathSegments.size - 1]) { "baseUrl must end in /: $baseUrl" }

        val gson = GsonBuilder()
            .serializeSpecialFloatingPointValues()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .serializeNulls().registerTypeAdapter(Number::class.java, NumAdapter())
            .create()

        converterFactories.add(GsonConverterFactory.create(gson))
        // Added before the platform defaults, so it is checked before them for each return type.
        callAdapterFactories.add(f_2())

        val clientBuilder = OkHttpClient().newBuilder()
        clientBuilder.addInterceptor(HeaderInterceptor())
        // Level NONE sends nothing to the log.
        clientBuilder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
        // A failed connection is reported to the caller rather than retried by OkHttp.
        clientBuilder.retryOnConnectionFailure(false)
        // The same number of seconds applies separately to connect, read and write.
        clientBuilder.connectTimeout(timeout, TimeUnit.SECONDS)
        clientBuilder.readTimeout(timeout, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(timeout, TimeUnit.SECONDS)
        val client = clientBuilder.build()

        val executor = platform.defaultCallbackExecutor()
        val adapterFactories = ArrayList(callAdapterFactories)
        adapterFactories.addAll(platform.defaultCallAdapterFactories(executor))

        // Make a defensive copy of the converters.
        val converterFactoriesAll = ArrayList<Converter.Factory>(2 + converterFactories.size)

        // Add the built-in converter factory first.
        converterFactoriesAll.add(BuiltInConverters())
        // Gson sits ahead of the platform defaults, so it handles any type the built-ins decline.
        converterFactoriesAll.addAll(converterFactories)
        converterFactoriesAll.addAll(platform.defaultConverterFactories())

        val converterFactoriesImmutable =
            Collections.unmodifiableList(converterFactoriesAll)
        val adaptersImmutable = Collections.unmodifiableList(adapterFactories)
        val build = Retrofit(
            client,
            baseUrl,
            converterFactoriesImmutable,
            adaptersImmutable,
            executor
        )
        // java.lang.reflect.Proxy can only implement interfaces.
        require(service.isInterface) { "API declarations must be interfaces." }
        val queue = ArrayDeque<Class<*>>(1)
        queue.add(service)
        // Breadth-first walk over the service and every superinterface; any generic one fails the
        // require.
        while (!queue.isEmpty()) {
            val c: Class<*> = queue.removeFirst()
            require(c.typeParameters.isEmpty()) {
                val builder = java.lang.StringBuilder("Type parameters are unsupported on ")
                    .append(c.name)
                if (c != service) {
                    builder.append(" which is an interface of ").append(service.name)
                }
                builder.toString()
            }

            Collections.addAll(queue, *c.interfaces)

        }

        // Calls on the returned object go to the handler built from this Retrofit instance.
        return Proxy.newProxyInstance(
            service.classLoader,
            arrayOf<Class<*>>(service),
            x_2(build, service)
        )
    }

    fun applyRemoteConfig(model: RemoteConfigModel) {
        val newBaseUrl = "${model.domain?.normal}${model.protocols?.normal}"
        // Only services created after this call use the new URL and version.
        baseUrl.onNext(newBaseUrl)
        val newApiVersion = "${model.apiVersion?.normal}"
        apiVersion.onNext(newApiVersion)
    }
}
