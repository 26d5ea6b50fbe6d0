/*
 * Shows the user's paged list of speech-to-speech translation tasks and lets them open, share,
 * download or delete them, alone or in a multi-select batch. Pages come from
 * "/speechTranslation/pageList" through the presenter, and every server reply arrives in
 * onSuccess, which switches on the request path to update the shared records list and refresh the
 * adapter. The more-operations menu stores the chosen task's id, position and audio URL in fields,
 * and the later share, download and delete callbacks read them from there. Select mode is driven
 * from outside through selectAllViewChange, and cancelSelect and updateSelectAllState keep the
 * toolbar labels and the delete button in step with each record's selection flag.
 */
package app.ui.history;

import app.adapter.TextToSpeechHistoryAdapter;

import app.ui.BaseFragment;

import app.ui.binding.SpeechToSpeechHistoryBinding;

import androidx.core.content.ContextCompat;

import app.network.AppConfig;
import app.network.ApiRouter;
import app.network.DataModel;
import app.network.EventCode;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.DialogManager;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.LogAgentUtils;
import app.util.Logger;
import app.util.NetworkUtils;

import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.jalverex.ai.DownLoadService;
import com.jalverex.ai.R;
import com.jalverex.ai.activity.history.HistorySpeechToSpeechActivity;
import com.jalverex.ai.activity.history.HistorySubActivity;
import com.jalverex.ai.activity.pricing.PricingActivity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.TaskManagerPageListEntity;

import app.share.ShareHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.callback.ShareCallback;

/**
 * Acts as its own listener for the adapter's item clicks, the dialogs' delete and more-operations
 * callbacks, and the share board's platform taps, so each of these flows comes back through
 * methods of this class.
 */
public class HistorySpeechToSpeechFragment extends BaseFragment<SpeechToSpeechHistoryBinding, DataModel> implements DialogManager.HistoryDeleteListener, TextToSpeechHistoryAdapter.OnItemClickListener, DialogManager.MoreOperationsListener, ShareBoardlistener {
    public TextToSpeechHistoryAdapter adapter;
    /**
     * One-based page number sent as "current"; load-more raises it before the request and a failed
     * reply lowers it again.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * The single list the adapter displays; every path that changes it calls notifyDataSetChanged
     * afterwards.
     */
    public ArrayList<TaskManagerPageListEntity.Data.Records> records = new ArrayList<>();
    /**
     * Position captured by the more-operations menu; a successful single delete removes the record
     * at this index.
     */
    public int selectedPosition;
    public ShareAction shareAction;
    public String selectedTaskId = "";
    public String targetAudioUrl = "";
    /**
     * Position of the record last opened in the detail screen, removed when that screen returns
     * result 10001.
     */
    public int pendingRemovePosition;

    public boolean inSelectMode = false;
    public boolean allSelected = false;
    /**
     * Set to true by the toolbar delete button and false by the single-item delete, so
     * onDeleteConfirmClick can tell which flow the shared confirm dialog belongs to.
     */
    public boolean batchDeleteMode = false;
    /**
     * Ascending indexes of the records marked for batch deletion, filled at confirm time and read
     * when the batch delete succeeds.
     */
    public List<Integer> selectedIndexes;

    public static HistorySpeechToSpeechFragment newInstance() {
        // Carries an empty argument bundle; the fragment reads no arguments.
        HistorySpeechToSpeechFragment videoTranslatorFragment = new HistorySpeechToSpeechFragment();
        Bundle bundle = new Bundle();
        videoTranslatorFragment.setArguments(bundle);
        return videoTranslatorFragment;
    }

