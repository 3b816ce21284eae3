// Stand-in for the Firebase Remote Config server-status exception that the merged classes name.
package support

class ServerStatusException(val httpStatusCode: Int, message: String?, val code: Int) : Exception(message)
