/*
 * Error handler for subscribeWithPaging subscriptions that discards every throwable.
 */
package app.screens

import io.reactivex.rxjava3.functions.Consumer

object SilentErrorConsumerC : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Errors are ignored.
    }
}
