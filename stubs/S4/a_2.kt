// Stand-in for the Firebase analytics connector that the merged classes name: only the members used.
// No analytics service is present, so registering a listener answers null (not registered).
package S4

class a_2 {
    fun g(origin: String, listener: Any): Any? = null
}
