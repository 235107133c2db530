// Stand-in for Andrew Graham's JpegUtils library's ExifUtils (anywheresoftware.b4a.agraham.jpegutils.ExifUtils), over android.media.ExifInterface.
package anywheresoftware.b4a.agraham.jpegutils;

import java.io.IOException;

import android.media.ExifInterface;

public class ExifUtils {
    private ExifInterface exif;

    public void Initialize(String dir, String fileName) throws IOException {
        exif = new ExifInterface(new java.io.File(dir, fileName).getPath());
    }

    /** null when the tag is absent. */
    public String getAttribute(String tag) {
        return exif.getAttribute(tag);
    }

    /** A null value removes the tag. */
    public void setAttribute(String tag, String value) {
        exif.setAttribute(tag, value);
    }

    public void saveAttributes() throws IOException {
        exif.saveAttributes();
    }
}
