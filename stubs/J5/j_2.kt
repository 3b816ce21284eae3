// Stand-in for a Firebase Remote Config internal (the fetch-throttled exception) that the merged classes name.
package J5

class j_2(message: String?) : Exception(message)
