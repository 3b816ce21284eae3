// Stand-in for a datatransport internal (a transport and its context) that the merged classes name: only the members used.
package V3

import S3.e_2

class u_2(@JvmField val a: Context) {
    class Context(@JvmField val backendName: String, @JvmField val priority: e_2) {
        /** The same context with another priority. */
        fun d(priority: e_2) = Context(backendName, priority)
    }
}
