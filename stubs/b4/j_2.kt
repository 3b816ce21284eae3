// Stand-in for a generated factory of the dependency-injection code inside the datatransport SDK that the merged classes name.
package b4

class j_2(p1: I6.a_2<*>?, p2: I6.a_2<*>?, p3: I6.a_2<*>?, p4: I6.a_2<*>?, p5: I6.a_2<*>?, p6: I6.a_2<*>?, p7: I6.a_2<*>?) : X3.Deps(p1, p2, p3, p4, p5, p6, p7)
