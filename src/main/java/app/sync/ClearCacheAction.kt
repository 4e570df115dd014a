package app.sync

import P2.x_2

/** Step that awaits the backend's clear operation. */
class ClearCacheAction(
    private val owner: SyncHost,
) {
    /** Starts the clear on the owner's backend and awaits its result. */
    suspend operator fun x_2.invoke(): Any? =
        with(SyncHost.backendOf(owner)) { clear() }.t()
}
