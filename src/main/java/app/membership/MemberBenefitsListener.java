/*
 * Receives the account data after MemberBenefitsManager gets a zero result code.
 */
package app.membership;

import com.jalverex.ai.entity.UserAccountMsgEntity;

public interface MemberBenefitsListener {
    /**
     * 会员权益加载成功
     */
    void onMemberBenefitsSuccess(UserAccountMsgEntity.Data data);
}
