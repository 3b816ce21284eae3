// Stand-in for the Play services task implementation that the merged classes complete by hand (its lock, flag, error and listener flush).
package K0;

import java.util.ArrayList;
import java.util.List;

public class g_2<T> {
    public final Object a = new Object();
    public boolean b;
    public Exception e;
    private final List<Runnable> listeners = new ArrayList<>();

    public void addListener(Runnable listener) {
        synchronized (a) {
            if (!b) { listeners.add(listener); return; }
        }
        listener.run();
    }

    /** Runs the listeners waiting for completion. */
    public void e() {
        List<Runnable> ready;
        synchronized (a) {
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : ready) r.run();
    }
}
