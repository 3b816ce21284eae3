/*
 * Shows one of three layouts and fills a title, texts and an avatar image according to a rank
 * passed in the fragment arguments. onCreate reads the rank, and onViewCreated later uses it to
 * toggle layout visibility and pick the strings and drawable. The arguments must therefore be set
 * before the fragment is created.
 */
package app.ui.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.screens.BaseBindingFragment2
import com.evneren.kinglotto4d.R
import androidx.core.content.ContextCompat
import app.ui.binding.ScrollDetailBinding
import app.ui.TextFormatUtil
import app.ui.ViewUtils

class RankBadgeFragment : BaseBindingFragment2<ScrollDetailBinding>() {

    /**
     * Stays null when the fragment has no arguments. When arguments exist but lack the "INT" key,
     * getInt yields 0, so the fragment renders as rank 0.
     */
    var rank: Int? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollDetailBinding {
        return ScrollDetailBinding.bind(inflater.inflate(R.layout.scroll_detail, container, false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments ?: return
        rank = bundle.getInt("INT")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!! as ScrollDetailBinding
        val firstText = binding.firstText
        val titleText = binding.titleText
        val thirdText = binding.thirdText
        val imageView = binding.imageView

        // Exactly one of the three layouts is visible: the first for rank 0, the second for rank
        // 4, and the third for everything else. A null rank passes both inequality checks, for
        // example, and shows the third layout.
        ViewUtils.setVisible(binding.firstLayout, rank == 0, false)
        ViewUtils.setVisible(binding.secondLayout, rank == 4, false)
        ViewUtils.setVisible(binding.thirdLayout, rank != 0 && rank != 4, false)

        // Ranks outside 0 to 5, or null, match no branch and leave the texts and image as the
        // layout defines them.
        when (rank) {
            0 -> imageView.setImageDrawable(
                ContextCompat.getDrawable(accountStore.context, R.drawable.avat_01)
            )

            1 -> {
                thirdText.text = getString(R.string.premium_level, "1")
                titleText.text = TextFormatUtil.format(getString(R.string.rank_01_title))
                firstText.text = getString(R.string.rank_01_txt_01)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(accountStore.context, R.drawable.avat_02)
                )
            }

            2 -> {
                thirdText.text = getString(R.string.premium_level, "2")
                titleText.text = TextFormatUtil.format(getString(R.string.rank_02_title))
                firstText.text = getString(R.string.rank_02_txt_01)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(accountStore.context, R.drawable.avat_03)
                )
            }

            3 -> {
                thirdText.text = getString(R.string.premium_level, "3")
                titleText.text = TextFormatUtil.format(getString(R.string.rank_03_title))
                firstText.text = getString(R.string.rank_03_txt_01)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(accountStore.context, R.drawable.avat_04)
                )
            }

            4 -> imageView.setImageDrawable(
                ContextCompat.getDrawable(accountStore.context, R.drawable.avat_05)
            )

            // Rank 5 shows premium level 4 with the rank_04 title and, unlike ranks 1 to 3, leaves
            // firstText unset.
            5 -> {
                thirdText.text = getString(R.string.premium_level, "4")
                titleText.text = TextFormatUtil.format(getString(R.string.rank_04_title))
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(accountStore.context, R.drawable.avat_06)
                )
            }
        }
    }
}
