package app.util;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Builds the Google sign-in client; the account's email and ID token go to /account/google_login.
 */
public class GoogleSignInHelper {

    /**
     * The OAuth web client id that the server checks ID tokens against.
     */
    public static final String SERVER_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID";

    private static final GoogleSignInHelper INSTANCE = new GoogleSignInHelper();

    public static GoogleSignInHelper getInstance() {
        return INSTANCE;
    }

    public GoogleSignInClient initGoogleSignInClient(Activity activity) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(SERVER_CLIENT_ID)
                .requestEmail()
                .build();
        return GoogleSignIn.getClient(activity, options);
    }
}
