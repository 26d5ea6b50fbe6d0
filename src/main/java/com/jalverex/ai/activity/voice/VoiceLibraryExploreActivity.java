/*
 * Lists voice-library records page by page, filtered by a search keyword, selected label groups
 * and an optional language, and lets the user preview, like, and pick a voice. initView wires the
 * adapters, the reusable filter dialog, the media player and the refresh layout. initData reads
 * the launch extras, seeds the filter with the launching label, then requests both the first page
 * and the label catalog. Every filter change goes through resetToFirstPage, which sets page back
 * to 1 and calls loadPage. onSuccess tells responses apart by API path and either replaces or
 * appends records. The fields page, keyword, selectedLabelGroups and language feed every request,
 * and position carries the tapped row from a like click to its response.
 */
package com.jalverex.ai.activity.voice;

import app.adapter.TagGroupAdapter;
import app.adapter.VoiceLibraryAdapter;
import app.adapter.VoiceLibraryLabelAdapter;

import app.ui.binding.VoiceLibraryExploreBinding;

import app.network.ApiRouter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppUtils;
import app.util.DialogManager;
import app.util.LogAgentUtils;

import app.network.DataModel;
import app.ui.BaseActivity;

import kotlin.collections.CollectionsKt;
import app.widget.EditTextLayoutListener;

