// Stand-in for a generated constant factory of the dependency-injection code inside the datatransport SDK that the merged classes name.
package n3

class s_2(private val value: Int) : X3.b_2<Int> {
    override fun get(): Int = value
}
