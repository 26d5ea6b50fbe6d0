/*
 * Runs the screen for cloning a voice timbre: the user picks an audio clip, gives it a name, a
 * language, optional labels and an avatar, then the clip is uploaded and registered with the
 * server. initData fires three lookups (languages, labels, avatars) whose replies onSuccess routes
 * by request path into adapters and popups. A picked clip passes a permission gate, the system
 * picker, a format and length check and an optional trim to 15 seconds before it is loaded into a
 * local MediaPlayer for preview. The add button uploads audioPath first; only the upload callback
 * triggers the sync-add request, whose success reply finishes the activity with
 * RESULT_CLONE_TIMBRE_CODE.
 */
package com.jalverex.ai.activity.timbre;

import app.adapter.TimbreLabelSelectAdapter;
import app.adapter.BaseConfigLanguageAdapter;
import app.adapter.CustomAvatarsBaseConfigAdapter;
import app.adapter.TimbreLabelAdapter2;

import app.network.ApiRouter;
import app.network.AppConfig;
import app.network.DataModel;

import app.ui.BaseActivity;
import app.ui.binding.CloneTimbreBinding;

import app.credential.CosTransferHelper;
import app.credential.FileUtils;

import app.util.DialogManager;
import app.util.ToastUtils;
import app.util.ImageLoader;
import app.util.AppUtils;
import app.util.Logger;
import app.util.NetworkUtils;

import android.Manifest.permission;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arthenica.ffmpegkit.ReturnCode;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.entity.BaseConfigCustomAvatarsEntity;
import com.jalverex.ai.entity.BaseConfigLanguageEntity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.TimbreLabelQueryAllEntity;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import app.widget.EditTextLayoutListener;

/**
 * The four adapter listener interfaces let the language, label, selected-label and avatar adapters
 * call back into this activity, which owns the lists they show and the form state.
 */
