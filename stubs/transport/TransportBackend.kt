// Stand-in for the datatransport CCT backend's settings and request/response types that the merged classes name.
package transport

import encoders.json.JsonEncoder
import java.net.URL

class TransportBackend(@JvmField val readTimeout: Int, @JvmField val dataEncoder: DataEncoder) {

    class DataEncoder(@JvmField val settings: JsonEncoder.Settings)

    class Request(@JvmField val url: URL, @JvmField val payload: Any?, @JvmField val apiKey: String?)

    class Response(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
}
