// Stand-in for a generated factory of the dependency-injection code inside the datatransport SDK that the merged classes name.
package D0

class s_2(p1: I6.a_2<*>?, p2: I6.a_2<*>?, p3: I6.a_2<*>?, p4: I6.a_2<*>?) : X3.Deps(p1, p2, p3, p4)
