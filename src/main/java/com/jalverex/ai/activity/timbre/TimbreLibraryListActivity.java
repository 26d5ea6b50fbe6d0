/*
 * Shows the public timbre library as a paged, filterable list with audio preview, like toggling
 * and, when opened for a result, picking a timbre. Filters come from three places: the horizontal
 * tag row (labelId), the language popup (selectedLanguageCodes) and the screen popup
 * (screenLabelIds). Each filter change resets pageNum to 1 and calls loadTimbreList, which merges
 * all three into one request. Every request goes through the shared presenter, and onSuccess tells
 * the replies apart by URL. initData relies on the lists and adapters that initView creates.
 */
package com.jalverex.ai.activity.timbre;

import app.adapter.TimbreLabelScreenAdapter;
import app.adapter.LanguageAdapter;
import app.adapter.TimbreLibraryLinearAdapter;
import app.adapter.TimbreLibraryAdapter;

import app.ui.binding.TimbreLibraryListBinding;

import app.network.ApiRouter;
import app.network.DataModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DialogManager;
import app.util.UserUtils;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.ui.BaseActivity;

import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.HeaderView;
import com.jalverex.ai.R;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.LanguageEntity;
import com.jalverex.ai.entity.TimbreLabelEntity;
import com.jalverex.ai.entity.TimbreLabelQueryListEntity;
import com.jalverex.ai.entity.TimbreLibraryEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公共音色库
 */
public class TimbreLibraryListActivity extends BaseActivity<TimbreLibraryListBinding, DataModel> implements TimbreLabelScreenAdapter.OnSelectTimbreScreenListener, TimbreLibraryLinearAdapter.OnTimbreLibraryLinearListener, DialogManager.TimbreLibraryLanguageListener, DialogManager.TimbreLibraryScreenListener {

    /**
     * Page to request next, starting at 1. loadMore raises it, and a failed page reply steps it
     * back.
     */
    public int pageNum = 1;
    /**
     * Tag chosen in the top row. -1 is the all tag and adds no label id to the request.
     */
    public int labelId = -1;
    //是否处于返回选择模式
    public boolean isReturnMode = false;

    public List<TimbreLabelEntity> labelList;
    public TimbreLabelScreenAdapter labelAdapter;
    /**
     * Rebuilt on every loadTimbreList call from labelId and screenLabelIds, then sent as
     * timbreLabelIds.
     */
    public List<Integer> selectedLabelIds;
    public TimbreLibraryLinearAdapter timbreAdapter;
    public List<TimbreLibraryEntity.Data.Records> timbreRecords;
    public PopupWindow languagePopup;
    public List<LanguageEntity> languageList;
    public LanguageAdapter languageAdapter;
    /**
     * Codes of the languages ticked in the popup. Copied from languageList only when the user
     * confirms.
     */
    public List<String> selectedLanguageCodes;
    public List<TimbreLabelQueryListEntity.Data> screenDataList;
    public TimbreLibraryAdapter screenAdapter;
    public PopupWindow screenPopup;
    /**
     * Label ids ticked in the screen popup. Copied from screenDataList only when the user
     * confirms.
     */
    public List<Integer> screenLabelIds;
    public String currentUserId;
    public MediaPlayer mediaPlayer = null;
    /**
     * Record whose audio is loaded in mediaPlayer. onHeaderClick compares it with equals to tell a
     * tap on the same row from a tap on a new one.
     */
    public TimbreLibraryEntity.Data.Records playingRecord = null;
    /**
     * Row index of the pending like request, read back when its reply arrives.
     */
    public int likePosition;

    @Override
    public void initView() {
        super.initView();

        binding.include.imgBack.setOnClickListener(this::onBackClick);
        binding.include.tvTitle.setText(R.string.home_voice_library);

        labelList = new ArrayList<>();
        labelAdapter = new TimbreLabelScreenAdapter(this, labelList);
        labelAdapter.setSelectTimbreLabelScreenTopListener(this);
        binding.recyclerLabel.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerLabel.setAdapter(labelAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_inset));
        binding.recyclerLabel.addItemDecoration(decoration);

        selectedLabelIds = new ArrayList<>();

