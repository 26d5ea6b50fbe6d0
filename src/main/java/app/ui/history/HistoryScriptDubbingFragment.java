/*
 * Shows a paged list of script dubbing tasks for one search type and lets the user open, rename,
 * delete or download a task. initData reads the search type and requests page 1. Pull-to-refresh
 * goes back to page 1 after a delay, and load-more moves currentPage forward. Every request goes
 * through the presenter to a path that onSuccess switches on. The records list is shared with the
 * adapter, so onSuccess changes it and then notifies the adapter. The more-operations dialog
 * stores the chosen record and position, which delete, rename and download all read afterwards.
 */
package app.ui.history;

import app.adapter.ScriptDubbingHistoryAdapter;

import app.ui.BaseFragment;

import app.ui.binding.ScriptDubbingHistoryBinding;

import androidx.core.content.ContextCompat;

import app.network.ApiRouter;
import app.network.DataModel;

import com.permissionx.guolindev.PermissionX;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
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

import app.util.AppUtils;
import app.util.DialogManager;
import app.util.LogAgentUtils;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.jalverex.ai.DownLoadService;
import com.jalverex.ai.R;
import com.jalverex.ai.activity.dubbing.DubbingTaskActivity;
import com.jalverex.ai.activity.pricing.PricingActivity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.ScriptDubbingPageListEntity;

import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment registers itself as listener on the adapter and on the DialogManager singleton, so
 * item taps and dialog buttons come back through the override methods below.
 */
public class HistoryScriptDubbingFragment extends BaseFragment<ScriptDubbingHistoryBinding, DataModel> implements ScriptDubbingHistoryAdapter.OnHistoryScriptDubbingListener, DialogManager.MoreOperationsListener, DialogManager.DubbingCharacterNameListener, DialogManager.HistoryDeleteListener {

    // 子页面索引
    public int searchType;
    // 当前页
    public int currentPage = 1;
    // 每页记录数量
    public int pageSize = 10;
    //适配器
    public ScriptDubbingHistoryAdapter adapter;
    //当前选择的列表item
    public int selectedPosition;
    //当前选择的列表record
    public ScriptDubbingPageListEntity.Data.Records selectedRecord = null;
    //记录列表
    public List<ScriptDubbingPageListEntity.Data.Records> records = new ArrayList<>();
    //修改的任务名
    public String taskName;

    /**
     * The search type is stored under the "type" key, which initData reads back with a default of
     * 0 when the key is missing.
     */
    public static HistoryScriptDubbingFragment newInstance(int searchType) {

        HistoryScriptDubbingFragment fragment = new HistoryScriptDubbingFragment();
        Bundle args = new Bundle();
        args.putInt("type", searchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ScriptDubbingHistoryBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ScriptDubbingHistoryBinding.inflate(inflater, parent, false);
    }

    @Override
    public String getPageName() {
        return "HistoryScriptDubbingFragment";
    }

    @Override
    public void initView() {

        //配置适配器
        adapter = new ScriptDubbingHistoryAdapter(getContext(), records);
        adapter.setHistoryScriptDubbingListener(this);
        binding.recyclerHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerHistory.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_inset));
        binding.recyclerHistory.addItemDecoration(itemDecoration);

