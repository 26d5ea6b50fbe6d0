/*
 * Recovers a forgotten password in two network steps: the user types an email, requests a code,
 * then submits the email and code together. Both requests go through the presenter with a path
 * string, and replies come back to onSuccess, which picks its branch by that same string. A
 * successful code request starts a 60-second countdown that disables the send button until it
 * finishes. A successful verification opens ResetPasswordActivity with the returned uid and token
 * and closes this screen. Two text watchers keep the verify button enabled only while both fields
 * are non-empty.
 */
package com.jalverex.ai.activity.login;

import app.ui.binding.ActivityForgotPasswordBinding;

import app.network.ApiRouter;
import app.network.DataModel;

import app.ui.BaseActivity;

import app.util.AppUtils;
import app.util.ToastUtils;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.AccountEmailVerifyByCodeEntity;
import com.jalverex.ai.entity.BaseAccountEntity;

import app.widget.EditTextLayoutListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 找回密码页面
 * 点击发送验证码：发送验证码，进行60s倒计时，邮箱输入框和验证码输入框都输入后才能点击验证；
 * 点击验证：校验邮箱和验证码，
 * 成功则跳转到到重置密码页面；
 * 邮箱未注册则弹出toast。
 */
public class ForgotPasswordActivity extends BaseActivity<ActivityForgotPasswordBinding, DataModel> {

    /**
     * Starts empty and is filled in initData from AppUtils.getAndroidId; both requests send
     * whatever value it holds at click time as "uuid".
     */
    public String androidId = "";

    /**
     * Countdown length in seconds; startCountdown takes countdownTimes + 1 ticks so the label
     * shows 60 down to 0 inclusive, 61 values in all.
     */
    public final long countdownTimes = 60;

    // 邮箱栏是否填写
    public boolean isEmailFilled = false;
    // 验证码栏是否填写
    public boolean isCodeFilled = false;

    // 倒计时订阅，页面销毁时释放
    private Disposable countdownDisposable;

