// Stand-in for the B4A Core library's Spinner (anywheresoftware.b4a.objects.SpinnerWrapper).
package anywheresoftware.b4a.objects;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {

    /** A Spinner holding its own list of strings and text styling. */
    public static class B4ASpinner extends Spinner {
        final ArrayList<String> items = new ArrayList<>();
        int textColor = Color.BLACK, dropdownTextColor = Color.BLACK, dropdownBackgroundColor = Color.WHITE;
        float textSize = 16;
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(position, convertView, parent, textColor, 0);
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return row(position, convertView, parent, dropdownTextColor, dropdownBackgroundColor);
            }
        };

        /** The position reported last or selected by the code last; as on Android, ItemClick is raised only when a pick changes it. */
        int reported = INVALID_POSITION;

        @Override
        public void setSelection(int position, boolean animate) {
            reported = position;
            super.setSelection(position, animate);
        }

        @Override
        public void setOnItemSelectedListener(final OnItemSelectedListener l) {
            super.setOnItemSelectedListener(l == null ? null : new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == reported)
                        return;
                    reported = position;
                    l.onItemSelected(parent, view, position, id);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    l.onNothingSelected(parent);
                }
            });
        }

        public B4ASpinner(Context context) {
            super(context);
            setAdapter(adapter);
        }

        public B4ASpinner(Context context, AttributeSet attrs) {
            super(context, attrs);
            setAdapter(adapter);
        }

        private View row(int position, View convertView, ViewGroup parent, int color, int background) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            tv.setText(items.get(position));
            tv.setTextColor(color);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tv.setSingleLine(true);
            int pad = (int) (6 * getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            if (background != 0)
                tv.setBackgroundColor(background);
            return tv;
        }
    }

    @Override
    protected B4ASpinner createView(Context context) {
        return new B4ASpinner(context);
    }

    public void Add(String item) {
        getObject().items.add(item);
        changed();
    }

    public void AddAll(List list) {
        for (int i = 0; i < list.getSize(); i++)
            getObject().items.add(String.valueOf(list.Get(i)));
        changed();
    }

    public void Clear() {
        getObject().items.clear();
        changed();
    }

    /** Applies now the selection that Android's next layout pass would make (first item, or none). */
    private void changed() {
        B4ASpinner s = getObject();
        s.adapter.notifyDataSetChanged();
        if (s.items.isEmpty())
            s.setSelection(AdapterView.INVALID_POSITION, false);
        else if (s.getSelectedItemPosition() < 0)
            s.setSelection(0, false);
    }

    public String GetItem(int index) {
        return getObject().items.get(index);
    }

    public int getSize() {
        return getObject().items.size();
    }

    public int IndexOf(String item) {
        return getObject().items.indexOf(item);
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        getObject().setSelection(index, false);
    }

    public String getSelectedItem() {
        int i = getObject().getSelectedItemPosition();
        return i >= 0 && i < getObject().items.size() ? getObject().items.get(i) : "";
    }

    public void setTextColor(int color) {
        getObject().textColor = color;
        getObject().adapter.notifyDataSetChanged();
    }

    public void setTextSize(float size) {
        getObject().textSize = size;
        getObject().adapter.notifyDataSetChanged();
    }

    public void setDropdownTextColor(int color) {
        getObject().dropdownTextColor = color;
        getObject().adapter.notifyDataSetChanged();
    }

    public void setDropdownBackgroundColor(int color) {
        getObject().dropdownBackgroundColor = color;
        getObject().setPopupBackgroundDrawable(new android.graphics.drawable.ColorDrawable(color));
        getObject().adapter.notifyDataSetChanged();
    }
}
