// Stand-in for a Firebase components internal (the component container) that the merged classes name: only the members used.
package Z4

class u_2(private val components: Map<Class<*>, Any>) {
    /** The component registered for the class. */
    fun <T> a(type: Class<T>): T = type.cast(components[type] ?: throw IllegalArgumentException("no component $type"))
}
