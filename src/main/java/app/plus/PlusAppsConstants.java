package app.plus;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Constants to set up preselected setting
 */
@KeepForSdk
public interface PlusAppsConstants {

    /**
     * Open to Manage Apps Setting screen for preselected app
     */
    @KeepForSdk
    @NonNull
    public static final String ACTION_APPS = "com.google.android.gms.plus.action.MANAGE_APPS";

    /**
     * Extra that set the preselected filter
     */
    @KeepForSdk
    @NonNull
    public static final String EXTRA_PRESELECTED_FILTER = "com.google.android.gms.extras.PRESELECTED_FILTER";

    /**
     * Value of EXTRA_PRESELECTED_FILTER that indicate users select fitness app filter.
     */
    @KeepForSdk
    public static final int PRESELECTED_FILTER_FITNESS_APPS = 2;

}