        timbreRecords = new ArrayList<>();
        timbreAdapter = new TimbreLibraryLinearAdapter(this, timbreRecords);
        timbreAdapter.setTimbreLibraryLinearListener(this);
        binding.recyclerTimbre.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerTimbre.setAdapter(timbreAdapter);

        languageList = new ArrayList<>();
        selectedLanguageCodes = new ArrayList<>();
        languageAdapter = new LanguageAdapter(this, languageList);
        // The language popup is built up front with an adapter over a list that is still empty;
        // initData fills that list later.
        languagePopup = DialogManager.getInstance().popupTimbreLibraryLanguage(this, languageAdapter);
        DialogManager.getInstance().setTimbreLibraryLanguageListener(this);
        binding.layoutLanguage.setOnClickListener(this::onLanguageLayoutClick);

        // The screen popup is not built here because it needs the label groups from the queryList
        // reply.
        screenDataList = new ArrayList<>();
        screenLabelIds = new ArrayList<>();
        binding.layoutScreen.setOnClickListener(this::onScreenLayoutClick);

        initMediaPlayer();
        initRefreshLayout();
    }

    @Override
    public void initData() {
        super.initData();

        Intent intent = getIntent();
        // Defaults to -1, which selects the all tag when the caller passed no label.
        labelId = intent.getIntExtra("label_id", -1);
        isReturnMode = intent.getBooleanExtra("isReturn", false);

        //标签数据
        labelList.add(new TimbreLabelEntity(-1, getString(R.string.all))); //全部音色标签
        labelList.add(new TimbreLabelEntity(67, getString(R.string.timbre_labels_1)));
        labelList.add(new TimbreLabelEntity(68, getString(R.string.timbre_labels_2)));
        labelList.add(new TimbreLabelEntity(69, getString(R.string.timbre_labels_3)));
        labelList.add(new TimbreLabelEntity(70, getString(R.string.timbre_labels_4)));
        labelList.add(new TimbreLabelEntity(71, getString(R.string.timbre_labels_5)));
        labelList.add(new TimbreLabelEntity(3, getString(R.string.timbre_labels_6)));

        // Highlights the passed tag and scrolls the row to it. An id that is not in labelList only
        // sets the adapter's selection and causes no scroll.
        labelAdapter.setSelectLabelId(labelId);
        for (int i = 0; i < labelList.size(); i++) {
            if (labelId == labelList.get(i).getLabel_id()) {
                binding.recyclerLabel.smoothScrollToPosition(i);
            }
        }

        //语言数据
        DialogManager.getInstance().addLanguageData(this, languageList, false);
        languageAdapter.notifyDataSetChanged();

        // Both requests go out together, and their replies are matched by URL in onSuccess.
        showLoading();
        loadTimbreList();
        loadScreenLabels();
    }

    /**
     * 初始化多媒体
     */
    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Playback reached the end, so the adapter's playing flag is cleared.
                timbreAdapter.setPlayer(false);
            }
        });
    }

    /**
     * 注册刷新加载
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setFooterView(new FooterView(this));
        HeaderView headerView = new HeaderView(this);
        binding.refreshLayout.setHeaderView(headerView);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::loadMore);
    }

    /**
     * 获取音色库列表列表
     */
    private void loadTimbreList() {
        // Cleared first so label ids from an earlier call don't pile up. For example, labelId 68
        // with screen ids [5, 9] sends [68, 5, 9], while labelId -1 with no screen ids sends an
        // empty list.
        selectedLabelIds.clear();
        currentUserId = UserUtils.getUserUID(this);
        if (labelId != -1) {
            selectedLabelIds.add(labelId);
        }
        if (!screenLabelIds.isEmpty()) {
            selectedLabelIds.addAll(screenLabelIds);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", "10");
        params.put("userId", currentUserId);
        params.put("timbreLabelIds", selectedLabelIds);
        // When no language is picked, the languages key is left out entirely rather than sent as
        // an empty list.
        if (!selectedLanguageCodes.isEmpty()) {
            params.put("languages", selectedLanguageCodes);
        }
        // The presenter is bound again before each request, as every request method here does.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/timbre/libaray/pageList", params);
    }

    /**
     * 获取筛选器标签内容
     */
    public final void loadScreenLabels() {
        Map<String, Object> params = new HashMap<>();
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/timbre/label/queryList", params);
    }

    public final void loadMore() {
        // Advances the page before loading; onSuccess steps it back if that page fails.
        pageNum++;
        loadTimbreList();
    }

    private void onRefresh() {
        // Reloads from page 1 after a one-second delay.
        binding.refreshLayout.postDelayed(() -> reloadFromFirstPage(), 1000);
    }

    private void reloadFromFirstPage() {
        pageNum = 1;
        loadTimbreList();
    }

    @Override
    public void onSelectTimbreScreen(TimbreLabelEntity bean) {
        showLoading();
        // The tapped tag becomes the filter and paging restarts at page 1. Screen and language
        // filters stay as they are.
        labelId = bean.getLabel_id();
        pageNum = 1;
        loadTimbreList();
    }

    @Override
    public void onSuccess(String url, Object data) {
        super.onSuccess(url, data);

        switch (url) {
            case "/api/v1/timbre/label/queryList": //获取音色标签成功
                TimbreLabelQueryListEntity queryListEntity = (TimbreLabelQueryListEntity) data;
                // On a non-zero code, any earlier popup is kept (or there is none) and nothing
                // changes.
                if (queryListEntity.getCode() != 0) {
                    return;
                }

                screenDataList.clear();
                screenDataList.addAll(queryListEntity.getData());
                // A new adapter and popup replace any earlier ones each time this reply succeeds,
                // and the screen listener is registered again.
                screenAdapter = new TimbreLibraryAdapter(this, screenDataList);
                screenPopup = DialogManager.getInstance().popupTimbreLibraryScreen(this, screenAdapter);
                DialogManager.getInstance().setTimbreLibraryScreenListener(this);
                break;
            case "/api/v1/timbre/libaray/pageList": //获取音色库列表成功
                // The refresh and loading indicators are stopped before the code is checked, so
                // they end on failure as well as success.
                binding.refreshLayout.finishRefresh(true);
                dismissLoading();

                TimbreLibraryEntity libraryEntity = (TimbreLibraryEntity) data;
                if (libraryEntity.getCode() != 0) {
                    // Undoes loadMore's increment so the next load-more asks for the same page
                    // again. On page 1 there is nothing to roll back.
                    if (pageNum > 1) {
                        pageNum--;
                        binding.refreshLayout.finishLoadMore(false, true);
                    }
                    return;
                }
                TimbreLibraryEntity.Data data1 = libraryEntity.getData();
                if (data1 != null) {
                    List<TimbreLibraryEntity.Data.Records> records = data1.getRecords();
                    // The server's page 1 replaces the list, and later pages are appended.
                    if (data1.getCurrent() == 1) {
                        timbreRecords.clear();
                    }
                    // Load-more stays enabled until the local pageNum reaches the server's page
                    // count. For example, pageNum 3 with 3 pages disables it.
                    if (pageNum >= data1.getPages()) {
                        binding.refreshLayout.finishLoadMore(true, false);
                    } else {
                        binding.refreshLayout.finishLoadMore(true, true);
                    }
                    timbreRecords.addAll(records);
                    timbreAdapter.notifyDataSetChanged();
                }
                break;
            case "/api/v1/timbre/libaray/changeLikeStatus": //喜欢
                dismissLoading();
                BaseEntity baseEntity = (BaseEntity) data;
                if (baseEntity.getCode() != 0) {
                    return;
                }
                // The like flag is flipped locally only after the server accepts the change, and
                // only that row is redrawn.
                TimbreLibraryEntity.Data.Records record = timbreRecords.get(likePosition);
                record.setLike(!record.isLike());
                ToastUtils.showToast(getString(record.isLike() ? R.string.like_true : R.string.like_false));
                timbreAdapter.notifyItemChanged(likePosition);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHeaderClick(TimbreLibraryEntity.Data.Records bean) {
        // A tap on the record already loaded toggles between pause and resume.
        if (playingRecord != null && playingRecord.equals(bean)) {

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                timbreAdapter.setPlayer(false);
            } else {
                mediaPlayer.start();
                timbreAdapter.setPlayer(true);
            }
        } else {
            // A different record: its audio URL is loaded and the adapter is marked not playing.
            // The next tap on the same row goes to the branch above and calls start.
            playingRecord = bean;
            AppUtils.setMediaPlayerData(mediaPlayer, bean.getSourceAudioUrl());
            timbreAdapter.setPlayer(false);
        }
    }

    @Override
    public void onLikeClick(int position, TimbreLibraryEntity.Data.Records bean) {
        likePosition = position;
        toggleLike(bean);
    }

    /**
     * 收藏音色
     */
    private void toggleLike(TimbreLibraryEntity.Data.Records bean) {
        showLoading();
        currentUserId = UserUtils.getUserUID(this);

        Map<String, Object> params = new HashMap<>();
        params.put("userId", currentUserId);
        params.put("timbreId", bean.getTimbreId());
        // Sends the opposite of the current state; the local flag changes only in onSuccess.
        params.put("like", !bean.isLike());
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/timbre/libaray/changeLikeStatus", params);
    }

    @Override
    public void onUseClick(TimbreLibraryEntity.Data.Records bean) {
        // Outside return mode the tap does nothing. In return mode the record is sent back under
        // the key timbre with result code 10001, the same number the isReturn newInstance uses as
        // its request code.
        if (isReturnMode) {
            Intent intent = new Intent();
            intent.putExtra("timbre", bean);
            setResult(10001, intent);
            finish();
        }
    }

    @Override
    public void onLanguageConfirmClick() {
        // Rebuilt from the ticks in languageList, so languages the user unticked drop out.
        selectedLanguageCodes.clear();
        for (LanguageEntity language : languageList) {
            if (language.isSelect()) {
                selectedLanguageCodes.add(language.getLanguage_code());
            }
        }
        pageNum = 1;
        showLoading();
        loadTimbreList();
    }

    @Override
    public void onLanguageResetClick() {
        // Clears every tick and redraws the list, then reloads with no language filter.
        for (LanguageEntity languageEntity : languageList) {
            languageEntity.setIs_select(false);
        }
        selectedLanguageCodes.clear();
        languageAdapter.notifyDataSetChanged();
        pageNum = 1;
        showLoading();
        loadTimbreList();
    }

    @Override
    public void onScreenConfirmClick() {
        // Rebuilt from the ticked labels across every group in screenDataList.
        screenLabelIds.clear();
        for (TimbreLabelQueryListEntity.Data data : screenDataList) {
            List<TimbreLabelQueryListEntity.Data.Labels> labels = data.getLabels();
            for (TimbreLabelQueryListEntity.Data.Labels label : labels) {
                if (label.isSelect()) {
                    screenLabelIds.add(label.getLabelId());
                }
            }
        }
        pageNum = 1;
        showLoading();
        loadTimbreList();
    }

    @Override
    public void onScreenResetClick() {
        // Clears every tick in every group, redraws, and reloads with no screen labels.
        for (TimbreLabelQueryListEntity.Data data : screenDataList) {
            List<TimbreLabelQueryListEntity.Data.Labels> labels = data.getLabels();
            for (TimbreLabelQueryListEntity.Data.Labels label : labels) {
                label.setSelect(false);
            }
        }
        screenLabelIds.clear();
        screenAdapter.notifyDataSetChanged();
        pageNum = 1;
        showLoading();
        loadTimbreList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing keeps the loaded source and playingRecord, so a later tap on the same row
        // resumes from that point.
        stopMediaPlayer();
    }

    public void stopMediaPlayer() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            timbreAdapter.setPlayer(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player's native resources when the page is torn down.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onLanguageLayoutClick(View view) {
        languagePopup.showAsDropDown(binding.layoutLanguage);
    }

    private void onScreenLayoutClick(View view) {
        // The popup exists only after a successful queryList reply; until then the tap does
        // nothing.
        if (screenPopup != null) {
            screenPopup.showAsDropDown(binding.layoutScreen);
        }
    }

    @Override
    public TimbreLibraryListBinding createBinding() {
        return TimbreLibraryListBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    /**
     * 启动公共音色列表
     */
    public static void newInstance(Context context, int labelId) {
        Intent intent = new Intent(context, TimbreLibraryListActivity.class);
        intent.putExtra("label_id", labelId);
        context.startActivity(intent);
    }

    /**
     * 启动公共音色库
     */
    public static void newInstance(Activity activity, boolean isReturn) {
        Intent intent = new Intent(activity, TimbreLibraryListActivity.class);
        intent.putExtra("isReturn", isReturn);
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    public String getPageName() {
        return "TimbreLibraryListActivity";
    }
}
