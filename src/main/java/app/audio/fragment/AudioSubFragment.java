/*
 * Gives the user two actions: pick an audio file after the needed permission is granted, or open
 * the recorder screen. A picked file comes back through onActivityResult under
 * REQUEST_CODE_PICK_AUDIO, where its path is resolved, its extension is checked against a fixed
 * list and its media time is read. When that time is over 60, AppUtils.getMediaIntercept cuts the
 * span 00:00:00 to 00:01:00 and AudioSTSActivity opens with the cut file's path; otherwise
 * AudioSTSActivity opens with the original path. A loading indicator is shown before that branch
 * and dismissed on the short-file path and on both outcomes of the trim.
 */
package app.audio.fragment;

import app.ui.BaseFragment;

import app.ui.binding.FragmentAudioSubBinding;

import app.network.ApiRouter;
import app.network.DataModel;

import com.permissionx.guolindev.PermissionX;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.util.AppUtils;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import com.jalverex.ai.R;
import com.jalverex.ai.activity.audio.AudioSTSActivity;
import com.jalverex.ai.activity.audio.RecordAudioActivity;

import androidx.annotation.Nullable;

import com.arthenica.ffmpegkit.ReturnCode;

import app.credential.FileUtils;

import java.io.File;

/**
 * Sub-fragment that shows the upload-audio and record-audio entry points.
 */
public class AudioSubFragment extends BaseFragment<FragmentAudioSubBinding, DataModel> {
    /**
     * Used both for the picker request and as the request code passed to
     * AudioSTSActivity.newInstance.
     */
    public final static int REQUEST_CODE_PICK_AUDIO = 1;
    /**
     * 12 * 1024 * 1024 = 12,582,912 bytes.
     */
    public final static int MAX_AUDIO_SIZE_BYTES = 12 * 1024 * 1024; // 12 MB

