/*
 * Shows a paginated list of video translation task records, with pull-to-refresh and load-more
 * both driving currentPage. Every request goes through the presenter, and its reply comes back in
 * onSuccess, keyed by the endpoint path that was requested. The more-operations dialog stores
 * selectedTaskId, selectedPosition and targetVideoUrl, and the later download, share and
 * single-delete handlers read those fields, so that dialog must open first. In multi-select mode,
 * records are marked through their select flag, and a batch delete removes the marked indexes only
 * after the server confirms. Sticky EventBus events reload the list and announce deletions.
 */
package app.ui.history;

import app.adapter.VideoHistoryAdapter;

import app.ui.BaseFragment;

import app.ui.binding.HistoryVideoTranslateBinding;

import androidx.core.content.ContextCompat;

import app.network.DataModel;
import app.network.ApiRouter;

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

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DialogManager;
import app.util.UserUtils;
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
import com.jalverex.ai.activity.history.HistorySubActivity;
import com.jalverex.ai.activity.history.HistoryVideoTranslateActivity;
import com.jalverex.ai.activity.pricing.PricingActivity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.TaskManagerPageListEntity;

import app.network.AppConfig;
import app.network.EventCode;

import app.share.ShareHelper;

import com.permissionx.guolindev.PermissionX;

import app.callback.ShareCallback;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the adapter's row listener, the share board listener and the listener for the
 * more-operations and delete-confirmation dialogs, so these callbacks all land on the same fields.
 */
public class HistoryTranslateFragment extends BaseFragment<HistoryVideoTranslateBinding, DataModel> implements VideoHistoryAdapter.VideoHistoryListener, ShareBoardlistener, DialogManager.MoreOperationsListener, DialogManager.HistoryDeleteListener {

    /**
     * Read again from UserUtils before every request, so each request carries the current user id.
     */
    public String userUid;
    public VideoHistoryAdapter adapter;

    /**
     * 查询的任务类型
     */
    public int[] taskTypes = new int[] {3};

    /**
     * 分页查询，当前页
     */
    public int currentPage = 1;

    /**
     * 分页查询，每页显示数量
     */
    public int pageSize = 10;

    /**
     * Handed to the adapter in initView, and each change made here is followed by
     * notifyDataSetChanged; it is cleared only when a response reports page 1.
     */
    public ArrayList<TaskManagerPageListEntity.Data.Records> records = new ArrayList<>();

    /**
     * 第三方视频分享组件ShareAction
     */
    public ShareAction shareAction;

    /**
     * Index of the record opened in the detail screen; onActivityResult removes this index when
     * that screen returns.
     */
    public int clickedPosition;
    /**
     * Set by onMoreOperationsClick, then used as the id for a single delete and in the share link.
     */
    public String selectedTaskId = "";

    /**
     * 更多操作时的记录位置
     */
    public int selectedPosition;

    /**
     * 视频下载地址
     */
    public String targetVideoUrl = "";

    /**
     * 多选模式开关
     */
    public boolean editMode = false;

    /**
     *
     * 是否全选
     */
    public boolean allSelected = false;

    /**
     * 批量删除时选中的记录的下标
     */
    public List<Integer> selectedIndexes;

    /**
     * 是否批量删除
     */
    public boolean isBatchDelete = false;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static HistoryTranslateFragment newInstance() {

        Bundle args = new Bundle();

        HistoryTranslateFragment fragment = new HistoryTranslateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HistoryVideoTranslateBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return HistoryVideoTranslateBinding.inflate(inflater, container, false);
    }

