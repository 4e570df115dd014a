package app.sync

import kotlinx.coroutines.CoroutineScope

/** Step that awaits the backend's load of one page. */
class LoadPageAction(
    private val owner: SyncHost,
    private val pageIndex: Int,
) {
    /** Starts the page load on the owner's backend and awaits its result. */
    suspend operator fun CoroutineScope.invoke(): Any? =
        with(SyncHost.backendOf(owner)) { loadPage(pageIndex) }.await()
}
