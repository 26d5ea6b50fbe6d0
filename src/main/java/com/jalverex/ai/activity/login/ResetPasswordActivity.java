/*
 * Password reset screen for the user whose uid and token arrive as intent extras from newInstance.
 * Each of the two password fields has a show/hide toggle, and text watchers keep the confirm
 * button enabled only while both fields hold at least six characters. Confirming re-checks the
 * inputs, shows loading and posts uid, token, password and the device Android ID to
 * /account/change_password. onSuccess dismisses loading and, on status 0, shows a success toast
 * and closes the screen.
 */
package com.jalverex.ai.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.entity.BaseAccountEntity;

import app.network.ApiRouter;
import app.network.DataModel;
import app.ui.BaseActivity;
import app.ui.binding.ResetPasswordBinding;
import app.util.AppUtils;
import app.util.ToastUtils;

import app.widget.EditTextLayoutListener;

import java.util.HashMap;

public class ResetPasswordActivity extends BaseActivity<ResetPasswordBinding, DataModel> {

    /**
     * Holds the Android ID once initData has run; it is sent as uuid with the reset request.
     */
    public String deviceUuid = "";
    /**
     * userId and resetToken are read from the launch extras in initView; a missing extra leaves
     * the field null, and null is then sent in the request.
     */
    public String userId;
    public String resetToken;
    /**
     * Current show/hide state of each field; each toggle reads the old value to pick the icon and
     * input type, then flips it.
     */
    public boolean newPasswordVisible = false;
    public boolean repeatPasswordVisible = false;
    /**
     * Set by the text watchers from each field's length; updateConfirmButton needs both to be true
     * before it enables confirming.
     */
    public boolean newPasswordValid = false;
    public boolean repeatPasswordValid = false;

    private void onBackClick(View view) {
        finish();
    }

    private void onToggleNewPasswordVisibility(View view) {
        binding.imgLookNewPassword.setImageResource(newPasswordVisible ? AppResources.mipmap.icon_look_false : AppResources.mipmap.icon_look_true);
        binding.editEmailNewPassword.setInputType(newPasswordVisible ? 129 : 145);
        // The typeface is reset after each input type change so both states draw in the default
        // font.
        binding.editEmailNewPassword.setTypeface(Typeface.DEFAULT);
        newPasswordVisible = !newPasswordVisible;
        // Places the cursor back at the end of the text after the type change.
        binding.editEmailNewPassword.setSelection(binding.editEmailNewPassword.getText().length());
    }

    /**
     * Same toggle as for the new password, applied to the repeat field with its own flag.
     */
    private void onToggleRepeatPasswordVisibility(View view) {
        binding.imgLookRepeatPassword.setImageResource(repeatPasswordVisible ? AppResources.mipmap.icon_look_false : AppResources.mipmap.icon_look_true);
        binding.editEmailRepeatPassword.setInputType(repeatPasswordVisible ? 129 : 145);
        binding.editEmailRepeatPassword.setTypeface(Typeface.DEFAULT);
        repeatPasswordVisible = !repeatPasswordVisible;
        binding.editEmailRepeatPassword.setSelection(binding.editEmailRepeatPassword.getText().length());
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: new field empty,
     * repeat field empty, either field under six characters, then a mismatch. For example abc123
     * and abc124 both pass the length check and fail on equality.
     */
    private void onConfirmResetClick(View view) {
        String newPasswordValue = binding.editEmailNewPassword.getText().toString();
        String repeatPasswordValue = binding.editEmailRepeatPassword.getText().toString();
        if (newPasswordValue.isEmpty()) {
            ToastUtils.showToast(getString(AppResources.string.new_password));
            return;
        }
        if (repeatPasswordValue.isEmpty()) {
            ToastUtils.showToast(getString(AppResources.string.repeat_password));
            return;
        }
        if (newPasswordValue.length() < 6 || repeatPasswordValue.length() < 6) {
            ToastUtils.showToast(getString(AppResources.string.password_short_tips));
            return;
        }
        if (!newPasswordValue.equals(repeatPasswordValue)) {
            ToastUtils.showToast(getString(AppResources.string.two_input_error_tips));
            return;
        }
        // Loading is dismissed in onSuccess for the change_password path.
        showLoading();
        resetPassword(newPasswordValue);
    }

    /**
     * Enabled state, text colour and background are set together in both branches, so the button's
     * look always matches whether it is usable.
     */
    private void updateConfirmButton() {
        if (newPasswordValid && repeatPasswordValid) {
            binding.tvConfirmReset.setEnabled(true);
            binding.tvConfirmReset.setTextColor(getResources().getColor(AppResources.color.black));
            binding.tvConfirmReset.setBackgroundResource(AppResources.drawable.shape_login_button_true);
        } else {
            binding.tvConfirmReset.setEnabled(false);
            binding.tvConfirmReset.setTextColor(getResources().getColor(AppResources.color.white));
            binding.tvConfirmReset.setBackgroundResource(AppResources.drawable.shape_login_button_false);
        }
    }

    /**
     * The uid and token extra keys here must match the ones read in initView.
     */
    public static void newInstance(Context context,String uid, String token) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    @Override
    public ResetPasswordBinding createBinding() {
        return ResetPasswordBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * Uses the stored uid, token and device id; the reply arrives in onSuccess under the same path
     * string.
     */
    public final void resetPassword(String newPassword) {
        HashMap<String, Object> request = new HashMap<>();
        request.put("uid", this.userId);
        request.put("token", this.resetToken);
        request.put("password", newPassword);
        request.put("uuid", this.deviceUuid);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/account/change_password", request);
    }

    @Override
    public void onSuccess(String path, Object result) {
        super.onSuccess(path, result);
        switch (path) {
            case "/account/change_password":
                dismissLoading();

                BaseAccountEntity baseAccountEntity = (BaseAccountEntity) result;
                // A non-zero status returns after loading is dismissed, leaving the screen open
                // with no message from this method.
                if (baseAccountEntity.getStatus() != 0) return;
                ToastUtils.showToast(getString(AppResources.string.change_password_success));
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        Intent startIntent = getIntent();
        this.userId = startIntent.getStringExtra("uid");
        this.resetToken = startIntent.getStringExtra("token");
        this.binding.include.imgBack.setOnClickListener(this::onBackClick);
        this.binding.include.tvTitle.setText(this.getText(AppResources.string.reset_password));
        this.binding.layoutLookNewPassword.setOnClickListener(this::onToggleNewPasswordVisibility);
        this.binding.layoutLookRepeatPassword.setOnClickListener(this::onToggleRepeatPasswordVisibility);
        // Starts disabled because both valid flags start false.
        this.binding.tvConfirmReset.setEnabled(false);
        this.binding.tvConfirmReset.setOnClickListener(this::onConfirmResetClick);

        binding.editEmailNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the field's full current text, so the flag tracks its whole length after
                // each edit; deleting from six characters to five disables the button.
                newPasswordValid = s.length() >= 6;
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        binding.editEmailRepeatPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same six-character rule for the repeat field.
                repeatPasswordValid = s.length() >= 6;
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Each field also gets an EditTextLayoutListener on its view tree's global layout events.
        binding.editEmailNewPassword.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(binding.editEmailNewPassword));
        binding.editEmailRepeatPassword.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(binding.editEmailRepeatPassword));
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();
        // Android ID later sent as the uuid field of the reset request.
        deviceUuid = AppUtils.getAndroidId(this);
    }

    @Override
    public String getPageName() {
        return "ResetPasswordActivity";
    }
}