    @Override
    public ActivityForgotPasswordBinding createBinding() {
        return ActivityForgotPasswordBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(this::onBackClick);
        binding.include.tvTitle.setText(getText(R.string.forgot_password));

        binding.tvSendCode.setOnClickListener(this::onSendCodeClick);
        // Starts disabled because both fields start empty; only updateVerifyButton, called from
        // the watchers below, enables it again.
        binding.tvVerifyEmail.setEnabled(false);
        binding.tvVerifyEmail.setOnClickListener(this::onVerifyClick);

        // 监听emailEdit输入框的变化
        binding.editEmailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text counts as filled, with no format check. The clear icon uses
                // INVISIBLE rather than GONE, so it keeps its layout space when hidden.
                isEmailFilled = s.length() != 0;
                updateVerifyButton();
                binding.layoutEmailClose.setVisibility(isEmailFilled ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 监听verificationCodeEdit输入框的变化
        binding.editVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isCodeFilled = s.length() != 0;
                updateVerifyButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editEmailAddress.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(binding.editEmailAddress));
        binding.editVerificationCode.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(binding.editVerificationCode));
    }

    @Override
    public void initData() {
        super.initData();
        // Needed before any request, because sendVerifyEmail and verifyEmailByCode put androidId
        // into the request map as "uuid".
        androidId = AppUtils.getAndroidId(this);
    }

    @Override
    public String getPageName() {
        return "ForgotPasswordActivity";
    }

    @Override
    public void onDestroy() {
        // Stops the interval if the activity is destroyed mid-countdown, so onNext and onComplete
        // no longer touch binding views afterwards. The null check covers screens where no code
        // was ever sent.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    //--------------------------------------Model---------------------------------------------------
    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    /**
     * 发送请求，获取邮箱验证码
     */
    public final void sendVerifyEmail(String email) {
        // The path passed to getData must match a case label in onSuccess exactly, or the reply is
        // ignored there and the loading dialog is not dismissed by this class.
        HashMap<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("uuid", androidId);
        // The presenter is bound to this activity with a fresh ApiRouter before every request.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/account/send_email_verify", map);
    }

    /**
     * 发送请求，验证邮箱和验证码
     */
    public final void verifyEmailByCode(String email, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("code", code);
        map.put("uuid", androidId);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/account/email_verify_by_code", map);
    }


    //--------------------------------------View----------------------------------------------------
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * 修改验证码按钮的状态
     */
    public final void updateVerifyButton() {
        // Both flags must be true; the enabled state, text colour and background are switched
        // together so the button's look matches whether it can be clicked.
        if (isEmailFilled && isCodeFilled) {
            binding.tvVerifyEmail.setEnabled(true);
            binding.tvVerifyEmail.setTextColor(getResources().getColor(R.color.black));
            binding.tvVerifyEmail.setBackgroundResource(R.drawable.shape_login_button_true);
        } else {
            binding.tvVerifyEmail.setEnabled(false);
            binding.tvVerifyEmail.setTextColor(getResources().getColor(R.color.white));
            binding.tvVerifyEmail.setBackgroundResource(R.drawable.shape_login_button_false);
        }
    }

    /**
     * 开始倒计时，并在倒计时结束后启用发送验证码按钮
     */
    public final void startCountdown() {
        // interval(0, 1s) emits 0, 1, 2 and so on, the first at once; take(61) stops after 61
        // values, and map turns each into 60 - n, so the label reads 60s, 59s and so on down to 0s
        // about 60 seconds later, then onComplete runs.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdownTimes + 1)//倒数60秒，一次1s
                .map(aLong -> countdownTimes - aLong)//计算倒计时
                .observeOn(AndroidSchedulers.mainThread())//在主线程中操作
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe disables and greys the send button as soon as the countdown
                    // starts, before the first tick arrives.
                    binding.tvSendCode.setEnabled(false);
                    binding.tvSendCode.setTextColor(Color.GRAY);
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription so onDestroy can dispose of it.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        binding.tvSendCode.setText(aLong + "s");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onComplete() {
                        // Restores the send button's state, colour and label once all 61 ticks
                        // have been shown.
                        binding.tvSendCode.setEnabled(true);
                        binding.tvSendCode.setTextColor(getResources().getColor(R.color.white));
                        binding.tvSendCode.setText(getString(R.string.send_code));
                    }
                });
    }

    @Override
    public void onSuccess(String url, Object object) {
        // The base class handles the reply first; the switch below then acts only on the two paths
        // this screen sends.
        super.onSuccess(url, object);
        switch (url) {
            case "/account/send_email_verify":
                dismissLoading();
                BaseAccountEntity emailVerifyEntity = (BaseAccountEntity) object;
                // Only status 0 starts the countdown; any other status just dismisses loading and
                // leaves the send button enabled for another try.
                if (emailVerifyEntity.getStatus() == 0) {
                    // 进行倒计时
                    startCountdown();
                }
                break;
            case "/account/email_verify_by_code":
                dismissLoading();
                AccountEmailVerifyByCodeEntity emailVerifyByCodeEntity = (AccountEmailVerifyByCodeEntity) object;
                if (emailVerifyByCodeEntity.getStatus() == 0) {
                    // 跳转到输入新密码的页面
                    if (emailVerifyByCodeEntity.getData() == null) {
                        ToastUtils.showToast(getString(R.string.email_not_reg));

                        finish();
                        return;
                    }
                    // uid and token from the reply are handed to the reset page, which needs both;
                    // this screen then finishes so back does not return to it.
                    ResetPasswordActivity.newInstance(ForgotPasswordActivity.this, emailVerifyByCodeEntity.getData().getUid(),
                        emailVerifyByCodeEntity.getData().getToken());
                    finish();
                }
                break;
        }
    }

    //--------------------------------------Controller-----------------------------------------------
    private void onBackClick(View view) {
        finish();
    }

    private void onSendCodeClick(View view) {
        String email = binding.editEmailAddress.getText().toString();
        // The button itself is never disabled for an empty email, so this check is what stops an
        // empty address being sent.
        if (email.isEmpty()) {
            ToastUtils.showToast(getString(R.string.input_email_address));
            return;
        }
        showLoading();
        sendVerifyEmail(email);
    }

    private void onVerifyClick(View view) {
        String email = binding.editEmailAddress.getText().toString();
        // The verify button is already disabled while either field is empty; these checks still
        // guard against clicks arriving without both values.
        if (email.isEmpty()) {
            ToastUtils.showToast(getString(R.string.input_email_address));
            return;
        }
        String verificationCode = binding.editVerificationCode.getText().toString();
        if (verificationCode.isEmpty()) {
            ToastUtils.showToast(getString(R.string.input_verification_code));
            return;
        }
        showLoading();
        verifyEmailByCode(email, verificationCode);
    }

}
