// Stand-in for a Material time-picker internal (a repeat timer) that the merged classes name: only the members used.
package com.google.android.material.timepicker

class c_2(private val tick: Runnable) {
    fun h() = tick.run()
}
