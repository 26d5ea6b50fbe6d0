/*
 * Drives a screen where the user picks a local video, chooses source and target languages, a
 * subtitle mode and three optional features, sees the points cost, then uploads the video to
 * object storage and submits a translation job. Account limits arrive asynchronously through
 * onMemberBenefitsSuccess after initData requests them, and they overwrite the default duration
 * cap and the per-feature allowances. A picked video passes an extension and duration check in
 * onActivityResult; an over-long one is trimmed first, and both paths end in showVideoPreview,
 * which recalculates cost and button state. Generate runs startUpload, whose success callback
 * calls submitTranslate, and the server reply comes back through onSuccess or onFailed keyed by
 * request path.
 */
package app.talsalia;

import app.ui.BaseFragment;

import app.ui.binding.VideoSubBinding;

import androidx.core.content.ContextCompat;

import app.network.DataModel;
import app.network.ApiRouter;

import com.permissionx.guolindev.PermissionX;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.DialogManager;
import app.util.ToastUtils;
import app.util.ImageLoader;
import app.util.AppUtils;
import app.util.LogAgentUtils;
import app.util.Logger;
import app.util.NetworkUtils;

import com.jalverex.ai.R;
import com.jalverex.ai.activity.MultiplexActivity;
import com.jalverex.ai.entity.LanguageEntity;
import com.jalverex.ai.entity.SynthesisSubtitleEntity;
import com.jalverex.ai.entity.TranslateVideoSubmitEntity;
import com.jalverex.ai.entity.UserAccountMsgEntity;

import app.membership.MemberBenefitsListener;
import app.membership.MemberBenefitsManager;
import app.membership.MemberBenefitsStore;
import app.membership.PointsRuleStore;

import androidx.annotation.Nullable;

import app.credential.CosTransferHelper;
import app.credential.FileUtils;

import app.network.AppConfig;
import app.network.EventCode;

import com.arthenica.ffmpegkit.ReturnCode;

import cn.jzvd.JZDataSource;

import cn.jzvd.Jzvd;

import java.io.File;
import java.util.HashMap;

public class VideoTranslateFragment extends BaseFragment<VideoSubBinding, DataModel> implements DialogManager.SelectLanguageItemListener, DialogManager.SynthesisSubtitleListener, MemberBenefitsListener {

    public static final String TITLE = "Video translate";
    /**
     * Selects which language the shared dialog callback fills: 1 for source, 2 for target; each
     * click handler sets it before opening the dialog.
     */
    public int languageSelectType = 1;
    public LanguageEntity targetLanguage = null;
    public LanguageEntity sourceLanguage = null;
    //无字幕 0
    public int subtitleType = 0;

    /**
     * Upload URL with its query string removed; written by the upload success callback and read by
     * submitTranslate.
     */
    public String sourceVideoUrl = "";
    public String userId;
    public String videoPath = "";
    /**
     * Default cap of three minutes, kept in three matching forms (clip end for trimming, seconds
     * for comparison, minutes for the toast); onMemberBenefitsSuccess replaces all three from the
     * account's video limit.
     */
    public String maxDurationText = "00:03:00";
    public int maxDurationSeconds = 180;
    public int maxDurationMinutes = 3;
    /**
     * Per-feature allowances from the account plan; a value of 0 blocks the matching switch unless
     * the user has a VIP level or remaining free uses.
     */
    public int lipSyncLimit = 0;
    public int eraseLimit = 0;
    public int dynamicScalingLimit = 0;
    /**
     * Remaining free translations; when positive it lifts both the feature gating and the points
     * check in updateGenerateButton.
     */
    public int vtUseLimit = 0;
    public int vipLevel = 0;
    public int availablePoints = 0;
    public int usagePoints = 0;
    /**
     * Duration used for pricing, clamped to maxDurationSeconds when the picked video was trimmed;
     * 0 until a video is loaded, which makes the cost 0.
     */
    public int videoDurationSeconds = 0;
    /**
     * Kept in step with subtitleType by onSubtitleClick so the pricing adds the subtitle charge
     * only for a non-zero mode.
     */
    public boolean hasSubtitle = false;

