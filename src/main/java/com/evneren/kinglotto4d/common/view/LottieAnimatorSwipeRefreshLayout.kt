package com.evneren.kinglotto4d.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.evneren.kinglotto4d.R

/**
 * The pull-to-refresh container of the list screens; a pull calls the listener the screen set.
 * A Lottie header takes the place of the stock spinner: it follows the pull, then loops while
 * refreshing.
 */
class LottieAnimatorSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    private val header = LottieDrawable().apply { repeatCount = LottieDrawable.INFINITE }
    // The stock spinner, the only child so far; it moves with the pull (and later changes index).
    private val spinner = getChildAt(0)
    private var lastFraction = -1f

    init {
        // The stock spinner is drawn transparent; the header shows in its place.
        setColorSchemeColors(Color.TRANSPARENT)
        setProgressBackgroundColorSchemeColor(Color.TRANSPARENT)
        spinner.elevation = 0f
        LottieCompositionFactory.fromRawRes(context, R.raw.refresh_header).addListener { header.setComposition(it) }
        overlay.add(header)
    }

    fun setOnRefreshListener(listener: () -> Any?) = setOnRefreshListener(OnRefreshListener { listener() })

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // How far the spinner has travelled, from hidden (0) to its refreshing place (1).
        val fraction = ((spinner.top + spinner.height).toFloat() / progressViewEndOffset).coerceIn(0f, 1f)
        if (fraction != lastFraction || isRefreshing != header.isAnimating) {
            lastFraction = fraction
            onAnimationUpdate(this, context, fraction)
        }
    }

    companion object {
        private const val HEADER_SIZE_DP = 48

        /** Places the header for [fraction] of the pull; while refreshing it loops instead. */
        @JvmStatic
        fun onAnimationUpdate(layout: LottieAnimatorSwipeRefreshLayout, context: Context, fraction: Float): Any {
            val header = layout.header
            val size = (HEADER_SIZE_DP * context.resources.displayMetrics.density).toInt()
            val top = (fraction * layout.progressViewEndOffset).toInt() - size
            val left = (layout.width - size) / 2
            header.setBounds(left, top, left + size, top + size)
            header.alpha = (255 * fraction).toInt()
            if (layout.isRefreshing) {
                // Until the composition has loaded there is nothing to play.
                if (!header.isAnimating && header.composition != null) header.resumeAnimation()
            } else {
                if (header.isAnimating) header.pauseAnimation()
                header.progress = fraction
            }
            return Unit
        }
    }
}
