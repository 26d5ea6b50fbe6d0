/*
 * Screen where the user picks a photo and then supplies speech for it by text, recording or audio
 * upload. A picked image is uploaded with CosTransferHelper, and the query part is stripped from
 * the returned URL. That URL is sent to "/avatarVideo/imageCheck" through the presenter, and the
 * reply arrives in onSuccess, which shows the photo or clears imageUrl. The other three buttons
 * refuse to act while imageUrl is empty. Audio results come back through onActivityResult, which
 * pairs localFile with imageUrl to open TalsaLiaAudioActivity.
 */
package app.talsalia;

import app.ui.BaseFragment;

import app.credential.CosTransferHelper;
import app.credential.FileUtils;

import app.ui.binding.FragmentTalsaLiaBinding;

import androidx.core.content.ContextCompat;

import app.network.ApiRouter;
import app.network.AppConfig;
import app.network.DataModel;

import com.permissionx.guolindev.PermissionX;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppUtils;
import app.util.DialogManager;
import app.util.ImageLoader;
import app.util.ToastUtils;
import app.util.UserUtils;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.activity.audio.RecordAudioActivity;
import com.jalverex.ai.activity.photo_talk.TalsaLiaAudioActivity;
import com.jalverex.ai.activity.photo_talk.TalsaLiaTextActivity;
import com.jalverex.ai.activity.photo_talk.UploadAudioActivity;
import com.jalverex.ai.entity.AvatarVideoImageCheckEntity;

import java.util.HashMap;

/**
 * 照片说话页面
 */
public class TalsaLiaFragment extends BaseFragment<FragmentTalsaLiaBinding, DataModel> {

    /**
     * Request code passed to startActivityForResult in openImagePicker and matched first in
     * onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 2;

    /**
     * An empty value means no usable photo. It is set when the upload succeeds, before the server
     * check runs. It is cleared when the check returns a nonzero errorCode, and it is set directly
     * from a 9000 result.
     */
    public String imageUrl = "";
    /**
     * Set from the "local_file" extra of the 10001 and 10002 results.
     */
    public String localFile = "";

    /**
     * Refreshed in initData, on each photo click and before each upload, so the upload path and
     * the check parameters use the current user.
     */
    public String userId;

    public static TalsaLiaFragment newInstance() {
        TalsaLiaFragment fragment = new TalsaLiaFragment();
        // The fragment takes no arguments, so an empty Bundle is attached.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentTalsaLiaBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        return FragmentTalsaLiaBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        binding.layoutUploadPhoto.setOnClickListener(this::onUploadPhotoClick);
        binding.layoutInputText.setOnClickListener(this::onInputTextClick);
        binding.layoutRecordAudio.setOnClickListener(this::onRecordAudioClick);
        binding.layoutUploadAudio.setOnClickListener(this::onUploadAudioClick);
    }

    @Override
    public void initData() {
        userId = UserUtils.getUserUID(getContext());
    }

