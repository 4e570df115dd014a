package core

import java.util.concurrent.Executor

/** The camera executor of a use-case registry. */
class ExecutorProvider(@JvmField val executor: Executor?)

/** Classes of the quirks that a camera has. */
class QuirkSettings : HashSet<Class<*>>()

/** Provides camera info. */
class CameraInfoProvider

/** The device's cameras. */
class CameraDevices

/** A camera's capabilities. */
class CameraCapabilities
