package x

/** What a synchronization fills in: the entry name that each synced page takes the value under. */
class SyncRequest(val entryName: String)

/** Bounds of a synchronization: the most pages the cache keeps, oldest evicted first. */
class SyncConfig(val maxPages: Int)
