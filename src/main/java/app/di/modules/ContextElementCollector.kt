/*
 * Stores each received coroutine context element at the array slot given by a shared counter, then
 * increments the counter.
 */
package app.di.modules

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class ContextElementCollector(
    val elements: Array<CoroutineContext?>,
    val index: Ref.IntRef
) : Function2<Unit, CoroutineContext.Element, Unit> {
    override fun invoke(p1: Unit, p2: CoroutineContext.Element) {
        val i = index.element++
        elements[i] = p2
    }
}
