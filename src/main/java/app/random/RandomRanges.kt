/*
 * Maps an inclusive IntRange onto the half-open nextInt(from, until); for example, 1..6 becomes
 * nextInt(1, 7).
 */
package app.random

fun RandomUtil.DefaultRandom.nextInt(range: IntRange): Int {
  if (range.isEmpty())
    throw IllegalArgumentException("Cannot get random in empty range: $range")

  val from = range.first
  val until = range.last

  return when {
    until < Int.MAX_VALUE ->
      RandomUtil.implementation.nextInt(from, until + 1)

    // At last == Int.MAX_VALUE, until + 1 would overflow, so the draw shifts down by one.
    from > Int.MIN_VALUE ->
      RandomUtil.implementation.nextInt(from - 1, until) + 1

    else ->
      RandomUtil.implementation.nextInt()
  }
}
