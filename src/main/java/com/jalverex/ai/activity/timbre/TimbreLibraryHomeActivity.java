/*
 * Shows a timbre library home screen with a horizontal row of the user's private timbres and six
 * horizontal rows of public timbres grouped by label, plus the entry point for cloning a voice.
 * initData sends two page requests through the presenter, and onSuccess routes each response by
 * its API path into backing lists before notifying their adapters. The clone flow goes from the
 * dialog listener, through a permission check, to the system audio picker. onActivityResult then
 * checks the clip's duration, trims long clips with FFmpeg and opens CloneSettingsActivity with
 * the resulting path.
 */
package com.jalverex.ai.activity.timbre;

import app.adapter.TimbreGridAdapter;

import app.ui.binding.TimbreLibraryHomeBinding;

import app.network.ApiRouter;
import app.network.DataModel;
import app.network.EventCode;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

import app.util.DialogManager;
import app.util.UserUtils;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.Logger;
import app.util.NetworkUtils;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.entity.TimbreLibraryEntity;

import app.ui.BaseActivity;

import app.credential.FileUtils;

import androidx.core.content.ContextCompat;

import com.permissionx.guolindev.PermissionX;

import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import org.greenrobot.eventbus.EventBus;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing VoiceClonedListener lets the clone dialog call back into this activity. Its upload
 * choice arrives in onUploadFileClick and its record choice arrives in onRecordAudioClick.
 */
public class TimbreLibraryHomeActivity extends BaseActivity<TimbreLibraryHomeBinding, DataModel> implements DialogManager.VoiceClonedListener {

    /**
     * This is the request code given to startActivityForResult in openAudioPicker.
     * onActivityResult matches it to recognise the picked audio file.
     */
    public static final int REQUEST_PICK_AUDIO = 1;
    public TimbreGridAdapter privateTimbreAdapter;
    /**
     * This is the backing list for the private row. It is replaced wholesale on each private-list
     * response, unlike the public rows, which are only appended to.
     */
    public List<TimbreLibraryEntity.Data.Records> privateTimbreRecords = new ArrayList<>();

    /**
     * Each label id is compared with getLabelId() of every label on a public record, and the match
     * decides which row list the record joins. Changing a value moves records to another row and
     * changes which category the row's list screen opens.
     */
    public int liveBroadcastingLabelId = 67;
    public List<TimbreLibraryEntity.Data.Records> liveBroadcastingRecords = new ArrayList<>();
    public TimbreGridAdapter liveBroadcastingAdapter;

    public int videoNarrationLabelId = 68;
    public List<TimbreLibraryEntity.Data.Records> videoNarrationRecords = new ArrayList<>();

    public int brandPromotionLabelId = 69;
    public List<TimbreLibraryEntity.Data.Records> brandPromotionRecords = new ArrayList<>();

    public int gagLabelId = 70;
    public List<TimbreLibraryEntity.Data.Records> gagRecords = new ArrayList<>();

    public int emotionalVoiceOverLabelId = 71;
    public List<TimbreLibraryEntity.Data.Records> emotionalVoiceOverRecords = new ArrayList<>();

    public int virtualCharacterLabelId = 3;
    public List<TimbreLibraryEntity.Data.Records> virtualCharacterRecords = new ArrayList<>();

    public TimbreGridAdapter videoNarrationAdapter;
    public TimbreGridAdapter brandPromotionAdapter;
    public TimbreGridAdapter gagAdapter;
    public TimbreGridAdapter emotionalVoiceOverAdapter;
    public TimbreGridAdapter virtualCharacterAdapter;
    /**
     * userId is refreshed from UserUtils before each request rather than cached once, so both
     * requests send the value current at call time.
     */
    public String userId;

    @Override
    public TimbreLibraryHomeBinding createBinding() {
        return TimbreLibraryHomeBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(this::onBackClick);
        binding.include.tvTitle.setText(AppResources.string.home_voice_library);

        // The same adapter type serves every row, and the private row is the only one built with
        // 48 instead of 40.
        privateTimbreAdapter = new TimbreGridAdapter(this, privateTimbreRecords, 48);
        binding.recyclerPrivateTimbre.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerPrivateTimbre.setAdapter(privateTimbreAdapter);

        // A single divider instance is created once and added to all seven recyclers.
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL);
        divider.setDrawable(ContextCompat.getDrawable(this, AppResources.drawable.divider_inset));
        binding.recyclerPrivateTimbre.addItemDecoration(divider);

