// Stand-in for the Firebase encoders' exception that the merged classes name.
package encoders

class EncodingException(message: String?) : Exception(message)
