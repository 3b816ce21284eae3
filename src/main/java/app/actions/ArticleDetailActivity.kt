/*
 * Shows one article passed in the intent: it inflates the shared article layout, hands it to
 * initView, reads the Parcelable Article under "OBJECT" and fills the banner and three texts. Each
 * text view is shown only when its source string is non-empty, so a missing article leaves all
 * three hidden and gives the banner a null value.
 */
package app.actions

import android.os.Build
import android.os.Bundle
import app.screens.BaseActivity
import app.ui.ViewUtils
import app.ui.binding.ImageTextListBinding
import app.ui.fromHtml2
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.response.Article

/**
 * One blog article (extra "OBJECT"): banner, title, description and content, the last two as HTML.
 */
class ArticleDetailActivity : BaseActivity() {

    override fun hasBackNavigation(): Boolean = true

    /**
     * The toolbar title stays empty; the article's title is shown in the body instead.
     */
    override fun getToolbarTitle(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The article's views under the toolbar; the layout is shared with the article dialog, which has none.
        val binding = ImageTextListBinding.bind(layoutInflater.inflate(R.layout.activity_article_detail, null))
        initView(binding)
        // Android 13 added the typed getParcelableExtra; older releases use the generic form.
        val article = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("OBJECT", Article::class.java)
        } else {
            intent.getParcelableExtra<Article>("OBJECT")
        }
        with(binding) {
            image.setImageURI(article?.banner?.mobile)
            thirdText.text = article?.title
            secondText.text = article?.description?.fromHtml2()
            firstText.text = article?.content?.fromHtml2()
            ViewUtils.setVisible(thirdText, !article?.title.isNullOrEmpty(), false)
            ViewUtils.setVisible(secondText, !article?.description.isNullOrEmpty(), false)
            ViewUtils.setVisible(firstText, !article?.content.isNullOrEmpty(), false)
        }
    }
}
