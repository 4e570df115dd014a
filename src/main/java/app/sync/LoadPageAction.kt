package app.sync

import P2.x_2

/** Step that awaits the backend's load of one page. */
class LoadPageAction(
    private val owner: SyncHost,
    private val pageIndex: Int,
) {
    /** Starts the page load on the owner's backend and awaits its result. */
    suspend operator fun x_2.invoke(): Any? =
        with(SyncHost.backendOf(owner)) { loadPage(pageIndex) }.t()
}
