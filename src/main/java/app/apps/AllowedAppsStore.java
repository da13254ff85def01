/*
 * Keeps a set of package names under the "allowed_apps" preference key, obtained through
 * PrefsHelper. add and remove read the stored set, change it and write it back through save, which
 * also increments an integer "counter" preference on each write.
 */
package app.apps;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.PrefsHelper;

import java.util.HashSet;
import java.util.Set;

public class AllowedAppsStore {

    public Context context;

    public AllowedAppsStore(Context context) {
        this.context = context;
    }

    public void add(String packageName) {
        Set<String> allowedSet = getAllowedApps();
        allowedSet.add(packageName);
        save(allowedSet);
    }

    public Set<String> getAllowedApps() {
        SharedPreferences prefs = PrefsHelper.getPreferences(context);
        return prefs.getStringSet("allowed_apps", new HashSet<String>());
    }

    public boolean isAllowed(String packageName) {
        return getAllowedApps().contains(packageName);
    }

    public void remove(String packageName) {
        Set<String> allowedSet = getAllowedApps();
        allowedSet.remove(packageName);
        save(allowedSet);
    }

    /**
     * Stores the set and the incremented counter in one editor, and apply commits both together.
     * The counter starts from 0 when absent, so the first save stores 1.
     */
    public final void save(Set<String> appsSet) {
        SharedPreferences prefs = PrefsHelper.getPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet("allowed_apps", appsSet);
        int counter = prefs.getInt("counter", 0);
        counter++;
        editor.putInt("counter", counter);
        editor.apply();
    }

}
