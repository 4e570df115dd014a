package util;

/** The configuration context that a use-case scope hands to its session controls. */
public final class ConfigContext {
}
