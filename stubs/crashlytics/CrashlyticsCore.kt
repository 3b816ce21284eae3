// Stand-in for the Firebase Crashlytics core that the merged classes name: only the members used.
package crashlytics

import java.util.concurrent.atomic.AtomicReference

class CrashlyticsCore {
    @JvmField val nativeComponent = AtomicReference<NativeComponent>()
}
