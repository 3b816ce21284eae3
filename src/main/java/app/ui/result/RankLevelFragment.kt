/*
 * Displays a badge screen for a rank read from the fragment arguments. onCreate stores the rank,
 * and onViewCreated shows the matching one of six rank layouts and sets a label and a badge image.
 * The arguments must be present before onCreate for any branch to apply.
 */
package app.ui.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.screens.BaseBindingFragment2
import com.evneren.kinglotto4d.R
import androidx.core.content.ContextCompat
import app.ui.binding.RankLevelBinding
import app.ui.ViewUtils

class RankLevelFragment : BaseBindingFragment2<RankLevelBinding>() {

    /**
     * Null when no arguments were given; a missing "INT" key in arguments that do exist reads as
     * 0.
     */
    var rank: Int? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RankLevelBinding {
        return RankLevelBinding.bind(inflater.inflate(R.layout.rank_level, container, false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments ?: return
        rank = bundle.getInt("INT")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!! as RankLevelBinding
        val imageView = binding.imageView
        val textView = binding.textView

        // At most one of the six layouts becomes visible, and for null or a value outside 0 to 5
        // all six are hidden.
        ViewUtils.setVisible(binding.rank0Layout, rank == 0, false)
        ViewUtils.setVisible(binding.rank1Layout, rank == 1, false)
        ViewUtils.setVisible(binding.rank2Layout, rank == 2, false)
        ViewUtils.setVisible(binding.rank3Layout, rank == 3, false)
        ViewUtils.setVisible(binding.rank4Layout, rank == 4, false)
        ViewUtils.setVisible(binding.rank5Layout, rank == 5, false)

        // The label does not simply repeat the rank. Rank 0 shows premium level 1, ranks 2 and 3
        // show their own number, and rank 5 shows level 4, while ranks 1 and 4 use the ranking and
        // noti strings instead.
        when (rank) {
            0 -> {
                textView.text = getString(R.string.premium_level, "1")
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(accountStore.context, R.drawable.badg_01)
                )
            }

            1 -> {
                // Rank 1 is the only branch that uses rank_level_badge rather than a badg_
                // drawable.
                textView.text = getString(R.string.ranking)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(accountStore.context, R.drawable.rank_level_badge)
                )
            }

            2 -> {
                textView.text = getString(R.string.premium_level, "2")
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(accountStore.context, R.drawable.badg_02)
                )
            }

            3 -> {
                textView.text = getString(R.string.premium_level, "3")
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(accountStore.context, R.drawable.badg_03)
                )
            }

            4 -> {
                textView.text = getString(R.string.noti)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(accountStore.context, R.drawable.badg_04)
                )
            }

            5 -> {
                textView.text = getString(R.string.premium_level, "4")
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(accountStore.context, R.drawable.badg_05)
                )
            }
        }

    }
}
