package app.exception

/**
 * Routes suppressed exceptions either to the base implementation or to Throwable.addSuppressed,
 * depending on the device API level.
 */
open class SuppressionHelper: SuppressionBase() {

    // Android API level read by reflection; null when it cannot be read or is not positive
    object SdkVersion {
        @JvmField
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Below API 19 the base implementation is used instead of Throwable.addSuppressed
        if (SdkVersion.sdkInt !== null && SdkVersion.sdkInt < 19) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }
}
