/*
 * Lets the user change nickname and avatar, picking an avatar from a five-column grid of preset
 * images or uploading a photo from the device. Edits stay in the nickName and header fields until
 * Save; isInfoChanged compares them with the stored user values to decide whether Save sends
 * /account/modify_data and whether Back asks before leaving. A photo goes from the permission
 * check to the system picker, then through onActivityResult to uploadHeader, whose returned URL
 * becomes the new header. Only a response with status 0 writes the new values back through
 * UserUtils and closes the screen.
 */
package com.jalverex.ai.activity.profile;

import app.adapter.UserHeaderAdapter;
import app.network.ApiRouter;
import app.network.AppConfig;
import app.network.DataModel;
import app.ui.BaseActivity;
import app.ui.binding.ActivityEditProfileBinding;
import app.credential.CosTransferHelper;
import app.credential.FileUtils;
import app.util.AppUtils;
import app.util.DialogManager;
import app.util.ImageLoader;
import app.util.ToastUtils;
import app.util.UserUtils;
import app.widget.EditTextLayoutListener;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jalverex.ai.FakeDataProvider;
import com.jalverex.ai.R;
import com.jalverex.ai.entity.BaseAccountEntity;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditProfileActivity extends BaseActivity<ActivityEditProfileBinding, DataModel> implements UserHeaderAdapter.HeaderSelectListener, DialogManager.GeneralListener {

    /**
     * Ties the picker launched in pickImage to its result in onActivityResult.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 2;
    /**
     * Read from the launch intent; when true the nickname field gets focus, the cursor goes to the
     * end of the text and the soft keyboard is requested.
     */
    public boolean isEditNick;

    public UserHeaderAdapter headerAdapter;
    public List<String> headerList = new ArrayList<>();
    public String userId;
    /**
     * Copied from the text field only when Back or Save is tapped, so it can be stale between
     * those clicks.
     */
    public String nickName = "";
    /**
     * Starts as the stored avatar in initData and is replaced by a preset selection or an uploaded
     * URL; an empty value counts as unchanged.
     */
    public String header = "";

    @Override
    public ActivityEditProfileBinding createBinding() {
        return ActivityEditProfileBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(this::onBackClick);
        binding.include.tvTitle.setText(getText(R.string.edit_profile));
        binding.editNickName.setText(UserUtils.getUserNick(this));
        ImageLoader.getInstance().setImageCircle(this, UserUtils.getUserHeader(this), binding.imgHeader);
        headerAdapter = new UserHeaderAdapter(this, headerList);
        binding.recyclerHeader.setAdapter(headerAdapter);
        // Five preset avatars per row.
        binding.recyclerHeader.setLayoutManager(new GridLayoutManager(this, 5));
        headerAdapter.setSelectHeaderItemListener(this);
        binding.tvSave.setOnClickListener(this::onSaveClick2);
        binding.layoutUploadPhoto.setOnClickListener(this::onUploadPhotoClick);
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();
        header = UserUtils.getUserHeader(this);
        // The adapter was created in initView over this same list, so it must be notified after
        // the fill; initView has to run before initData or headerAdapter is still null.
        headerList.addAll(FakeDataProvider.fakeHeaderDate());
        headerAdapter.notifyDataSetChanged();

        // 修改昵称
        isEditNick = getIntent().getBooleanExtra("isEditNick", false);
        if (isEditNick) {
            binding.editNickName.requestFocus();
            binding.editNickName.setSelection(binding.editNickName.getText().length());
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.editNickName, InputMethodManager.SHOW_IMPLICIT);
        }

        // 设定昵称输入的长度
        binding.editNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Caps the nickname at 20 characters: pasting 25 characters deletes positions 20
                // to 25, and the re-run this edit triggers sees length 20 and stops.
                if (editable.length() > 20)
                    editable.delete(20, editable.length());
            }
        });

        binding.editNickName.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(binding.editNickName));
    }

    @Override
    public String getPageName() {
        return "EditProfileActivity";
    }

    public static void newInstance(Context context, boolean isEditNick) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("isEditNick", isEditNick);
        context.startActivity(intent);
    }

    @Override
    public void onSelectHeader(String header) {
        // Only previews the choice; nothing is sent until Save.
        this.header = header;
        ImageLoader.getInstance().setImageCircle(this, this.header, binding.imgHeader);
    }

    // 判断是否修改了信息
    public final boolean isInfoChanged() {
        // An empty value is never treated as a change, so clearing the nickname field alone does
        // not enable saving; for example stored nick "Amy" with field "Amy" and an untouched
        // avatar gives false.
        boolean nickChanged = !nickName.isEmpty() && !nickName.equals(UserUtils.getUserNick(this));
        boolean headerChanged = !header.isEmpty() && !header.equals(UserUtils.getUserHeader(this));
        return nickChanged || headerChanged;
    }

    /*修改用户信息*/
    public final void modifyUserData() {
        String androidId = AppUtils.getAndroidId(this);
        Map<String, Object> data = new HashMap<>();
        data.put("uid", UserUtils.getUserUID(this));
        data.put("token", UserUtils.getUserToken(this));
        data.put("nick", nickName);
        data.put("avatar", header);
        data.put("uuid", androidId);
        // The presenter is bound again per request; the reply reaches onSuccess under
        // "/account/modify_data".
        presenter.bind(this, new ApiRouter());
        presenter.getData("/account/modify_data", data);
    }

    // 返回按钮事件
    private void onBackClick(View v) {
        // The field is read here so isInfoChanged sees the latest text.
        nickName = binding.editNickName.getText().toString();
        if (isInfoChanged()) {
            DialogManager.getInstance().dialogGeneral(this, getString(R.string.recently_modified_tips), getString(R.string.recently_modified_left), getString(R.string.recently_modified_right));
            // Registered after the dialog is built so its buttons call onLeftOnClick and
            // onRightOnClick here.
            DialogManager.getInstance().setGeneralListener(this);
        } else {
            finish();
        }
    }

    // 保存按钮事件
    private void onSaveClick2(View v) {
        // With nothing changed Save just closes the screen without a request.
        nickName = binding.editNickName.getText().toString();
        if (isInfoChanged()) { // 修改了信息
            showLoading();
            modifyUserData();
        } else { // 未修改信息
            finish();
        }
    }

    // 上传头像按钮事件
    private void onUploadPhotoClick(View v) {
        // From Android 13 (API 33) image access needs READ_MEDIA_IMAGES; older versions ask for
        // READ_EXTERNAL_STORAGE, and the two branches are otherwise the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // A13系统专用权限
            // 检查是否有图片读取权限
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                pickImage();
                return;
            }
            // The tips dialog stays up while permission is requested and is dismissed in every
            // PermissionX callback, including the explain and settings prompts.
            Dialog dialog = DialogManager.getInstance().dialogPermissionTips(this, 3);
            com.permissionx.guolindev.PermissionX.init(this)
                    .permissions(Manifest.permission.READ_MEDIA_IMAGES)
                    .onExplainRequestReason((scope, deniedList) -> {
                        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                        dialog.dismiss();
                    })
                    .onForwardToSettings((scope, deniedList) -> {
                        scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                        dialog.dismiss();
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        dialog.dismiss();
                        if (allGranted) { // 权限通过
                            pickImage();
                        } else { // 权限没有通过
                            ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
                        }
                    });
        } else { // 以下都是低于A13系统
            // 检查是否有读取权限
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                pickImage(); // 跳转到图片选择界面
                return;
            }
            Dialog dialog = DialogManager.getInstance().dialogPermissionTips(this, 3);
            com.permissionx.guolindev.PermissionX.init(this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onExplainRequestReason((scope, deniedList) -> {
                        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                        dialog.dismiss();
                    })
                    .onForwardToSettings((scope, deniedList) -> {
                        scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                        dialog.dismiss();
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        dialog.dismiss();
                        if (allGranted) { // 读取权限通过
                            pickImage();
                        } else { // 读取权限没有通过
                            ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
                        }
                    });
        }
    }

    // 跳转到图片选择界面
    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The chooser's result returns to onActivityResult with REQUEST_CODE_PICK_IMAGE.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_CODE_PICK_IMAGE);
    }

    // 上传头像
    private void uploadHeader(String path) {
        // The upload path is derived from the user id stored on this field.
        userId = AppUtils.getUserId(this);
        CosTransferHelper.getInstance().uploadSrcPath(this, path, AppConfig.JALVEREX_VIDEO_BUCKET_NAME, AppUtils.getUploadCosPath(userId, false), new CosTransferHelper.TransferCallback() {
            @Override
            public void onSuccess(String url) {
                // Drops any query string, so "a.jpg?sig=1" is stored as "a.jpg".
                header = url.split("\\?")[0];
                // Runs on the UI thread because the view is updated; this::refreshHeaderImage is
                // the callback's own method below.
                runOnUiThread(this::refreshHeaderImage);
            }

            @Override
            public void onFail() {
                // On failure loading is dismissed and header keeps its previous value.
                dismissLoading();
            }

            @Override
            public void onProgress(long progress, long max) {

            }

            private void refreshHeaderImage() {
                // Closes the loading shown before the upload started.
                dismissLoading();
                ImageLoader.getInstance().setImageCircle(getApplicationContext(), header, binding.imgHeader);
            }
        });
    }

    @Override
    public void onLeftOnClick() {
        // The left button of the unsaved-changes dialog discards the edits and closes the screen.
        finish();
    }

    @Override
    public void onRightOnClick() {

    }

    @Override
    public void onSuccess(String path, Object dataModel) {
        super.onSuccess(path, dataModel);
        switch (path) {
            case "/account/modify_data":
                dismissLoading();
                BaseAccountEntity entity = (BaseAccountEntity) dataModel;
                // A non-zero status leaves the screen open with loading already dismissed.
                if (entity.getStatus() != 0) return;
                // Stored locally only after the server accepts the change.
                UserUtils.saveUploadUserInfo(this, nickName, header);
                finish();
                break;
        }
    }

    // 图片选择结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a missing result intent are all ignored.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            String path = FileUtils.getAbsPathFromUri(this, selectedImage);
            // Loading is shown before the asynchronous upload and closed by its success or failure
            // callback.
            showLoading();
            uploadHeader(path); // 上传头像
        }
    }
}
