/*
 * Runs a text-to-speech screen. The user types or picks sample text, chooses a language, a voice
 * from a paged grid, and an emotion, speed and volume, then submits a synthesis request. A
 * successful reply opens a dialog for playback, download, sharing and feedback. Every server call
 * goes through presenter.getData with a path string, and onSuccess and onFailed switch on that
 * same path, so each request is paired with its handler by path. Shared fields such as pageNum,
 * filterType, selectedTimbre, taskId and timbreIndex carry state from the call that sends a
 * request to the handler that reads its reply. initData fills emotionAdapter, which initView
 * creates through initTimbreConfigPopup, so initView has to run first.
 */
package com.jalverex.ai.activity.audio;

import app.adapter.ExampleEmotionAdapter;
import app.adapter.ExampleScreenAdapter;
import app.adapter.ExampleTtsAdapter;
import app.adapter.TimbreSelectGridAdapter;

import app.callback.ShareCallback;

import app.membership.MemberBenefitsListener;
import app.membership.MemberBenefitsManager;
import app.membership.MemberBenefitsStore;
import app.membership.PointsRuleStore;

import app.network.ApiRouter;
import app.network.AppConfig;
import app.network.DataModel;

import app.share.ShareHelper;

import app.ui.BaseActivity;
import app.ui.binding.ActivitySpeechSynthesisBinding;

import app.credential.FileUtils;

import app.util.AppUtils;
import app.util.DialogManager;
import app.util.ImageLoader;
import app.util.LogAgentUtils;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtils;
import app.util.UserUtils;

import app.widget.EditTextLayoutListener;

import com.permissionx.guolindev.PermissionX;
import com.arthenica.ffmpegkit.ReturnCode;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.jalverex.ai.DownLoadService;
import com.jalverex.ai.FakeDataProvider;
import com.jalverex.ai.R;
import com.jalverex.ai.activity.timbre.CloneRecordActivity;
import com.jalverex.ai.activity.timbre.CloneSettingsActivity;
import com.jalverex.ai.activity.voice.VoiceLibraryExploreActivity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.ExampleEmotionEntity;
import com.jalverex.ai.entity.ExampleScreenEntity;
import com.jalverex.ai.entity.ExampleTTSEntity;
import com.jalverex.ai.entity.LanguageEntity;
import com.jalverex.ai.entity.TextToSpeechEntity;
import com.jalverex.ai.entity.TimbreLibraryEntity;
import com.jalverex.ai.entity.UserAccountMsgEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Describe 语音合成界面
 */
public class SpeechSynthesisActivity extends BaseActivity<ActivitySpeechSynthesisBinding, DataModel> implements ExampleTtsAdapter.OnItemTtsClickListener, DialogManager.SelectLanguageItemListener, ExampleScreenAdapter.ScreenClickListener, TimbreSelectGridAdapter.TimbreSelectListener, ExampleEmotionAdapter.OnEmotionClickListener, DialogManager.PopupTimbreConfigListener, DialogManager.TextToSpeechSuccessListener, ShareBoardlistener, DialogManager.VoiceClonedListener, DialogManager.TaskFeedBackIsLikeListener, DialogManager.TaskFeedBackQuestionSubmitListener, MemberBenefitsListener {
    //页码
    public int pageNum = 1;
    //页码大小
    public int pageSize = 20;
    //筛选类型
    // 1 默认 公共声音 2.我的声音 3.偏好声音 4.热度声音
    public int filterType = 1;
    //选择的语言
    public LanguageEntity selectedLanguage = null;
    //语言列表
    public List<LanguageEntity> languageList = new ArrayList<>();
    //选择的声音
    public TimbreLibraryEntity.Data.Records selectedTimbre = null;
    //声音列表
    public List<TimbreLibraryEntity.Data.Records> timbreRecords = new ArrayList<>();
    /**
     * Built in initView around the timbreRecords list itself, so onSuccess changes that list in
     * place and then calls notifyDataSetChanged instead of handing over a new list. The status
     * values it is given follow the preview code's comments: 1 after a pause or the end of
     * playback, 2 while playing, and 3 while a newly tapped voice's sample is being loaded.
     */
    public TimbreSelectGridAdapter voiceAdapter;
    //声音试听播放器
    public MediaPlayer player = null;
    //情感
    public ExampleEmotionEntity selectedEmotion = null;
    //语速系数
    public float speedFactor = 1f;
    //音量系数
    public float volumeFactor = 0;
    //语言合成成功弹窗
    public Dialog successDialog;
    //文本转语音结果
    public MediaPlayer mPlayer = new MediaPlayer();
    /**
     * 文本转语音成功后返回的字段
     */
    //转语音任务id
    public String taskId;
    //语音音频URL
    public String targetAudioUrl;
    //反馈弹窗
    public Dialog feedbackDialog;
    /**
     * Re-read from UserUtils at the start of every request that sends it, so each call carries the
     * user signed in at that moment rather than a value cached when the screen opened.
     */
    public String userId;
    /**
     * Built once by initTimbreConfigPopup during initView; onConfigClick shows it only when it is
     * non-null.
     */
    public PopupWindow configPopup;
    /**
     * The sample-text and filter adapters are created in initView, and the emotion adapter in
     * initTimbreConfigPopup. initData then gives each one the matching list declared below.
     */
    public ExampleTtsAdapter exampleTtsAdapter;
    public ExampleScreenAdapter screenAdapter;
    public ExampleEmotionAdapter emotionAdapter;
    /**
     * These are filled from FakeDataProvider in initData. emotionList must not be empty, because
     * resetConfig reads its first entry as the default emotion and would fail on get(0).
     */
    public List<ExampleTTSEntity> exampleTtsList;
    public List<ExampleScreenEntity> screenList;
    public List<ExampleEmotionEntity> emotionList;
    /**
     * Built in initData by ShareHelper with this activity as the board listener, so a tap on a
     * board entry arrives in onclick; onShareClick opens it with a board config.
     */
    public ShareAction shareAction;
    //最大字符数
    public int maxCharacters = 500;
    //用户积分余额
    public int availablePoints = 0;
    //消耗积分
    public int usagePoints = 0;
    //选择文件
    public static final int REQUEST_PICK_CODE = 0x1;

