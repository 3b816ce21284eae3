// Stand-in for a datatransport dependency-injection factory (an instance factory) that app.callbacks.DelegatingCallback names without a package.
package app.callbacks

class g_2(private val instance: Any, private val kind: Int) : X3.b_2<Any> {
    override fun get(): Any = instance
}
