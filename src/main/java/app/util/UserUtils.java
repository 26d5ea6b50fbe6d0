/*
 * Stores and reads the signed-in user's fields as separate cache keys through CacheUtils. The full
 * save writes all seven keys at once and turns null strings into empty ones. The getters default
 * to empty strings and 0, so a key that was never saved reads the same as one saved from null. The
 * profile update rewrites only nick and avatar.
 */
package app.util;

import android.content.Context;

/**
 * The signed-in user as the login screens save it. A stored "uid" means someone is logged in;
 * removeUserInformation clears every key, so AppUtils.isLoggedOut reports a guest again.
 */
public class UserUtils {

    /**
     * This must name every key the save methods write, because removeUserInformation clears only
     * the keys listed here.
     */
    private static final String[] KEYS = {"uid", "nick", "email", "phone", "token", "loginType", "avatar"};

    public static void saveUserInformation(Context context, String uid, String nick, String email, String phone,
                                           String token, int loginType, String avatar) {
        CacheUtils.put(context, "uid", uid == null ? "" : uid);
        CacheUtils.put(context, "nick", nick == null ? "" : nick);
        CacheUtils.put(context, "email", email == null ? "" : email);
        CacheUtils.put(context, "phone", phone == null ? "" : phone);
        CacheUtils.put(context, "token", token == null ? "" : token);
        CacheUtils.put(context, "loginType", loginType);
        CacheUtils.put(context, "avatar", avatar == null ? "" : avatar);
    }

    public static void saveUploadUserInfo(Context context, String nick, String header) {
        // Only these two keys change. uid, token and the other keys keep the values the login
        // saved.
        CacheUtils.put(context, "nick", nick);
        CacheUtils.put(context, "avatar", header);
    }

    public static void removeUserInformation(Context context) {
        for (String key : KEYS) {
            CacheUtils.remove(context, key);
        }
    }

    public static String getUserUID(Context context) {
        // The cast relies on the key holding a String, as both save methods write it. The default
        // "" is what a guest gets.
        return (String) CacheUtils.get(context, "uid", "");
    }

    public static String getUserToken(Context context) {
        return (String) CacheUtils.get(context, "token", "");
    }

    public static String getUserNick(Context context) {
        return (String) CacheUtils.get(context, "nick", "");
    }

    public static String getUserHeader(Context context) {
        return (String) CacheUtils.get(context, "avatar", "");
    }

    public static String getUserEmail(Context context) {
        return (String) CacheUtils.get(context, "email", "");
    }

    public static String getUserPhone(Context context) {
        return (String) CacheUtils.get(context, "phone", "");
    }

    public static int getUserLoginType(Context context) {
        // loginType is stored as an int, so it is read back with an int default. It is 0 when
        // nothing has been saved.
        return (int) CacheUtils.get(context, "loginType", 0);
    }
}