        setupRefreshLayout();
    }

    private void setupRefreshLayout() {
        FooterView footerView = new FooterView(getContext());
        HeaderView headerView = new HeaderView(getContext());
        binding.refreshLayout.setFooterView(footerView);
        binding.refreshLayout.setHeaderView(headerView);
        // A pull-to-refresh does not request at once but goes through delayedRefresh, which resets
        // to page 1.
        binding.refreshLayout.setOnRefreshListener(this::delayedRefresh);
        binding.refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                //加载列表
                ++currentPage;
                loadPageList();
            }
        });
    }

    public final void resetAndLoad() {
        // Going back to page 1 matters because onSuccess clears the list only when the server
        // reports current page 1.
        currentPage = 1;
        loadPageList();
    }

    public final void delayedRefresh() {
        // resetAndLoad is posted on the refresh layout's view and runs 1000 ms later on the UI
        // thread.
        binding.refreshLayout.postDelayed(this::resetAndLoad, 1000);
    }

    @Override
    public void initData() {

        // getArguments() is only set by newInstance, so a fragment made any other way has no
        // bundle to read here.
        searchType = getArguments().getInt("type", 0);
        //请求接口
        loadPageList();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onItemClick(int position) {

        ScriptDubbingPageListEntity.Data.Records record = records.get(position);
        // Records whose taskStatus is 3 do nothing on tap; every other status opens the dubbing
        // task screen with the record id and target audio URL.
        if (record.getTaskStatus() != 3) {

            DubbingTaskActivity.newInstance(getContext(), record.getId(), record.getTargetAudioUrl(), false);
        }
    }

    @Override
    public void onDubbingMoreOperations(int position, ScriptDubbingPageListEntity.Data.Records record) {

        // The record and position saved here are what later delete, rename and download calls act
        // on.
        selectedRecord = record;
        selectedPosition = position;
        // The flag is false when the status is 3 or the target audio URL is null or empty, and
        // true only when both checks pass.
        if (record.getTaskStatus() == 3 || record.getTargetAudioUrl() == null || record.getTargetAudioUrl().isEmpty()) {
            DialogManager.getInstance().dialogHistoryScriptDubbingMoreOperations(getContext(), false, record);
        } else {
            DialogManager.getInstance().dialogHistoryScriptDubbingMoreOperations(getContext(), true, record);

        }
        // DialogManager is a shared instance, so each call replaces the previous listener with
        // this fragment.
        DialogManager.getInstance().setMoreOperationsListener(this);
    }

    @Override
    public void onDeleteClick() {

        DialogManager.getInstance().dialogHistoryDelete(getActivity());
        DialogManager.getInstance().setHistoryDeleteListener(this);
    }

    @Override
    public void onDeleteConfirmClick() {

        // The loading indicator stays up until onSuccess handles the delete response.
        showLoading();
        deleteRecord();
    }

    @Override
    public void onDownloadClick() {

        checkDownloadPermission();
    }

    private void downloadSelectedAudio() {
        String fileName = selectedRecord.getTargetAudioUrl();
        // The target audio URL is passed as the file name argument, together with the "multi_dub"
        // tag.
        DownLoadService.startAction(requireContext(), fileName, "multi_dub");
    }

    @Override
    public void onRenameClick() {

        DialogManager.getInstance().dialogDubbingCharacterName(getContext(), R.string.dubbing_task_name, selectedRecord.getTaskName());
        DialogManager.getInstance().setDubbingCharacterNameListener(this);
    }

    @Override
    public void onSaveClick(String name) {
        // The new name is kept in a field until the edit response comes back, and only then is it
        // written into the record.
        taskName = name;
        showLoading();
        renameRecord();
    }

    @Override
    public void onSuccess(String apiPath, Object response) {
        super.onSuccess(apiPath, response);

        // Each case string must match the path passed to presenter.getData; a response for any
        // other path is ignored.
        switch (apiPath) {

            case "/scriptDubbing/pageList":

                binding.refreshLayout.finishRefresh(true);
                ScriptDubbingPageListEntity entity = (ScriptDubbingPageListEntity) response;
                if (entity.getCode() != 0 || entity.getData() == null) {

                    // On a non-zero code or missing data, load-more is finished as failed. The
                    // page number is stepped back, but never below 1. For example, if page 3
                    // fails, currentPage goes back to 2, and the next load-more asks for page 3
                    // again.
                    binding.refreshLayout.finishLoadMore(false, true);
                    if (currentPage > 1) {
                        --currentPage;
                    }
                    return;
                }

                if (entity.getData() != null) {

                    ScriptDubbingPageListEntity.Data data = entity.getData();
                    List<ScriptDubbingPageListEntity.Data.Records> records = data.getRecords();
                    // The page number reported by the server decides the clearing, so a page-1
                    // response replaces the list and later pages append to it.
                    if (data.getCurrent() == 1) {

                        this.records.clear();
                    }
                    // Load-more is switched off once the requested page reaches the server's
                    // page count.
                    if (currentPage >= data.getPages()) {
                        // 已加载全部数据
                        binding.refreshLayout.finishLoadMore(true, false);
                    } else {

                        // More pages remain. For example, with pages = 4 and currentPage = 2,
                        // load-more stays enabled.
                        binding.refreshLayout.finishLoadMore(true, true);
                    }
                    this.records.addAll(records);
                    adapter.notifyDataSetChanged();

                    // The empty-state layout shows only when, after merging, no records are held.
                    binding.layoutNoRecordYet.setVisibility(this.records.isEmpty() ? View.VISIBLE : View.GONE);
                }
                break;

            case "/scriptDubbing/delete":

                BaseEntity baseEntity = (BaseEntity) response;
                dismissLoading();
                // On a non-zero code the list is left unchanged, but the loading indicator has
                // already been dismissed.
                if (baseEntity.getCode() != 0) {

                    return;
                }
                // The item is removed by the position saved in onDubbingMoreOperations.
                records.remove(selectedPosition);
                adapter.notifyDataSetChanged();

                binding.layoutNoRecordYet.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                break;

            case "/scriptDubbing/editTaskName":

                BaseEntity baseEntity1 = (BaseEntity) response;
                dismissLoading();
                if (baseEntity1.getCode() != 0) {

                    return;
                }
                // The local record is updated in place with the name sent in renameRecord, and
                // only that row is redrawn.
                records.get(selectedPosition).setTaskName(taskName);
                adapter.notifyItemChanged(selectedPosition);
                break;
        }
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    public final void loadPageList() {


        HashMap<String, Object> params = new HashMap<>();
        // The request carries the current page number, the page size of 10 and the search type.
        params.put("current", currentPage);
        params.put("pageSize", pageSize);
        params.put("searchType", searchType);

        //请求接口
        presenter.bind(this, new ApiRouter());
        presenter.getData("/scriptDubbing/pageList", params);
    }


    public final void deleteRecord() {


        HashMap<String, Object> params = new HashMap<>();
        // Only the selected record's id is sent; the matching row is removed in onSuccess.
        params.put("id", selectedRecord.getId());

        //请求接口
        presenter.bind(this, new ApiRouter());
        presenter.getData("/scriptDubbing/delete", params);
    }

    public final void renameRecord() {


        HashMap<String, Object> params = new HashMap<>();
        params.put("id", selectedRecord.getId());
        params.put("taskName", taskName);

        //请求接口
        presenter.bind(this, new ApiRouter());
        presenter.getData("/scriptDubbing/editTaskName", params);
    }

    public void changeCloudStorage(int type) {

        // The call returns when the view binding is gone, so it can be called before the view is
        // created or after it is destroyed.
        if (binding == null) {
            return;
        }

        binding.tvCloudStorageTips.setVisibility(View.VISIBLE);
        // Type 0 gets the 7-day text with a tappable part, and any other type gets the plain
        // 30-day text.
        if (type == 0) {

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.cloud_storage_tips_7_days));
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(@NonNull View widget) {
                    // Tapping the span opens the pricing screen and logs a click on
                    // pricing_page_view with entrance_type my_generation.
                    PricingActivity.newInstance(getContext());

                    HashMap<String, String> param = new HashMap<>();
                    param.put("entrance_type", "my_generation");
                    LogAgentUtils.INSTANCE.sendLogAgent("pricing_page_view", "click", param);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); // 取消下划线
                }
            };
            // The span offsets are fixed per language, 17 to 21 for a "zh" system language and 25
            // to 32 otherwise, so they depend on the exact wording of each translation of the
            // string.
            if (AppUtils.getSystemLanguage(getContext()).equals("zh")) {

                spannableStringBuilder.setSpan(clickableSpan, 17, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // 设置字体颜色
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getColor(R.color.color_875BF8));
                spannableStringBuilder.setSpan(colorSpan, 17, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {

                spannableStringBuilder.setSpan(clickableSpan, 25, 32, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // 设置字体颜色
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getColor(R.color.color_875BF8));
                spannableStringBuilder.setSpan(colorSpan, 25, 32, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // A ClickableSpan gets taps only when the TextView uses LinkMovementMethod.
            binding.tvCloudStorageTips.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvCloudStorageTips.setText(spannableStringBuilder);
        } else {

            binding.tvCloudStorageTips.setText(R.string.cloud_storage_tips_30_days);
        }
    }

    public final void checkDownloadPermission() {

        // A network state of -1 stops here with the no-network toast, before any permission is
        // checked.
        if (NetworkUtils.getNetWorkState(requireActivity()) == -1) {

            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }

        String permissionType;
        // Android 13 (TIRAMISU) and later use the audio media permission; older versions use
        // external storage write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionType = Manifest.permission.READ_MEDIA_AUDIO;
        } else {
            permissionType = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }

        // If the permission is already granted, the download starts at once and no tips dialog is
        // created.
        if (ContextCompat.checkSelfPermission(requireContext(), permissionType) == PackageManager.PERMISSION_GRANTED) {

            downloadSelectedAudio();
            return;
        }

        // Each of the three PermissionX callbacks dismisses this tips dialog, whichever path the
        // request takes.
        Dialog dialog = DialogManager.getInstance().dialogPermissionTips(requireContext(), 2);
        PermissionX.init(this)
                .permissions(permissionType)
                .onExplainRequestReason((scope, deniedList) -> showPermissionReason(dialog, scope, deniedList))
                .onForwardToSettings((scope, deniedList) -> showSettingsForward(dialog, scope, deniedList))
                .request((allGranted, granted, deniedList) ->
                        onPermissionResult(dialog, allGranted, granted, deniedList));
    }

    public final void showPermissionReason(Dialog dialog, ExplainScope scope, List<String> deniedList) {

        // PermissionX shows its reason dialog for the denied permissions, and the tips dialog is
        // then dismissed.
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    public final void showSettingsForward(Dialog dialog, ForwardScope callback, List<String> deniedList) {

        // PermissionX offers to send the user to the system settings for the permissions that were
        // denied for good.
        callback.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    public final void onPermissionResult(Dialog dialog, boolean allGranted, List<String> granted, List<String> deniedList) {

        dialog.dismiss();
        // The download starts only when every requested permission was granted; otherwise a toast
        // says the download was cancelled.
        if (allGranted) {

            downloadSelectedAudio();
            return;
        }

        ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
    }
}
