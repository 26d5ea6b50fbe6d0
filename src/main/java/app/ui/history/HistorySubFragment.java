/*
 * Shows a paged list of history tasks in a pull-to-refresh layout and handles item taps, a
 * more-operations dialog, sharing, downloading and deleting. The "type" argument from newInstance
 * selects audio or video mode in initData. Pull-to-refresh, load-more and loadTaskFirstDate each
 * set or advance pageNo and then call the loader for that mode. Replies arrive in onSuccess keyed
 * by request path, where records are replaced or appended and the empty-state view updated.
 * onMoreOperationsClick saves taskId, clickedPosition and mediaUrl, which the later share,
 * download and delete callbacks read, so it must run before them.
 */
package app.ui.history;

import app.adapter.TaskHistoryAdapter;

import app.ui.BaseFragment;

import app.ui.binding.HistorySubBinding;

import androidx.core.content.ContextCompat;

import app.network.ApiRouter;
import app.network.DataModel;
import app.network.AppConfig;

import com.permissionx.guolindev.PermissionX;

import app.share.ShareHelper;

import androidx.annotation.NonNull;

import app.callback.ShareCallback;

import app.util.LogAgentUtils;
import app.util.Logger;
import app.util.AppUtils;
import app.util.DialogManager;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import com.jalverex.ai.R;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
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
import com.jalverex.ai.activity.history.HistoryAudioDetailActivity;
import com.jalverex.ai.activity.history.HistoryVideoDetailActivity;
import com.jalverex.ai.activity.pricing.PricingActivity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.TaskManagerPageListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistorySubFragment extends BaseFragment<HistorySubBinding, DataModel> implements TaskHistoryAdapter.OnItemClickListener, DialogManager.MoreOperationsListener, ShareBoardlistener {

    public TaskHistoryAdapter adapter;
    /**
     * Copied into taskTypes by initData according to the history type.
     */
    public int[] audioTypes = {1, 2};
    public int[] videoTypes = {4, 5};
    public int[] taskTypes;
    public String historyType;
    /**
     * One-based page index. Load-more increments it before requesting, and a failed reply steps it
     * back when above 1, so the next load-more asks for the same page again.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    public String userId;
    //历史列表
    public ArrayList<TaskManagerPageListEntity.Data.Records> records = new ArrayList<>();
    /**
     * Set by onMoreOperationsClick; used by onDeleteClick and in the share link built in onclick.
     */
    public String taskId = "";//删除任务的时候使用
    public ShareAction shareAction;
    /**
     * Position removed from records when a delete succeeds; it is the index recorded when the
     * dialog opened, so it assumes the list is unchanged until the reply.
     */
    public int clickedPosition;
    /**
     * Audio or video URL of the item whose dialog was opened, used by download and copy-link.
     */
    public String mediaUrl = "";

    /**
     * "audio" and "video" select a mode in initData; any other value loads nothing at start, while
     * refresh and load-more then fall to the video loader.
     */
    public static HistorySubFragment newInstance(String type) {
        HistorySubFragment fragment = new HistorySubFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HistorySubBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return HistorySubBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // The adapter is handed the records list itself, which onSuccess edits in place before
        // calling notifyDataSetChanged.
        adapter = new TaskHistoryAdapter(getContext(), records);
        adapter.setOnItemClickListener(this);
        binding.recyclerHistory.setAdapter(adapter);
        binding.recyclerHistory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable horizontalDivider = ContextCompat.getDrawable(getContext(), R.drawable.divider_inset);
        dividerItemDecoration.setDrawable(horizontalDivider);
        binding.recyclerHistory.addItemDecoration(dividerItemDecoration);

        initRefreshLayout();
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setFooterView(new FooterView(getContext()));
        HeaderView headerView = new HeaderView(getContext());
        binding.refreshLayout.setHeaderView(headerView);
        binding.refreshLayout.setOnRefreshListener(this::refreshData);
        binding.refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; onSuccess undoes it on a bad reply, and the
                // reply's page count decides whether more can be loaded.
                pageNo++;
                if (historyType.equals("audio")) {
                    loadAudioPageList();
                } else {
                    loadPageList();
                }
            }
        });
    }

    private void refreshData() {
        // Waits 1000 ms, then restarts at page 1; the header spinner stays until onSuccess calls
        // finishRefresh.
        binding.refreshLayout.postDelayed(() -> {
            pageNo = 1;
            if (historyType.equals("audio")) {
                loadAudioPageList();
            } else {
                loadPageList();
            }
        }, 1000);
    }

    @Override
    public void initData() {
        // Needs the arguments set by newInstance; with no bundle or no type, the equals call below
        // throws.
        historyType = getArguments().getString("type");
        if (historyType.equals("audio")) {
            taskTypes = audioTypes;
            loadAudioPageList();
        } else if (historyType.equals("video")) {
            taskTypes = videoTypes;
            loadPageList();
        }
        // Created once and reused by onShareClick, and closed in onConfigurationChanged.
        shareAction = ShareHelper.shareUmeng(getActivity(), this);

    }


    @Override
    public String getPageName() {
        return "HistorySubFragment";
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void onSuccess(String url, Object model) {
        super.onSuccess(url, model);
        switch (url) {
            case "/avatarVideo/pageList":
            // Both list paths share this handling, though loadPageList only requests the avatar
            // path.
            case "/api/v1/translate/taskManager/pageList":
                binding.refreshLayout.finishRefresh(true);
                TaskManagerPageListEntity entity = (TaskManagerPageListEntity) model;
                // Example: a load-more for page 3 gets a nonzero code, so pageNo returns to 2 and
                // loading ends as failed with more data still offered.
                if (entity.getCode() != 0 || entity.getData() == null) {
                    if (pageNo > 1) pageNo--;
                    binding.refreshLayout.finishLoadMore(false, true);
                    return;
                }
                TaskManagerPageListEntity.Data data = entity.getData();
                List<TaskManagerPageListEntity.Data.Records> recordList = data.getRecords();
                // The server's current page, not pageNo, decides whether the list is replaced or
                // appended to.
                if (data.getCurrent() == 1) {
                    records.clear();
                }
                // Example: pageNo 3 with 3 pages ends loading with no more data; with 5 pages more
                // can be loaded.
                if (pageNo >= data.getPages()) {
                    binding.refreshLayout.finishLoadMore(true, false);
                } else {
                    binding.refreshLayout.finishLoadMore(true, true);
                }
                records.addAll(recordList);
                if (url.equals("/avatarVideo/pageList")) {
                    // The loop covers the whole list, not just the new page, setting task type 5
                    // on every record.
                    for (TaskManagerPageListEntity.Data.Records record : records) {
                        record.setTaskType(5);
                    }
                }
                adapter.notifyDataSetChanged();
                binding.layoutNoRecordYet.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            case "/avatarVideo/delete":
                //删除的加载动画已经在点击的时候显示开始
                BaseEntity entity1 = (BaseEntity) model;
                // Dismissed before the code check, so the spinner from onDeleteClick also goes
                // away on an error reply.
                dismissLoading();
                if (entity1.getCode() != 0) {
                    return;
                }
                // Removes by the stored index, not by taskId.
                records.remove(clickedPosition);
                adapter.notifyDataSetChanged();
                binding.layoutNoRecordYet.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    private void loadAudioPageList() {

    }

    public final void loadPageList() {
        userId = AppUtils.getUserId(getContext());
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageNo);
        params.put("pageSize", pageSize);
        // The presenter is rebound to this view with a new ApiRouter before each request.
        presenter.bind(this, new ApiRouter());
        // This path must match the case in onSuccess for the reply to be handled.
        presenter.getData("/avatarVideo/pageList", params);
    }


    public final void deleteTask(String taskId) {
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        presenter.bind(this, new ApiRouter());
        // The reply is handled in the "/avatarVideo/delete" case of onSuccess, which removes the
        // item at clickedPosition.
        presenter.getData("/avatarVideo/delete", params);
    }

    @Override
    public void onClick(int position, int taskType) {
        TaskManagerPageListEntity.Data.Records record = records.get(position);
        // A nonzero error code takes precedence over the task status and only shows the error.
        if (record.getErrorCodeX() != 0) {
            ToastUtils.showErrorMsg(getContext(), record.getErrorCodeX(), "");
            return;
        }
        int taskStatus = record.getTaskStatus();
        // Statuses 1 to 3 only show a message, 4 opens a detail screen, and any other value does
        // nothing.
        switch (taskStatus) {
            case 1:
                ToastUtils.showToast(getString(R.string.history_task_status5));
                break;
            case 2:
                ToastUtils.showToast(getText(R.string.history_task_status2).toString());
                break;
            case 3:
                ToastUtils.showToast(getText(R.string.history_task_status1).toString());
                break;
            case 4:
                //跳转到对应的详情页
                if (taskType == 1) {
                    HistoryAudioDetailActivity.newInstance(getContext(), record.getTaskType(), record.getTimbreNumber(), record.getTargetAudioUrl(), record.getTargetText());
                } else if (taskType == 2) {
                    HistoryVideoDetailActivity.newInstance(getContext(), record.getTaskType(), record.getTargetVideoUrl(), record.getTaskId());
                }
                break;
        }

    }

    @Override
    public void onMoreOperationsClick(int position, int type) {
        TaskManagerPageListEntity.Data.Records record = records.get(position);
        // The boolean passed to the dialog is true only for status 4 with no error code; any other
        // status value opens no dialog.
        if (record.getErrorCodeX() != 0) {
            DialogManager.getInstance().dialogHistoryMoreOperations(getContext(), false, record);
        } else {
            int taskStatus = record.getTaskStatus();
            switch (taskStatus) {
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

        // These fields are saved even when no dialog was opened, and the dialog's share, download
        // and delete callbacks rely on them.
        DialogManager.getInstance().setMoreOperationsListener(this);
        taskId = record.getTaskId();
        clickedPosition = position;
        // A type other than 1 or 2 leaves mediaUrl holding the previous item's URL.
        if (type == 1) {
            mediaUrl = record.getTargetAudioUrl();
        } else if (type == 2) {
            mediaUrl = record.getTargetVideoUrl();
        }
    }

    @Override
    public void onShareClick() {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE, 10);
        config.setTitleText(getString(R.string.share_dialog_title));
        config.setCancelButtonText(getString(R.string.share_dialog_cancel));
        // The chosen platform comes back through onclick.
        shareAction.open(config);
    }


    @Override
    public void onDownloadClick() {
        // A state of -1 from NetworkUtils is treated as no connection.
        if (NetworkUtils.getNetWorkState(getActivity()) == -1) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }
        // Android 13 (TIRAMISU) and above ask for READ_MEDIA_VIDEO; older versions ask for
        // WRITE_EXTERNAL_STORAGE. The two branches otherwise follow the same steps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Already granted: the download starts at once with no tips dialog.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {

                DownLoadService.startAction(getContext(), mediaUrl);
                return;
            }
            // The tips dialog stays up during the permission request and is dismissed in every
            // PermissionX callback.
            Dialog dialog = DialogManager.getInstance().dialogPermissionTips(getContext(), 2);
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_MEDIA_VIDEO)
                    .onExplainRequestReason((scope, deniedList) -> {
                        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1),
                                getString(R.string.determine), getString(R.string.cancel));
                        dialog.dismiss();
                    })
                    .onForwardToSettings((scope, deniedList) -> {
                        scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2),
                                getString(R.string.determine), getString(R.string.cancel));
                        dialog.dismiss();
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        // Dismissed first so the tips dialog is gone whether the download starts
                        // or the denial message shows.
                        dialog.dismiss();
                        if (allGranted) {
                            DownLoadService.startAction(getActivity(), mediaUrl);
                        } else {
                            ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
                        }
                    });

        } else {
            //只获取存储权限就可以下载的
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                DownLoadService.startAction(getContext(), mediaUrl);
                return;
            }
            // Same flow as the branch above, with the storage permission.
            Dialog dialog = DialogManager.getInstance().dialogPermissionTips(getContext(), 2);
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onExplainRequestReason((scope, deniedList) -> {
                        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1),
                                getString(R.string.determine), getString(R.string.cancel));
                        dialog.dismiss();
                    })
                    .onForwardToSettings((scope, deniedList) -> {
                        scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2),
                                getString(R.string.determine), getString(R.string.cancel));
                        dialog.dismiss();
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        // Runs after any explain or settings dialogs; the tips dialog may already
                        // be dismissed by then.
                        dialog.dismiss();
                        if (allGranted) {
                            DownLoadService.startAction(getActivity(), mediaUrl);
                        } else {
                            ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
                        }
                    });

        }
    }

    @Override
    public void onDeleteClick() {
        // The spinner is dismissed in the delete case of onSuccess.
        showLoading();
        deleteTask(taskId);
    }

    public void changeCloudStorage(int storageChargingModel) {
        binding.tvCloudStorageTips.setVisibility(View.VISIBLE);
        // Model 0 shows the short-retention tip with a tappable link to pricing; any other value
        // shows the 30-day tip as plain text.
        if (storageChargingModel == 0) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(getString(R.string.cloud_storage_tips_7_days));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    PricingActivity.newInstance(getContext());
                    Map<String, String> params = new HashMap<>();
                    params.put("entrance_type", "my_generation");
                    // Logs the pricing entrance with this screen as its source.
                    LogAgentUtils.INSTANCE.sendLogAgent("pricing_page_view", "click", params);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);//去掉下划线
                }
            };
            if (AppUtils.getSystemLanguage(getContext()).equals("zh")) {
                // Offsets 17 to 21 for Chinese and 25 to 32 otherwise are fixed character
                // positions in the translated string, so editing that text means updating them.
                spannableString.setSpan(clickableSpan, 17, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_875BF8)), 17, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                spannableString.setSpan(clickableSpan, 25, 32, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_875BF8)), 25, 32, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan.
            binding.tvCloudStorageTips.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvCloudStorageTips.setText(spannableString);
        } else {
            binding.tvCloudStorageTips.setText(R.string.cloud_storage_tips_30_days);
        }
    }

    /**
     * 重新获取列表第一页数据
     */
    public void loadTaskFirstDate() {
        // Restarts at page 1 and scrolls to the top; onSuccess replaces the list because the reply
        // reports page 1.
        pageNo = 1;
        binding.nestedScrollView.scrollTo(0, 0);
        if (historyType.equals("audio")) {
            loadAudioPageList();
        } else {
            loadPageList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so a share that opened another app can report
        // back.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on the host Activity when this fragment is destroyed.
        UMShareAPI.get(getActivity()).release();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board on configuration change so it is not left open.
        shareAction.close();
    }


    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // The board item is matched by its label text rather than by platform.
        if (snsPlatform.mShowWord.equals("复制文本")) {
            ToastUtils.showToast("复制文本按钮");
        } else if (snsPlatform.mShowWord.equals(getString(R.string.copy_link))) {
            AppUtils.copyTextToClipboard(getActivity(), mediaUrl);
            ToastUtils.showToast(getString(R.string.copy_to_clipboard));
        } else {
            UMShareAPI shareAPI = new UMShareAPI();
            // A new UMShareAPI is used here only to check that the target app is installed.
            if (!shareAPI.isInstall(getActivity(), share_media)) {
                ToastUtils.showToast(getString(R.string.share_tips5));
                return;
            }

            // The link uses the taskId from the last more-operations click, and the language is
            // always en.
            UMWeb web = new UMWeb(AppConfig.SHARE_URL + "share?taskId=" + taskId + "&lang=en");
            Logger.log(AppConfig.SHARE_URL + "share?taskId=" + taskId + "&lang=en");
            web.setTitle(getString(R.string.photo_talk_video_title));//标题
            UMImage thumb = new UMImage(getActivity(), R.mipmap.icon_app_logo);
            web.setThumb(thumb);  //缩略图
            web.setDescription(getString(R.string.photo_talk_video_description));//描述
            // Sharing is started from a new ShareAction; ShareCallback receives the result.
            new ShareAction(getActivity()).withMedia(web)
                    .setPlatform(share_media).setCallback(new ShareCallback(getActivity())).share();
        }
    }
}
