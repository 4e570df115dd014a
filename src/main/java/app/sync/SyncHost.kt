package app.sync

/** Owns a page cache; the sync steps reach it through backendOf. */
class SyncHost(private val backend: PageCache = PageCache()) {
    companion object {
        /**
         * Hands out the private backend without making it a property of SyncHost.
         */
        fun backendOf(owner: SyncHost): PageCache = owner.backend
    }
}
