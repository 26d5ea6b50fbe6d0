/*
 * Shows the signed-in account's email or phone number according to its login type, and lets email
 * and Google-email logins change their password. Tapping the password row opens a reset dialog;
 * its confirm callback shows loading and posts /account/change_password with uid, token, the new
 * password and the device Android ID. onSuccess closes the screen with a toast only when the
 * response status is 0. The Android ID is read in initData, so that must run before a password
 * change is sent.
 */
package com.jalverex.ai.activity.profile;

import app.network.ApiRouter;
import app.network.DataModel;
import app.ui.BaseActivity;
import app.ui.binding.ActivityAccountBinding;
import app.util.AppUtils;
import app.util.DialogManager;
import app.util.ToastUtils;
import app.util.UserUtils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.BaseAccountEntity;
import com.jalverex.ai.entity.LoginType;

import java.util.HashMap;
import java.util.Map;

public class AccountActivity extends BaseActivity<ActivityAccountBinding, DataModel> implements DialogManager.ResetPasswordListener {

    /**
     * Empty until initData fills it; changePassword sends it as "uuid".
     */
    public String androidId = "";

    @Override
    public ActivityAccountBinding createBinding() {
        return ActivityAccountBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(this::onBackClick);
        binding.include.tvTitle.setText(getText(R.string.account));
        showAccountInfo();
        binding.tvPassword.setOnClickListener(this::onPasswordClick);
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();
        androidId = AppUtils.getAndroidId(this);
    }

    @Override
    public String getPageName() {
        return "AccountActivity";
    }

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, AccountActivity.class);
        context.startActivity(intent);
    }

    // 显示账户信息
    public final void showAccountInfo() {
        // EMAIL and GOOGLE_EMAIL keep the email and password rows; any other type hides both and
        // shows the phone instead, so those users have no way to open the password dialog.
        int loginType = UserUtils.getUserLoginType(this);
        if (loginType == LoginType.EMAIL || loginType == LoginType.GOOGLE_EMAIL) { // 邮箱登录
            binding.layoutNumber.setVisibility(View.GONE);
            binding.tvEmail.setText(UserUtils.getUserEmail(this));
        } else { // Number登录
            binding.layoutEmail.setVisibility(View.GONE);
            binding.layoutPassword.setVisibility(View.GONE);
            binding.tvNumber.setText(UserUtils.getUserPhone(this));
        }
    }

    // 修改密码
    private void changePassword(String password) {
        Map<String, Object> data = new HashMap<>();
        data.put("uid", UserUtils.getUserUID(this));
        data.put("token", UserUtils.getUserToken(this));
        data.put("password", password);
        data.put("uuid", androidId);
        // The presenter is bound again before each request; the response comes back through
        // onSuccess under the same path string.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/account/change_password", data);
    }

    // Dialog Click Callback
    @Override
    public void onConfirmOnClick(String password) {
        showLoading();
        changePassword(password);
    }

    @Override
    public void onSuccess(String path, Object dataModel) {
        super.onSuccess(path, dataModel);
        // Paths other than the password change fall through and are ignored here.
        switch (path) {
            case "/account/change_password":
                dismissLoading();
                BaseAccountEntity entity = (BaseAccountEntity) dataModel;
                // A non-zero status leaves the screen open with loading already dismissed and no
                // toast.
                if (entity.getStatus() != 0) return;
                ToastUtils.showToast(getString(R.string.change_password_success));
                finish();
                break;
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onPasswordClick(View v) {
        // The dialog is built first and the listener registered after, so the confirm click
        // reaches onConfirmOnClick on this activity.
        DialogManager.getInstance().dialogResetPassword(this);
        DialogManager.getInstance().setResetPasswordListener(this);
    }

}