    // 提交文字转语音
    public final void submitTextToSpeech() {
        // The loading indicator shown here is dismissed by the "/speechSynthesis/textToSpeech"
        // case in onSuccess.
        showLoading();
        // selectedTimbre, selectedLanguage and selectedEmotion are dereferenced without null
        // checks. updateGenerateButton enables the generate button only when a voice and a
        // language are set, and resetConfig in initData sets the emotion, so a submit that comes
        // through the button meets this rule.
        Map<String, Object> map = new HashMap<>();
        map.put("sourceText", binding.editText.getText().toString());
        map.put("common", selectedTimbre.getCommon());
        map.put("voiceName", selectedTimbre.getVoiceName());
        map.put("targetLanguage", selectedLanguage.getLanguage_code());
        // Speed and volume come from the config popup's seek bars through onSpeedSeekBar and
        // onVolumeSeekBar, or are 1.0 and 0 after resetConfig.
        map.put("speedFactor", speedFactor);
        map.put("volume", volumeFactor);
        map.put("emotion", selectedEmotion.getId());
        // Every request in this class rebinds the presenter with a fresh ApiRouter before getData.
        // The reply comes back through onSuccess or onFailed under the same path string.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/speechSynthesis/textToSpeech", map);
    }

    // 加载私有声音
    public final void loadPrivateTimbrePage() {
        // pageNum is whatever the caller of refreshList left it at: 1 after a filter change, an
        // initial load or a list reset, or a higher value after load-more incremented it.
        userId = UserUtils.getUserUID(this);
        // Every page asks for 20 records, so page offsets line up. The value stays in the shared
        // pageSize field, so a later public-list load sends it too.
        Map<String, Object> map = new HashMap<>();
        pageSize = 20;
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("userId", userId);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/private/timbre/libaray/pageList", map);
    }

    /**
     * Requests one page of the shared voice library with the current pageNum and pageSize, and
     * adds a filter from filterType. Type 1 adds nothing, type 3 asks for liked voices only, and
     * type 4 asks for sort type 5. Type 2 never reaches this method, because refreshList sends it
     * to loadPrivateTimbrePage.
     */
    public final void loadPublicTimbrePage() {
        userId = UserUtils.getUserUID(this);
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("userId", userId);
        if (filterType == 3) {
            // 偏好
            map.put("like", true);
        }
        if (filterType == 4) {
            // 热度
            map.put("sortType", 5);
        }
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/timbre/libaray/pageList", map);
    }

    // 变更喜好状态 点赞取消赞
    public final void changeLikeStatus(TimbreLibraryEntity.Data.Records records) {
        // Asks the server for the opposite of the record's current like flag. For example, a liked
        // voice sends like=false. The local record is flipped only in onSuccess after the server
        // answers with code 0, using the position saved in timbreIndex by onLongSelectTimbreClick.
        showLoading();
        userId = UserUtils.getUserUID(this);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("timbreId", records.getTimbreId());
        //取反
        map.put("like", !records.isLike());
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/timbre/libaray/changeLikeStatus", map);
    }

    // 提交反馈
    public final void submitFeedback(boolean rating, String reasons, String content) {
        // Rates the most recent synthesis through taskId, which is stored by the text-to-speech
        // success handler. A good rating sends level 5 with no reasons, so onGoodClick's empty
        // strings are never sent. A bad rating sends level 1 together with the reasons and remark
        // from the question dialog. The device type is BRAND and MODEL joined by a hyphen.
        userId = UserUtils.getUserUID(this);
        Map<String, Object> map = new HashMap<>();

        map.put("userId", userId);
        //评分等级 好评 5 差评 1
        int ratingLevel;
        if (rating) {
            ratingLevel = 5;
        } else {
            ratingLevel = 1;
        }
        map.put("ratingLevel", ratingLevel);
        //路由
        map.put("routing", "TTS");
        //任务id
        map.put("taskId", taskId);
        //反馈原因 如仅评分 则不必传
        if (!rating) {
            //反馈原因
            map.put("reasons", reasons);
            //反馈内容
            map.put("remark", content);
        }
        //VIP等级
        map.put("vipLevel", MemberBenefitsStore.getVipLevel(this));
        //设备信息
        map.put("deviceType", android.os.Build.BRAND + "-" + android.os.Build.MODEL);
        //发送反馈
        presenter.bind(this, new ApiRouter());
        // The reply is handled by the "/feedback/add" case in onSuccess, which dismisses
        // feedbackDialog before it checks the result code.
        presenter.getData("/feedback/add", map);
    }

    /**
     * Opens the screen with no preselected voice. initData then leaves selectedTimbre null, so the
     * generate button stays disabled until a voice is tapped in the grid.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, SpeechSynthesisActivity.class);
        context.startActivity(intent);
    }

    /**
     * Puts the voice under the "records" key. initData reads it back as a serializable extra and
     * shows its avatar and name as the current selection.
     */
    public static void newInstance(Context context, TimbreLibraryEntity.Data.Records timbre) {
        Intent intent = new Intent(context, SpeechSynthesisActivity.class);
        intent.putExtra("records", timbre);
        context.startActivity(intent);
    }

