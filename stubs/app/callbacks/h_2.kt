// Stand-in for a datatransport dependency-injection factory (a value derived from another provider) that app.callbacks.DelegatingCallback names without a package.
package app.callbacks

class h_2(private val source: I6.a_2<*>?, private val kind: Int) : X3.b_2<Any?> {
    override fun get(): Any? = source?.get()
}
