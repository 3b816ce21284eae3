/*
 * Long-click listener that sends its stored adapter position to the adapter's longClickSubject.
 */
package app.screens;

import android.view.View;

public final /* synthetic */ class ItemLongClickListener implements View.OnLongClickListener {

    public final /* synthetic */ BaseListAdapter adapter;

    public final /* synthetic */ int position;

    public /* synthetic */ ItemLongClickListener(BaseListAdapter baseListAdapter, int position) {
        this.adapter = baseListAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        this.adapter.longClickSubject.emit(Integer.valueOf(this.position));
        // Returning true marks the long click as consumed, so Android does not also deliver a
        // normal click for it.
        return true;
    }
}
