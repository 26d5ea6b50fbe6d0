/*
 * Shows a page of official channel entries. Most rows hand a fixed external link to
 * AppUtils.startActionView. One row instead opens a dialog from DialogManager and registers this
 * activity as its listener. A long press reported through that listener asks for the storage
 * permission that matches the API level, and once it is granted saveQrCode stores a bundled QR
 * image that depends on the system language.
 */
package com.jalverex.ai.activity.profile;

import app.ui.binding.OfficialSocialMediaBinding;

import app.network.ApiRouter;
import app.network.DataModel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.BaseActivity;

import app.util.DialogManager;
import app.util.ToastUtils;
import app.util.AppUtils;

import com.jalverex.ai.R;

/**
 * @Description: Official Social Media Activity
 */
public class OfficialSocialMediaActivity extends BaseActivity<OfficialSocialMediaBinding, DataModel> implements DialogManager.WeChatOfficialListener {

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Each link handler passes its own fixed address to AppUtils.startActionView.
     */
    private void onXClick(View view) {
        AppUtils.startActionView(this, "https://x.com/example_account");
    }

    private void onDiscordClick(View view) {
        AppUtils.startActionView(this, "https://discord.com/invite/EXAMPLE");
    }

    private void onWeChatClick(View view) {
        // Both calls run within this click handler, so the listener is registered before any touch
        // on the new dialog can be handled.
        DialogManager.getInstance().dialogWeChatOfficialSocialMedia(this);
        DialogManager.getInstance().setWeChatOfficialListener(this);
    }

    private void onRedClick(View view) {
        AppUtils.startActionView(this, "https://www.xiaohongshu.com/user/profile/000000000000000000000000?xsec_token=&xsec_source=pc_search");
    }

    private void onBilibiliClick(View view) {
        AppUtils.startActionView(this, "https://space.bilibili.com/0000000000000000?spm_id_from=333.337.0.0");
    }

    private void onZhihuClick(View view) {
        AppUtils.startActionView(this, "https://www.zhihu.com/org/example-org");
    }

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, OfficialSocialMediaActivity.class));
    }

    @Override
    public OfficialSocialMediaBinding createBinding() {
        return OfficialSocialMediaBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(this::onBackClick);
        binding.include.tvTitle.setText(R.string.official_social_media);

        binding.tvX.setOnClickListener(this::onXClick);
        binding.tvDiscord.setOnClickListener(this::onDiscordClick);
        binding.tvWechat.setOnClickListener(this::onWeChatClick);
        binding.tvRed.setOnClickListener(this::onRedClick);
        binding.tvBilibili.setOnClickListener(this::onBilibiliClick);
        binding.tvZhihu.setOnClickListener(this::onZhihuClick);
    }

    /**
     * Required by BaseActivity, although this page sends no requests of its own.
     */
    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public String getPageName() {
        return "OfficialSocialMediaActivity";
    }

    /**
     * Called back from the dialog's long press. PermissionX is asked directly, without a prior
     * self-check, and saveQrCode runs only when every requested permission is granted.
     */
    @Override
    public void onLongClick() {
        // API 33 and above use READ_MEDIA_IMAGES, while earlier versions ask for
        // WRITE_EXTERNAL_STORAGE because the image is written to shared storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            com.permissionx.guolindev.PermissionX.init(this).permissions(Manifest.permission.READ_MEDIA_IMAGES).onExplainRequestReason((scope, deniedList) -> {
                scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
            }).onForwardToSettings((scope, deniedList) -> {
                scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
            }).request((allGranted, granted, deniedList) -> {
                if (allGranted) {
                    saveQrCode();
                } else {
                    // A denial only shows a toast, and nothing is saved.
                    ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
                }
            });
        } else {
            com.permissionx.guolindev.PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onExplainRequestReason((permissionExplainScope, strings) -> {
                        permissionExplainScope.showRequestReasonDialog(strings,
                                getString(R.string.tips_apply_for_permission1),
                                getString(R.string.determine),
                                getString(R.string.cancel));
                    })
                    .onForwardToSettings((forwardToSettingsCallback, strings) -> {
                        forwardToSettingsCallback.showForwardToSettingsDialog(strings,
                                getString(R.string.tips_apply_for_permission2),
                                getString(R.string.determine),
                                getString(R.string.cancel));
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            saveQrCode();
                        } else {
                            ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
                        }
                    });
        }
    }

    /**
     * Picks the bitmap by system language: "zh" selects the Chinese image and any other value the
     * English one, then AppUtils.saveBitmap stores it.
     */
    public final void saveQrCode() {
        String language = AppUtils.getSystemLanguage(this);
        Bitmap srcBitmap;
        if (language.equals("zh")) {
            srcBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_wechat_save_qr_zh);
        } else {
            srcBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_wechat_save_qr_en);
        }
        AppUtils.saveBitmap(this, srcBitmap);
    }
}
