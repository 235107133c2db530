// Stand-in for the StringFunctions B4X library (adr.stringfunctions.stringfunctions); method names as obfuscated in the tree.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {

    public String _initialize(BA ba) {
        return "";
    }

    /** Left(text, count): at most the first count characters. */
    public String _vvv6(String text, long count) {
        return text.substring(0, (int) Math.max(0, Math.min(count, text.length())));
    }

    /** Len(text). */
    public int _vvv7(String text) {
        return text.length();
    }

    /** Mid(text, start, length): start is 1-based; the result stops at the end of the text. */
    public String _vvvv5(String text, int start, int length) {
        int from = Math.max(0, Math.min(start - 1, text.length()));
        return text.substring(from, Math.max(from, Math.min(from + length, text.length())));
    }

    /** Upper(text). */
    public String _vvvvvvv5(String text) {
        return text.toUpperCase(java.util.Locale.ROOT);
    }
}
