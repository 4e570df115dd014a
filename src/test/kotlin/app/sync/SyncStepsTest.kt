/*
 * Exercises cache steps that run against one SyncHost. Writing merges into a key's page or
 * replaces it, and loading reads pages by position in write order. Syncing adds a page per key and
 * evicts the oldest past maxPages, and clearing drops every page; each step runs inside
 * runBlocking.
 */
package app.sync

import K.CacheOptions
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import x.SyncConfig
import x.SyncRequest

// Under Robolectric, since kotlinx-coroutines looks for android.os.Build, which only the sandbox can load.
@RunWith(RobolectricTestRunner::class)
class SyncStepsTest {
    /**
     * JUnit builds a new instance per test, so each test starts with a fresh host.
     */
    private val host = SyncHost()

    /**
     * Integers become CachedPage bodies; replace picks options that drop the page's old entries
     * instead of merging.
     */
    private fun write(name: String, entries: Map<String, Int>, replace: Boolean = false) = runBlocking {
        with(WriteCacheEntries(host, entries.mapValues { CachedPage(it.value) }, CacheKey(name), CacheOptions(replace))) { invoke() }
    }

    private fun load(index: Int) = runBlocking {
        @Suppress("UNCHECKED_CAST")
        with(LoadPageAction(host, index)) { invoke() } as Map<String, CachedPage>
    }

    private fun sync(keys: List<String>, values: List<Any>, extras: List<Any?>, maxPages: Int = 10, timeoutMillis: Long = 1000) =
        runBlocking {
            // Keys, values and extras pair up by position, and SyncRequest("v") names the entry
            // each new page keeps its value under.
            val step = SyncPages(host, keys.map(::CacheKey), values.map { Response(it) }, extras, SyncRequest("v"), SyncConfig(maxPages), timeoutMillis)
            with(step) { invoke() }
        }

    @Test
    fun writeCacheEntriesMergesIntoTheKeysPageOrReplacesIt() {
        assertEquals(2, write("a", mapOf("x" to 1, "y" to 2)))
        assertEquals(3, write("a", mapOf("y" to 20, "z" to 3)))
        assertEquals(mapOf("x" to 1, "y" to 20, "z" to 3), load(0).mapValues { it.value.body })
        assertEquals(1, write("a", mapOf("w" to 4), replace = true))
        assertEquals(setOf("w"), load(0).keys)
    }

    @Test
    fun loadPageActionYieldsPagesInWriteOrderAndFailsPastTheLast() {
        write("first", mapOf("n" to 1))
        write("second", mapOf("n" to 2))
        assertEquals(2, load(1)["n"]!!.body)
        assertThrows(IndexOutOfBoundsException::class.java) { load(2) }
    }

    @Test
    fun syncPagesPutsEachValueWithItsExtraAndEvictsTheOldestPages() {
        write("old", mapOf("n" to 0))
        // The old page plus pages for p and q makes three, so q sits at index 2.
        assertEquals(3, sync(listOf("p", "q"), listOf(10, 20), listOf("e", null)))
        val q = load(2)["v"]!!
        assertEquals(listOf(20, null), listOf(q.body, q.extra))
        // With maxPages 2, adding r makes four pages and evicts old and p, leaving q at index 0.
        assertEquals(2, sync(listOf("r"), listOf(30), listOf(null), maxPages = 2))
        assertEquals(20, load(0)["v"]!!.body)
    }

    @Test
    fun syncPagesRefusesListsOfDifferentSizesAndATimeoutThatHasPassed() {
        assertThrows(IllegalArgumentException::class.java) { sync(listOf("p", "q"), listOf(1), listOf(null, null)) }
        assertThrows(TimeoutCancellationException::class.java) { sync(listOf("p"), listOf(1), listOf(null), timeoutMillis = 0) }
        // No page exists afterwards, so neither refused call wrote anything.
        assertThrows(IndexOutOfBoundsException::class.java) { load(0) }
    }

    @Test
    fun clearCacheActionDropsEveryPage() {
        write("a", mapOf("n" to 1))
        sync(listOf("b"), listOf(2), listOf(null))
        // The count is the two pages dropped, one written and one synced.
        assertEquals(2, runBlocking { with(ClearCacheAction(host)) { invoke() } })
        assertThrows(IndexOutOfBoundsException::class.java) { load(0) }
    }
}
