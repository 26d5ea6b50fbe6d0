/*
 * Home screen that shows feature entry points, a banner chosen by system language, a membership
 * label and a paged list of video translation tasks. Nearly every entry point first checks
 * AppUtils.isLoggedOut and sends logged-out users to the login screen. loadHistoryPage sends
 * currentPage and pageSize through the presenter, and onSuccess routes each response by its path
 * string: it replaces or appends rows in records, deletes a row, or opens a new dubbing task. Row
 * callbacks save an index, task id and video URL, which later dialog callbacks for delete,
 * download, share and preview return use. Voice cloning ends in CloneSettingsActivity, reached
 * from a picked file, a recording or an FFmpeg cut to the first 15 seconds. EventBus events
 * received between onStart and onStop reload the history or refresh the membership label.
 */
package app.home;

import app.adapter.VideoHistoryAdapter;

import app.credential.FileUtils;

import app.ui.BaseFragment;
import app.ui.binding.FragmentHomeBinding;

import app.network.AppConfig;
import app.network.ApiRouter;
import app.network.DataModel;
import app.network.EventCode;

import app.membership.MemberBenefitsStore;

import app.util.DialogManager;
import app.util.FusionAuthManager;
import app.util.ImageLoader;
import app.util.AppUtils;
import app.util.LogAgentUtils;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtils;
import app.util.UserUtils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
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
import com.jalverex.ai.activity.MultiplexActivity;
import com.jalverex.ai.activity.audio.SpeechSynthesisActivity;
import com.jalverex.ai.activity.audio.SpeechTranslationHomeActivity;
import com.jalverex.ai.activity.dubbing.DubbingTaskActivity;
import com.jalverex.ai.activity.dubbing.GeneratedScriptActivity;
import com.jalverex.ai.activity.history.HistorySubActivity;
import com.jalverex.ai.activity.history.HistoryVideoTranslateActivity;
import com.jalverex.ai.activity.notice.NoticeListActivity;
import com.jalverex.ai.activity.pricing.PricingActivity;
import com.jalverex.ai.activity.timbre.CloneRecordActivity;
import com.jalverex.ai.activity.timbre.CloneSettingsActivity;
import com.jalverex.ai.activity.voice.VoiceLibraryHomeActivity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.ScriptDubbingCreateEntity;
import com.jalverex.ai.entity.TaskManagerPageListEntity;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import app.callback.ShareCallback;
import app.share.ShareHelper;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**************************************************************************************************
Function   : Video Translator home page
 **************************************************************************************************/
public class HomeFragment extends BaseFragment<FragmentHomeBinding, DataModel> implements VideoHistoryAdapter.VideoHistoryListener,DialogManager.MoreOperationsListener,ShareBoardlistener,DialogManager.HistoryDeleteListener,DialogManager.DubbingCreationMethodListener,DialogManager.VoiceClonedListener {
    /**
     * Built in initData. onShareClick opens it and onConfigurationChanged closes it, so both
     * depend on initData having run first.
     */
    public ShareAction shareAction;

    /**
     *Task type
     */
    public int[] taskTypes = new int[]{3};
    /**
     * 1-based page number sent as "current". updateHistoryVisibility and refreshHistory reset it
     * to 1, load-more increments it, and onSuccess compares it with the server's page count to
     * decide whether more pages remain.
     */
    public int currentPage=1;
    /**
     * Rows requested per page, sent unchanged with every history request.
     */
    public int pageSize=10;
    /**
     * Re-read from UserUtils before each request and in updateVipLabel. updateVipLabel treats an
     * empty value as not logged in.
     */
    public String userUid;

    /**
     * Index of the row whose preview was opened in onClick. onActivityResult removes the row at
     * this index when the preview returns 10001, so the list must keep its order until then.
     */
    public int clickedPosition;

    /**
     * historical record
     */
    public VideoHistoryAdapter historyAdapter;

    /**
     * The adapter is built on this same list object, so rows are added and removed here in place
     * and then shown through notifyDataSetChanged.
     */
    public ArrayList<TaskManagerPageListEntity.Data.Records> records=new ArrayList<>();

    /**
     * Index saved by onMoreOperationsClick. A successful delete response removes the row at this
     * index.
     */
    public int selectedPosition;

    /**
     * Sent as taskId in the delete request and placed in the share link query.
     */
    public String selectedTaskId = "";//Selected taskId

    /**
     * Target video URL of the row whose menu was opened. It is used by the download service and by
     * the copy-link share option.
     */
    public String selectedVideoUrl="";

