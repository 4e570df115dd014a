package scoping

import async.ThreadNamer
import kotlin.coroutines.CoroutineContext

/** A coroutine context combined from several pieces, to which a name can still be added. */
class ScopedFuture(context: CoroutineContext) : CoroutineContext by context {
    /**
     * Builds a new context and leaves this one unchanged.
     */
    fun with(namer: ThreadNamer): ScopedFuture = ScopedFuture(this + namer)
}
