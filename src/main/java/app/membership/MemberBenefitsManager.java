/*
 * Fetches the logged-in user's account and publishes it: loadUserAccount sends a request through a
 * Presenter wired to this object, and onSuccess matches the response by its request path, hands
 * the data to the single registered listener and caches the VIP level.
 */
package app.membership;

import app.network.ResultCallback;
import app.network.ApiRouter;
import app.network.Presenter;

import android.content.Context;

import app.util.UserUtils;
import app.util.AppUtils;

import com.jalverex.ai.MyApplication;
import com.jalverex.ai.entity.UserAccountMsgEntity;

import java.util.HashMap;

public class MemberBenefitsManager implements ResultCallback {
    public Presenter requester;
    /**
     * Created lazily by getInstance, which is synchronized so concurrent first calls build one
     * instance.
     */
    public static MemberBenefitsManager instance;
    /**
     * Only one listener is kept; a later set replaces the earlier one, and null stops
     * notifications.
     */
    public MemberBenefitsListener benefitsListener;

    public MemberBenefitsManager() {
        requester = new Presenter();
        requester.bind(this, new ApiRouter());
    }

    /**
     * 获取单例实例
     */
    public static synchronized MemberBenefitsManager getInstance() {
        if (instance == null) {
            instance = new MemberBenefitsManager();
        }
        return instance;
    }

    public void setMemberBenefitsListener(MemberBenefitsListener benefitsListener) {
        this.benefitsListener = benefitsListener;
    }

    /**
     * 获取用户账户信息
     */
    public void loadUserAccount(Context context) {
        boolean loggedOut = AppUtils.isLoggedOut(context);
        if (loggedOut) {
            // Nothing is requested and no callback fires when logged out.
            return;
        }
        String userId = UserUtils.getUserUID(context);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        requester.bind(this, new ApiRouter());
        requester.getData("/bill/userAccount/getUserAccount", params);
    }


    @Override
    public void onSuccess(String key, Object data) {
        // The key is the path given to getData, so both strings must change together.
        switch (key) {
            case "/bill/userAccount/getUserAccount":
                UserAccountMsgEntity userAccountMsgEntity = (UserAccountMsgEntity) data;
                // A nonzero code returns before notifying or caching, leaving any stored vipLevel
                // unchanged.
                if (userAccountMsgEntity.getCode() != 0) {
                    return;
                }
                // The listener runs before caching, so reading MemberBenefitsStore inside the
                // callback returns the previous vipLevel.
                if (this.benefitsListener != null) {
                    this.benefitsListener.onMemberBenefitsSuccess(userAccountMsgEntity.getData());
                }
                // 保存用户账户信息
                MemberBenefitsStore.saveMemberBenefitsInfo(MyApplication.getAppContext(), userAccountMsgEntity.getData());
                break;
        }
    }

    @Override
    public void onFailed(String key, Throwable t) {

    }
}
