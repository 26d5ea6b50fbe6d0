/*
 * Shows the user's text-to-speech history as a paged, pull-to-refresh list and lets entries be
 * deleted, downloaded and shared. Page and delete requests go through the presenter keyed by an
 * API path, and onSuccess switches on that same path to update the records list, which the adapter
 * shares and redraws on notifyDataSetChanged. Per-item actions begin in onMoreOperationsClick,
 * which stores taskId, opePosition and audioUrl for the delete, download and share callbacks that
 * come after it. A select mode lets several records be marked and removed in one request, and
 * openDelete tells the shared confirm callback which delete to send.
 */
package app.ui.history;

import app.adapter.TextToSpeechHistoryAdapter;

import app.ui.BaseFragment;

import app.ui.binding.HistoryTextToSpeechBinding;

import androidx.core.content.ContextCompat;

import app.network.DataModel;
import app.network.ApiRouter;

import com.permissionx.guolindev.PermissionX;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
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
import com.jalverex.ai.activity.history.HistorySubActivity;
import com.jalverex.ai.activity.history.HistoryTextToSpeechActivity;
import com.jalverex.ai.activity.pricing.PricingActivity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.TaskManagerPageListEntity;

import app.share.ShareHelper;

import androidx.annotation.NonNull;

import app.callback.ShareCallback;

import app.network.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own listener for the delete dialog, adapter item clicks, the more-operations dialog
 * and the share board, so all those callbacks read and write the fields below.
 */
