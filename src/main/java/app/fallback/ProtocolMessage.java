package app.fallback;

/** The message class on which the fallback registrars register their field descriptors. */
public final class ProtocolMessage {
}
