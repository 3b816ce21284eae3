// Stand-in for a generated factory of the dependency-injection code inside the datatransport SDK that the merged classes name.
package B3

class c_2(kind: Int, p1: I6.a_2<*>?, p2: I6.a_2<*>?) : X3.Deps(p1, p2)
