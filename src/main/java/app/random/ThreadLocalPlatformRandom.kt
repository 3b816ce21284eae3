/*
 * Gives each thread its own java.util.Random, created on that thread's first getRandom call.
 */
package app.random

import java.util.Random

internal class ThreadLocalPlatformRandom : RandomSourceBase() {
  private val holder = RandomHolder()

  override fun getRandom(): Random = holder.get()

  private class RandomHolder : ThreadLocal<Random>() {
    override fun initialValue(): Random {
      return Random()
    }
  }
}
