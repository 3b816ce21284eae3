// Stand-in for the Firebase App Check token result that the merged classes name: token and error.
package V4

class a_2(private val token: String, private val error: Exception?) {
    fun a(): Exception? = error
    fun b(): String = token
}