    @Override
    public ActivitySpeechSynthesisBinding createBinding() {
        return ActivitySpeechSynthesisBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public String getPageName() {
        return "SpeechSynthesisActivity";
    }

    private void onBackClick(View view) {
        finish();
    }

    //积分说明
    private void onPointsTipsClick(View view) {
        DialogManager.getInstance().dialogTTSPointsTips(this);
    }

    public final void onLanguageClick(View view) {
        // Opens the language dialog marked with the current selection and registers this activity,
        // so the user's choice comes back through onSelectLanguage.
        DialogManager.getInstance().dialogTTSLanguageSelect(this, "", true, selectedLanguage);
        DialogManager.getInstance().setSelectLanguageItemListener(this);
    }

    public final void onClearClick(View view) {
        // Setting empty text also fires onTextChanged, so the counter shows 0 and usagePoints
        // drops to 0. The button is then rechecked, and it stays disabled because the text is
        // empty.
        binding.editText.setText("");
        updateGenerateButton();
    }

    public final void onMoreClick(View view) {
        // Opens the voice library explorer and logs a feature_enter event that records the
        // text-to-speech page as the entry point.
        VoiceLibraryExploreActivity.newInstance(this, null, true);

        Map<String, Object> map = new HashMap<>();
        map.put("feature", "voice_library");
        map.put("from_page", "tts");
        LogAgentUtils.INSTANCE.sendLogAgent("feature_enter", "view", map);
    }

    public final void onGenerateClick(View view) {
        // Pauses both the result player and the preview player before submitting, so a new
        // synthesis does not start while earlier audio is still playing. The generation_start
        // event is logged on every click, whatever the request's outcome.
        stopMediaPlayer();
        submitTextToSpeech();

        Map<String, Object> map = new HashMap<>();
        map.put("feature", "tts");
        LogAgentUtils.INSTANCE.sendLogAgent("generation_start", "click", map);
    }

    public final void onConfigClick(View view) {
        // Shows the popup at the bottom of the window, offset by the generate layout's top
        // position, and does nothing if initTimbreConfigPopup has not built it yet.
        if (configPopup != null) {
            configPopup.showAtLocation(binding.layoutGenerate, Gravity.BOTTOM, 0, binding.layoutGenerate.getTop());
        }
    }

    @Override
    public void onItemScreenClick(int filterType) {
        // Resetting pageNum to 1 matters. The server then reports current page 1, so onSuccess
        // clears timbreRecords before adding the new results. Without the reset, the new filter's
        // records would be appended below the old filter's list.
        showLoading();
        this.filterType = filterType;
        //切换后重置 页码
        pageNum = 1;
        refreshList();
    }

    @Override
    public void onItemTTSClick(ExampleTTSEntity entity) {
        // Replacing the text fires the text watcher, which updates the counter, the point cost and
        // the button. A sample longer than maxCharacters is cut back by afterTextChanged.
        binding.editText.setText(entity.getDetails());
    }

    @Override
    public void onSelectLanguage(LanguageEntity language) {
        // An entry with an empty language code is the no-translation choice and gets its own fixed
        // icon. Any other language shows the icon stored in its entity. Both branches show the
        // language's display name.
        selectedLanguage = language;
        if (language.getLanguage_code().equals("")) {
            binding.tvLanguage.setText(language.getLanguage_type());
            binding.imgNational.setBackgroundResource(R.mipmap.icon_language_no_translation);
        } else {
            binding.tvLanguage.setText(language.getLanguage_type());
            binding.imgNational.setBackgroundResource(language.getLanguage_icon());
        }
        updateGenerateButton();
    }


    @Override
    public void initView() {
        super.initView();
        //标题栏
        binding.include.imgBack.setOnClickListener(this::onBackClick);
        binding.include.tvTitle.setText(R.string.audio_tts);
        binding.include.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_ai, 0);
        //积分提示
        binding.include.imgPointsTips.setVisibility(View.VISIBLE);
        binding.include.imgPointsTips.setOnClickListener(this::onPointsTipsClick);
        //文本框内容
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on every edit. It shows the length against maxCharacters and charges
            // ceil(length / ttsUnit) × ttsPoint points; the cast to double keeps the division
            // fractional before rounding up. For example, with a unit of 100 characters at 2
            // points, 250 characters give ceil(2.5) = 3 units, or 6 points, and empty text gives
            // 0.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //文本框内输入的字数改变时 显示最多字数占比
                binding.tvNumber.setText(s.length() + "/" + maxCharacters);
                //计算消耗积分
                usagePoints = (int) Math.ceil((double) s.length() / PointsRuleStore.getTtsUnit(getApplicationContext())) * PointsRuleStore.getTtsPoint(getApplicationContext());
                binding.tvUsagePoints.setText(usagePoints + "");
                //生成按钮
                updateGenerateButton();
            }

