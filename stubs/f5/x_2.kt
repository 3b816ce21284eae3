// Stand-in for a Firebase Crashlytics internal (a settings listener) that the merged classes name: only the members used.
package f5

fun interface x_2 {
    fun a(settings: n5.e_2)
}
