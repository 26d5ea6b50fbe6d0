/*
 * Turns a prompt into a generated dubbing script, then into a dubbing task, and opens that task.
 * The prompt comes from a tab's preset phrases or from a text dialog. initData loads the user's
 * account, and the point and free-use counts it returns decide whether upload may start. An upload
 * sends the sync-generate request. Its success callback feeds the first returned choice's content
 * into the create request, and the create success opens the dubbing task page and closes this one.
 * progressDialog is shared across both requests and is closed by whichever callback ends the
 * chain.
 */
package com.jalverex.ai.activity.dubbing;

import app.adapter.AiGeneratedTabAdapter;

import app.membership.MemberBenefitsListener;
import app.membership.MemberBenefitsManager;

import app.network.ApiRouter;
import app.network.DataModel;

import app.ui.BaseActivity;
import app.ui.binding.GeneratedScriptBinding;

import app.util.LogAgentUtils;
import app.util.AppUtils;
import app.util.DialogManager;
import app.util.ImageLoader;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.jalverex.ai.FakeDataProvider;
import com.jalverex.ai.R;
import com.jalverex.ai.activity.history.HistorySubActivity;
import com.jalverex.ai.entity.ScriptDubbingCreateEntity;
import com.jalverex.ai.entity.ScriptDubbingSyncGenerateScriptDubbingEntity;
import com.jalverex.ai.entity.UserAccountMsgEntity;

import java.util.HashMap;
import java.util.Map;

public class GeneratedScriptActivity extends BaseActivity<GeneratedScriptBinding, DataModel> implements AiGeneratedTabAdapter.OnAiGeneratedTabClickListener, DialogManager.AiGeneratedInputTextListener, MemberBenefitsListener {

    /**
     * Its data comes from tabMap, the same map instance that onTabSelected refills and passes back
     * through setMap.
     */
    public AiGeneratedTabAdapter tabAdapter;
    /**
     * Made in onUploadClick and only dismissed in the network callbacks, so those callbacks assume
     * an upload has run first.
     */
    public Dialog progressDialog;
    /**
     * Starts empty and is only filled when a tab is selected, so the preset list shows nothing
     * until the user picks a tab.
     */
    public Map<Integer, Integer> tabMap = new HashMap<>();

    public StringBuilder textBuilder;

