// Stand-in for the B4A Core library's ListView item layouts (anywheresoftware.b4a.objects.SimpleListAdapter).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class SimpleListAdapter {
    final SingleLineLayout singleLine;
    final TwoLinesLayout twoLines;
    final TwoLinesAndBitmapLayout twoLinesAndBitmap;

    SimpleListAdapter(Context context) {
        singleLine = new SingleLineLayout(context);
        twoLines = new TwoLinesLayout(context);
        twoLinesAndBitmap = new TwoLinesAndBitmapLayout(context);
    }

    /** The item height and label styling one kind of list item uses. */
    public static class SingleLineLayout {
        public LabelWrapper Label = new LabelWrapper();
        private int itemHeight;

        SingleLineLayout(Context context) {
            Label.setObject(new TextView(context));
            itemHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        }

        public int getItemHeight() {
            return itemHeight;
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    public static class TwoLinesLayout extends SingleLineLayout {
        public LabelWrapper SecondLabel = new LabelWrapper();

        TwoLinesLayout(Context context) {
            super(context);
            SecondLabel.setObject(new TextView(context));
        }
    }

    /**
     * Has no ImageView field for the bitmap, unlike the library's layout of this kind.
     */
    public static class TwoLinesAndBitmapLayout extends TwoLinesLayout {
        TwoLinesAndBitmapLayout(Context context) {
            super(context);
        }
    }
}
