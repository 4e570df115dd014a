/*
 * Checks ComponentProvider's roles under different constructor arguments. With an event processor
 * and sink, run posts an event, and with a task channel it binds a callback holder. With an
 * activity it reads and writes the content sensitivity of the view with its id, and with only an
 * int, putEntry appends key and callback pairs. The SDK level is restored after each test because
 * one test lowers it.
 */
package camera.bridge

import android.app.Activity
import android.os.Build
import android.view.View
import binding.CallbackHolder
import events.EventSink
import listener.ListenerCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import processing.EventDispatcher
import processing.EventProcessor
import tasks.TaskChannel

@RunWith(RobolectricTestRunner::class)
class ProviderRolesTest {
    private val sdk = Build.VERSION.SDK_INT

    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    @Test
    fun runPostsTheOneBasedPositionToTheSink() {
        val received = mutableListOf<Pair<Int, Boolean>>()
        val sink = EventSink { value, flag -> received += value to flag }
        // The dispatcher runs tasks inline, so the event has arrived by the assertion; position 4
        // posts 5, with flag false.
        ComponentProvider(4, 0, EventProcessor(EventDispatcher { it.run() }), sink).run()
        assertEquals(listOf(5 to false), received)
    }

    @Test
    fun bindingATaskChannelPointsTheHolderBackAtTheProvider() {
        val channel = TaskChannel()
        val holder = CallbackHolder()
        val provider = ComponentProvider(3, channel, holder)
        // Constructing the provider is what binds it: the holder points back at it, with the
        // channel as target and 3 as index.
        assertSame(provider, holder.provider)
        assertSame(channel, holder.provider.target)
        assertEquals(3, holder.provider.index)
    }

    private fun activityWithView(id: Int): Pair<Activity, View> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity).apply { this.id = id }
        activity.setContentView(view)
        return activity to view
    }

    @Test
    fun contentSensitivityOfTheViewWithTheIdFromApi35() {
        val (activity, view) = activityWithView(42)
        val provider = ComponentProvider(42, 0, activity, null)
        assertEquals(View.CONTENT_SENSITIVITY_AUTO, provider.contentSensitivity)
        provider.contentSensitivity = View.CONTENT_SENSITIVITY_SENSITIVE
        assertEquals(View.CONTENT_SENSITIVITY_SENSITIVE, view.contentSensitivity)
        assertTrue(shadowOf(view).wasInvalidated())
        shadowOf(view).clearWasInvalidated()
        // Setting the value it already has does not invalidate the view again.
        provider.contentSensitivity = View.CONTENT_SENSITIVITY_SENSITIVE
        assertFalse(shadowOf(view).wasInvalidated())

        val missing = ComponentProvider(7, 0, activity, null)
        // Both reading and writing fail when no view carries the id.
        assertEquals("FlutterView with ID 7 not found", assertThrows(IllegalArgumentException::class.java) { missing.contentSensitivity }.message)
        assertThrows(IllegalArgumentException::class.java) { missing.contentSensitivity = View.CONTENT_SENSITIVITY_AUTO }
    }

    @Test
    fun contentSensitivityBelowApi35() {
        val (activity, _) = activityWithView(42)
        // Lowered after the activity is built, so only the provider's calls see API 34.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 34)
        val provider = ComponentProvider(42, 0, activity, null)
        assertEquals(2, provider.contentSensitivity)
        assertThrows(IllegalStateException::class.java) { provider.contentSensitivity = View.CONTENT_SENSITIVITY_SENSITIVE }
    }

    @Test
    fun putEntryAppendsPairsAndGrowsPastEightSlots() {
        val provider = ComponentProvider(7)
        val callbacks = List(6) { ListenerCallback() }
        val keys = listOf("a", "b", "c", "d", "e", "a")
        // Key a is passed twice and gets a second pair rather than replacing the first.
        keys.zip(callbacks).forEach { (key, callback) -> provider.putEntry(key, callback) }
        val slots = provider.target as Array<*>
        // Six pairs need twelve slots, so the array has grown and index counts pairs, not slots.
        assertTrue(slots.size >= 12)
        assertEquals(6, provider.index)
        assertEquals(keys.zip(callbacks).flatMap { listOf(it.first, it.second) }, slots.take(12))
    }
}
