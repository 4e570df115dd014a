package mapping

/** Maps a camera's capture results onto a graph's streams. */
class CameraResultMapper
