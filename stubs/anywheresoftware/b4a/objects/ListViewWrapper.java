// Stand-in for the B4A Core library's ListView (anywheresoftware.b4a.objects.ListViewWrapper).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ListView;

public class ListViewWrapper extends ViewWrapper<ListViewWrapper.SimpleListView> {

    public static class SimpleListView extends ListView {
        /**
         * Only holds the item layouts and is never attached, unlike the library's list adapter.
         */
        final SimpleListAdapter adapter;

        public SimpleListView(Context context) {
            super(context);
            adapter = new SimpleListAdapter(context);
        }
    }

    public SimpleListAdapter.SingleLineLayout getSingleLineLayout() {
        return getObject().adapter.singleLine;
    }

    public SimpleListAdapter.TwoLinesLayout getTwoLinesLayout() {
        return getObject().adapter.twoLines;
    }

    public SimpleListAdapter.TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return getObject().adapter.twoLinesAndBitmap;
    }
}