    /**
     * The adapter reports row taps and more-operation taps back to this fragment; the cancel,
     * select-all and delete buttons of the selection bar are wired here.
     */
    @Override
    public void initView() {

        adapter = new VideoHistoryAdapter(getContext(), records);
        adapter.setOnItemClickListener(this);
        binding.recyclerHistory.setAdapter(adapter);
        binding.recyclerHistory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_inset));
        binding.recyclerHistory.addItemDecoration(itemDecoration);

        setupRefreshLayout();

        binding.tvCancel.setOnClickListener(this::onCancelClick3);
        binding.tvSelectAll.setOnClickListener(this::onSelectAllClick);
        binding.tvDelete.setOnClickListener(this::onBatchDeleteClick);

    }

    /**
     * Requests the first page with the starting currentPage of 1. shareAction is built only here,
     * with this fragment as its board listener, so onShareClick and onConfigurationChanged depend
     * on initData having run.
     */
    @Override
    public void initData() {
        fetchPageList();
        //友盟
        shareAction = ShareHelper.shareUmeng(getActivity(), this);

    }

    @Override
    public String getPageName() {
        return "HistoryVideoTranslateFragment";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so it can complete share flows started from this
        // fragment.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);

        // Only when both the request code and the result code are 10001 is the record at
        // clickedPosition dropped locally and a sticky EventCode(4) posted.
        if (requestCode == 10001 && resultCode == 10001) {
            records.remove(clickedPosition);
            adapter.notifyDataSetChanged();
            EventBus.getDefault().postSticky(new EventCode(4));
        }

    }

    /**
     * In edit mode, a tap only recomputes the select-all label and the delete button; outside edit
     * mode, the record's error code and task status decide the reaction.
     */
    @Override
    public void onClick(int position) {

        if (editMode) {
            updateSelectAllState();
        } else {

            // 判断错误码
            TaskManagerPageListEntity.Data.Records record = records.get(position);
            // Any non-zero error code wins over the status and is shown through
            // ToastUtils.showErrorMsg.
            if (record.getErrorCodeX() != 0) {
                ToastUtils.showErrorMsg(getContext(), record.getErrorCodeX(), "");
            } else {

                // Statuses 1, 2 and 3 show a tip, and status 4 opens the detail screen; any other
                // status does nothing.
                switch (record.getTaskStatus()) {
                    case 1:
                    case 2:
                    case 3:
                        ToastUtils.showToast(getString(R.string.history_task_status6_tips));
                        break;
                    case 4:
                        HistoryVideoTranslateActivity.newInstance(this,
                                record.getVideoName(),
                                record.getTargetVideoUrl(),
                                record.getTaskId(),
                                record.getSourceLanguage(),
                                record.getTargetLanguage());
                        // Remembered so that onActivityResult knows which row to remove.
                        clickedPosition = position;
                        break;
                }
            }

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board on a configuration change; this relies on shareAction being set
        // in initData.
        shareAction.close();
    }

    @Override
    public void onDeleteClick() {
        // Marks this as a single delete, so onDeleteConfirmClick uses selectedTaskId rather than
        // the selection flags.
        isBatchDelete = false;
        DialogManager.getInstance().dialogHistoryDelete(getActivity());
        DialogManager.getInstance().setHistoryDeleteListener(this);
    }

    @Override
    public void onDeleteConfirmClick() {
        // The loading indicator stays up until a delete branch of onSuccess dismisses it.
        showLoading();
        if (isBatchDelete) {
            // Task ids and their indexes are collected in the same ascending scan; for example,
            // selections at rows 0, 2 and 5 give three ids and selectedIndexes [0, 2, 5], which
            // onSuccess later removes in reverse.
            List<String> ids = new ArrayList<>();
            selectedIndexes = new ArrayList<>();
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).isSelect()) {
                    ids.add(records.get(i).getTaskId());
                    selectedIndexes.add(i);
                }
            }
            deleteTasksByIds(ids);
        } else {
            deleteSingleTask(selectedTaskId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑友盟的服务
        UMShareAPI.get(getActivity()).release();
    }

    @Override
    public void onDownloadClick() {
        //默认是无网络的情况
        if (NetworkUtils.getNetWorkState(getActivity()) == -1) {
            // A network state of -1 stops the download before any permission check.
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }

        // On Android 13 and later, READ_MEDIA_VIDEO is checked; on older versions,
        // WRITE_EXTERNAL_STORAGE is checked. If the permission is already granted, the download
        // starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Dialog dialog;
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
                startVideoDownload();
            } else {
                // A tips dialog stays visible while the PermissionX request runs, and each
                // PermissionX callback dismisses it.
                dialog = DialogManager.getInstance().dialogPermissionTips(getContext(), 2);
                PermissionX.init(this)
                        .permissions(android.Manifest.permission.READ_MEDIA_VIDEO)
                        .onExplainRequestReason((scope, deniedList) -> {
                            scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                            dialog.dismiss();
                        })
                        .onForwardToSettings((scope, deniedList) -> {
                            scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                            dialog.dismiss();
                        }).request((allGranted, grantedList, deniedList) -> {
                            dialog.dismiss();
                            // The download starts only when every requested permission is granted;
                            // otherwise a cancellation toast is shown.
                            if (allGranted) {
                                startVideoDownload();
                            } else {
                                ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
                            }
                        });
            }
        } else {
            Dialog dialog;
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startVideoDownload();
            } else {
                // Same flow as the branch above, but requesting WRITE_EXTERNAL_STORAGE.
                dialog = DialogManager.getInstance().dialogPermissionTips(getContext(), 2);
                PermissionX.init(this)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
                                startVideoDownload();
                            } else {
                                ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
                            }
                        });
            }
        }
    }

    /**
     * A sticky subscription on the main thread, so an event posted while the fragment was stopped
     * is still delivered when onStart registers it again. Only message 5 reloads from page 1;
     * other codes, including the 4 this fragment posts, are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(@NonNull EventCode eventCode) {
        if (eventCode.message == 5) {
            currentPage = 1;
            fetchPageList();
        }
    }

    @Override
    public void onMoreOperationsClick(int position) {

        // 判断错误码
        TaskManagerPageListEntity.Data.Records record = records.get(position);
        if (record.getErrorCodeX() != 0) {
            // Any record with an error code opens the dialog with the flag false; the flag is true
            // only for error-free records with status 4.
            DialogManager.getInstance().dialogHistoryMoreOperations(getContext(), false, record);
        } else {

            switch (record.getTaskStatus()) {
                case 1:
                case 2:
                case 3:
                    DialogManager.getInstance().dialogHistoryMoreOperations(getContext(), false, record);
                    break;
                case 4:
                    DialogManager.getInstance().dialogHistoryMoreOperations(getContext(), true, record);
                    break;
            }
        }
        // The listener and the selection fields are set even when no dialog was opened, for
        // example for a status outside 1 to 4.
        DialogManager.getInstance().setMoreOperationsListener(this);
        selectedTaskId = record.getTaskId();
        selectedPosition = position;
        targetVideoUrl = record.getTargetVideoUrl();
    }

    @Override
    public void onShareClick() {
        // The board shows rounded-square items with a radius of 10; whatever the user picks comes
        // back through onclick.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE, 10);
        config.setTitleText(getString(R.string.share_dialog_title));
        config.setCancelButtonText(getString(R.string.share_dialog_cancel));
        shareAction.open(config);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches on the endpoint path passed to presenter.getData by the fetch and delete helpers.
     */
    @Override
    public void onSuccess(String method, Object object) {
        super.onSuccess(method, object);

        switch (method) {
            case "/video/translate/pageList":
                binding.refreshLayout.finishRefresh(true);
                TaskManagerPageListEntity response = (TaskManagerPageListEntity) object;
                // A non-zero code or missing data leaves the list untouched and steps back a
                // load-more page; the refresh indicator has already been finished above.
                if (response.getCode() != 0 || response.getData() == null) {
                    // Reports that the load-more failed while keeping load-more enabled, so the
                    // step back to the previous page lets the next pull ask for the same page
                    // again.
                    binding.refreshLayout.finishLoadMore(false, true);
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    return;
                }

                if (response.getData() != null) {
                    TaskManagerPageListEntity.Data data = response.getData();
                    List<TaskManagerPageListEntity.Data.Records> data1 = data.getRecords();

                    // The server's current page, not the local counter, decides whether the list
                    // is replaced or appended to.
                    if (data.getCurrent() == 1) {
                        records.clear();
                    }

                    // Load-more stays on until currentPage reaches the server's page count. For
                    // example, 23 records at pageSize 10 give 3 pages, and the third load turns it
                    // off.
                    if (currentPage >= data.getPages()) {
                        binding.refreshLayout.finishLoadMore(true, false);
                    } else {
                        binding.refreshLayout.finishLoadMore(true, true);
                    }

                    // Each incoming record is tagged with task type 3 before it joins the list.
                    for (TaskManagerPageListEntity.Data.Records records1 : data1) {
                        records1.setTaskType(3);
                    }

                    records.addAll(data1);
                    adapter.notifyDataSetChanged();
                    // The empty-state layout is shown only when no records remain after the merge.
                    binding.layoutNoRecordYet.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);

                    // Newly appended records start unselected, so the select-all label and the
                    // delete button are recomputed.
                    updateSelectAllState();

                }
                break;
            case "/video/translate/delete":
                BaseEntity baseEntity = (BaseEntity) object;
                dismissLoading();
                if (baseEntity.getCode() != 0) {
                    return;
                }
                // Removes the row picked in the more-operations dialog. An emptied list triggers a
                // reload of page 1, so any records the server still has on later pages come back
                // into view.
                records.remove(selectedPosition);
                adapter.notifyDataSetChanged();
                if (records.isEmpty()) {
                    currentPage = 1;
                    fetchPageList();
                }
                // Posts a sticky EventCode(4) after a successful delete; this fragment's own
                // subscriber ignores code 4.
                EventBus.getDefault().postSticky(new EventCode(4));
                break;
            case "/taskRecord/deleteByTaskIds":
                BaseEntity baseEntity1 = (BaseEntity) object;
                // On a non-zero code the loading indicator is dismissed, but the selection and the
                // list stay as they were.
                dismissLoading();
                if (baseEntity1.getCode() != 0) {
                    return;
                }

                // 从后往前删除，避免下标错位
                for (int i = selectedIndexes.size() - 1; i >= 0; i--) {
                    // The cast to int makes this call remove(int index) rather than
                    // remove(Object), which would look for an Integer element and remove nothing.
                    records.remove((int) selectedIndexes.get(i));
                }
                adapter.notifyDataSetChanged();
                if (records.isEmpty()) {
                    //重新请求接口
                    currentPage = 1;
                    fetchPageList();
                }
                EventBus.getDefault().postSticky(new EventCode(4));
                updateSelectAllState();
                // Leaves selection mode only after a successful batch delete, hiding the bar here
                // and in the host activity.
                exitSelectMode();
                break;

        }

    }

    @Override
    public void onclick(SnsPlatform platform, SHARE_MEDIA share_media) {
        // The chosen platform is identified by its display label; the copy-link label copies
        // targetVideoUrl to the clipboard.
        if (platform.mShowWord.equals("复制文本")) {
            ToastUtils.showToast("复制文本按钮");

        } else if (platform.mShowWord.equals(getString(R.string.copy_link))) {
            AppUtils.copyTextToClipboard(getActivity(), targetVideoUrl);
            ToastUtils.showToast(getString(R.string.copy_to_clipboard));
        } else { //判断是否安装
            UMShareAPI mShareAPI = new UMShareAPI();
            // A platform app that is not installed gets a toast, and nothing is shared.
            if (!mShareAPI.isInstall(getActivity(), share_media)) {
                ToastUtils.showToast(getString(R.string.share_tips5));
                return;
            }
            // The shared page is AppConfig.SHARE_URL plus a query holding selectedTaskId and
            // lang=en, so it shares the task picked in the more-operations dialog.
            UMWeb web = new UMWeb(AppConfig.SHARE_URL + "share?taskId=" + selectedTaskId + "&lang=en");
            Logger.log(AppConfig.SHARE_URL + "share?taskId=" + selectedTaskId + "&lang=en");
            web.setTitle(getString(R.string.photo_talk_video_title));//标题
            web.setThumb(new UMImage(getActivity(), R.mipmap.icon_app_logo));  //缩略图
            web.setDescription(getString(R.string.photo_talk_video_description));//描述
            new ShareAction(getActivity()).withMedia(web)
                    .setPlatform(share_media)
                    .setCallback(new ShareCallback(getActivity()))
                    .share();

        }

    }

    @Override
    public DataModel setModel() {
        // Supplies the model the base fragment builds its presenter with.
        return new ApiRouter();
    }

    /**
     * Static accessors used by the load-more listener to read and bump currentPage.
     */
    public static int getCurrentPage(HistoryTranslateFragment historyTranslateFragment) {
        return historyTranslateFragment.currentPage;
    }

    public static void setCurrentPage(HistoryTranslateFragment historyTranslateFragment, int i) {
        historyTranslateFragment.currentPage = i;
    }

    public static void requestPageList(HistoryTranslateFragment historyTranslateFragment) {
        historyTranslateFragment.fetchPageList();
    }

    //获取列表
    public final void fetchPageList() {
        // Sends the user id, currentPage, pageSize and taskTypes. The presenter is bound to a
        // fresh ApiRouter before each request, and the reply arrives in onSuccess under the same
        // path.
        userUid = UserUtils.getUserUID(getActivity());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", userUid);
        hashMap.put("current", currentPage);
        hashMap.put("pageSize", pageSize);
        hashMap.put("taskTypes", taskTypes);

        presenter.bind(this, new ApiRouter());
        presenter.getData("/video/translate/pageList", hashMap);
    }

    /**
     * Deletes one task by id; onSuccess then removes selectedPosition, so that field must match
     * taskId.
     */
    private void deleteSingleTask(String taskId) {
        userUid = UserUtils.getUserUID(getActivity());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", userUid);
        hashMap.put("taskId", taskId);

        presenter.bind(this, new ApiRouter());
        presenter.getData("/video/translate/delete", hashMap);
    }

    //批量删除
    public final void deleteTasksByIds(List<String> taskIds) {
        // Sends the whole id list in one request; onSuccess pairs the reply with selectedIndexes,
        // which was built in the same scan as taskIds.
        userUid = UserUtils.getUserUID(getActivity());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", userUid);
        hashMap.put("taskIds", taskIds);

        presenter.bind(this, new ApiRouter());
        presenter.getData("/taskRecord/deleteByTaskIds", hashMap);
    }

    /**
     * Returns early when binding is null, because there is no view to update yet. A value of 0
     * shows the 7-day text with a tappable range; any other value shows the 30-day text with no
     * link.
     */
    public void changeCloudStorage(int cloudStorage) {
        if (binding == null) {
            return;
        }

        binding.tvCloudStorageTips.setVisibility(View.VISIBLE);
        if (cloudStorage == 0) {
            //未开通，显示七天
            SpannableStringBuilder spannableString = new SpannableStringBuilder(getString(R.string.cloud_storage_tips_7_days));
            //先设置标签
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Opening the pricing screen is logged as a click with entrance_type
                    // my_generation.
                    PricingActivity.newInstance(getContext());
                    HashMap<String, Object> eventMap = new HashMap<>();
                    eventMap.put("entrance_type", "my_generation");
                    LogAgentUtils.INSTANCE.sendLogAgent("pricing_page_view", "click", eventMap);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Removes the underline, so only the colour span marks the tappable range.
                    ds.setUnderlineText(false);
                }
            };
            String language = AppUtils.getSystemLanguage(getContext());
            // The span offsets are fixed per language, 17 to 21 for "zh" and 25 to 32 otherwise,
            // so they must match the text of the string resource.
            if (language.equals("zh")) {
                spannableString.setSpan(clickableSpan1, 17, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_875BF8)), 17, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                spannableString.setSpan(clickableSpan1, 25, 32, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_875BF8)), 25, 32, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // Without LinkMovementMethod, the ClickableSpan would never receive taps.
            binding.tvCloudStorageTips.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvCloudStorageTips.setText(spannableString);
        } else {
            //开通，显示30天
            binding.tvCloudStorageTips.setText(R.string.cloud_storage_tips_30_days);
        }
    }

    private void startVideoDownload() {
        // Hands targetVideoUrl to DownLoadService with the "video_translator" tag; the URL comes
        // from the last more-operations selection.
        DownLoadService.startAction(getContext(), targetVideoUrl, "video_translator");
    }

    /**
     * 取消选中
     */
    private void exitSelectMode() {
        // Casts the host to HistorySubActivity to reset its button, so this only works inside that
        // activity. Every flag is cleared, and the select-all state is then recomputed.
        selectAllViewChange(false);
        ((HistorySubActivity) getActivity()).selectAllViewChange();
        for (TaskManagerPageListEntity.Data.Records record : records) {
            record.setSelect(false);
        }
        updateSelectAllState();
    }

    /**
     * 设置刷新布局
     */
    private void setupRefreshLayout() {
        // A refresh waits 1000 ms, then reloads page 1. Load-more bumps currentPage before
        // fetching, and the failure branch of onSuccess undoes that bump.
        binding.refreshLayout.setFooterView(new FooterView(getContext()));
        HeaderView headerView = new HeaderView(getContext());
        binding.refreshLayout.setHeaderView(headerView);

        binding.refreshLayout.setOnRefreshListener(() ->
                binding.refreshLayout.postDelayed(() -> {
                    currentPage = 1;
                    fetchPageList();
                }, 1000));
        binding.refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                HistoryTranslateFragment.setCurrentPage(HistoryTranslateFragment.this, HistoryTranslateFragment.getCurrentPage(HistoryTranslateFragment.this) + 1);
                fetchPageList();
            }
        });
    }

    /**
     * 显示选择按钮
     */
    public void selectAllViewChange(boolean isChange) {
        // Turns multi-select on or off in one place: it shows or hides the bar and the delete
        // button, passes the mode to the adapter and sets editMode, which onClick checks.
        if  (isChange) {
            binding.layoutTop.setVisibility(View.VISIBLE);
            binding.tvDelete.setVisibility(View.VISIBLE);
        } else {
            binding.layoutTop.setVisibility(View.GONE);
            binding.tvDelete.setVisibility(View.GONE);
        }

        adapter.setSelectAll(isChange);
        editMode = isChange;

    }

    /**
     * 更新全选状态
     */
    private void updateSelectAllState() {
        // Counts unselected records; with no unselected records, including an empty list, the
        // label switches to deselect-all and allSelected becomes true.
        if (records.stream()
                .filter(record -> !record.isSelect())
                .count() == 0) {
            binding.tvSelectAll.setText(R.string.deselect_all);
            allSelected = true;
        } else {
            binding.tvSelectAll.setText(R.string.select_all);
            allSelected = false;
        }
        updateDeleteButton();
    }

    /**
     * 根据当前是否有选中的按钮更新按钮状态
     */
    private void updateDeleteButton() {
        // The delete button is enabled with the purple background only when at least one record is
        // selected; otherwise it is disabled and grey.
        int count = 0;
        for (TaskManagerPageListEntity.Data.Records record : records) {
            if (record.isSelect()) {
                ++count;
            }
        }
        if (count == 0) {
            binding.tvDelete.setEnabled(false);
            binding.tvDelete.setBackground(getContext().getDrawable(R.drawable.shape_34323a_8));
            binding.tvDelete.setTextColor(Color.parseColor("#72707B"));
        } else {
            binding.tvDelete.setEnabled(true);
            binding.tvDelete.setBackground(getContext().getDrawable(R.drawable.shape_875bf8_10));
            binding.tvDelete.setTextColor(getContext().getColor(R.color.white));
        }
    }

    private void onCancelClick3(View view) {
        // Cancelling clears every selection without deleting anything.
        exitSelectMode();
    }

    /**
     * When allSelected is true, every record is selected, so all are cleared; otherwise all are
     * set. For example, with 2 of 3 selected, allSelected is false and all three become selected.
     */
    private void onSelectAllClick(View view) {
        for (TaskManagerPageListEntity.Data.Records record : records) {
            if (allSelected && record.isSelect()) {
                record.setSelect(false);
            } else {
                record.setSelect(true);
            }
        }
        updateSelectAllState();
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets isBatchDelete before the confirmation dialog opens, so the confirm handler takes the
     * batch branch.
     */
    private void onBatchDeleteClick(View view) {
        //弹出二次确认框
        isBatchDelete = true;
        DialogManager.getInstance().dialogHistoryDelete(getActivity());
        DialogManager.getInstance().setHistoryDeleteListener(this);
    }
}
