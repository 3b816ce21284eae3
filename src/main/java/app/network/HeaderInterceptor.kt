/*
 * Rebuilds each outgoing request with form-encoded content type, JSON accept, language and
 * currency headers taken from the current session, plus a bearer token when one exists, then hands
 * it down the OkHttp chain.
 */
package app.network

import app.ui.orDefault
import com.evneren.kinglotto4d.server.response.UserCover
import okhttp3.Interceptor

class HeaderInterceptor : okhttp3.Interceptor{
    override fun intercept(chain: Interceptor.Chain):  okhttp3.Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val userCover: UserCover? = ServiceFactory.sessionLazy.value.userCover
        var accessToken:String? = userCover?.accessToken
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded")
        builder.addHeader("Accept", "application/json")
        // A null or blank token leaves the Authorization header out, so anonymous requests go
        // without one.
        if (!accessToken.isNullOrBlank()) {
            builder.addHeader("Authorization",  "Bearer $accessToken")
        }
        builder.addHeader("lang",  ServiceFactory.sessionLazy.value.getLangCode())
        builder.addHeader("cur",  ServiceFactory.sessionLazy.value.getCurrency()?.currency.orDefault("MYR"))
        builder.method(request.method, request.body)
        return chain.proceed(builder.build())
    }
}