    /**
     * Needs no extras: every piece of state is loaded in initView and initData.
     */
    public static void newInstance(Context context) {

        Intent intent = new Intent(context, GeneratedScriptActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "GeneratedScriptActivity";
    }

    @Override
    public GeneratedScriptBinding createBinding() {
        return GeneratedScriptBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(v -> onBackClick(v));
        binding.include.tvTitle.setText(R.string.dubbing_creation_method_1);
        binding.include.imgHistory.setVisibility(View.VISIBLE);
        binding.include.imgHistory.setOnClickListener(v -> onHistoryClick(v));

        // tabMap is passed here and again to setMap after each refill, so the adapter and the tab
        // listener work on one map.
        tabAdapter = new AiGeneratedTabAdapter(this, tabMap);
        tabAdapter.setAiGeneratedTabListener(this);
        binding.recyclerTab.setAdapter(tabAdapter);
        binding.recyclerTab.setLayoutManager(new LinearLayoutManager(this));
        binding.rotateView.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.dp_20));
        binding.rotateView.setSpeed(1.2f);
        ImageLoader.getInstance().setImageGif(this, R.mipmap.icon_big_booger_black, binding.imgView);
        binding.tvEdit.setOnClickListener(v -> onEditClick(v));
        // Fires on every layout pass, keeping the edit view as tall as the scroll container
        // whenever that container changes size.
        binding.nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> syncEditHeight());
        binding.imgUpload.setOnClickListener(v -> onUploadClick(v));
        // Builds the three primary tabs and their listener, which drive what the recyclerTab
        // adapter shows.
        setupTabs();

        HashMap<String, Object> pageView = new HashMap<>();
        pageView.put("page_id", "ai_script_gen");
        LogAgentUtils.INSTANCE.sendLogAgent("page_view", "view", pageView);

    }

    @Override
    public void initData() {
        super.initData();
        // The listener is set after the load call, so it only gets the result if the result
        // arrives asynchronously.
        MemberBenefitsManager.getInstance().loadUserAccount(this);
        MemberBenefitsManager.getInstance().setMemberBenefitsListener(this);
    }

    /**
     * Both counts stay 0 until onMemberBenefitsSuccess runs, so an upload before then takes the
     * insufficient-points path.
     */
    public int availablePoints = 0;
    public int freeUseTimes = 0;

    @Override
    public void onMemberBenefitsSuccess(UserAccountMsgEntity.Data data) {
        availablePoints = data.getAvailablePoint();
        freeUseTimes = data.getGsUseTimes();
        if (data.getGsUseTimes() > 0) {
            binding.tvRemaining.setVisibility(View.VISIBLE);
            binding.tvRemaining.setText(String.format(getString(R.string.ai_generated_free_count_tips), data.getGsUseTimes() + ""));
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onHistoryClick(View v) {
        HistorySubActivity.newInstance(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("feature", "ai_script_gen");
        LogAgentUtils.INSTANCE.sendLogAgent("click_history", "click", params);
    }

    private void onEditClick(View v) {
        // Passes the current text so the dialog opens prefilled; its result comes back through
        // onInputTextApplyClick.
        DialogManager.getInstance().dialogAiGeneratedInputText(this, binding.tvEdit.getText().toString());
        DialogManager.getInstance().setAiGeneratedInputTextListener(this);
    }

    private void onUploadClick(View v) {
        // Generation needs at least 100 points or a remaining free use
        if (availablePoints < 100 && freeUseTimes <= 0) {
            DialogManager.getInstance().dialogGetPoints(this);
            HashMap<String, Object> params = new HashMap<>();
            params.put("reason_type", "insufficient_points");
            LogAgentUtils.INSTANCE.sendLogAgent("pricing_shortage_alert", "view", params);
            return;
        }
        // The progress dialog stays up across both the generate and the create requests. onSuccess
        // dismisses it on a non-zero generate code or on the create response, and onFailed when
        // either request fails.
        syncGenerateScript(binding.tvEdit.getText().toString());
        progressDialog = DialogManager.getInstance().dialogAiGeneratedProgress(this);
        progressDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("feature", "ai_script_gen");
        LogAgentUtils.INSTANCE.sendLogAgent("generation_start", "click", params);
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    /**
     * Keeps the edit view exactly as tall as the nested scroll view.
     */
    public final void syncEditHeight() {
        int scrollHeight = binding.nestedScrollView.getHeight();
        // setHeight asks for a new layout, which fires this listener again: only on a change.
        if (binding.tvEdit.getHeight() != scrollHeight) binding.tvEdit.setHeight(scrollHeight);
    }

    /**
     * Builds the same parameters as syncGenerateScript but targets the non-sync generate endpoint.
     */
    public final void generateScript(String sentenceStr) {
        textBuilder = new StringBuilder();
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("callWord", sentenceStr);
        maps.put("webLanguage", AppUtils.getSystemLanguage(this).equals("zh") ? "zh-CN" : "en");
        presenter.bind(this, new ApiRouter());
        presenter.getData("/scriptDubbing/generateScriptDubbing", maps);
    }

    /**
     * The system language maps to webLanguage: "zh" becomes "zh-CN" and any other value becomes
     * "en". The presenter is rebound to this view and a fresh ApiRouter before each request, and
     * the response arrives in onSuccess or onFailed under this path.
     */
    public final void syncGenerateScript(String sentenceStr) {
        textBuilder = new StringBuilder();
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("callWord", sentenceStr);
        maps.put("webLanguage", AppUtils.getSystemLanguage(this).equals("zh") ? "zh-CN" : "en");
        presenter.bind(this, new ApiRouter());
        presenter.getData("/scriptDubbing/syncGenerateScriptDubbing", maps);
    }

    /**
     * inputType 3 and an untitled task name go with the generated script text. The response is
     * handled in onSuccess under "/scriptDubbing/create".
     */
    public final void createScriptDubbing(String aiScriptDubbingRecord) {

        HashMap<String, Object> maps = new HashMap<>();
        maps.put("taskName", getString(R.string.untitled));
        maps.put("inputType", 3);
        maps.put("aiScriptDubbingRecord", aiScriptDubbingRecord);
        maps.put("webLanguage", AppUtils.getSystemLanguage(this).equals("zh") ? "zh-CN" : "en");
        presenter.bind(this, new ApiRouter());
        presenter.getData("/scriptDubbing/create", maps);
    }

    @Override
    public void onSuccess(String url, Object object) {
        // Dispatches on the request path, so each case's cast matches the entity type for that
        // endpoint.
        super.onSuccess(url, object);
        switch (url) {
            case "/scriptDubbing/create":
                // Dismissed before the code check, so a non-zero create code leaves the user on
                // this page with the dialog closed and nothing else shown.
                progressDialog.dismiss();
                ScriptDubbingCreateEntity createEntity = (ScriptDubbingCreateEntity) object;
                if (createEntity.getCode() != 0) {
                    return;
                }
                // Opens the new task by its returned id, then finishes so back navigation skips
                // this page.
                DubbingTaskActivity.newInstance(this, createEntity.getData().getId(), "", true);
                finish();
                break;
            case "/scriptDubbing/syncGenerateScriptDubbing":
                ScriptDubbingSyncGenerateScriptDubbingEntity syncGenerateScriptDubbingEntity = (ScriptDubbingSyncGenerateScriptDubbingEntity) object;
                HashMap<String, Object> params = new HashMap<>();
                if (syncGenerateScriptDubbingEntity.getCode() != 0) {
                    progressDialog.dismiss();
                    params.put("error_code", syncGenerateScriptDubbingEntity.getCode());
                    params.put("error_reason", syncGenerateScriptDubbingEntity.getMessage());
                    LogAgentUtils.INSTANCE.sendLogAgent("generation_fail", "event", params);
                    return;
                }
                // Only the first choice is used. Its message content becomes the script handed to
                // createScriptDubbing, and the dialog stays open until the create request answers.
                String text = syncGenerateScriptDubbingEntity.getData().getChoices().get(0).getMessageX().getContent();
                createScriptDubbing(text);
                // params is still empty here because only the failure branch fills it.
                LogAgentUtils.INSTANCE.sendLogAgent("generation_success", "event", params);
                break;
        }
    }

    @Override
    public void onFailed(String url, Throwable t) {
        super.onFailed(url, t);
        // Only generate failures are logged here; generate and create failures also close the
        // progress dialog.
        switch (url) {
            case "/scriptDubbing/create":
                progressDialog.dismiss();
                break;
            case "/scriptDubbing/syncGenerateScriptDubbing":
                progressDialog.dismiss();
                HashMap<String, Object> params = new HashMap<>();
                params.put("feature", url);
                LogAgentUtils.INSTANCE.sendFailLogAgent("generation_fail", "view", params, t.getMessage());
                break;
        }
    }

    /**
     * Each of the three tab labels gets a custom view fixed at 38dp tall, for example 76 px at a
     * display density of 2.0. The default margins and padding are then stripped from each tab
     * view.
     */
    public final void setupTabs() {
        int[] tabTextRes = new int[]{
                R.string.ai_generated_script_tab_1,
                R.string.ai_generated_script_tab_2,
                R.string.ai_generated_script_tab_3
        };
        int tabHeightPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 38, getResources().getDisplayMetrics());

        for (int res : tabTextRes) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            View customView = LayoutInflater.from(this).inflate(R.layout.tab_item_ai_generated, null);
            TextView textView = customView.findViewById(R.id.tab_text);
            textView.setText(res);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, tabHeightPx);
            customView.setLayoutParams(params);
            tab.setCustomView(customView);
            binding.tabLayout.addTab(tab);
        }

        // Remove the default spacing around each tab view
        ViewGroup tabStrip = (ViewGroup) binding.tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            tabView.setLayoutParams(params);
            tabView.setPadding(0, 0, 0, 0);
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected flag on the custom view lets its layout restyle the chosen tab.
                // onTabUnselected clears it again.
                tab.getCustomView().setSelected(true);
                tabMap.clear();
                // Replaces the whole preset map with the one for this tab position (0 to 2), so
                // phrases from earlier tabs never linger.
                tabMap.putAll(FakeDataProvider.fakeAiGeneratedTabMap(tab.getPosition()));
                tabAdapter.setMap(tabMap);
                HashMap<String, Object> params = new HashMap<>();
                // Logs the tab's string resource id, not its displayed text.
                params.put("tag_name", tabTextRes[tab.getPosition()]);
                LogAgentUtils.INSTANCE.sendLogAgent("tag_click_primary", "click", params);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Passing null clears the selection that adding the first tab makes, so no tab starts
        // selected and tabMap stays empty until the user taps one.
        binding.tabLayout.selectTab(null);
    }

    @Override
    public void onAiGeneratedTaItemClick(int res) {
        binding.tvEdit.setText(res);
        binding.imgUpload.setAlpha(1f);
        binding.imgUpload.setEnabled(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("tag_text", getString(res));
        LogAgentUtils.INSTANCE.sendLogAgent("tag_click_secondary", "click", params);
    }

    @Override
    public void onInputTextApplyClick(String content) {
        binding.tvEdit.setText(content);
        binding.imgUpload.setAlpha(content.isEmpty() ? 0.5f : 1.0f);
        binding.imgUpload.setEnabled(!content.isEmpty());
    }
}
