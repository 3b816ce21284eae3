/*
 * Click listener created per item that sends its stored adapter position, boxed as an Integer, to
 * the adapter's clickSubject; the clicked View is ignored.
 */
package app.screens;

import android.view.View;

public final /* synthetic */ class ItemClickListener implements View.OnClickListener {

    public final /* synthetic */ BaseListAdapter adapter;

    public final /* synthetic */ int position;

    public /* synthetic */ ItemClickListener(BaseListAdapter baseListAdapter, int position) {
        this.adapter = baseListAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.clickSubject.emit(Integer.valueOf(this.position));
    }
}
