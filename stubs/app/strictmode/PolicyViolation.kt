// Stand-in for the AndroidX fragment StrictMode violation that the merged classes name: only the members used.
package app.strictmode

open class PolicyViolation(message: String?) : RuntimeException(message)
