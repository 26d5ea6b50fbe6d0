/*
 * Reads a permission's base protection level and its extra protection flags from a PermissionInfo.
 * On API 28 and above it uses the platform getters through the nested a_2. Below that it splits
 * the packed protectionLevel field with bit masks. The two annotation types have no members and
 * are kept only in source.
 */
package X;

import android.annotation.SuppressLint;
import android.content.pm.PermissionInfo;
import android.os.Build;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 权限兼容类
 */
public final class d_2 {

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @SuppressLint("UniqueConstants")
    public @interface c_2 {
    }

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public @interface b_2 {
    }


    /**
     * The API 28 calls live in a separate class marked RequiresApi(28) and DoNotInline. They are
     * referenced only after the SDK_INT check passes.
     */
    @RequiresApi(28)
    public static class a_2 {

        @DoNotInline
        public static int a(PermissionInfo permissionInfo) {
            return permissionInfo.getProtection();
        }

        @DoNotInline
        public static int b(PermissionInfo permissionInfo) {
            return permissionInfo.getProtectionFlags();
        }
    }

    @SuppressLint("WrongConstant")
    public static int getProtection(@NonNull PermissionInfo permissionInfo) {
        if (Build.VERSION.SDK_INT >= 28) {
            return a_2.a(permissionInfo);
        }
        // Below API 28 the low four bits hold the base level. For example, protectionLevel 0x12
        // gives 0x12 & 15 = 0x2 here.
        return permissionInfo.protectionLevel & 15;
    }

    @SuppressLint("WrongConstant")
    public static int getProtectionFlags(@NonNull PermissionInfo permissionInfo) {
        if (Build.VERSION.SDK_INT >= 28) {
            return a_2.b(permissionInfo);
        }
        // The mask -16 keeps every bit above the low four. For example, 0x12 & -16 = 0x10, so the
        // two getters together split the field without overlap.
        return permissionInfo.protectionLevel & -16;
    }

}
