// Stand-in for the B4A Accessibility library (anywheresoftware.b4a.objects.Accessibility).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Accessibility {

    public static class Accessibility2 extends Accessibility {
        /** The user's font scale from the system settings (1 = normal). */
        public float GetUserFontScale() {
            return BA.applicationContext.getResources().getConfiguration().fontScale;
        }
    }
}
