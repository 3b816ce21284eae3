// Stand-in for a Firebase components internal (a component factory) that the merged classes name.
package components

fun interface ComponentRegistrarProcessor {
    fun getComponent(container: TaskContext): Any?
}
