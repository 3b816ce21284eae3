// Stand-in for the provider interface of the dependency-injection code inside the datatransport SDK that the merged classes name.
package I6

fun interface a_2<T> {
    fun get(): T
}
