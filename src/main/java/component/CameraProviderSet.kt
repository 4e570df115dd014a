package component

import binding.ComponentBinding
import camera.bridge.ComponentProvider
import inject.LazyFactory
import inject.LazyProvider
import pipe.CameraController
import pipeline.CameraGraphInfo
import pipeline.GraphConfig

/**
 * The providers of one camera graph, in the default table of ComponentProvider; each builds its
 * object once. Resolve the root, the GraphAssembler, with ComponentProvider(0, KIND, container, set).
 */
class CameraProviderSet(
    private val container: CameraComponentContainer,
    graphConfig: GraphConfig,
    graphInfo: CameraGraphInfo,
) {
    /**
     * Slot 0 is this binding, not a provider: it carries the graphConfig and graphInfo of this
     * set.
     */
    @JvmField val binding = ComponentBinding(graphConfig, graphInfo, 0, false)
    @JvmField val cameraMetadata = slot(1)
    @JvmField val cameraBackend = slot(2)
    @JvmField val graphProcessor = slot(3)
    @JvmField val listenerRegistry = slot(4)
    @JvmField val listeners = slot(5)
    @JvmField val frameDistributor = slot(6)
    @JvmField val streamGraph = slot(7)

    /** Yields the CameraGraph, created and registered with its backend on the first get(). */
    @JvmField val cameraController = CameraController(slot(8))
    @JvmField val surfaceTracker = slot(9)
    @JvmField val frameCaptureQueue = slot(10)
    @JvmField val systemClockOffsets = slot(11)
    @JvmField val listenerCoordinator = slot(12)
    @JvmField val listener3A = slot(13)
    @JvmField val graphScope = slot(14)
    @JvmField val captureResultListener = slot(15)
    @JvmField val captureSettings = slot(16)
    @JvmField val stateTracker = slot(17)

    /**
     * Each slot is wrapped in LazyFactory, so an object is built once per set; a second set builds
     * its own objects.
     */
    private fun slot(index: Int): LazyProvider = LazyFactory.of(ComponentProvider(index, KIND, container, this))

    companion object {
        /** The kind of ComponentProvider whose get() reads the default table. */
        const val KIND = 1
    }
}
