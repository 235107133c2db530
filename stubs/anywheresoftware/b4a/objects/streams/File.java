// Stand-in for the B4A Core library's File (anywheresoftware.b4a.objects.streams.File).
package anywheresoftware.b4a.objects.streams;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import android.net.Uri;
import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/** Files are named by a folder and a name. Two folders are not real paths: the assets, and ContentDir (the name is a content:// URI). */
public class File {
    private static final String ASSETS_DIR = "AssetsDir";
    public static final String ContentDir = "ContentDir";

    public static String getDirAssets() {
        return ASSETS_DIR;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean getExternalWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public static boolean Exists(String dir, String fileName) {
        // Unlike B4A's File.Exists, which also finds files in the assets folder, this stub only
        // checks the file system, so the assets folder name is taken as a relative path.
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean IsDirectory(String dir, String fileName) {
        return new java.io.File(dir, fileName).isDirectory();
    }

    public static long Size(String dir, String fileName) {
        return new java.io.File(dir, fileName).length();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static void MakeDir(String parent, String dir) throws IOException {
        java.io.File f = new java.io.File(parent, dir);
        if (!f.isDirectory() && !f.mkdirs()) throw new IOException("Cannot create folder " + f);
    }

    /** The names in the folder; an uninitialized List when the folder cannot be read. */
    public static List ListFiles(String dir) {
        List l = new List();
        String[] names = new java.io.File(dir).list();
        if (names != null) l.setObject(new ArrayList<Object>(Arrays.asList(names)));
        return l;
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(open(dir, fileName));
        return w;
    }

    private static InputStream open(String dir, String fileName) throws IOException {
        if (dir.equals(ASSETS_DIR)) return BA.applicationContext.getAssets().open(fileName);
        if (dir.equals(ContentDir)) {
            InputStream in = BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName));
            if (in == null) throw new FileNotFoundException(fileName);
            return in;
        }
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return w;
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = open(dirSource, fileSource);
             OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            Copy2(in, out);
        }
    }

    /** Copies everything from in to out; the streams stay open. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        // Unlike B4A's Copy2, which closes the input stream when the copy ends, this stub leaves
        // both streams open.
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        out.flush();
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void InitializeFromBytesArray(byte[] buffer, int start, int length) {
            setObject(new ByteArrayInputStream(buffer, start, length));
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void WriteBytes(byte[] buffer, int start, int length) throws IOException {
            getObject().write(buffer, start, length);
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
