package app.sync

import kotlinx.coroutines.CoroutineScope
import x.SyncConfig
import x.SyncRequest

/** Step that awaits the backend's synchronization of the supplied lists. */
class SyncPages(
    private val owner: SyncHost,
    private val keys: List<CacheKey>,
    private val values: List<Response<Any>>,
    private val extras: List<Any?>,
    private val request: SyncRequest,
    private val config: SyncConfig,
    private val timeoutMillis: Long,
) {
    /** Starts the synchronization on the owner's backend and awaits its result. */
    suspend operator fun CoroutineScope.invoke(): Any? =
        with(SyncHost.backendOf(owner)) { syncPages(keys, values, extras, request, config, timeoutMillis) }.await()
}