public class HistoryTextToSpeechFragment extends BaseFragment<HistoryTextToSpeechBinding, DataModel>
        implements DialogManager.HistoryDeleteListener, TextToSpeechHistoryAdapter.OnItemClickListener, DialogManager.MoreOperationsListener, ShareBoardlistener {

    /**
     * 1-based page index sent as "current". It is raised before a load-more request and lowered
     * again if that request returns a non-zero code, so a retry asks for the same page.
     */
    public int pageNo = 1;
    public int pageSize = 10;

    /**
     * The same list instance is handed to the adapter in initView, so every add or remove here
     * must be followed by notifyDataSetChanged to keep the list and the screen in step.
     */
    public ArrayList<TaskManagerPageListEntity.Data.Records> records = new ArrayList<>();

    public TextToSpeechHistoryAdapter adapter;
    /**
     * taskId, audioUrl and opePosition describe the item whose more-operations dialog was last
     * opened; they stay empty or zero until onMoreOperationsClick runs.
     */
    public String taskId = "";
    public String audioUrl = "";
    public boolean isSelectAllUi = false;
    public boolean isAllSelect = false;
    /**
     * Index into records of that item, used to remove it after a single delete succeeds.
     */
    public int opePosition;

    public ShareAction mShareAction;

    /**
     * Indices of the selected records in ascending order, filled by onDeleteConfirmClick and read
     * when the batch delete succeeds.
     */
    public List<Integer> deletePosition;
    /**
     * True when deletion starts from the select-mode delete button, false when it starts from one
     * item's dialog. onDeleteConfirmClick branches on it.
     */
    public boolean openDelete = false;

    public static HistoryTextToSpeechFragment newInstance() {

        // Arguments are an empty Bundle; nothing is passed in.
        HistoryTextToSpeechFragment fragment = new HistoryTextToSpeechFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HistoryTextToSpeechBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return HistoryTextToSpeechBinding.inflate(inflater, container, false);
    }

    /**
     * Sends every selected task id in one request. The result comes back in onSuccess under this
     * same path string.
     */
    public final void deleteSpeechByTaskIds(List<String> taskId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("taskIds", taskId);

        // The presenter is bound again before each request, with a fresh model from setModel.
        presenter.bind(this, setModel());
        presenter.getData("/speechSynthesis/deleteByTaskIds", body);
    }


    /**
     * Requests page pageNo of size pageSize. Callers set pageNo first: refresh resets it to 1,
     * load-more increments it.
     */
    public final void loadPage() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("current", pageNo);
        body.put("pageSize", pageSize);
        presenter.bind(this, setModel());
        presenter.getData("/speechSynthesis/pageList", body);
    }


    /**
     * Shows the cloud storage tip. Plan 0 gets a shorter-retention text with a tappable range that
     * opens pricing; any other plan gets the plain 30-day text. The null check covers calls made
     * before the view exists or after it is gone.
     */
    public void changeCloudStorage(int plan) {
        if (binding == null) return;
        binding.tvCloudStorageTips.setVisibility(View.VISIBLE);
        if (plan == 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.cloud_storage_tips_7_days));
            // 设置点击事件
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // Opens the pricing screen and logs an analytics event recording that it was
                    // reached from this history list.
                    PricingActivity.newInstance(getContext());
                    //埋点
                    HashMap<String, String> map = new HashMap<>();
                    map.put("entrance_type", "my_generation");
                    LogAgentUtils.INSTANCE.sendLogAgent("pricing_page_view", "click", map);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);  // 设置是否显示下划线
                }
            };
            // 设置文本颜色
            if (AppUtils.getSystemLanguage(getContext()).equals("zh")) {
                // The tappable range is a fixed pair of character offsets into the localized
                // string, one pair for Chinese and another for every other language. If the string
                // resources change length, these offsets have to change with them.
                builder.setSpan(clickableSpan, 17, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_875BF8)), 17, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                builder.setSpan(clickableSpan, 25, 32, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_875BF8)), 25, 32, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            // 设置TextView可点击
            binding.tvCloudStorageTips.setMovementMethod(LinkMovementMethod.getInstance());
            // 设置文本
            binding.tvCloudStorageTips.setText(builder);
        }else {
            binding.tvCloudStorageTips.setText(R.string.cloud_storage_tips_30_days);
        }
    }

    @Override
    public void initView() {
        // Builds the adapter over the shared records list, sets up the list and refresh behaviour,
        // and wires the select-mode toolbar buttons.
        adapter = new TextToSpeechHistoryAdapter(getContext(), records);
        adapter.setOnItemClickListener(this);
        binding.recyclerHistory.setAdapter(adapter);
        binding.recyclerHistory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        initRefreshLayout();

        binding.tvCancel.setOnClickListener(this::onCancelClick2);
        binding.tvSelectAll.setOnClickListener(this::onSelectAllClick);
        binding.tvDelete.setOnClickListener(this::showDeleteDialog);
    }

    @Override
    public void initData() {
        // The share board must exist before the first onShareClick, so it is created here, ahead
        // of the first page load.
        mShareAction = ShareHelper.shareUmeng(getActivity(), this);
        loadPage();
    }

    @Override
    public DataModel setModel() {
        // Returns a new ApiRouter on each call, so every request gets its own model instance.
        return new ApiRouter();
    }

    @Override
    public void onSuccess(String mothName, Object result) {
        // Runs the base handling first, then switches on the request path, which matches the
        // string each request was sent with.
        super.onSuccess(mothName, result);
        switch (mothName) {
            case "/speechSynthesis/pageList":
                // A refresh is ended on every page response, even when the server code signals
                // failure.
                binding.refreshLayout.finishRefresh(true);
                TaskManagerPageListEntity entity = (TaskManagerPageListEntity) result;
                if (entity.getCode() != 0) {
                    binding.refreshLayout.finishLoadMore(false, true);
                    // A failed load-more is rolled back: for example, a request for page 3 that
                    // fails leaves pageNo at 2, so the next pull asks for 3 again.
                    if (pageNo > 1) pageNo--;
                    return;
                }
                if (entity.getData() != null) {
                    TaskManagerPageListEntity.Data data = entity.getData();
                    List<TaskManagerPageListEntity.Data.Records> recordsList = data.getRecords();
                    // The server reporting page 1 means a refresh or first load, so old rows are
                    // dropped before the new ones are added; later pages are appended.
                    if (data.getCurrent() == 1) {
                        records.clear();
                    }
                    // The local pageNo is compared with the server's page count. When it reaches
                    // or passes it, the footer is told there is no more data to load.
                    if (pageNo >= data.getPages()) {
                        binding.refreshLayout.finishLoadMore(true, false);
                    } else {
                        binding.refreshLayout.finishLoadMore(true, true);
                    }
                    // The type is then set to 1 on every record in the list, earlier pages
                    // included, not only the rows just added.
                    records.addAll(recordsList);
                    for (TaskManagerPageListEntity.Data.Records records1 : records) {
                        records1.setTaskType(1);
                    }
                    adapter.notifyDataSetChanged();
                    // The empty-state layout is shown only when no records remain.
                    binding.layoutNoRecordYet.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                    updateSelectAllState();
                }
                break;
            case "/speechSynthesis/delete":
                BaseEntity baseEntity = (BaseEntity) result;
                dismissLoading();
                if (baseEntity.getCode() != 0) return;

                // Removes the row saved by onMoreOperationsClick. Nothing is removed when the
                // server code is non-zero.
                records.remove(opePosition);
                adapter.notifyDataSetChanged();
                binding.layoutNoRecordYet.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                break;

            case "/speechSynthesis/deleteByTaskIds":
                BaseEntity baseEntity1 = (BaseEntity) result;
                dismissLoading();
                if (baseEntity1.getCode() != 0) return;
                // Removes from the highest index down so the earlier indices stay valid. For
                // example, with selected indices [1, 3], removing 3 and then 1 is correct;
                // removing 1 first would shift the old row 3 to index 2.
                for (int i = deletePosition.size() - 1; i >= 0; i--) {
                    records.remove((int) deletePosition.get(i));
                }

                adapter.notifyDataSetChanged();

                // If the batch delete empties the list, page 1 is fetched again, because later
                // pages may still hold records.
                if (records.isEmpty()) {
                    pageNo = 1;
                    loadPage();
                }
                updateSelectAllState();
                // Leaves select mode and clears all selection flags once the batch delete has
                // succeeded.
                resetSelection();
                break;
        }
    }


    @Override
    public String getPageName() {
        return "HistoryTextToSpeechFragment";
    }

    /**
     * Index of the item opened in the detail screen, used in onActivityResult.
     */
    public int pos = 0;
    @Override
    public void onClick(int position) {
        // In select mode a tap only refreshes the select-all label and the delete button from the
        // records' select flags. Outside select mode it either shows the record's error or opens
        // its detail screen.
        if (isSelectAllUi) {
            updateSelectAllState();
        } else {
            // 点击文字转语音的item
            TaskManagerPageListEntity.Data.Records records = this.records.get(position);
            if (records.getErrorCodeX() != 0) {
                ToastUtils.showErrorMsg(getContext(), records.getErrorCodeX(), "");
            } else {
                HistoryTextToSpeechActivity.newInstance(this, records);
                pos = position;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        // Both requestCode and resultCode must equal 10001; only then is the row at pos removed.
        // The share SDK gets every result first so its own flows can finish.
        if (requestCode == 10001 && resultCode == 10001) {
            records.remove(pos);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes any open share board when the configuration changes.
        mShareAction.close();
    }

    /**
     *  设置加载更多和下拉刷新界面
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setFooterView(new FooterView(getContext()));
        HeaderView headerView = new HeaderView(getContext());
        binding.refreshLayout.setHeaderView(headerView);
        // Refresh waits one second, then reloads from page 1.
        binding.refreshLayout.setOnRefreshListener(() -> binding.refreshLayout.postDelayed(() -> {
            pageNo = 1;
            loadPage();
        }, 1000));
        binding.refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page; onSuccess lowers pageNo again if the server
                // rejects it.
                pageNo++;
                loadPage();
            }
        });
    }

    /**
     * Delete started from one item's more-operations dialog: clearing openDelete makes the confirm
     * step delete only taskId.
     */
    @Override
    public void onDeleteClick() {
        openDelete = false;
        DialogManager.getInstance().dialogHistoryDelete(getActivity());
        DialogManager.getInstance().setHistoryDeleteListener(this);
    }

    @Override
    public void onDeleteConfirmClick() {
        // The loading indicator shown here is hidden in onSuccess for both delete paths.
        showLoading();
        if (openDelete) {
            List<String> taskIds = new ArrayList<>();
            deletePosition = new ArrayList<>();
            // Walks records in order, so deletePosition is ascending, which the reverse removal in
            // onSuccess relies on.
            for (int i = 0; i < records.size(); i++) {
                TaskManagerPageListEntity.Data.Records records1 = records.get(i);
                if (records1.isSelect()) {
                    taskIds.add(records1.getTaskId());
                    deletePosition.add(i);
                }
            }
            deleteSpeechByTaskIds(taskIds);
        } else {
            deleteSpeech(taskId);
        }
    }

    private void deleteSpeech(String taskId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("taskId", taskId);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/speechSynthesis/delete", body);
    }

    @Override
    public void onDownloadClick() {
        // A state of -1 is handled as offline and only shows the no-network toast. Otherwise the
        // audio is downloaded at once if permission is already held, or after PermissionX grants
        // it.
        if (NetworkUtils.getNetWorkState(getActivity()) == -1) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
        } else {
            Dialog showPermission;
            // API 33 and above ask for READ_MEDIA_AUDIO; older versions ask for
            // WRITE_EXTERNAL_STORAGE. A check result of 0 is PackageManager.PERMISSION_GRANTED.
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_AUDIO) == 0) {
                    downloadAudio();
                } else {
                    // A tips dialog stays up while the system request runs and is dismissed in
                    // each PermissionX callback, so it does not outlive the request.
                    showPermission = DialogManager.getInstance().dialogPermissionTips(getContext(), 2);
                    PermissionX.init(this)
                            .permissions(Manifest.permission.READ_MEDIA_AUDIO)
                            .onExplainRequestReason((scope, deniedList) -> {
                                scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                                showPermission.dismiss();
                            })
                            .onForwardToSettings((scope, deniedList) -> {
                                scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                                showPermission.dismiss();
                            })
                            .request((allGranted, grantedList, deniedList) -> {
                                showPermission.dismiss();
                                if (allGranted) {
                                    downloadAudio();
                                } else {
                                    ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
                                }
                            });
                }
            } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
                downloadAudio();
            } else {

                showPermission = DialogManager.getInstance().dialogPermissionTips(getContext(), 2);
                PermissionX.init(this)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onExplainRequestReason((scope, deniedList) -> {
                            scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                            showPermission.dismiss();
                        })
                        .onForwardToSettings((scope, deniedList) -> {
                            scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                            showPermission.dismiss();
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            showPermission.dismiss();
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
        // Hands the audioUrl saved by onMoreOperationsClick to the download service under the
        // "tts" tag.
        DownLoadService.startAction(getContext(), audioUrl, "tts");
    }


    @Override
    public void onShareClick() {
        // 创建 ShareBoard 配置对象
        ShareBoardConfig config = new ShareBoardConfig();
        // Builds the share board's look and labels, then opens the board prepared in initData.
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE, 10);
        config.setTitleText(getString(R.string.share_dialog_title));
        config.setCancelButtonText(getString(R.string.share_dialog_cancel));
        // 打开 ShareBoard
        mShareAction.open(config);
    }

    @Override
    public void onclick(SnsPlatform platform, SHARE_MEDIA share_media) {
        // Picks the action by the tapped entry's label. The fixed Chinese label only shows a
        // toast, the copy-link label copies audioUrl, and any other entry shares a web link built
        // from taskId.
        if (platform.mShowWord.equals("复制文本")) {
            ToastUtils.showToast("复制文本按钮");
        } else if (platform.mShowWord.equals(getString(R.string.copy_link))) {
            AppUtils.copyTextToClipboard(getActivity(), audioUrl);
            ToastUtils.showToast(getString(R.string.copy_to_clipboard));
        } else {
            // If the target app is not installed, a toast is shown and nothing is shared.
            boolean isInstall = new UMShareAPI().isInstall(getActivity(), share_media);
            if (isInstall) {
                // The shared page URL always carries lang=en, whatever the device language.
                UMWeb web = new UMWeb(AppConfig.SHARE_URL + "share?taskId=" + taskId + "&lang=en");
                Logger.log(AppConfig.SHARE_URL + "share?taskId=" + taskId + "&lang=en");
                web.setTitle(getString(R.string.photo_talk_video_title));//标题
                web.setThumb(new UMImage(getActivity(), R.mipmap.icon_app_logo));  //缩略图
                web.setDescription(getString(R.string.photo_talk_video_description));//描述
                new ShareAction(getActivity())
                        .withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(new ShareCallback(getActivity()))
                        .share();
            } else {
                ToastUtils.showToast(getString(R.string.share_tips5));
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's resources held for this activity.
        UMShareAPI.get(getActivity()).release();
    }


    @Override
    public void onMoreOperationsClick(int position) {
        // Records with a non-zero error code get the dialog with false and the others with true.
        // The item's id, position and audio URL are stored for whichever action the dialog fires
        // next.
        TaskManagerPageListEntity.Data.Records records1 = records.get(position);
        if (records1.getErrorCodeX() != 0) {
            DialogManager.getInstance().dialogHistoryMoreOperations(getContext(), false, records1);
        } else {
            DialogManager.getInstance().dialogHistoryMoreOperations(getContext(), true, records1);
        }
        DialogManager.getInstance().setMoreOperationsListener(this);
        taskId = records1.getTaskId();
        opePosition = position;

        audioUrl = records1.getTargetAudioUrl();
    }

    /**
     * Shows or hides the select-mode toolbar and delete button and switches the adapter's select
     * mode. The host activity calls it, and resetSelection calls it with false.
     */
    public void selectAllViewChange(boolean isSelectUi){
        if (isSelectUi) {
            binding.layoutTop.setVisibility(View.VISIBLE);
            binding.tvDelete.setVisibility(View.VISIBLE);
        } else {
            binding.layoutTop.setVisibility(View.GONE);
            binding.tvDelete.setVisibility(View.GONE);
        }

        adapter.setSelectAll(isSelectUi);
        isSelectAllUi = isSelectUi;
    }


    private void resetSelection() {
        // The cast means this fragment may only be hosted by HistorySubActivity; that activity's
        // own select-mode state is reset as well.
        selectAllViewChange(false);
        ((HistorySubActivity) getActivity()).selectAllViewChange();
        for (TaskManagerPageListEntity.Data.Records records1 : records) {
            records1.setSelect(false);
        }
        updateSelectAllState();
    }

    /**
     * Counts unselected records; zero means all are selected and the label offers deselect. An
     * empty list also counts as all selected.
     */
    private void updateSelectAllState() {
        int isSelect = 0;
        for (TaskManagerPageListEntity.Data.Records records2 : records) {
            if (!records2.isSelect()) {
                isSelect++;
            }
        }

        if (isSelect == 0) {
            binding.tvSelectAll.setText(R.string.deselect_all);
            isAllSelect = true;
        } else {
            binding.tvSelectAll.setText(R.string.select_all);
            isAllSelect = false;
        }

        updateDeleteButton();
    }

    /**
     * The delete button is enabled and highlighted only while at least one record is selected.
     */
    private void updateDeleteButton() {
        // 遍历检查选中状态
        int checkSize = 0;
        for (TaskManagerPageListEntity.Data.Records records2 : records) {
            if (records2.isSelect()) {
                checkSize++;
            }
        }
        // 更新按钮状态
        if (checkSize == 0) {
            binding.tvDelete.setEnabled(false);
            binding.tvDelete.setBackground(getContext().getDrawable(R.drawable.shape_34323a_8));
            binding.tvDelete.setTextColor(Color.parseColor("#72707B"));
        } else {
            binding.tvDelete.setEnabled(true);
            binding.tvDelete.setBackground(getContext().getDrawable(R.drawable.shape_875bf8_10));
            binding.tvDelete.setTextColor(getContext().getColor(R.color.white));
        }
    }

    private void onCancelClick2(View view) {
        resetSelection();
    }


    private void onSelectAllClick(View view) {
        // When everything is already selected, every record is cleared; otherwise every record is
        // selected. For example, with 2 of 3 selected, isAllSelect is false, so all 3 become
        // selected.
        for (TaskManagerPageListEntity.Data.Records records1 : records) {
            if (isAllSelect && records1.isSelect()) {
                records1.setSelect(false);
            } else {
                records1.setSelect(true);
            }
        }
        // 更新UI
        updateSelectAllState();
        adapter.notifyDataSetChanged();
    }


    private void showDeleteDialog(View view) {
        // Marks this as a batch delete before the confirm dialog opens, so onDeleteConfirmClick
        // collects the selected records.
        openDelete = true;
        DialogManager.getInstance().dialogHistoryDelete(getActivity());
        DialogManager.getInstance().setHistoryDeleteListener(this);
    }

}
