// Stand-in for the Fresco bitmap-pool bucket map that the merged classes name: buckets by size, in a usage list.
package w3;

import java.util.HashMap;
import java.util.LinkedList;

public class g_2<T> {
    public final HashMap<Integer, a_2<T>> a = new HashMap<>();
    public a_2<T> b;
    public a_2<T> c;

    /** Unlinks the bucket from the usage list. */
    public synchronized void a(a_2<T> entry) {
        a_2<T> prev = entry.a;
        a_2<T> next = entry.d;
        if (prev != null) prev.d = next;
        if (next != null) next.a = prev;
        entry.a = null;
        entry.d = null;
        if (entry == b) b = next;
        if (entry == c) c = prev;
    }

    /** One bucket: its size key and pooled values, linked to its neighbours. */
    public static class a_2<T> {
        public a_2<T> a;
        public final int b;
        public final LinkedList<T> c = new LinkedList<>();
        public a_2<T> d;

        public a_2(int b) {
            this.b = b;
        }
    }
}