    @Override
    public SpeechToSpeechHistoryBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return SpeechToSpeechHistoryBinding.inflate(inflater, container, false);
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initView() {
        // The adapter is built over the records field, and the click listener is set before the
        // RecyclerView gets the adapter.
        adapter = new TextToSpeechHistoryAdapter(getContext(), records);
        adapter.setOnItemClickListener(this);
        binding.recyclerHistory.setAdapter(adapter);
        binding.recyclerHistory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        initRefreshLayout();
        //取消按钮
        binding.tvCancel.setOnClickListener(v -> cancelSelect());

        //全选/反选
        binding.tvSelectAll.setOnClickListener(v -> {
            // When every record is already selected, each one is cleared; otherwise all are set.
            // For example, with three records and one unselected, allSelected is false, so all
            // three become selected and the label switches to deselect-all.
            for (TaskManagerPageListEntity.Data.Records record : records) {
                if (allSelected && record.isSelect()) {
                    record.setSelect(false);
                } else {
                    record.setSelect(true);
                }
            }
            updateSelectAllState();
            adapter.notifyDataSetChanged();
        });

        //批量删除按钮
        binding.tvDelete.setOnClickListener(v -> {
            // The flag must be set before the dialog opens so the confirm callback takes the batch
            // path.
            batchDeleteMode = true;
            DialogManager.getInstance().dialogHistoryDelete(getActivity());
            DialogManager.getInstance().setHistoryDeleteListener(this);

        });
    }

    @Override
    public void initData() {
        // The share action is created here, before the first page loads, and onShareClick and
        // onConfigurationChanged depend on it not being null.
        shareAction = ShareHelper.shareUmeng(getActivity(), this);
        loadPage();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so platform share callbacks complete.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        // Only a reply where both the request code and the result code are 10001 removes the
        // record that was opened from the list.
        if (requestCode == 10001 && resultCode == 10001) {
            records.remove(pendingRemovePosition);
            adapter.notifyDataSetChanged();
            // A sticky post stays on the bus, so a subscriber that registers later still receives
            // this event.
            EventBus.getDefault().postSticky(new EventCode(6));
        }
    }

    @Override
    public void onClick(int position) {
        // In select mode a tap only refreshes the select-all label and the delete button; the
        // record's own selection flag is not changed here.
        if (inSelectMode) {
            updateSelectAllState();
        } else {
            TaskManagerPageListEntity.Data.Records records = this.records.get(position);
            // A record with a non-zero error code shows an error toast and returns early, leaving
            // pendingRemovePosition unchanged.
            if (records.getErrorCodeX() != 0) {
                ToastUtils.showErrorMsg(getContext(), records.getErrorCodeX(), "");
                return;
            } else {
                HistorySpeechToSpeechActivity.newInstance(this, records);
            }
            pendingRemovePosition = position;
        }
    }

    @Override
    public void onMoreOperationsClick(int position) {
        // The boolean given to the menu is true only when the record's error code is 0.
        TaskManagerPageListEntity.Data.Records records = this.records.get(position);
        if (records.getErrorCodeX() != 0) {
            DialogManager.getInstance().dialogHistoryMoreOperations(getContext(), false, records);
        } else {
            DialogManager.getInstance().dialogHistoryMoreOperations(getContext(), true, records);
        }
        DialogManager.getInstance().setMoreOperationsListener(this);
        // These three fields feed onShareClick, onclick, onDownloadClick and onDeleteConfirmClick,
        // so they always refer to the record whose menu was opened last.
        selectedTaskId = records.getTaskId();
        selectedPosition = position;
        targetAudioUrl = records.getTargetAudioUrl();
    }

