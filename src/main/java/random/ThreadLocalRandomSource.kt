/*
 * Provides random numbers by delegating nextInt and random to the current thread's
 * ThreadLocalRandom, so the instance keeps no generator of its own. Both constructors pass 0 to
 * the base class.
 */
package random

import randombase.RandomSourceBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : RandomSourceBase {
    constructor() : super(0)

    constructor(value: Int) : super(0)

    /**
     * from is inclusive and until is exclusive. ThreadLocalRandom throws IllegalArgumentException
     * when from is not below until.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override val random : Random
        get() = ThreadLocalRandom.current()
}
