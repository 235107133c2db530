// Stand-in for the B4A Core library's Intent (anywheresoftware.b4a.objects.IntentWrapper).
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;
    public static final String ACTION_GET_CONTENT = Intent.ACTION_GET_CONTENT;

    /** An empty uri string gives an intent without data. */
    public void Initialize(String action, String uri) {
        Intent i = new Intent(action);
        if (uri != null && uri.length() > 0) i.setData(Uri.parse(uri));
        setObject(i);
    }

    public String getAction() {
        return getObject().getAction();
    }

    public String GetData() {
        return getObject().getDataString();
    }

    public void SetType(String type) {
        Intent i = getObject();
        if (i.getData() != null) i.setDataAndType(i.getData(), type);
        else i.setType(type);
    }

    public int getFlags() {
        return getObject().getFlags();
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }

    public boolean HasExtra(String name) {
        return getObject().hasExtra(name);
    }

    /**
     * Only Boolean and Parcelable values are stored here, and any other value fails the cast,
     * unlike the library, which also takes strings and numbers.
     */
    public void PutExtra(String name, Object value) {
        Intent i = getObject();
        if (value instanceof Boolean) i.putExtra(name, (Boolean) value);
        else i.putExtra(name, (Parcelable) value);
    }

    public String ExtrasToString() {
        Bundle b = getObject().getExtras();
        if (b == null) return "no extras";
        b.keySet();
        return b.toString();
    }
}
