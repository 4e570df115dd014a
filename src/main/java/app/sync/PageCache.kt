package app.sync

import K.CacheOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout
import x.SyncConfig
import x.SyncRequest

/**
 * The page cache behind a SyncHost: pages in the order they were first written, each a map of named
 * entries. Every operation starts in the caller's scope and hands back a Deferred for the caller to
 * await.
 */
class PageCache {
    /**
     * Insertion order is the age order that syncPages evicts by. getOrPut never re-inserts an
     * existing page, so writing to a page does not make it newer. Every operation holds this map's
     * monitor.
     */
    private val pages = LinkedHashMap<CacheKey, LinkedHashMap<String, CachedPage>>()

    /** Drops every page; yields how many there were. */
    fun CoroutineScope.clear(): Deferred<Int> = async { synchronized(pages) { pages.size.also { pages.clear() } } }

    /** Yields the entries of the page at pageIndex; an index with no page fails with IndexOutOfBoundsException. */
    fun CoroutineScope.loadPage(pageIndex: Int): Deferred<Map<String, CachedPage>> =
        async { synchronized(pages) { pages.values.elementAt(pageIndex).toMap() } }

    /** Writes the entries into the key's page, dropping what it held first when the options say so; yields the page's size. */
    fun CoroutineScope.writeEntries(entries: Map<String, CachedPage>, key: CacheKey, options: CacheOptions): Deferred<Int> =
        async {
            synchronized(pages) {
                val page = pages.getOrPut(key) { LinkedHashMap() }
                // Clearing in place keeps the page where it is in the age order. Removing the page
                // and adding it again would make it the newest.
                if (options.replace) page.clear()
                page.putAll(entries)
                page.size
            }
        }

    /**
     * Puts each value, with the extra at its position, into the page of the key at that position under
     * the request's entry name, then evicts the oldest pages past the config's maxPages; yields the
     * number of pages cached. Lists of different sizes fail with IllegalArgumentException, and a sync
     * that outlasts timeoutMillis with TimeoutCancellationException.
     */
    fun CoroutineScope.syncPages(
        keys: List<CacheKey>,
        values: List<Response<Any>>,
        extras: List<Any?>,
        request: SyncRequest,
        config: SyncConfig,
        timeoutMillis: Long,
    ): Deferred<Int> =
        async {
            // This check runs before the timeout starts, so lists of different sizes fail at once
            // with IllegalArgumentException.
            require(keys.size == values.size && keys.size == extras.size) {
                "${keys.size} keys, ${values.size} values and ${extras.size} extras"
            }
            withTimeout(timeoutMillis) {
                // The lock is held across every write and the eviction, so no other operation ever
                // sees more pages than maxPages.
                synchronized(pages) {
                    keys.forEachIndexed { i, key ->
                        pages.getOrPut(key) { LinkedHashMap() }[request.entryName] = CachedPage(values[i].body, extras[i])
                    }
                    // The iterator walks in insertion order, so next() yields the oldest page
                    // left, and removing through it avoids ConcurrentModificationException. For
                    // example, 5 pages with maxPages 3 drops the first two written. A page written
                    // by this very call is evicted too when it is among the oldest.
                    val oldest = pages.keys.iterator()
                    while (pages.size > config.maxPages) {
                        oldest.next()
                        oldest.remove()
                    }
                    // This counts the pages after eviction, not how many were written.
                    pages.size
                }
            }
        }
}
