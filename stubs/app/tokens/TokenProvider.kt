// Stand-in for the Firebase instance-id token listener that the merged classes name.
package app.tokens

object TokenProvider {
    fun interface InstanceIdListener {
        fun onTokenChanged(token: String)
    }
}
