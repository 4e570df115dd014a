package pipe

import backend.CameraFeatureResolver
import graph.StreamGraphImpl
import inject.LazyProvider
import kotlinx.coroutines.CoroutineDispatcher
import pipeline.GraphConfig
import pipeline.StrictModeConfig

/** The threads that the camera pipeline runs on. */
class CameraThreads(@JvmField val executor: CoroutineDispatcher)

/** Yields a camera graph, through the provider it was given. */
class CameraController(private val graph: LazyProvider) {
    /**
     * Each call asks the provider again; nothing is cached here.
     */
    fun get(): Any? = graph.get()
}

/**
 * Six components read by position: a use-case registry's (context, executors, device info, binding,
 * use-case config, state registry) or a camera graph's (info, config, processor, stream graph,
 * surface tracker, backend).
 */
class GraphComponents {
    /**
     * Read by position, so the field order must match whoever fills them.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null
    @JvmField var sixth: Any? = null
}

/** What a graph's sessions are configured from. */
class GraphConfigBuilder {
    /**
     * Every field starts null and stays nullable, so readers must handle one left unset.
     */
    @JvmField var threads: CameraThreads? = null
    @JvmField var graphConfig: GraphConfig? = null
    @JvmField var streamGraph: StreamGraphImpl? = null
    @JvmField var quirks: CameraFeatureResolver? = null
    @JvmField var strictMode: StrictModeConfig? = null
}

/** The components of the camera's sessions. */
class SessionComponents

/** Offsets between the system clocks. */
class SystemClockOffsets
