// Stand-in for the generated factories of the dependency-injection code inside the datatransport SDK: a factory whose value is the values of its inputs.
package X3

open class Deps(private vararg val inputs: I6.a_2<*>?) : b_2<Any?> {
    override fun get(): Any? = inputs.map { it?.get() }
}
