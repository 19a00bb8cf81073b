/*
 * Holds one process-wide string-to-string map, created on first use, with put, get and contains
 * that screen out empty input, plus lastSegment for the text after the last slash.
 */
package app.driver;

import java.util.HashMap;

public class StringStore3 {
    private static class Holder {
        private static final StringStore3 instance = new StringStore3();
    }

    public static StringStore3 getInstance() {
        return Holder.instance;
        }

    private StringStore3() { }

    /**
     * Created lazily by getMap rather than with the instance.
     */
    private volatile HashMap<String,String> map  ;

    public HashMap<String, String> getMap() {
        if (map==null)
        {
            synchronized (HashMap.class) {
                if (map==null){
                    map = new HashMap<String, String>();
                }
            }
        }
        return map;
    }
    public void put(String key, String value){
        // Empty keys or values are ignored; a null key or value throws on isEmpty.
        if (!key.isEmpty() && !value.isEmpty()){
            getMap().put(key,value);
        }
    }
    public String get(String key){
        // An empty key gives "", a key that is not stored gives null.
        if (key.isEmpty()){
            return "";
        }
        return getMap().get(key);
    }

    public Boolean contains(String key){
        if (key.isEmpty()){
            return false;
        }
        return getMap().containsKey(key);
    }

    public String lastSegment(String path){
        if (path.isEmpty()){
            return "";
        }
        if (path.contains("/")){
            // String.split drops trailing empty strings: "a/b/c" gives "c", "a/b/" gives "b", and
            // "/" gives an empty array, so "".
            String[] parts=path.split("/");
            if (parts.length>0){
                return parts[parts.length-1];
            }
            return "";
        }
        return path;
    }
}
