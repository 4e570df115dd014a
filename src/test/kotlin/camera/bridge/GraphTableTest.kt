/*
 * Builds camera graphs through CameraProviderSet on one CameraComponentContainer over two
 * Robolectric cameras, one with a realtime and one with an unknown timestamp source. It checks
 * that a set's graph is wired to the default backend, its stream graph and metadata, and how frame
 * listeners are ordered. It also checks how the session factory follows session mode and API
 * level, that both scopes hang from the pipeline job, and that unknown table slots fail.
 */
package camera.bridge

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import async.PipelineJob
import async.TaskScope
import backend.CameraBackendSession
import backend.CameraFrameSource
import backend.CameraGraph
import backend.CameraSessionBuilder
import backend.MetadataReaderImpl
import backend.StreamFactory
import capture.CameraBackendRegistry
import capture.FrameDistributor
import component.CameraComponentContainer
import component.CameraProviderSet
import graph.GraphAssembler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import pipeline.CameraGraphInfo
import pipeline.FrameListener
import pipeline.GraphConfig
import util.ComponentGraph

@RunWith(RobolectricTestRunner::class)
class GraphTableTest {
    private val container = CameraComponentContainer(RuntimeEnvironment.getApplication())
    private val listeners = listOf(object : FrameListener {}, object : FrameListener {})
    private val sdk = Build.VERSION.SDK_INT
    private val timestampSource = CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE

    @Before
    fun addCameras() {
        addCamera("0") { set(timestampSource, CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME) }
        addCamera("1") { set(timestampSource, CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_UNKNOWN) }
    }

    /**
     * sessionFactory rewrites SDK_INT through reflection, so it is put back after every test to
     * keep other tests at the real level.
     */
    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    private fun providers(cameraId: String = "0", mode: Int = 0) =
        CameraProviderSet(container, GraphConfig(cameraId, mode, listeners), CameraGraphInfo())

    private fun CameraProviderSet.graph() = cameraController.get() as CameraGraph

    @Test
    fun aGraphIsCreatedOncePerProviderSetAndRegisteredWithTheDefaultBackend() {
        val set = providers()
        // Slot 0 of the provider set's kind resolves the GraphAssembler, which must hold the very
        // graph the controller yields.
        val root = ComponentProvider(0, CameraProviderSet.KIND, container, set).get() as GraphAssembler
        val graph = set.graph()
        assertSame(graph, root.cameraGraph)
        assertSame(set.streamGraph.get(), graph.streamGraph)
        // Camera 0 reports SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME, whose public value is 1.
        assertEquals(1, (root.metadata as MetadataReaderImpl).get(timestampSource))
        val backend = (container.cameraBackends.get() as CameraBackendRegistry).defaultBackend
        assertSame(backend, graph.cameraBackend)
        val other = providers().graph()
        // A second set builds its own graph, and the shared default backend lists both in creation
        // order.
        assertEquals(listOf(graph, other), backend.activeGraphs)
    }

    @Test
    fun listenersAreTheRegistryOnceTheDistributorThenTheConfigsListeners() {
        val set = providers()
        // Expected order: the set's listener registry, its frame distributor, then the two
        // listeners from GraphConfig.
        val expected = listOf(set.listenerRegistry.get(), set.frameDistributor.get()) + listeners
        assertEquals(expected, set.listeners.get())
    }

    @Test
    fun frameDistributorIsRealtimeOnlyForARealtimeTimestampSource() {
        assertTrue((providers("0").frameDistributor.get() as FrameDistributor).realtime)
        assertFalse((providers("1").frameDistributor.get() as FrameDistributor).realtime)
    }

    private fun sessionFactory(mode: Int, sdkInt: Int): Any? {
        // The level is set before the graph is built, so its session factory sees that level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdkInt)
        return providers(mode = mode).graph().sessionFactory
    }

    @Test
    fun sessionFactoryFollowsTheSessionModeAndTheApiLevel() {
        assertTrue(sessionFactory(2, 31) is CameraBackendSession)
        // Session mode 2 needs API 31; at 30 building the graph throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { sessionFactory(2, 30) }
        assertTrue(sessionFactory(1, 28) is CameraSessionBuilder)
        assertTrue(sessionFactory(1, 27) is CameraFrameSource)
        assertEquals(1, (sessionFactory(0, 24) as StreamFactory).variant)
        // Mode 0 gives a StreamFactory whose variant is 1 at API 24 and 0 at 23.
        assertEquals(0, (sessionFactory(0, 23) as StreamFactory).variant)
    }

    @Test
    fun controllerAndGraphScopesAreNamedChildrenOfThePipelineJob() {
        val set = providers()
        val controllerScope = set.graph().controllerScope!!
        val graphScope = set.graphScope.get() as TaskScope
        assertEquals("CXCP-Camera2Controller", controllerScope.coroutineContext[CoroutineName]!!.name)
        assertEquals("CXCP-Graph", graphScope.coroutineContext[CoroutineName]!!.name)
        val pipelineJob = (container.pipelineJob.get() as PipelineJob).job
        // Both scopes' jobs, and no others, are children of the container's pipeline job.
        assertEquals(setOf(controllerScope, graphScope).map { it.coroutineContext[Job] }.toSet(), pipelineJob.children.toSet())
    }

    @Test
    fun unknownSlotsAreWiringErrorsInBothTables() {
        assertThrows(AssertionError::class.java) { ComponentProvider(18, CameraProviderSet.KIND, container, providers()).get() }
        // Slot 18 of the provider set's kind and slot 9 of kind 5 have no entry, so both throw
        // AssertionError.
        assertThrows(AssertionError::class.java) { ComponentProvider(9, 5, container, ComponentGraph()).get() }
    }
}
