package com.jalverex.ai.activity.audio;

import app.ui.binding.RecordAudioBinding;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalverex.ai.R;

/**
 * Records a voice clip for the talking photo: tap to start, tap again to stop. The WAV file goes
 * back to the caller as result 10001 with its path under "local_file".
 */
public class RecordAudioActivity extends BaseRecordActivity<RecordAudioBinding> {

    public static final int RESULT_RECORD_AUDIO = 10001;

    /**
     * Longest take in minutes; 0 means no limit.
     */
    public int maxMinutes;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, RecordAudioActivity.class));
    }

    /**
     * The result comes back to the fragment under request code 10001; maxMinutes limits the take
     * (the photo-talk audio limit).
     */
    public static void newInstance(Fragment fragment, int maxMinutes) {
        Intent intent = new Intent(fragment.getContext(), RecordAudioActivity.class);
        intent.putExtra("max_minutes", maxMinutes);
        fragment.startActivityForResult(intent, RESULT_RECORD_AUDIO);
    }

    @Override
    public RecordAudioBinding createBinding() {
        return RecordAudioBinding.inflate(LayoutInflater.from(this));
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
        return "record_audio/record_";
    }

    @Override
    public int maxSeconds() {
        return maxMinutes * 60;
    }

    @Override
    public void initView() {
        super.initView();
        maxMinutes = getIntent().getIntExtra("max_minutes", 0);
        binding.include.imgBack.setOnClickListener(v -> finish());
        binding.include.tvTitle.setText(R.string.record_audio);
        binding.tvClickTips.setText(R.string.record_audio_start);
    }

    @Override
    public void startRecord(boolean started, String path) {
        super.startRecord(started, path);
        if (started) {
            binding.tvClickTips.setText(R.string.record_audio_stop);
        }
    }

    /**
     * Hands the file back unless the screen is being left.
     */
    @Override
    public void onTakeEnded() {
        Intent data = new Intent();
        data.putExtra("local_file", recordPath);
        setResult(RESULT_RECORD_AUDIO, data);
        finish();
    }

    @Override
    public String getPageName() {
        return "RecordAudioActivity";
    }
}
