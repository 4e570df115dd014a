/*
 * Checks, under Robolectric, how a ComponentScope for camera "0" builds and shares its objects.
 * Each test calls scope() to get a fresh ComponentRegistry and ComponentScope, and root(slot) asks
 * a new ComponentProvider for the object at that slot. The tests check several things: per-scope
 * sharing of the session, threads and properties; null metadata when the camera can't be read;
 * flash, torch and AF modes chosen from quirks; the use-case coroutine scope; the nine
 * controllers; and a slot with no wiring. The @Before hook registers the camera, and the @After
 * hook empties the global quirk list so one test's quirks don't reach the next.
 */
package camera.bridge

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk
import androidx.camera.camera2.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import app.sync.CaptureSession
import app.sync.RequestController
import app.sync.SensorRegionController
import app.sync.ThreadDispatcher
import app.sync.TorchController
import backend.MetadataProvider
import backend.MetadataReaderImpl
import binding.ComponentBinding
import compat.CameraFeature
import core.CameraCapabilities
import core.CameraDevices
import core.CameraInfoProvider
import core.ExecutorProvider
import di.ComponentRegistry
import di.ComponentScope
import inject.LazyProvider
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.StreamConfigurationMapBuilder
import pipe.CameraController
import pipeline.CameraDeviceInfo
import quirks.QuirkManager
import quirks.QuirkRegistry
import setup.CameraIdentifier
import setup.CameraProperties
import setup.CameraScheduler
import setup.CameraSessionControls
import setup.CameraSessionController
import setup.CameraSetup
import setup.UseCaseConfig
import state.CameraStateRegistry
import usecase.CameraInfo
import util.ConfigContext
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class UseCaseTableTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The map has a single 640x480 output size, and the first test checks that this same instance
     * comes back out of the metadata reader.
     */
    private val map = StreamConfigurationMapBuilder.newBuilder().addOutputSize(Size(640, 480)).build()
    /**
     * Counts every task run through the executor made in scope(); JUnit 4 makes a new test
     * instance per test, so the count starts at zero in each test.
     */
    private var executed = 0
    /**
     * Reassigned by every scope() call, and root() passes whichever registry was built last.
     */
    private lateinit var registry: ComponentRegistry

    /**
     * Camera "0" matches CameraInfo("0") in scope() and the cameraId and coroutine name checked
     * below.
     */
    @Before
    fun addCamera() = addCamera("0") { set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map) }

    @After
    fun clearDeviceQuirks() = QuirkRegistry.QUIRKS.clear()

    private fun scope(context: Context = this.context): ComponentScope {
        // Runs each task inline on the calling thread after counting it, so work handed to this
        // executor finishes before the call that queued it returns.
        val executors = ExecutorProvider(Executor { executed++; it.run() })
        registry = ComponentRegistry(
            context, executors, CameraDeviceInfo(MetadataProvider(context)), ComponentBinding(null, null, 0, false),
            UseCaseConfig(), CameraStateRegistry(),
        )
        return ComponentScope(
            registry, CameraInfo("0"), CameraController(LazyProvider { null }), ConfigContext(),
            CameraDevices(), CameraInfoProvider(), CameraScheduler(), CameraCapabilities(),
        )
    }

    private fun ComponentScope.root(slot: Int) = ComponentProvider(slot, 4, registry, this).get()

    @Test
    fun rootsAreBuiltFromObjectsSharedWithinTheirScope() {
        val scope = scope()
        val setup = scope.root(0) as CameraSetup
        val session = setup.captureSession!!
        // The scope's provider and CameraSetup give back one instance, so the provider keeps one
        // session per scope.
        assertSame(scope.captureSession.get(), session)
        assertSame(scope.threads.get(), setup.threads)
        assertSame(context, session.context)
        val properties = session.cameraProperties!!
        assertSame(map, (properties.metadata as MetadataReaderImpl).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP))
        // Slot 2 reaches the very properties object the session holds, not an equal copy.
        assertSame(properties, (scope.root(2) as CameraProperties).cameraProperties)
        assertSame(scope.cameraQuirks.get(), (scope.root(24) as CameraSessionControls).cameraQuirks)
        // The registry reports itself prepared after roots have been built from it.
        assertTrue(registry.prepared)
        assertEquals("0", (scope.root(27) as CameraIdentifier).cameraId)
        assertSame(session, (scope.root(31) as CameraSessionController).captureSession)
        // A second scope builds its own session, so sharing stops at the scope boundary.
        assertNotSame(session, (scope().root(0) as CameraSetup).captureSession)
    }

    /** A camera manager whose cameras can't be read, as when the camera is disabled. */
    @Implements(CameraManager::class)
    class DeniedCameraManager : ShadowCameraManager() {
        @Implementation
        override fun getCameraCharacteristics(cameraId: String): CameraCharacteristics =
            throw CameraAccessException(CameraAccessException.CAMERA_DISABLED)
    }

    @Test
    @Config(shadows = [DeniedCameraManager::class])
    fun metadataIsNullAndLoggedWhenTheCameraCannotBeRead() {
        val scope = scope()
        // Both lookups return null instead of throwing, and the failure shows only as a log line
        // under tag CXCP.
        assertNull(scope.cameraMetadata.get())
        assertNull(scope.streamConfigurationMap.get())
        assertTrue(ShadowLog.getLogsForTag("CXCP").any { it.msg.startsWith("Failed to inject camera metadata") })
    }

    @Test
    fun flashTorchAndAfModesFollowTheDevicesAndTheCamerasQuirks() {
        // The modes are listed in a fixed order (flash, torch, AF), so the lists compare position
        // by position.
        fun modes(scope: ComponentScope) = listOf(
            (scope.sensorRegionController.get() as SensorRegionController).flashMode,
            (scope.torchController.get() as TorchController).torchMode,
            (scope.requestController.get() as RequestController).afRegionMode,
        )
        val none = listOf(CameraFeature.FLASH_AUTO_ENABLED, CameraFeature.TORCH_FLASH_NOT_REQUIRED, CameraFeature.AF_REGION_NOT_FLIPPED)
        assertEquals(none, modes(scope()))

        val quirky = scope()
        (quirky.cameraQuirks.get() as QuirkManager).quirks += listOf(
            ImageCaptureFailWithAutoFlashQuirk::class.java, TorchFlashRequiredFor3aUpdateQuirk::class.java, AfRegionFlipHorizontallyQuirk::class.java,
        )
        val all = listOf(CameraFeature.FLASH_AUTO_DISABLED, CameraFeature.TORCH_FLASH_REQUIRED, CameraFeature.AF_REGION_FLIPPED)
        assertEquals(all, modes(quirky))

        // A device-wide quirk in the global registry alone turns auto flash off for a new scope
        // with no camera quirks; only the flash mode at index 0 is checked.
        QuirkRegistry.QUIRKS += CrashWhenTakingPhotoWithAutoFlashAEModeQuirk()
        assertEquals(CameraFeature.FLASH_AUTO_DISABLED, modes(scope())[0])
    }

    @Test
    fun useCaseScopeRunsOnTheCameraExecutorUnderTheCamerasName() {
        val useCaseScope = (scope().threads.get() as ThreadDispatcher).useCaseScope!!
        assertEquals("CXCP-UseCase-0", useCaseScope.coroutineContext[CoroutineName]!!.name)
        var ran = false
        // The executor runs inline, so the launched block has already set ran when launch returns.
        useCaseScope.launch { ran = true }
        assertTrue(ran)
        // A nonzero count shows dispatch went through the executor from scope().
        assertTrue(executed > 0)
    }

    @Test
    fun captureSessionGathersTheNineControllers() {
        val scope = scope()
        val controllers = with(scope) {
            listOf(
                resultProcessor, torchController, requestController, sensorRegionController, surfaceProcessor,
                cameraTimestamps, cameraStateController, frameSource, requestBuilder,
            ).map { it.get() }.toSet()
        }
        // toSet drops duplicates, so a size of 9 shows the nine providers yield nine distinct
        // objects.
        assertEquals(9, controllers.size)
        assertEquals(controllers, (scope.captureSession.get() as CaptureSession).controllers)
    }

    @Test
    fun unknownSlotIsAWiringError() {
        val scope = scope()
        // Slot 32 lies past the highest slot used above, 31, and asking for it must raise
        // AssertionError.
        assertThrows(AssertionError::class.java) { scope.root(32) }
    }
}
