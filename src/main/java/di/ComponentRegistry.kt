package di

import android.content.Context
import binding.ComponentBinding
import core.ExecutorProvider
import pipe.GraphComponents
import pipeline.CameraDeviceInfo
import setup.UseCaseConfig
import state.CameraStateRegistry

/** What a camera's use-case scope reads beside its own providers, handed in by whoever creates it. */
class ComponentRegistry(
    context: Context?,
    executors: ExecutorProvider?,
    deviceInfo: CameraDeviceInfo?,
    binding: ComponentBinding?,
    useCaseConfig: UseCaseConfig?,
    stateRegistry: CameraStateRegistry?,
) {
    @JvmField val components = GraphComponents().apply {
        first = context
        second = executors
        third = deviceInfo
        fourth = binding
        fifth = useCaseConfig
        sixth = stateRegistry
    }

    /** Set by prepare(), which kind 4 calls before it builds a frame transformer. */
    var prepared = false
        /**
         * The setter is private, so only prepare() changes it, and only from false to true;
         * nothing sets it back.
         */
        private set

    fun prepare() {
        prepared = true
    }
}
