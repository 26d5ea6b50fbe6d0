/*
 * Loader callbacks for SignInHubActivity: they create a SignInHubLoader over every GoogleApiClient
 * and, once it finishes, set the activity's result and close it.
 */
package signin;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.GoogleApiClient;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

public final class SignInHubLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    public final SignInHubActivity activity;

    public SignInHubLoaderCallbacks(final SignInHubActivity activity, final SignInHubOwner owner) {
        this.activity = activity;
    }

    public final Loader onCreateLoader(final int n, final Bundle bundle) {
        return new SignInHubLoader(this.activity, GoogleApiClient.getAllClients());
    }

    /**
     * The loaded value is ignored; the result code and data come from SignInHubActivity.m and n,
     * and the activity finishes right after setting them.
     */
    public final void onLoadFinished(Loader loader, Object o) {
        this.activity.setResult(SignInHubActivity.m(this.activity), SignInHubActivity.n(this.activity));
        this.activity.finish();
    }

    public final void onLoaderReset(final Loader loader) {
    }
}
