/*
 * Drives FontSizeViewModel's font and display scales. Kind 0 sets the limits and steps and seeds
 * the four scale subjects from the session manager. Kind 1 takes a new small scale and rescales
 * the button sizes. Any other kind takes a new medium scale and rescales the input and hint sizes.
 */
package app.viewmodel2

import com.evneren.kinglotto4d.module.main.model.FontDisplaySizeModel
import java.math.BigDecimal
import java.math.RoundingMode
import io.reactivex.rxjava3.functions.Consumer

class FontScaleHandler(val viewModel: FontSizeViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(target: Any) {
        when (kind) {
            0 -> {
                val displaySize = FontDisplaySizeModel(0.9f, 1.1f, 0.9f, 1.1f, 0.05f, 0.05f)
                viewModel.fontDisplaySize.onNext(displaySize)

                val sessionManager = viewModel.sessionManager
                // Large and small both start at the stored font size; extra-large and medium start
                // at the stored display metrics.
                viewModel.scaleLarge.onNext(sessionManager.getFontSize())
                viewModel.scaleSmall.onNext(sessionManager.getFontSize())
                viewModel.scaleXLarge.onNext(sessionManager.getDisplayMetrics())
                viewModel.scaleMedium.onNext(sessionManager.getDisplayMetrics())
            }

            1 -> {
                val rawSmall = target as Float
                // Rounds to two places from the float's exact binary value: 1.047f becomes 1.05,
                // but 1.005f, stored just below 1.005, becomes 1.0.
                val newSmall = BigDecimal(rawSmall.toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
                viewModel.scaleSmall.onNext(newSmall)
                // Without titleSizes, (1, 1) is used, so buttonSizes equals the scale; with (14,
                // 20) and 1.05 it becomes (14.7, 21.0).
                val (minSize, maxSize) = viewModel.titleSizes.value ?: (1f to 1f)
                viewModel.buttonSizes.onNext(Pair(minSize * newSmall, maxSize * newSmall))
            }

            else -> {
                val rawMed = target as Float
                val newMed = BigDecimal(rawMed.toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
                val medSizes = viewModel.captionSizes
                val bodySizes = viewModel.bodySizes
                viewModel.scaleMedium.onNext(newMed)

                val oldBody = bodySizes.value ?: (1f to 1f)
                val newBody = oldBody.first * newMed to oldBody.second * newMed
                viewModel.inputSizes.onNext(newBody)
                // Each caption side defaults to 1 separately when captionSizes is empty.
                viewModel.hintSizes.onNext((medSizes.value?.first ?: 1f) * newMed to (medSizes.value?.second ?: 1f) * newMed)
            }
        }
    }
}
