package transform

/** Transforms frames. */
class FrameTransformer
