/*
 * Collects the settings for cloning a voice from a recorded audio file and submits them: the user
 * previews the file, picks an avatar, language, gender and one label, and names the result.
 * initData requests the avatar list, and the reply fills the avatar pager with the server images
 * plus one uploadable slot. Every selection callback ends in updateStartButton, which enables the
 * start button only once avatar, language, gender and label are all set. Starting the clone
 * uploads the audio to cloud storage and then posts the settings to the timbre add endpoint. A
 * zero response code sets the result and closes the screen.
 */
package com.jalverex.ai.activity.timbre;

import app.network.ApiRouter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.ClonedAvatarAdapter;
import app.adapter.TimbreLabelAdapter;
import app.credential.CosTransferHelper;
import app.credential.FileUtils;
import app.membership.MemberBenefitsStore;
import app.network.AppConfig;
import app.network.DataModel;
import app.ui.BaseActivity;
import app.ui.binding.CloneSettingsBinding;
import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.DialogManager;
import app.util.LogAgentUtils;
import app.util.ToastUtils;
import app.util.UserUtils;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.BaseConfigCustomAvatarsEntity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.ClonedAvatarEntity;
import com.jalverex.ai.entity.LanguageEntity;
import com.jalverex.ai.entity.TimbreLabelEntity;
import com.youth.banner.transformer.MZScaleInTransformer;

import app.widget.EditTextLayoutListener;

import androidx.annotation.Nullable;

import com.permissionx.guolindev.PermissionX;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as listener for the avatar pager, the language dialog and the label grid, so their choices
 * land in the fields below; presenter replies arrive through onSuccess and onFailed, switched on
 * the request path.
 */
public class CloneSettingsActivity extends BaseActivity<CloneSettingsBinding, DataModel> implements ClonedAvatarAdapter.ClonedAvatarListener, DialogManager.SelectLanguageItemListener, TimbreLabelAdapter.TimbreLabelSelectListener {

    public ClonedAvatarAdapter avatarAdapter;
    /**
     * Backs the avatar pager: the server avatars (type 1) followed by one uploadable slot (type
     * 2), all added in onSuccess.
     */
    public List<ClonedAvatarEntity> clonedAvatars = new ArrayList<>();
    public TimbreLabelAdapter labelAdapter;
    public List<TimbreLabelEntity> timbreLabels = new ArrayList<>();
    /**
     * Null until a label is tapped; syncAddTimbre sends just this one label id as a single-element
     * list.
     */
    public TimbreLabelEntity selectedLabel = null;

    /**
     * Starts this screen for a result with request code RESULT_CLONE_TIMBRE_CODE; the file_path
     * extra is read back in initData as the audio to preview and upload.
     */
    public static void newInstance(Activity activity, String filePath) {
        Intent intent = new Intent(activity, CloneSettingsActivity.class);
        intent.putExtra("file_path", filePath);
        activity.startActivityForResult(intent, CloneSettingsActivity.RESULT_CLONE_TIMBRE_CODE);
    }

    public static final int REQUEST_PICK_CODE = 2;
    /**
     * Used both as the request code in newInstance and as the result code set after a successful
     * clone, so the caller can match on either.
     */
    public final static int RESULT_CLONE_TIMBRE_CODE = 713;

    /**
     * Set by uploadAudio and by uploadAvatarImage from different sources; syncAddTimbre sends the
     * value uploadAudio stored just before it runs.
     */
    public String userId;
    public String filePath;
    /**
     * Upload URL of the audio with its query string removed; written in uploadAudio's success
     * callback right before syncAddTimbre reads it.
     */
    public String uploadedAudioUrl;
    public String timbreName = "";
    /**
     * Head image URL of the current pager page; updateStartButton treats an empty value as no
     * avatar chosen.
     */
    public String selectedAvatarUrl = "";
    public LanguageEntity selectedLanguage = null;
    public List<LanguageEntity> languages = new ArrayList<>();
    /**
     * Gender code sent to the server: the male button sets 1, the female button 0, and -1 means
     * none chosen yet, which keeps the start button disabled.
     */
    public int gender = -1;

