package K

/** How entries are written: replace drops the page's old entries first, otherwise they are merged. */
class CacheOptions(val replace: Boolean)
