// Stand-in for the factory interface of the dependency-injection code inside the datatransport SDK that the merged classes name.
package X3

interface b_2<T> : I6.a_2<T>