    @Override
    public FragmentHomeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        return FragmentHomeBinding.inflate(inflater,container,false);
    }

    /**
     * Jump to the voice clone settings
     * @param url audio file path
     */
    public final void openCloneSettingsWithPath(String url) {
        // Hides the loading indicator that onActivityResult showed before the audio cut. It is
        // reached on the UI thread through onAudioInterceptFinished.
        dismissLoading();
        CloneSettingsActivity.newInstance(getActivity(),url);
    }

    @Override
    public String getPageName() {
        return "HomeFragment";
    }

    @Override
    public void initView() {
        // Sends an exposure log each time the view is built.
        LogAgentUtils.INSTANCE.sendLogAgent("hm_exp","view");

        // The fragment is the item listener, so row taps arrive in onClick and row menu taps
        // arrive in onMoreOperationsClick.
        historyAdapter = new VideoHistoryAdapter(getContext(), records);
        historyAdapter.setOnItemClickListener(this);
        binding.recyclerHistory.setAdapter(historyAdapter);
        binding.recyclerHistory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        // A vertical divider using an inset drawable is drawn between history rows.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_inset));
        binding.recyclerHistory.addItemDecoration(dividerItemDecoration);

        //Video translation
        binding.tvVideo.setOnClickListener(this::onVideoTranslateClick);

        //AI voice clone
        binding.layoutCloneTimbre.setOnClickListener(this::onVoiceCloneClick);

        //Script dubbing
        binding.layoutScriptDubbing.setOnClickListener(this::onScriptDubbingClick);

        //AI script generation
        binding.layoutAiCreate.setOnClickListener(this::onAiCreateClick);

        //Text to speech
        binding.layoutTts.setOnClickListener(this::onTtsClick);

        //Voice Translation
        binding.layoutSts.setOnClickListener(this::onStsClick);

        //All
        binding.tvAll.setOnClickListener(this::onAllHistoryClick);
        // The empty-history tip gets two bold ranges only when the system language is "zh".
        String str = getString(R.string.history_no_record_yet_tips);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
        if(AppUtils.getSystemLanguage(getContext()).equals("zh")){
            // The offsets are character positions in the localized string. With
            // SPAN_INCLUSIVE_INCLUSIVE, setSpan throws IndexOutOfBoundsException if the zh text is
            // shorter than 24 characters.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 5, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 22, 24, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        }
        // Makes any clickable spans in the tip respond to taps. The bold spans alone are not
        // clickable.
        binding.tvNoRecordYetTips.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvNoRecordYetTips.setText(spannableString);

        //upgrade
        binding.layoutPricing.setOnClickListener(this::onPricingClick);

        //notice
        binding.layoutNotice.setOnClickListener(this::onNoticeClick);

        // 广告图
        List<Integer> imageList=new ArrayList<>();
        // Both language sets hold exactly three images, so banner positions 0 to 2 line up with
        // the three cases in onBannerClick.
        if(AppUtils.getSystemLanguage(getContext()).equals("zh")){
            imageList.add(R.mipmap.icon_home_banner_1_zh);
            imageList.add(R.mipmap.icon_home_banner_2_zh);
            imageList.add(R.mipmap.icon_home_banner_3_zh);
        }else{
            imageList.add(R.mipmap.icon_home_banner_1_en);
            imageList.add(R.mipmap.icon_home_banner_2_en);
            imageList.add(R.mipmap.icon_home_banner_3_en);
        }
        // Pages advance every 4000 ms, and the lifecycle observer ties the banner's autoplay to
        // this fragment's lifecycle.
        binding.banner.setLoopTime(4000).addBannerLifecycleObserver(this).setAdapter(new BannerImageAdapter<Integer>(imageList) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {

                // CENTER_INSIDE keeps each whole image visible inside the slot; the loader applies
                // a corner radius of 12.
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ImageLoader.getInstance().setImageCustomRoundedCorners(getContext(), data, 12, holder.imageView);

                // position is the data index within imageList, which onBannerClick uses to choose
                // the feature to open.
                holder.itemView.setOnClickListener(v->onBannerClick(position,holder.itemView));

            }
        });

        //Dropdown refresh
        setupRefreshLayout();
    }
    @Override
    public void initData() {
        // The FusionAuthManager init runs only when AppUtils.isDomesticShops is true.
        if (AppUtils.isDomesticShops(getActivity())) {
            // Verification code
            FusionAuthManager.INSTANCE.init();
        }
        // Load history only when logged in
        if (!AppUtils.isLoggedOut(getContext())) {
            // History is requested only when isLoggedOut is false, which matches the login gate
            // used by every click handler.
            loadHistoryPage();
        }

        // ShareHelper is given this fragment as the share board listener, so taps on board entries
        // arrive in onclick.
        shareAction=ShareHelper.shareUmeng(getActivity(),this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UMShareAPI receives every result before the request codes are checked, so share results
        // are handled whatever branch follows.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);

        // Request code and result code 10001 come back from the preview opened in onClick, and the
        // previewed row is then removed from the list.
        if (requestCode == 10001 && resultCode == 10001) {
            records.remove(clickedPosition);
            historyAdapter.notifyDataSetChanged();
        }else if (requestCode == REQUEST_PICK_AUDIO && resultCode == Activity.RESULT_OK && data != null) {
            //Audio picker

            Uri uri = data.getData();
            // A null URI does nothing. A file is only processed when the provider's cursor has a
            // row with a size column; the size value itself is never read.
            if (uri != null) {
                // Check the size column
                Cursor cursor = getActivity().getContentResolver().query(uri,
                        new String[]{DocumentsContract.Document.COLUMN_SIZE}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int sizeIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_SIZE);
                    if (sizeIndex >= 0) {
                       // The duration is compared in seconds, as the 15-second cut below shows.
                       // For example, 2 shows a toast, 10 opens clone settings with the picked
                       // file, and 40 is cut to 00:00:00–00:00:15 first.
                       String path= FileUtils.getAbsPathFromUri(getContext(),uri);
                       File srcFile=new File(path);
                       FileUtils.getFileExtension(srcFile);
                       long mediaDataTime=FileUtils.getMediaDataTime(path);
                       if (mediaDataTime<3){
                           ToastUtils.showToast(getString(R.string.tips_file_duration_2));
                           // The cursor is closed here because the close below is skipped by the
                           // early return.
                           cursor.close();
                           return;
                       }
                        // In the ≤15 branch this indicator is dismissed right away. In the cut
                        // branch it stays up until onAudioInterceptFinished dismisses it.
                        showLoading();

                       if (mediaDataTime<=15){
                           //15 seconds or shorter: open the clone settings directly
                          dismissLoading();
                          CloneSettingsActivity.newInstance(getActivity(),path);

                       }else{
                           //Cutting audio 0-15 seconds
                           AppUtils.getMediaIntercept(getContext(), true, path, srcFile, "00:00:00", "00:00:15", session -> onAudioInterceptFinished(srcFile, session));
                       }
                    }
                }
                // Closes the cursor on every other path, including an empty cursor or a missing
                // size column.
                if (cursor != null) {
                    cursor.close();
                }

            }

        }else if (requestCode==225&&resultCode==225){
            //Audio recording
            String path=data.getStringExtra("file_path");
            // Request and result code 225 carry a recorded file path in the "file_path" extra,
            // which goes straight to clone settings without any duration check.
            CloneSettingsActivity.newInstance(getActivity(),path);
        }
    }

    /**
     * Refreshes the history list or the VIP label on events
     * @param message event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(@NonNull EventCode message) {
       // Codes 2 to 5 all reload the history or hide it according to login state, code 7 refreshes
       // the membership label, and any other code is ignored. Because the subscription is sticky,
       // an event posted while this fragment was stopped is delivered when onStart registers it
       // again.
       switch (message.message){
           case 2:
               updateHistoryVisibility();
               break;
           case 3:
               updateHistoryVisibility();
               break;
           case 4:
               updateHistoryVisibility();
               break;
           case 5:
               updateHistoryVisibility();
               break;
           case 7:
               updateVipLabel();
               break;
       }

    }


    @Override
    public void onClick(int index) {
        // A nonzero error code takes precedence over the task status. Statuses 1 to 3 show an
        // in-progress toast, 4 opens the preview, and any other status does nothing.
        TaskManagerPageListEntity.Data.Records item=records.get(index);
        if (item.getErrorCodeX()!=0){
            // error
            ToastUtils.showErrorMsg(getContext(), item.getErrorCodeX(), "");
        }else {
            /*
             * Successfully generated = 4;
             */
            switch (item.getTaskStatus()){
                case 1:
                case 2:
                case 3:
                    ToastUtils.showToast(getString(R.string.history_task_status6_tips));
                    break;
                case 4:
                    //Video preview
                    HistoryVideoTranslateActivity.newInstance(this, item.getVideoName(),item.getTargetVideoUrl(),item.getTaskId(),item.getSourceLanguage(),item.getTargetLanguage());
                    clickedPosition=index;
                    break;
            }
        }
    }

    /**************************************************************************************************
     Function   : Video translation
     **************************************************************************************************/
    private void onVideoTranslateClick(View view) {
        // Throughout this class, a true result from AppUtils.isLoggedOut sends the user to the
        // login screen, and a false result lets the feature open. initData and
        // updateHistoryVisibility read it the same way.
        if(AppUtils.isLoggedOut(getActivity())){
            AppUtils.goLoginActivity(getActivity());
        }else{
            MultiplexActivity.newInstance(getActivity(), 2);

            //Logs
            HashMap<String,Object> objectHashMap= new HashMap<>();
            // Each feature entry log has the same shape, with "feature" naming the screen and
            // "from_page" naming the entry point: home, home_banner or home_dialog.
            objectHashMap.put("feature","video_translator");
            objectHashMap.put("from_page","home");
            LogAgentUtils.INSTANCE.sendLogAgent("feature_enter","view",objectHashMap);
        }
    }
    /**************************************************************************************************
     Function   : Sound clone
     **************************************************************************************************/
    private void onVoiceCloneClick(View view) {
        if(AppUtils.isLoggedOut(getActivity())){
            AppUtils.goLoginActivity(getActivity());
        }else{
            // DialogManager is shared through getInstance, so the listener set next replaces any
            // earlier one. Upload and record choices then reach onUploadFileClick and
            // onRecordAudioClick.
            DialogManager.getInstance().dialogVoiceCloned(getContext());
            DialogManager.getInstance().setVoiceClonedListener(this);

        }
    }

    /**************************************************************************************************
     Function   : Script dubbing
     **************************************************************************************************/
    private void onScriptDubbingClick(View view) {
        if(AppUtils.isLoggedOut(getActivity())){
            AppUtils.goLoginActivity(getActivity());
        }else{
            // The listener set next receives onAiGeneratedClick or onCreationManuallyClick,
            // depending on the option chosen.
            DialogManager.getInstance().dialogDubbingCreationMethod(getActivity());
            DialogManager.getInstance().setDubbingCreationMethodListener(this);

        }
    }

    /**************************************************************************************************
     Function   : AI script generation
     **************************************************************************************************/
    private void onAiCreateClick(View view) {
        if(AppUtils.isLoggedOut(getActivity())){
            AppUtils.goLoginActivity(getActivity());
        }else{
            // Opens the AI script screen and logs the entry with from_page "home".
            GeneratedScriptActivity.newInstance(getContext());
            //Logs
            HashMap<String,Object> objectHashMap= new HashMap<>();
            objectHashMap.put("feature","ai_script_page");
            objectHashMap.put("from_page","home");
            LogAgentUtils.INSTANCE.sendLogAgent("feature_enter","view",objectHashMap);

        }
    }

    /**************************************************************************************************
     Function   : Text-to-voice
     **************************************************************************************************/
    private void onTtsClick(View view) {
        if(AppUtils.isLoggedOut(getActivity())){
            AppUtils.goLoginActivity(getActivity());
        }else{
            // Opens speech synthesis and logs the entry as "tts".
            SpeechSynthesisActivity.newInstance(getActivity());

            //Logs
            HashMap<String,Object> objectHashMap= new HashMap<>();
            objectHashMap.put("feature","tts");
            objectHashMap.put("from_page","home");
            LogAgentUtils.INSTANCE.sendLogAgent("feature_enter","view",objectHashMap);


        }
    }

    /**************************************************************************************************
     Function   : Speech translation
     **************************************************************************************************/
    private void onStsClick(View view) {
        if(AppUtils.isLoggedOut(getActivity())){
            AppUtils.goLoginActivity(getActivity());
        }else{
            // Opens speech translation and logs the entry as "sts".
            SpeechTranslationHomeActivity.newInstance(getActivity());

            //Logs
            HashMap<String,Object> objectHashMap= new HashMap<>();
            objectHashMap.put("feature","sts");
            objectHashMap.put("from_page","home");
            LogAgentUtils.INSTANCE.sendLogAgent("feature_enter","view",objectHashMap);
        }
    }

    /**************************************************************************************************
     Function   : All
     **************************************************************************************************/
    private void onAllHistoryClick(View view) {
        if(AppUtils.isLoggedOut(getActivity())){
            AppUtils.goLoginActivity(getActivity());
        }else{
            // Opens the full history screen, with no log sent.
            HistorySubActivity.newInstance(getContext());
        }
    }



    /**************************************************************************************************
     Function   : Upgrade
     **************************************************************************************************/
    private void onPricingClick(View view) {
        if(AppUtils.isLoggedOut(getActivity())){
            AppUtils.goLoginActivity(getActivity());
        }else{
            // Unlike the feature entries, this sends a "pricing_page_view" click event with
            // entrance_type "home".
            PricingActivity.newInstance(getContext());
            //Logs
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("entrance_type", "home");
            LogAgentUtils.INSTANCE.sendLogAgent("pricing_page_view", "click", hashMap);
        }
    }

    /**************************************************************************************************
     Function   : Notification
     **************************************************************************************************/
    private void onNoticeClick(View view) {
        if(AppUtils.isLoggedOut(getActivity())){
            AppUtils.goLoginActivity(getActivity());
        }else{
            // Opens the notice list, with no log sent.
            NoticeListActivity.newInstance(getActivity());
        }
    }

    @Override
    public void onMoreOperationsClick(int position) {
        TaskManagerPageListEntity.Data.Records item = records.get(position);
        if (item.getErrorCodeX()!=0){
            // The boolean passed to the dialog is true only for status 4 with no error; failed or
            // pending rows get false. A row with no error and a status outside 1–4 gets no dialog,
            // but its selection below is still recorded.
            DialogManager.getInstance().dialogHistoryMoreOperations(getContext(),false,item);
        }else{
            /**
             * Successfully generated = 4;
             */
            switch (item.getTaskStatus()){
                case 1:
                case 2:
                case 3:
                    DialogManager.getInstance().dialogHistoryMoreOperations(getContext(),false,item);
                    break;
                case 4:
                    DialogManager.getInstance().dialogHistoryMoreOperations(getContext(),true,item);
                    break;
            }

        }

        // The listener and selection are set after the dialog is opened; the delete, download and
        // share callbacks only run later, when the user picks an option, and read these fields
        // then.
        DialogManager.getInstance().setMoreOperationsListener(this);
        selectedTaskId = item.getTaskId();
        selectedPosition=position;
        selectedVideoUrl = item.getTargetVideoUrl();

    }
