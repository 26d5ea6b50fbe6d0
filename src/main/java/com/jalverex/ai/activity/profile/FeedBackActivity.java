/*
 * Collects a feedback form made of a question type, a description, an optional contact and up to
 * three pictures, and posts it to "/feedback/add". picturePaths holds the chosen local paths
 * first, followed by at most one empty string that stands for the add slot, and the picker result,
 * the delete handler, the submit path and countValidPictures all rely on that order. On submit
 * each picture is uploaded first, and submitFeedback runs only once the upload callbacks have
 * collected as many URLs as there are valid paths. The server reply arrives in onSuccess, keyed by
 * the request path, and a reply with code 0 closes the screen.
 */
package com.jalverex.ai.activity.profile;

import app.adapter.QuestionTypeAdapter;
import app.adapter.UploadPictureAdapter;

import app.ui.binding.FeedbackBinding;

import app.network.ApiRouter;
import app.network.AppConfig;
import app.network.DataModel;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseActivity;

import app.util.DialogManager;
import app.util.ToastUtils;
import app.util.AppUtils;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.view.FlowLayoutManager;

import androidx.annotation.Nullable;

import app.widget.EditTextLayoutListener;

import app.membership.MemberBenefitsStore;

import app.credential.CosTransferHelper;
import app.credential.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: Feedback Activity
 */
public class FeedBackActivity extends BaseActivity<FeedbackBinding, DataModel> implements QuestionTypeAdapter.QuestionTypeItemListener, UploadPictureAdapter.UploadPictureListener {

    /**
     * Filled in initData and shared with questionAdapter by reference, which is why the adapter is
     * notified after the strings are added.
     */
    public List<String> questionTypes = new ArrayList<>();
    public QuestionTypeAdapter questionAdapter;
    /**
     * An empty string means no type is chosen, and updateSubmitButtonState keeps the submit button
     * disabled while it stays empty.
     */
    public String selectedQuestionType = "";
    public int maxPictureCount = 3; // Maximum 3 pictures
    /**
     * Shared with pictureAdapter by reference: valid paths come first, then an optional "" add
     * slot, so every change here must be followed by notifyDataSetChanged.
     */
    public List<String> picturePaths = new ArrayList<>();
    public UploadPictureAdapter pictureAdapter;
    public static final int REQUEST_PICK_IMAGE = 2;
    /**
     * Upload URLs with their query part removed, sent unchanged as the "mediaUrls" field.
     */
    public List<String> mediaUrls = new ArrayList<>();

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The loading state begins here and ends in onSuccess for "/feedback/add" or in an upload's
     * onFail.
     */
    private void onSubmitClick(View view) {
        showLoading();
        // Cleared so that a second submit cannot reuse URLs from an earlier attempt, which would
        // also break the count check in uploadPicture.
        mediaUrls.clear();
        // Valid paths always sit before the add slot, so an empty first entry means no picture was
        // chosen.
        if (picturePaths.get(0).isEmpty()) {
            // No pictures selected
            submitFeedback();
        } else {
            for (String path : picturePaths) {
                if (!path.isEmpty()) {
                    uploadPicture(path);
                }
            }
        }
    }

