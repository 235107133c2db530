// Stand-in for the B4A ContentResolver library (anywheresoftware.b4a.objects.ContentResolverWrapper).
package anywheresoftware.b4a.objects;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class ContentResolverWrapper {
    private ContentResolver cr;

    /**
     * The event name is ignored here, whereas the library keeps it for the events of its
     * asynchronous queries, which this stub does not offer.
     */
    public void Initialize(String eventName) {
        cr = BA.applicationContext.getContentResolver();
    }

    public int Delete(Uri uri, String where, String[] selectionArgs) {
        return cr.delete(uri, where, selectionArgs);
    }

    public UriWrapper Insert(UriWrapper uri, ContentValues values) {
        UriWrapper w = new UriWrapper();
        w.setObject(cr.insert(uri.getObject(), values));
        return w;
    }

    /** Empty selection and sort order strings count as none. */
    public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQL.CursorWrapper c = new SQL.CursorWrapper();
        c.setObject(cr.query(uri.getObject(), projection, emptyToNull(selection), selectionArgs, emptyToNull(sortOrder)));
        return c;
    }

    private static String emptyToNull(String s) {
        return s == null || s.length() == 0 ? null : s;
    }

    public static class ContentValuesWrapper extends AbsObjectWrapper<ContentValues> {
        public void Initialize() {
            setObject(new ContentValues());
        }

        public void PutString(String key, String value) {
            getObject().put(key, value);
        }
    }

    public static class UriWrapper extends AbsObjectWrapper<Uri> {
        public void Parse(String uri) {
            setObject(Uri.parse(uri));
        }
    }
}
