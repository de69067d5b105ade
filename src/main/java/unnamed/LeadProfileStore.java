/*
 * Keeps the last request's contact details in a private SharedPreferences file. save writes all
 * six fields together, and the getters read four of them back, each defaulting to an empty string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The contact details of the last tutoring request, kept so the next request can be prefilled.
 */
public class LeadProfileStore {
    private final SharedPreferences preferences;

    public LeadProfileStore(Context context) {
        preferences = context.getSharedPreferences("lead_profile", Context.MODE_PRIVATE);
    }

    public boolean hasProfile() {
        // Only the name key decides whether a profile exists, and save always writes it.
        return preferences.contains("name");
    }

    public String getName() {
        return preferences.getString("name", "");
    }

    public String getEmail() {
        return preferences.getString("email", "");
    }

    public String getPhone() {
        return preferences.getString("phone", "");
    }

    public String getZipCode() {
        return preferences.getString("zipCode", "");
    }

    public void save(String name, String grade, String email, String phone, String zipCode, String comments) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after save already sees the new values.
        preferences.edit()
                .putString("name", name)
                .putString("grade", grade)
                .putString("email", email)
                .putString("phone", phone)
                .putString("zipCode", zipCode)
                .putString("comments", comments)
                .apply();
    }
}