    private void uploadPicture(String picturePath) {
        String userId = AppUtils.getUserId(this);
        // Uploads to AppConfig.JALVEREX_VIDEO_BUCKET_NAME under a path built from the user id.
        CosTransferHelper.getInstance().uploadSrcPath(this, picturePath, AppConfig.JALVEREX_VIDEO_BUCKET_NAME, AppUtils.getUploadCosPath(userId, false), new CosTransferHelper.TransferCallback() {
            @Override
            public void onSuccess(String url) {
                // Only the part before the first "?" is kept, so "a.jpg?sig=1" becomes "a.jpg".
                String[] str = url.split("\\?");
                mediaUrls.add(str[0]);
                // Feedback is submitted once the last upload finishes: with two pictures the first
                // success gives size 1, which is not 2, and the second gives 2, which triggers
                // submitFeedback.
                if (mediaUrls.size() == countValidPictures()) {
                    submitFeedback();
                }
            }

            @Override
            public void onFail() {
                // A failed upload ends the loading state, and this callback sends no feedback.
                dismissLoading();
            }

            @Override
            public void onProgress(long progress, long count) {
            }
        });
    }

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    /**
     * Counts the non-empty entries, which leaves out the add slot: ["a", "b", ""] gives 2.
     */
    public final int countValidPictures() {
        int count = 0;
        for (String path : picturePaths) {
            if (!path.isEmpty()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public FeedbackBinding createBinding() {
        return FeedbackBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(this::onBackClick);
        binding.include.tvTitle.setText(R.string.feedback);

        binding.editDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Shows the current length against 200 and rechecks the button state on every
                // edit.
                binding.tvNumber.setText(s.length() + "/200");
                updateSubmitButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each edit field gets its own layout listener, registered on that field's view tree.
        binding.editDesc.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(binding.editDesc));
        binding.editContact.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(binding.editContact));

        questionAdapter = new QuestionTypeAdapter(this, questionTypes);
        questionAdapter.setQuestionTypeItemListener(this);
        binding.recyclerQuestion.setAdapter(questionAdapter);
        binding.recyclerQuestion.setLayoutManager(new FlowLayoutManager(this, 10));

        pictureAdapter = new UploadPictureAdapter(this, picturePaths);
        pictureAdapter.setUploadPictureListener(this);
        binding.recyclerPicture.setAdapter(pictureAdapter);
        binding.recyclerPicture.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        binding.tvSubmit.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();
        questionTypes.add(getString(R.string.feedback_question_type_1));
        questionTypes.add(getString(R.string.feedback_question_type_2));
        questionTypes.add(getString(R.string.feedback_question_type_3));
        questionTypes.add(getString(R.string.feedback_question_type_4));
        questionAdapter.notifyDataSetChanged();

        // Seeds the add slot, so the list starts as [""] and the first picture is inserted in
        // front of it.
        picturePaths.add("");
        pictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQuestionTypeItemClick(String str) {
        selectedQuestionType = str;
        questionAdapter.setSelectQuestion(selectedQuestionType);
        updateSubmitButtonState();
    }

    public final void submitFeedback() {
        String userId = AppUtils.getUserId(this);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // The rating level and the routing value are the same for every submission from this
        // screen.
        map.put("ratingLevel", 3);
        map.put("routing", "account");
        map.put("reasons", selectedQuestionType);
        String contact = binding.editContact.getText().toString();
        // The contact, when given, is appended after " &&& ", so the description "crash" with the
        // contact "123" becomes "crash &&& 123".
        if (contact.isEmpty()) {
            map.put("remark", binding.editDesc.getText().toString());
        } else {
            map.put("remark", binding.editDesc.getText().toString() + " &&& " + contact);
        }
        map.put("mediaUrls", mediaUrls);
        map.put("vipLevel", MemberBenefitsStore.getVipLevel(this));
        // Brand and model joined by a hyphen.
        map.put("deviceType", Build.BRAND + "-" + Build.MODEL);
        // The presenter is bound to this view before the request so the reply reaches onSuccess
        // here.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/feedback/add", map);
    }

    @Override
    public void onSuccess(String path, Object obj) {
        super.onSuccess(path, obj);
        switch (path) {
            case "/feedback/add":
                dismissLoading();

                // On a non-zero code only the loading state ends, and the screen stays open with
                // the form still filled.
                if (((BaseEntity) obj).getCode() == 0) {
                    ToastUtils.showToast(getString(R.string.feedback_submit_tips));
                    finish();
                }
                break;
        }
    }

    @Override
    public String getPageName() {
        return "FeedBackActivity";
    }

    public final void openImagePicker() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        // Multiple selection is requested, and the results are read from ClipData, or from the
        // single data URI, in onActivityResult.
        photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // REQUEST_PICK_IMAGE is the code onActivityResult matches to read the chosen images.
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), REQUEST_PICK_IMAGE);
    }

    public final void updateSubmitButtonState() {
        // Enabled only when the description is non-empty and a type is selected, and the
        // background and text colour change together with the enabled state.
        if (!binding.editDesc.getText().toString().isEmpty() && !selectedQuestionType.isEmpty()) {
            binding.tvSubmit.setEnabled(true);
            binding.tvSubmit.setBackground(getDrawable(R.drawable.shape_875bf8_10));
            binding.tvSubmit.setTextColor(getColor(R.color.white));
        } else {
            binding.tvSubmit.setEnabled(false);
            binding.tvSubmit.setBackground(getDrawable(R.drawable.shape_34323a_8));
            binding.tvSubmit.setTextColor(Color.parseColor("#72707B"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                // ClipData is read when present; otherwise the single data URI is used.
                ClipData clipData = data.getClipData();
                // Nothing is picked up when the result carries neither a ClipData nor a single
                // URI.
                if (clipData == null && data.getData() == null) {
                    return;
                }
                // Without ClipData the loop runs once over the single data URI.
                int itemCount = clipData != null ? clipData.getItemCount() : 1;
                for (int index = 0; index < itemCount; index++) {
                    Uri uri = clipData != null ? clipData.getItemAt(index).getUri() : data.getData();
                    String localPath = FileUtils.getAbsPathFromUri(this, uri);
                    // Inserting at the count of valid paths places the new path just before the
                    // add slot, so the order of picked images is kept.
                    picturePaths.add(countValidPictures(), localPath);

                    // If length exceeds maximum count, remove the last item
                    if (picturePaths.size() > 3) {
                        // Trace: with ["a", ""], picking b and c gives ["a", "b", ""], then ["a",
                        // "b", "c", ""], and index 3 is removed to leave ["a", "b", "c"]. A fourth
                        // pick would be inserted at index 3 and removed at once.
                        picturePaths.remove(3);
                    }
                }
                // The counter shows the valid paths against a fixed three.
                binding.tvPictureNumber.setText("(" + countValidPictures() + "/3)");
                pictureAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAddPictureClick() {
        // On API 33 and above image reading is governed by READ_MEDIA_IMAGES, and on earlier
        // versions by READ_EXTERNAL_STORAGE, so the two branches differ only in which permission
        // they request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                // A tips dialog stays visible while PermissionX runs the request, and each
                // callback dismisses it, whether it explains the reason, forwards to settings or
                // reports the result.
                Dialog dialog = DialogManager.getInstance().dialogPermissionTips(this, 3);
                com.permissionx.guolindev.PermissionX.init(this).permissions(Manifest.permission.READ_MEDIA_IMAGES).onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                    dialog.dismiss();
                }).onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                    dialog.dismiss();
                }).request((allGranted, granted, deniedList) -> {
                    dialog.dismiss();
                    if (allGranted) {
                        openImagePicker();
                    } else {
                        ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
                    }
                });
            }
        } else {
            // Same flow as above for devices below API 33.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                Dialog dialog = DialogManager.getInstance().dialogPermissionTips(this, 3);
                com.permissionx.guolindev.PermissionX.init(this).permissions(Manifest.permission.READ_EXTERNAL_STORAGE).onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                    dialog.dismiss();
                }).onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                    dialog.dismiss();
                }).request((allGranted, granted, deniedList) -> {
                    dialog.dismiss();
                    if (allGranted) {
                        openImagePicker();
                    } else {
                        ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
                    }
                });
            }
        }
    }

    @Override
    public void onDeletePictureClick(int position) {
        // Trace: deleting index 1 from the full list ["a", "b", "c"] leaves ["a", "c"], which has
        // fewer than three valid paths and no add slot at the end, so "" is appended to give ["a",
        // "c", ""].
        picturePaths.remove(position);
        if (countValidPictures() < 3) {
            // When the last entry is already the add slot, as in ["b", ""], no second slot is
            // added.
            if (!picturePaths.get(picturePaths.size() - 1).isEmpty()) {
                picturePaths.add("");
            }
        }
        binding.tvPictureNumber.setText("(" + countValidPictures() + "/3)");
        pictureAdapter.notifyDataSetChanged();
    }
}
