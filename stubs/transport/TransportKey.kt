// Stand-in for a datatransport internal (a transport context key) that the merged classes name.
package transport

data class TransportKey(val backendName: String, val extras: String?)
