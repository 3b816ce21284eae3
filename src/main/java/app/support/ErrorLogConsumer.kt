package app.support

import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumers that either read an error's message or ignore the emitted value.
 */
class ErrorLogConsumer(val id: Int) : Consumer<Any> {
  public override fun accept(it: Any) {
    // Id 0 requires a Throwable and id 1 a String or null. Any other argument type throws
    // ClassCastException.
    when (this.id) {
        0 -> {
            val error = it as Throwable
            error.message
        }
        else -> {
            it as String?
        }
    }
  }
  companion object {
    @JvmField
    public val LOG_ERROR: ErrorLogConsumer = ErrorLogConsumer(0)

    @JvmField
    public val IGNORE: ErrorLogConsumer = ErrorLogConsumer(1)

  }
}
