package compat

import pipeline.CameraMetadata

/** The modes that kind 4 chooses from the device's and the camera's quirks. */
enum class CameraFeature {
    /**
     * Three pairs, each a mode and its opposite; one of each pair is chosen.
     */
    FLASH_AUTO_DISABLED,
    FLASH_AUTO_ENABLED,
    TORCH_FLASH_REQUIRED,
    TORCH_FLASH_NOT_REQUIRED,
    AF_REGION_FLIPPED,
    AF_REGION_NOT_FLIPPED,
}

/** Flags of a camera. */
class CameraFlags

/** Reads a camera's characteristics. */
class CharacteristicsReader(val metadata: CameraMetadata?)
