// Stand-in for the Retrofit Gson response-body converter role that the merged classes name.
package app.network

interface ResponseListener<F, T> {
    fun convertBody(value: Any?): Any?
}
