package app.sync

/** Names one page of the cache. */
data class CacheKey(val name: String)

/** One entry of a cached page: its content and the extra that came with it. */
class CachedPage(val body: Any?, val extra: Any? = null)

/** A value fetched for synchronization. */
class Response<T>(val body: T)
