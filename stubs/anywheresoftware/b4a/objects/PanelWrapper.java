// Stand-in for the B4A Core library's Panel (anywheresoftware.b4a.objects.PanelWrapper), with the layout loader.
package anywheresoftware.b4a.objects;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.collections.Map;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected ViewGroup createView(Context context) {
        return new BALayout(context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(index));
        return w;
    }

    public void RemoveViewAt(int index) {
        getObject().removeViewAt(index);
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public BA.IterableList GetAllViewsRecursive() {
        return allViews(getObject());
    }

    /**
     * Inflates an Android XML layout resource named after the layout in lower case, unlike the
     * library, which loads the designer's layout file from the assets.
     */
    public LayoutValues LoadLayout(String name, BA ba) throws Exception {
        return loadLayout(getObject(), getWidth(), getHeight(), name, ba);
    }

    static BA.IterableList allViews(ViewGroup group) {
        final ArrayList<View> views = new ArrayList<>();
        addAll(group, views);
        return new BA.IterableList() {
            @Override
            public Object Get(int index) {
                return views.get(index);
            }

            @Override
            public int getSize() {
                return views.size();
            }
        };
    }

    private static void addAll(ViewGroup group, ArrayList<View> views) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            views.add(v);
            if (v instanceof ViewGroup)
                addAll((ViewGroup) v, views);
        }
    }

    /**
     * Inflates res/layout/<name in lower case>.xml at the target's size, moves its views into the target at their
     * measured places, binds the tagged ones to the module's globals and sets up custom views.
     */
    static LayoutValues loadLayout(ViewGroup target, int width, int height, String name, BA ba) throws Exception {
        Context ctx = target.getContext();
        if (width <= 0 || height <= 0) {
            width = ctx.getResources().getDisplayMetrics().widthPixels;
            height = ctx.getResources().getDisplayMetrics().heightPixels;
        }
        int id = ctx.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", BA.packageName);
        if (id == 0)
            throw new RuntimeException("Layout file not found: " + name);
        View root = LayoutInflater.from(ctx).inflate(id, null, false);
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        ArrayList<View> views = new ArrayList<>();
        ArrayList<int[]> frames = new ArrayList<>();
        if (root instanceof ViewGroup)
            collect((ViewGroup) root, 0, 0, views, frames);
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            int[] f = frames.get(i);
            ((ViewGroup) v.getParent()).removeView(v);
            target.addView(v, new BALayout.LayoutParams(f[0], f[1], f[2], f[3]));
            if (v instanceof ScrollView) {
                ScrollViewWrapper sv = new ScrollViewWrapper();
                sv.setObject((ScrollView) v);
                sv.getPanel();
            }
        }
        Object module = ba.eventTarget != null ? ba.eventTarget : ba.activity;
        Object callback = ba.eventTarget != null ? ba.eventTarget : ba.activity.getClass();
        ArrayList<Object[]> customViews = new ArrayList<>();
        for (View v : views) {
            Object tag = v.getTag();
            v.setTag("");
            if (!(tag instanceof String) || ((String) tag).length() == 0)
                continue;
            String event = ((String) tag).toLowerCase(BA.cul);
            Field field = findField(module.getClass(), "_" + event);
            if (field != null && ViewWrapper.class.isAssignableFrom(field.getType())) {
                @SuppressWarnings("unchecked")
                ViewWrapper<View> w = (ViewWrapper<View>) field.getType().getDeclaredConstructor().newInstance();
                w.setObject(v);
                wire(v, ba, event);
                field.set(module, w);
            } else if (field != null && v instanceof BALayout) {
                Object instance = field.get(module);
                if (instance == null) {
                    instance = field.getType().getDeclaredConstructor().newInstance();
                    field.set(module, instance);
                }
                customViews.add(new Object[] {instance, v, event});
            } else {
                wire(v, ba, event);
            }
        }
        for (Object[] c : customViews) {
            Object instance = c[0];
            find(instance.getClass(), "_initialize").invoke(instance, ba, callback, c[2]);
            PanelWrapper base = new PanelWrapper();
            base.setObject((ViewGroup) c[1]);
            // DesignerCreateView gets a new blank label and an empty props map here, whereas the
            // library fills both from the view's settings in the designer.
            LabelWrapper lbl = new LabelWrapper();
            lbl.setObject(new TextView(ctx));
            Map props = new Map();
            props.Initialize();
            find(instance.getClass(), "_designercreateview").invoke(instance, base, lbl, props);
        }
        LayoutValues lv = new LayoutValues();
        lv.Width = width;
        lv.Height = height;
        lv.Scale = ctx.getResources().getDisplayMetrics().density;
        return lv;
    }

    /** Views that are leaves, scroll views, panels or tagged; untagged arrangement groups are walked through. */
    private static void collect(ViewGroup group, int x, int y, ArrayList<View> views, ArrayList<int[]> frames) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            int left = x + v.getLeft(), top = y + v.getTop();
            if (v instanceof ViewGroup && !(v instanceof AdapterView) && !(v instanceof ScrollView)
                    && !(v instanceof BALayout) && v.getTag() == null) {
                collect((ViewGroup) v, left, top, views, frames);
            } else {
                views.add(v);
                frames.add(new int[] {left, top, v.getWidth(), v.getHeight()});
            }
        }
    }

    private static Field findField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static Method find(Class<?> cls, String name) {
        for (Method m : cls.getMethods())
            if (m.getName().equals(name))
                return m;
        throw new RuntimeException(cls.getName() + " has no " + name);
    }
}
