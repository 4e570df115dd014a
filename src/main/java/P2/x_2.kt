package P2

import kotlinx.coroutines.CoroutineScope

/** The scope in which the sync steps run: kotlinx-coroutines' CoroutineScope. */
typealias x_2 = CoroutineScope
