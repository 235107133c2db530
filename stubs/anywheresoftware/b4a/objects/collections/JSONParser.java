// Stand-in for the B4A JSON library's JSONParser and JSONGenerator (anywheresoftware.b4a.objects.collections), over org.json.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Objects become LinkedHashMaps (key order kept), arrays ArrayLists; strings, Integer/Long/Double
 * and Boolean stay as org.json reads them; JSON null becomes Java null.
 */
public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    public Map NextObject() throws JSONException {
        Object value = tokener.nextValue();
        if (!(value instanceof JSONObject)) throw new JSONException("JSON object expected, got: " + value);
        Map m = new Map();
        m.setObject((java.util.Map) toJava(value));
        return m;
    }

    private static Object toJava(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            java.util.Map<Object, Object> m = new LinkedHashMap<>();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                m.put(k, toJava(o.get(k)));
            }
            return m;
        }
        if (value instanceof JSONArray) {
            JSONArray a = (JSONArray) value;
            java.util.List<Object> l = new ArrayList<>(a.length());
            for (int i = 0; i < a.length(); i++) l.add(toJava(a.get(i)));
            return l;
        }
        return value == JSONObject.NULL ? null : value;
    }

    public static class JSONGenerator {
        private JSONObject root;

        public void Initialize(Map map) throws JSONException {
            root = (JSONObject) toJson(map.getObject());
        }

        public String ToString() {
            return root.toString();
        }

        public String ToPrettyString(int indent) throws JSONException {
            return root.toString(indent);
        }

        private static Object toJson(Object value) throws JSONException {
            if (value instanceof java.util.Map) {
                JSONObject o = new JSONObject();
                for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) value).entrySet())
                    o.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                return o;
            }
            if (value instanceof java.util.List) {
                JSONArray a = new JSONArray();
                for (Object item : (java.util.List<?>) value) a.put(toJson(item));
                return a;
            }
            return value == null ? JSONObject.NULL : value;
        }
    }
}