    @Override
    public void onShareClick() {
        ShareBoardConfig config = new ShareBoardConfig();
        // Rounded-square item backgrounds with a corner value of 10, plus localized title and
        // cancel texts.
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE, 10);
        config.setTitleText(getString(R.string.share_dialog_title));
        config.setCancelButtonText(getString(R.string.share_dialog_cancel));
        shareAction.open(config);
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // Platform entries are told apart by their display text, so renaming a board entry or its
        // string resource changes which branch runs.
        if (snsPlatform.mShowWord.equals("复制文本")) {
            ToastUtils.showToast("复制文本按钮");
        } else if (snsPlatform.mShowWord.equals(getString(R.string.copy_link))) {
            // Copies the stored audio URL of the selected task to the clipboard.
            AppUtils.copyTextToClipboard(getActivity(), targetAudioUrl);
            ToastUtils.showToast(getString(R.string.copy_to_clipboard));
        } else {
            // Real platforms are shared to only when their app is installed; otherwise a hint
            // toast is shown.
            if (!new UMShareAPI().isInstall(getActivity(), share_media)) {
                ToastUtils.showToast(getString(R.string.share_tips5));
            } else {
                // For taskId "abc" this yields SHARE_URL + "share?taskId=abc&lang=en"; the
                // language parameter is fixed to "en".
                String LINK_URL = AppConfig.SHARE_URL + "share" + "?taskId=" + selectedTaskId + "&lang=en";
                UMWeb web = new UMWeb(LINK_URL);
                Logger.log(LINK_URL);
                web.setTitle(getString(R.string.photo_talk_video_title));//标题
                web.setThumb(new UMImage(getActivity(), R.mipmap.icon_app_logo));  //缩略图
                web.setDescription(getString(R.string.photo_talk_video_description));//描述
                new ShareAction(getActivity()).withMedia(web).setPlatform(share_media).setCallback(new ShareCallback(getActivity())).share();
            }

        }
    }

    @Override
    public void onDownloadClick() {
        // A network state of -1 stops the download before any permission check.
        if (NetworkUtils.getNetWorkState(getActivity()) == -1) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }
        // From API 33 on, access is checked with READ_MEDIA_AUDIO, and below that with
        // WRITE_EXTERNAL_STORAGE; both branches otherwise run the same flow.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                downloadAudio();
            } else {
                // The tips dialog stays up while the permission request runs and is dismissed in
                // each of the explain, settings and result callbacks.
                Dialog dialog = DialogManager.getInstance().dialogPermissionTips(getContext(), 2);
                com.permissionx.guolindev.PermissionX.init(this).permissions(Manifest.permission.READ_MEDIA_AUDIO).onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                    dialog.dismiss();
                }).onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                    dialog.dismiss();
                }).request((allGranted, grantedList, deniedList) -> {
                    dialog.dismiss();
                    // Downloading only starts when every requested permission was granted; any
                    // denial shows the cancel toast.
                    if (allGranted) {
                        downloadAudio();
                    } else {
                        ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
                    }

                });
            }
        } else {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                downloadAudio();
            } else {
                Dialog dialog = DialogManager.getInstance().dialogPermissionTips(getContext(), 2);
                com.permissionx.guolindev.PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onExplainRequestReason((scope, deniedList) -> {
                            scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                            dialog.dismiss();
                        })
                        .onForwardToSettings((scope, deniedList) -> {
                            scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                            dialog.dismiss();
                        }).request((allGranted, grantedList, deniedList) -> {
                            dialog.dismiss();
                            if (allGranted) {
                                downloadAudio();
                            } else {
                                ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
                            }

                        });
            }
        }
    }

    private void downloadAudio() {
        // Uses the audio URL stored by the last more-operations click, together with the fixed tag
        // "sts".
        DownLoadService.startAction(getContext(), targetAudioUrl, "sts");
    }

    @Override
    public void onDeleteClick() {
        // Clearing the flag routes the shared confirm dialog to the single-task delete.
        batchDeleteMode = false;
        DialogManager.getInstance().dialogHistoryDelete(getActivity());
        DialogManager.getInstance().setHistoryDeleteListener(this);

    }

    @Override
    public void onDeleteConfirmClick() {
        // The loading indicator is dismissed in the delete branches of onSuccess.
        showLoading();
        if (batchDeleteMode) {
            ArrayList<String> taskIds = new ArrayList<>();
            selectedIndexes = new ArrayList<>();
            // Walking from index 0 upward keeps selectedIndexes ascending, which the reverse
            // removal in onSuccess relies on.
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).isSelect()) {
                    taskIds.add(records.get(i).getTaskId());
                    selectedIndexes.add(i);
                }
            }
            deleteTasksByIds(taskIds);
        } else {
            deleteTask(selectedTaskId);
        }
    }

    @Override
    public void onSuccess(String path, Object object) {
        super.onSuccess(path, object);
        // Every request made by this fragment reports back here, keyed by the same path string
        // that was sent.
        switch (path){
            case "/speechTranslation/pageList":
                // The pull-to-refresh indicator is closed whether or not the page succeeded.
                binding.refreshLayout.finishRefresh(true);
                TaskManagerPageListEntity pageListEntity = (TaskManagerPageListEntity) object;
                if (pageListEntity.getCode() != 0) {
                    binding.refreshLayout.finishLoadMore(false, true);
                    // A failed page request lowers page again, so the next load-more asks for the
                    // same page. Page 1 is never lowered.
                    if (page > 1) page = page - 1;
                    return;
                }
                if (pageListEntity.getData() != null) {
                    TaskManagerPageListEntity.Data data = pageListEntity.getData();
                    List<TaskManagerPageListEntity.Data.Records> records = data.getRecords();
                    // A server-reported first page replaces the list; any later page is appended.
                    if (data.getCurrent() == 1) {
                        this.records.clear();
                    }
                    // The local page is compared with the total page count. When it reaches or
                    // passes it, the footer reports that no more data is available.
                    if (page >= data.getPages()) {
                        binding.refreshLayout.finishLoadMore(true, false);
                    } else {
                        binding.refreshLayout.finishLoadMore(true, true);
                    }
                    this.records.addAll(records);

                    // The task type is reset to 2 on every record in the list, not only on the
                    // newly added ones.
                    for (TaskManagerPageListEntity.Data.Records pageList : this.records) {
                        pageList.setTaskType(2);
                    }

                    adapter.notifyDataSetChanged();

                    // Shows the empty-state layout only when no records remain after the merge.
                    binding.layoutNoRecordYet.setVisibility(this.records.isEmpty() ? View.VISIBLE : View.GONE);
                    updateSelectAllState();
                }
                break;
            case "/speechTranslation/delete":
                BaseEntity speechEntity = (BaseEntity) object;
                dismissLoading();
                // A non-zero code keeps the record in the list, and the loading indicator is
                // already dismissed.
                if (speechEntity.getCode() != 0) return;
                this.records.remove(selectedPosition);
                adapter.notifyDataSetChanged();
                binding.layoutNoRecordYet.setVisibility(this.records.isEmpty() ? View.VISIBLE : View.GONE);
                EventBus.getDefault().postSticky(new EventCode(6));
                break;
            case "/speechTranslation/deleteByTaskIds":
                BaseEntity batchEntity = (BaseEntity) object;
                dismissLoading();
                if (batchEntity.getCode() != 0) return;
                // indexes were collected in ascending order, so remove from the end
                for (int i = selectedIndexes.size() - 1; i >= 0; i--) {
                    // For example, indexes [1, 3] remove index 3 first and then index 1, so the
                    // earlier removal does not shift the later target.
                    records.remove((int) selectedIndexes.get(i));
                }
                adapter.notifyDataSetChanged();
                // When the batch removed every loaded record, the first page is requested again to
                // fill the list.
                if (records.isEmpty()) {
                    page = 1;
                    loadPage();
                }
                EventBus.getDefault().postSticky(new EventCode(6));
                // Refreshes the labels before cancelSelect leaves select mode and clears all
                // flags.
                updateSelectAllState();
                //退出多选模式
                cancelSelect();
                break;
        }


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes any open share board when the configuration changes.
        shareAction.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share SDK instance tied to the host activity.
        UMShareAPI.get(getActivity()).release();
    }

    public final void refreshAfterDelay() {
        // The one-second delay keeps the refresh header visible before the first page is
        // requested.
        binding.refreshLayout.postDelayed(this::refreshFirstPage, 1000);
    }

    private void refreshFirstPage() {
        // Resetting page to 1 makes the reply's current value 1, which clears the old list in
        // onSuccess.
        page = 1;
        loadPage();
    }

    private void loadPage() {
        HashMap<String, Object> params = new HashMap<>();
        // The keys "current" and "pageSize" are the paging parameters the list request sends.
        params.put("current", page);
        params.put("pageSize", pageSize);
        // Each request binds the presenter again to this fragment and a new ApiRouter before
        // calling getData.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/speechTranslation/pageList", params);
    }

    private void deleteTask(String taskId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/speechTranslation/delete", params);
    }

    public final void deleteTasksByIds(List<String> taskIds) {
        HashMap<String, Object> params = new HashMap<>();
        // The whole list of ids is sent under one "taskIds" key.
        params.put("taskIds", taskIds);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/speechTranslation/deleteByTaskIds", params);
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setFooterView(new FooterView(getContext()));
        HeaderView headerView = new HeaderView(getContext());
        binding.refreshLayout.setHeaderView(headerView);
        // Pull-to-refresh goes through the delayed reload rather than loading at once.
        binding.refreshLayout.setOnRefreshListener(this::refreshAfterDelay);
        binding.refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number goes up before the request; onSuccess lowers it again if the
                // server returns an error code.
                page = page + 1;
                loadPage();
            }
        });
    }

    @Override
    public String getPageName() {
        return "HistorySpeechToSpeechFragment";
    }

    /**
     * 退出多选模式并清除选择
     */
    public final void cancelSelect() {
        // Hides the select toolbar and then tells the host activity; the cast assumes the host is
        // a HistorySubActivity.
        selectAllViewChange(false);
        ((HistorySubActivity) getActivity()).selectAllViewChange();
        for (TaskManagerPageListEntity.Data.Records record : records) {
            record.setSelect(false);
        }
        updateSelectAllState();
    }

    /**
     * 更新全选按钮
     */
    public final void updateSelectAllState() {
        // Counts the records that are not selected. An empty list gives a count of 0, so the label
        // reads deselect-all and allSelected becomes true.
        int unselectedCount = 0;

        for (TaskManagerPageListEntity.Data.Records record : records) {
            if (!record.isSelect()) {
                unselectedCount++;
            }
        }
        if (unselectedCount == 0) {
            binding.tvSelectAll.setText(R.string.deselect_all);
            allSelected = true;
        } else {
            binding.tvSelectAll.setText(R.string.select_all);
            allSelected = false;
        }
        // The delete button's state is refreshed on every label update, so both always reflect the
        // same selection.
        updateDeleteButton();
    }

    /**
     * 更新批量删除按钮
     */
    public final void updateDeleteButton() {
        int selectedCount = 0;
        for (TaskManagerPageListEntity.Data.Records record : records) {
            if (record.isSelect()) {
                selectedCount++;
            }
        }
        // With no records selected, the button is disabled and shown with the muted background and
        // grey text.
        if (selectedCount == 0) {
            binding.tvDelete.setEnabled(false);
            binding.tvDelete.setBackground(getContext().getDrawable(R.drawable.shape_34323a_8));
            binding.tvDelete.setTextColor(Color.parseColor("#72707B"));
        } else {
            binding.tvDelete.setEnabled(true);
            binding.tvDelete.setBackground(getContext().getDrawable(R.drawable.shape_875bf8_10));
            binding.tvDelete.setTextColor(getContext().getColor(R.color.white));
        }
    }

    /**
     * Shows or hides the select toolbar and the delete button, and passes the mode to the adapter
     * so rows can show selection controls.
     */
    public void selectAllViewChange(boolean isShow) {
        if (isShow) {
            binding.layoutTop.setVisibility(View.VISIBLE);
            binding.tvDelete.setVisibility(View.VISIBLE);
        } else {
            binding.layoutTop.setVisibility(View.GONE);
            binding.tvDelete.setVisibility(View.GONE);
        }
        adapter.setSelectAll(isShow);
        inSelectMode = isShow;
    }

    public void changeCloudStorage(int type) {
        // Returns early when no binding exists yet, so a caller may invoke this before the view is
        // created.
        if (binding == null) return;
        binding.tvCloudStorageTips.setVisibility(View.VISIBLE);
        // Type 0 shows the seven-day text with a tappable, coloured range; any other value shows
        // the thirty-day text without a link.
        if (type == 0) {
            SpannableStringBuilder textStyle = new SpannableStringBuilder(getString(R.string.cloud_storage_tips_7_days));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    PricingActivity.newInstance(getContext());
                    HashMap<String, String> value = new HashMap<>();
                    // Logs the pricing-page entry as coming from the "mine" entrance.
                    value.put("entrance_type", "mine");
                    LogAgentUtils.INSTANCE.sendLogAgent("pricing_page_view", "click", value);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Keeps the link colour but drops the underline that ClickableSpan draws by
                    // default.
                    ds.setUnderlineText(false); // 去除下划线
                }
            };
            if (AppUtils.getSystemLanguage(getContext()).equals("zh")) {
                // The span offsets are fixed positions in the localized string, 17 to 21 for
                // Chinese and 25 to 32 for the rest, so editing that text requires updating these
                // numbers.
                textStyle.setSpan(clickableSpan, 17, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textStyle.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_875BF8)), 17, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                textStyle.setSpan(clickableSpan, 25, 32, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textStyle.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_875BF8)), 25, 32, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // LinkMovementMethod is needed for the ClickableSpan to receive taps inside the
            // TextView.
            binding.tvCloudStorageTips.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvCloudStorageTips.setText(textStyle);
        } else {
            binding.tvCloudStorageTips.setText(R.string.cloud_storage_tips_30_days);

        }
    }
}