    @Override
    public String getPageName() {
        return "AudioSubFragment";
    }

    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment AudioSubFragment.
     */
    public static AudioSubFragment newInstance() {
        AudioSubFragment fragment = new AudioSubFragment();
        // The arguments Bundle is empty, so the fragment carries no parameters.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Upload-audio button — request permission, then open the system file picker
        binding.layoutUploadAudio.setOnClickListener(vv -> {
            // A network state of -1 counts as offline; the click stops with a toast before any
            // permission request.
            if (NetworkUtils.getNetWorkState(getContext()) == -1) {
                ToastUtils.showToast(getString(R.string.tips_no_network));
                return;
            }
            // On API 33 (TIRAMISU) and above only READ_MEDIA_AUDIO is requested; older versions
            // request read and write external storage. Both branches share the same explain and
            // settings dialogs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionX.init(this)
                        .permissions(Manifest.permission.READ_MEDIA_AUDIO)
                        .onExplainRequestReason((scope, deniedList) ->
                                scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel)))
                        .onForwardToSettings((scope, deniedList) ->
                                scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel)))
                        .request((allGranted, grantedList, deniedList) -> {
                            // Only a full grant opens the picker; a partial grant counts as a
                            // refusal and shows the toast.
                            if (allGranted) {
                                openAudioPicker();
                            } else {
                                ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
                            }
                        });
            } else {
                PermissionX.init(this)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onExplainRequestReason((scope, deniedList) ->
                                scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel)))
                        .onForwardToSettings((scope, deniedList) ->
                                scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel)))
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                openAudioPicker();
                            } else {
                                ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
                            }
                        });
            }
        });

        // Record-audio button — open the built-in recorder
        binding.layoutRecordAudio.setOnClickListener(v -> RecordAudioActivity.newInstance(getContext()));
    }

    @Override
    public void initData() { }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("AudioSubFragment");

        // Results with other request codes, or with a cancelled pick, are ignored apart from the
        // log line.
        if (requestCode == REQUEST_CODE_PICK_AUDIO && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // Only the SIZE column is requested, and its value is never read; processing
                    // continues only when a first row exists and the column is present.
                    Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                        if (sizeIndex >= 0) {
                            String videoPath = FileUtils.getAbsPathFromUri(getContext(), uri);
                            File file = new File(videoPath);
                            String fileExtension = FileUtils.getFileExtension(file);
                            // Matches case-insensitively, so a name such as "Song.MP3" passes; any
                            // other extension shows the file-format toast.
                            if (fileExtension.equalsIgnoreCase("wav") || fileExtension.equalsIgnoreCase("mp3")
                                    || fileExtension.equalsIgnoreCase("aac") || fileExtension.equalsIgnoreCase("amr")
                                    || fileExtension.equalsIgnoreCase("3gp") || fileExtension.equalsIgnoreCase("m4a")
                                    || fileExtension.equalsIgnoreCase("wma") || fileExtension.equalsIgnoreCase("ogg")
                                    || fileExtension.equalsIgnoreCase("ape") ) {
                                long time = FileUtils.getMediaDataTime(videoPath);
                                // Shown before branching; the short-file branch dismisses it at
                                // once, and the trim callback dismisses it on both success and
                                // failure.
                                showLoading();
                                if (time > 60) {
                                    // Trim audio longer than 60 s down to the first minute
                                    AppUtils.getMediaIntercept(getActivity(), true, videoPath, file, "00:00:00", "00:01:00", result -> {
                                        // The trim finishes asynchronously, possibly after the
                                        // fragment has left its activity, so the activity is
                                        // fetched again and a null one ends the callback.
                                        Activity activity = getActivity();
                                        if (activity == null) {
                                            return;
                                        }
                                        // On success the output path is derived from the input
                                        // file's name; on failure only the loading indicator is
                                        // dismissed, with no message.
                                        if (ReturnCode.isSuccess(result.getReturnCode())) {
                                            Logger.log("Async command execution completed successfully.");
                                            String outVideoPath = AppUtils.getInterceptOutputFilePath(activity, file.getName(), true);
                                            // The callback's thread is not assumed to be the UI
                                            // thread, so the dismissal and the launch are posted
                                            // to it.
                                            activity.runOnUiThread(() -> {
                                                dismissLoading();
                                                // This already runs on the UI thread, so this inner
                                                // runOnUiThread runs the launch immediately, after
                                                // dismissLoading.
                                                activity.runOnUiThread(() -> AudioSTSActivity.newInstance(activity, REQUEST_CODE_PICK_AUDIO, outVideoPath));
                                            });
                                        } else {
                                            activity.runOnUiThread(() -> {
                                                dismissLoading();
                                            });
                                        }
                                    });
                                } else {
                                    dismissLoading();
                                    // Opens the next screen with the untrimmed original path.
                                    getActivity().runOnUiThread(() -> AudioSTSActivity.newInstance(getContext(), REQUEST_CODE_PICK_AUDIO, videoPath));
                                }

                            } else {
                                ToastUtils.showToast(getString(R.string.tips_file_format));
                            }
                        }
                    }
                    // Closes the cursor on every branch that reaches this point, including when
                    // moveToFirst found no row.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
    }

    @Override
    public DataModel setModel() {
        // Supplies ApiRouter as this fragment's DataModel.
        return new ApiRouter();
    }

    @Override
    public FragmentAudioSubBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false so the inflated root is not added to the container here.
        return FragmentAudioSubBinding.inflate(inflater, container, false);
    }

    /**
     * Opens the system file picker for audio files.
     */
    private void openAudioPicker() {
        // Build an ACTION_GET_CONTENT intent
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Only return openable files
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only return audio files
        intent.setType("audio/*");
        // Optionally restrict to specific audio formats
        String[] mimeTypes = {"audio/mpeg", "audio/x-mpeg", "audio/wav", "audio/x-wav", "audio/aac", "audio/amr", "audio/3gpp", "audio/ogg", "audio/mp4", "audio/x-ms-wma", "audio/ape"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        // Show the file-picker chooser
        startActivityForResult(Intent.createChooser(intent, "选择音频文件"), REQUEST_CODE_PICK_AUDIO);
    }

}
