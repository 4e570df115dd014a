/*
 * Exposes one camera's use-case providers as fields. Each constructor argument becomes a
 * LazyProvider that hands back the given object, null included. Every other field wraps
 * ComponentProvider of kind 4 at a fixed slot in LazyFactory. LazyFactory.of calls nothing, so no
 * slot builds its object while these fields are still being initialized; building waits for the
 * first get().
 */
package di

import camera.bridge.ComponentProvider
import compat.CameraFlags
import core.CameraCapabilities
import core.CameraDevices
import core.CameraInfoProvider
import inject.LazyFactory
import inject.LazyProvider
import pipe.CameraController
import session.CameraInfoAdapter
import setup.CameraScheduler
import usecase.CameraInfo
import util.ConfigContext

/**
 * One camera's use-case scope, kind 4 of ComponentProvider: each provider builds its object once,
 * from the registry and this scope's other providers. What no slot builds comes in through the
 * constructor. Resolve a root (slot 0, 2, 24, 27 or 31) with ComponentProvider(slot, 4, registry, scope).
 */
class ComponentScope(
    private val registry: ComponentRegistry,
    @JvmField val cameraInfo: CameraInfo?,
    @JvmField val cameraController: CameraController?,
    @JvmField val configContext: ConfigContext?,
    cameraDevices: CameraDevices?,
    cameraInfoProvider: CameraInfoProvider?,
    cameraScheduler: CameraScheduler?,
    cameraCapabilities: CameraCapabilities?,
) {
    /**
     * This is not memoized, but each get() returns the same captured reference, so the object is
     * shared just as a slot's is.
     */
    @JvmField val cameraDevices = LazyProvider { cameraDevices }
    @JvmField val cameraInfoProvider = LazyProvider { cameraInfoProvider }
    @JvmField val cameraScheduler = LazyProvider { cameraScheduler }
    @JvmField val cameraCapabilities = LazyProvider { cameraCapabilities }
    /**
     * The object is built on the first get(), and every later get() returns that same object.
     */
    @JvmField val captureSession = slot(1)
    @JvmField val cameraProperties = slot(3)
    @JvmField val cameraMetadata = slot(4)
    @JvmField val cameraStateController = slot(5)
    @JvmField val sensorRegionController = slot(6)
    @JvmField val cameraQuirks = slot(7)
    @JvmField val streamMapping = slot(8)
    @JvmField val streamConfigurationMap = slot(9)
    @JvmField val characteristicsReader = slot(10)
    @JvmField val threads = slot(11)
    @JvmField val requestListener = slot(12)
    @JvmField val resultProcessor = slot(13)
    @JvmField val imageCaptureController = slot(14)
    @JvmField val torchController = slot(15)
    @JvmField val cameraTimestamps = slot(16)
    @JvmField val requestController = slot(17)
    @JvmField val surfaceProcessor = slot(18)
    @JvmField val frameSource = slot(19)
    @JvmField val requestBuilder = slot(20)
    @JvmField val compatSettings = slot(21)
    @JvmField val compatFlags = slot(22)
    @JvmField val cameraStateHolder = slot(23)
    /**
     * Slot 24 has no field here; it is one of the roots resolved directly.
     */
    @JvmField val exposureController = slot(25)
    @JvmField val frameBuffer = slot(26)
    @JvmField val cameraIdString = slot(28)
    @JvmField val frameTransformer = slot(29)
    @JvmField val cameraCoordinator = slot(30)
    /**
     * Created eagerly with the scope rather than through a slot.
     */
    val cameraInfoAdapter = CameraInfoAdapter()
    val cameraFlags = CameraFlags()

    /**
     * Each call makes a new LazyFactory with its own cache, so two fields on one index would build
     * that object twice.
     */
    private fun slot(index: Int): LazyProvider = LazyFactory.of(ComponentProvider(index, 4, registry, this))
}
