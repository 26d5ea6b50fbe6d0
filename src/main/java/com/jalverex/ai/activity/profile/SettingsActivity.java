package com.jalverex.ai.activity.profile;

import app.membership.MemberBenefitsStore;
import app.network.ApiRouter;
import app.network.DataModel;
import app.network.EventCode;
import app.span.UserAgreementSpan;
import app.ui.BaseActivity;
import app.ui.binding.ActivitySettingsBinding;
import app.util.AppUtils;
import app.util.DialogManager;
import app.util.UserUtils;

import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalverex.ai.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings: about us, privacy and service agreements, the app language (it follows the system
 * language), log out and delete account. Both account rows only clear the login state kept on
 * the device; the server has no route for either.
 */
public class SettingsActivity extends BaseActivity<ActivitySettingsBinding, DataModel> {

    public static void newInstance(Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getContext(), SettingsActivity.class));
    }

    @Override
    public ActivitySettingsBinding createBinding() {
        return ActivitySettingsBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(v -> finish());
        binding.include.tvTitle.setText(R.string.settings);
        binding.layoutAboutUs.setOnClickListener(v -> AboutUsActivity.newInstance(this));
        binding.layoutPrivacyAgreement.setOnClickListener(v -> PrivacyAgreementActivity.newInstance(this));
        binding.layoutUserService.setOnClickListener(v -> new UserAgreementSpan().onClick(v));
        binding.layoutLanguage.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_LOCALE_SETTINGS)));
        binding.layoutLogOut.setOnClickListener(v -> confirmExit(1));
        binding.layoutDeleteAccount.setOnClickListener(v -> confirmExit(2));
    }

    /**
     * type 1 asks to sign out, type 2 to log off (delete the account); a guest goes to login.
     */
    private void confirmExit(int type) {
        if (AppUtils.isLoggedOut(this)) {
            AppUtils.goLoginActivity(this);
            return;
        }
        DialogManager.getInstance().dialogExitTips(this, type);
        DialogManager.getInstance().setExitTipsListener(this::logOut);
    }

    /**
     * Clears the saved user and plan, tells the screens (event 3) and goes back to the profile.
     */
    public final void logOut() {
        UserUtils.removeUserInformation(this);
        MemberBenefitsStore.removeMemberBenefitsInfo(this);
        EventBus.getDefault().postSticky(new EventCode(3));
        finish();
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public String getPageName() {
        return "SettingsActivity";
    }
}
