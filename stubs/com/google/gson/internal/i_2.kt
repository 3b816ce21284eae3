// Stand-in for a Gson internal (an object constructor) under the name the merged classes use.
package com.google.gson.internal

fun interface i_2<T> {
    fun g(): T
}
