/*
 * Error handler for RxJava subscriptions that discards every throwable it receives.
 */
package app.screens

import io.reactivex.rxjava3.functions.Consumer

object SilentErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Errors are ignored.
    }
}
