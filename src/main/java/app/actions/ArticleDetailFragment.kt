/*
 * Shows one article in a fragment inflated from ImageTextListBinding. onCreate pushes the Article
 * from the "OBJECT" argument into articleEvent, and onViewCreated, which the lifecycle runs later,
 * reads that subject's latest value to fill the image and three text views and to set each text
 * view's visibility.
 */
package app.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.screens.BaseBindingFragment
import app.ui.LiveDataFactory
import app.ui.ViewUtils
import app.ui.binding.ImageTextListBinding
import app.ui.fromHtml2
import com.evneren.kinglotto4d.server.response.Article

internal class ArticleDetailFragment : BaseBindingFragment<ViewBinding>() {

    val articleEvent = LiveDataFactory.createSubject<Article>()

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBinding {
        return ImageTextListBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing "OBJECT" entry leave articleEvent without a value, so
        // every field read in onViewCreated becomes null.
        arguments?.let { bundle ->
            bundle.getArgument<Article>("OBJECT")?.let {
                articleEvent.onNext(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ViewUtils.resizeDialog(this, 90)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(true)
        with(binding!! as ImageTextListBinding) {
            image.setImageURI(articleEvent.value?.banner?.mobile)
            thirdText.text = articleEvent.value?.title
            secondText.text = articleEvent.value?.description?.fromHtml2()
            firstText.text = articleEvent.value?.content?.fromHtml2()
            // The flag is null when the field is null and false when it is empty; for example, an
            // empty title passes false for thirdText.
            ViewUtils.setVisible(thirdText, articleEvent.value?.title?.let { it.isNotEmpty() }, false)
            ViewUtils.setVisible(secondText, articleEvent.value?.description?.let { it.isNotEmpty() }, false)
            ViewUtils.setVisible(firstText, articleEvent.value?.content?.let { it.isNotEmpty() }, false)
        }
    }
}
