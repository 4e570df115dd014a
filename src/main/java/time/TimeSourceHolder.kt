package time

/** Holds the time source of a stream graph's frames. */
class TimeSourceHolder
