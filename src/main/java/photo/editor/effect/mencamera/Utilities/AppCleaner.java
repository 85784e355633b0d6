package photo.editor.effect.mencamera.Utilities;

import android.content.Context;

import java.io.File;

/**
 * Removes what the app left in its cache folder when an editing screen goes away.
 */
public class AppCleaner {
    /** Set when a saved picture is opened from the list. */
    public static boolean isCleaning;

    /** Deletes everything inside the app's cache folder; the folder itself stays. */
    public static void clean(Context context) {
        // null when the cache folder cannot be listed; nothing is deleted then.
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static void delete(File file) {
        // listFiles is null for a plain file, which ends the recursion. Children go first because
        // File.delete removes only an empty directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
