/*
 * Wraps the platform MeasurementManager in suspend functions. MeasurementManagerImpl takes the
 * manager from the given Context once, at construction, and reuses it. Each method that calls the
 * manager passes a CallbackExecutor and a ContinuationReceiver built around the coroutine's
 * continuation, so the caller stays suspended until that receiver is invoked. The web-trigger,
 * app-source and web-source methods call a request helper inside the suspension block and do not
 * call the manager.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import compat.AppSourcesHelper
import compat.CallbackExecutor
import compat.WebSourcesHelper
import compat.WebTriggersHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import receivers.ContinuationReceiver

/** Base type for `MeasurementManager` implementations. */
abstract class MeasurementService {

  @SuppressLint("NewApi", "ClassVerificationFailure")
  class MeasurementManagerImpl(context: Context) : MeasurementService() {
    /**
     * Looked up once per instance; every manager call below goes through this same reference.
     */
    val measurementManager: MeasurementManager =
      context.getSystemService(MeasurementManager::class.java)


    /**
     * Suspends until the ContinuationReceiver holding cont is invoked, and then returns the status
     * it delivers.
     */
    suspend fun getApiStatus(): Int {
      return suspendCancellableCoroutine<Int> { cont -> measurementManager.getMeasurementApiStatus(
          CallbackExecutor(),
          ContinuationReceiver(cont))
      }
    }

    suspend fun registerWebTriggers(request: WebTriggers) {
      suspendCancellableCoroutine<Unit> {
        WebTriggersHelper.buildRequest()
        // execution never continues past the helper
        throw NullPointerException()
      }
    }

    suspend fun registerAppSources(registrationRequest: AppSources) {
      suspendCancellableCoroutine<Unit> {
        AppSourcesHelper.buildRequest()
        // execution never continues past the helper
        throw NullPointerException()
      }
    }

    suspend fun registerTrigger(trigger: Uri) {
      return suspendCancellableCoroutine<Unit> { cont -> measurementManager.registerTrigger(
          trigger,
          CallbackExecutor(),
          ContinuationReceiver(cont))
      }
    }

    /**
     * inputEvent may be null; it is passed to the manager as given, after attributionSource and
     * before the executor and receiver.
     */
    suspend fun registerSource(
      attributionSource: Uri,
      inputEvent: InputEvent?,
    ) {
      return suspendCancellableCoroutine<Unit> { cont -> measurementManager.registerSource(
          attributionSource,
          inputEvent,
          CallbackExecutor(),
          ContinuationReceiver(cont))
      }
    }

    suspend fun registerWebSources(registrationRequest: WebSources) {
      suspendCancellableCoroutine<Unit> {
        WebSourcesHelper.buildRequest()
        // execution never continues past the helper
        throw NullPointerException()
      }
    }
  }
}
