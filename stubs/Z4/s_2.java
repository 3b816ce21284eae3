// Stand-in for a Firebase components internal (an optional provider: a handler waiting for a value) that the merged classes name.
package Z4;

public class s_2 {
    /** The value held before provide() is called. */
    public static final Object d = new Object();
    public z5.a_2.a_3<Object> a;
    public Object b = d;
}
