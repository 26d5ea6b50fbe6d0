/*
 * Chooses the system property that holds the vendor ROM version from the brand name and reads it
 * by running the getprop command. It falls back to "Android" plus the platform release when the
 * brand matches no known vendor or the property comes back empty. Any failure to start or read the
 * command yields an empty value, so the same fallback applies then.
 */
package app.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The vendor ROM's version (MIUI, EMUI, ColorOS ...) from its system property, for the logs.
 */
public class RomUtils {

    public static String getCustomOSVersion(String brand) {
        // Lower-casing makes the match case-insensitive. A null brand becomes empty, matches no
        // vendor and gets the Android fallback.
        String b = brand == null ? "" : brand.toLowerCase();
        String prop;
        // Uses contains rather than equals, so any brand string that includes a vendor name
        // selects that vendor's property.
        if (b.contains("xiaomi") || b.contains("redmi")) {
            prop = "ro.miui.ui.version.name";
        } else if (b.contains("huawei") || b.contains("honor")) {
            prop = "ro.build.version.emui";
        } else if (b.contains("oppo") || b.contains("realme") || b.contains("oneplus")) {
            prop = "ro.build.version.opporom";
        } else if (b.contains("vivo")) {
            prop = "ro.vivo.os.version";
        } else {
            return "Android " + android.os.Build.VERSION.RELEASE;
        }
        String value = getProp(prop);
        return value.isEmpty() ? "Android " + android.os.Build.VERSION.RELEASE : value;
    }

    private static String getProp(String name) {
        try {
            Process p = Runtime.getRuntime().exec(new String[]{"getprop", name});
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                // Only the first output line is used, trimmed. When there is no output, the result
                // is an empty string.
                String line = r.readLine();
                return line == null ? "" : line.trim();
            }
        } catch (Exception e) {
            return "";
        }
    }
}
