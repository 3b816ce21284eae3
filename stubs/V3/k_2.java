// Stand-in for the datatransport runtime component that the merged classes build: its providers.
package V3;

import java.util.concurrent.Executor;

public class k_2 {
    public I6.a_2<Executor> a;
    public I6.a_2<?> b;
    public I6.a_2<?> c;
    public I6.a_2<?> d;
    public I6.a_2<?> e;
    public I6.a_2<?> f;
}
