/*
 * Converts between Date and epoch-millisecond Long, with null staying null, and between string
 * lists and their JSON text using Gson.
 */
package a.b.iptvplayerbase.Utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

public class ConverterRoom {
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static ArrayList<String> fromString(String value) {
        // The TypeToken keeps the element type, so Gson builds an ArrayList of String rather than
        // an untyped list.
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }

    public static String fromArrayList(ArrayList<String> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }
}
