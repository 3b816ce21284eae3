/*
 * Reads the platform SDK level by reflection on android.os.Build.VERSION, giving null instead of
 * failing where that class or field is absent; any error, or a value of zero or less, also gives
 * null.
 */
package app.sdk

import app.exception.SuppressionHelper

@Suppress("UNUSED")
open class AndroidSdk : SuppressionHelper {

    constructor() : super(0)

    constructor(@Suppress("UNUSED_PARAMETER") flag: Int) : super(0)

    object SdkLevel {
        @JvmField
        val sdkInt: Int? = run {
            try {
                val versionCls = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = versionCls.getField("SDK_INT")
                sdkIntField.get(null) as? Int
            } catch (_: Throwable) {
                null
            }
        }?.takeIf { it > 0 }
    }
}