        liveBroadcastingAdapter = new TimbreGridAdapter(this, liveBroadcastingRecords, 40);
        binding.recyclerLiveBroadcasting.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerLiveBroadcasting.setAdapter(liveBroadcastingAdapter);
        binding.recyclerLiveBroadcasting.addItemDecoration(divider);

        videoNarrationAdapter = new TimbreGridAdapter(this, videoNarrationRecords, 40);
        binding.recyclerVideoNarration.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerVideoNarration.setAdapter(videoNarrationAdapter);
        binding.recyclerVideoNarration.addItemDecoration(divider);

        brandPromotionAdapter = new TimbreGridAdapter(this, brandPromotionRecords, 40);
        binding.recyclerBrandPromotion.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerBrandPromotion.setAdapter(brandPromotionAdapter);
        binding.recyclerBrandPromotion.addItemDecoration(divider);

        gagAdapter = new TimbreGridAdapter(this, gagRecords, 40);
        binding.recyclerGag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerGag.setAdapter(gagAdapter);
        binding.recyclerGag.addItemDecoration(divider);

        emotionalVoiceOverAdapter = new TimbreGridAdapter(this, emotionalVoiceOverRecords, 40);
        binding.recyclerEmotionalVoiceOver.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerEmotionalVoiceOver.setAdapter(emotionalVoiceOverAdapter);
        binding.recyclerEmotionalVoiceOver.addItemDecoration(divider);

        virtualCharacterAdapter = new TimbreGridAdapter(this, virtualCharacterRecords, 40);
        binding.recyclerVirtualCharacter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerVirtualCharacter.setAdapter(virtualCharacterAdapter);
        binding.recyclerVirtualCharacter.addItemDecoration(divider);

