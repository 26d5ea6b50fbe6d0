/*
 * Shows the favorited timbres as a paged, pull-to-refresh list from /open/timbre/library/pageList
 * with like set to true. Each row can be previewed or used for synthesis, and its like button
 * removes it from the favorites through changeLikeStatus. Responses come back in onSuccess, which
 * branches on the request path. A removal uses the selectedPosition that the like click set before
 * the request was sent, and afterwards the list reloads from page 1. One MediaPlayer is shared by
 * all rows; it is paused in onPause and released in onDestroy.
 */
package app.ui.voicelibrary;

import app.adapter.VoiceLibraryAdapter;

import app.ui.BaseFragment;

import app.ui.binding.VoiceLibraryFavoritesBinding;

import app.network.DataModel;
import app.network.ApiRouter;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppUtils;
import app.util.LogAgentUtils;

import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.jalverex.ai.activity.audio.SpeechSynthesisActivity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.TimbreLibraryEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏
 */
public class VoiceLibraryFavoritesFragment
        extends BaseFragment<VoiceLibraryFavoritesBinding, DataModel>
        implements VoiceLibraryAdapter.VoiceLibraryListener {

    /**
     * Page to request next. Refresh and removing any favorite reset it to 1, and load-more
     * increments it. The last-page check compares it with the server's page count.
     */
    public int pageNum = 1;
    public VoiceLibraryAdapter adapter;
    /**
     * Passed to the adapter at construction and afterwards only changed in place, each change
     * followed by an adapter notify call.
     */
    public List<TimbreLibraryEntity.Data.Records> records = new ArrayList<>();
    /**
     * Row whose audio is loaded in mediaPlayer; tapping it again toggles pause and resume.
     */
    public TimbreLibraryEntity.Data.Records selectedRecord = null;
    public MediaPlayer mediaPlayer = null;

    public static VoiceLibraryFavoritesFragment newInstance() {
        VoiceLibraryFavoritesFragment fragment = new VoiceLibraryFavoritesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public VoiceLibraryFavoritesBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return VoiceLibraryFavoritesBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initView() {
        adapter = new VoiceLibraryAdapter(getContext(), records);
        adapter.setVoiceLibraryListener(this);

        binding.recyclerVoice.setAdapter(adapter);
        binding.recyclerVoice.setLayoutManager(new LinearLayoutManager(getContext()));

        initMediaPlayer();
        initRefreshLayout();
    }

    @Override
    public void initData() {
        loadPageList();
    }

    @Override
    public String getPageName() {
        return "VoiceLibraryFavoritesFragment";
    }

    /**
     * Asks for 15 items of page pageNum, filtered to liked timbres.
     */
    private void loadPageList() {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageNum);// 页码
        params.put("pageSize", "15");// 页长
        params.put("like", true);// 点赞状态 - true：收藏列表
        presenter.bind(this, new ApiRouter());
        presenter.getData("/open/timbre/library/pageList", new Object[]{params});
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setFooterView(new FooterView(getContext()));
        HeaderView headerView = new HeaderView(getContext());
        binding.refreshLayout.setHeaderView(headerView);

        // 刷新
        binding.refreshLayout.setOnRefreshListener(() -> binding.refreshLayout.postDelayed(() -> {
            // Runs after a 1000 ms delay; the page-1 response clears the list before refilling it.
            pageNum = 1;
            loadPageList();
        }, 1000));

        // 加载更多
        binding.refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Increments the page; a failed load leaves pageNum at the higher value.
                pageNum++;
                loadPageList();
            }
        });
    }

    /**
     * Sends the opposite of the row's like flag. Rows loaded here are all set to liked, so for
     * them the request sends false.
     */
    private void changeLikeStatus(TimbreLibraryEntity.Data.Records data) {
        Map<String, Object> params = new HashMap<>();
        params.put("timbreId", data.getTimbreId());// 音色id
        params.put("like", !data.isLike());// 点赞状态 - true：收藏 false:取消收藏
        presenter.bind(this, new ApiRouter());
        presenter.getData("/open/timbre/library/changeLikeStatus", new Object[]{params});
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        // Playback begins as soon as the player reports prepared.
        mediaPlayer.setOnPreparedListener(mp -> mp.start());
        mediaPlayer.setOnCompletionListener(mp -> {

        });
    }

    @Override
    public void onPause() {
        super.onPause();
        stopMediaPlayer();
    }

    @Override
    public void onDestroy() {
        // Unlike the cloned list, the player is released in onDestroy, not in onDestroyView.
        super.onDestroy();
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onSuccess(String reqURL, Object data) {
        super.onSuccess(reqURL, data);

        switch (reqURL) {
            case "/open/timbre/library/changeLikeStatus":
                // 0. 获取数据
                BaseEntity baseEntity = (BaseEntity) data;

                // 1. 关闭进度条
                dismissLoading();

                // 2. 处理数据
                // a. 请求失败
                if (baseEntity.getCode() != 0) {
                    return;
                }
                // b. 请求成功
                // 移除指定位置的item
                records.remove(selectedPosition);
                // 刷新适配器
                adapter.notifyDataSetChanged();

                // 刷新
                // After a removal, page 1 is reloaded so later pages line up with the server.
                // Later favorites then fill the list, or the empty view shows.
                pageNum = 1;
                loadPageList();


                // Sends a click event recording that a favorite was toggled off.
                Map<String, Object> params = new HashMap<>();
                params.put("fav_toggle", false);
                LogAgentUtils.INSTANCE.sendLogAgent("voice_library_list", "click", params);
                break;

            case "/open/timbre/library/pageList":
                // 1. 完成刷新或加载更多
                binding.refreshLayout.finishRefresh(true);
                // Both indicators are finished, whichever one started the load.
                binding.refreshLayout.finishLoadMore();

                // 2. 关闭进度条
                dismissLoading();

                // 3. 处理数据
                // 要进行强制类型转换
                TimbreLibraryEntity libraryEntity = (TimbreLibraryEntity) data;

                // a. 请求失败
                if (libraryEntity.getCode() != 0) {
                    return;
                }

                // b. 请求成功
                // 3.1 判断是否获取到data
                if (null != libraryEntity.getData()) {
                    // 3.2 获取到数据
                    TimbreLibraryEntity.Data recordsData = libraryEntity.getData();

                    // 3.3 获取records的数据
                    List<TimbreLibraryEntity.Data.Records> recordsList = recordsData.getRecords();

                    // 3.4 判断是否为第一页
                    if (1 == recordsData.getCurrent()) {
                        // Keyed on the page number the server reports; page 1 replaces the list,
                        // and any other page appends to it.
                        records.clear();
                    }

                    // 3.5 判断是否已经到达最后一页
                    if (pageNum >= recordsData.getPages()) {
                        // 不再加载
                        binding.refreshLayout.finishLoadMore(true, false);
                        // For example, with 4 pages, pageNum 4 turns load-more off.
                        binding.refreshLayout.setLoadMoreEnable(false);
                    } else {
                        binding.refreshLayout.setLoadMoreEnable(true);
                        binding.refreshLayout.finishLoadMore(true, true);
                    }

                    // 3.6 添加数据
                    for (TimbreLibraryEntity.Data.Records r : recordsList) {
                        // Every loaded row is marked liked, which makes a later changeLikeStatus
                        // on it send false.
                        r.setLike(true);
                        records.add(r);
                    }

                    // 3.7 刷新适配器
                    adapter.notifyDataSetChanged();

                    // 3.8 显示暂无数据
                    binding.layoutNoRecordYet.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                }
                break;
        }
    }


    @Override
    public void onVoiceLibraryItemClick(TimbreLibraryEntity.Data.Records records) {
        if (null != selectedRecord && selectedRecord.equals(records)) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
        } else {
            selectedRecord = records;
            // 设置数据
            AppUtils.setMediaPlayerData(mediaPlayer, selectedRecord.getSourceAudioUrl());
        }
    }

    /**
     * Index removed from records when an un-favorite succeeds; it stays -1 until a like click sets
     * it.
     */
    public int selectedPosition = -1;

    /**
     * The loading indicator shown here is dismissed in onSuccess; pos must still match the row
     * when the response arrives.
     */
    @Override
    public void onVoiceLibraryLikeClick(int pos, TimbreLibraryEntity.Data.Records records) {
        // 打开进度条
        showLoading();

        // 记录点击的item位置
        selectedPosition = pos;

        // 取消收藏
        changeLikeStatus(records);
    }

    @Override
    public void onVoiceLibraryUseClick(TimbreLibraryEntity.Data.Records records) {
        // 打开合成语音页面
        SpeechSynthesisActivity.newInstance(getContext(), records);
    }


    /**
     * Pauses only, keeping the loaded source and the selection.
     */
    public void stopMediaPlayer() {
        if (null != mediaPlayer) {
            mediaPlayer.pause();
        }
    }
}