    private void onUploadPhotoClick(View view) {
        // The user id is re-read before the login check, because the user may have changed since
        // initData.
        userId = UserUtils.getUserUID(getContext());
        if (AppUtils.isLoggedOut(getContext())) {
            AppUtils.goLoginActivity(getActivity());
            return;
        }
        // On API 33 and above, image access uses READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE. Both branches otherwise follow the same steps.
        if (Build.VERSION.SDK_INT >= 33) {
            // 使用 READ_MEDIA_IMAGES 权限
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                // Tips dialog of type 3. Every PermissionX callback below dismisses it, so it goes
                // away whichever path the request takes.
                Dialog dialogPermissionTips = DialogManager.getInstance().dialogPermissionTips(getContext(), 3);
                PermissionX.init(this)
                        .permissions(android.Manifest.permission.READ_MEDIA_IMAGES)
                        .onExplainRequestReason((scope, denied) -> {
                            scope.showRequestReasonDialog(denied, getString(AppResources.string.tips_apply_for_permission1), getString(AppResources.string.determine), getString(AppResources.string.cancel));
                            dialogPermissionTips.dismiss();
                        })
                        .onForwardToSettings((scope, denied) -> {
                            scope.showForwardToSettingsDialog(denied, getString(AppResources.string.tips_apply_for_permission2), getString(AppResources.string.determine), getString(AppResources.string.cancel));
                            dialogPermissionTips.dismiss();
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            dialogPermissionTips.dismiss();
                            // The picker opens only when every requested permission is granted.
                            // Otherwise a toast reports the refusal and nothing else happens.
                            if (allGranted) {
                                openImagePicker();
                            } else {
                                ToastUtils.showToast(getString(AppResources.string.tips_cancel_read_permission));
                            }
                        });
            }
        } else {
            // 使用 READ_EXTERNAL_STORAGE 权限
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                // Same request flow as above, using the storage permission for older versions.
                Dialog dialogPermissionTips = DialogManager.getInstance().dialogPermissionTips(getContext(), 3);
                PermissionX.init(this)
                        .permissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onExplainRequestReason((scope, denied) -> {
                            scope.showRequestReasonDialog(denied, getString(AppResources.string.tips_apply_for_permission1), getString(AppResources.string.determine), getString(AppResources.string.cancel));
                            dialogPermissionTips.dismiss();
                        })
                        .onForwardToSettings((scope, denied) -> {
                            scope.showForwardToSettingsDialog(denied, getString(AppResources.string.tips_apply_for_permission2), getString(AppResources.string.determine), getString(AppResources.string.cancel));
                            dialogPermissionTips.dismiss();
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            dialogPermissionTips.dismiss();
                            if (allGranted) {
                                openImagePicker();
                            } else {
                                ToastUtils.showToast(getString(AppResources.string.tips_cancel_read_permission));
                            }
                        });
            }
        }
    }

    private void onInputTextClick(View view) {
        // Each of the three speech options requires a photo first, tested by a non-empty imageUrl.
        if (imageUrl.isEmpty()) {
            ToastUtils.showToast(getString(AppResources.string.please_upload_photo));
            return;
        }
        TalsaLiaTextActivity.newInstance(this, imageUrl);
    }

    private void onRecordAudioClick(View view) {
        if (imageUrl.isEmpty()) {
            ToastUtils.showToast(getString(AppResources.string.please_upload_photo));
            return;
        }
        // The argument 1 is passed to the recorder as is.
        RecordAudioActivity.newInstance(this, 1);
    }

    private void onUploadAudioClick(View view) {
        if (imageUrl.isEmpty()) {
            ToastUtils.showToast(getString(AppResources.string.please_upload_photo));
            return;
        }
        UploadAudioActivity.newInstance(this);
    }

    private void checkAvatarImage() {
        // Sends the uploaded URL and the user id to the image-check endpoint. The reply is routed
        // back to onSuccess by the same path string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("avatarImageUrl", imageUrl);
        // A new ApiRouter is bound on every call before getData.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/avatarVideo/imageCheck", params);
    }

    @Override
    public String getPageName() {
        return "TalsaLiaFragment";
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_PICK_IMAGE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image is turned into a file path and uploaded. The loading indicator shown here
        // is dismissed either by onFail or by the image-check reply.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            String filePath = FileUtils.getAbsPathFromUri(getContext(), imageUri);
            showLoading();
            uploadImage(filePath);
        } else if (requestCode == 10001 && resultCode == 10001) {
            localFile = data.getStringExtra("local_file");
            if (imageUrl.isEmpty()|| localFile.isEmpty()){
                return;
            }
            TalsaLiaAudioActivity.newInstance(this, imageUrl, localFile);
        } else if (requestCode == 10002 && resultCode == 10002) {
            localFile = data.getStringExtra("local_file");
            if (imageUrl.isEmpty()|| localFile.isEmpty()){
                return;
            }
            TalsaLiaAudioActivity.newInstance(this, imageUrl, localFile);
        } else if (requestCode == 9000 && resultCode == Activity.RESULT_OK) {
            imageUrl = data.getStringExtra("img_url");
            ImageLoader.getInstance().setImageCustomRoundedCorners(getContext(), imageUrl, 1, binding.imgPhoto);
        } else if (requestCode == 9000 && resultCode == Activity.RESULT_CANCELED) {
            binding.tvUploadPhoto.setVisibility(View.VISIBLE);
            binding.imgPhoto.setVisibility(View.GONE);
            ImageLoader.getInstance().setImageCustomRoundedCorners(getContext(), "", 1, binding.imgPhoto);
        }

    }

    private void uploadImage(String filePath) {
        userId = UserUtils.getUserUID(getContext());
        // The upload target is the configured bucket, at a path built from userId.
        CosTransferHelper.getInstance().uploadSrcPath(getContext(), filePath, AppConfig.JALVEREX_VIDEO_BUCKET_NAME, AppUtils.getUploadCosPath(userId, false), new CosTransferHelper.TransferCallback() {
            @Override
            public void onSuccess(String url) {
                // The part before the first literal '?' is kept, so "a.jpg?sig=1" becomes "a.jpg".
                // The backslashes are needed because split takes a regex, in which a bare "?" is
                // invalid. The loading indicator stays up until the check replies.
                imageUrl = url.split("\\?")[0];
                checkAvatarImage();
            }

            @Override
            public void onFail() {
                // A failed upload only hides the loading indicator. imageUrl keeps its earlier
                // value.
                dismissLoading();
            }

            @Override
            public void onProgress(long current, long totoal) {

            }
        });
    }

    @Override
    public void onSuccess(String url, Object object) {
        // The base class handles the response first. The switch then reacts only to the
        // image-check path.
        super.onSuccess(url, object);
        switch (url) {
            case "/avatarVideo/imageCheck":
                // Loading is dismissed for any check reply. If the outer code is not 0, nothing
                // else changes on screen.
                dismissLoading();
                AvatarVideoImageCheckEntity videoImageCheckEntity = (AvatarVideoImageCheckEntity) object;
                if (videoImageCheckEntity.getCode() == 0) {
                    AvatarVideoImageCheckEntity.Data data = videoImageCheckEntity.getData();
                    // A nonzero errorCode means the photo was rejected. The error is shown,
                    // imageUrl is cleared to re-lock the buttons, and the photo is hidden. A zero
                    // errorCode shows the photo and hides the upload prompt.
                    if (data.getErrorCode() != 0) {
                        ToastUtils.showErrorMsg(getContext(), data.getErrorCode(), "");
                        imageUrl = "";
                        binding.imgPhoto.setVisibility(View.GONE);
                    } else {
                        binding.imgPhoto.setVisibility(View.VISIBLE);
                        binding.tvUploadPhoto.setVisibility(View.GONE);
                        ImageLoader.getInstance().setImageCustomRoundedCorners(getContext(), imageUrl, 1, binding.imgPhoto);
                    }
                }
                break;

        }
    }
}
