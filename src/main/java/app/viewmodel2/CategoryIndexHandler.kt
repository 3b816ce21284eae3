/*
 * Kind 0 reloads the category data; any other kind turns an ActionEvent into a category selection
 * by finding the event's key among the loaded categories.
 */
package app.viewmodel2

import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.manager.ActionType
import io.reactivex.rxjava3.functions.Consumer

class CategoryIndexHandler(
    val viewModel: BlogCategoryViewModel,
    val kind: Int,
) : Consumer<Any> {
    override fun accept(target: Any) {
        when (kind) {
            0 -> viewModel.loadData()
            else -> {
                val event = target as ActionEvent
                if (event.type == ActionType.BLOG_CATEGORY_ID) {
                    // Only BLOG_CATEGORY_ID events with a "STRING" extra select a category.
                    val key = event.intent?.getStringExtra("STRING")
                    if (key != null) {
                        val categories = viewModel.blogCover.value?.categories
                        // Before blogCover is loaded, the event is dropped and no index is
                        // emitted.
                        if (categories != null) {
                            // Null entries never match, since key is non-null. For keys ["news",
                            // "tips"] and key "tips" the index is 1; for "x" it is -1, which is
                            // still emitted.
                            val foundIndex = categories.indexOfFirst { it?.key == key }
                            viewModel.selectedCategoryIndex.onNext(foundIndex)
                        }
                    }
                }
            }
        }
    }
}
