/*
 * Profile screen: it shows the stored user's nickname, ID and avatar, a membership card styled by
 * tier, and rows that open settings, notices, subscription, points, account, history, feedback and
 * other screens. refreshUserInfo runs from initView and again on every onResume. With an empty UID
 * it paints the free-tier card locally; otherwise it asks MemberBenefitsManager to load the
 * account and registers this fragment as the listener. onMemberBenefitsSuccess later restyles the
 * card from the returned VIP level. Page views and some clicks are reported through LogAgentUtils.
 */
package app.home;

import app.ui.BaseFragment;
import app.ui.binding.ProfileHomeBinding;

import app.network.ApiRouter;
import app.network.DataModel;
import app.network.EventCode;

import app.membership.MemberBenefitsListener;
import app.membership.MemberBenefitsManager;

import app.util.AppUtils;
import app.util.ImageLoader;
import app.util.LogAgentUtils;
import app.util.ToastUtils;
import app.util.UserUtils;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.activity.history.HistorySubActivity;
import com.jalverex.ai.activity.notice.NoticeListActivity;
import com.jalverex.ai.activity.pricing.FeaturesActivity;
import com.jalverex.ai.activity.pricing.PricingActivity;
import com.jalverex.ai.activity.profile.AboutUsActivity;
import com.jalverex.ai.activity.profile.AccountActivity;
import com.jalverex.ai.activity.profile.EditProfileActivity;
import com.jalverex.ai.activity.profile.FeedBackActivity;
import com.jalverex.ai.activity.profile.OfficialSocialMediaActivity;
import com.jalverex.ai.activity.profile.PointDetailActivity;
import com.jalverex.ai.activity.profile.SettingsActivity;
import com.jalverex.ai.activity.profile.SubscribeActivity;
import com.jalverex.ai.entity.UserAccountMsgEntity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements MemberBenefitsListener so that MemberBenefitsManager can deliver the account data
 * requested in refreshUserInfo back to this screen.
 */
public class ProfileHomeFragment extends BaseFragment<ProfileHomeBinding, DataModel> implements MemberBenefitsListener {

    /**
     * The UID from the last refreshUserInfo call. An empty string means no signed-in user, and
     * this is the value onCopyUidClick puts on the clipboard.
     */
    public String userUid;

    public static ProfileHomeFragment newInstance() {
        ProfileHomeFragment fragment = new ProfileHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ProfileHomeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ProfileHomeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // Sent once when the view is set up, separate from the page_view event that onResume sends
        // on every return.
        LogAgentUtils.INSTANCE.sendLogAgent("pf_vw","view");
        // Fills the header and card before any click listeners are attached; onResume calls it
        // again later.
        refreshUserInfo();
        binding.layoutUserInfo.setOnClickListener(this::onEditProfileClick);
        binding.tvNikeName.setOnClickListener(this::onNicknameClick);
        binding.layoutSetting.setOnClickListener(this::onSettingsClick);
        binding.layoutCopyUid.setOnClickListener(this::onCopyUidClick);
        binding.layoutNotice.setOnClickListener(this::onNoticeClick);
        binding.layoutSubscribe.setOnClickListener(this::onSubscribeClick);
        binding.layoutPointsDetail.setOnClickListener(this::onPointsDetailClick);
         binding.layoutAccount.setOnClickListener(this::onAccountClick);
        binding.layoutGeneration.setOnClickListener(this::onHistoryClick);
        binding.layoutFeedback.setOnClickListener(this::onFeedbackClick);
        binding.layoutAboutUs.setOnClickListener(this::onAboutUsClick);
        binding.layoutOfficial.setOnClickListener(this::onOfficialClick);
        binding.tvUpdateNow.setOnClickListener(this::onUpgradeClick);
        binding.tvViewPlanBenefits.setOnClickListener(this::onViewPlanBenefitsClick);
    }

    /**
     * Opens the features screen with 3 as its argument, then logs the click. This row does not
     * check login.
     */
    public final void onViewPlanBenefitsClick(View v) {
        FeaturesActivity.newInstance(getContext(), 3);
        LogAgentUtils.INSTANCE.sendLogAgent("pf_clk_vw_rgt","click");
    }

    /**
     * When AppUtils.isLoggedOut returns true, the login screen opens instead. The same guard
     * precedes copy, notice, subscribe, points, account, history and upgrade.
     */
    private void onEditProfileClick(View v) {
        if (AppUtils.isLoggedOut(getContext())) {
            AppUtils.goLoginActivity(getActivity());
            return;
        }
        EditProfileActivity.newInstance(getContext(), false);
    }

    /**
     * Opens the same edit screen as the header row, but passes true as the second argument instead
     * of false.
     */
    private void onNicknameClick(View v) {
        if (AppUtils.isLoggedOut(getContext())) {
            AppUtils.goLoginActivity(getActivity());
            return;
        }
        EditProfileActivity.newInstance(getContext(), true);
    }

    /**
     * Passes the fragment itself rather than a Context, and runs without a login check.
     */
    private void onSettingsClick(View v) {
        SettingsActivity.newInstance(this);
    }

