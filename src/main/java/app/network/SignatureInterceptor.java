package app.network;

import android.content.Context;
import android.text.TextUtils;

import app.util.UserUtils;

import androidx.annotation.NonNull;

import com.jalverex.ai.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signed data-API calls (those with a signature query) carry no user in many bodies, so this adds
 * the logged-in user's id and token as the headers "uid" and "token". Unsigned calls (account,
 * visitor, config) and calls made while logged out go out unchanged.
 */
public class SignatureInterceptor implements Interceptor {
    @Override
    public @NonNull Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Context context = MyApplication.getAppContext();
        if (context == null || request.url().queryParameter("signature") == null) {
            return chain.proceed(request);
        }
        String uid = UserUtils.getUserUID(context);
        if (TextUtils.isEmpty(uid)) {
            return chain.proceed(request);
        }
        String token = UserUtils.getUserToken(context);
        return chain.proceed(request.newBuilder()
                .header("uid", uid)
                .header("token", token == null ? "" : token)
                .build());
    }
}
