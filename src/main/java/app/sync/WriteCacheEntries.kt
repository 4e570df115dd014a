package app.sync

import K.CacheOptions
import kotlinx.coroutines.CoroutineScope

/** Step that awaits the backend's write of the given entries. */
class WriteCacheEntries(
    private val owner: SyncHost,
    private val entries: Map<String, CachedPage>,
    private val key: CacheKey,
    private val options: CacheOptions,
) {
    /** Starts the write on the owner's backend and awaits its result. */
    suspend operator fun CoroutineScope.invoke(): Any? =
        with(SyncHost.backendOf(owner)) { writeEntries(entries, key, options) }.await()
}
