/*
 * Shows one page at a time of timbre records, either the user's liked list (type 1) or their
 * private list (type 2), chosen by the "type" argument passed to newInstance. Each request goes
 * through presenter.getData with an endpoint path, and onSuccess switches on that same path to
 * merge a page, flip a like or remove a deleted row. The records list is handed to the adapter and
 * changed in place before each notify call. A single MediaPlayer previews the audio of one record
 * at a time; it is paused on pause or hide and released when the view is destroyed.
 */
package app.timbre.library;

import app.adapter.TimbreLibraryLinearAdapter;

import app.ui.BaseFragment;

import app.ui.binding.FragmentTimbreLibraryPrivateBinding;

import androidx.core.content.ContextCompat;

import app.network.DataModel;
import app.network.ApiRouter;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.DialogManager;
import app.util.UserUtils;
import app.util.ToastUtils;
import app.util.DensityUtils;
import app.util.AppUtils;

import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.HeaderView;
import com.jalverex.ai.R;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.TimbreLibraryEntity;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @ClassName TimbreLibraryPrivateFragment
 * @Description 音色库列表（收藏 / 私有）
 */
public class TimbreLibraryPrivateFragment extends BaseFragment<FragmentTimbreLibraryPrivateBinding, DataModel>
        implements TimbreLibraryLinearAdapter.OnTimbreLibraryLinearListener, DialogManager.VoiceDeleteListener {
    public TimbreLibraryLinearAdapter adapter;
    /**
     * Is 1 for the liked list and 2 for the private list; any other value makes loadData send no
     * request.
     */
    public int fragmentType;
    /**
     * Holds the 1-based page requested next: it is reset to 1 on refresh and incremented on load
     * more.
     */
    public int pageNum = 1;
    public String userId;
    public List<TimbreLibraryEntity.Data.Records> records = new ArrayList<>();
    public MediaPlayer mediaPlayer = null;
    /**
     * Holds the record whose audio is loaded in mediaPlayer; onHeaderClick compares it with equals
     * to choose between toggling playback and loading a new source.
     */
    public TimbreLibraryEntity.Data.Records currentRecord = null;
    /**
     * Carries the row index from the like click to the like response; a second click before the
     * first response overwrites it.
     */
    public int likePosition;
    /**
     * Is set by the swipe menu and read both when the delete is confirmed and when the delete
     * response arrives.
     */
    public int deletePosition;

    @Override
    public FragmentTimbreLibraryPrivateBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTimbreLibraryPrivateBinding.inflate(inflater, container, false);
    }

    /**
     * Stores the type under "type", which initView reads back with a default of 1.
     */
    public static TimbreLibraryPrivateFragment newInstance(int type) {
        TimbreLibraryPrivateFragment fragment = new TimbreLibraryPrivateFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initView() {
        fragmentType = getArguments().getInt("type", 1);
        // Only the private list gets a swipe-to-delete menu.
        if (fragmentType == 2) {
            binding.recyclerTimbre.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
                // Converts 60 dp to pixels for the delete button width.
                int width = DensityUtils.dip2px(getContext(), 60);
                SwipeMenuItem shareItem = new SwipeMenuItem(getContext())
                        .setBackground(getContext().getDrawable(R.drawable.shape_ff4444_all_8))
                        .setText(getString(R.string.delete))
                        .setTextSize(14)
                        .setTextColorResource(R.color.white)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);
                rightMenu.addMenuItem(shareItem);
            });
            // Closes the menu, remembers the row and opens the confirmation dialog with this
            // fragment as its listener, so confirming calls onDeleteConfirmClick.
            binding.recyclerTimbre.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
                menuBridge.closeMenu();
                deletePosition = adapterPosition;
                DialogManager.getInstance().dialogVoiceDelete(getContext());
                DialogManager.getInstance().setVoiceDeleteListener(this);
            });
        }
        adapter = new TimbreLibraryLinearAdapter(getContext(), records);
        adapter.setTimbreLibraryLinearListener(this);
        binding.recyclerTimbre.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerTimbre.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_inset));
        binding.recyclerTimbre.addItemDecoration(divider);
        initRefreshLayout();
        initMediaPlayer();
    }

    @Override
    public void initData() {
        // Tells the adapter which list it shows before the first load.
        adapter.setType(fragmentType);
        showLoading();
        loadData();
    }

    @Override
    public String getPageName() {
        return "TimbreLibraryPrivateFragment";
    }

    /**
     * 加载数据
     */
    public final void loadData() {
        if (fragmentType == 1) {
            loadLikedList();
        } else if (fragmentType == 2) {
            loadPrivateList();
        }
    }

    /**
     * 加载私有名录
     */
    private void loadPrivateList() {
        userId = UserUtils.getUserUID(getContext());
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // pageSize is sent as the string "10", while pageNum is sent as an int.
        map.put("pageSize", "10");
        map.put("userId", userId);
        // Binds the presenter to this fragment with a fresh ApiRouter before every request;
        // onSuccess is reached through this binding.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/private/timbre/libaray/pageList", map);
    }

    /**
     * 加载点赞列表
     */
    private void loadLikedList() {
        userId = UserUtils.getUserUID(getContext());
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("userId", userId);
        // The like flag asks the shared list endpoint for liked records only.
        map.put("like", true);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/timbre/libaray/pageList", map);
    }

    /**
     * 初始化刷新加载控件
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setFooterView(new FooterView(getContext()));
        HeaderView header = new HeaderView(getContext());
        binding.refreshLayout.setHeaderView(header);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void resetAndLoad() {
        pageNum = 1;
        loadData();
    }

    private void onRefresh() {
        // Waits 1000 ms, then resets to page 1 and reloads.
        binding.refreshLayout.postDelayed(this::resetAndLoad, 1000);
    }

    private void onLoadMore() {
        // Increments pageNum before the request, so the response handler compares it against the
        // page count.
        pageNum++;
        loadData();
    }


    @Override
    public void onSuccess(String action, Object data) {
        super.onSuccess(action, data);
        switch (action) {
            case "/api/v1/timbre/libaray/pageList":
            case "/api/v1/private/timbre/libaray/pageList":
                // Ends the refresh indicator for both list endpoints, including responses to load
                // more.
                binding.refreshLayout.finishRefresh(true);
                dismissLoading();
                TimbreLibraryEntity entity = (TimbreLibraryEntity) data;
                // A non-zero code leaves the list as it was.
                if (entity.getCode() != 0) return;
                if (entity.getData() != null) {
                    TimbreLibraryEntity.Data mData = entity.getData();
                    List<TimbreLibraryEntity.Data.Records> mList = mData.getRecords();
                    // When the server reports current page 1, the old rows are dropped so that a
                    // refresh replaces the list instead of appending to it.
                    if (mData.getCurrent() == 1) {
                        records.clear();
                    }
                    // With 3 pages in total, pageNum 3 calls finishLoadMore(true, false) to signal
                    // no more data, while pageNum 2 keeps load more enabled.
                    if (pageNum >= mData.getPages()) {
                        binding.refreshLayout.finishLoadMore(true, false);
                    } else {
                        binding.refreshLayout.finishLoadMore(true, true);
                    }
                    records.addAll(mList);
                    adapter.notifyDataSetChanged();
                }
                break;
            case "/api/v1/timbre/libaray/changeLikeStatus":
                dismissLoading();
                BaseEntity baseEntity = (BaseEntity) data;
                if (baseEntity.getCode() != 0) return;
                // This local variable shadows the field; the row at likePosition is flipped only
                // after the server accepts the change.
                TimbreLibraryEntity.Data.Records records = this.records.get(likePosition);
                records.setLike(!records.isLike());
                // Picks the toast text from the new like state.
                ToastUtils.showToast(getString(!records.isLike() ? R.string.like_false : R.string.like_true));
                adapter.notifyItemChanged(likePosition);
                break;
            case "/api/v1/private/timbre/libaray/delete":
                BaseEntity deleteEntity = (BaseEntity) data;
                if (deleteEntity.getCode() != 0) return;
                // Removes the confirmed row and redraws the whole list.
                this.records.remove(deletePosition);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }
        });
        // Turns the adapter's play indicator off when a clip ends.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                adapter.setPlayer(false);
            }
        });
    }

    @Override
    public void onUseClick(TimbreLibraryEntity.Data.Records records) {

    }

    @Override
    public void onHeaderClick(TimbreLibraryEntity.Data.Records records) {
        // A second click on the loaded record toggles between pause and resume and updates the
        // adapter indicator to match.
        if (currentRecord != null && currentRecord.equals(records)) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                adapter.setPlayer(false);
            } else {
                mediaPlayer.start();
                adapter.setPlayer(true);
            }
        } else {
            // A different record replaces the source through AppUtils.setMediaPlayerData, and the
            // indicator is turned off; the prepared listener does nothing, so starting playback is
            // left to that helper.
            currentRecord = records;
            AppUtils.setMediaPlayerData(mediaPlayer, records.getSourceAudioUrl());
            adapter.setPlayer(false);
        }
    }

    @Override
    public void onLikeClick(int position, TimbreLibraryEntity.Data.Records records) {
        // Saves the position before the request so that the response can find the row.
        likePosition = position;
        toggleLike(records);
    }

    /**
     * 收藏点赞
     *
     */
    private void toggleLike(TimbreLibraryEntity.Data.Records records) {
        showLoading();
        userId = UserUtils.getUserUID(getContext());
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("timbreId", records.getTimbreId());
        // Sends the inverse of the current like state; the local state changes only in onSuccess.
        map.put("like", !records.isLike());
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/timbre/libaray/changeLikeStatus", map);
    }


    @Override
    public void onDeleteConfirmClick() {
        // Looks up the timbreId of the row saved when the swipe menu was clicked.
        deleteTimbre(records.get(deletePosition).getTimbreId());
    }

    /**
     * 删除私有音色
     *
     */
    private void deleteTimbre(int timbreId) {
        userId = UserUtils.getUserUID(getContext());
        HashMap<String, Object> map = new HashMap<>();
        map.put("timbreId", timbreId);
        map.put("userId", userId);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/private/timbre/libaray/delete", map);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses any playing audio when the fragment leaves the foreground.
        stopMediaPlayer();
    }

    @Override
    public void onDestroyView() {
        // Releases the player and forgets the loaded record; initView builds a new player when the
        // view is created again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            currentRecord = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers calls that arrive before initView has run or after onDestroyView
        // has released the player.
        if (!isVisibleToUser && mediaPlayer != null) {
            stopMediaPlayer();
        }
    }

    public void stopMediaPlayer() {
        // Only pauses playback and keeps the source, so a later click on the same record resumes
        // it.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            adapter.setPlayer(false);
        }
    }
}