    /**
     * Both are created anew on each start in onPlayClick and stay null until the first play, which
     * is why onDestroy and onPlayerCompleted check before removing callbacks.
     */
    public Handler handler = null;
    public Runnable progressRunnable = null;
    /**
     * One player for the whole screen, loaded with the file in initPlayerListeners and released in
     * onDestroy.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    public CloneSettingsBinding createBinding() {
        return CloneSettingsBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * Wires the views; the start button begins disabled and only updateStartButton enables it
     * later.
     */
    @Override
    public void initView() {
        super.initView();

        binding.include.imgBack.setOnClickListener(this::onBackClick);
        binding.include.tvTitle.setText(R.string.clone_settings);

        avatarAdapter = new ClonedAvatarAdapter(this, clonedAvatars);
        avatarAdapter.setClonedAvatarListener(this);
        binding.viewPager.setAdapter(avatarAdapter);
        binding.viewPager.setPageMargin(DensityUtils.dip2px(this, 55), DensityUtils.dip2px(this, 55));
        binding.viewPager.addPageTransformer(new MZScaleInTransformer(0.7f));
        binding.viewPager.setAutoPlay(false);
        // Each page change takes that page's image URL as the chosen avatar and rechecks the start
        // button.
        binding.viewPager.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                selectedAvatarUrl = clonedAvatars.get(position).getImg_head();
                updateStartButton();
            }
        });

        binding.seekBar.setProgressDrawable(getDrawable(R.drawable.seekbar_progress_timbre_config));

        binding.editVoiceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the name at 20 characters: pasting 25 characters deletes indexes 20 to 25,
                // leaving 20; the deletion re-enters this callback, where the length is no longer
                // over the cap, so it stops there.
                int maxLength = 20;
                if (s.length() > maxLength) {
                    s.delete(maxLength, s.length());
                }
            }
        });
        binding.editVoiceName.getViewTreeObserver().addOnGlobalLayoutListener(
                new EditTextLayoutListener(binding.editVoiceName));

        binding.layoutLanguage.setOnClickListener(this::onLanguageClick);
        binding.layoutMale.setOnClickListener(this::onMaleClick);
        binding.layoutFemale.setOnClickListener(this::onFemaleClick);

        labelAdapter = new TimbreLabelAdapter(this, timbreLabels);
        labelAdapter.setCloneTimbreLabelListener(this);
        String oriLanguage = AppUtils.getSystemLanguage(this);
        // A Chinese system language gets 4 label columns, any other language 2.
        if (oriLanguage.equals("zh")) {
            binding.recyclerLabel.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        } else{
            binding.recyclerLabel.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        }
        binding.recyclerLabel.setAdapter(labelAdapter);
        DividerItemDecoration listDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        listDivider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_inset));
        binding.recyclerLabel.addItemDecoration(listDivider);

        binding.tvStartCloning.setEnabled(false);
        binding.tvStartCloning.setOnClickListener(this::onStartCloneClick);
    }

    /**
     * Order matters: filePath must be read from the intent before initPlayerListeners hands it to
     * the player. The six labels pair a fixed id with a localized string, and the id is what
     * syncAddTimbre sends.
     */
    @Override
    public void initData() {
        super.initData();

        loadCustomAvatars();
        filePath = getIntent().getStringExtra("file_path");
        initPlayerListeners();

        timbreLabels.add(new TimbreLabelEntity(67, getString(R.string.timbre_labels_1)));
        timbreLabels.add(new TimbreLabelEntity(68, getString(R.string.timbre_labels_2)));
        timbreLabels.add(new TimbreLabelEntity(69, getString(R.string.timbre_labels_3)));
        timbreLabels.add(new TimbreLabelEntity(70, getString(R.string.timbre_labels_4)));
        timbreLabels.add(new TimbreLabelEntity(71, getString(R.string.timbre_labels_5)));
        timbreLabels.add(new TimbreLabelEntity(3, getString(R.string.timbre_labels_6)));
        labelAdapter.notifyDataSetChanged();
    }

    @Override
    public String getPageName() {
        return "CloneSettingsActivity";
    }

    /**
     * Callbacks are removed before release so a pending ProgressTask never calls isPlaying on a
     * released player, which MediaPlayer rejects with an IllegalStateException.
     */
    @Override
    public void onDestroy() {
        if (null != handler) {
            handler.removeCallbacks(progressRunnable);
        }
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    /**
     * Loads the audio file into the player and connects the seek bar, play button and player
     * events; the seek bar range is set only once onPlayerPrepared reports the duration.
     */
    private void initPlayerListeners() {
        AppUtils.setMediaPlayerData(mediaPlayer, filePath);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags move the player; progress set by ProgressTask just refreshes the
                // time label, so playback is not seeked to where it already is.
                if(fromUser){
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

        binding.imgPlayer.setOnClickListener(v -> onPlayClick(v));

        mediaPlayer.setOnPreparedListener(mp -> onPlayerPrepared(mp));
        mediaPlayer.setOnCompletionListener(mp -> onPlayerCompleted(mp));
    }

    /**
     * Toggles playback. Starting posts a new ProgressTask on a new main-thread Handler, which then
     * reposts itself every 20 ms; pausing removes it so the bar stops moving.
     */
    public final void onPlayClick(View view){
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            binding.imgPlayer.setBackground(getDrawable(R.mipmap.icon_text_to_speech_play));
            handler.removeCallbacks(progressRunnable);
        } else {
            mediaPlayer.start();
            binding.imgPlayer.setBackground(getDrawable(R.mipmap.icon_text_to_speech_pause));
            handler = new Handler(Looper.getMainLooper());
            progressRunnable = new ProgressTask();
            handler.post(progressRunnable);
        }
    }

    /**
     * The seek bar's max is the duration in milliseconds, so progress values are player positions:
     * a 12500 ms clip gives a max of 12500, and the bar is reset to 0.
     */
    public final void onPlayerPrepared(MediaPlayer mp) {
        int totalDuration = mediaPlayer.getDuration();
        binding.seekBar.setMax(totalDuration);
        binding.tvTotalTime.setText(AppUtils.audioTimeConversion(totalDuration));
        int nowTime = mediaPlayer.getCurrentPosition();
        binding.tvNowTime.setText(AppUtils.audioTimeConversion(nowTime));
        binding.seekBar.setProgress(0);
    }

    /**
     * Resets the play icon and stops the progress updates once playback reaches the end.
     */
    public final void onPlayerCompleted(MediaPlayer mp) {
        binding.imgPlayer.setBackground(getDrawable(R.mipmap.icon_text_to_speech_play));
        if (null != handler) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Opens the language dialog with the current choice passed in; the pick comes back through
     * onSelectLanguage.
     */
    private void onLanguageClick(View view){
        DialogManager.getInstance().dialogLanguageSelect(this, "",false, selectedLanguage);
        DialogManager.getInstance().setSelectLanguageItemListener(this);
    }

    private void onMaleClick(View view){
        gender = 1;
        refreshGenderButtons();
    }

    private void onFemaleClick(View view){
        gender = 0;
        refreshGenderButtons();
    }

    /**
     * Users at membership level 0 get the upgrade dialog and nothing is uploaded. Otherwise a
     * blank name becomes "Untitled" and the audio upload starts the chain that ends in
     * syncAddTimbre; the start event is logged as soon as the upload begins, not when it finishes.
     */
    private void onStartCloneClick(View view){
        if(MemberBenefitsStore.getVipLevel(this) == 0){
            DialogManager.getInstance().dialogUpgradeNow(this);
            return;
        }

        timbreName = binding.editVoiceName.getText().toString();
        if(timbreName.isEmpty()){
            timbreName = "Untitled";
        }
        uploadAudio(filePath);

        HashMap<String, Object> values = new HashMap<>();
        values.put("feature", "voice_clone");
        LogAgentUtils.INSTANCE.sendLogAgent("voice_clone_start", "click", values);
    }

    /**
     * Highlights the chosen gender button and resets the other; with gender -1 both show as
     * unselected. It ends by rechecking the start button, since gender is one of its four
     * conditions.
     */
    public final void refreshGenderButtons(){
        if(gender == 1){
            binding.layoutMale.setBackgroundResource(R.drawable.shape_875bf8_line_12);
            binding.tvMale.setTextColor(Color.parseColor("#875BF8"));

            binding.layoutFemale.setBackgroundResource(R.drawable.shape_191920_12);
            binding.tvFemale.setTextColor(Color.parseColor("#EEEDFF"));
        } else if(gender == 0){
            binding.layoutMale.setBackgroundResource(R.drawable.shape_191920_12);
            binding.tvMale.setTextColor(Color.parseColor("#EEEDFF"));

            binding.layoutFemale.setBackgroundResource(R.drawable.shape_875bf8_line_12);
            binding.tvFemale.setTextColor(Color.parseColor("#875BF8"));
        } else{
            binding.layoutMale.setBackgroundResource(R.drawable.shape_191920_12);
            binding.tvMale.setTextColor(Color.parseColor("#EEEDFF"));

            binding.layoutFemale.setBackgroundResource(R.drawable.shape_191920_12);
            binding.tvFemale.setTextColor(Color.parseColor("#EEEDFF"));
        }

        updateStartButton();
    }

    /**
     * Avatar, language, gender and label must all be set; losing any one of them, such as paging
     * to the uploadable slot before an image is uploaded, disables the button again.
     */
    public final void updateStartButton(){
        boolean isAvatarValid = !selectedAvatarUrl.isEmpty();
        boolean isLanguageValid = null != selectedLanguage;
        boolean isGenderValid = (gender != -1);
        boolean isLabelValid = (null != selectedLabel);

        if(isAvatarValid && isLanguageValid && isGenderValid && isLabelValid){
            binding.tvStartCloning.setEnabled(true);
            binding.tvStartCloning.setBackgroundResource(R.drawable.shape_875bf8_8);
            binding.tvStartCloning.setTextColor(Color.parseColor("#FFFFFF"));
        } else{
            binding.tvStartCloning.setEnabled(false);
            binding.tvStartCloning.setBackgroundResource(R.drawable.shape_343440_8);
            binding.tvStartCloning.setTextColor(Color.parseColor("#72707B"));
        }
    }

    /**
     * Opens the image picker for the uploadable avatar slot. API 33 and later need
     * READ_MEDIA_IMAGES, older versions READ_EXTERNAL_STORAGE. When the permission is missing, a
     * tip dialog shows while PermissionX asks, and each PermissionX callback dismisses it; a
     * denial ends in a toast instead of the picker.
     */
    @Override
    public void onUploadHeadClick() {
        Dialog permissionDialog;
        if (Build.VERSION.SDK_INT >= 33) {
            boolean picHasPermission = ContextCompat.checkSelfPermission(CloneSettingsActivity.this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
            if (picHasPermission) {
                openImagePicker();
            } else {
                permissionDialog = DialogManager.getInstance().dialogPermissionTips(this, 3);
                PermissionX.init(this)
                        .permissions(Manifest.permission.READ_MEDIA_IMAGES)
                        .onExplainRequestReason((scope, deniedList) -> {
                            scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                            permissionDialog.dismiss();
                        })
                        .onForwardToSettings((scope, deniedList) -> {
                            scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                            permissionDialog.dismiss();
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            permissionDialog.dismiss();
                            if (allGranted) {
                                openImagePicker();
                            } else {
                                ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
                            }
                        });


            }
        } else {
            boolean picHasPermission = ContextCompat.checkSelfPermission(CloneSettingsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (picHasPermission) {
                openImagePicker();
            } else {
                permissionDialog = DialogManager.getInstance().dialogPermissionTips(this, 3);
                PermissionX.init(this)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onExplainRequestReason((scope, deniedList) -> {
                            scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                            permissionDialog.dismiss();
                        })
                        .onForwardToSettings((scope, deniedList) -> {
                            scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                            permissionDialog.dismiss();
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            permissionDialog.dismiss();
                            if (allGranted) {
                                openImagePicker();
                            } else {
                                ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
                            }
                        });
            }
        }
    }

    /**
     * Requests the avatar list; the presenter is rebound before each request, and the reply is
     * handled under the same path in onSuccess.
     */
    public final void loadCustomAvatars() {
        HashMap<String, Object> params = new HashMap<>();
        presenter.bind(CloneSettingsActivity.this, new ApiRouter());
        presenter.getData("/api/v1/baseConfig/customAvatars", params);
    }

    /**
     * The picked image comes back to onActivityResult under REQUEST_PICK_CODE.
     */
    private void openImagePicker() {
        Intent mediaIntent = new Intent(Intent.ACTION_PICK);
        mediaIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(mediaIntent, "Select Picture"), REQUEST_PICK_CODE);
    }

    /**
     * Uploads the recording under a path built from the user id, then chains to syncAddTimbre on
     * success. The loading indicator shown here is dismissed by onFail or, after success, by the
     * syncAdd reply in onSuccess. An empty path returns before anything is shown.
     */
    private void uploadAudio(String filePath) {
        if (filePath.isEmpty()) {
            return;
        }

        showLoading();
        //生成资源路径
        userId = AppUtils.getUserId(this);
        String filename = AppUtils.getUploadCosPath(userId, true);
        CosTransferHelper.getInstance().uploadSrcPath(this, filePath, AppConfig.JALVEREX_VIDEO_BUCKET_NAME, filename, new CosTransferHelper.TransferCallback() {
            @Override
            public void onSuccess(String srcResPath) {
                // Keeps the part before the first question mark, dropping the query string:
                // "dir/a.m4a?sig=1" becomes "dir/a.m4a".
                uploadedAudioUrl = srcResPath.split("\\?")[0];
                syncAddTimbre();
            }

            @Override
            public void onFail() {
                dismissLoading();
            }

            @Override
            public void onProgress(long complete, long total) {

            }
        });
    }

    /**
     * Uploads the picked image and writes its URL into the uploadable slot. The loading indicator
     * was shown by onActivityResult and is dismissed here on success or failure.
     */
    private void uploadAvatarImage(String path) {
        userId = UserUtils.getUserUID(this);
        CosTransferHelper.getInstance().uploadSrcPath(this, path, AppConfig.JALVEREX_VIDEO_BUCKET_NAME, AppUtils.getUploadCosPath(userId, false), new CosTransferHelper.TransferCallback() {
            @Override
            public void onSuccess(String srcResPath) {
                String transferUrl = srcResPath.split("\\?")[0];
                // Posted to the UI thread because the list, the adapter and the start button are
                // changed here.
                runOnUiThread(() -> {
                    dismissLoading();
                    for (ClonedAvatarEntity entity : clonedAvatars) {
                        if (entity.getType() == 2) {
                            // If the user was on this slot when its image was replaced, the
                            // selection follows to the new URL, so the start button can become
                            // enabled.
                            boolean wasSelected = selectedAvatarUrl.equals(entity.getImg_head());
                            entity.setImg_head(transferUrl);
                            if (wasSelected) {
                                selectedAvatarUrl = transferUrl;
                                updateStartButton();
                            }
                            //刷新 Item
                            avatarAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void onFail() {
                dismissLoading();
            }

            @Override
            public void onProgress(long complete, long total) {

            }
        });
    }

    /**
     * Sends the clone request. It reads selectedLabel and selectedLanguage without null checks,
     * relying on the start button being enabled only while both are set.
     */
    public final void syncAddTimbre(){
        List<Integer> labelIds = new ArrayList<>();
        labelIds.add(selectedLabel.getLabel_id());

        HashMap<String, Object> params = new HashMap<>();
        params.put("timbreName", timbreName);
        params.put("language", selectedLanguage.getLanguage_code());
        params.put("userId", userId);
        params.put("sourceAudioUrl", uploadedAudioUrl);
        params.put("avatarUrl", selectedAvatarUrl);
        params.put("gender", gender);
        params.put("timbreLabelIds", labelIds);

        presenter.bind(CloneSettingsActivity.this, new ApiRouter());
        presenter.getData("/api/v1/private/timbre/libaray/syncAdd", params);
    }

    /**
     * Acts only on a successful pick that returned data; any other result leaves the avatars
     * unchanged. The URI is resolved to a file path before the upload starts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_CODE && data != null) {
                Uri originalUri = data.getData();
                String path = FileUtils.getAbsPathFromUri(this, originalUri);

                showLoading();
                uploadAvatarImage(path);
            }
        }
    }

    /**
     * Dispatches presenter replies by request path; any other path only reaches the base class.
     */
    @Override
    public void onSuccess(String url, Object entity) {
        super.onSuccess(url, entity);
        switch (url) {
            case "/api/v1/baseConfig/customAvatars":
                // 加载用户自定义头像
                BaseConfigCustomAvatarsEntity avatarEntity = (BaseConfigCustomAvatarsEntity) entity;
                if (avatarEntity.getCode() != 0){
                    return;
                }
                // Server avatars come first, then one uploadable slot of type 2; the pager opens
                // on the last server avatar at index size - 2, so three URLs give four entries and
                // start at index 2.
                for (String url2 : avatarEntity.getData()) {
                    clonedAvatars.add(new ClonedAvatarEntity(url2, 1));
                }
                clonedAvatars.add(new ClonedAvatarEntity("", 2));
                binding.viewPager.setCurrentItem(clonedAvatars.size() - 2);
                avatarAdapter.notifyDataSetChanged();
                break;
            case "/api/v1/private/timbre/libaray/syncAdd":
                // 同步添加timbre
                BaseEntity bEntity = (BaseEntity) entity;
                dismissLoading();
                HashMap<String, Object> values = new HashMap<>();
                values.put("feature", url);
                // A non-zero code counts as a failed clone: its code and message are logged, the
                // error toast is shown and the screen stays open so the user can try again.
                if (bEntity.getCode() != 0){
                    values.put("error_code", bEntity.getCode());
                    values.put("error_reason", bEntity.getMessage());
                    LogAgentUtils.INSTANCE.sendLogAgent("voice_clone_fail", "event", values);
                    ToastUtils.showCloneTimbreErrorToast(getString(R.string.clone_timbre_tips11));
                    return;
                }

                LogAgentUtils.INSTANCE.sendLogAgent("voice_clone_success", "event", values);
                ToastUtils.showCloneTimbreSuccessToast(getString(R.string.clone_timbre_tips10));
                // Sets the same value newInstance used as the request code, then closes the
                // screen.
                setResult(RESULT_CLONE_TIMBRE_CODE);
                finish();
                break;
        }
    }

    /**
     * Only syncAdd failures are logged here, with the exception message; avatars are added only
     * from a successful reply in onSuccess, so a failed avatar load leaves the pager without
     * entries.
     */
    @Override
    public void onFailed(String url, Throwable e) {
        super.onFailed(url, e);
        switch (url) {
            case "/api/v1/private/timbre/libaray/syncAdd":
                HashMap<String, Object> values = new HashMap<>();
                values.put("feature", url);
                LogAgentUtils.INSTANCE.sendFailLogAgent("voice_clone_fail", "event", values, e.getMessage());
                break;
        }
    }

    /**
     * Shows the chosen language's name and icon, then rechecks the start button.
     */
    @Override
    public void onSelectLanguage(LanguageEntity language) {
        this.selectedLanguage = language;
        binding.tvLanguage.setText(language.getLanguage_type());
        binding.imgNational.setBackgroundResource(language.getLanguage_icon());

        updateStartButton();
    }

    /**
     * Stores the tapped label as the only one; a later tap replaces it.
     */
    @Override
    public void onSelectTimbreScreen(TimbreLabelEntity timbreLabelEntity) {
        this.selectedLabel = timbreLabelEntity;

        updateStartButton();
    }

    // 播放时每 20ms 刷新进度条
    public class ProgressTask implements Runnable {

        /**
         * Keeps rescheduling only while playback is running; once playback has stopped it resets
         * the play icon and removes itself, so pausing or finishing by any route ends the loop.
         */
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                binding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                handler.postDelayed(this, 20);
            } else {
                binding.imgPlayer.setBackground(getDrawable(R.mipmap.icon_text_to_speech_play));
                handler.removeCallbacks(progressRunnable);
            }
        }
    }
}
