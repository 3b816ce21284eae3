package app.support

/**
 * Injected by the push service, which makes no calls on it.
 * */
public class NetworkClient()
