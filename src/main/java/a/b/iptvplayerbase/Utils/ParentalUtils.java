package a.b.iptvplayerbase.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Parental control: the adult-term check on names and the parental password, kept in the
 * "PlayerIptv" preferences under "parentalPassword".
 */
public class ParentalUtils {

    private static final String PREFS_NAME = "PlayerIptv";
    private static final String KEY_PARENTAL_PASSWORD = "parentalPassword";

    /**
     * Matched anywhere in the lowercased name.
     */
    private static final String[] ADULT_TERMS = {"adult", "adulto", "xxx", "+18", "18+", "porn", "sex"};

    /**
     * Whether the name holds an adult term, ignoring case; false for null.
     */
    public static boolean hasAdultTerms(String name) {
        if (name == null) return false;
        String lowerName = name.toLowerCase(Locale.ROOT);
        for (String term : ADULT_TERMS) {
            if (lowerName.contains(term)) return true;
        }
        return false;
    }

    /**
     * The stored parental password, or null when none has been set yet.
     */
    public static String getParentalPassword(Context context) {
        return getPreferences(context).getString(KEY_PARENTAL_PASSWORD, null);
    }

    public static void setParentalPassword(Context context, String password) {
        getPreferences(context).edit().putString(KEY_PARENTAL_PASSWORD, password).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