//-----------------------More operations button click event----------------
    @Override
    public void onDeleteClick() {
        // Dialog box
        DialogManager.getInstance().dialogHistoryDelete(getActivity());
        // Confirming in this dialog calls onDeleteConfirmClick, which deletes selectedTaskId.
        DialogManager.getInstance().setHistoryDeleteListener(this);
    }

    @Override
    public void onDownloadClick() {
        //Determine the network
        if(NetworkUtils.getNetWorkState(getActivity()) == -1){
            // A network state of -1 is treated as no connection, and nothing further happens.
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return ;
        }

        // On API 33 and above the audio media permission is checked; below that, external storage
        // write permission is checked. When the permission is already held, the download starts at
        // once.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_AUDIO)== PackageManager.PERMISSION_GRANTED) {
                startDownloadService();
            }else{
                // A tips dialog of kind 2 stays visible while the system prompt is up, and each
                // PermissionX callback below dismisses it.
                Dialog dialog=DialogManager.getInstance().dialogPermissionTips(getContext(),2);
                PermissionX.init(this).permissions(Manifest.permission.READ_MEDIA_AUDIO).onExplainRequestReason((scope, deniedList) -> explainStoragePermission(dialog,scope, deniedList)).onForwardToSettings((scope, deniedList) -> forwardStoragePermissionToSettings(dialog,scope, deniedList)).request((allGranted, grantedList, deniedList) -> onStoragePermissionResult(dialog,allGranted, grantedList, deniedList));

            }
        }else{
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED) {
                startDownloadService();
            }else{
                Dialog dialog=DialogManager.getInstance().dialogPermissionTips(getContext(),2);
                PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).onExplainRequestReason((scope, deniedList) -> explainDownloadStoragePermission(dialog,scope, deniedList)).onForwardToSettings((scope, deniedList) -> forwardDownloadStoragePermissionToSettings(dialog,scope, deniedList)).request((allGranted, grantedList, deniedList) -> onDownloadStoragePermissionResult(dialog,allGranted, grantedList, deniedList));
            }
        }
    }

    /**
     * Shows PermissionX's reason dialog for the denied permissions, then removes the tips dialog.
     */
    public final void explainStoragePermission(Dialog dialog, ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList,
                getString(R.string.tips_apply_for_permission1), getString(R.string.determine),
                getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Offers to open app settings for permanently denied permissions, then removes the tips
     * dialog.
     */
    public final void forwardStoragePermissionToSettings(Dialog dialog, ForwardScope scope,
                                                  List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList,
                getString(R.string.tips_apply_for_permission2), getString(R.string.determine),
                getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Starts the download only if every requested permission was granted; otherwise it shows a
     * toast saying the download was cancelled.
     */
    public final void onStoragePermissionResult(Dialog dialog,boolean allGranted, List<String> grantedList,
                                         List<String> deniedList) {
        dialog.dismiss();
        if (allGranted) {
            startDownloadService();
        }else{
            //Permission prompt
            ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
        }
    }

    /**
     * Does the same as explainStoragePermission, for the pre-33 write-storage request.
     */
    private void explainDownloadStoragePermission(Dialog dialog, ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList,
                getString(R.string.tips_apply_for_permission1), getString(R.string.determine),
                getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Does the same as forwardStoragePermissionToSettings, for the pre-33 request.
     */
    private void forwardDownloadStoragePermissionToSettings(Dialog dialog, ForwardScope scope,
                                                  List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList,
                getString(R.string.tips_apply_for_permission2), getString(R.string.determine),
                getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Does the same as onStoragePermissionResult, for the pre-33 request.
     */
    private void onDownloadStoragePermissionResult(Dialog dialog,boolean allGranted, List<String> grantedList,
                                         List<String> deniedList) {
        dialog.dismiss();
        if (allGranted) {
            startDownloadService();
        }else{
            //Permission prompt
            ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
        }
    }

    private void startDownloadService() {
        // Downloads the URL saved by onMoreOperationsClick, tagged "video_translator".
        DownLoadService.startAction(getContext(), selectedVideoUrl,"video_translator");
    }

    @Override
    public void onDeleteConfirmClick() {
        // The loading indicator stays up until the delete response reaches onSuccess.
        showLoading();
        deleteHistoryTask(selectedTaskId);
    }

    @Override
    public void onSuccess(String path, Object entity) {
        // The base class handles the response first, then this switch handles the paths used by
        // this fragment.
        super.onSuccess(path, entity);
        switch (path){
            // These path strings must match the ones passed to presenter.getData; a response whose
            // path has no case here is ignored.
            case "/video/translate/pageList":
                ((FragmentHomeBinding)binding).refreshLayout.finishRefresh(true);
                // A nonzero code or null data leaves the list unchanged.
                TaskManagerPageListEntity pageListBean= (TaskManagerPageListEntity) entity;
                if (pageListBean.getCode()!=0){

                }else{
                    if (pageListBean.getData()!=null){
                        TaskManagerPageListEntity.Data pageListBeanData=pageListBean.getData();
                        List<TaskManagerPageListEntity.Data.Records> list=pageListBeanData.getRecords();
                        // A response for page 1 replaces the list, and later pages are appended.
                        // If the current page reaches the total page count, load-more is closed.
                        // For example, with pages = 3, the third response turns load-more off.
                        if (pageListBeanData.getCurrent()==1){
                            // A response for page 1 clears the list; this is how pull-to-refresh
                            // and the post-event reload replace old rows.
                            records.clear();
                        }
                        //Total pages
                        int totalPage = pageListBeanData.getPages();
                        // Last page reached: no more to load
                        if (currentPage >= totalPage) {
                            ((FragmentHomeBinding)binding).refreshLayout.finishLoadMore(true, false);
                        } else {
                            ((FragmentHomeBinding)binding).refreshLayout.finishLoadMore(true, true);
                        }
                        // Each returned row is marked with task type 3, the only type requested in
                        // taskTypes.
                        for (TaskManagerPageListEntity.Data.Records item:list) {
                            item.setTaskType(3);
                        }
                        records.addAll(list);
                        // The empty-state layout is shown only when the merged list is empty.
                        historyAdapter.notifyDataSetChanged();
                        ((FragmentHomeBinding)binding).layoutNoRecordYet.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);

                    }
                }

                break;
            case "/video/translate/delete":
                BaseEntity baseEntity=(BaseEntity) entity;
                // The loading indicator is dismissed whatever the response code. The row is
                // removed only when the code is 0.
                dismissLoading();
                if (baseEntity.getCode()!=0){

                }else{
                    records.remove(selectedPosition);
                    historyAdapter.notifyDataSetChanged();
                }
                break;
            // On code 0, the new task id opens the dubbing task screen with an empty string and
            // true as its other arguments.
            case "/scriptDubbing/create":
                dismissLoading();
                ScriptDubbingCreateEntity scriptDubbingCreateEntity = (ScriptDubbingCreateEntity) entity;
                if (scriptDubbingCreateEntity.getCode() != 0) {

                } else {
                    //跳转到脚本配音 手动创建页面
                    DubbingTaskActivity.newInstance(getContext(),scriptDubbingCreateEntity.getData().getId(), "",true);
                }
                break;

        }
    }

//----------------------------------------Private Function--------------------------------

    /**
     * Delete history task
     */
    private void deleteHistoryTask(String taskId) {
        // The presenter is bound to a new ApiRouter before each request. The parameters are
        // wrapped in a one-element Object array.
        userUid =UserUtils.getUserUID(getActivity());
        HashMap<String,Object> objectHashMap= new HashMap<>();
        objectHashMap.put("userId",userUid);
        objectHashMap.put("taskId",taskId);
        presenter.bind(this,new ApiRouter());
        presenter.getData("/video/translate/delete",new Object[]{objectHashMap});
    }

    /**
     * Load a page of the video translation history
     */
    private void loadHistoryPage() {
        // Sends currentPage as it is at call time. For example, after two load-more gestures it
        // sends current = 3.
        userUid =UserUtils.getUserUID(getActivity());
        HashMap<String,Object> objectHashMap= new HashMap<>();
        objectHashMap.put("userId",userUid);
        objectHashMap.put("current",currentPage);
        objectHashMap.put("pageSize",pageSize);
        objectHashMap.put("taskTypes",taskTypes);
        presenter.bind(this,new ApiRouter());
        presenter.getData("/video/translate/pageList",new Object[]{objectHashMap});
    }

    /**************************************************************************************************
     Function   : Banner image advertising click event
     **************************************************************************************************/
    private void onBannerClick(int index,View view) {
        // Banner taps are gated by the same login check as the feature tiles.
        if(AppUtils.isLoggedOut(getActivity())){
            AppUtils.goLoginActivity(getActivity());
            return;
        }

        switch (index){
            // Position 0 opens the same voice clone dialog as the clone tile.
            case 0:
                // Voice clone
                DialogManager.getInstance().dialogVoiceCloned(getContext());
                DialogManager.getInstance().setVoiceClonedListener(this);
                break;
            case 1:
                //AI writes the script. The AI script page
                GeneratedScriptActivity.newInstance(getContext());
                //Logs
                HashMap<String,Object> objectHashMap3= new HashMap<>();
                objectHashMap3.put("feature","ai_script_page");
                objectHashMap3.put("from_page","home_banner");
                LogAgentUtils.INSTANCE.sendLogAgent("feature_enter","view",objectHashMap3);
                break;
            case 2:
                //Sound library page
                VoiceLibraryHomeActivity.newInstance(getContext());
                //Logs
                HashMap<String,Object> objectHashMap4= new HashMap<>();
                objectHashMap4.put("feature","voice_library");
                objectHashMap4.put("from_page","home_banner");
                LogAgentUtils.INSTANCE.sendLogAgent("feature_enter","view",objectHashMap4);
                break;

        }

    }

    /**
     * More operations to share
     */
    @Override
    public void onShareClick() {
        // Opens the board built in initData with rounded-square items of radius 10 and localized
        // title and cancel texts.
        ShareBoardConfig config=new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE,10);
        config.setTitleText(getString(R.string.share_dialog_title));
        config.setCancelButtonText(getString(R.string.share_dialog_cancel));
        shareAction.open(config);
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // The first branch compares the board label with a fixed literal and the second with the
        // localized copy_link string. Any other label is treated as a social platform.
        if (snsPlatform.mShowWord.equals("复制文本")) {
            // On copy button case
            ToastUtils.showToast("复制文本按钮");
        } else if (snsPlatform.mShowWord.equals(getString(R.string.copy_link))) {
            // Replication link
            AppUtils.copyTextToClipboard(getActivity(),selectedVideoUrl);
            ToastUtils.showToast(getString(R.string.copy_to_clipboard));

        } else {
            // Sharing stops with a toast if the target platform's app is not installed.
            boolean isInstall=new UMShareAPI().isInstall(getActivity(),share_media);
            if (!isInstall){
                ToastUtils.showToast(getString(R.string.share_tips5));
                return;
            }
            //Share process
            UMWeb umWeb = new UMWeb(AppConfig.SHARE_URL+"share?taskId="+selectedTaskId+"&lang=en");

            // The share link combines AppConfig.SHARE_URL with the selected task id and lang=en.
            Logger.log(AppConfig.SHARE_URL+"share?taskId="+selectedTaskId+"&lang=en");
            // Share title
            umWeb.setTitle(getString(R.string.photo_talk_video_title));
            // The app logo is used as the thumbnail, with localized title and description.
            umWeb.setThumb(new UMImage(getActivity(), R.mipmap.icon_app_logo));
            // Share context
            umWeb.setDescription(getString(R.string.photo_talk_video_description));
            // Add callback
            new ShareAction(getActivity()).withMedia(umWeb).setPlatform(share_media).setCallback(new ShareCallback(getActivity())).share();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Closes the share board so it is not left open after a configuration change.
        super.onConfigurationChanged(newConfig);
        //Close the share panel on configuration change
        shareAction.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases UMShareAPI resources for this activity when the fragment is destroyed.
        UMShareAPI.get(getActivity()).release();
    }

//////////////Dialog: upload file
    @Override
    public void onUploadFileClick() {
        //Determine the network
        if(NetworkUtils.getNetWorkState(getContext()) == -1){
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return ;
        }

        // Works like the download check, except that below API 33 both read and write storage must
        // be granted, the tips dialog is kind 3, and success opens the audio picker.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_AUDIO)== PackageManager.PERMISSION_GRANTED) {
                openAudioPicker();
            }else{
                Dialog dialog=DialogManager.getInstance().dialogPermissionTips(getContext(),3);

                PermissionX.init(this).permissions(Manifest.permission.READ_MEDIA_AUDIO).onExplainRequestReason((scope, deniedList) -> explainUploadAudioPermission(dialog,scope, deniedList)).onForwardToSettings((scope, deniedList) -> forwardUploadAudioPermissionToSettings(dialog,scope, deniedList)).request((allGranted, grantedList, deniedList) -> onUploadAudioPermissionResult(dialog,allGranted, grantedList, deniedList));
            }
        }else{
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED &&ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED) {
                openAudioPicker();
            }else{
                Dialog dialog=DialogManager.getInstance().dialogPermissionTips(getContext(),3);

                PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).onExplainRequestReason((scope, deniedList) -> explainUploadStoragePermission(dialog,scope, deniedList)).onForwardToSettings((scope, deniedList) -> forwardUploadStoragePermissionToSettings(dialog,scope, deniedList)).request((allGranted, grantedList, deniedList) -> onUploadStoragePermissionResult(dialog,allGranted, grantedList, deniedList));
            }
        }
    }


    /**
     * Shows PermissionX's reason dialog and removes the tips dialog for the API 33+ upload
     * request.
     */
    public final void explainUploadAudioPermission(Dialog dialog, ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList,
                getString(R.string.tips_apply_for_permission1), getString(R.string.determine),
                getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Offers the settings screen and removes the tips dialog for the API 33+ upload request.
     */
    public final void forwardUploadAudioPermissionToSettings(Dialog dialog, ForwardScope scope,
                                                  List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList,
                getString(R.string.tips_apply_for_permission2), getString(R.string.determine),
                getString(R.string.cancel));
        dialog.dismiss();
    }


    /**
     * Opens the picker only if everything was granted; otherwise it shows a toast saying read
     * permission was cancelled.
     */
    public final void onUploadAudioPermissionResult(Dialog dialog,boolean allGranted, List<String> grantedList,List<String> deniedList) {
        dialog.dismiss();
        if (allGranted) {
            openAudioPicker();
        } else {
            // Permission prompt
            ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
        }
    }

    /**
     * Same reason dialog for the pre-33 read and write request.
     */
    public final void explainUploadStoragePermission(Dialog dialog, ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList,
                getString(R.string.tips_apply_for_permission1), getString(R.string.determine),
                getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Same settings offer for the pre-33 read and write request.
     */
    public final void forwardUploadStoragePermissionToSettings(Dialog dialog, ForwardScope scope,
                                                  List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList,
                getString(R.string.tips_apply_for_permission2), getString(R.string.determine),
                getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Same grant handling as onUploadAudioPermissionResult, for the pre-33 request.
     */
    public final void onUploadStoragePermissionResult(Dialog dialog,boolean allGranted, List<String> grantedList,List<String> deniedList) {
        dialog.dismiss();
        if (allGranted) {
            openAudioPicker();
        } else {
            // Permission prompt
            ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
        }
    }


    //////////////////Recording///////////////////
    @Override
    public void onRecordAudioClick() {
        // Started from this fragment, so the recording result returns to onActivityResult.
        CloneRecordActivity.newInstance(this);
    }

    //    Request code for picking an audio file
    public  static  final int REQUEST_PICK_AUDIO=0x01;

    /**
     * Pick out the audio files
     */
    private void openAudioPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                "audio/mpeg",  // .mp3
                "audio/x-mpeg",  // .mp3
                "audio/wav",   // .wav
                "audio/x-wav", // .wav
                "audio/aac",   // .aac
                "audio/amr",   // .amr
                "audio/3gpp",  // .3gp/.3gpp
                "audio/ogg",   // .ogg
                "audio/mp4",   // .m4a
                "audio/x-ms-wma", // .wma
                "audio/ape"    // .ape
        });
        // The result comes back in onActivityResult under REQUEST_PICK_AUDIO.
        startActivityForResult(Intent.createChooser(intent, "选择音频文件"), REQUEST_PICK_AUDIO);
    }
    /**
     * Handles the result of cutting the audio to its first 15 seconds
     * @param file source audio file
     * @param result command result
     */

    private void onAudioInterceptFinished(File file, FFmpegSession result) {
        // The FFmpeg callback may run off the main thread, so UI work is posted with
        // runOnUiThread. A null activity means the fragment is detached and nothing is done.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (ReturnCode.isSuccess(result.getReturnCode())) {

            Logger.log("Async command execution completed successfully.");
            // The output path is rebuilt from the source file name, using the same true flag
            // passed to getMediaIntercept.
            String outputFilePath = AppUtils.getInterceptOutputFilePath(activity,file.getName(), true);
            activity.runOnUiThread(() -> {
                openCloneSettingsWithPath(outputFilePath);
            });

        } else {
            // On failure the loading indicator is dismissed with no message shown.
            activity.runOnUiThread(() -> {
                dismissLoadingOnFailure();

            });

        }
    }


    private void dismissLoadingOnFailure() {
        dismissLoading();
    }

    /**
     * AI generated script option
     */
    @Override
    public void onAiGeneratedClick() {
        // Opens the AI script screen chosen from the dubbing dialog, logged with from_page
        // "home_dialog".
        GeneratedScriptActivity.newInstance(getContext());
        //Logs
        HashMap<String,Object> objectHashMap3= new HashMap<>();
        objectHashMap3.put("feature","ai_script_page");
        objectHashMap3.put("from_page","home_dialog");
        LogAgentUtils.INSTANCE.sendLogAgent("feature_enter","view",objectHashMap3);
    }

    public static HomeFragment newInstance(){
        // Sets an empty argument bundle; no arguments are read by this class.
        HomeFragment homeFragment=new HomeFragment();
        Bundle bundle=new Bundle();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    /**
     * Create a dubbing task
     *
     */
    private void createScriptDubbingTask(String inputType) {
        // Unlike the other requests, the parameter map is passed directly rather than inside an
        // Object array.
        showLoading();
        HashMap<String,Object> params= new HashMap<>();
        params.put("taskName", getContext().getString(R.string.untitled));
        params.put("inputType", inputType);
        String language = AppUtils.getSystemLanguage(getContext());
        // "zh" maps to "zh-CN" and any other language to "en". For example, "fr" is sent as "en".
        params.put("webLanguage",language.equals("zh") ? "zh-CN" : "en");
        presenter.bind(this,new ApiRouter());
        presenter.getData("/scriptDubbing/create", params);
    }

    @Override
    public void onCreationManuallyClick() {
        // Input type "1" is used for the manual creation choice, and the response is handled under
        // "/scriptDubbing/create" in onSuccess.
        createScriptDubbingTask("1");

        //Logs
        HashMap<String,Object> objectHashMap= new HashMap<>();
        objectHashMap.put("feature","multi_dub");
        objectHashMap.put("from_page","home");
        LogAgentUtils.INSTANCE.sendLogAgent("feature_enter","view",objectHashMap);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart makes any pending sticky EventCode be delivered right away.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every sticky event on the default bus is removed before unregistering, so none of them
        // is delivered again on the next onStart.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is refreshed on every resume, so membership changes made in other screens show
        // on return.
        updateVipLabel();
    }

    /**
     * Show the history list when logged in, hide it otherwise
     */
    public final void updateHistoryVisibility() {
        // Not logged in: hide the history
        if (AppUtils.isLoggedOut(getContext())) {
            // This branch is taken when isLoggedOut is true. It hides the list and disables both
            // refresh gestures, so no page requests can start from them.
            binding.recyclerHistory.setVisibility(View.GONE);
            binding.layoutNoRecordYet.setVisibility(View.VISIBLE);
            // Forbid to drop down refresh  loadMore
            ((FragmentHomeBinding) binding).refreshLayout.setRefreshEnable(false);
            ((FragmentHomeBinding) binding).refreshLayout.setLoadMoreEnable(false);

        } else {
            // Resetting to page 1 makes the response clear the old rows before new ones are added.
            currentPage=1;
            // Request list
            loadHistoryPage();
            binding.recyclerHistory.setVisibility(View.VISIBLE);
            binding.layoutNoRecordYet.setVisibility(View.GONE);
            // Allow pulldown refresh loadMore
            ((FragmentHomeBinding) binding).refreshLayout.setRefreshEnable(true);
            ((FragmentHomeBinding) binding).refreshLayout.setLoadMoreEnable(true);
        }
    }

    /**
     * Set the drop-down refresh
     */
    private void setupRefreshLayout() {
        // Set the footer for load more
        ((FragmentHomeBinding) binding).refreshLayout.setFooterView(new FooterView(getContext()));
        // Set the header for pull-down refresh
        HeaderView headerView = new HeaderView(getContext());
        ((FragmentHomeBinding) binding).refreshLayout.setHeaderView(headerView);

        // Pull-down refresh
        ((FragmentHomeBinding) binding).refreshLayout.setOnRefreshListener(this::onPullRefresh);

        // Load more
        ((FragmentHomeBinding) binding).refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            // Load-more moves to the next page before requesting it; onSuccess then compares the
            // page number with the total to decide whether more pages remain.
            @Override
            public void onLoadMore() {
                currentPage++;
                loadHistoryPage();
            }
        });
    }

    /**
     * Handle dropdown refresh
     */
    public final void onPullRefresh() {
        ((FragmentHomeBinding) binding).refreshLayout.postDelayed(() -> {
            // The reload waits 1000 ms after the pull gesture before it starts.
            refreshHistory();
        }, 1000);
    }

    /**
     * Refresh the historical list
     */
    public final void refreshHistory() {
        // No login check is made here; when logged out, updateHistoryVisibility disables the
        // refresh gesture that leads here.
        currentPage=1;
        loadHistoryPage();
        updateVipLabel();
    }

    /**
     * An empty user id shows the not-logged-in image instead of the membership block. VIP levels 0
     * to 4 set the label text, text color and crown icon, with 3 and 4 sharing one style; any
     * other level leaves the previous label as it was.
     */
    private void updateVipLabel(){
        userUid = UserUtils.getUserUID(getContext());
        if (userUid.isEmpty()){
            ((FragmentHomeBinding) binding).layoutVip.setVisibility(View.GONE);
            ((FragmentHomeBinding) binding).imgNotLoggedIn.setVisibility(View.VISIBLE);
        }else{
            ((FragmentHomeBinding) binding).imgNotLoggedIn.setVisibility(View.GONE);
            ((FragmentHomeBinding) binding).layoutVip.setVisibility(View.VISIBLE);
        }
        switch (MemberBenefitsStore.getVipLevel(getContext())){
            case 0:
                // Free
                ((FragmentHomeBinding) binding).tvPricing.setText(R.string.upgrade);
                ((FragmentHomeBinding) binding).tvPricing.setTextColor(Color.parseColor("#FFF3A2"));
                ((FragmentHomeBinding) binding).imgIcon.setBackgroundResource(R.mipmap.icon_home_vip_crown_free);

                break;
            case 1:
                // Initial member
                ((FragmentHomeBinding) binding).tvPricing.setText(R.string.pricing_starter);
                ((FragmentHomeBinding) binding).tvPricing.setTextColor(Color.parseColor("#83C7FF"));
                ((FragmentHomeBinding) binding).imgIcon.setBackgroundResource(R.mipmap.icon_vip_crown_starter);

                break;
            case 2:
                //Professional membership
                ((FragmentHomeBinding) binding).tvPricing.setText(R.string.pricing_pro);
                ((FragmentHomeBinding) binding).tvPricing.setTextColor(Color.parseColor("#CA95FF"));
                ((FragmentHomeBinding) binding).imgIcon.setBackgroundResource(R.mipmap.icon_vip_crown_pro);

                break;
            case 3:
            case 4:
                //Enterprise Vip
                ((FragmentHomeBinding) binding).tvPricing.setText(R.string.pricing_business);
                ((FragmentHomeBinding) binding).tvPricing.setTextColor(Color.parseColor("#EDD382"));
                ((FragmentHomeBinding) binding).imgIcon.setBackgroundResource(R.mipmap.icon_vip_crown_business);

                break;
        }
    }

    @Override
    public DataModel setModel() {
        // The model is the same ApiRouter type that each request binds to the presenter.
        return new ApiRouter();
    }
}
