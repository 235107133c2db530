// Stand-in for the B4A Core library's Regex (anywheresoftware.b4a.keywords.Regex).
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
	public static String[] Split(String pattern, String text) {
		return Pattern.compile(pattern).split(text);
	}
}
