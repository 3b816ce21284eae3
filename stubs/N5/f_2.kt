// Stand-in for a Firebase Crashlytics internal (a rollouts-state subscriber) that the merged classes name: only the members used.
package N5

fun interface f_2 {
    fun a(state: c_2)
}
