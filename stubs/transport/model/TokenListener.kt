// Stand-in for the datatransport CCT log-response parser that the merged classes name.
package transport.model

import org.json.JSONObject
import java.io.Reader

class TokenListener(@JvmField val nextRequestMillis: Long) {
    companion object {
        /** Reads {"nextRequestWaitMillis": n} from the response body; 0 when absent. */
        @JvmStatic fun parse(reader: Reader): TokenListener {
            val text = reader.readText()
            val wait = try { JSONObject(text).optLong("nextRequestWaitMillis", 0L) } catch (e: Exception) { 0L }
            return TokenListener(wait)
        }
    }
}
