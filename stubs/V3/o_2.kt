// Stand-in for a datatransport internal (the executor module) that the merged classes name.
package V3

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class o_2 {
    class a_2 {
        companion object {
            /** Provides a single-thread executor. */
            @JvmField val a = object : X3.b_2<Executor> {
                override fun get(): Executor = Executors.newSingleThreadExecutor()
            }
        }
    }
}
