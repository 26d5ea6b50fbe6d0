package com.jalverex.ai.activity.timbre;

import app.ui.binding.CloneRecordBinding;
import app.util.AppUtils;
import app.util.ToastUtils;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalverex.ai.FakeDataProvider;
import com.jalverex.ai.R;
import com.jalverex.ai.activity.audio.BaseRecordActivity;

import java.util.List;

/**
 * Records the voice sample for a clone while the user reads one of the tips aloud ("change" shows
 * the next). A take of 3 to 15 seconds goes back as result 225 with its path under "file_path",
 * the same bounds the clone screens apply to a picked file.
 */
public class CloneRecordActivity extends BaseRecordActivity<CloneRecordBinding> {

    public static final int CLONE_RECORD_CODE = 225;
    public static final int MIN_SECONDS = 3;
    public static final int MAX_SECONDS = 15;

    public int tipIndex = 0;
    public List<Integer> tipList;

    public static void newInstance(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CloneRecordActivity.class), CLONE_RECORD_CODE);
    }

    public static void newInstance(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), CloneRecordActivity.class), CLONE_RECORD_CODE);
    }

    @Override
    public CloneRecordBinding createBinding() {
        return CloneRecordBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(v -> finish());
        binding.include.tvTitle.setText(R.string.voice_clone);
        binding.tvChange.setOnClickListener(v -> showNextTip());
    }

    @Override
    public void initData() {
        super.initData();
        tipList = FakeDataProvider.fakeCloneRecordTipsList();
        showNextTip();
    }

    /**
     * Shows the next tip, wrapping around after the last one.
     */
    public final void showNextTip() {
        binding.tvNotSay.setText(tipList.get(tipIndex));
        tipIndex = (tipIndex + 1) % tipList.size();
    }

    @Override
    public ImageView recordButton() {
        return binding.imgRecordAudio;
    }

    @Override
    public TextView recordTime() {
        return binding.tvRecordTime;
    }

    @Override
    public String recordFilePrefix() {
        return "clone_record/clone_";
    }

    @Override
    public int maxSeconds() {
        return MAX_SECONDS;
    }

    /**
     * A take shorter than MIN_SECONDS is refused and the screen stays for another try.
     */
    @Override
    public void onTakeEnded() {
        if (recordedSeconds < MIN_SECONDS) {
            ToastUtils.showToast(getString(R.string.tips_file_duration_2));
            binding.tvRecordTime.setText(AppUtils.audioTimeConversion(0));
            return;
        }
        Intent data = new Intent();
        data.putExtra("file_path", recordPath);
        setResult(CLONE_RECORD_CODE, data);
        finish();
    }

    @Override
    public String getPageName() {
        return "CloneRecordActivity";
    }
}
