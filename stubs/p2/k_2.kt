// Stand-in for a Facebook SDK internal (the install-referrer fetcher and its callback) that the merged classes name.
package p2

class k_2 {
    class a_2 {
        fun interface a {
            fun onReferrer(referrer: String?)
        }
    }
}
