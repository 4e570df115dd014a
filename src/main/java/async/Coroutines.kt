package async

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import usecase.ContextScope
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/** Runs coroutines on an Executor: kotlinx-coroutines' dispatcher for it. */
class ExecutorDispatcher(executor: Executor) : CoroutineContext by executor.asCoroutineDispatcher()

/** Names the coroutines of a scope. */
class ThreadNamer(name: String) : CoroutineContext by CoroutineName(name)

/** The camera pipeline's root job; the scopes that PipelineLauncher starts under it are its children. */
class PipelineJob {
    /**
     * A SupervisorJob, so one child scope failing cancels neither this root nor its other
     * children.
     */
    val job = SupervisorJob()
}

/** A supervisor job for a new scope, a child of the pipeline job when one is given. */
class PipelineLauncher(parent: PipelineJob?) : CoroutineContext by SupervisorJob(parent?.job)

/** A scope that runs a graph's tasks. */
interface TaskScope : CoroutineScope

/** The scope that PipelineScope.create builds from a context. */
class PipelineScope private constructor(override val coroutineContext: CoroutineContext) : TaskScope, ContextScope {
    companion object {
        @JvmStatic
        fun create(context: CoroutineContext): PipelineScope = PipelineScope(context)
    }
}