    private void onSubtitleViewClick(View view) {
        // The listener is registered on the shared dialog manager each time so the selection comes
        // back to this fragment.
        DialogManager.getInstance().dialogSynthesisSubtitle(getContext(), subtitleType);
        DialogManager.getInstance().setSynthesisSubtitleListener(this);
    }

    private void onGenerateClick(View view) {
        // When isLoggedOut returns true, the login screen opens instead of generating.
        if (AppUtils.isLoggedOut(getContext())) {
            AppUtils.goLoginActivity(getActivity());
        } else {
            // Checks run in a fixed order (network, video, target language) and stop at the first
            // failure with a toast, so at most one message shows.
            if (NetworkUtils.getNetWorkState(getContext()) == -1) {
                ToastUtils.showToast(getString(R.string.tips_no_network));
                return;
            }
            if (videoPath.isEmpty()) {
                ToastUtils.showToast(getString(R.string.tips_please_video));
                return;
            }
            if (targetLanguage == null) {
                ToastUtils.showToast(getString(R.string.tips_please_language));
                return;
            }
            // Stops any playing preview before the upload starts; the analytics event is sent
            // right after the upload is only started, not finished.
            Jzvd.releaseAllVideos();
            startUpload(videoPath);
            HashMap<String, Object> params = new HashMap<>();
            params.put("feature", "video_translator");
            LogAgentUtils.INSTANCE.sendLogAgent("generation_start", "click", params);
        }
    }

    private void onLipSyncSwitchClick(View view) {
        // The switch is turned back off only when the plan has no lip-sync allowance, the user has
        // no VIP level and no free uses remain; the cost is recalculated either way so it matches
        // the switch's final state.
        if (lipSyncLimit == 0 && vipLevel == 0 && vtUseLimit == 0) {
            DialogManager.getInstance().dialogUpgradeNow(getContext());
            binding.switchLipSync.setChecked(false);
        }

        calculateUsagePoints();
    }

    private void onEraseSwitchClick(View view) {
        // Same gating as lip sync, using the text-erase allowance.
        if (eraseLimit == 0 && vipLevel == 0 && vtUseLimit == 0) {
            DialogManager.getInstance().dialogUpgradeNow(getContext());
            binding.switchErase.setChecked(false);
        }

        calculateUsagePoints();
    }

