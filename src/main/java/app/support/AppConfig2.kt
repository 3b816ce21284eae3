package app.support

/**
 * The resource picker injected as AppConfig2 is [ResourceSelector].
 * */
typealias AppConfig2 = ResourceSelector
