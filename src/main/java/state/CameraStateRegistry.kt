package state

/** The state of the device's cameras. */
class CameraStateRegistry