import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.jalverex.ai.R;
import com.jalverex.ai.activity.audio.SpeechSynthesisActivity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.LanguageEntity;
import com.jalverex.ai.entity.TimbreLibraryEntity;
import com.jalverex.ai.entity.TimbreLibraryLabelEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class VoiceLibraryExploreActivity extends BaseActivity<VoiceLibraryExploreBinding, DataModel>
        implements VoiceLibraryAdapter.VoiceLibraryListener, DialogManager.VoiceLibraryLabelFilterListener, DialogManager.SelectLanguageItemListener {

    /**
     * One-based page number sent as "current"; load-more raises it before the request, and a
     * failed load-more response lowers it again.
     */
    public int page = 1;
    /**
     * Sent as "timbreName" on every page request; the search action sets it from the trimmed text.
     */
    public String keyword = "";
    public List<TimbreLibraryEntity.Data.Records> records = new ArrayList<>();
    /**
     * Record whose audio was last handed to mediaPlayer; a second tap on an equal record toggles
     * pause and resume instead of reloading.
     */
    public TimbreLibraryEntity.Data.Records currentRecord = null;
    public MediaPlayer mediaPlayer = null;
    /**
     * Adapter row of the pending like request; onSuccess flips whichever row is stored here when
     * the response arrives.
     */
    public int position = -1;
    /**
     * Full label catalog from queryAppGroupList; each label's select flag is the dialog's
     * selection state, and the filter adapter shares this list.
     */
    public List<TimbreLibraryLabelEntity.Data> labelGroups = new ArrayList<>();
    public Dialog filterDialog = null;
    /**
     * Request payload: one entry per group holding its selected label ids; loadPage sends it only
     * when non-empty.
     */
    public List<TimbreLibraryLabelEntity.Data> selectedLabelGroups = new ArrayList<>();
    /**
     * Flat list of chosen labels shown as chips in recyclerFilter, and it decides whether
     * layoutReset is visible.
     */
    public List<TimbreLibraryLabelEntity.Data.Labels> selectedLabels = new ArrayList<>();
    public LanguageEntity language = null;
    /**
     * Read from the "is_return" extra; picks between returning the chosen record to the caller and
     * opening SpeechSynthesisActivity.
     */
    public boolean returnResult = false;

    /**
     * Starts the screen for a result with request code 10001; the label extra is read back in
     * initData as a Serializable and may be absent.
     */
    public static void newInstance(Activity activity, TimbreLibraryLabelEntity.Data.Labels label, boolean returnResult) {
        Intent intent = new Intent(activity, VoiceLibraryExploreActivity.class);
        intent.putExtra("label", label);
        intent.putExtra("is_return", returnResult);
        activity.startActivityForResult(intent, 10001);
    }


    public VoiceLibraryAdapter voiceAdapter;
    public TagGroupAdapter labelFilterAdapter;
    public VoiceLibraryLabelAdapter selectedLabelAdapter;
    /**
     * Label passed at launch; it is pre-applied to the request in initData and marked selected
     * once the catalog arrives.
     */
    public TimbreLibraryLabelEntity.Data.Labels initialLabel;

    @Override
    public VoiceLibraryExploreBinding createBinding() {
        return VoiceLibraryExploreBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(this::onBackClick);
        binding.include.tvTitle.setText(R.string.voice_library_explore);


        selectedLabelAdapter = new VoiceLibraryLabelAdapter(this, selectedLabels);
        binding.recyclerFilter.setAdapter(selectedLabelAdapter);
        binding.recyclerFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        voiceAdapter = new VoiceLibraryAdapter(this, records);
        voiceAdapter.setVoiceLibraryListener(this);
        binding.recyclerVoice.setAdapter(voiceAdapter);
        binding.recyclerVoice.setLayoutManager(new LinearLayoutManager(this));


        //筛选标签
        labelFilterAdapter = new TagGroupAdapter(this, labelGroups);
        // Built once and reused on every filter click; because the adapter holds labelGroups,
        // catalog data that arrives later shows up through notifyDataSetChanged.
        filterDialog = DialogManager.getInstance().dialogVoiceLibraryLabelFilter(this, labelFilterAdapter);

        binding.layoutLanguage.setOnClickListener(this::onLanguageClick);
        binding.layoutFilter.setOnClickListener(this::onFilterClick);
        binding.tvResetFilters.setOnClickListener(this::onResetClick2);

        // Only the IME search action is consumed: it stores the keyword, reloads from page 1 and
        // logs the search term; other actions return false.
        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = v.getText().toString().trim();
                    resetToFirstPage();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("search", keyword);
                    LogAgentUtils.INSTANCE.sendLogAgent("voice_library_list", "click", params);
                    return true;
                }
                return false;
            }
        });

        binding.editText.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(binding.editText));

        initMediaPlayer();
        initRefreshLayout();
    }

    /**
     * Playback begins only in onPrepared, so loading a new source starts it once preparation
     * finishes; the completion callback does nothing, and a later tap on the same record calls
     * start again.
     */
    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // NO-OP
            }
        });
    }


    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onLanguageClick(View view) {
        // Passes the current language to the dialog and registers this activity to receive the
        // choice in onSelectLanguage.
        DialogManager.getInstance().dialogVoiceLibraryLanguageSelect(this, "", true, language);
        DialogManager.getInstance().setSelectLanguageItemListener(this);
    }

    private void onFilterClick(View view) {
        if (filterDialog != null) {
            filterDialog.show();
            // The listener is registered on the shared DialogManager each time the dialog opens,
            // so apply and reset clicks reach this activity.
            DialogManager.getInstance().setVoiceLibraryLabelFilterListener(this);
        }
    }

    private void onResetClick2(View view) {
        clearFilters();
    }

    private void resetToFirstPage() {
        page = 1;
        loadPage();
    }

    /**
     * Waits 1000 ms before reloading page 1; the header is finished in onSuccess when the page
     * list returns.
     */
    private void onRefresh() {
        binding.refreshLayout.postDelayed(() -> {
            resetToFirstPage();
        }, 1000);
    }

    /**
     * Sends the inverse of the current like state; the local record is flipped only after the
     * server answers with code 0.
     */
    private void toggleLike(TimbreLibraryEntity.Data.Records record) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("timbreId", record.getTimbreId());
        params.put("like", !record.isLike());
        presenter.bind(this, new ApiRouter());
        presenter.getData("/open/timbre/library/changeLikeStatus", params);
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setFooterView(new FooterView(this));
        binding.refreshLayout.setHeaderView(new HeaderView(this));

        binding.refreshLayout.setOnRefreshListener(() -> {
            onRefresh();
        });

        binding.refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; if the response code is non-zero,
                // onSuccess steps it back so the next load-more asks for the same page.
                page++;
                loadPage();
            }
        });
    }

    /**
     * Builds the page query from the shared filter state, e.g. page 2, empty keyword, no labels
     * and no language gives current=2, pageSize "15", timbreName "" and nothing else; languages is
     * a one-item list and is added only for a non-empty code.
     */
    public final void loadPage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("current", page);
        params.put("pageSize", "15");
        params.put("timbreName", keyword);
        if (!selectedLabelGroups.isEmpty()) {
            params.put("timbreLabelGroups", selectedLabelGroups);
        }
        if (language != null && !language.getLanguage_code().equals("")) {
            params.put("languages", Arrays.asList(language.getLanguage_code()));
        }
        presenter.bind(this, new ApiRouter());
        presenter.getData("/open/timbre/library/pageList", params);
    }


    public final void loadLabelGroups() {
        HashMap<String, Object> params = new HashMap<>();
        presenter.bind(this, new ApiRouter());
        presenter.getData("/timbre/label/queryAppGroupList", params);
    }

    /**
     * Unselects every label in the catalog, empties the chips and the payload, then reloads page
     * 1; the keyword and language stay as they are.
     */
    public final void clearFilters() {
        for (TimbreLibraryLabelEntity.Data group : labelGroups) {
            List<TimbreLibraryLabelEntity.Data.Labels> labels = group.getLabels();
            for (TimbreLibraryLabelEntity.Data.Labels label : labels) {
                label.setSelect(false);
            }
        }
        labelFilterAdapter.notifyDataSetChanged();

        selectedLabels.clear();
        selectedLabelAdapter.notifyDataSetChanged();
        // The list was just cleared, so this always hides the reset bar.
        binding.layoutReset.setVisibility(selectedLabels.isEmpty() ? View.GONE : View.VISIBLE);
        selectedLabelGroups.clear();
        resetToFirstPage();
    }

    @Override
    public void onLabelFilterApplyClick() {
        // Rebuilds the payload and the chips from scratch out of the select flags, so labels
        // deselected in the dialog drop out.
        selectedLabelGroups.clear();
        selectedLabels.clear();
        for (TimbreLibraryLabelEntity.Data group : labelGroups) {

            // E.g. a group with id 3 whose labels 7 and 9 are selected yields {labelGroupId 3,
            // labelIds [7, 9]}; groups with no selected label add nothing.
            TimbreLibraryLabelEntity.Data selectedGroup = new TimbreLibraryLabelEntity.Data();
            selectedGroup.setLabelGroupId(group.getLabelGroupId());
            List<TimbreLibraryLabelEntity.Data.Labels> labels = group.getLabels();
            List<TimbreLibraryLabelEntity.Data.Labels> selectLabel = new ArrayList<>();
            for (TimbreLibraryLabelEntity.Data.Labels label : labels) {
                if (label.isSelect()) {
                    selectLabel.add(label);
                }
            }

            if (!selectLabel.isEmpty()) {
                List<Integer> labelIds = new ArrayList<>();
                for (TimbreLibraryLabelEntity.Data.Labels label : selectLabel) {
                    labelIds.add(label.getLabelId());
                }
                selectedGroup.setLabelIds(labelIds);
                selectedLabelGroups.add(selectedGroup);
                selectedLabels.addAll(selectLabel);
                selectedLabelAdapter.notifyDataSetChanged();
                binding.layoutReset.setVisibility(selectedLabels.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }
        // keep the chip list in sync even when no label is selected
        selectedLabelAdapter.notifyDataSetChanged();
        binding.layoutReset.setVisibility(selectedLabels.isEmpty() ? View.GONE : View.VISIBLE);

        // Reloads from page 1 with the new payload before logging the apply click.
        resetToFirstPage();
        HashMap<String, Object> params = new HashMap<>();
        params.put("filter_apply", "filter_apply");
        LogAgentUtils.INSTANCE.sendLogAgent("voice_library_list", "click", params);
    }

    @Override
    public void onLabelFilterResetClick() {
        clearFilters();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than resets, so the loaded source stays and tapping the same record
        // resumes it.
        stopMediaPlayer();
    }

    public void stopMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player and clears the field before the superclass teardown.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(String api, Object obj) {
        super.onSuccess(api, obj);
        // Responses are told apart by the request path passed to presenter.getData.
        switch (api) {
            //用户点赞
            case "/open/timbre/library/changeLikeStatus": {
                BaseEntity baseEntity = (BaseEntity) obj;
                dismissLoading();
                // Loading is dismissed before the code check, so a rejected like leaves the row
                // unchanged without leaving the spinner up.
                if (baseEntity.getCode() != 0) {
                    return;
                }
                // Uses the row stored by onVoiceLibraryLikeClick and flips the local state to
                // match the request that was sent.
                records.get(position).setLike(!records.get(position).isLike());
                voiceAdapter.notifyItemChanged(position);

                HashMap<String, Object> params = new HashMap<>();
                // Logs the state after the flip.
                params.put("fav_toggle", records.get(position).isLike());
                LogAgentUtils.INSTANCE.sendLogAgent("voice_library_list", "click", params);
            }
            break;
            case "/timbre/label/queryAppGroupList": {
                TimbreLibraryLabelEntity entity = (TimbreLibraryLabelEntity) obj;
                if (entity.getCode() != 0) {
                    return;
                }
                // Replaces the catalog wholesale, which drops any select flags set on earlier
                // label objects.
                labelGroups.clear();
                labelGroups.addAll(entity.getData());

                // Matches by label id across all groups, so every label carrying the launching
                // label's id is marked selected in the dialog.
                if (initialLabel != null) {
                    for (TimbreLibraryLabelEntity.Data group : labelGroups) {
                        List<TimbreLibraryLabelEntity.Data.Labels> labels = group.getLabels();
                        for (TimbreLibraryLabelEntity.Data.Labels label : labels) {
                            if (label.getLabelId() == initialLabel.getLabelId()) {
                                label.setSelect(true);
                            }
                        }
                    }
                }
                labelFilterAdapter.notifyDataSetChanged();
            }
            break;
            case "/open/timbre/library/pageList": {
                // The pull-to-refresh header is finished before the result is inspected, so it
                // closes on both success and failure.
                binding.refreshLayout.finishRefresh(true);
                dismissLoading();
                TimbreLibraryEntity baseEntity = (TimbreLibraryEntity) obj;
                if (baseEntity.getCode() != 0) {
                    // On a failed load-more the page is rolled back and the footer is told the
                    // load failed; a failed first page keeps the current list.
                    if (page > 1) {
                        page--;
                        binding.refreshLayout.finishLoadMore(false, true);
                    }
                    return;
                }
                if (baseEntity.getData() == null) {
                    return;
                }
                TimbreLibraryEntity.Data data = baseEntity.getData();
                List<TimbreLibraryEntity.Data.Records> temp = data.getRecords();
                // The server's own current page decides the action: page 1 replaces the list, and
                // any later page is appended.
                if (data.getCurrent() == 1) {
                    records.clear();
                }
                // Once the requested page reaches the total page count, load-more is turned off.
                if (page >= data.getPages()) {
                    // E.g. pages = 3: page 3 ends load-more and disables it, page 2 keeps it
                    // enabled; an empty result with pages = 0 on page 1 also disables it.
                    binding.refreshLayout.finishLoadMore(true, false);
                    binding.refreshLayout.setLoadMoreEnable(false);
                } else {
                    binding.refreshLayout.finishLoadMore(true, true);
                    binding.refreshLayout.setLoadMoreEnable(true);
                }
                records.addAll(temp);
                voiceAdapter.notifyDataSetChanged();

                // The empty-state view follows the list after the merge.
                binding.layoutNoRecordYet.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
            }
            break;
        }
    }

    @Override
    public void onVoiceLibraryItemClick(TimbreLibraryEntity.Data.Records record) {
        // Tapping the playing record pauses it, and tapping it again resumes it; any other record
        // becomes current and its audio URL is loaded into the shared player.
        if (currentRecord != null && currentRecord.equals(record)) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
        } else {
            currentRecord = record;
            AppUtils.setMediaPlayerData(mediaPlayer, record.getSourceAudioUrl());
        }
    }

    @Override
    public void onVoiceLibraryLikeClick(int position, TimbreLibraryEntity.Data.Records record) {
        // The row is stored before the request so onSuccess knows which record to flip.
        showLoading();
        this.position = position;
        toggleLike(record);
    }


    @Override
    public void onVoiceLibraryUseClick(TimbreLibraryEntity.Data.Records record) {
        // In return mode, the record goes back under "timbre" with result code 10001 and the
        // screen closes; otherwise speech synthesis opens with it.
        if (returnResult) {
            Intent intent = new Intent();
            intent.putExtra("timbre", record);
            setResult(10001, intent);
            finish();
        } else {
            SpeechSynthesisActivity.newInstance(this, record);
        }
    }

    @Override
    public String getPageName() {
        return "VoiceLibraryExploreActivity";
    }

    @Override
    public void initData() {
        super.initData();
        returnResult = getIntent().getBooleanExtra("is_return", false);
        // From API 33 the typed getSerializableExtra overload is used; older versions cast the
        // untyped result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            initialLabel = getIntent().getSerializableExtra("label", TimbreLibraryLabelEntity.Data.Labels.class);
        } else {
            initialLabel = (TimbreLibraryLabelEntity.Data.Labels) getIntent().getSerializableExtra("label");
        }
        if (initialLabel != null) {
            // Seeds the payload with one group, hard-coded to id 10, holding the launching label's
            // id, and shows that label as a chip, so the first page request is already filtered.
            TimbreLibraryLabelEntity.Data data = new TimbreLibraryLabelEntity.Data();
            data.setLabelGroupId(10);
            data.setLabelIds(CollectionsKt.listOf(initialLabel.getLabelId()));
            selectedLabelGroups.add(data);
            selectedLabels.add(initialLabel);
            selectedLabelAdapter.notifyDataSetChanged();
            binding.layoutReset.setVisibility(selectedLabels.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // The page request uses the seeded filter; the catalog request then marks the same label
        // in the dialog when it returns.
        loadPage();
        loadLabelGroups();
    }

    @Override
    public void onSelectLanguage(LanguageEntity language) {
        this.language = language;
        // An empty language code means no language: the default icon is shown and loadPage leaves
        // out the languages parameter.
        if (language.getLanguage_code().equals("")) {
            //未选择语言
            binding.imgLanguage.setBackgroundResource(R.mipmap.icon_voice_library_language);
        } else {
            binding.imgLanguage.setBackgroundResource(language.getLanguage_icon());
        }
        resetToFirstPage();
    }
}
