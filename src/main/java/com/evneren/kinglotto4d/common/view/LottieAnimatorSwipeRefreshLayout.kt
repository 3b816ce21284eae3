package com.evneren.kinglotto4d.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The pull-to-refresh container of the list screens; a pull calls the listener the screen set.
 */
class LottieAnimatorSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    fun setOnRefreshListener(listener: () -> Any?) = setOnRefreshListener(OnRefreshListener { listener() })
}
