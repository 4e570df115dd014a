package binding

/** Binds two objects and a slot: the graph config and info of a provider set, or a use-case registry and scope. */
class ComponentBinding(@JvmField val first: Any?, @JvmField val second: Any?, val slot: Int, val flag: Boolean)
