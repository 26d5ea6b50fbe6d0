/*
 * Persists only the VIP level from account data through CacheUtils under the key "vipLevel"; reads
 * return 0 when nothing was saved or after removal.
 */
package app.membership;

import android.content.Context;

import app.util.CacheUtils;

import com.jalverex.ai.entity.UserAccountMsgEntity;

public class MemberBenefitsStore {
    /**
     * 保存会员权益信息
     */
    public static void saveMemberBenefitsInfo(Context context, UserAccountMsgEntity.Data data) {
        // A null data argument throws here before anything is stored.
        CacheUtils.put(context, "vipLevel", data.getVipLevel());
    }

    /**
     * 移除会员权益信息
     */
    public static void removeMemberBenefitsInfo(Context context) {
        CacheUtils.remove(context, "vipLevel");
    }


    /**
     * 获取会员权益 vipLevel
     */
    public static int getVipLevel(Context context) {
        return (int) CacheUtils.get(context, "vipLevel", 0);
    }
}