public class CloneTimbreActivity extends BaseActivity<CloneTimbreBinding, DataModel> implements TimbreLabelAdapter2.PopTimbreLabelListener,
        TimbreLabelSelectAdapter.OnTimbreLabelSelectListener, BaseConfigLanguageAdapter.BaseConfigLanguageSelectListener,
        CustomAvatarsBaseConfigAdapter.AvatarSelectListener {

    /**
     * Request code for the system audio chooser; onActivityResult matches it together with
     * RESULT_OK and a non-null intent.
     */
    public static final int REQUEST_PICK_AUDIO = 1;//选择音频
    /**
     * Serves twice: as the request code when newInstance starts this screen, and as the result
     * code passed to setResult after a successful sync-add, so the caller can match either value.
     */
    public static final int RESULT_CLONE_TIMBRE_CODE = 713;
    /**
     * Set only in onAddTimbreClick, where an empty name field becomes "Untitled"; syncAddTimbre
     * sends it.
     */
    public String timbreName = "";
    /**
     * Stays null until the user picks from the language popup; onAddTimbreClick refuses to
     * continue while it is null.
     */
    public BaseConfigLanguageEntity.Data selectedLanguage;
    /**
     * Null until the languages reply arrives; showLanguagePopup treats null as "not loaded" and
     * requests again instead of showing.
     */
    public PopupWindow languagePopup;
    public BaseConfigLanguageAdapter languageAdapter;
    /**
     * Replaced by each labels reply; the select flag on each item is what onPopTimbreLabel reads
     * to rebuild selectedLabels.
     */
    public List<TimbreLabelQueryAllEntity.Data> labelList = new ArrayList<>();
    public TimbreLabelAdapter2 labelAdapter;
    public PopupWindow labelPopup;
    /**
     * The same list instance is handed to selectedLabelAdapter, so it is cleared and refilled in
     * place rather than reassigned, keeping the adapter's view of it current.
     */
    public List<TimbreLabelQueryAllEntity.Data> selectedLabels = new ArrayList<>();
    public TimbreLabelSelectAdapter selectedLabelAdapter;
    /**
     * Uploaded clip URL with its query string removed; written in the upload callback immediately
     * before syncAddTimbre reads it.
     */
    public String sourceAudioUrl;
    public CustomAvatarsBaseConfigAdapter avatarAdapter;
    /**
     * Shared with avatarAdapter and grown with addAll, so notifyDataSetChanged is enough for the
     * grid to show new entries.
     */
    public List<String> avatarUrls = new ArrayList<>();
    /**
     * Defaults to the first avatar from the server reply and is replaced on each grid selection;
     * stays empty if the server returns none.
     */
    public String avatarUrl = "";

    /**
     * Created in initSeekBarAndPlayer during initView and released in onDestroy; onPause and the
     * playback handlers call it directly and rely on initView having run.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * Local file that will be uploaded: the picked file, its 15-second trimmed copy, or the path
     * from the 10001 result.
     */
    public String audioPath;
    /**
     * Created on the first play, so it is null until then; the completion listener and onDestroy
     * check for null before removing callbacks.
     */
    public Handler handler;

    /**
     * Replaced with a new instance on every play start in startProgressUpdates.
     */
    public Runnable progressRunnable;

    /**
     * Read from AppUtils in uploadAudio; used both for the upload folder and as a sync-add
     * parameter.
     */
    public String userId;

    @Override
    public CloneTimbreBinding createBinding() {
        return CloneTimbreBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();

        // Back only finishes this screen; no result is set, so the caller gets the default
        // cancelled result.
        binding.include.imgBack.setOnClickListener(this::onBackClick);
        binding.layoutRecordAudio.setOnClickListener(CloneTimbreActivity::onRecordAudioClick);
        binding.layoutUploadAudio.setOnClickListener(this::onUploadAudioClick);

        //播放进度条
        initSeekBarAndPlayer();

        //音色名称
        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The name hint is hidden as soon as the field holds any text; clearing the field
                // does not show it again in this listener.
                if (s.length() > 0) {
                    binding.tvNameTips.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.editName.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(binding.editName));
        //选择语言
        binding.tvLanguage.setOnClickListener(this::showLanguagePopup);
        //选择标签
        binding.tvLabel.setOnClickListener(this::showLabelPopup);
        //已选择的标签
        selectedLabelAdapter = new TimbreLabelSelectAdapter(this, selectedLabels);
        // The selected-label chips report deletions back through onDeleteTimbreLabelSelect.
        selectedLabelAdapter.setTimbreLabelSelectListener(this);
        // Chips run in a single horizontal scrolling row.
        binding.recyclerLabel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerLabel.setAdapter(selectedLabelAdapter);
        //完成
        binding.tvAddTimbre.setOnClickListener(this::onAddTimbreClick);
        //头像
        avatarAdapter = new CustomAvatarsBaseConfigAdapter(this, avatarUrls);
        // Grid taps arrive in onSelectBaseConfigCustomAvatars.
        avatarAdapter.setSelectCustomAvatarsBaseConfigItemListener(this);
        binding.recyclerHeader.setAdapter(avatarAdapter);
        // Five avatars per row, scrolling vertically.
        binding.recyclerHeader.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
    }

    @Override
    public DataModel setModel() {
        // Each request method binds the presenter to a fresh ApiRouter anyway before calling
        // getData.
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();
        // The three requests are independent; their replies reach onSuccess in any order and each
        // builds only its own adapter or popup.
        loadLanguages();
        loadTimbreLabels();
        loadCustomAvatars();
    }

    /**
     * Starts this screen for a result, using RESULT_CLONE_TIMBRE_CODE as the request code.
     */
    public static void newInstance(Activity activity) {
        Intent intent = new Intent(activity, CloneTimbreActivity.class);
        activity.startActivityForResult(intent, RESULT_CLONE_TIMBRE_CODE);
    }
    /**
     * Calling startActivityForResult on the fragment routes the result to that fragment's
     * onActivityResult instead of its host activity.
     */
    public static void newInstance(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), CloneTimbreActivity.class);
        fragment.startActivityForResult(intent, RESULT_CLONE_TIMBRE_CODE);
    }

    @Override
    public String getPageName() {
        return "CloneTimbreActivity";
    }

    private void onBackClick(View view) {
        finish();
    }

    private static void onRecordAudioClick(View view) {

    }

    /**
     * Gate before the picker: with no network (state -1) only a toast is shown. On Android 13 and
     * later the single READ_MEDIA_AUDIO permission is needed; earlier versions need both write and
     * read external storage. If granted the picker opens at once; otherwise a tips dialog (type 3)
     * is shown and each PermissionX callback dismisses it before continuing.
     */
    private void onUploadAudioClick(View view) {
        int netWorkState = NetworkUtils.getNetWorkState(this);
        if (netWorkState == -1) {
            ToastUtils.showToast(getString(AppResources.string.tips_no_network));
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                //去选择音频文件
                launchAudioPicker();
            }else {
                // The tips dialog stays visible during the request; whichever callback runs,
                // rationale, settings redirect or final result, dismisses it.
                final Dialog dialog = DialogManager.getInstance().dialogPermissionTips(this, 3);
                PermissionX.init(this)
                        .permissions(permission.READ_MEDIA_AUDIO)
                        .onExplainRequestReason((scope, deniedList) -> {
                            showAudioPermissionRationale(dialog, scope, deniedList);
                        })
                        .onForwardToSettings((scope, deniedList) -> {
                            showAudioPermissionSettingsRedirect(dialog, scope, deniedList);
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            onAudioPermissionResult(dialog, allGranted, grantedList, deniedList);
                        });
            }
        }else {
            if (ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //去选择音频文件
                launchAudioPicker();
            }else {
                final Dialog dialog = DialogManager.getInstance().dialogPermissionTips(this, 3);
                PermissionX.init(this)
                        .permissions(permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE)
                        .onExplainRequestReason((scope, deniedList) -> {
                            showReadPermissionRationale(dialog, scope, deniedList);
                        })
                        .onForwardToSettings((scope, deniedList) -> {
                            showReadPermissionSettingsRedirect(dialog, scope, deniedList);
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            onReadPermissionResult(dialog, allGranted, grantedList, deniedList);
                        });
            }
        }
    }

    /**
     * Shows the PermissionX rationale dialog for the denied audio permission, then drops the tips
     * dialog.
     */
    private void showAudioPermissionRationale(Dialog dialog, ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList,
                getString(AppResources.string.tips_apply_for_permission1),
                getString(AppResources.string.determine), getString(AppResources.string.cancel));
        dialog.dismiss();
    }

    /**
     * Used when the user has permanently denied; PermissionX offers a jump to the app settings
     * page.
     */
    private void showAudioPermissionSettingsRedirect(Dialog dialog, ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList,
                getString(AppResources.string.tips_apply_for_permission2),
                getString(AppResources.string.determine), getString(AppResources.string.cancel));
        dialog.dismiss();
    }

    /**
     * Only allGranted decides the outcome; the granted and denied lists are not inspected.
     */
    private void onAudioPermissionResult(Dialog dialog, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        dialog.dismiss();

        if (allGranted) {
            //去选择音频文件
            launchAudioPicker();
        } else {
            ToastUtils.showToast(getString(AppResources.string.tips_cancel_read_permission));
        }
    }

    /**
     * Same rationale flow and texts as the audio variant, used for the pre-Android-13 storage
     * pair.
     */
    private void showReadPermissionRationale(Dialog dialog, ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList,
                getString(AppResources.string.tips_apply_for_permission1),
                getString(AppResources.string.determine), getString(AppResources.string.cancel));
        dialog.dismiss();
    }

    /**
     * Settings-redirect counterpart for the storage permissions.
     */
    private void showReadPermissionSettingsRedirect(Dialog dialog, ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList,
                getString(AppResources.string.tips_apply_for_permission2),
                getString(AppResources.string.determine), getString(AppResources.string.cancel));
        dialog.dismiss();
    }

    /**
     * Both storage permissions must be granted for the picker to open.
     */
    private void onReadPermissionResult(Dialog dialog, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        dialog.dismiss();

        if (allGranted) {
            //去选择音频文件
            launchAudioPicker();
        } else {
            ToastUtils.showToast(getString(AppResources.string.tips_cancel_read_permission));
        }
    }


    /**
     * A null popup means the languages reply has not arrived, so the click only re-requests and
     * the user must tap again once onSuccess has built the popup. The listener is re-set on each
     * show.
     */
    private void showLanguagePopup(View view) {
        if (languagePopup == null) {
            loadLanguages();
        } else {
            languagePopup.showAsDropDown(binding.tvLanguage, 0, 10, Gravity.RIGHT);
            languageAdapter.setSelectLanguageBaseConfigItemListener(this);
        }
    }

    /**
     * Same lazy pattern as the language popup: a null popup triggers a fresh label request instead
     * of showing.
     */
    private void showLabelPopup(View view) {
        if (labelPopup == null) {
            loadTimbreLabels();
        } else {
            labelPopup.showAsDropDown(binding.tvLabel, 0, 10, Gravity.RIGHT);
        }
    }

    /**
     * Called when a chip is removed. Selection flags in labelList are cleared by matching labelId,
     * then the same object is removed from selectedLabels; removal works because selectedLabels is
     * filled with the very items of labelList. A chip can exist only after the label popup was
     * built, so labelAdapter is set here.
     */
    @Override
    public void onDeleteTimbreLabelSelect(TimbreLabelQueryAllEntity.Data data) {
        for (TimbreLabelQueryAllEntity.Data label : labelList) {
            if (label.getLabelId() == data.getLabelId()) {
                label.setSelect(false);
            }
        }
        labelAdapter.notifyDataSetChanged();

        selectedLabels.remove(data);
        selectedLabelAdapter.notifyDataSetChanged();

        // The label field shows a placeholder when nothing is selected and is blanked while chips
        // are visible.
        if (selectedLabels.isEmpty()) {
            binding.tvLabel.setText(getString(AppResources.string.clone_timbre_tips8));
        } else {
            binding.tvLabel.setText("");

        }
    }

    @Override
    public void onSelectBaseConfigCustomAvatars(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        ImageLoader.getInstance().setImageCircle(this, this.avatarUrl, binding.imgHeader);
    }

    @Override
    public void onSelectBaseConfigLanguage(BaseConfigLanguageEntity.Data data) {
        languagePopup.dismiss();

        this.selectedLanguage = data;
        binding.tvLanguage.setText(AppUtils.getSystemLanguage(this).equals("zh") ? selectedLanguage.getName() : selectedLanguage.getEnglishName());
        binding.tvLanguageTips.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPopTimbreLabel() {
        binding.tvLabelTips.setVisibility(View.INVISIBLE);

        selectedLabels.clear();
        for (TimbreLabelQueryAllEntity.Data label : labelList) {
            if (label.isSelect()) {
                selectedLabels.add(label);
            }
        }
        selectedLabelAdapter.notifyDataSetChanged();

        if (selectedLabels.isEmpty()) {
            binding.tvLabel.setText(getString(AppResources.string.clone_timbre_tips8));
        } else {
            binding.tvLabel.setText("");

        }
    }

    /**
     * Validation order: the name gets "Untitled" if empty, a missing language shows its hint and
     * stops, and labels and avatar are optional. uploadAudio then does nothing when audioPath is
     * empty.
     */
    private void onAddTimbreClick(View view) {
        String timbreName = binding.editName.getText().toString();
        this.timbreName = timbreName.isEmpty() ? "Untitled" : timbreName;
        if (selectedLanguage == null) {
            binding.tvLanguageTips.setVisibility(View.VISIBLE);
            return;
        }

        uploadAudio(audioPath);
    }

    @Override
    public void onSuccess(String tag, Object object) {
        super.onSuccess(tag, object);
        switch (tag) {
            case "/api/v1/timbre/label/queryAll": {
                TimbreLabelQueryAllEntity entity = (TimbreLabelQueryAllEntity) object;
                if (entity.getCode() == 0) {
                    this.labelList = entity.getData();
                    labelAdapter = new TimbreLabelAdapter2(this, labelList);
                    labelAdapter.setPopTimbreLabelListener(this);
                    this.labelPopup = DialogManager.getInstance().popupSelectTimbreLabel(this, labelAdapter);
                }
            }
            break;

            case "/api/v1/baseConfig/languages": {
                BaseConfigLanguageEntity entity = (BaseConfigLanguageEntity) object;
                if (entity.getCode() == 0) {
                    languageAdapter = new BaseConfigLanguageAdapter(this, entity.getData());
                    languagePopup = DialogManager.getInstance().popupSelectLanguage(this, languageAdapter);
                }
            }
            break;

            case "/api/v1/private/timbre/libaray/syncAdd": {
                BaseEntity entity = (BaseEntity) object;
                // The loading dialog opened in uploadAudio is closed here whatever the result
                // code.
                dismissLoading();
                if (entity.getCode() == 0) {
                    ToastUtils.showCloneTimbreSuccessToast(getString(AppResources.string.clone_timbre_tips10));
                    // Result code equals the request code used by newInstance; the activity closes
                    // only on success.
                    setResult(RESULT_CLONE_TIMBRE_CODE);
                    finish();
                } else {
                    ToastUtils.showCloneTimbreErrorToast(getString(AppResources.string.clone_timbre_tips11));
                }
            }
            break;

            case "/api/v1/baseConfig/customAvatars": {
                BaseConfigCustomAvatarsEntity entity = (BaseConfigCustomAvatarsEntity) object;
                if (entity.getCode() == 0) {
                    // Appends rather than replaces; this reply is requested only from initData.
                    avatarUrls.addAll(entity.getData());
                    avatarAdapter.notifyDataSetChanged();
                    if (!avatarUrls.isEmpty()) {
                        // The first avatar becomes the default, so a timbre always gets one when
                        // the server returns any.
                        avatarUrl = avatarUrls.get(0);
                        ImageLoader.getInstance().setImageCircle(this, avatarUrl, binding.imgHeader);
                    }
                }
            }
            break;
        }
    }

    /**
     * Each loader binds the presenter to a new ApiRouter and fires an empty-parameter request
     * whose reply is routed by the same path string in onSuccess.
     */
    private void loadTimbreLabels() {
        Map<String, String> params = new HashMap<>();
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/timbre/label/queryAll", params);
    }

    public final void loadLanguages() {
        Map<String, String> params = new HashMap<>();
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/baseConfig/languages", params);
    }

    /**
     * Builds the sync-add body: label ids in chip order, for example chips with ids 4 and 9 give
     * timbreLabelIds [4, 9], plus the language code, userId from uploadAudio and the stripped
     * upload URL. The map holds Object values because the id list is not a string.
     */
    private void syncAddTimbre() {
        List<Integer> labelIds = new ArrayList<>();
        for (TimbreLabelQueryAllEntity.Data label : selectedLabels) {
            labelIds.add(label.getLabelId());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("timbreName", timbreName);
        params.put("language", selectedLanguage.getCodeX());
        params.put("userId", userId);
        params.put("sourceAudioUrl", sourceAudioUrl);
        params.put("avatarUrl", avatarUrl);
        params.put("timbreLabelIds", labelIds);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/private/timbre/libaray/syncAdd", params);
    }

    private void loadCustomAvatars() {
        Map<String, String> params = new HashMap<>();
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/baseConfig/customAvatars", params);
    }

    /**
     * Records the clip as the one to upload, closes the trim loading dialog and loads the player.
     * runOnUiThread runs at once when already on the main thread, so the direct call from
     * onActivityResult is unaffected.
     */
    private void handleAudioPath(String path) {
        audioPath = path;

        dismissLoading();

        runOnUiThread(() -> prepareAudioPlayback(path));
    }

    private void launchAudioPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        String[] audios = new String[]{"audio/mpeg", "audio/x-mpeg", "audio/wav", "audio/x-wav", "audio/aac",
                "audio/amr", "audio/3gpp", "audio/ogg", "audio/mp4", "audio/x-ms-wma", "audio/ape"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, audios);
        startActivityForResult(Intent.createChooser(intent, "选择音频文件"), REQUEST_PICK_AUDIO);
    }

    /**
     * Loading stays on screen across the upload and the sync-add request; it is closed by the
     * sync-add reply or by onFail. userId is fetched here so the upload folder and the later
     * request use the same value.
     */
    private void uploadAudio(String path) {
        if (path.isEmpty()) {
            return;
        }

        showLoading();

        userId = AppUtils.getUserId(this);
        CosTransferHelper.getInstance().uploadSrcPath(this, path,
                AppConfig.JALVEREX_VIDEO_BUCKET_NAME, AppUtils.getUploadCosPath(userId, true), new CosTransferHelper.TransferCallback() {
                    @Override
                    public void onProgress(long current, long total) {
                    }

                    @Override
                    public void onSuccess(String url) {
                        // Keeps only the part before the first "?", so "name.mp3?k=v" becomes
                        // "name.mp3"; the sync-add request follows only after a successful upload.
                        sourceAudioUrl = url.split("\\?")[0];
                        syncAddTimbre();
                    }

                    @Override
                    public void onFail() {
                        dismissLoading();
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && resultCode == 10001) {
            audioPath = data.getStringExtra("local_file");
            Logger.log(audioPath);
            setAudioViewsVisible(true);
            binding.imgDownload.setVisibility(View.VISIBLE);
            AppUtils.setMediaPlayerData(mediaPlayer, audioPath);
        } else if (requestCode == REQUEST_PICK_AUDIO && resultCode == Activity.RESULT_OK && data != null) {
            Uri audioUri = data.getData();
            if (audioUri != null) {
                // 使用ContentResolver来查询文件大小
                Cursor returnCursor = getContentResolver().query(audioUri, new String[]{OpenableColumns.SIZE}, null, null, null);
                if (returnCursor != null && returnCursor.moveToFirst()) {
                    int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);

                    if (sizeIndex >= 0) {
                        String absPathFromUri = FileUtils.getAbsPathFromUri(this, audioUri);
                        File originalFile = new File(absPathFromUri);

                        // Accepts nine extensions, case-insensitive; any other shows a format
                        // toast and closes the cursor before returning.
                        String fileExtension = FileUtils.getFileExtension(originalFile);
                        if (fileExtension.equalsIgnoreCase("wav") || fileExtension.equalsIgnoreCase("mp3") ||
                                fileExtension.equalsIgnoreCase("aac") || fileExtension.equalsIgnoreCase("amr") ||
                                fileExtension.equalsIgnoreCase("3gp") || fileExtension.equalsIgnoreCase("m4a") ||
                                fileExtension.equalsIgnoreCase("wma") || fileExtension.equalsIgnoreCase("ogg") ||
                                fileExtension.equalsIgnoreCase("ape")) {
                            //文件格式符合要求
                        } else {
                            ToastUtils.showToast(getString(AppResources.string.tips_file_format));
                            returnCursor.close();
                            return;
                        }

                        // Durations are in seconds per the trim comment below: 2 is rejected, 3 to
                        // 15 are used as is, and 40 is cut to its first 15 seconds.
                        long duration = FileUtils.getMediaDataTime(absPathFromUri);
                        if (duration < 3) {
                            ToastUtils.showToast(getString(AppResources.string.tips_file_duration_2));
                            returnCursor.close();
                            return;
                        }

                        showLoading();

                        // The trim runs as an asynchronous FFmpegKit command; its callback runs
                        // off the main thread, so both outcomes hop to the UI thread. Success
                        // swaps in the trimmed copy's path and failure only closes the loading
                        // dialog.
                        if (duration > 15) {
                            //时长超过15秒则截取前15秒
                            AppUtils.getMediaIntercept(this, true, absPathFromUri, originalFile,
                                    "00:00:00", "00:00:15", result -> {
                                        if (ReturnCode.isSuccess(result.getReturnCode())) {
                                            Logger.log("Async command execution completed successfully.");
                                            String interceptOutputFilePath = AppUtils.getInterceptOutputFilePath(this, originalFile.getName(), true);
                                            this.runOnUiThread(() -> {
                                                handleAudioPath(interceptOutputFilePath);
                                            });
                                        } else {
                                            this.runOnUiThread(() -> {
                                                dismissLoading();
                                            });
                                        }
                                    });
                        } else {
                            handleAudioPath(absPathFromUri);
                        }
                    }
                }
                // Closes the cursor on the normal path; the early returns above close it
                // themselves.
                if (returnCursor != null) {
                    returnCursor.close();
                }
            }
        }
    }

    /**
     * Switches to the clone form, hides the picker area and download icon, and loads the file into
     * the shared player; the prepared listener then fills the time labels and closes loading.
     */
    public final void prepareAudioPlayback(String path) {
        binding.layoutCloneTimbre.setVisibility(View.VISIBLE);
        binding.tvAddTimbre.setVisibility(View.VISIBLE);
        binding.layoutAudio.setVisibility(View.GONE);
        binding.imgDownload.setVisibility(View.GONE);

        // 准备播放器
        AppUtils.setMediaPlayerData(mediaPlayer, path);
    }

    /**
     * Toggles between the clone form with its add button and the picker area; the two states are
     * mutually exclusive.
     */
    private void setAudioViewsVisible(boolean upload) {
        if (upload) {
            binding.layoutCloneTimbre.setVisibility(View.VISIBLE);
            binding.tvAddTimbre.setVisibility(View.VISIBLE);
            binding.layoutAudio.setVisibility(View.GONE);
        } else {
            binding.layoutCloneTimbre.setVisibility(View.GONE);
            binding.tvAddTimbre.setVisibility(View.GONE);
            binding.layoutAudio.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The seek bar works in milliseconds because startProgressUpdates sets its max to the player
     * duration. User drags seek the player; both drags and timer updates refresh the current-time
     * label. The thumb is tinted white.
     */
    private void initSeekBarAndPlayer() {
        binding.seekBar.setProgressDrawable(getDrawable(AppResources.drawable.custom_seekbar_progress));
        binding.seekBar.getThumb().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }

                binding.tvNowTime.setText(AppUtils.audioTimeConversion(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.imgPlayer.setOnClickListener(this::onPlayClick);

        // 初始化MediaPlayer
        mediaPlayer = new MediaPlayer();

        // Shows total and current time and resets progress to 0; the bar's max is not set until
        // playback starts.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                dismissLoading();

                int totalTime = mediaPlayer.getDuration();
                binding.tvTotalTime.setText(AppUtils.audioTimeConversion(totalTime));

                int currentTime = mediaPlayer.getCurrentPosition();
                binding.tvNowTime.setText(AppUtils.audioTimeConversion(currentTime));

                binding.seekBar.setProgress(0);
            }
        });
        // Returns the play icon and stops the timer; the bar keeps its last position.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                binding.imgPlayer.setImageDrawable(getDrawable(AppResources.mipmap.icon_media_play_circle));
                if (handler != null) {
                    handler.removeCallbacks(progressRunnable);
                }
            }
        });

        binding.imgDeleteAudio.setOnClickListener(this::onDeleteAudioClick);
        binding.imgDownload.setOnClickListener(this::onDownloadClick);
    }


    /**
     * Sets the bar range to the clip length, then starts a main-thread loop that copies the player
     * position into the bar. Each call builds a new Handler and Runnable, replacing the previous
     * pair.
     */
    private void startProgressUpdates() {
        // 初始化SeekBar的最大值
        int duration = mediaPlayer.getDuration();
        binding.seekBar.setMax(duration);

        // 使用Handler和Runnable定期更新SeekBar的进度
        handler = new Handler(Looper.getMainLooper());
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer.isPlaying()) {
                    binding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                }
                // The runnable reposts itself every 20 ms even while paused. It stops only through
                // removeCallbacks on pause, completion, onPause or onDestroy. A 15 s clip gets about
                // 750 updates.
                handler.postDelayed(this, 20); // 每20毫秒更新一次
            }
        };
        handler.post(progressRunnable);
    }

    /**
     * Only a playing clip is paused, so the user must press play again after returning.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            binding.imgPlayer.setImageDrawable(getDrawable(AppResources.mipmap.icon_media_play_circle));
            //移除进度更新
            handler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
        mediaPlayer.release();
    }

    /**
     * Toggles playback. MediaPlayer.start resumes from the paused position, or from the beginning
     * after completion; the bar range and update loop are set up again on each start.
     */
    public final void onPlayClick(View view) {
        // 检查MediaPlayer是否已经播放，如果不是则开始播放，并开始更新进度条
        if (!mediaPlayer.isPlaying()) {
            binding.imgPlayer.setImageDrawable(getDrawable(AppResources.mipmap.icon_media_pause_circle));
            mediaPlayer.start();
            startProgressUpdates();
        } else {
            mediaPlayer.pause();
            binding.imgPlayer.setImageDrawable(getDrawable(AppResources.mipmap.icon_media_play_circle));
            //移除进度更新，并重置播放按钮
            handler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * Only the layouts change; audioPath and the loaded player are left as they are.
     */
    public final void onDeleteAudioClick(View view) {
        //隐藏已选音频，返回选择界面
        setAudioViewsVisible(false);
    }

    /**
     * Shows the local path of the current clip in a toast; nothing is copied here.
     */
    public final void onDownloadClick(View view) {
        ToastUtils.showToast(getString(AppResources.string.tips_save_locally) + audioPath);
    }

}
