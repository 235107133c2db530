// Stand-in for the xCustomListView B4XLib class (b4a.example3.customlistview); only the members moduisupport touches.
package b4a.example3;

import anywheresoftware.b4a.objects.B4XViewWrapper;

public class customlistview {
    public B4XViewWrapper _mbase = new B4XViewWrapper();
    public B4XViewWrapper _sv = new B4XViewWrapper();
    public int _pressedcolor = 0;

    public B4XViewWrapper _asview() {
        return _mbase;
    }
}
