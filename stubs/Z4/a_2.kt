// Stand-in for a Firebase components internal (a component with its factory) that the merged classes name: only the members used.
package Z4

class a_2<T>(@JvmField val f: d_2<T>)
