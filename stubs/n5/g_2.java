// Stand-in for a Firebase Crashlytics internal (a settings request's fields) that the merged classes name.
package n5;

public class g_2 {
    public String a, b, c, d, f, g, h;
    public int i;
    public IdProvider e;

    /** Gives the installation id. */
    public interface IdProvider {
        Object c();
    }
}
