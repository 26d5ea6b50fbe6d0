/*
 * Checks that CacheUtils gives back each stored value in its own boxed type and the default for a
 * missing key, and that saving and removing a user through UserUtils adds and drops the "uid" key
 * that marks a signed-in user.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Values come back boxed in their own type, as callers cast them; missing keys give the default. */
    @Test
    public void roundTripKeepsTypesAndDefaults() {
        CacheUtils.put(context, "vipLevel", 2);
        CacheUtils.put(context, "is_first_entry", false);
        CacheUtils.put(context, "locale", "zh");
        // get returns the stored Integer, so the cast unboxes 2; a value stored as another type
        // would fail the cast.
        assertEquals(2, (int) CacheUtils.get(context, "vipLevel", 0));
        assertFalse((Boolean) CacheUtils.get(context, "is_first_entry", true));
        assertEquals("zh", CacheUtils.get(context, "locale", "en"));
        // Never stored, so the default true comes back.
        assertTrue((boolean) CacheUtils.get(context, "is_first_voice_cloned", true));
        assertEquals("", CacheUtils.get(context, "update_version_close_time", ""));
        CacheUtils.remove(context, "vipLevel");
        assertEquals(0, (int) CacheUtils.get(context, "vipLevel", 0));
    }

    /** A saved user makes "uid" present (not a visitor); clearing the user makes a visitor again. */
    @Test
    public void savedUserIsClearedOnRemove() {
        // Robolectric gives each test a fresh application, so no user is saved yet.
        assertFalse(CacheUtils.contains(context, "uid"));
        UserUtils.saveUserInformation(context, "u1", "Nick", "a@b.c", "", "tok", 2, "http://x/a.png");
        assertTrue(CacheUtils.contains(context, "uid"));
        assertEquals("u1", UserUtils.getUserUID(context));
        assertEquals(2, UserUtils.getUserLoginType(context));
        UserUtils.removeUserInformation(context);
        assertFalse(CacheUtils.contains(context, "uid"));
        // After removal, uid and token read as empty strings rather than null.
        assertEquals("", UserUtils.getUserUID(context));
        assertEquals("", UserUtils.getUserToken(context));
    }
}
