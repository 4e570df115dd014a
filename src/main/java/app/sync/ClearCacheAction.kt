package app.sync

import kotlinx.coroutines.CoroutineScope

/** Step that awaits the backend's clear operation. */
class ClearCacheAction(
    private val owner: SyncHost,
) {
    /** Starts the clear on the owner's backend and awaits its result. */
    suspend operator fun CoroutineScope.invoke(): Any? =
        with(SyncHost.backendOf(owner)) { clear() }.await()
}
