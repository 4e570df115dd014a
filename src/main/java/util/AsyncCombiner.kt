package util

import scoping.ScopedFuture
import kotlin.coroutines.CoroutineContext

/** Joins two coroutine contexts; on a shared key the second wins. */
object AsyncCombiner {
    /**
     * Lets Java call AsyncCombiner.combine without going through INSTANCE.
     */
    @JvmStatic
    fun combine(first: CoroutineContext, second: CoroutineContext): ScopedFuture = ScopedFuture(first + second)
}
