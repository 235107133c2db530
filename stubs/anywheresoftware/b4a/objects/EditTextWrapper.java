// Stand-in for the B4A Core library's EditText (anywheresoftware.b4a.objects.EditTextWrapper).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    public static final int INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER;

    @Override
    protected EditText createView(Context context) {
        return new EditText(context);
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }

    public int getSelectionStart() {
        return getObject().getSelectionStart();
    }

    public void setSelectionStart(int position) {
        getObject().setSelection(position);
    }
}