            // Cuts the Editable back to maxCharacters. The deletion is itself a text change, so
            // onTextChanged runs again with the trimmed length and recomputes the counter and
            // cost. For example, with a limit of 500, a paste that reaches 520 characters loses
            // its last 20.
            @Override
            public void afterTextChanged(Editable s) {
                //超出限制、将多余的文字删除
                if (s.length() > maxCharacters) {
                    s.delete(maxCharacters, s.length());
                }
            }
        });
        binding.editText.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(binding.editText));
        //语言选择
        binding.tvLanguage.setOnClickListener(this::onLanguageClick);
        //清空输入框内容
        binding.imgEditClear.setOnClickListener(this::onClearClick);

        //初始化范文
        exampleTtsAdapter = new ExampleTtsAdapter(this);
        exampleTtsAdapter.setExampleTTSListener(this);
        binding.recyclerExample.setAdapter(exampleTtsAdapter);
        binding.recyclerExample.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        //初始化筛选
        screenAdapter = new ExampleScreenAdapter(this);
        screenAdapter.setExampleScreenListener(this);
        binding.recyclerScreen.setAdapter(screenAdapter);
        binding.recyclerScreen.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        //音色列表
        voiceAdapter = new TimbreSelectGridAdapter(this, timbreRecords);
        voiceAdapter.setTimbreSelectGridListener(this);
        binding.recyclerVoice.setAdapter(voiceAdapter);
        // Lays the voices out four per row in a vertically scrolling grid. The preview player, the
        // config popup, the initial button state and the load-more footer are set up next, before
        // initData runs.
        binding.recyclerVoice.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        //更多
        binding.tvMore.setOnClickListener(this::onMoreClick);
        //生成
        binding.layoutGenerate.setOnClickListener(this::onGenerateClick);
        //合成配置
        binding.layoutConfig.setOnClickListener(this::onConfigClick);
        //初始化音色试听
        initPreviewPlayer();
        //初始化音色设置弹窗
        initTimbreConfigPopup();
        //生成按钮默认状态
        updateGenerateButton();
        //初始化加载更多
        initLoadMore();
    }

    public final void initLoadMore() {
        // Pull-to-refresh is turned off, so only the load-more footer triggers loading. The
        // pageList handler in onSuccess turns load-more on or off from the page count in each
        // reply.
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多 页码加一
                pageNum++;
                // Load-more keeps the current filterType and asks for the next page. The pageList
                // handler calls finishLoadMore to end the footer's animation.
                refreshList();
            }
        });
    }

    /**
     * 刷新列表
     */
    public final void refreshList() {
        // filterType 2 is the user's own voices, served by the private endpoint; every other value
        // goes to the public library endpoint.
        if (filterType != 2) {
            //刷新公共声音
            loadPublicTimbrePage();
        } else {
            //刷新私有声音
            loadPrivateTimbrePage();
        }
    }

    /**
     * Scans languageList for an entry with the given code. The loop does not stop at the first
     * match, so if several entries share a code, the last one stays selected. If no entry matches,
     * selectedLanguage and the labels keep their earlier values.
     */
    public final void selectLanguageByCode(String languageCode) {
        for (LanguageEntity language : languageList) {
            if (language.getLanguage_code().equals(languageCode)) {
                selectedLanguage = language;

                binding.tvLanguage.setText(language.getLanguage_type());
                if (language.getLanguage_code().equals("")) {
                    binding.imgNational.setBackgroundResource(R.mipmap.icon_language_no_translation);
                } else {
                    binding.imgNational.setBackgroundResource(language.getLanguage_icon());
                }
            }
        }
    }


    @Override
    public void initData() {
        super.initData();
        //获取从其他页面跳转来的数据
        if (Build.VERSION.SDK_INT >= 33) {
            // 使用新的方法
            selectedTimbre = getIntent().getSerializableExtra("records", TimbreLibraryEntity.Data.Records.class);
        } else {
            // 使用传统的方法
            selectedTimbre = (TimbreLibraryEntity.Data.Records) getIntent().getSerializableExtra("records");
        }
        // When the launching page passed a voice, its avatar is shown, along with its Chinese name
        // on a zh system language or its English name otherwise. No preview is loaded for it until
        // it is tapped in the grid.
        if (selectedTimbre != null) {
            //显示配置
            binding.layoutConfig.setVisibility(selectedTimbre != null ? View.VISIBLE : View.GONE);
            //显示头像
            ImageLoader.getInstance().setImageCircle(this, selectedTimbre.getAvatarUrl(), binding.imgSelectTimbreHeader, R.mipmap.icon_default_timbre_header);
            //姓名
            binding.tvSelectTimbreName.setText(AppUtils.getSystemLanguage(this).equals("zh") ? selectedTimbre.getTimbreName() : selectedTimbre.getTimbreEnglishName());

        }

        //范文
        exampleTtsList = FakeDataProvider.fakeExampleTTSList();
        // The sample, filter and emotion lists are fixed data from FakeDataProvider. The emotion
        // list must be set before resetConfig below, which reads its first entry.
        exampleTtsAdapter.setList(exampleTtsList);
        //筛选项
        screenList = FakeDataProvider.fakeExampleScreenList();
        screenAdapter.setList(screenList);
        //情感
        emotionList = FakeDataProvider.fakeExampleEmotionList();
        emotionAdapter.setList(emotionList);


        //语言
        DialogManager.getInstance().addTTSLanguageData(this, languageList, true);
        // Selects the empty-code entry, which is the no-translation choice, if addTTSLanguageData
        // put one into languageList. Otherwise the language stays null and the generate button
        // stays disabled.
        selectLanguageByCode("");
        //分享
        shareAction = ShareHelper.shareUmeng(this, this);
        //获取声音列表
        showLoading();
        // The first voice load uses the defaults, filterType 1 and pageNum 1. The loading
        // indicator is dismissed by the pageList case in onSuccess.
        refreshList();
        //配置
        resetConfig();
        // The account reply arrives in onMemberBenefitsSuccess, which sets maxCharacters and
        // availablePoints. Until then availablePoints is 0, so any text with a nonzero cost keeps
        // the button disabled.
        MemberBenefitsManager.getInstance().loadUserAccount(this);
        MemberBenefitsManager.getInstance().setMemberBenefitsListener(this);
    }

    //重置配置
    public final void resetConfig() {
        // Restores the defaults: the first emotion, speed 1.0 and volume 0. A zh system language
        // gets labels with Chinese prefixes and suffixes; any other language gets only the values.
        if (AppUtils.getSystemLanguage(this).equals("zh")) {
            binding.tvConfigEmotion.setText(getString(emotionList.get(0).getTitle()) + "情感");
            binding.tvConfigTriple.setText("倍速 1.0x");
            binding.tvConfigVolume.setText("音量 " + 0 + "db");
        } else {
            binding.tvConfigEmotion.setText(getString(emotionList.get(0).getTitle()));
            binding.tvConfigTriple.setText("1.0x");
            binding.tvConfigVolume.setText(0 + "db");
        }
        selectedEmotion = emotionList.get(0);
        speedFactor = 1.0f;
        volumeFactor = 0;
    }

    public final void updateGenerateButton() {
        // The button is enabled only when the text is not empty, a language and a voice are
        // chosen, and usagePoints does not exceed availablePoints. For example, a cost of 6
        // against a balance of 5 disables it, while a balance of 6 enables it.
        boolean textIsEmpty = binding.editText.getText().toString().equals("");
        boolean languageIsEmpty = selectedLanguage == null;
        boolean timbreIsEmpty = selectedTimbre == null;
        boolean notEnough = usagePoints > availablePoints;
        if (textIsEmpty || languageIsEmpty || timbreIsEmpty || notEnough) {
            binding.layoutGenerate.setEnabled(false);
            binding.layoutGenerate.setBackgroundResource(R.drawable.shape_343440_8);
            binding.tvGenerate.setTextColor(Color.parseColor("#72707B"));
        } else {
            binding.layoutGenerate.setEnabled(true);
            binding.layoutGenerate.setBackgroundResource(R.drawable.shape_875bf8_8);
            binding.tvGenerate.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * 合成配置
     */
    @Override
    public void onSpeedSeekBar(float speed) {
        // Stores the speed exactly as the seek bar reports it and shows it followed by "x". For
        // example, 1.5 shows as "1.5x"; submitTextToSpeech sends it as speedFactor.
        speedFactor = speed;
        if (AppUtils.getSystemLanguage(this).equals("zh")) {
            binding.tvConfigTriple.setText("倍速 " + speedFactor + "x");
        } else {
            binding.tvConfigTriple.setText(speedFactor + "x");
        }
    }

    @Override
    public void onVolumeSeekBar(float volume) {
        // Stores the volume as reported and shows it with a "db" suffix, for example "音量 3.0db" on
        // a zh system. submitTextToSpeech sends it as volume.
        volumeFactor = volume;
        if (AppUtils.getSystemLanguage(this).equals("zh")) {
            binding.tvConfigVolume.setText("音量 " + volume + "db");
        } else {
            binding.tvConfigVolume.setText(volume + "db");
        }
    }

    @Override
    public void onResetClick() {
        // Reset from the popup restores the first emotion, speed 1.0 and volume 0 through
        // resetConfig.
        resetConfig();
    }

    @Override
    public void onEmotionClick(ExampleEmotionEntity emotion) {
        // The chosen emotion's id goes into the next synthesis request. The label shows the
        // emotion's title resource, with a Chinese suffix on zh.
        selectedEmotion = emotion;
        if (AppUtils.getSystemLanguage(this).equals("zh")) {
            binding.tvConfigEmotion.setText(getString(emotion.getTitle()) + "情感");
        } else {
            binding.tvConfigEmotion.setText(getString(emotion.getTitle()));
        }
    }

    public final void initTimbreConfigPopup() {
        // The popup is built around emotionAdapter, so emotion taps arrive in onEmotionClick.
        // Seek-bar and reset events come through the popup listener registered below. initData
        // fills the adapter's list later.
        emotionAdapter = new ExampleEmotionAdapter(this);
        emotionAdapter.setExampleEmotionListener(this);
        configPopup = DialogManager.getInstance().popupTimbreConfig(this, emotionAdapter);
        DialogManager.getInstance().setPopupTimbreConfigListener(this);
    }


    /**
     * 文本转语音成功回调
     */
    @Override
    public void onShareClick() {
        // 显示分享面板
        ShareBoardConfig config = new ShareBoardConfig();
        // The board gets rounded-square item backgrounds and localized title and cancel text. Once
        // the board is dismissed, the listener shows the success dialog again.
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE, 10);
        config.setTitleText(getString(R.string.share_dialog_title));
        config.setCancelButtonText(getString(R.string.share_dialog_cancel));
        shareAction.open(config);
        config.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                successDialog.show();
            }
        });
    }

    @Override
    public void onDownloadClick() {
        //判断网络
        if (NetworkUtils.getNetWorkState(this) == -1) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }
        // On API 33 and above the download needs READ_MEDIA_AUDIO; below that it needs
        // WRITE_EXTERNAL_STORAGE. If the permission is already granted, the download starts at
        // once; otherwise it starts only if the request below succeeds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            } else {
                //步骤 1：创建权限请求
                Dialog dialogRequestTips = DialogManager.getInstance().dialogPermissionTips(this, 2);
                // A tips dialog stays visible while the system request is pending. Each
                // PermissionX callback (explain reason, forward to settings, final result)
                // dismisses it, so it never outlives the request.
                PermissionX.init(this).permissions(Manifest.permission.READ_MEDIA_AUDIO)
                        // 用于给用户解释权限申请用途，会在用户拒绝某些权限的时候统一拦截处理
                        .onExplainRequestReason((scope, deniedList) -> {
                            // 步骤 3：根据拒绝的权限创建一个解释原因的弹窗
                            scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                            dialogRequestTips.dismiss();
                        })
                        // 用于回调告知当权限被永久拒绝授权时，是否需要去往设置界面修改权限
                        .onForwardToSettings((scope, deniedList) -> {
                            // 步骤 5：回调后，展示指导用户手动开启权限的弹窗
                            scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                            dialogRequestTips.dismiss();
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            // Final result: the download starts only if every requested permission
                            // was granted; otherwise a toast tells the user it was cancelled.
                            dialogRequestTips.dismiss();
                            if (allGranted) {
                                startDownload();
                            } else {
                                ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
                            }
                        });
            }
        } else {
            //android13以下写权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            } else {
                //步骤 1：创建权限请求
                Dialog dialogRequestTips = DialogManager.getInstance().dialogPermissionTips(this, 2);
                // Same flow as the API 33 branch, but with the older storage permission.
                PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        // 用于给用户解释权限申请用途，会在用户拒绝某些权限的时候统一拦截处理
                        .onExplainRequestReason((scope, deniedList) -> {
                            // 步骤 3：根据拒绝的权限创建一个解释原因的弹窗
                            scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                            dialogRequestTips.dismiss();
                        })
                        // 用于回调告知当权限被永久拒绝授权时，是否需要去往设置界面修改权限
                        .onForwardToSettings((scope, deniedList) -> {
                            // 步骤 5：回调后，展示指导用户手动开启权限的弹窗
                            scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                            dialogRequestTips.dismiss();
                        }).request((allGranted, grantedList, deniedList) -> {
                            dialogRequestTips.dismiss();
                            if (allGranted) {
                                startDownload();
                            } else {
                                ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
                            }
                        });
            }
        }
    }

    /**
     * A good rating is sent at once with no reasons, so no further dialog is shown.
     */
    @Override
    public void onGoodClick() {
        //好评
        submitFeedback(true, "", "");
    }

    /**
     * A bad rating first opens the reason dialog. Its submit returns through
     * onQuestionSubmitListener, which sends level 1 with the chosen reasons and remark.
     */
    @Override
    public void onBadClick() {
        //差评 弹窗 提交具体原因
        DialogManager.getInstance().dialogTaskFeedBackQuestion(this,1);
        DialogManager.getInstance().setTaskFeedBackQuestionSubmitListener(this);
    }

    /**
     * The dialog is kept in feedbackDialog so the "/feedback/add" success handler can dismiss it
     * once the server replies.
     */
    @Override
    public void onFeedbackClick() {
        //反馈 弹窗
        feedbackDialog = DialogManager.getInstance().dialogTaskFeedBackIsLike(this);
        DialogManager.getInstance().setTaskFeedBackIsLikeListener(this);
    }

    @Override
    public void onQuestionSubmitListener(String reasons, String remark) {
        //提交反馈
        submitFeedback(false, reasons, remark);
    }

    /**
     * 分享
     */
    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA shareMedia) {

        // Board entries are told apart by their displayed word. "Copy link" puts targetAudioUrl on
        // the clipboard. Every other entry is treated as a third-party platform.
        if (snsPlatform.mShowWord.equals("复制文本")) {
            ToastUtils.showToast("复制文本按钮");
        } else if (snsPlatform.mShowWord.equals(getString(R.string.copy_link))) {
            //复制链接
            AppUtils.copyTextToClipboard(this, targetAudioUrl);
            ToastUtils.showToast(getString(R.string.copy_to_clipboard));
        } else { //分享到第三方平台
            // 检查是否安装了对应平台的应用
            boolean isInstaller = new UMShareAPI().isInstall(this, shareMedia);
            // If the platform's app is installed, a web link is shared, built from SHARE_URL plus
            // the current taskId and lang=en, with the app logo as thumbnail. If it is missing, a
            // toast is shown and the method returns without showing the success dialog again.
            if (isInstaller) {
                // 创建一个UMWeb对象并设置描述信息
                UMWeb umWeb = new UMWeb(AppConfig.SHARE_URL + "share?taskId=" + taskId + "&lang=en");
                Logger.log(AppConfig.SHARE_URL + "share?taskId=" + taskId + "&lang=en");
                umWeb.setTitle(getString(R.string.photo_talk_video_title)); // 标题
                umWeb.setThumb(new UMImage(this, R.mipmap.icon_app_logo)); // 缩略图
                umWeb.setDescription(getString(R.string.photo_talk_video_description)); // 描述
                new ShareAction(this)
                        .withMedia(umWeb) // 添加URL
                        .setPlatform(shareMedia)
                        .setCallback(new ShareCallback(this))
                        .share();
            } else {//未安装对应应用
                ToastUtils.showToast(getString(R.string.share_tips5));
                return;
            }
        }
        // After a copy or a share has started, the success dialog is shown again so the user can
        // keep working with the result.
        successDialog.show();
    }

    // 试听播放器
    public final void initPreviewPlayer() {
        // The preview player drives the grid's status: onPrepared starts playback and marks 2, and
        // completion marks 1. onSelectTimbreClick pauses and resumes it directly for the voice
        // that is already selected.
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // 当准备完成时，开始播放音频
                mp.start();
                voiceAdapter.setStatus(2);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                voiceAdapter.setStatus(1);
            }
        });
    }

    @Override
    public void onSelectTimbreClick(TimbreLibraryEntity.Data.Records timbre, int position) {
        //如果是克隆声音
        if (timbre.getTimbreId() == -1) {
            // The entry with timbreId -1 is the clone shortcut that the pageList handler puts
            // first in the my-voices list. A logged-out user is sent to login; otherwise the clone
            // dialog opens, and its choices return through onRecordAudioClick and
            // onUploadFileClick.
            if (AppUtils.isLoggedOut(getApplicationContext())) {
                AppUtils.goLoginActivity(SpeechSynthesisActivity.this);
            } else {
                DialogManager.getInstance().dialogVoiceCloned(this);
                DialogManager.getInstance().setVoiceClonedListener(this);
            }

            return;
        }
        // Tapping the selected voice again, compared with equals, toggles its preview between
        // pause (status 1) and play (status 2). Tapping another voice marks status 3, makes it the
        // selection and loads its sample URL; playback begins in onPrepared.
        if (selectedTimbre != null && selectedTimbre.equals(timbre)) {
            //点击的是已选的声音
            if (player.isPlaying()) {
                //处于播放状态 暂停试听
                player.pause();
                voiceAdapter.setStatus(1);
            } else {
                //处于暂停状态 开始试听
                player.start();
                voiceAdapter.setStatus(2);
            }

        } else {
            //点击的不是已选的声音
            //设置为试听中
            voiceAdapter.setStatus(3);
            //切换已选的声音
            selectedTimbre = timbre;
            //音频试听
            AppUtils.setMediaPlayerData(player, timbre.getSourceAudioUrl());
        }
        //显示配置
        binding.layoutConfig.setVisibility(selectedTimbre != null ? View.VISIBLE : View.GONE);
        //显示头像
        ImageLoader.getInstance().setImageCircle(this, timbre.getAvatarUrl(), binding.imgSelectTimbreHeader, R.mipmap.icon_default_timbre_header);
        //显示姓名
        binding.tvSelectTimbreName.setText(AppUtils.getSystemLanguage(this).equals("zh") ? timbre.getTimbreName() : timbre.getTimbreEnglishName());
        //刷新生成按钮
        updateGenerateButton();
    }

    @Override
    public void onLongSelectTimbreClick(TimbreLibraryEntity.Data.Records timbre, int position) {
        // In my-voices (filterType 2), likes do not apply, so a long press there does nothing.
        if (filterType == 2) {
            //我的音色库 点赞和取消喜好 字段不可用
            return;
        }
        // Saves the grid position. The changeLikeStatus success handler uses it to flip, and in
        // the preference filter remove, the matching entry in timbreRecords.
        timbreIndex = position;
        //长按可以变更喜好
        changeLikeStatus(timbre);
    }

    /**
     * Position in timbreRecords of the voice whose like change is pending; written by a long press
     * and read in the changeLikeStatus success handler.
     */
    public int timbreIndex;

    @Override
    public void onRecordAudioClick() {
        // Opens the recording screen. A result with request and result codes both 225 comes back
        // in onActivityResult and forwards its "file_path" extra to CloneSettingsActivity.
        CloneRecordActivity.newInstance(this);
    }

    /**
     * Uses the same offline check and permission pattern as onDownloadClick, but for picking a
     * file. Below API 33 it needs both read and write storage permissions, and on success it opens
     * the audio picker.
     */
    @Override
    public void onUploadFileClick() {
        //判断网络
        if (NetworkUtils.getNetWorkState(this) == -1) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                openAudioPicker();
            } else {
                //步骤 1：创建权限请求
                Dialog dialogRequestTips = DialogManager.getInstance().dialogPermissionTips(this, 3);
                PermissionX.init(this).permissions(Manifest.permission.READ_MEDIA_AUDIO)
                        // 用于给用户解释权限申请用途，会在用户拒绝某些权限的时候统一拦截处理
                        .onExplainRequestReason((scope, deniedList) -> {
                            // 步骤 3：根据拒绝的权限创建一个解释原因的弹窗
                            scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                            dialogRequestTips.dismiss();
                        })
                        // 用于回调告知当权限被永久拒绝授权时，是否需要去往设置界面修改权限
                        .onForwardToSettings((scope, deniedList) -> {
                            // 步骤 5：回调后，展示指导用户手动开启权限的弹窗
                            scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                            dialogRequestTips.dismiss();
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            dialogRequestTips.dismiss();
                            if (allGranted) {
                                openAudioPicker();
                            } else {
                                ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
                            }
                        });
            }
        } else {
            //android13以下读写权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openAudioPicker();
            } else {
                //步骤 1：创建权限请求
                Dialog dialogRequestTips = DialogManager.getInstance().dialogPermissionTips(this, 3);
                PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        // 用于给用户解释权限申请用途，会在用户拒绝某些权限的时候统一拦截处理
                        .onExplainRequestReason((scope, deniedList) -> {
                            // 步骤 3：根据拒绝的权限创建一个解释原因的弹窗
                            scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                            dialogRequestTips.dismiss();
                        })
                        // 用于回调告知当权限被永久拒绝授权时，是否需要去往设置界面修改权限
                        .onForwardToSettings((scope, deniedList) -> {
                            // 步骤 5：回调后，展示指导用户手动开启权限的弹窗
                            scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                            dialogRequestTips.dismiss();
                        }).request((allGranted, grantedList, deniedList) -> {
                            dialogRequestTips.dismiss();
                            if (allGranted) {
                                openAudioPicker();
                            } else {
                                ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
                            }
                        });
            }
        }
    }

    public final void openAudioPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        //限制了常见的音频 MIME 类型。
        String[] mimeTypes = {"audio/mpeg", "audio/x-mpeg", "audio/wav", "audio/x-wav", "audio/aac", "audio/amr", "audio/3gpp", "audio/ogg", "audio/mp4", "audio/x-ms-wma", "audio/ape", // 添加 ape 文件的 MIME 类型
        };

        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(Intent.createChooser(intent, "选择音频文件"), REQUEST_PICK_CODE);
    }

    /**
     * Pauses the result player only if it is playing, and pauses the preview player whenever it
     * exists.
     */
    public void stopMediaPlayer() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        }
        //停止音色试听
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both players are released and set to null after super.onDestroy, so no player outlives
        // the activity.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }
    //第三方分享
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share API first, so share callbacks complete whichever
        // branch below runs.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A 713/713 result reloads the voice list from page 1, so the first-page branch in
        // onSuccess replaces the whole list.
        if (requestCode == 713 && resultCode == 713) {
            //刷新声音列表
            pageNum = 1;
            refreshList();
        } else if (requestCode == 10001 && resultCode == 10001) {
            // 创建克隆 声音
            TimbreLibraryEntity.Data.Records timbre = (TimbreLibraryEntity.Data.Records) data.getSerializableExtra("timbre");
            // A 10001/10001 result carries a newly cloned voice under "timbre". It becomes the
            // selection and updates the config row, avatar, name and button, without loading a
            // preview.
            selectedTimbre = timbre;
            //显示配置
            binding.layoutConfig.setVisibility(selectedTimbre != null ? View.VISIBLE : View.GONE);
            //显示头像
            ImageLoader.getInstance().setImageCircle(this, selectedTimbre.getAvatarUrl(), binding.imgSelectTimbreHeader, R.mipmap.icon_default_timbre_header);
            //显示姓名
            binding.tvSelectTimbreName.setText(AppUtils.getSystemLanguage(this).equals("zh") ? selectedTimbre.getTimbreName() : selectedTimbre.getTimbreEnglishName());
            //刷新生成按钮
            updateGenerateButton();
        } else if (requestCode == REQUEST_PICK_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                Uri auidio = data.getData();
                if (auidio == null) return;
                ContentResolver resolver = getContentResolver();
                // Queries only the media size column for the picked URI. The file is processed
                // only if the cursor has a first row and that column exists.
                Cursor cursor = resolver.query(auidio, new String[]{MediaStore.Audio.Media.SIZE}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // 文件大小
                        int size = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE);
                        if (size >= 0) {
                            // The URI is turned into a file path, and the file's extension must be
                            // one of the listed audio formats, compared without regard to case;
                            // any other extension gets a format toast.
                            String path = FileUtils.getAbsPathFromUri(this, auidio);
                            File file = new File(path);
                            // 获取文件后缀
                            String suffix = FileUtils.getFileExtension(file);
                            if (suffix.equalsIgnoreCase("wav")
                                    || suffix.equalsIgnoreCase("mp3")
                                    || suffix.equalsIgnoreCase("aac")
                                    || suffix.equalsIgnoreCase("amr")
                                    || suffix.equalsIgnoreCase("3gp")
                                    || suffix.equalsIgnoreCase("m4a")
                                    || suffix.equalsIgnoreCase("wma")
                                    || suffix.equalsIgnoreCase("ogg")
                                    || suffix.equalsIgnoreCase("ape")) {

                                //文件时长
                                long totalSecond = FileUtils.getMediaDataTime(path);
                                // The duration must be at least 3 seconds. For example, a 2-second
                                // clip gets a toast, a 10-second clip goes straight to
                                // CloneSettingsActivity, and a 20-second clip is cut to 00:00:00
                                // through 00:00:15 first.
                                if (totalSecond >= 3) {
                                    //文件时长不少于3秒 合规
                                    showLoading();
                                    if (totalSecond > 15) {
                                        //大于15秒 自动截取
                                        AppUtils.getMediaIntercept(this, true, path, file, "00:00:00", "00:00:15", command -> {
                                            if (ReturnCode.isSuccess(command.getReturnCode())) {
                                                Logger.log("Async command execution completed successfully.");
                                                String outputFilePath = AppUtils.getInterceptOutputFilePath(this, file.getName(), true);
                                                runOnUiThread(() -> {
                                                    dismissLoading();
                                                    //设置
                                                    CloneSettingsActivity.newInstance(this, outputFilePath);
                                                });
                                            } else {
                                                runOnUiThread(() -> dismissLoading());
                                            }
                                        });
                                    } else {
                                        //不需要裁剪时长 直接跳转
                                        dismissLoading();
                                        //设置
                                        CloneSettingsActivity.newInstance(this, path);
                                    }
                                } else {
                                    //文件时长不合规 弹出提示
                                    ToastUtils.showToast(getString(R.string.tips_file_duration_2));
                                }
                            } else {
                                //文件格式不合规 弹出提示
                                ToastUtils.showToast(getString(R.string.tips_file_format));
                            }
                        }
                    }
                    // The cursor is closed whichever branch ran above, including every toast path.
                    cursor.close();
                }
            }
        } else if (requestCode == 225 && resultCode == 225) {
            //克隆录音选择
            //跳转设置页面
            CloneSettingsActivity.newInstance(this,data.getStringExtra("file_path"));
        }
    }

    @Override
    public void onSuccess(String API, Object data) {
        super.onSuccess(API, data);
        //成功回调
        switch (API) {
            //获取声音列表
            case "/api/v1/timbre/libaray/pageList":
            // Both voice-list endpoints share one handler. The footer and loader are stopped
            // before the code check, so they end even when the reply is an error.
            case "/api/v1/private/timbre/libaray/pageList":
                //加载更多 结束
                binding.refreshLayout.finishLoadMore();
                //取消加载动画
                dismissLoading();
                //显示声音列表

                TimbreLibraryEntity libraryEntity = (TimbreLibraryEntity) data;
                //结果处理
                if (libraryEntity.getCode() != 0)
                    return;
                //加载声音列表
                if (libraryEntity.getData() != null) {
                    TimbreLibraryEntity.Data packData = libraryEntity.getData();
                    List<TimbreLibraryEntity.Data.Records> records = packData.getRecords();
                    // On page 1 the list is cleared, and in my-voices the clone shortcut (timbreId
                    // -1, not liked) is inserted first, ahead of the server's records.
                    if (packData.getCurrent() == 1) {
                        //当前处于第一页 清空数据 我的声音保留克隆
                        timbreRecords.clear();
                        if (filterType == 2) {
                            //我的音色库添加克隆音色入口选项
                            TimbreLibraryEntity.Data.Records cloneTimbre = new TimbreLibraryEntity.Data.Records();
                            cloneTimbre.setTimbreId(-1);
                            cloneTimbre.setLike(false);
                            timbreRecords.add(cloneTimbre);
                        }
                    }
                    // Load-more stays on only while pages remain. For example, with 3 pages, it is
                    // on after pageNum 1 and 2 and off after pageNum 3.
                    if (pageNum >= packData.getPages()) {
                        //没有更多数据 禁止加载更多
                        binding.refreshLayout.setEnableLoadMore(false);
                    } else {
                        binding.refreshLayout.setEnableLoadMore(true);
                    }
                    // The server's records are appended after any clearing, so later pages extend
                    // the list and page 1 replaces it.
                    timbreRecords.addAll(records);
                    voiceAdapter.notifyDataSetChanged();
                }
                break;
            //变更喜好状态
            case "/api/v1/timbre/libaray/changeLikeStatus":
                //取消加载动画
                dismissLoading();
                BaseEntity base = (BaseEntity) data;
                //结果处理
                if (base.getCode() != 0)
                    return;
                // Flips the saved record's like flag only after the server accepts the change. The
                // toast reads the flag after the flip, so a voice that is now unliked shows the
                // like_false message.
                TimbreLibraryEntity.Data.Records records = timbreRecords.get(timbreIndex);
                records.setLike(!records.isLike());
                ToastUtils.showToast(getString(!records.isLike() ? R.string.like_false : R.string.like_true));
                // In the preference filter an unliked voice no longer belongs to the list, so it
                // is removed at the same index.
                if (filterType == 3) {
                    //不点赞
                    timbreRecords.remove(timbreIndex);
                }
                voiceAdapter.notifyDataSetChanged();
                break;
            //提交文本转语音
            case "/speechSynthesis/textToSpeech":
                //取消加载动画
                dismissLoading();
                TextToSpeechEntity ttsEntity = (TextToSpeechEntity) data;
                //埋点打点准备信息
                Map<String, Object> ttsLogMap = new HashMap<>();
                // The event map is built before the code check so that both failure and success
                // are logged with the request path as feature.
                ttsLogMap.put("feature", API);
                //成功与否均打点
                //结果处理
                if (ttsEntity.getCode() != 0) {
                    //埋点参数
                    ttsLogMap.put("error_code", ttsEntity.getCode());
                    ttsLogMap.put("error_reason", ttsEntity.getMessage());
                    LogAgentUtils.INSTANCE.sendLogAgent("generation_fail", "event", ttsLogMap);
                    return;
                }
                if (ttsEntity.getData() == null) return;
                // The audio URL and taskId saved here are used later by download, copy link,
                // sharing and feedback, and the result player is loaded with the URL.
                TextToSpeechEntity.Data packData = ttsEntity.getData();
                //记录音频链接
                targetAudioUrl = packData.getTargetAudioUrl();
                //记录任务id
                taskId = packData.getTaskId();
                //设置待播放音频链接
                AppUtils.setMediaPlayerData(mPlayer, packData.getTargetAudioUrl());
                //文本转语音 成功弹窗
                successDialog = DialogManager.getInstance().dialogTextToSpeechSuccess(this, mPlayer, selectedTimbre, binding.editText.getText().toString(), selectedLanguage, selectedEmotion, speedFactor, volumeFactor);
                // The success dialog's buttons (share, download, feedback) call back into this
                // activity. The account is reloaded next so availablePoints and the balance label
                // come from the server again.
                DialogManager.getInstance().setTextToSpeechSuccessListener(this);
                //加载用户账户信息
                MemberBenefitsManager.getInstance().loadUserAccount(this);
                //埋点
                LogAgentUtils.INSTANCE.sendLogAgent("generation_success", "event", ttsLogMap);
                break;
            //反馈
            case "/feedback/add":
                //取消加载动画
                dismissLoading();
                //关闭弹窗
                feedbackDialog.dismiss();
                // The feedback dialog is closed even if the server reports an error. Only code 0
                // shows the thank-you toast.
                BaseEntity feedbackEntity = (BaseEntity) data;
                //结果处理
                if (feedbackEntity.getCode() != 0)
                    return;
                ToastUtils.showToast(getString(R.string.feedback_submit_tips));
                break;

            default:
                break;
        }
    }

    @Override
    public void onFailed(String API, Throwable e) {
        // Only failed synthesis requests are logged, with the exception's message. Other paths
        // fall through to the base class's handling.
        super.onFailed(API, e);
        switch (API) {
            case "/speechSynthesis/textToSpeech":
                //埋点：转语音 失败
                Map<String, Object> map = new HashMap<>();
                map.put("feature", API);
                LogAgentUtils.INSTANCE.sendFailLogAgent("generation_fail", "event", map, e.getMessage());
                break;
            default:
                break;
        }
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    public final void startDownload() {
        // Downloads the result URL stored by the last successful synthesis, tagged "tts". It runs
        // only after the network and permission checks in onDownloadClick.
        DownLoadService.startAction(this, targetAudioUrl, "tts");
    }

    /**
     * Sets maxCharacters from the plan's TTS character allowance and availablePoints from the
     * account balance. These two values bound the text and the cost checks in
     * updateGenerateButton.
     */
    @Override
    public void onMemberBenefitsSuccess(UserAccountMsgEntity.Data userAccount) {
        //最大字数
        maxCharacters = userAccount.getComboDetail().getTts().getCharacterNum();
        // The counter and the generate button are refreshed here. Text already longer than the new
        // limit stays until the next edit trims it.
        binding.tvNumber.setText(binding.editText.getText().toString().length() + "/" + maxCharacters);
        //积分
        availablePoints = userAccount.getAvailablePoint();
        // Shows the balance through AppUtils.formatPoints and makes the label visible, since it
        // has no value until the account has loaded.
        binding.include.tvUserPts.setText(AppUtils.formatPoints(userAccount.getAvailablePoint()));
        binding.include.tvUserPts.setVisibility(View.VISIBLE);
        //刷新生成按钮
        updateGenerateButton();
    }
}
