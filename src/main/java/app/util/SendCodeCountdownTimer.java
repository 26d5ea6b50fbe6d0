/*
 * Countdown that drives the send-code button while a code request is pending. Each tick shows the
 * whole seconds left in gray. On finish it restores the button's text, colour and enabled state
 * and sets the shared sendEnabled flag back to true.
 */
package app.util;

import app.ui.binding.SmsLoginBinding;

import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;

import com.jalverex.ai.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class SendCodeCountdownTimer extends CountDownTimer {
    public final FusionUiCallBack callBack;
    public final SmsLoginBinding binding;
    public final AtomicBoolean sendEnabled;

    public SendCodeCountdownTimer(FusionUiCallBack callBack, long millisInFuture, long countDownInterval, SmsLoginBinding smsLoginBinding, AtomicBoolean atomicBoolean) {
        super(millisInFuture, countDownInterval);
        this.callBack = callBack;
        this.binding = smsLoginBinding;
        this.sendEnabled = atomicBoolean;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        double seconds = millisUntilFinished / 1000.0;
        int remaining = (int) (Math.round(seconds) - 1L);
        binding.tvSendCode.setText(String.valueOf(remaining) + "s");
        binding.tvSendCode.setTextColor(-7829368);
        int remainingAgain = (int) (Math.round(seconds) - 1L);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(String.valueOf(remainingAgain));
        ssb.append("s");
        binding.tvSendCode.setText(ssb);
    }

    @Override
    public void onFinish() {
        sendEnabled.set(true);
        binding.tvSendCode.setTextColor(callBack.authManager.mContext.getColor(R.color.white));
        binding.tvSendCode.setText(callBack.authManager.mContext.getString(R.string.send_code));
        binding.tvSendCode.setClickable(true);
        binding.tvSendCode.setEnabled(true);
    }
}
