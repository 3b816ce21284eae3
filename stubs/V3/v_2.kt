// Stand-in for a datatransport internal (the runtime and its uploader) that the merged classes name: only the members used.
package V3

class v_2 {
    @JvmField val d = Uploader()

    class Uploader {
        /** The contexts asked to upload, with their attempt numbers. */
        @JvmField val requests = ArrayList<Pair<u_2.Context, Int>>()

        fun a(context: u_2.Context, attempt: Int) {
            synchronized(requests) { requests.add(context to attempt) }
        }
    }

    companion object {
        private val instance = v_2()

        @JvmStatic fun a(): v_2 = instance
    }
}
