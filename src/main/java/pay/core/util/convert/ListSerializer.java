/*
 * Turns a list of strings into JSON array text. Example: a and b become ["a","b"].
 */
package pay.core.util.convert;

import java.util.List;

import org.json.JSONArray;

public final class ListSerializer {
    public static final ListSerializer INSTANCE = new ListSerializer();

    public String serialize(List<String> list) {
        return new JSONArray(list).toString();
    }
}
