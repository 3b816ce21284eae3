package app.support

import android.util.Base64
import java.security.MessageDigest

/**
 * Signs request payloads and encodes device ids.
 * */
public class SignatureManager() {
  /** The SHA-256 digest of [payload] (UTF-8) in lower-case hex. */
  fun sign(payload: String): String {
    val digest = MessageDigest.getInstance("SHA-256").digest(payload.toByteArray(Charsets.UTF_8))
    // Each byte becomes two hex digits, and %02x keeps leading zeros, so the result is always 64
    // characters long.
    return digest.joinToString("") { "%02x".format(it) }
  }

  /** [value] as UTF-8 bytes in Base64, without line breaks. */
  fun encode(value: String): String =
    Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