        binding.layoutCloneTimbre.setOnClickListener(this::onCloneTimbreClick);
        binding.layoutPrivate1.setOnClickListener(this::onPrivateTimbreClick);
        binding.layoutLiveBroadcasting.setOnClickListener(this::onLiveBroadcastingClick);
        binding.layoutVideoNarration.setOnClickListener(this::onVideoNarrationClick);
        binding.layoutBrandPromotion.setOnClickListener(this::onBrandPromotionClick);
        binding.layoutGag.setOnClickListener(this::onGagClick);
        binding.layoutEmotionalVoiceOver.setOnClickListener(this::onEmotionalVoiceOverClick);
        binding.layoutVirtualCharacter.setOnClickListener(this::onVirtualCharacterClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCloneTimbreClick(View view) {
        // The dialog is shown first and this activity is then registered as its listener. Button
        // presses reach onUploadFileClick or onRecordAudioClick only after that registration.
        DialogManager.getInstance().dialogVoiceCloned(this);
        DialogManager.getInstance().setVoiceClonedListener(this);
    }

    private void onPrivateTimbreClick(View view) {
        TimbreLibraryPrivateActivity.newInstance(this);
    }

    private void onLiveBroadcastingClick(View view) {
        // Each category header opens the list screen with only its label id. The row here shows a
        // capped preview, and the full list is loaded by that screen.
        TimbreLibraryListActivity.newInstance(this, liveBroadcastingLabelId);
    }

    private void onVideoNarrationClick(View view) {
        TimbreLibraryListActivity.newInstance(this, videoNarrationLabelId);
    }

    private void onBrandPromotionClick(View view) {
        TimbreLibraryListActivity.newInstance(this, brandPromotionLabelId);
    }

    private void onGagClick(View view) {
        TimbreLibraryListActivity.newInstance(this, gagLabelId);
    }

    private void onEmotionalVoiceOverClick(View view) {
        TimbreLibraryListActivity.newInstance(this, emotionalVoiceOverLabelId);
    }

    private void onVirtualCharacterClick(View view) {
        TimbreLibraryListActivity.newInstance(this, virtualCharacterLabelId);
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        // Both requests are sent back to back. Neither case in onSuccess depends on the other, so
        // the order in which the responses arrive does not matter.
        super.initData();

        loadPrivateTimbreList();
        loadPublicTimbreList();
    }

    /**
     * This is a static launcher, so callers need only a Context to open the screen.
     */
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, TimbreLibraryHomeActivity.class));
    }

    /**
     * Asks for page 1 with 10 items. The route string must match the second case in onSuccess
     * character for character, or the response is ignored.
     */
    private void loadPrivateTimbreList() {
        userId = UserUtils.getUserUID(this);
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        params.put("userId", userId);
        // The presenter is rebound to a new ApiRouter before every request, in both load methods.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/private/timbre/libaray/pageList", params);
    }

    /**
     * Asks for page 1 with up to 200 public records in one response. onSuccess then splits them
     * client-side into the six label rows.
     */
    private void loadPublicTimbreList() {
        userId = UserUtils.getUserUID(this);
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "200");
        map.put("userId", userId);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/timbre/libaray/pageList", map);
    }

    @Override
    public String getPageName() {
        return "TimbreLibraryHomeActivity";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When both the request code and the result code are 713, the private row is reloaded and
        // a sticky EventCode(1) is posted. Because it is sticky, subscribers that register later
        // still receive it.
        if (requestCode == 713 && resultCode == 713) {
            loadPrivateTimbreList();
            EventBus.getDefault().postSticky(new EventCode(1));
        } else if (requestCode == REQUEST_PICK_AUDIO && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                // Only the SIZE column is queried, and it serves as a check that the provider
                // returns a row. The actual file is then read through the absolute path resolved
                // by FileUtils.
                Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Files.FileColumns.SIZE}, null, null, null);
                if (cursor != null) {
                    // If the cursor is empty or lacks the SIZE column, the pick is dropped
                    // silently. The cursor is still closed just below.
                    if (cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE) >= 0) {
                        String path = FileUtils.getAbsPathFromUri(this, uri);
                        File file = new File(path);
                        FileUtils.getFileExtension(file);
                        // 获取媒体文件时长
                        long mediaDataTime = FileUtils.getMediaDataTime(path);

                        // The cursor must be closed here because the early return skips the later
                        // close. For example, a 2-second clip is rejected with a toast, while a
                        // 3-second clip passes.
                        if (mediaDataTime < 3L) {
                            cursor.close();
                            ToastUtils.showToast(getString(AppResources.string.tips_file_duration_2));
                            return;
                        }
                        // The loading indicator is shown before the length branch, so each path
                        // must dismiss it. The short path dismisses it directly, and the trim path
                        // dismisses it in onAudioInterceptSucceeded or onAudioInterceptFailed.
                        showLoading();
                        // A 20-second clip is cut to its first 15 seconds, while a clip of exactly
                        // 15 seconds goes straight to the settings screen unchanged.
                        if (mediaDataTime > 15L) {
                            // 大于15秒的时间进行截取
                            AppUtils.getMediaIntercept(this, true, path, file, "00:00:00", "00:00:15", commandResult -> onAudioInterceptResult(file, commandResult));
                        } else {
                            dismissLoading();
                            CloneSettingsActivity.newInstance(this, path);
                        }
                    }
                    cursor.close();
                }
            }
        } else if (requestCode == 225 && resultCode == 225) {
            // When both codes are 225, the result carries a ready file path under "file_path",
            // which is passed straight to the settings screen without the duration checks.
            String audioPath = data.getStringExtra("file_path");
            CloneSettingsActivity.newInstance(this, audioPath);
        }
    }

    @Override
    public void onSuccess(String apiRoute, Object object) {
        super.onSuccess(apiRoute, object);
        // The route string selects which response type arrived. Any other route falls through both
        // cases and is ignored.
        switch (apiRoute) {
            case "/api/v1/timbre/libaray/pageList":
                TimbreLibraryEntity entity = (TimbreLibraryEntity) object;
                // A non-zero code leaves every row list untouched and skips the adapter
                // notifications.
                if (entity.getCode() != 0) {
                    return;
                }
                for (TimbreLibraryEntity.Data.Records records : entity.getData().getRecords()) {
                    if (records.getTimbreLabels() == null) {
                        // A record without labels is skipped, and records after it in the same
                        // response are still sorted into their rows.
                        continue;
                    }
                    // One record with labels from two categories is added to both rows. Each
                    // single label matches at most one branch of this else-if chain.
                    for (TimbreLibraryEntity.Data.Records.TimbreLabels timbreLabels : records.getTimbreLabels()) {
                        if (timbreLabels.getLabelId() == liveBroadcastingLabelId) {
                            // Each row stops accepting records at 10. For example, if 25 records
                            // carry the live broadcasting label, only the first 10 in response
                            // order are shown. The lists are not cleared first, so a repeated
                            // response appends until the cap is reached.
                            if (liveBroadcastingRecords.size() < 10) {
                                liveBroadcastingRecords.add(records);
                            }
                        } else if (timbreLabels.getLabelId() == videoNarrationLabelId) {
                            if (videoNarrationRecords.size() < 10) {
                                videoNarrationRecords.add(records);
                            }
                        } else if (timbreLabels.getLabelId() == brandPromotionLabelId) {
                            if (brandPromotionRecords.size() < 10) {
                                brandPromotionRecords.add(records);
                            }
                        } else if (timbreLabels.getLabelId() == gagLabelId) {
                            if (gagRecords.size() < 10) {
                                gagRecords.add(records);
                            }
                        } else if (timbreLabels.getLabelId() == emotionalVoiceOverLabelId) {
                            if (emotionalVoiceOverRecords.size() < 10) {
                                emotionalVoiceOverRecords.add(records);
                            }
                        } else if (timbreLabels.getLabelId() == virtualCharacterLabelId) {
                            if (virtualCharacterRecords.size() < 10) {
                                virtualCharacterRecords.add(records);
                            }
                        }
                    }

                }

                // The lists are mutated in place, so every row's adapter is notified once after
                // the whole response is sorted rather than once per insert.
                liveBroadcastingAdapter.notifyDataSetChanged();
                videoNarrationAdapter.notifyDataSetChanged();
                brandPromotionAdapter.notifyDataSetChanged();
                gagAdapter.notifyDataSetChanged();
                emotionalVoiceOverAdapter.notifyDataSetChanged();
                virtualCharacterAdapter.notifyDataSetChanged();
                break;
            case "/api/v1/private/timbre/libaray/pageList":
                TimbreLibraryEntity entity1 = (TimbreLibraryEntity) object;
                if (entity1.getCode() != 0) {
                    return;
                }
                // Clearing before addAll makes each response replace the row, so a reload after
                // cloning shows no duplicates.
                privateTimbreRecords.clear();
                privateTimbreRecords.addAll(entity1.getData().getRecords());
                privateTimbreAdapter.notifyDataSetChanged();
                // The empty-state text is toggled from the list contents after the update, so a
                // successful response with zero records shows it.
                binding.tvNoRecordYet.setVisibility(privateTimbreRecords.isEmpty() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * This runs on the UI thread through runOnUiThread. It only hides the loading indicator, and
     * the user stays on this screen with no message.
     */
    public final void onAudioInterceptFailed() {
        dismissLoading();
    }

    /**
     * This is the FFmpeg completion callback. Both outcomes are posted through runOnUiThread, so
     * dismissing the loader and starting the next activity happen on the main thread.
     */
    public final void onAudioInterceptResult(File file, FFmpegSession commandResult) {
        if (ReturnCode.isSuccess(commandResult.getReturnCode())) {
            Logger.log("Async command execution completed successfully.");
            // The output path is rebuilt from the input file's name with the same flag (true)
            // given to getMediaIntercept. Both calls must agree for the path to point at the
            // trimmed file.
            String interceptOutputFilePath = AppUtils.getInterceptOutputFilePath(this, file.getName(), true);

            runOnUiThread(() -> onAudioInterceptSucceeded(interceptOutputFilePath));
        } else {
            runOnUiThread(this::onAudioInterceptFailed);
        }
    }

    public final void onAudioInterceptSucceeded(String path) {
        dismissLoading();
        CloneSettingsActivity.newInstance(this, path);
    }

    @Override
    public void onUploadFileClick() {
        // A network state of -1 stops the flow before any permission prompt or picker is shown.
        if (NetworkUtils.getNetWorkState(this) == -1) {
            ToastUtils.showToast(getString(AppResources.string.tips_no_network));
            return;
        }
        // From Android 13 onward, only READ_MEDIA_AUDIO is requested. Older versions require both
        // WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE to be granted before the picker opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                openAudioPicker();
                return;
            }
            // 弹出权限说明对话框
            Dialog dialogPermission = DialogManager.getInstance().dialogPermissionTips(this, 3);
            // The tips dialog stays on screen while PermissionX runs. Every PermissionX callback
            // below dismisses it, whether it shows a rationale, sends the user to settings or
            // reports the final result.
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_MEDIA_AUDIO)
                    .onExplainRequestReason((scope, deniedList) -> showReadAudioRationale(dialogPermission, scope, deniedList))
                    .onForwardToSettings((scope, deniedList) -> showReadAudioSettingsDialog(dialogPermission, scope, deniedList))
                    .request((allGranted, grantedList, deniedList) -> onReadAudioPermissionResult(dialogPermission, allGranted, grantedList, deniedList));
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openAudioPicker();
                return;
            }
            // 弹出权限说明对话框
            Dialog dialogPermission = DialogManager.getInstance().dialogPermissionTips(this, 3);
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onExplainRequestReason((scope, deniedList) -> showStorageRationale(dialogPermission, scope, deniedList))
                    .onForwardToSettings((scope, deniedList) -> showStorageSettingsDialog(dialogPermission, scope, deniedList))
                    .request((allGranted, grantedList, deniedList) -> onStoragePermissionResult(dialogPermission, allGranted, grantedList, deniedList));
        }

    }

    private void openAudioPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        String[] mimeTypes = {
                "audio/mpeg",   // .mp3
                "audio/x-mpeg",   // .mp3
                "audio/wav",    // .wav
                "audio/x-wav",    // .wav
                "audio/aac",    // .aac
                "audio/amr",    // .amr
                "audio/3gpp",   // .3gpp
                "audio/ogg",    // .ogg
                "audio/mp4",    // .mp4
                "audio/x-ms-wma", // .wma
                "audio/ape"       // .ape
        };
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        // The chosen file returns to onActivityResult under REQUEST_PICK_AUDIO, where the duration
        // checks run.
        startActivityForResult(Intent.createChooser(intent, "选择音频文件"), REQUEST_PICK_AUDIO);
    }

    @Override
    public void onRecordAudioClick() {
        // The recording screen is started without a request code, so the 225 result branch in
        // onActivityResult relies on CloneRecordActivity returning its path some other way.
        CloneRecordActivity.newInstance(this);
    }

    public final void showReadAudioRationale(Dialog permissionDialog, ExplainScope scope, List<String> deniedList) {
        // The system-level reason dialog is shown before the tips dialog is dismissed, so at least
        // one explanation stays visible.
        scope.showRequestReasonDialog(deniedList, getString(AppResources.string.tips_apply_for_permission1), getString(AppResources.string.determine), getString(AppResources.string.cancel));
        permissionDialog.dismiss();
    }

    public final void showReadAudioSettingsDialog(Dialog permissionDialog, ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, getString(AppResources.string.tips_apply_for_permission2), getString(AppResources.string.determine), getString(AppResources.string.cancel));
        permissionDialog.dismiss();
    }

    /**
     * grantedList and deniedList are not consulted. allGranted alone decides between opening the
     * picker and showing the refusal toast.
     */
    public final void onReadAudioPermissionResult(Dialog permissionDialog, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        permissionDialog.dismiss();
        if (allGranted) {
            openAudioPicker();
        } else {
            ToastUtils.showToast(getString(AppResources.string.tips_cancel_read_permission));
        }
    }

    public final void showStorageRationale(Dialog permissionDialog, ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, getString(AppResources.string.tips_apply_for_permission1), getString(AppResources.string.determine), getString(AppResources.string.cancel));
        permissionDialog.dismiss();
    }

    public final void showStorageSettingsDialog(Dialog permissionDialog, ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, getString(AppResources.string.tips_apply_for_permission2), getString(AppResources.string.determine), getString(AppResources.string.cancel));
        permissionDialog.dismiss();
    }

    /**
     * On older Android versions, both storage permissions must be granted for allGranted to be
     * true. A single refusal leads to the toast instead of the picker.
     */
    public final void onStoragePermissionResult(Dialog permissionDialog, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        permissionDialog.dismiss();
        if (allGranted) {
            openAudioPicker();
        } else {
            ToastUtils.showToast(getString(AppResources.string.tips_cancel_read_permission));
        }
    }

}