    /**
     * Reached only when logged in, so userUid holds the non-empty value read by the last refresh.
     */
    private void onCopyUidClick(View v) {
        if (AppUtils.isLoggedOut(getContext())) {
            AppUtils.goLoginActivity(getActivity());
            return;
        }
        // Copy to clipboard logic
        AppUtils.copyTextToClipboard(getActivity(), userUid);
        // The confirmation toast is shown right after the copy call; nothing is checked in
        // between.
        ToastUtils.showToast(getString(AppResources.string.copy_to_clipboard));
    }

    private void onNoticeClick(View v) {
        if (AppUtils.isLoggedOut(getContext())) {
            AppUtils.goLoginActivity(getActivity());
            return;
        }
        NoticeListActivity.newInstance(getContext());
    }

    private void onSubscribeClick(View v) {
        if (AppUtils.isLoggedOut(getContext())) {
            AppUtils.goLoginActivity(getActivity());
            return;
        }
        SubscribeActivity.newInstance(getContext());
    }

    private void onPointsDetailClick(View v) {
        if (AppUtils.isLoggedOut(getContext())) {
            AppUtils.goLoginActivity(getActivity());
            return;
        }
        PointDetailActivity.newInstance(getContext());
    }

    private void onAccountClick(View v) {
        if (AppUtils.isLoggedOut(getContext())) {
            AppUtils.goLoginActivity(getActivity());
            return;
        }
        AccountActivity.newInstance(getContext());
    }

    private void onHistoryClick(View v) {
        if (AppUtils.isLoggedOut(getContext())) {
            AppUtils.goLoginActivity(getActivity());
            return;
        }
        HistorySubActivity.newInstance(getContext());
    }

    /**
     * Feedback, About Us and the official social media page all open without a login check.
     */
    private void onFeedbackClick(View v) {
        FeedBackActivity.newInstance(getContext());
    }

    private void onAboutUsClick(View v) {
        AboutUsActivity.newInstance(getContext());
    }

    private void onOfficialClick(View v) {
        OfficialSocialMediaActivity.newInstance(getContext());
    }

    private void onUpgradeClick(View v) {
        // This guard checks login against the activity rather than getContext(), unlike the other
        // guarded rows.
        if (AppUtils.isLoggedOut(getActivity())) {
            AppUtils.goLoginActivity(getActivity());
            return;
        }
        // Upgrade now logic
        PricingActivity.newInstance(getContext());

        // Tags the pricing view with entrance_type=mine so that this entry point can be told apart
        // in the log.
        HashMap<String,String> params = new HashMap<>();
        params.put("entrance_type","mine");
        LogAgentUtils.INSTANCE.sendLogAgent("pricing_page_view","click",params);
    }

