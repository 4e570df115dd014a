package app.sync

import K.CacheOptions
import P2.x_2

/** Step that awaits the backend's write of the given entries. */
class WriteCacheEntries(
    private val owner: SyncHost,
    private val entries: Map<String, CachedPage>,
    private val key: CacheKey,
    private val options: CacheOptions,
) {
    /** Starts the write on the owner's backend and awaits its result. */
    suspend operator fun x_2.invoke(): Any? =
        with(SyncHost.backendOf(owner)) { writeEntries(entries, key, options) }.t()
}
