// Stand-in for an AppsFlyer SDK internal (a log record) that the merged classes name: only what is used.
package com.appsflyer.internal

class AFh1wSDK(val message: String) {
    override fun toString() = message
}
