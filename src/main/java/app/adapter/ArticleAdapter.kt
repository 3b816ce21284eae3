package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.screens.BaseListAdapter
import com.evneren.kinglotto4d.server.response.Article
import io.reactivex.rxjava3.core.Observable

/**
 * The articles of one blog category, one title per row; [click] gives the tapped article.
 */
class ArticleAdapter : BaseListAdapter<Article?>() {
    /**
     * A tap on a row whose entry is null emits nothing, because listOfNotNull turns that row into
     * an empty stream.
     */
    val click: Observable<Article> get() = clickSubject.flatMap { Observable.fromIterable(listOfNotNull(items[it])) }

    fun setList(list: ArrayList<Article?>?) = super.replaceItems(list)

    /** Replaces the rows with the Article entries of a list of any element type. */
    @JvmName("replaceAny")
    fun replaceItems(list: ArrayList<*>) = super.replaceItems(ArrayList<Article?>(list.filterIsInstance<Article>()))

    /**
     * Every row uses the same one-label holder, and viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as TextViewHolder).binding.labelText.text = items[position]?.title
    }
}