    private void onUploadClick(View view) {
        // 检查网络状态
        if (NetworkUtils.getNetWorkState(getContext()) == -1) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }
        // Android 13及以上使用READ_MEDIA_VIDEO权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
                openVideoPicker();
            } else {
                // The tip dialog stays up while the system prompt runs and is dismissed in every
                // PermissionX callback, whether the request is explained, sent to settings or
                // finished.
                Dialog permissionTipDialog = DialogManager.getInstance().dialogPermissionTips(getContext(), 3);
                PermissionX.init(this).permissions(Manifest.permission.READ_MEDIA_VIDEO).onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                    permissionTipDialog.dismiss();
                }).onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                    permissionTipDialog.dismiss();
                }).request((allGranted, grantedList, deniedList) -> {
                    permissionTipDialog.dismiss();
                    if (allGranted) openVideoPicker();
                    else ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
                });
            }
        } else {
            // Android 12及以下使用传统存储权限
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openVideoPicker();
            } else {
                Dialog permissionTipDialog = DialogManager.getInstance().dialogPermissionTips(getContext(), 3);
                PermissionX.init(this).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                    permissionTipDialog.dismiss();
                }).onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                    permissionTipDialog.dismiss();
                }).request((allGranted, grantedList, deniedList) -> {
                    permissionTipDialog.dismiss();
                    if (allGranted) openVideoPicker();
                    else ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
                });
            }
        }
    }

    private void onReUploadClick(View view) {
        // Opens the picker without a permission check, relying on the permission granted for the
        // first upload.
        openVideoPicker();
    }

    private void onSourceLanguageClick(View view) {
        languageSelectType = 1;
        // The third argument tells the dialog this is the source list, which the auto-detect entry
        // set in initData belongs to.
        DialogManager.getInstance().dialogLanguageSelect(
                getContext(), getString(R.string.original_language1), true, sourceLanguage);
        DialogManager.getInstance().setSelectLanguageItemListener(this);
    }

    private void onTargetLanguageClick(View view) {
        languageSelectType = 2;
        DialogManager.getInstance().dialogLanguageSelect(
                getContext(), getString(R.string.target_language1), false, targetLanguage);
        DialogManager.getInstance().setSelectLanguageItemListener(this);
    }

    public static VideoTranslateFragment newInstance() {
        // Creates the fragment with an empty arguments bundle; it reads no arguments.
        VideoTranslateFragment myFragment = new VideoTranslateFragment();
        Bundle bundle = new Bundle();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public VideoSubBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return VideoSubBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // Routes every click to its handler; the handlers read and write the shared fields above.
        binding.layoutUploadVideo.setOnClickListener(view -> onUploadClick(view));
        binding.tvReUpload.setOnClickListener(view -> onReUploadClick(view));
        binding.tvSourceLanguage.setOnClickListener(view -> onSourceLanguageClick(view));
        binding.tvTargetLanguage.setOnClickListener(view -> onTargetLanguageClick(view));
        binding.tvSubtitle.setOnClickListener(view -> onSubtitleViewClick(view));
        binding.layoutGenerate.setOnClickListener(view -> onGenerateClick(view));
        binding.switchLipSync.setOnClickListener(view -> onLipSyncSwitchClick(view));
        binding.switchErase.setOnClickListener(view -> onEraseSwitchClick(view));
        binding.switchTiming.setOnClickListener(view -> onTimingSwitchClick(view));
    }

    @Override
    public void initData() {
        // An empty language code stands for auto-detect, so sourceLanguage is never null when
        // submitTranslate reads its code.
        sourceLanguage = new LanguageEntity("", getString(R.string.auto_detect));
        binding.tvSourceLanguage.setText(sourceLanguage.getLanguage_type());
        // Starts the asynchronous account load; its result arrives in onMemberBenefitsSuccess and
        // fills the limits and point balance.
        MemberBenefitsManager.getInstance().loadUserAccount(getContext());
        MemberBenefitsManager.getInstance().setMemberBenefitsListener(this);
    }

    @Override
    public String getPageName() {
        return "VideoSubFragment";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Releases the player when the fragment is hidden, for example when swiped away in a
        // pager.
        if (!isVisibleToUser) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    /**
     * Request code that onActivityResult matches to recognise the picker result.
     */
    public static final int REQUEST_PICK_VIDEO = 2;

    /**
     * Cost equals (base points plus a charge for each enabled option) times the number of started
     * billing units. Example: unit 60 s, 150 s video gives ceil(2.5) = 3 units; base 10 plus
     * subtitle 5 is 15 per unit, so 45 points.
     */
    public final void calculateUsagePoints() {
        int vtUnit = PointsRuleStore.getVideoTranslateUnit(getContext());
        int vtPoint = PointsRuleStore.getVideoTranslatePoint(getContext());
        // The double cast forces real division so a partial unit rounds up instead of being
        // dropped.
        int pointUnit = (int) Math.ceil(videoDurationSeconds / (double) vtUnit);

        if (hasSubtitle) {
            vtPoint += PointsRuleStore.getSubtitlePoint(getContext());
        }
        if (binding.switchLipSync.isChecked()) {
            vtPoint += PointsRuleStore.getLipSyncPoint(getContext());
        }
        if (binding.switchErase.isChecked()) {
            vtPoint += PointsRuleStore.getVideoTextRemovalPoint(getContext());
        }
        if (binding.switchTiming.isChecked()) {
            vtPoint += PointsRuleStore.getDynamicScalingPoint(getContext());
        }
        usagePoints = vtPoint * pointUnit;
        binding.tvUsagePoints.setText(usagePoints + "");
        // The new cost may cross the balance, so the button state is refreshed on every
        // recalculation.
        updateGenerateButton();
    }

    public final void updateGenerateButton() {
        // Disabled when no target language or video is set, or the cost exceeds the balance with
        // no free uses left. Example: cost 45, balance 30, vtUseLimit 0 disables it; vtUseLimit 1
        // enables it.
        if (targetLanguage == null || videoPath.isEmpty() || (usagePoints > availablePoints && vtUseLimit <= 0)) {
            binding.layoutGenerate.setEnabled(false);
            binding.layoutGenerate.setBackground(getActivity().getDrawable(R.drawable.shape_34323a_8));
            binding.tvGenerate.setTextColor(Color.parseColor("#72707B"));
        } else {
            binding.layoutGenerate.setEnabled(true);
            binding.layoutGenerate.setBackground(getActivity().getDrawable(R.mipmap.icon_button_bg));
            binding.tvGenerate.setTextColor(getContext().getColor(R.color.white));
        }
    }

    public final void openVideoPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("video/*"); // 仅显示视频文件
        startActivityForResult(Intent.createChooser(intent, "选择视频"), REQUEST_PICK_VIDEO);
    }


    public final void onTimingSwitchClick(View view) {
        // Same gating as lip sync, using the dynamic-scaling allowance.
        if (dynamicScalingLimit == 0 && vipLevel == 0 && vtUseLimit == 0) {
            DialogManager.getInstance().dialogUpgradeNow(getContext());
            binding.switchTiming.setChecked(false);
        }
        calculateUsagePoints();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("VideoSubFragment");

        // Only a successful picker result is handled; a null intent or null URI ends the method
        // before any cursor is opened.
        if (requestCode == REQUEST_PICK_VIDEO && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            Uri videoUri = data.getData();
            if (videoUri == null) return;
            // The size column is queried only to confirm the provider returns a row; the file path
            // itself is resolved separately by FileUtils.
            Cursor cursor = getActivity().getContentResolver().query(videoUri, new String[]{OpenableColumns.SIZE}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (sizeIndex >= 0) {
                    String path = FileUtils.getAbsPathFromUri(getContext(), videoUri);
                    File originalFile = new File(path);
                    String extension = FileUtils.getFileExtension(originalFile);
                    Logger.log(extension);
                    // Only these extensions, compared without case, are accepted; any other shows
                    // the not-supported toast and nothing is loaded.
                    if (extension.equalsIgnoreCase("3gp") ||
                            extension.equalsIgnoreCase("asf") ||
                            extension.equalsIgnoreCase("avi") ||
                            extension.equalsIgnoreCase("f4v") ||
                            extension.equalsIgnoreCase("flv") ||
                            extension.equalsIgnoreCase("m4v") ||
                            extension.equalsIgnoreCase("mkv") ||
                            extension.equalsIgnoreCase("mov") ||
                            extension.equalsIgnoreCase("mp4") ||
                            extension.equalsIgnoreCase("mpg") ||
                            extension.equalsIgnoreCase("mpeg") ||
                            extension.equalsIgnoreCase("mxf") ||
                            extension.equalsIgnoreCase("ts") ||
                            extension.equalsIgnoreCase("wmv")) {

                        // The value is compared directly with maxDurationSeconds to decide whether
                        // trimming is needed.
                        long currentMinutes = FileUtils.getMediaDataTime(path);

                        // Shown before both branches; showVideoPreview hides it on success and the
                        // trim failure path hides it explicitly.
                        binding.layoutProgressBar.setVisibility(View.VISIBLE);
                        // Example: a 240 s video with a 180 s cap gets billed as 180 s and is cut
                        // from 00:00:00 to maxDurationText.
                        if (currentMinutes > maxDurationSeconds) {
                            videoDurationSeconds = maxDurationSeconds;
                            //未开通超过几分钟提示
                            if (MemberBenefitsStore.getVipLevel(getContext()) == 0) {
                                ToastUtils.showToast(String.format(getString(R.string.tips_video_upload_free), maxDurationMinutes + ""));
                            } else {//已开通超过几分钟提示
                                ToastUtils.showToast(String.format(getString(R.string.tips_video_upload_no_free), maxDurationMinutes + ""));
                            }

                            // 截取视频开头部分
                            AppUtils.getMediaIntercept(getActivity(), false, path, originalFile, "00:00:00", maxDurationText, commandResult -> {
                                // This callback may arrive off the main thread, which is why the
                                // failure path uses runOnUiThread. showVideoPreview posts its own
                                // UI work. The screen may have been left while the trim ran.
                                if (getActivity() == null) return;
                                if (ReturnCode.isSuccess(commandResult.getReturnCode())) {
                                    Logger.log("Async command execution completed successfully.");
                                    // videoPath switches to the trimmed output only after the
                                    // command succeeds; on failure it keeps its previous value.
                                    videoPath = AppUtils.getInterceptOutputFilePath(getActivity(), originalFile.getName(), false);
                                    showVideoPreview();
                                } else {
                                    getActivity().runOnUiThread(this::hideProgressBar);
                                }
                            });
                        } else {
                            // Under the cap the original file is used directly with its full
                            // duration.
                            videoDurationSeconds = (int) currentMinutes;
                            videoPath = path;
                            showVideoPreview();
                        }
                    } else {
                        ToastUtils.showToast(getString(R.string.video_not_supported));
                    }
                }
            }

            // Closed after both branches so the cursor is released whether or not the row matched.
            if (cursor != null) cursor.close();
        }
    }

    public final void hideProgressBar() {
        binding.layoutProgressBar.setVisibility(View.GONE);
    }


    public final void startUpload(String srcPath) {
        showLoading();
        // The user id is stored in a field because submitTranslate sends it once the upload
        // finishes.
        userId = AppUtils.getUserId(getContext());
        CosTransferHelper.getInstance().uploadSrcPath(getContext(), srcPath, AppConfig.JALVEREX_VIDEO_BUCKET_NAME, AppUtils.getUploadCosPath(userId, false), new CosTransferHelper.TransferCallback() {

            @Override
            public void onSuccess(String fileUrl) {
                // Drops everything after the first question mark, so "video.mp4?sign=x" becomes
                // "video.mp4"; submission only starts after this succeeds.
                sourceVideoUrl = fileUrl.split("\\?")[0];
                submitTranslate();

                HashMap<String, Object> params = new HashMap<>();
                params.put("file_url", sourceVideoUrl);
            }

            @Override
            public void onProgress(long progress, long maxProgress) {

            }

            @Override
            public void onFail() {
                // On upload failure the loading indicator is dismissed and no submission is made.
                dismissLoading();

            }
        });
    }

    public final void submitTranslate() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sourceVideoUrl", sourceVideoUrl);
        params.put("userId", userId);
        // targetLanguage is non-null here because onGenerateClick returns early without one.
        params.put("targetLanguage", targetLanguage.getLanguage_code());
        params.put("sourceLanguage", sourceLanguage.getLanguage_code());
        params.put("videoName", getString(R.string.untitled));
        params.put("subtitle", subtitleType);
        // Switch states are read at submit time, so they match whatever the last gating left
        // checked.
        params.put("lipSync", binding.switchLipSync.isChecked());
        params.put("textRemoval", binding.switchErase.isChecked());
        params.put("dynamicScaling", binding.switchTiming.isChecked());
        // The presenter is bound to this fragment each time so the reply reaches onSuccess or
        // onFailed with this request path.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/video/translate/submit", params);
    }

    public final void showVideoPreview() {
        Logger.log(videoPath);
        // Runs on the UI thread because it can be called from the trim callback, which may not be
        // on the main thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.layoutProgressBar.setVisibility(View.GONE);
                JZDataSource video = new JZDataSource(videoPath);
                // Looping keeps the preview playing continuously; the fullscreen button is hidden
                // so playback stays inline.
                video.looping = true;
                binding.videoView.setUp(video, 0);
                binding.videoView.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ImageLoader.getInstance().setImageCustomRoundedCorners(getContext(), videoPath, 1, binding.videoView.posterImageView);
                binding.videoView.fullscreenButton.setVisibility(View.GONE);

                // Cost and button state are refreshed now that videoPath and videoDurationSeconds
                // are set.
                updateGenerateButton();
                calculateUsagePoints();

                // Swaps the upload prompt for the preview and the re-upload action.
                binding.layoutUploadTips.setVisibility(View.GONE);
                binding.layoutVideo.setVisibility(View.VISIBLE);
                binding.tvReUpload.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onSuccess(String url, Object response) {
        super.onSuccess(url, response);
        switch (url) {
            case "/video/translate/submit": {
                //关闭loading
                dismissLoading();

                HashMap<String, Object> params = new HashMap<>();
                params.put("feature", url);

                TranslateVideoSubmitEntity entity = (TranslateVideoSubmitEntity) response;
                // A non-zero code is treated as a rejected job: it is logged with the server's
                // code and message and the method returns without the success dialog.
                if (entity.getCode() != 0) {
                    params.put("error_code", entity.getCode());
                    params.put("error_reason", entity.getMessage());
                    LogAgentUtils.INSTANCE.sendLogAgent("generation_fail", "event", params);
                    return;
                }

                //显示任务成功弹框
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new EventCode(4));
                DialogManager.getInstance().dialogBackToHome(getActivity());

                LogAgentUtils.INSTANCE.sendLogAgent("generation_success", "event", params);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFailed(String url, Throwable message) {
        super.onFailed(url, message);
        switch (url) {
            case "/video/translate/submit":
                HashMap<String, Object> params = new HashMap<>();
                params.put("feature", url);
                // Transport failures are only logged here with the throwable's message; no toast
                // is shown in this method.
                LogAgentUtils.INSTANCE.sendFailLogAgent("generation_fail", "event", params, message.getMessage());
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelectLanguage(LanguageEntity entity) {
        if (languageSelectType == 1) {
            sourceLanguage = entity;
            binding.tvSourceLanguage.setText(entity.getLanguage_type());
            // An empty code marks the auto-detect entry, which has its own icon instead of a
            // language icon.
            if (entity.getLanguage_code().isEmpty()) {
                binding.imgSourceNational.setBackgroundResource(R.mipmap.icon_speech_translation_auto);
            } else {
                binding.imgSourceNational.setBackgroundResource(entity.getLanguage_icon());
            }
        } else if (languageSelectType == 2) {
            targetLanguage = entity;
            binding.tvTargetLanguage.setText(entity.getLanguage_type());
            binding.imgTargetNational.setBackgroundResource(entity.getLanguage_icon());
        }

        // Choosing a target can be the last missing requirement, so the button state is
        // re-evaluated.
        updateGenerateButton();
    }

    @Override
    public void onSubtitleClick(SynthesisSubtitleEntity entity) {
        subtitleType = entity.getType();
        binding.tvSubtitle.setText(entity.getName());
        // Mode 0 means no subtitle, so any other mode adds the subtitle charge in
        // calculateUsagePoints.
        hasSubtitle = subtitleType != 0;
        calculateUsagePoints();
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onMemberBenefitsSuccess(UserAccountMsgEntity.Data data) {
        availablePoints = data.getAvailablePoint();
        maxDurationText = AppUtils.minuteConverter(data.getComboDetail().getVt().getVideoLimit());
        // The account limit is in minutes; for example 5 gives 300 seconds for comparison and 5
        // for the toast text.
        maxDurationSeconds = data.getComboDetail().getVt().getVideoLimit() * 60;
        maxDurationMinutes = data.getComboDetail().getVt().getVideoLimit();
        vtUseLimit = data.getVtUseLimit();
        vipLevel = data.getVipLevel();

        // The remaining-uses label is shown only for users without a VIP level who still have free
        // uses; otherwise its visibility is left unchanged.
        if (data.getVipLevel() == 0 && data.getVtUseLimit() > 0) {
            binding.tvRemaining.setVisibility(View.VISIBLE);
            binding.tvRemaining.setText(String.format(getActivity().getString(R.string.video_translate_remaining_num_tips), "" + data.getVtUseLimit()));
        }

        lipSyncLimit = data.getComboDetail().getVt().getLipLanguageCompareLimit();
        eraseLimit = data.getComboDetail().getVt().getEraseTextLimit();
        dynamicScalingLimit = data.getComboDetail().getVt().getDynamicAdjustDuration();

        // Switches are forced off when the plan gives no allowance, so a fresh account load cannot
        // leave a blocked feature enabled.
        if (lipSyncLimit == 0) binding.switchLipSync.setChecked(false);
        if (eraseLimit == 0) binding.switchErase.setChecked(false);
        if (dynamicScalingLimit == 0) binding.switchTiming.setChecked(false);

        //将用户账户信息传递给 MultiplexActivity
        if (getActivity() != null) {
            ((MultiplexActivity) getActivity()).setUserAccount(data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the preview that onPause released.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