    /**
     * Reads nickname, UID and avatar from UserUtils on every call. Changes made on other screens
     * therefore appear when onResume runs again.
     */
    public final void refreshUserInfo() {
        binding.tvNikeName.setText(UserUtils.getUserNick(getContext()));
        userUid = UserUtils.getUserUID(getContext());
        // For example, a UID of "1234" shows as "ID 1234"; an empty UID shows just "ID ".
        binding.tvUid.setText("ID " + userUid);
        ImageLoader.getInstance().setImageCircle(getContext(), UserUtils.getUserHeader(getContext()), binding.imgHeader);
        // An empty UID is treated as logged out. The not-logged-in label is shown, and the branch
        // below resets every card field to the free look with 0 points.
        binding.tvNotLogin.setVisibility(userUid.isEmpty() ? View.VISIBLE : View.GONE);
        if (userUid.isEmpty()) {
            binding.layoutVipBg.setBackgroundResource(AppResources.mipmap.icon_profile_free_level_bg);
            binding.imgVipLogo.setVisibility(View.GONE);
            binding.tvUserVip.setText(AppResources.string.pricing_free);
            // Clears any expiry text left from a paid tier shown earlier, since views keep their
            // previous content.
            binding.tvVipTime.setText("");
            binding.tvVipPts.setCompoundDrawablesWithIntrinsicBounds(AppResources.mipmap.icon_pts_free, 0, 0, 0);
            binding.tvVipPts.setText("0");
            binding.tvViewPlanBenefits.setTextColor(Color.parseColor("#BBCBFF"));
            binding.tvUpdateNow.setBackgroundResource(AppResources.drawable.shape_update_now_free_bg);
            binding.tvUpdateNow.setText(AppResources.string.update_now);
        } else {
            // Requests the account data; the result comes back through onMemberBenefitsSuccess.
            MemberBenefitsManager.getInstance().loadUserAccount(getContext());
            // Registers this fragment on the shared manager instance so that a successful load
            // restyles this card.
            MemberBenefitsManager.getInstance().setMemberBenefitsListener(this);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public String getPageName() {
        return "ProfileHomeFragment";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, so a login, logout or profile edit made
        // elsewhere is reflected.
        refreshUserInfo();
        HashMap<String,String> params = new HashMap<>();
        params.put("page_id","profile");
        LogAgentUtils.INSTANCE.sendLogAgent("page_view", "view",params);
    }

    @Override
    public void onSuccess(String type, Object data) {
        super.onSuccess(type, data);
        switch (type) {

        }
    }

    @Override
    public void onMemberBenefitsSuccess(UserAccountMsgEntity.Data data) {
        // 发送事件
        EventBus.getDefault().postSticky(new EventCode(7));
        // Formats the expiry as year-month-day for the EXP label shown on paid tiers.
        @SuppressLint("SimpleDateFormat") Format sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Levels 0 to 3 select the free, starter, pro and business styling; any other level leaves
        // the card as it was. Each case rewrites the background, logo, tier name, expiry, points
        // icon and count, link colour and upgrade button, so moving between tiers overwrites what
        // the previous tier showed.
        switch (data.getVipLevel()){
            case 0:
                binding.layoutVipBg.setBackgroundResource(AppResources.mipmap.icon_profile_free_level_bg);
                binding.imgVipLogo.setVisibility(View.GONE);
                binding.tvUserVip.setText(AppResources.string.pricing_free);
                binding.tvVipTime.setText("");
                binding.tvVipPts.setCompoundDrawablesWithIntrinsicBounds(AppResources.mipmap.icon_pts_free, 0, 0, 0);
                // Unlike the logged-out branch of refreshUserInfo, the free tier shows the real
                // point balance, for example 120 gives "120".
                binding.tvVipPts.setText(data.getAvailablePoint()+"");
                binding.tvViewPlanBenefits.setTextColor(Color.parseColor("#BBCBFF"));
                binding.tvUpdateNow.setBackgroundResource(AppResources.drawable.shape_update_now_free_bg);
                binding.tvUpdateNow.setText(AppResources.string.update_now);
                break;
            case 1:
                binding.layoutVipBg.setBackgroundResource(AppResources.mipmap.icon_profile_starter_level_bg);
                binding.imgVipLogo.setVisibility(View.VISIBLE);
                binding.imgVipLogo.setBackgroundResource(AppResources.mipmap.icon_vip_starter);
                binding.tvUserVip.setText(AppResources.string.pricing_starter);
                // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds; a
                // value of any other type throws IllegalArgumentException.
                String startTime = sdf.format(data.getExpireTime());
                binding.tvVipTime.setText("EXP " + startTime);
                binding.tvVipPts.setCompoundDrawablesWithIntrinsicBounds(AppResources.mipmap.icon_pts_starter, 0, 0, 0);
                binding.tvVipPts.setText(data.getAvailablePoint()+"");
                binding.tvViewPlanBenefits.setTextColor(Color.parseColor("#83C7FF"));
                binding.tvUpdateNow.setBackgroundResource(AppResources.drawable.shape_update_now_starter_bg);
                binding.tvUpdateNow.setText(AppResources.string.update_now);
                break;
            case 2:
                binding.layoutVipBg.setBackgroundResource(AppResources.mipmap.icon_profile_pro_level_bg);
                binding.imgVipLogo.setVisibility(View.VISIBLE);
                binding.imgVipLogo.setBackgroundResource(AppResources.mipmap.icon_vip_pro);
                binding.tvUserVip.setText(AppResources.string.pricing_pro);
                String startTime2 = sdf.format(data.getExpireTime());
                binding.tvVipTime.setText("EXP " + startTime2);
                binding.tvVipPts.setCompoundDrawablesWithIntrinsicBounds(AppResources.mipmap.icon_pts_pro, 0, 0, 0);
                binding.tvVipPts.setText(data.getAvailablePoint()+"");
                binding.tvViewPlanBenefits.setTextColor(Color.parseColor("#AC95FF"));
                binding.tvUpdateNow.setBackgroundResource(AppResources.drawable.shape_update_now_pro_bg);
                binding.tvUpdateNow.setText(AppResources.string.update_now);
                break;
            case 3:
                binding.layoutVipBg.setBackgroundResource(AppResources.mipmap.icon_profile_business_level_bg);
                binding.imgVipLogo.setVisibility(View.VISIBLE);
                binding.imgVipLogo.setBackgroundResource(AppResources.mipmap.icon_vip_business);
                binding.tvUserVip.setText(AppResources.string.pricing_business);
                String startTime3 = sdf.format(data.getExpireTime());
                binding.tvVipTime.setText("EXP " + startTime3);
                binding.tvVipPts.setCompoundDrawablesWithIntrinsicBounds(AppResources.mipmap.icon_pts_business, 0, 0, 0);
                binding.tvVipPts.setText(data.getAvailablePoint()+"");
                binding.tvViewPlanBenefits.setTextColor(Color.parseColor("#FFCC95"));
                binding.tvUpdateNow.setBackgroundResource(AppResources.drawable.shape_update_now_business_bg);
                // Only the top tier relabels the upgrade button; levels 0 to 2 all show
                // update_now.
                binding.tvUpdateNow.setText(AppResources.string.pricing_top_tier);
                break;
        }
    }
}
