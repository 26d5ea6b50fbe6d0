package app.db;

import android.database.CursorWindow;
import android.os.Build;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Helper for accessing features in {@link CursorWindow}.
 */
public final class CursorWindowCompat {
    /**
     * Creates a new CursorWindow.
     * @param name The name of the cursor window, or null if none.
     * @param windowSizeBytes {@link CursorWindow}'s size, applied on API 28 and above.
     * @return The CursorWindow.
     */
    @NonNull
    public static CursorWindow create(@Nullable String name, long windowSizeBytes) {
        // The size-taking constructor exists only from API 28. On older platforms windowSizeBytes
        // is ignored and the platform default size applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Api28Impl.createSized(name, windowSizeBytes);
        } else {
            // Older platforms have no constructor that takes a window size.
            return new CursorWindow(name);
        }
    }

    /**
     * The API 28 call lives in its own class so it is only resolved when the version check passes.
     * DoNotInline stops the optimizer moving it into create, where older platforms could fail to
     * verify it.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    public static class Api28Impl {
        @DoNotInline
        public static CursorWindow createSized(String name, long windowSizeBytes) {
            return new CursorWindow(name, windowSizeBytes);
        }
    }
}
