// Stand-in for a Firebase components internal (the component container) that the merged classes name.
package components

class TaskContext(private val components: Map<Class<*>, Any>) {
    fun <T> get(type: Class<T>): T? = components[type]?.let { type.cast(it) }
}
