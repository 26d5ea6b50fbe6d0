/*
 * Builds, sizes and wires many of the app's dialogs and popup windows from one shared object
 * returned by getInstance. Each method inflates a binding, positions the window, fills it and
 * wires its buttons; results return through public listener fields that are read at click time, so
 * whichever listener was set last receives the event. Several dialogs chain, such as first-use
 * rule tips that reopen the cloning sheet. Shared state covers the static language, voice and
 * avatar lists, one Timer, the playback Handler and Runnable, and the AI progress value. Some
 * methods return an unshown window for the caller to display.
 */
package app.util;

import app.adapter.BaseConfigLanguageAdapter;
import app.adapter.DubbingVoiceAdapter;
import app.adapter.ExampleEmotionAdapter;
import app.adapter.LanguageAdapter;
import app.adapter.LanguageAdapter2;
import app.adapter.NationalFlagAdapter;
import app.adapter.PaymentMethodAdapter;
import app.adapter.SwitchTonesAdapter;
import app.adapter.SynthesisSubtitleAdapter;
import app.adapter.TagGroupAdapter;
import app.adapter.TaskFeedbackQuestionAdapter;
import app.adapter.TimbreLabelAdapter2;
import app.adapter.TimbreLibraryAdapter;

import app.analytics.AnalyticsInitializer;

import app.ui.binding.DialogAbandonRecordingBinding;
import app.ui.binding.DialogAgreeServiceBinding;
import app.ui.binding.DialogAiGeneratedInputTextBinding;
import app.ui.binding.DialogAiGeneratedProgressBinding;
import app.ui.binding.BackToHomeDialogBinding;
import app.ui.binding.ChoosePaymentDialogBinding;
import app.ui.binding.DubbingCharacterConfigBinding;
import app.ui.binding.DubbingCharacterNameDialogBinding;
import app.ui.binding.DubbingCreationMethodDialogBinding;
import app.ui.binding.DialogDubbingDownloadBinding;
import app.ui.binding.DialogDubbingGeneratingBinding;
import app.ui.binding.DubbingInputDialogBinding;
import app.ui.binding.DubbingMoreOperationsBinding2;
import app.ui.binding.DubbingSwitchTonesDialogBinding;
import app.ui.binding.DialogEditProjectNameBinding;
import app.ui.binding.DialogFirstEntryBinding;
import app.ui.binding.GeneralDialogBinding;
import app.ui.binding.GetPointsDialogBinding;
import app.ui.binding.DialogGetPointsZhBinding;
import app.ui.binding.HistoryDeleteDialogBinding;
import app.ui.binding.HistoryMoreOperationsBinding;
import app.ui.binding.DubbingMoreOperationsBinding;
import app.ui.binding.HomeBottomFunctionBinding;
import app.ui.binding.LeavePageDialogBinding;
import app.ui.binding.PatriotismDialogBinding;
import app.ui.binding.PermissionTipsDialogBinding;
import app.ui.binding.TalsaLiaConventionDialogBinding;
import app.ui.binding.TalsaLiaRuleDialogBinding;
import app.ui.binding.PlanChangeDialogBinding;
import app.ui.binding.DialogPointsDetailRulesBinding;
import app.ui.binding.DialogResetPasswordBinding;
import app.ui.binding.DialogSelectLanguageBinding;
import app.ui.binding.DialogSelectVoiceBinding;
import app.ui.binding.DialogSendEmailTipsBinding;
import app.ui.binding.DialogStsPointsTipsBinding;
import app.ui.binding.SynthesisSubtitleBinding;
import app.ui.binding.TaskFeedBackIsLikeBinding;
import app.ui.binding.DialogTaskFeedBackQuestionBinding;
import app.ui.binding.TextToSpeechSuccessDialogBinding;
import app.ui.binding.DialogTipsBinding;
import app.ui.binding.DialogTtsPointsTipsBinding;
import app.ui.binding.UpdateVersionDialogBinding;
import app.ui.binding.UpgradeNowEnDialogBinding;
import app.ui.binding.UpgradeNowZhDialogBinding;
import app.ui.binding.VideoTranslatePointsTipsBinding;
import app.ui.binding.VoiceClonedBinding;
import app.ui.binding.VoiceClonedRuleTipsBinding;
import app.ui.binding.VoiceClonedTipsBinding;
import app.ui.binding.VoiceDeleteDialogBinding;
import app.ui.binding.VoiceLibraryEditNameBinding;
import app.ui.binding.VoiceLabelFilterBinding;
import app.ui.binding.VoiceLibraryMoreBinding;
import app.ui.binding.DialogWechatBinding;
import app.ui.binding.PopupNationalFlagBinding;
import app.ui.binding.PopupRecyclerBinding;
import app.ui.binding.PopupTimbreConfigBinding;
import app.ui.binding.PopupTimbreLibraryLanguageBinding;
import app.ui.binding.PopupTimbreLibraryScreenBinding;

import app.span.PrivacyPolicySpan;
import app.span.ServiceAgreementSpan;

import app.membership.PointsRuleStore;

import app.widget.EditTextLayoutListener;

import androidx.annotation.NonNull;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.jalverex.ai.FakeDataProvider;
import com.jalverex.ai.MyApplication;
import com.jalverex.ai.R;
import com.jalverex.ai.activity.MultiplexActivity;
import com.jalverex.ai.activity.WebViewActivity;
import com.jalverex.ai.activity.audio.SpeechSynthesisActivity;
import com.jalverex.ai.activity.audio.SpeechTranslationHomeActivity;
import com.jalverex.ai.activity.pricing.PricingActivity;
import com.jalverex.ai.activity.voice.VoiceLibraryHomeActivity;
import com.jalverex.ai.entity.AvatarEntity;
import com.jalverex.ai.entity.DubbingSelectVoiceEntity;
import com.jalverex.ai.entity.ExampleEmotionEntity;
import com.jalverex.ai.entity.LanguageEntity;
import com.jalverex.ai.entity.PaymentMethodEntity;
import com.jalverex.ai.entity.ScriptDubbingCharacterListEntity;
import com.jalverex.ai.entity.ScriptDubbingPageListEntity;
import com.jalverex.ai.entity.SynthesisSubtitleEntity;
import com.jalverex.ai.entity.TaskFeedBackQuestionEntity;
import com.jalverex.ai.entity.TaskManagerPageListEntity;
import com.jalverex.ai.entity.TimbreLibraryEntity;
import com.jalverex.ai.entity.VoiceEntity;
import com.jalverex.ai.view.FlowLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DialogManager {

    // 单例模式
    public static DialogManager instance = null;

    /**
     * Creates the single shared instance on the first call; the method is synchronized so two
     * threads calling at once cannot each build their own. Every listener field below lives on
     * this one object, so a listener set by one screen stays in place for the next screen that
     * opens the same dialog family until it is replaced.
     */
    public static synchronized DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    /**
     * Shared backing list for the three language selection dialogs. Each of them clears and
     * refills it through its add...LanguageData method before building an adapter, so after each
     * open it holds the entries of the most recently opened language dialog.
     */
    public static final List<LanguageEntity> languageList = new ArrayList<>();

    /**
     * Backing list for dialogVoiceSelect, which clears it before addVoiceData appends the fixed
     * voices, so repeated opens do not stack duplicate entries.
     */
    public static final List<VoiceEntity> voiceList = new ArrayList<>();

    /**
     * Backing list for dialogAvatarSelect, filled through loadAvatarData before its adapter is
     * built.
     */
    public static final List<AvatarEntity> avatarList = new ArrayList<>();

    /**
     * Receives picks from dialogVoiceSelect and dialogAvatarSelect; it has to be set through
     * setSelectVoiceOrLanguageListener before a list item is tapped.
     */
    public SelectVoiceOrLanguageListener selectVoiceOrLanguageListener;

    /**
     * Receives the chosen entry from all three language selection dialogs, which share this one
     * field.
     */
    public SelectLanguageItemListener selectLanguageItemListener;

    /**
     * Shows a centered, non-cancelable confirm dialog whose message and two button captions come
     * from the caller. Both buttons dismiss first and then report through generalListener, so the
     * listener runs after the dialog is gone. Because back press cannot close it, the close area
     * or one of the two buttons is the only way out.
     */
    public void dialogGeneral(Activity activity, String message, String cancel, String confirm) {
        GeneralDialogBinding binding = GeneralDialogBinding.inflate(LayoutInflater.from(activity));
        Dialog dialog = new Dialog(activity, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // The window attributes are read, changed and written back; the setAttributes call is what
        // pushes the center gravity and full-width, content-height size to the shown window. Every
        // dialog in this class repeats this pattern with its own gravity and size.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        // The dialog is shown before texts and listeners are set; this works because the views
        // already exist once the binding is inflated and setContentView has run.
        dialog.show();
        binding.tvTips.setText(message);
        binding.tvLeft.setText(cancel);
        binding.tvRight.setText(confirm);
        // The close area only dismisses; neither generalListener callback fires, so a caller
        // waiting for a left or right result hears nothing in that case.
        binding.layoutClose.setOnClickListener(view -> dialog.dismiss());
        binding.tvLeft.setOnClickListener(view -> {
            dialog.dismiss();
            if (generalListener != null) {
                generalListener.onLeftOnClick();
            }
        });
        binding.tvRight.setOnClickListener(view -> {
            dialog.dismiss();
            if (generalListener != null) {
                generalListener.onRightOnClick();
            }
        });
    }

    /**
     * Shows a non-cancelable consent dialog whose policy text carries a tappable link. Agree
     * dismisses and stores is_first_photo_talk_history as false in CacheUtils; Decline dismisses
     * and hands control to the declineListener passed into this call, which is supplied per call
     * rather than through a field like the other dialogs.
     */
    public void dialogTalsaLiaConvention(Context context, DeclineListener declineListener) {
        TalsaLiaConventionDialogBinding binding = TalsaLiaConventionDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        // The link span starts at a fixed character offset that differs between the Chinese and
        // the other wording of this string resource and runs to its end, so editing the resource
        // in any locale means rechecking the offsets in the branch below.
        String string = context.getString(R.string.photo_talk_convention_policy);
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        // Tapping the linked part opens the policy page in WebViewActivity, choosing the Chinese
        // or the English page from the system language at the moment of the tap.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (AppUtils.getSystemLanguage(context).equals("zh")) {
                    WebViewActivity.newInstance(context, "https://www.app.example/html/policy-talkingphoto-zh.html");
                } else {
                    WebViewActivity.newInstance(context, "https://www.app.example/html/policy-talkingphoto-en.html");
                }
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link paint setup, then turns off the underline so the link is
                // marked only by color.
                super.updateDrawState(ds);
                ds.setColor(R.color.color_875BF8);
                ds.setUnderlineText(false);
            }
        };
        // The clickable span and the color span cover the same range. With the non-Chinese text
        // the range is from offset 28 to string.length(); if the resource were shorter than 28
        // characters, setSpan would throw an IndexOutOfBoundsException when the dialog opens.
        if (AppUtils.getSystemLanguage(context).equals("zh")) {
            builder.setSpan(clickableSpan, 7, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_875BF8)), 7, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            builder.setSpan(clickableSpan, 28, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_875BF8)), 28, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // LinkMovementMethod is what routes touches on the text view to the ClickableSpan; without
        // it the link would be drawn but would not respond to taps.
        binding.tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPolicy.setText(builder);
        // Agree only records the flag; it opens nothing else, so the calling screen continues on
        // its own.
        binding.tvAgree.setOnClickListener(view -> {
            dialog.dismiss();
            CacheUtils.put(context, "is_first_photo_talk_history", false);
        });
        binding.tvDecline.setOnClickListener(view -> {
            dialog.dismiss();
            declineListener.onDeclineClick();
        });
    }

    /**
     * 照片说话规则
     */
    public void dialogTalsaLiaRule(Context context) {
        // Non-cancelable gate that dialogHomeBottomFunction opens on the first use of the
        // layoutTalsaLia feature when AppUtils.isDomesticShops is true. Agree clears
        // is_first_photo_talk and then launches MultiplexActivity with 3, the same call
        // dialogHomeBottomFunction makes directly once the flag is false; Decline only dismisses,
        // leaving the flag set so this gate appears again next time.
        TalsaLiaRuleDialogBinding binding = TalsaLiaRuleDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.tvAgreeContinue.setOnClickListener(view -> {
            dialog.dismiss();
            CacheUtils.put(context, "is_first_photo_talk", false);
            MultiplexActivity.newInstance(context, 3);
        });
        binding.tvDecline.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Single listener for dialogGeneral; it is public, so it can also be assigned directly without
     * going through the setter.
     */
    public GeneralListener generalListener;

    public void setGeneralListener(GeneralListener generalListener) {
        this.generalListener = generalListener;
    }

    /**
     * Callbacks for the right and left buttons of dialogGeneral, each invoked after the dialog has
     * already been dismissed.
     */
    public interface GeneralListener {
        void onLeftOnClick();

        void onRightOnClick();
    }

    /**
     * Passed per call to dialogTalsaLiaConvention instead of being stored in a field, so each call
     * decides what declining means.
     */
    public interface DeclineListener {
        void onDeclineClick();
    }

    /**
     * 语音克隆的权限说明
     */
    public void dialogVoiceClonedRuleTips(Context context) {
        // Consent step placed in front of voice cloning, reached from dialogVoiceCloned while
        // is_first_voice_cloned is still true and AppUtils.isDomesticShops holds. Its policy link
        // follows the same fixed-offset span scheme as dialogTalsaLiaConvention, and Agree leads
        // back into dialogVoiceCloned.
        VoiceClonedRuleTipsBinding binding = VoiceClonedRuleTipsBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        String string = context.getString(R.string.voice_cloned_rule_policy);
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Same link behaviour as in dialogTalsaLiaConvention, pointing at the
                // voice-cloning policy page that matches the current system language.
                if (AppUtils.getSystemLanguage(context).equals("zh")) {
                    WebViewActivity.newInstance(context, "https://www.app.example/html/policy-voicecloned-zh.html");
                } else {
                    WebViewActivity.newInstance(context, "https://www.app.example/html/policy-voicecloned-en.html");
                }
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(R.color.color_875BF8);
                ds.setUnderlineText(false);
            }
        };
        // Uses the same offsets as the photo convention dialog, 7 for Chinese and 28 otherwise, so
        // they only fit while this string's text before the link has those same lengths.
        if (AppUtils.getSystemLanguage(context).equals("zh")) {
            builder.setSpan(clickableSpan, 7, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_875BF8)), 7, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            builder.setSpan(clickableSpan, 28, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_875BF8)), 28, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        binding.tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPolicy.setText(builder);
        binding.tvAgreeContinue.setOnClickListener(view -> {
            dialog.dismiss();
            // The flag must be written before the call below: with the flag still true,
            // dialogVoiceCloned would route straight back to these tips instead of opening the
            // chooser.
            CacheUtils.put(context, "is_first_voice_cloned", false);
            dialogVoiceCloned(context);
        });
        // Decline leaves is_first_voice_cloned at true, so the next dialogVoiceCloned call shows
        // these tips again.
        binding.tvDecline.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * 语音克隆弹窗
     */
    public void dialogVoiceCloned(Context context) {
        // Entry point for voice cloning. The flag is read with a default of true, so on a fresh
        // install with isDomesticShops true the rule tips open instead and this method returns
        // early. Trace: first call, flag true, domestic build, tips shown; user agrees, flag
        // stored false, this method runs again and builds the bottom sheet. When isDomesticShops
        // is false the check fails whatever the flag says and the sheet opens at once.
        boolean isFirst = (boolean) CacheUtils.get(context, "is_first_voice_cloned", true);
        if (isFirst && AppUtils.isDomesticShops(context)) {
            // 第一次并且是国内渠道
            dialogVoiceClonedRuleTips(context);
            return;
        }
        VoiceClonedBinding binding = VoiceClonedBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        // Cancelable, so back press or an outside tap closes the chooser without any callback
        // reaching voiceClonedListener.
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        // The tips icon opens the info dialog on top without closing this sheet.
        binding.imgVoiceCloneTips.setOnClickListener(view -> dialogVoiceClonedTips(context));
        // Both actions dismiss the sheet before notifying voiceClonedListener, so the listener can
        // start recording or file picking without this sheet still showing.
        binding.layoutRecordAudio.setOnClickListener(view -> {
            dialog.dismiss();
            if (voiceClonedListener != null) {
                voiceClonedListener.onRecordAudioClick();
            }
        });
        binding.layoutUploadAudio.setOnClickListener(view -> {
            dialog.dismiss();
            if (voiceClonedListener != null) {
                voiceClonedListener.onUploadFileClick();
            }
        });
    }

    /**
     * Receives the record-or-upload choice made in dialogVoiceCloned.
     */
    public VoiceClonedListener voiceClonedListener;

    public void setVoiceClonedListener(VoiceClonedListener voiceClonedListener) {
        this.voiceClonedListener = voiceClonedListener;
    }

    public interface VoiceClonedListener {
        void onRecordAudioClick();

        void onUploadFileClick();
    }

    /**
     * 语音克隆说明
     */
    public void dialogVoiceClonedTips(Context context) {
        // Cancelable info dialog opened over the cloning sheet; its single button only dismisses
        // it.
        VoiceClonedTipsBinding binding = VoiceClonedTipsBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.tvGotIt.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Shared by dialogLoading and dialogSendEmail: each of those calls replaces it with a new
     * Timer, so stopTimer cancels only the one created by the most recent of them.
     */
    public Timer timer;

    /**
     * Shows a non-cancelable loading dialog with an animated image and returns it so the caller
     * can dismiss it when the work ends. A Timer fires after 30 * 1000 = 30000 ms and makes the
     * close button visible, giving the user a way out only when loading runs that long; the
     * button's visibility before then comes from the layout. stopTimer cancels that pending
     * reveal.
     */
    @SuppressLint("MissingInflatedId")
    public Dialog dialogLoading(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.style_dialog_center);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_loading, null);
        dialog.setContentView(contentView);
        ImageView closeButton = contentView.findViewById(R.id.img_close);
        // Close dismisses the dialog and hides the button again.
        closeButton.setOnClickListener(view -> {
            dialog.dismiss();
            closeButton.setVisibility(View.GONE);
        });
        ImageView imageView = contentView.findViewById(R.id.img_photo);
        // Glide loads the animated loading resource into the image view, with the request tied to
        // the activity's lifecycle.
        Glide.with(activity).load(R.mipmap.icon_loading_gif).into(imageView);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        timer = new Timer();
        // Timer runs its task on its own background thread, so the visibility change is posted to
        // the UI thread through runOnUiThread; touching the view directly from the timer thread
        // would throw.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(() -> closeButton.setVisibility(View.VISIBLE));
            }
        }, 30 * 1000);
        return dialog;
    }

    /**
     * Cancels the Timer most recently created by dialogLoading or dialogSendEmail, dropping its
     * pending task. Before either has run the field is still null and nothing happens, and
     * Timer.cancel has no effect on a timer that is already cancelled.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Builds, but does not show, a non-cancelable bottom sheet listing tag groups through the
     * adapter the caller owns; the caller calls show on the returned Dialog. Apply and Reset both
     * dismiss and pass no data, only which button was pressed, so the listener reads or clears the
     * selection from the adapter it passed in.
     */
    public Dialog dialogVoiceLibraryLabelFilter(Context context, TagGroupAdapter tagGroupAdapter) {
        VoiceLabelFilterBinding binding = VoiceLabelFilterBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        binding.imgClose.setOnClickListener(view -> dialog.dismiss());
        // The adapter and layout manager are attached before the dialog is returned, so the list
        // is ready as soon as the caller shows it.
        binding.recyclerTagGroup.setAdapter(tagGroupAdapter);
        binding.recyclerTagGroup.setLayoutManager(new LinearLayoutManager(context));
        binding.tvApply.setOnClickListener(view -> {
            dialog.dismiss();
            if (voiceLibraryLabelFilterListener != null) {
                voiceLibraryLabelFilterListener.onLabelFilterApplyClick();
            }
        });
        binding.tvReset.setOnClickListener(view -> {
            dialog.dismiss();
            if (voiceLibraryLabelFilterListener != null) {
                voiceLibraryLabelFilterListener.onLabelFilterResetClick();
            }
        });
        return dialog;
    }

    public VoiceLibraryLabelFilterListener voiceLibraryLabelFilterListener;

    public void setVoiceLibraryLabelFilterListener(VoiceLibraryLabelFilterListener voiceLibraryLabelFilterListener) {
        this.voiceLibraryLabelFilterListener = voiceLibraryLabelFilterListener;
    }

    public interface VoiceLibraryLabelFilterListener {

        void onLabelFilterApplyClick();

        void onLabelFilterResetClick();
    }

    /**
     * Bottom sheet of actions for one voice-library record: it shows the avatar, the localized
     * name, a language flag and up to two labels, then reports Rename or Delete through
     * voiceLibraryMoreOperationsListener. The record is not passed to the listener, so the caller
     * keeps track of which record opened the sheet.
     */
    public void dialogVoiceLibraryMore(Context context, TimbreLibraryEntity.Data.Records records) {
        VoiceLibraryMoreBinding binding = VoiceLibraryMoreBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        ImageLoader.getInstance().setImageCircle(context, records.getAvatarUrl(), binding.imgHeader, R.mipmap.icon_default_timbre_header);
        // A Chinese system language shows the timbre name; every other language shows the English
        // name.
        binding.tvVoiceName.setText(AppUtils.getSystemLanguage(context).equals("zh") ? records.getTimbreName() : records.getTimbreEnglishName());
        // 国旗
        if (records.getLanguage() != null && !records.getLanguage().isEmpty()) {
            // 获取国旗列表
            List<LanguageEntity> languageEntities = FakeDataProvider.fakeLanguageAbbreviationList(context);
            // Looks up the record's language code in the provider's list. The loop does not break,
            // so with duplicate codes the last match sets the flag and text; with no match the
            // flag views keep their layout defaults while the row is still made visible.
            for (LanguageEntity languageEntity : languageEntities) {
                if (records.getLanguage().equals(languageEntity.getLanguage_code())) {
                    binding.imgNationalFlag.setImageResource(languageEntity.getLanguage_icon());
                    binding.tvNationalFlag.setText(languageEntity.getLanguage_type());
                }
            }
            binding.layoutNationalFlag.setVisibility(View.VISIBLE);
        } else {
            binding.layoutNationalFlag.setVisibility(View.GONE);
        }
        // 音色标签
        List<TimbreLibraryEntity.Data.Records.TimbreLabels> timbreLabelsList = records.getTimbreLabels();
        // Label chips: none hides both, one fills only tvTable1, two or more fill both from the
        // first two entries and ignore the rest; for example labels A, B, C show A and B.
        if (timbreLabelsList == null || timbreLabelsList.isEmpty()) {
            binding.tvTable1.setVisibility(View.GONE);
            binding.tvTable2.setVisibility(View.GONE);
        } else if (timbreLabelsList.size() == 1) {
            binding.tvTable1.setVisibility(View.VISIBLE);
            binding.tvTable1.setText(AppUtils.getSystemLanguage(context).equals("zh")
                    ? timbreLabelsList.get(0).getLabelName()
                    : timbreLabelsList.get(0).getLabelEnglishName());
            binding.tvTable2.setVisibility(View.GONE);
        } else {
            binding.tvTable1.setVisibility(View.VISIBLE);
            binding.tvTable1.setText(AppUtils.getSystemLanguage(context).equals("zh")
                    ? timbreLabelsList.get(0).getLabelName()
                    : timbreLabelsList.get(0).getLabelEnglishName());
            binding.tvTable2.setVisibility(View.VISIBLE);
            binding.tvTable2.setText(AppUtils.getSystemLanguage(context).equals("zh")
                    ? timbreLabelsList.get(1).getLabelName()
                    : timbreLabelsList.get(1).getLabelEnglishName());
        }
        binding.layoutRename.setOnClickListener(view -> {
            dialog.dismiss();
            if (voiceLibraryMoreOperationsListener != null) {
                voiceLibraryMoreOperationsListener.onVoiceLibraryMoreRenameClick();
            }
        });
        binding.layoutDelete.setOnClickListener(view -> {
            dialog.dismiss();
            if (voiceLibraryMoreOperationsListener != null) {
                voiceLibraryMoreOperationsListener.onVoiceLibraryMoreDeleteClick();
            }
        });
    }

    /**
     * Both callbacks default to no-ops, so an implementer overrides only the action it handles.
     */
    public interface VoiceLibraryMoreOperationsListener {
        default void onVoiceLibraryMoreRenameClick() {
        }

        default void onVoiceLibraryMoreDeleteClick() {
        }
    }

    public VoiceLibraryMoreOperationsListener voiceLibraryMoreOperationsListener;

    public void setVoiceLibraryMoreOperationsListener(VoiceLibraryMoreOperationsListener voiceLibraryMoreOperationsListener) {
        this.voiceLibraryMoreOperationsListener = voiceLibraryMoreOperationsListener;
    }

    /**
     * Cancelable delete confirm; only Delete reaches voiceDeleteListener, while Cancel, back press
     * and outside taps close it silently.
     */
    public void dialogVoiceDelete(Context context) {
        VoiceDeleteDialogBinding binding = VoiceDeleteDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.tvCancel.setOnClickListener(view -> dialog.dismiss());
        binding.tvDelete.setOnClickListener(view -> {
            dialog.dismiss();
            if (voiceDeleteListener != null) {
                voiceDeleteListener.onDeleteConfirmClick();
            }
        });
    }

    /**
     * Rename dialog for a voice: prefilled with the current name, keyboard raised, and limited to
     * 10 characters under a Chinese system language or 20 otherwise. Save refuses an empty box
     * with a toast and keeps the dialog open; any other text is passed to
     * voiceLibraryEditNameListener exactly as typed.
     */
    public void dialogVoiceLibraryEditName(Context context, String voiceName) {
        VoiceLibraryEditNameBinding binding = VoiceLibraryEditNameBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        // The window is configured before show and the keyboard is requested after it, the same
        // order used by every text-entry dialog in this class.
        KeyboardUtils.setupDialogWindow(window);
        dialog.show();
        KeyboardUtils.showKeyboard(binding.editText);
        int max = AppUtils.getSystemLanguage(context).equals("zh") ? 10 : 20;
        // The watcher enforces the limit: onTextChanged updates the counter and afterTextChanged
        // deletes everything past max. Example with max 20: pasting 25 characters briefly yields
        // 25/20, then the delete trims the text to 20, which fires the watcher again and the
        // counter settles on 20/20.
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tvNumber.setText(s.length() + "/" + max);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > max) {
                    s.delete(max, s.length());
                }
            }
        });
        // The watcher is attached before the initial text is set, so a prefilled name longer than
        // max is cut at once and the counter starts correct; the caret is then placed at the end.
        binding.editText.setText(voiceName);
        binding.editText.setSelection(binding.editText.getText().length());
        binding.tvCancel.setOnClickListener(view -> dialog.dismiss());
        binding.tvSave.setOnClickListener(view -> {
            // Only an empty box is rejected; the dialog then stays open with a toast and no
            // callback is made.
            String trim = binding.editText.getText().toString();
            if (trim.isEmpty()) {
                ToastUtils.showToast(context.getString(R.string.dubbing_character_name_empty_tips));
                return;
            }
            dialog.dismiss();
            if (voiceLibraryEditNameListener != null) {
                voiceLibraryEditNameListener.onSaveClick(trim);
            }
        });
    }

    public VoiceLibraryEditNameListener voiceLibraryEditNameListener;

    public void setVoiceLibraryEditNameListener(VoiceLibraryEditNameListener voiceLibraryEditNameListener) {
        this.voiceLibraryEditNameListener = voiceLibraryEditNameListener;
    }

    public interface VoiceLibraryEditNameListener {
        default void onSaveClick(String voiceName) {
        }
    }

    public VoiceDeleteListener voiceDeleteListener;

    public void setVoiceDeleteListener(VoiceDeleteListener voiceDeleteListener) {
        this.voiceDeleteListener = voiceDeleteListener;
    }

    public interface VoiceDeleteListener {
        void onDeleteConfirmClick();
    }

    /**
     * Builds an unshown bottom sheet listing the fixed voices in a plain ArrayAdapter, which
     * renders each VoiceEntity through its toString. A tap reports voiceList.get(position) to
     * selectVoiceOrLanguageListener and then dismisses; the caller shows the returned dialog.
     */
    public Dialog dialogVoiceSelect(Context context) {
        // Clearing first is needed because addVoiceData only appends; without it each open would
        // add another 28 entries to the shared static list.
        voiceList.clear();
        addVoiceData(context, voiceList);
        DialogSelectVoiceBinding binding = DialogSelectVoiceBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        ArrayAdapter<VoiceEntity> adapter = new ArrayAdapter<>(context, R.layout.item_select_vioce, voiceList);
        binding.listView.setAdapter(adapter);
        // The tapped position indexes the same static voiceList the adapter displays, so the
        // reported entity matches the row shown.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            selectVoiceOrLanguageListener.onVoiceSelect(voiceList.get(position));
            dialog.dismiss();
        });
        binding.tvCancel.setOnClickListener(view -> dialog.dismiss());
        return dialog;
    }

    /**
     * Full-height bottom sheet for picking a voice-library language. The shared languageList is
     * rebuilt with an optional leading All entry, the adapter receives the caller's current
     * language as the selection, and a tap dismisses and forwards the entry to
     * selectLanguageItemListener. The title text and the close button are the only other controls.
     */
    public void dialogVoiceLibraryLanguageSelect(Context context, String title, boolean hasAll, LanguageEntity language) {
        // 语言列表数据
        addVoiceLibraryLanguageData(context, languageList, hasAll);
        DialogSelectLanguageBinding binding = DialogSelectLanguageBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is MATCH_PARENT here, unlike most bottom sheets in this class, which wrap their
        // content.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        // Items reach the outside only through the adapter callback; the sheet is dismissed before
        // forwarding, so the listener runs with the sheet already closed.
        LanguageAdapter2 adapter2 = new LanguageAdapter2(context, languageList);
        adapter2.setSelectLanguageItemListener(language1 -> {
            dialog.dismiss();
            if (selectLanguageItemListener != null) {
                selectLanguageItemListener.onSelectLanguage(language1);
            }
        });
        adapter2.setSelectLanguage(language);
        binding.recyclerLanguage.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerLanguage.setAdapter(adapter2);
        binding.tvTitle.setText(title);
        binding.imgClose.setOnClickListener(view -> dialog.dismiss());
    }


    /**
     * Same flow as dialogVoiceLibraryLanguageSelect; only the data differs, with
     * addTTSLanguageData placing a no-translation entry first when hasAll is true.
     */
    public void dialogTTSLanguageSelect(Context context, String title, boolean hasAll, LanguageEntity language) {
        // 语言列表数据
        addTTSLanguageData(context, languageList, hasAll);
        DialogSelectLanguageBinding binding = DialogSelectLanguageBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        LanguageAdapter2 adapter2 = new LanguageAdapter2(context, languageList);
        adapter2.setSelectLanguageItemListener(language1 -> {
            dialog.dismiss();
            if (selectLanguageItemListener != null) {
                selectLanguageItemListener.onSelectLanguage(language1);
            }
        });
        adapter2.setSelectLanguage(language);
        binding.recyclerLanguage.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerLanguage.setAdapter(adapter2);
        binding.tvTitle.setText(title);
        binding.imgClose.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Same flow again, filled by addLanguageData, whose optional first entry is the auto-detect
     * choice with an empty code.
     */
    public void dialogLanguageSelect(Context context, String title, boolean hasAll, LanguageEntity language) {
        // 语言列表数据
        addLanguageData(context, languageList, hasAll);
        DialogSelectLanguageBinding binding = DialogSelectLanguageBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        LanguageAdapter2 adapter2 = new LanguageAdapter2(context, languageList);
        adapter2.setSelectLanguageItemListener(language1 -> {
            dialog.dismiss();
            if (selectLanguageItemListener != null) {
                selectLanguageItemListener.onSelectLanguage(language1);
            }
        });
        adapter2.setSelectLanguage(language);
        binding.recyclerLanguage.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerLanguage.setAdapter(adapter2);
        binding.tvTitle.setText(title);
        binding.imgClose.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Full-screen, cancelable explanation for a permission, shown and then returned so the caller
     * can dismiss it. code picks the texts: 1 for the microphone, 2 for download, 3 for upload;
     * any other value leaves whatever title and tips the layout defines.
     */
    public Dialog dialogPermissionTips(Context context, int code) {
        PermissionTipsDialogBinding binding = PermissionTipsDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog_center);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        switch (code) {
            case 1:
                binding.tvTitle.setText(R.string.permission_mic);
                binding.tvTips.setText(R.string.permission_mic_tips);
                break;
            case 2:
                binding.tvTitle.setText(R.string.permission_download);
                binding.tvTips.setText(R.string.permission_download_tips);
                break;
            case 3:
                binding.tvTitle.setText(R.string.permission_upload);
                binding.tvTips.setText(R.string.permission_upload_tips);
                break;
            default:
                break;
        }
        return dialog;
    }

    /**
     * Counterpart of dialogVoiceSelect for avatars: loadAvatarData fills avatarList, the entries
     * are listed in the voice-selection layout, and a tap reports through onAvatarSelect before
     * dismissing. The dialog is returned unshown.
     */
    public Dialog dialogAvatarSelect(Context context) {
        loadAvatarData(context, avatarList);
        DialogSelectVoiceBinding binding = DialogSelectVoiceBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        ArrayAdapter<AvatarEntity> adapter = new ArrayAdapter<>(context, R.layout.item_select_vioce, avatarList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            selectVoiceOrLanguageListener.onAvatarSelect(avatarList.get(position));
            dialog.dismiss();
        });
        binding.tvCancel.setOnClickListener(view -> dialog.dismiss());
        return dialog;
    }

    /**
     * Full-screen progress dialog for dubbing generation. Its binding is kept in
     * dubbingGeneratingDialogBinding so setDubbingGeneratingPercentage can update the same view
     * later; opening a second one replaces the field, and later updates then reach only the newer
     * dialog. Back to Home dismisses it and finishes the activity that opened it.
     */
    public Dialog dialogDubbingGenerating(Activity activity) {
        dubbingGeneratingDialogBinding = DialogDubbingGeneratingBinding.inflate(LayoutInflater.from(activity));
        Dialog dialog = new Dialog(activity, R.style.style_dialog);
        dialog.setContentView(dubbingGeneratingDialogBinding.getRoot());
        // Cancelable, so back press dismisses it without finishing the activity, unlike the Back
        // to Home button.
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        // setBackgroundBlurRadius exists only from API level S; on older versions the call is
        // skipped and the window gets no blur.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.setBackgroundBlurRadius(30);
        }
        dialog.show();
        // The percentage label starts at 0 on every open; later values come only from
        // setDubbingGeneratingPercentage.
        dubbingGeneratingDialogBinding.tvPercentage.setText("0");
        dubbingGeneratingDialogBinding.imgAnimation.setImageResource(R.drawable.animation_dubbing_generating);
        // The frame animation is started through post so it begins once the image view is
        // attached; the drawable is read back from the view after setImageResource so the running
        // instance is the one displayed.
        AnimationDrawable animationDrawable = (AnimationDrawable) dubbingGeneratingDialogBinding.imgAnimation.getDrawable();
        dubbingGeneratingDialogBinding.imgAnimation.post(animationDrawable::start);
        dubbingGeneratingDialogBinding.tvBackToHome.setOnClickListener(view -> {
            dialog.dismiss();
            activity.finish();
        });
        return dialog;
    }

    /**
     * Set only by dialogDubbingGenerating and null until that method has run once.
     */
    public DialogDubbingGeneratingBinding dubbingGeneratingDialogBinding;

    /**
     * Writes into the label of the most recent generating dialog; it requires
     * dialogDubbingGenerating to have run first, because the field starts as null, and it touches
     * views, so it belongs on the main thread.
     */
    public void setDubbingGeneratingPercentage(String percentage) {
        dubbingGeneratingDialogBinding.tvPercentage.setText(percentage);
    }

    /**
     * Compact, non-cancelable confirm used for two account actions: type 1 shows the sign-out
     * texts, type 2 the log-off texts, and any other type keeps the layout's defaults. The confirm
     * button reports to exitTipsListener with no argument, so the caller remembers which type it
     * asked for.
     */
    public void dialogExitTips(Context context, int type) {
        DialogTipsBinding binding = DialogTipsBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.show();
        if (type == 1) {
            binding.tvTips.setText(R.string.sign_out_tips);
            binding.tvExit.setText(R.string.exit);
        } else if (type == 2) {
            binding.tvTips.setText(R.string.log_off_tips);
            binding.tvExit.setText(R.string.log_off);
        }
        binding.tvCancel.setOnClickListener(view -> dialog.dismiss());
        binding.tvExit.setOnClickListener(view -> {
            dialog.dismiss();
            if (exitTipsListener != null) {
                exitTipsListener.onExit();
            }
        });
    }

    public ExitTipsListener exitTipsListener;

    public interface ExitTipsListener {
        void onExit();
    }

    public void setExitTipsListener(ExitTipsListener exitTipsListener) {
        this.exitTipsListener = exitTipsListener;
    }

    /**
     * Full-screen editor for one dubbing text line. The dialog does not use index itself; it
     * carries it through and hands it back with the edited text so the caller knows which line to
     * update. Text is capped at 500 characters by deleting anything beyond, and Apply passes
     * whatever the box holds, an empty string included.
     */
    public void dialogDubbingInputText(Context context, int index, String text) {
        DubbingInputDialogBinding binding = DubbingInputDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        KeyboardUtils.setupDialogWindow(window);
        dialog.show();
        KeyboardUtils.showKeyboard(binding.editText);
        binding.imgBack.setOnClickListener(view -> dialog.dismiss());
        // Clearing goes through setText, so the watcher runs and the counter and clear icon switch
        // to their empty state.
        binding.imgEditClear.setOnClickListener(view -> binding.editText.setText(""));
        int max = 500;
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is drawn half transparent while the box is empty and fully opaque
                // otherwise; it stays clickable either way.
                binding.imgEditClear.setAlpha(s.length() == 0 ? 0.5f : 1.0f);
                binding.tvNumber.setText(s.length() + "/" + max);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > max) {
                    s.delete(max, s.length());
                }
            }
        });
        // The initial text is set after the watcher is attached, so text over 500 characters is
        // cut immediately and the counter is right from the start.
        binding.editText.setText(text);
        binding.editText.setSelection(binding.editText.getText().length());
        binding.tvApply.setOnClickListener(view -> {
            dialog.dismiss();
            if (dubbingInputTextListener != null) {
                dubbingInputTextListener.onInputTextApplyClick(index, binding.editText.getText().toString());
            }
        });
    }

    /**
     * Builds an unshown, non-cancelable progress screen whose bar advances on a timer rather than
     * from any reported progress. progress is reset to 0.05 and drawn at once; then a Runnable on
     * mainHandler adds 0.01 every 500 ms, animates to the new value and picks one of four status
     * texts. It stops reposting near 0.7, so the bar creeps from 5% to about 70% in roughly 65
     * ticks, about 32 seconds.
     */
    public Dialog dialogAiGeneratedProgress(Activity activity) {
        progress = 0.05f;
        DialogAiGeneratedProgressBinding binding = DialogAiGeneratedProgressBinding.inflate(LayoutInflater.from(activity));
        Dialog dialog = new Dialog(activity, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.setBackgroundBlurRadius(30);
        }
        // The first draw passes 0 as the second argument, while each later tick passes 500.
        binding.progressView.animateProgress(progress, 0);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progress += 0.01f;
                binding.progressView.animateProgress(progress, 500);
                // Status thresholds: below 0.1 shows tip 1, between 0.1 and 0.18 tip 2, between
                // 0.18 and 0.3 tip 3, above 0.3 tip 4. For example the first tick moves 0.05 to
                // 0.06 and shows tip 1, while the twentieth tick reaches 0.25 and shows tip 3.
                if (progress < 0.1f) {
                    binding.tvStatus.setText(R.string.ai_generated_progress_tips_1);
                } else if (progress > 0.1f && progress < 0.18f) {
                    binding.tvStatus.setText(R.string.ai_generated_progress_tips_2);
                } else if (progress > 0.18f && progress < 0.3f) {
                    binding.tvStatus.setText(R.string.ai_generated_progress_tips_3);
                } else if (progress > 0.3f) {
                    binding.tvStatus.setText(R.string.ai_generated_progress_tips_4);
                }
                // Reposting only while below 0.7 is what ends the loop; without this check the
                // Runnable would keep rescheduling itself on the main looper indefinitely.
                if (progress < 0.7f) {
                    mainHandler.postDelayed(this, 500);
                }
            }
        }, 500);
        // Runs after layout so measureText sees the status text set at that moment; the horizontal
        // gradient spans exactly that width and is clamped beyond it, so a later, longer status
        // text keeps the edge color past the first measured width.
        binding.tvStatus.post(() -> {
            String text = binding.tvStatus.getText().toString();
            float textWidth = binding.tvStatus.getPaint().measureText(text);
            Shader shader = new LinearGradient(0, 0, textWidth, 0, new int[]{Color.parseColor("#FFF6DCFF"), Color.parseColor("#57B6DCFF")}, null, Shader.TileMode.CLAMP);
            binding.tvStatus.getPaint().setShader(shader);
            binding.tvStatus.invalidate();
        });
        return dialog;
    }

    /**
     * Shared with the Runnable in dialogAiGeneratedProgress; each call to that method resets it to
     * 0.05.
     */
    public float progress;

    /**
     * Main-thread Handler that schedules the ticks of dialogAiGeneratedProgress.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Bottom sheet for choosing a character voice for line index from a horizontal list. position
     * is the preselected item, kept in a one-element array so the adapter callback lambda can
     * overwrite it; Apply returns index with the latest choice, while Back closes without
     * reporting. Example: opened with position 2, the user taps item 4 then item 1, and Apply
     * reports index with 1.
     */
    public void dialogDubbingSwitchTones(Context context, List<ScriptDubbingCharacterListEntity.Data> list, int index, int position) {
        DubbingSwitchTonesDialogBinding binding = DubbingSwitchTonesDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        int[] selectPosition = {position};
        SwitchTonesAdapter adapter = new SwitchTonesAdapter(context, list, position);
        adapter.setSwitchTonesListener(position1 -> selectPosition[0] = position1);
        binding.recyclerCharacter.setAdapter(adapter);
        binding.recyclerCharacter.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.imgBack.setOnClickListener(view -> dialog.dismiss());
        binding.tvApply.setOnClickListener(view -> {
            dialog.dismiss();
            if (dubbingSwitchTonesListener != null) {
                dubbingSwitchTonesListener.onSwitchTonesApplyClick(index, selectPosition[0]);
            }
        });
    }

    public DubbingInputTextListener dubbingInputTextListener;

    public void setDubbingInputTextListener(DubbingInputTextListener dubbingInputTextListener) {
        this.dubbingInputTextListener = dubbingInputTextListener;
    }

    /**
     * Receives the line index that was passed into dialogDubbingInputText together with the edited
     * text.
     */
    public interface DubbingInputTextListener {
        void onInputTextApplyClick(int index, String text);
    }

    public DubbingSwitchTonesListener dubbingSwitchTonesListener;

    public void setDubbingSwitchTonesListener(DubbingSwitchTonesListener dubbingSwitchTonesListener) {
        this.dubbingSwitchTonesListener = dubbingSwitchTonesListener;
    }

    public interface DubbingSwitchTonesListener {
        void onSwitchTonesApplyClick(int index, int position);
    }

    /**
     * Full-screen editor for the AI prompt, built like dialogDubbingInputText but with a
     * 1000-character cap and no index. The animated border view gets its corner radius from the
     * dp_18 dimension and a speed of 1.2; Apply reports the text to aiGeneratedInputTextListener
     * even when it is empty.
     */
    public void dialogAiGeneratedInputText(Context context, String text) {
        DialogAiGeneratedInputTextBinding binding = DialogAiGeneratedInputTextBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        KeyboardUtils.setupDialogWindow(window);
        dialog.show();
        KeyboardUtils.showKeyboard(binding.editText);
        binding.imgBack.setOnClickListener(view -> dialog.dismiss());
        binding.imgEditClear.setOnClickListener(view -> binding.editText.setText(""));
        binding.rotateView.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.dp_18));
        binding.rotateView.setSpeed(1.2f);
        int max = 1000;
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.imgEditClear.setAlpha(s.length() == 0 ? 0.5f : 1.0f);
                binding.tvNumber.setText(s.length() + "/" + max);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > max) {
                    s.delete(max, s.length());
                }
            }
        });
        binding.editText.setText(text);
        binding.editText.setSelection(binding.editText.getText().length());
        binding.tvApply.setOnClickListener(view -> {
            dialog.dismiss();
            if (aiGeneratedInputTextListener != null) {
                aiGeneratedInputTextListener.onInputTextApplyClick(binding.editText.getText().toString());
            }
        });
    }

    public AiGeneratedInputTextListener aiGeneratedInputTextListener;

    public void setAiGeneratedInputTextListener(AiGeneratedInputTextListener aiGeneratedInputTextListener) {
        this.aiGeneratedInputTextListener = aiGeneratedInputTextListener;
    }

    public interface AiGeneratedInputTextListener {
        void onInputTextApplyClick(String text);
    }

    /**
     * Bottom sheet offering three export choices; each row dismisses and then calls its own
     * callback on dubbingDownloadListener.
     */
    public void dialogDubbingDownload(Context context) {
        DialogDubbingDownloadBinding binding = DialogDubbingDownloadBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.layoutZip.setOnClickListener(view -> {
            dialog.dismiss();
            if (dubbingDownloadListener != null) {
                dubbingDownloadListener.onDownLoadZipClick();
            }
        });
        binding.layoutWav.setOnClickListener(view -> {
            dialog.dismiss();
            if (dubbingDownloadListener != null) {
                dubbingDownloadListener.onDownLoadWavClick();
            }
        });
        binding.layoutSrt.setOnClickListener(view -> {
            dialog.dismiss();
            if (dubbingDownloadListener != null) {
                dubbingDownloadListener.onDownLoadSrtClick();
            }
        });
    }

    public DubbingDownloadListener dubbingDownloadListener;

    public void setDubbingDownloadListener(DubbingDownloadListener dubbingDownloadListener) {
        this.dubbingDownloadListener = dubbingDownloadListener;
    }

    /**
     * All three callbacks default to no-ops, so a caller may implement only the formats it
     * handles.
     */
    public interface DubbingDownloadListener {
        default void onDownLoadZipClick() {
        }

        default void onDownLoadWavClick() {
        }

        default void onDownLoadSrtClick() {
        }
    }

    /**
     * Bottom sheet that adds a character or edits an existing one. isAdd picks the title and is
     * handed back unchanged; with data null the id stays 0 and the first provider voice is
     * preselected, otherwise the id, name and matching voice come from data. Apply reports isAdd,
     * the current name text, the id and the selected voice to dubbingCharacterConfigListener.
     */
    public void dialogDubbingCharacterConfig(Context context, boolean isAdd, ScriptDubbingCharacterListEntity.Data data) {
        DubbingCharacterConfigBinding binding = DubbingCharacterConfigBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.imgBack.setOnClickListener(view -> dialog.dismiss());
        binding.tvTitle.setText(isAdd ? R.string.dubbing_add_character : R.string.dubbing_character_details);
        int id = 0;
        List<DubbingSelectVoiceEntity> voiceList = FakeDataProvider.fakeDubbingSelectVoiceList();
        // selectVoice is a one-element array so both the adapter callback and the Apply handler
        // can read and replace the current voice from inside lambdas.
        DubbingSelectVoiceEntity[] selectVoice = {voiceList.get(0)};
        if (data != null) {
            id = data.getId();
            // Voices are matched by name and the loop does not break, so the last match wins; if
            // nothing matches, the first provider voice stays selected. equals is called on
            // data.getVoiceName(), so that value has to be non-null whenever data is given.
            for (DubbingSelectVoiceEntity voice : voiceList) {
                if (data.getVoiceName().equals(voice.getVoiceName())) {
                    selectVoice[0] = voice;
                }
            }
            binding.tvCharacterName.setText(data.getCharacterName());
        }
        DubbingVoiceAdapter adapter = new DubbingVoiceAdapter(context, selectVoice[0].getVoiceName());
        // Each tap updates the local selection and also calls onItemVoiceClick right away, so the
        // caller hears about every tap, not only the final choice on Apply.
        adapter.setDubbingSelectVoiceListener(voice -> {
            selectVoice[0] = voice;
            if (dubbingCharacterConfigListener != null) {
                dubbingCharacterConfigListener.onItemVoiceClick(voice);
            }
        });
        binding.recyclerVoice.setAdapter(adapter);
        binding.recyclerVoice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Lambdas need an effectively final copy of id, hence finalId.
        int finalId = id;
        binding.tvApply.setOnClickListener(view -> {
            dialog.dismiss();
            if (dubbingCharacterConfigListener != null) {
                dubbingCharacterConfigListener.onCharacterConfigClick(isAdd, binding.tvCharacterName.getText().toString(), finalId, selectVoice[0]);
            }
        });
        // Tapping the name hides this sheet and opens the name editor; the name listener installed
        // here re-shows the same dialog on save or cancel, writing the new name first on save. It
        // replaces any DubbingCharacterNameListener set earlier, so other users of
        // dialogDubbingCharacterName set their own listener again before relying on it.
        binding.tvCharacterName.setOnClickListener(view -> {
            dialog.dismiss();
            dialogDubbingCharacterName(context, R.string.dubbing_character_name, binding.tvCharacterName.getText().toString());
            setDubbingCharacterNameListener(new DubbingCharacterNameListener() {
                @Override
                public void onSaveClick(String name) {
                    binding.tvCharacterName.setText(name);
                    // The config dialog was only dismissed, not discarded, so show brings back the
                    // same instance with its selected voice and id unchanged.
                    dialog.show();
                }

                @Override
                public void onCancelClick() {
                    dialog.show();
                }
            });
        });
    }

    public DubbingCharacterConfigListener dubbingCharacterConfigListener;

    public void setDubbingCharacterConfigListener(DubbingCharacterConfigListener dubbingCharacterConfigListener) {
        this.dubbingCharacterConfigListener = dubbingCharacterConfigListener;
    }

    public interface DubbingCharacterConfigListener {
        void onCharacterConfigClick(boolean isAdd, String name, int id, DubbingSelectVoiceEntity voice);

        void onItemVoiceClick(DubbingSelectVoiceEntity voice);
    }

    /**
     * Centered name editor with a title resource, the 10 or 20 character limit chosen by system
     * language as in dialogVoiceLibraryEditName, and an empty-name check on Save that keeps the
     * dialog open with a toast.
     */
    public void dialogDubbingCharacterName(Context context, int title, String characterName) {
        DubbingCharacterNameDialogBinding binding = DubbingCharacterNameDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        KeyboardUtils.setupDialogWindow(window);
        dialog.show();
        KeyboardUtils.showKeyboard(binding.editText);
        binding.tvTitle.setText(title);
        int max = AppUtils.getSystemLanguage(context).equals("zh") ? 10 : 20;
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tvNumber.setText(s.length() + "/" + max);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > max) {
                    s.delete(max, s.length());
                }
            }
        });
        binding.editText.setText(characterName);
        binding.editText.setSelection(binding.editText.getText().length());
        // Cancel dismisses and then reports onCancelClick, unlike dialogVoiceLibraryEditName whose
        // Cancel only closes; dialogDubbingCharacterConfig relies on this call to show itself
        // again.
        binding.tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
            if (dubbingCharacterNameListener != null) {
                dubbingCharacterNameListener.onCancelClick();
            }
        });
        binding.tvSave.setOnClickListener(view -> {
            String trim = binding.editText.getText().toString();
            if (trim.isEmpty()) {
                ToastUtils.showToast(context.getString(R.string.dubbing_character_name_empty_tips));
                return;
            }
            dialog.dismiss();
            if (dubbingCharacterNameListener != null) {
                dubbingCharacterNameListener.onSaveClick(trim);
            }
        });
    }

    public DubbingCharacterNameListener dubbingCharacterNameListener;

    public void setDubbingCharacterNameListener(DubbingCharacterNameListener dubbingCharacterNameListener) {
        this.dubbingCharacterNameListener = dubbingCharacterNameListener;
    }

    /**
     * Both callbacks default to no-ops, so a caller may handle only saving.
     */
    public interface DubbingCharacterNameListener {
        default void onSaveClick(String name) {
        }

        default void onCancelClick() {
        }
    }

    /**
     * Action sheet for one script-dubbing history record: header image, task name and creation
     * time, plus Rename, Download and Delete sent to moreOperationsListener. noHasDownload
     * controls only whether the Download row is visible.
     */
    public void dialogHistoryScriptDubbingMoreOperations(Context context, boolean noHasDownload, ScriptDubbingPageListEntity.Data.Records records) {
        DubbingMoreOperationsBinding binding = DubbingMoreOperationsBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.layoutDownload.setVisibility(noHasDownload ? View.VISIBLE : View.GONE);
        // The record id modulo 4 picks one of four placeholder headers, so images rotate by id;
        // for example id 10 gives 10 % 4 = 2 and the _2 image. A negative id gives a negative
        // remainder, falls to the default branch and leaves the header unset.
        switch ((int) (records.getId() % 4)) {
            case 0:
                binding.imgHeader.setBackgroundResource(R.mipmap.icon_dubbing_task_default_0);
                break;
            case 1:
                binding.imgHeader.setBackgroundResource(R.mipmap.icon_dubbing_task_default_1);
                break;
            case 2:
                binding.imgHeader.setBackgroundResource(R.mipmap.icon_dubbing_task_default_2);
                break;
            case 3:
                binding.imgHeader.setBackgroundResource(R.mipmap.icon_dubbing_task_default_3);
                break;
            default:
                break;
        }
        binding.tvTaskName.setText(records.getTaskName());
        // createTime is read as epoch milliseconds and formatted with the device's default time
        // zone and locale as yyyy-MM-dd HH:mm.
        binding.tvTaskTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(records.getCreateTime())));
        // Each action dismisses before its callback, and no record is passed, so the listener acts
        // on whichever record the caller tracked when opening the sheet.
        binding.layoutRename.setOnClickListener(view -> {
            dialog.dismiss();
            if (moreOperationsListener != null) {
                moreOperationsListener.onRenameClick();
            }
        });
        binding.layoutDownload.setOnClickListener(view -> {
            dialog.dismiss();
            if (moreOperationsListener != null) {
                moreOperationsListener.onDownloadClick();
            }
        });
        binding.layoutDelete.setOnClickListener(view -> {
            dialog.dismiss();
            if (moreOperationsListener != null) {
                moreOperationsListener.onDeleteClick();
            }
        });
    }

    /**
     * Action sheet for a task-manager history record, laid out by taskType: 1 and 2 show the
     * timbre avatar with source or target text, 3 a video thumbnail with the video name, 5 the
     * avatar image with the task name; other types leave the preview and text as the layout
     * defines them. noHasDownload only reveals Share and Download and never hides them, so their
     * default visibility comes from the layout.
     */
    public void dialogHistoryMoreOperations(Context context, boolean noHasDownload, TaskManagerPageListEntity.Data.Records records) {
        HistoryMoreOperationsBinding binding = HistoryMoreOperationsBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        if (records.getTaskType() == 1) {
            binding.tvTargetText.setText(records.getSourceText());
            // The avatar is loaded only when a timbre library object is attached; otherwise the
            // image view keeps its layout default.
            if (records.getTimbreLibrary() != null) {
                ImageLoader.getInstance().setImageCircle(context, records.getTimbreLibrary().getAvatarUrl(), binding.imgVideo, R.mipmap.icon_default_timbre_header);
            }
        } else if (records.getTaskType() == 2) {
            if (records.getTimbreLibrary() != null) {
                ImageLoader.getInstance().setImageCircle(context, records.getTimbreLibrary().getAvatarUrl(), binding.imgVideo, R.mipmap.icon_default_timbre_header);
            }
            binding.tvTargetText.setText(records.getTargetText());
        } else if (records.getTaskType() == 3) {
            // For video tasks the target video is used for the thumbnail, and the source video is
            // the fallback when the target URL is null or empty; both pass 8 to the rounded-corner
            // loader.
            if (records.getTargetVideoUrl() == null || records.getTargetVideoUrl().isEmpty()) {
                ImageLoader.getInstance().setImageCustomRoundedCorners(context, records.getSourceVideoUrl(), 8, binding.imgVideo);
            } else {
                ImageLoader.getInstance().setImageCustomRoundedCorners(context, records.getTargetVideoUrl(), 8, binding.imgVideo);
            }
            binding.tvTargetText.setText(records.getVideoName());
        } else if (records.getTaskType() == 5) {
            ImageLoader.getInstance().setImageCustomRoundedCorners(context, records.getAvatarImageUrl(), 8, binding.imgVideo);
            binding.tvTargetText.setText(records.getTaskName());
        }
        // This sheet formats the date month first as MM/dd/yyyy HH:mm, unlike the yyyy-MM-dd
        // pattern of the script-dubbing sheet.
        binding.tvTaskTime.setText(new SimpleDateFormat("MM/dd/yyyy HH:mm").format(new Date(records.getCreateTime())));
        if (noHasDownload) {
            binding.layoutShare.setVisibility(View.VISIBLE);
            binding.layoutDownload.setVisibility(View.VISIBLE);
        }
        binding.layoutShare.setOnClickListener(view -> {
            dialog.dismiss();
            if (moreOperationsListener != null) {
                moreOperationsListener.onShareClick();
            }
        });
        binding.layoutDownload.setOnClickListener(view -> {
            dialog.dismiss();
            if (moreOperationsListener != null) {
                moreOperationsListener.onDownloadClick();
            }
        });
        binding.layoutDelete.setOnClickListener(view -> {
            dialog.dismiss();
            if (moreOperationsListener != null) {
                moreOperationsListener.onDeleteClick();
            }
        });
    }

    /**
     * Shared by both history sheets; each sheet calls only the callbacks it has buttons for, which
     * is why all four default to no-ops.
     */
    public MoreOperationsListener moreOperationsListener;

    public void setMoreOperationsListener(MoreOperationsListener moreOperationsListener) {
        this.moreOperationsListener = moreOperationsListener;
    }

    public interface MoreOperationsListener {
        default void onShareClick() {
        }

        default void onDownloadClick() {
        }

        default void onRenameClick() {
        }

        default void onDeleteClick() {
        }
    }

    /**
     * Bottom sheet choosing how to create a dubbing script, with a coming-soon image chosen by
     * system language. The manual option dismisses before calling the listener, while the AI
     * option calls onAiGeneratedClick and leaves the sheet open.
     */
    public void dialogDubbingCreationMethod(Context context) {
        DubbingCreationMethodDialogBinding binding = DubbingCreationMethodDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.imgComingSoon.setImageResource(AppUtils.getSystemLanguage(context).equals("zh")
                ? R.mipmap.icon_dubbing_coming_soon_bg_zh
                : R.mipmap.icon_dubbing_coming_soon_bg_en);
        binding.layoutAiGenerated.setOnClickListener(view -> {
            if (dubbingCreationMethodListener != null) {
                dubbingCreationMethodListener.onAiGeneratedClick();
            }
        });
        binding.layoutCreationManually.setOnClickListener(view -> {
            dialog.dismiss();
            if (dubbingCreationMethodListener != null) {
                dubbingCreationMethodListener.onCreationManuallyClick();
            }
        });
    }

    /**
     * Non-cancelable dialog whose only button dismisses it and finishes the activity passed in.
     */
    public void dialogBackToHome(Activity activity) {
        BackToHomeDialogBinding binding = BackToHomeDialogBinding.inflate(LayoutInflater.from(activity));
        Dialog dialog = new Dialog(activity, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.tvBackToHome.setOnClickListener(view -> {
            dialog.dismiss();
            activity.finish();
        });
    }

    public DubbingCreationMethodListener dubbingCreationMethodListener;

    public void setDubbingCreationMethodListener(DubbingCreationMethodListener dubbingCreationMethodListener) {
        this.dubbingCreationMethodListener = dubbingCreationMethodListener;
    }

    public interface DubbingCreationMethodListener {
        void onAiGeneratedClick();

        void onCreationManuallyClick();
    }

    /**
     * Full-screen, non-cancelable notice that only closes through its Got It button.
     */
    public void dialogPatriotism(Context context) {
        PatriotismDialogBinding binding = PatriotismDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.tvGotIt.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Shows and returns a cancelable like or dislike prompt. A choice swaps both icons so exactly
     * one appears selected, then notifies taskFeedBackIsLikeListener without dismissing, so the
     * dialog stays up until the returned reference or the close icon closes it.
     */
    public Dialog dialogTaskFeedBackIsLike(Context context) {
        TaskFeedBackIsLikeBinding binding = TaskFeedBackIsLikeBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.imgClose.setOnClickListener(view -> dialog.dismiss());
        binding.layoutBad.setOnClickListener(view -> {
            binding.imgBad.setBackgroundResource(R.mipmap.icon_feedback_task_no_good_true);
            binding.imgGood.setBackgroundResource(R.mipmap.icon_feedback_task_good_false);
            if (taskFeedBackIsLikeListener != null) {
                taskFeedBackIsLikeListener.onBadClick();
            }
        });
        binding.layoutGood.setOnClickListener(view -> {
            binding.imgBad.setBackgroundResource(R.mipmap.icon_feedback_task_no_good_false);
            binding.imgGood.setBackgroundResource(R.mipmap.icon_feedback_task_good_true);
            if (taskFeedBackIsLikeListener != null) {
                taskFeedBackIsLikeListener.onGoodClick();
            }
        });
        return dialog;
    }

    public TaskFeedBackIsLikeListener taskFeedBackIsLikeListener;

    public interface TaskFeedBackIsLikeListener {
        void onGoodClick();

        void onBadClick();
    }

    public void setTaskFeedBackIsLikeListener(TaskFeedBackIsLikeListener taskFeedBackIsLikeListener) {
        this.taskFeedBackIsLikeListener = taskFeedBackIsLikeListener;
    }

    /**
     * Feedback form for a finished task: the provider supplies question chips for taskType, laid
     * out by FlowLayoutManager, and Submit stays disabled until at least one chip is chosen. The
     * last chip shows a free-text box while it is selected. Submit sends the selected titles and
     * the description to taskFeedBackQuestionSubmitListener.
     */
    public void dialogTaskFeedBackQuestion(Context context, int taskType) {
        DialogTaskFeedBackQuestionBinding binding = DialogTaskFeedBackQuestionBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        // Disabled before any chip can be toggled; the adapter callback below is the only place it
        // becomes enabled again.
        binding.tvSubmit.setEnabled(false);
        List<TaskFeedBackQuestionEntity> questionList = FakeDataProvider.fakeTaskFeedBackQuestionList(taskType);
        TaskFeedbackQuestionAdapter adapter = new TaskFeedbackQuestionAdapter(context, questionList);
        binding.recyclerQuestion.setAdapter(adapter);
        binding.recyclerQuestion.setLayoutManager(new FlowLayoutManager(context, 10));
        // After every toggle the whole list is recounted and the Submit button's enabled state,
        // background and text color are set to match: any selection enables it, none disables and
        // greys it.
        adapter.setTaskFeedBackQuestionListener(position -> {
            int count = 0;
            for (TaskFeedBackQuestionEntity entity : questionList) {
                if (entity.isSelect()) {
                    count++;
                }
            }
            if (count > 0) {
                binding.tvSubmit.setEnabled(true);
                binding.tvSubmit.setBackground(context.getDrawable(R.drawable.shape_875bf8_10));
                binding.tvSubmit.setTextColor(context.getColor(R.color.white));
            } else {
                binding.tvSubmit.setEnabled(false);
                binding.tvSubmit.setBackground(context.getDrawable(R.drawable.shape_34323a_8));
                binding.tvSubmit.setTextColor(Color.parseColor("#72707B"));
            }
            // Only the last question controls the free-text box, shown while that chip is selected
            // and hidden otherwise; hiding it does not clear text already typed.
            if (position == questionList.size() - 1) {
                binding.layoutEdit.setVisibility(questionList.get(position).isSelect() ? View.VISIBLE : View.GONE);
            }
        });
        binding.editDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the length against 100, but this watcher itself does not cut
                // the text.
                binding.tvNumber.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.editDesc.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(binding.editDesc));
        binding.imgClose.setOnClickListener(view -> dialog.dismiss());
        // clickTime starts at 0, so the first click always passes the 2000 ms check; a click
        // within 2000 ms of the stored time only refreshes the stored time and is ignored.
        final long[] clickTime = {0L};
        binding.tvSubmit.setOnClickListener(view -> {
            long nowTime = System.currentTimeMillis();
            if (nowTime - clickTime[0] < 2000) {
                clickTime[0] = System.currentTimeMillis();
                return;
            }
            // Dismisses before collecting the answers, so the form closes even when no submit
            // listener is set.
            dialog.dismiss();
            // Selected titles are resolved from string resources and joined in list order, each
            // followed by one space; for example two selected chips give their two titles with a
            // trailing space after the second.
            StringBuffer selectQuestion = new StringBuffer("");
            for (TaskFeedBackQuestionEntity questionEntity : questionList) {
                if (questionEntity.isSelect()) {
                    selectQuestion.append(context.getString(questionEntity.getTitle()));
                    selectQuestion.append(" ");
                }
            }
            if (taskFeedBackQuestionSubmitListener != null) {
                taskFeedBackQuestionSubmitListener.onQuestionSubmitListener(selectQuestion.toString(), binding.editDesc.getText().toString());
            }
        });
    }

    public TaskFeedBackQuestionSubmitListener taskFeedBackQuestionSubmitListener;

    public void setTaskFeedBackQuestionSubmitListener(TaskFeedBackQuestionSubmitListener taskFeedBackQuestionSubmitListener) {
        this.taskFeedBackQuestionSubmitListener = taskFeedBackQuestionSubmitListener;
    }

    public interface TaskFeedBackQuestionSubmitListener {
        void onQuestionSubmitListener(String question, String description);
    }

    /**
     * Cancelable confirm; only the delete button reaches abandonRecordingListener.
     */
    public void dialogAbandonRecording(Context context) {
        DialogAbandonRecordingBinding binding = DialogAbandonRecordingBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.tvCancel.setOnClickListener(view -> dialog.dismiss());
        binding.tvDelete.setOnClickListener(view -> {
            dialog.dismiss();
            if (abandonRecordingListener != null) {
                abandonRecordingListener.onAbandonClick();
            }
        });
    }

    public AbandonRecordingListener abandonRecordingListener;

    public void setAbandonRecordingListener(AbandonRecordingListener abandonRecordingListener) {
        this.abandonRecordingListener = abandonRecordingListener;
    }

    public interface AbandonRecordingListener {
        void onAbandonClick();
    }

    /**
     * Non-cancelable update prompt with the banner image and description chosen by system
     * language. forceUpdate hides the close button; with back press disabled and Download not
     * dismissing, a forced prompt has no control inside it that closes it. Close dismisses and
     * calls onCloseClick, while Download only calls onDownloadClick.
     */
    public void dialogUpdateVersion(Context context, String versionName, boolean forceUpdate, String descZh, String descEn) {
        UpdateVersionDialogBinding binding = UpdateVersionDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        if (AppUtils.getSystemLanguage(context).equals("zh")) {
            binding.imgNewVersionEn.setVisibility(View.GONE);
            binding.imgNewVersionZh.setVisibility(View.VISIBLE);
            binding.tvDesc.setText(descZh);
        } else {
            binding.imgNewVersionEn.setVisibility(View.VISIBLE);
            binding.imgNewVersionZh.setVisibility(View.GONE);
            binding.tvDesc.setText(descEn);
        }
        binding.imgClose.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        binding.tvVersionName.setText(versionName);
        binding.imgClose.setOnClickListener(view -> {
            dialog.dismiss();
            if (updateVersionListener != null) {
                updateVersionListener.onCloseClick();
            }
        });
        binding.tvDownload.setOnClickListener(view -> {
            if (updateVersionListener != null) {
                updateVersionListener.onDownloadClick();
            }
        });
    }

    public UpdateVersionListener updateVersionListener;

    public void setUpdateVersionListener(UpdateVersionListener updateVersionListener) {
        this.updateVersionListener = updateVersionListener;
    }

    public interface UpdateVersionListener {
        void onDownloadClick();

        void onCloseClick();
    }

    /**
     * Non-cancelable player sheet for a finished text-to-speech result, driving the caller's
     * MediaPlayer. It shows the timbre, text, language, emotion, speed and volume, then wires play
     * and pause, seeking, progress polling and the download, share and feedback buttons. The seek
     * bar's maximum is set to the duration in onPrepared, so seek positions and bar progress are
     * both in milliseconds.
     */
    @SuppressLint("WrongConstant")
    public Dialog dialogTextToSpeechSuccess(Activity activity,
                                            MediaPlayer mediaPlayer,
                                            TimbreLibraryEntity.Data.Records timbreEntity,
                                            String text,
                                            LanguageEntity language,
                                            ExampleEmotionEntity emotion,
                                            float speedProgress,
                                            float volumeProgress) {
        TextToSpeechSuccessDialogBinding binding = TextToSpeechSuccessDialogBinding.inflate(LayoutInflater.from(activity));
        Dialog dialog = new Dialog(activity, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.seekBar.setProgressDrawable(activity.getDrawable(R.drawable.seekbar_progress_timbre_config));
        ImageLoader.getInstance().setImageCircle(activity, timbreEntity.getAvatarUrl(), binding.imgHeader, R.mipmap.icon_default_timbre_header);
        binding.tvText.setText(text);
        // The timbre name is prefixed with a dash and localized as elsewhere: the Chinese name for
        // zh, the English name otherwise.
        binding.tvTimbreName.setText("-" + (AppUtils.getSystemLanguage(activity).equals("zh") ? timbreEntity.getTimbreName() : timbreEntity.getTimbreEnglishName()));
        binding.tvLanguage.setText(language.getLanguage_type());
        binding.tvEmotion.setText(emotion.getTitle());
        // Speed and volume are shown as received with x and db suffixes, so 1.0f appears as 1.0x
        // and 0.0f as 0.0db.
        binding.tvSpeed.setText(speedProgress + "x");
        binding.tvVolume.setText(volumeProgress + "db");
        // Only user drags seek the player; setProgress calls from the polling Runnable also land
        // here with fromUser false and just refresh the elapsed-time label.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
                binding.tvNowTime.setText(AppUtils.audioTimeConversion(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Play creates a fresh Handler and PlaybackRunnable and stores them in the shared fields,
        // so the pause branch and the completion and close handlers can remove exactly that
        // Runnable. Pausing removes the callbacks so the label and bar stop updating.
        binding.imgPlayer.setOnClickListener(view -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                binding.imgPlayer.setBackground(activity.getDrawable(R.mipmap.icon_synthesis_play));
                handler.removeCallbacks(playbackRunnable);
            } else {
                mediaPlayer.start();
                binding.imgPlayer.setBackground(activity.getDrawable(R.mipmap.icon_synthesis_pause));
                handler = new Handler(Looper.getMainLooper());
                playbackRunnable = new PlaybackRunnable(mediaPlayer, binding, activity);
                handler.post(playbackRunnable);
            }
        });
        // onPrepared sets up the seek bar range and time labels; the listener is installed here,
        // so it only fires if preparation completes after this method has run.
        mediaPlayer.setOnPreparedListener(mediaPlayer1 -> initTtsProgress(mediaPlayer, binding, mediaPlayer1));
        // On completion the play icon is restored and polling stops; handler stays null until the
        // first play press, hence the check.
        mediaPlayer.setOnCompletionListener(mp -> {
            binding.imgPlayer.setBackground(activity.getDrawable(R.mipmap.icon_synthesis_play));
            if (handler != null) {
                handler.removeCallbacks(playbackRunnable);
            }
        });
        // Closing pauses the player rather than releasing it, so the MediaPlayer stays with the
        // caller; the pending poll is removed before dismissing.
        binding.imgClose.setOnClickListener(v -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            if (handler != null) {
                handler.removeCallbacks(playbackRunnable);
            }
            dialog.dismiss();
        });
        // Download and feedback leave the sheet open; only share dismisses it first.
        binding.imgDownload.setOnClickListener(view -> {
            if (textToSpeechSuccessListener != null) {
                textToSpeechSuccessListener.onDownloadClick();
            }
        });
        binding.tvShare.setOnClickListener(view -> {
            dialog.dismiss();
            if (textToSpeechSuccessListener != null) {
                textToSpeechSuccessListener.onShareClick();
            }
        });
        binding.imgFeedback.setOnClickListener(view -> {
            if (textToSpeechSuccessListener != null) {
                textToSpeechSuccessListener.onFeedbackClick();
            }
        });
        return dialog;
    }

    /**
     * Sets the seek bar maximum and the total-time label from the duration in milliseconds, shows
     * the current position and rewinds the bar to 0.
     */
    private void initTtsProgress(MediaPlayer mAudioPlayer, TextToSpeechSuccessDialogBinding binding, MediaPlayer mediaPlayer) {
        int duration = mAudioPlayer.getDuration();
        binding.seekBar.setMax(duration);
        binding.tvTotalTime.setText(AppUtils.audioTimeConversion(duration));
        int nowTime = mAudioPlayer.getCurrentPosition();
        binding.tvNowTime.setText(AppUtils.audioTimeConversion(nowTime));
        binding.seekBar.setProgress(0);
    }

    public TextToSpeechSuccessListener textToSpeechSuccessListener;

    public void setTextToSpeechSuccessListener(TextToSpeechSuccessListener textToSpeechSuccessListener) {
        this.textToSpeechSuccessListener = textToSpeechSuccessListener;
    }

    /**
     * onFeedbackClick has a default, so implementers need only handle download and share.
     */
    public interface TextToSpeechSuccessListener {
        void onDownloadClick();

        void onShareClick();

        default void onFeedbackClick() {
        }
    }

    /**
     * Shared playback state for dialogTextToSpeechSuccess: replaced on each play press and null
     * before the first one.
     */
    public Handler handler = null;
    public Runnable playbackRunnable = null;

    /**
     * Once-per-second poll on the main thread that copies the player position into the
     * elapsed-time label and the seek bar, reposting itself through the outer handler field until
     * playback is nearly done.
     */
    private class PlaybackRunnable implements Runnable {
        private MediaPlayer mAudioPlayer;
        private TextToSpeechSuccessDialogBinding binding;
        private Activity activity;

        public PlaybackRunnable(MediaPlayer mAudioPlayer, TextToSpeechSuccessDialogBinding binding, Activity activity) {
            this.mAudioPlayer = mAudioPlayer;
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void run() {
            // 在TextView上更新播放时间
            binding.tvNowTime.setText(AppUtils.audioTimeConversion(mAudioPlayer.getCurrentPosition()));

            // 更新播放进度
            int progress = 0;
            // The percentage here serves only the stop check: at 99 or more the player is paused,
            // the icon reset and the bar rewound; otherwise the Runnable reposts after 1000 ms.
            // Example: duration 10000 ms at position 9900 gives 100 * 9900 / 10000 = 99 and stops,
            // while 9800 gives 98 and polls again. A zero duration leaves it at 0, so polling
            // continues.
            if (mAudioPlayer.getDuration() > 0) {
                progress = 100 * mAudioPlayer.getCurrentPosition() / mAudioPlayer.getDuration();
            }
            // Bar progress is set in milliseconds, matching the maximum taken from the duration in
            // initTtsProgress.
            binding.seekBar.setProgress(mAudioPlayer.getCurrentPosition());

            // 检查播放是否完成
            if (progress >= 99) {
                mAudioPlayer.pause();
                binding.imgPlayer.setBackground(activity.getDrawable(R.mipmap.icon_synthesis_play));
                binding.seekBar.setProgress(0);
            } else {
                // 继续发送下一个任务
                handler.postDelayed(this, 1000); // 每秒执行一次
            }
        }
    }

    /**
     * Compact confirmation that dismisses itself 2000 ms after showing, through a Timer whose task
     * posts the dismiss to the UI thread. It is stored in the shared timer field, so stopTimer
     * cancels this auto-dismiss until another Timer replaces it.
     */
    public void dialogSendEmail(Activity activity) {
        DialogSendEmailTipsBinding binding = DialogSendEmailTipsBinding.inflate(LayoutInflater.from(activity));
        Dialog dialog = new Dialog(activity, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.show();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(() -> dialog.dismiss());
            }
        }, 2000);
    }

    /**
     * Bottom sheet listing subtitle styles from the provider, with index handed to the adapter
     * along with the list; tapping an entry dismisses and reports that entity to
     * synthesisSubtitleListener.
     */
    public void dialogSynthesisSubtitle(Context context, int index) {
        List<SynthesisSubtitleEntity> subtitleList = FakeDataProvider.fakeSynthesisSubtitle();
        SynthesisSubtitleBinding binding = SynthesisSubtitleBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.imgClose.setOnClickListener(view -> dialog.dismiss());
        SynthesisSubtitleAdapter adapter = new SynthesisSubtitleAdapter(context, subtitleList, index);
        binding.recyclerSubtitle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recyclerSubtitle.setAdapter(adapter);
        adapter.setSynthesisSubtitleListener(synthesisSubtitleEntity -> {
            dialog.dismiss();
            if (synthesisSubtitleListener != null) {
                synthesisSubtitleListener.onSubtitleClick(synthesisSubtitleEntity);
            }
        });
    }

    public SynthesisSubtitleListener synthesisSubtitleListener;

    public void setSynthesisSubtitleListener(SynthesisSubtitleListener synthesisSubtitleListener) {
        this.synthesisSubtitleListener = synthesisSubtitleListener;
    }

    public interface SynthesisSubtitleListener {
        void onSubtitleClick(SynthesisSubtitleEntity subtitle);
    }

    /**
     * Cancelable delete confirm for history items; only Delete reaches historyDeleteListener.
     */
    public void dialogHistoryDelete(Context context) {
        HistoryDeleteDialogBinding binding = HistoryDeleteDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.tvCancel.setOnClickListener(view -> dialog.dismiss());
        binding.tvDelete.setOnClickListener(view -> {
            dialog.dismiss();
            if (historyDeleteListener != null) {
                historyDeleteListener.onDeleteConfirmClick();
            }
        });
    }

    public HistoryDeleteListener historyDeleteListener;

    public void setHistoryDeleteListener(HistoryDeleteListener historyDeleteListener) {
        this.historyDeleteListener = historyDeleteListener;
    }

    public interface HistoryDeleteListener {
        void onDeleteConfirmClick();
    }

    /**
     * Cancelable leave confirm; its confirm button, bound as tvDelete in the layout, dismisses and
     * calls leavePageListener.
     */
    public void dialogLeavePage(Context context) {
        LeavePageDialogBinding binding = LeavePageDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.tvCancel.setOnClickListener(view -> dialog.dismiss());
        binding.tvDelete.setOnClickListener(view -> {
            dialog.dismiss();
            if (leavePageListener != null) {
                leavePageListener.onLeaveClick();
            }
        });
    }

    public LeavePageListener leavePageListener;

    public void setLeavePageListener(LeavePageListener leavePageListener) {
        this.leavePageListener = leavePageListener;
    }

    public interface LeavePageListener {
        void onLeaveClick();
    }

    /**
     * Workbench bottom sheet with five feature entries. Each entry dismisses first and sends a
     * logged-out user to the login screen instead; otherwise it opens its feature, and all entries
     * except layoutTalsaLia log a feature_enter event tagged with the feature key and from_page
     * workbench.
     */
    public void dialogHomeBottomFunction(Activity activity) {
        HomeBottomFunctionBinding binding = HomeBottomFunctionBinding.inflate(LayoutInflater.from(activity));
        Dialog dialog = new Dialog(activity, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.layoutTimbreLibrary.setOnClickListener(view -> {
            dialog.dismiss();
            if (AppUtils.isLoggedOut(activity)) {
                AppUtils.goLoginActivity(activity);
            } else {
                VoiceLibraryHomeActivity.newInstance(activity);
                HashMap<String, Object> params = new HashMap<>();
                params.put("feature", "voice_library");
                params.put("from_page", "workbench");
                LogAgentUtils.INSTANCE.sendLogAgent("feature_enter", "view", params);
            }
        });
        binding.layoutVideo.setOnClickListener(view -> {
            dialog.dismiss();
            if (AppUtils.isLoggedOut(activity)) {
                AppUtils.goLoginActivity(activity);
            } else {
                MultiplexActivity.newInstance(activity, 2);
                HashMap<String, Object> params = new HashMap<>();
                params.put("feature", "video_translator");
                params.put("from_page", "workbench");
                LogAgentUtils.INSTANCE.sendLogAgent("feature_enter", "view", params);
            }
        });
        binding.layoutTalsaLia.setOnClickListener(view -> {
            dialog.dismiss();
            if (AppUtils.isLoggedOut(activity)) {
                AppUtils.goLoginActivity(activity);
            } else {
                // layoutTalsaLia uses the same first-use gate as voice cloning: while
                // is_first_photo_talk is true and isDomesticShops holds, the rule dialog opens,
                // and its Agree clears the flag and launches MultiplexActivity with 3, the call
                // made here directly once the flag is false.
                boolean isFirst = (boolean) CacheUtils.get(activity, "is_first_photo_talk", true);
                if (isFirst && AppUtils.isDomesticShops(activity)) {
                    // 第一次并且是国内渠道
                    dialogTalsaLiaRule(activity);
                } else {
                    MultiplexActivity.newInstance(activity, 3);
                }
            }
        });
        binding.layoutTts.setOnClickListener(view -> {
            dialog.dismiss();
            if (AppUtils.isLoggedOut(activity)) {
                AppUtils.goLoginActivity(activity);
            } else {
                SpeechSynthesisActivity.newInstance(activity);
                HashMap<String, Object> params = new HashMap<>();
                params.put("feature", "tts");
                params.put("from_page", "workbench");
                LogAgentUtils.INSTANCE.sendLogAgent("feature_enter", "view", params);
            }
        });
        binding.layoutSts.setOnClickListener(view -> {
            dialog.dismiss();
            if (AppUtils.isLoggedOut(activity)) {
                AppUtils.goLoginActivity(activity);
            } else {
                SpeechTranslationHomeActivity.newInstance(activity);
                HashMap<String, Object> params = new HashMap<>();
                params.put("feature", "sts");
                params.put("from_page", "workbench");
                LogAgentUtils.INSTANCE.sendLogAgent("feature_enter", "view", params);
            }
        });
        binding.imgClose.setOnClickListener(view -> dialog.dismiss());
        // The page_view event fires as soon as the sheet opens, before any entry is tapped.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_id", "workbench");
        LogAgentUtils.INSTANCE.sendLogAgent("page_view", "view", params);
    }

    /**
     * Non-cancelable rename dialog for a project. An empty projectName is shown as the localized
     * untitled text, and Save always dismisses but calls editProjectNameListener only when the new
     * name is non-empty, differs from the untitled text and differs from projectName. Example:
     * projectName empty and Save pressed without typing; the box holds the untitled text, so
     * nothing is reported.
     */
    public void dialogEditProjectName(Activity activity, String projectName) {
        DialogEditProjectNameBinding binding = DialogEditProjectNameBinding.inflate(LayoutInflater.from(activity));
        Dialog dialog = new Dialog(activity, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.editName.setText(projectName.isEmpty() ? activity.getString(R.string.untitled) : projectName);
        binding.tvCancel.setOnClickListener(view -> dialog.dismiss());
        binding.tvSave.setOnClickListener(view -> {
            dialog.dismiss();
            String name = binding.editName.getText().toString();
            if (!name.isEmpty() && !name.equals(activity.getString(R.string.untitled)) && !name.equals(projectName)) {
                if (editProjectNameListener != null) {
                    editProjectNameListener.onSave(name);
                }
            }
        });
    }

    public EditProjectNameListener editProjectNameListener;

    public void setEditProjectNameListener(EditProjectNameListener editProjectNameListener) {
        this.editProjectNameListener = editProjectNameListener;
    }

    public interface EditProjectNameListener {
        void onSave(String name);
    }

    /**
     * Rebuilds the given list from scratch: with hasAll an auto-detect entry with an empty code
     * and no flag comes first, followed by the same 18 language codes in fixed order, each with
     * its localized name and flag. Codes such as zh-CN and en are what callers receive in the
     * selected LanguageEntity.
     */
    public void addLanguageData(Context context, List<LanguageEntity> languageList, boolean hasAll) {
        languageList.clear();
        if (hasAll) {
            // The auto-detect entry uses the two-argument constructor, so it carries no flag icon.
            languageList.add(new LanguageEntity("", context.getString(R.string.auto_detect)));
        }
        languageList.add(new LanguageEntity("zh-CN", context.getString(R.string.language_type1), R.mipmap.icon_national_flag_zh));
        languageList.add(new LanguageEntity("en", context.getString(R.string.language_type2), R.mipmap.icon_national_flag_en));
        languageList.add(new LanguageEntity("ja", context.getString(R.string.language_type3), R.mipmap.icon_national_flag_ja));
        languageList.add(new LanguageEntity("ko", context.getString(R.string.language_type4), R.mipmap.icon_national_flag_ko));
        languageList.add(new LanguageEntity("ar", context.getString(R.string.language_type5), R.mipmap.icon_national_flag_ar));
        languageList.add(new LanguageEntity("tl", context.getString(R.string.language_type18), R.mipmap.icon_national_flag_tl));
        languageList.add(new LanguageEntity("fr", context.getString(R.string.language_type11), R.mipmap.icon_national_flag_fr));
        languageList.add(new LanguageEntity("de", context.getString(R.string.language_type15), R.mipmap.icon_national_flag_de));
        languageList.add(new LanguageEntity("hi", context.getString(R.string.language_type13), R.mipmap.icon_national_flag_hi));
        languageList.add(new LanguageEntity("id", context.getString(R.string.language_type6), R.mipmap.icon_national_flag_id));
        languageList.add(new LanguageEntity("it", context.getString(R.string.language_type17), R.mipmap.icon_national_flag_it));
        languageList.add(new LanguageEntity("ms", context.getString(R.string.language_type8), R.mipmap.icon_national_flag_ms));
        languageList.add(new LanguageEntity("pt", context.getString(R.string.language_type10), R.mipmap.icon_national_flag_pt));
        languageList.add(new LanguageEntity("ru", context.getString(R.string.language_type16), R.mipmap.icon_national_flag_ru));
        languageList.add(new LanguageEntity("es", context.getString(R.string.language_type9), R.mipmap.icon_national_flag_es));
        languageList.add(new LanguageEntity("th", context.getString(R.string.language_type7), R.mipmap.icon_national_flag_th));
        languageList.add(new LanguageEntity("tr", context.getString(R.string.language_type14), R.mipmap.icon_national_flag_tr));
        languageList.add(new LanguageEntity("vi", context.getString(R.string.language_type12), R.mipmap.icon_national_flag_vi));
    }

    /**
     * Same 18 entries as addLanguageData; only the optional first entry differs, a no-translation
     * choice with its own icon and an empty code.
     */
    public void addTTSLanguageData(Context context, List<LanguageEntity> languageList, boolean hasAll) {
        languageList.clear();
        if (hasAll) {
            languageList.add(new LanguageEntity("", context.getString(R.string.no_translation), R.mipmap.icon_language_no_translation));
        }
        languageList.add(new LanguageEntity("zh-CN", context.getString(R.string.language_type1), R.mipmap.icon_national_flag_zh));
        languageList.add(new LanguageEntity("en", context.getString(R.string.language_type2), R.mipmap.icon_national_flag_en));
        languageList.add(new LanguageEntity("ja", context.getString(R.string.language_type3), R.mipmap.icon_national_flag_ja));
        languageList.add(new LanguageEntity("ko", context.getString(R.string.language_type4), R.mipmap.icon_national_flag_ko));
        languageList.add(new LanguageEntity("ar", context.getString(R.string.language_type5), R.mipmap.icon_national_flag_ar));
        languageList.add(new LanguageEntity("tl", context.getString(R.string.language_type18), R.mipmap.icon_national_flag_tl));
        languageList.add(new LanguageEntity("fr", context.getString(R.string.language_type11), R.mipmap.icon_national_flag_fr));
        languageList.add(new LanguageEntity("de", context.getString(R.string.language_type15), R.mipmap.icon_national_flag_de));
        languageList.add(new LanguageEntity("hi", context.getString(R.string.language_type13), R.mipmap.icon_national_flag_hi));
        languageList.add(new LanguageEntity("id", context.getString(R.string.language_type6), R.mipmap.icon_national_flag_id));
        languageList.add(new LanguageEntity("it", context.getString(R.string.language_type17), R.mipmap.icon_national_flag_it));
        languageList.add(new LanguageEntity("ms", context.getString(R.string.language_type8), R.mipmap.icon_national_flag_ms));
        languageList.add(new LanguageEntity("pt", context.getString(R.string.language_type10), R.mipmap.icon_national_flag_pt));
        languageList.add(new LanguageEntity("ru", context.getString(R.string.language_type16), R.mipmap.icon_national_flag_ru));
        languageList.add(new LanguageEntity("es", context.getString(R.string.language_type9), R.mipmap.icon_national_flag_es));
        languageList.add(new LanguageEntity("th", context.getString(R.string.language_type7), R.mipmap.icon_national_flag_th));
        languageList.add(new LanguageEntity("tr", context.getString(R.string.language_type14), R.mipmap.icon_national_flag_tr));
        languageList.add(new LanguageEntity("vi", context.getString(R.string.language_type12), R.mipmap.icon_national_flag_vi));
    }

    /**
     * Same list once more, with an All entry, empty code and no icon, placed first when hasAll is
     * true; its empty code sets it apart from every real language code.
     */
    public void addVoiceLibraryLanguageData(Context context, List<LanguageEntity> languageList, boolean hasAll) {
        languageList.clear();
        if (hasAll) {
            languageList.add(new LanguageEntity("", context.getString(R.string.all)));
        }
        languageList.add(new LanguageEntity("zh-CN", context.getString(R.string.language_type1), R.mipmap.icon_national_flag_zh));
        languageList.add(new LanguageEntity("en", context.getString(R.string.language_type2), R.mipmap.icon_national_flag_en));
        languageList.add(new LanguageEntity("ja", context.getString(R.string.language_type3), R.mipmap.icon_national_flag_ja));
        languageList.add(new LanguageEntity("ko", context.getString(R.string.language_type4), R.mipmap.icon_national_flag_ko));
        languageList.add(new LanguageEntity("ar", context.getString(R.string.language_type5), R.mipmap.icon_national_flag_ar));
        languageList.add(new LanguageEntity("tl", context.getString(R.string.language_type18), R.mipmap.icon_national_flag_tl));
        languageList.add(new LanguageEntity("fr", context.getString(R.string.language_type11), R.mipmap.icon_national_flag_fr));
        languageList.add(new LanguageEntity("de", context.getString(R.string.language_type15), R.mipmap.icon_national_flag_de));
        languageList.add(new LanguageEntity("hi", context.getString(R.string.language_type13), R.mipmap.icon_national_flag_hi));
        languageList.add(new LanguageEntity("id", context.getString(R.string.language_type6), R.mipmap.icon_national_flag_id));
        languageList.add(new LanguageEntity("it", context.getString(R.string.language_type17), R.mipmap.icon_national_flag_it));
        languageList.add(new LanguageEntity("ms", context.getString(R.string.language_type8), R.mipmap.icon_national_flag_ms));
        languageList.add(new LanguageEntity("pt", context.getString(R.string.language_type10), R.mipmap.icon_national_flag_pt));
        languageList.add(new LanguageEntity("ru", context.getString(R.string.language_type16), R.mipmap.icon_national_flag_ru));
        languageList.add(new LanguageEntity("es", context.getString(R.string.language_type9), R.mipmap.icon_national_flag_es));
        languageList.add(new LanguageEntity("th", context.getString(R.string.language_type7), R.mipmap.icon_national_flag_th));
        languageList.add(new LanguageEntity("tr", context.getString(R.string.language_type14), R.mipmap.icon_national_flag_tr));
        languageList.add(new LanguageEntity("vi", context.getString(R.string.language_type12), R.mipmap.icon_national_flag_vi));
    }

    /**
     * Appends the fixed voices without clearing, so callers clear the list first, as
     * dialogVoiceSelect does. Ids run from 1 to 30 without 13 and 14, 28 entries in all, and the
     * second constructor argument takes the values 0, 1 or 2.
     */
    public void addVoiceData(Context context, List<VoiceEntity> voiceList) {
        voiceList.add(new VoiceEntity(1, 1, context.getString(R.string.voice_name1), R.mipmap.icon_voice_head1));
        voiceList.add(new VoiceEntity(2, 1, context.getString(R.string.voice_name2), R.mipmap.icon_voice_head2));
        voiceList.add(new VoiceEntity(3, 1, context.getString(R.string.voice_name3), R.mipmap.icon_voice_head3));
        voiceList.add(new VoiceEntity(4, 1, context.getString(R.string.voice_name4), R.mipmap.icon_voice_head4));
        voiceList.add(new VoiceEntity(5, 1, context.getString(R.string.voice_name5), R.mipmap.icon_voice_head5));
        voiceList.add(new VoiceEntity(6, 0, context.getString(R.string.voice_name6), R.mipmap.icon_voice_head6));
        voiceList.add(new VoiceEntity(7, 0, context.getString(R.string.voice_name7), R.mipmap.icon_voice_head7));
        voiceList.add(new VoiceEntity(8, 0, context.getString(R.string.voice_name8), R.mipmap.icon_voice_head8));
        voiceList.add(new VoiceEntity(9, 0, context.getString(R.string.voice_name9), R.mipmap.icon_voice_head9));
        voiceList.add(new VoiceEntity(10, 0, context.getString(R.string.voice_name10), R.mipmap.icon_voice_head10));
        voiceList.add(new VoiceEntity(11, 2, context.getString(R.string.voice_name11), R.mipmap.icon_voice_head11));
        voiceList.add(new VoiceEntity(12, 2, context.getString(R.string.voice_name12), R.mipmap.icon_voice_head12));
        voiceList.add(new VoiceEntity(15, 2, context.getString(R.string.voice_name15), R.mipmap.icon_voice_head15));
        voiceList.add(new VoiceEntity(16, 2, context.getString(R.string.voice_name16), R.mipmap.icon_voice_head16));
        voiceList.add(new VoiceEntity(17, 2, context.getString(R.string.voice_name17), R.mipmap.icon_voice_head17));
        voiceList.add(new VoiceEntity(18, 0, context.getString(R.string.voice_name18), R.mipmap.icon_voice_head18));
        voiceList.add(new VoiceEntity(19, 0, context.getString(R.string.voice_name19), R.mipmap.icon_voice_head19));
        voiceList.add(new VoiceEntity(20, 1, context.getString(R.string.voice_name20), R.mipmap.icon_voice_head20));
        voiceList.add(new VoiceEntity(21, 1, context.getString(R.string.voice_name21), R.mipmap.icon_voice_head21));
        voiceList.add(new VoiceEntity(22, 1, context.getString(R.string.voice_name22), R.mipmap.icon_voice_head22));
        voiceList.add(new VoiceEntity(23, 1, context.getString(R.string.voice_name23), R.mipmap.icon_voice_head23));
        voiceList.add(new VoiceEntity(24, 1, context.getString(R.string.voice_name24), R.mipmap.icon_voice_head24));
        voiceList.add(new VoiceEntity(25, 1, context.getString(R.string.voice_name25), R.mipmap.icon_voice_head25));
        voiceList.add(new VoiceEntity(26, 0, context.getString(R.string.voice_name26), R.mipmap.icon_voice_head26));
        voiceList.add(new VoiceEntity(27, 2, context.getString(R.string.voice_name27), R.mipmap.icon_voice_head27));
        voiceList.add(new VoiceEntity(28, 0, context.getString(R.string.voice_name28), R.mipmap.icon_voice_head28));
        voiceList.add(new VoiceEntity(29, 1, context.getString(R.string.voice_name29), R.mipmap.icon_voice_head29));
        voiceList.add(new VoiceEntity(30, 1, context.getString(R.string.voice_name30), R.mipmap.icon_voice_head30));
    }

    public final void loadAvatarData(Context context, List<AvatarEntity> avatarList) {
    }

    /**
     * Full-screen cancelable table of the point cost of each video-translation feature, each value
     * read from PointsRuleStore. Buy opens pricing through openPricingVideoTranslateRule and
     * leaves the dialog open.
     */
    public void dialogVideoTranslatePointsTips(Context context) {
        VideoTranslatePointsTipsBinding binding = VideoTranslatePointsTipsBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog_center);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.imgClose.setOnClickListener(view -> dialog.dismiss());
        binding.tvBuy.setOnClickListener(view -> openPricingVideoTranslateRule(context));
        // Each cost is turned into text by concatenation with an empty string; passing a number
        // straight to setText would select the int overload, which treats it as a string resource
        // id.
        binding.tvVideoTranslate.setText("" + PointsRuleStore.getVideoTranslatePoint(context));
        binding.tvSubtitle.setText("" + PointsRuleStore.getSubtitlePoint(context));
        binding.tvLipSync.setText("" + PointsRuleStore.getLipSyncPoint(context));
        binding.tvVideoTextRemoval.setText("" + PointsRuleStore.getVideoTextRemovalPoint(context));
        binding.tvDynamicScaling.setText("" + PointsRuleStore.getDynamicScalingPoint(context));
    }

    /**
     * Opens the pricing screen and logs pricing_page_view with an entrance_type naming the tips
     * dialog that led there; the STS and TTS variants below differ only in that value.
     */
    private void openPricingVideoTranslateRule(Context context) {
        PricingActivity.newInstance(context);
        HashMap<String, Object> params = new HashMap<>();
        params.put("entrance_type", "video_translate_rule_tips");
        LogAgentUtils.INSTANCE.sendLogAgent("pricing_page_view", "click", params);
    }

    /**
     * Shows the STS deduction rule, formatting the string resource with the point count and unit
     * from PointsRuleStore and coloring a fixed character range: 0 to 8 in Chinese, 9 to 19
     * otherwise. The offsets apply to the formatted text, so a longer point value or a reworded
     * resource shifts which characters get colored.
     */
    @SuppressLint("StringFormatMatches")
    public void dialogSTSPointsTips(Context context) {
        DialogStsPointsTipsBinding binding = DialogStsPointsTipsBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog_center);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        String string = String.format(context.getString(R.string.deduction_rule_sts_tips), PointsRuleStore.getStsPoint(context), PointsRuleStore.getStsUnit(context));
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        if (AppUtils.getSystemLanguage(context).equals("zh")) {
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_875BF8)), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_875BF8)), 9, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        binding.tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTips.setText(builder);
        binding.imgClose.setOnClickListener(view -> dialog.dismiss());
        binding.tvBuy.setOnClickListener(view -> openPricingStsRule(context));
    }

    private void openPricingStsRule(Context context) {
        PricingActivity.newInstance(context);
        HashMap<String, Object> params = new HashMap<>();
        params.put("entrance_type", "sts_rule_tips");
        LogAgentUtils.INSTANCE.sendLogAgent("pricing_page_view", "click", params);
    }

    /**
     * Same as dialogSTSPointsTips with the TTS values and the ranges 0 to 7 in Chinese and 9 to 22
     * otherwise.
     */
    @SuppressLint("StringFormatMatches")
    public void dialogTTSPointsTips(Context context) {
        DialogTtsPointsTipsBinding binding = DialogTtsPointsTipsBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog_center);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        String string = String.format(context.getString(R.string.deduction_rule_tts_tips), PointsRuleStore.getTtsPoint(context), PointsRuleStore.getTtsUnit(context));
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        if (AppUtils.getSystemLanguage(context).equals("zh")) {
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_875BF8)), 0, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_875BF8)), 9, 22, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        binding.tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTips.setText(builder);
        binding.imgClose.setOnClickListener(view -> dialog.dismiss());
        binding.tvBuy.setOnClickListener(view -> openPricingTtsRule(context));
    }

    private void openPricingTtsRule(Context context) {
        PricingActivity.newInstance(context);
        HashMap<String, Object> params = new HashMap<>();
        params.put("entrance_type", "tts_rule_tips");
        LogAgentUtils.INSTANCE.sendLogAgent("pricing_page_view", "click", params);
    }

    /**
     * Bottom sheet showing the price and plan text with the provider's payment methods. Confirm
     * dismisses first and returns early when no listener is set; otherwise it scans for the
     * selected method and reports its id.
     */
    public void dialogChoosePaymentMethod(Context context, String price, String plan) {
        ChoosePaymentDialogBinding binding = ChoosePaymentDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.tvPrice.setText(price);
        binding.tvPlan.setText(plan);
        binding.viewClose.setOnClickListener(view -> dialog.dismiss());
        List<PaymentMethodEntity> paymentList = FakeDataProvider.fakePaymentMethod();
        PaymentMethodAdapter adapter = new PaymentMethodAdapter(context, paymentList);
        binding.recyclerPayment.setAdapter(adapter);
        binding.recyclerPayment.setLayoutManager(new LinearLayoutManager(context));
        binding.tvConfirmPayment.setOnClickListener(view -> {
            dialog.dismiss();
            if (choosePaymentMethodListener == null) {
                return;
            }
            int methodId = 1;
            // The loop does not break, so the last selected entry wins, and id 1 is reported when
            // none is selected; for example with only the third method selected, its id is
            // reported.
            for (PaymentMethodEntity methodEntity : paymentList) {
                if (methodEntity.isSelect()) {
                    methodId = methodEntity.getId();
                }
            }
            choosePaymentMethodListener.onConfirmPaymentClick(methodId);
        });
    }

    public ChoosePaymentMethodListener choosePaymentMethodListener;

    public void setChoosePaymentMethodListener(ChoosePaymentMethodListener choosePaymentMethodListener) {
        this.choosePaymentMethodListener = choosePaymentMethodListener;
    }

    public interface ChoosePaymentMethodListener {
        void onConfirmPaymentClick(int methodId);
    }

    /**
     * Used by popupDubbingTaskMoreOperations for its delete action.
     */
    public DubbingTaskMoreOperationsListener dubbingTaskMoreOperationsListener;

    public void setDubbingTaskMoreOperationsListener(DubbingTaskMoreOperationsListener dubbingTaskMoreOperationsListener) {
        this.dubbingTaskMoreOperationsListener = dubbingTaskMoreOperationsListener;
    }

    public interface DubbingTaskMoreOperationsListener {
        void onDubbingTaskDeleteClick();
    }

    /**
     * Non-cancelable consent dialog whose text carries a ServiceAgreementSpan and a
     * PrivacyPolicySpan, each paired with a color span. Ranges are fixed per locale, 7 to 11 and
     * 14 to 18 in Chinese, 8 to 23 and 28 to 42 otherwise, so they need rechecking whenever the
     * agree_service_tips text changes. Decline only dismisses; Agree dismisses and calls
     * agreeServiceListener.
     */
    public void dialogAgreeService(Activity activity) {
        DialogAgreeServiceBinding binding = DialogAgreeServiceBinding.inflate(LayoutInflater.from(activity));
        Dialog dialog = new Dialog(activity, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        SpannableStringBuilder builder = new SpannableStringBuilder(activity.getString(R.string.agree_service_tips));
        if (AppUtils.getSystemLanguage(activity).equals("zh")) {
            builder.setSpan(new ServiceAgreementSpan(), 7, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(activity.getColor(R.color.color_EEEDFF)), 7, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new PrivacyPolicySpan(), 14, 18, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(activity.getColor(R.color.color_EEEDFF)), 14, 18, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Chinese text is centered, while other languages are left aligned.
            binding.tvTips.setGravity(Gravity.CENTER);
        } else {
            builder.setSpan(new ServiceAgreementSpan(), 8, 23, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(activity.getColor(R.color.color_EEEDFF)), 8, 23, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new PrivacyPolicySpan(), 28, 42, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(activity.getColor(R.color.color_EEEDFF)), 28, 42, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            binding.tvTips.setGravity(Gravity.LEFT);
        }
        binding.tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTips.setText(builder);
        binding.tvDecline.setOnClickListener(view -> dialog.dismiss());
        binding.tvAgree.setOnClickListener(view -> {
            dialog.dismiss();
            if (agreeServiceListener != null) {
                agreeServiceListener.onAgreeService();
            }
        });
    }

    /**
     * Builds a wrap-sized popup with Cancel and Delete for a dubbing task. dubbingTaskSize is
     * captured at creation: with 1 or fewer tasks Delete does nothing and the popup stays open, so
     * the last remaining task cannot be deleted from here; otherwise Delete dismisses and calls
     * dubbingTaskMoreOperationsListener. The caller positions and shows the returned window.
     */
    public PopupWindow popupDubbingTaskMoreOperations(Context context, int dubbingTaskSize) {
        DubbingMoreOperationsBinding2 binding = DubbingMoreOperationsBinding2.inflate(LayoutInflater.from(context));
        // The last constructor argument already makes the popup focusable, so it takes key input
        // and back press dismisses it; outside touches dismiss it as well.
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        binding.tvCancel.setOnClickListener(view -> popupWindow.dismiss());
        binding.tvDelete.setOnClickListener(view -> {
            if (dubbingTaskSize <= 1) {
                return;
            }
            popupWindow.dismiss();
            if (dubbingTaskMoreOperationsListener != null) {
                dubbingTaskMoreOperationsListener.onDubbingTaskDeleteClick();
            }
        });
        return popupWindow;
    }

    /**
     * PopupWindow version of dialogAgreeService using the same layout, spans, offsets and
     * listener; unlike the dialog it closes on outside touches and is returned for the caller to
     * show.
     */
    public PopupWindow popupAgreeService(Context context) {
        DialogAgreeServiceBinding binding = DialogAgreeServiceBinding.inflate(LayoutInflater.from(context));
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(R.string.agree_service_tips));
        if (AppUtils.getSystemLanguage(context).equals("zh")) {
            builder.setSpan(new ServiceAgreementSpan(), 7, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_EEEDFF)), 7, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new PrivacyPolicySpan(), 14, 18, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_EEEDFF)), 14, 18, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            binding.tvTips.setGravity(Gravity.CENTER);
        } else {
            builder.setSpan(new ServiceAgreementSpan(), 8, 23, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_EEEDFF)), 8, 23, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new PrivacyPolicySpan(), 28, 42, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_EEEDFF)), 28, 42, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            binding.tvTips.setGravity(Gravity.LEFT);
        }
        binding.tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTips.setText(builder);
        binding.tvDecline.setOnClickListener(view -> popupWindow.dismiss());
        binding.tvAgree.setOnClickListener(view -> {
            popupWindow.dismiss();
            if (agreeServiceListener != null) {
                agreeServiceListener.onAgreeService();
            }
        });
        return popupWindow;
    }

    public AgreeServiceListener agreeServiceListener;

    public void setAgreeServiceListener(AgreeServiceListener agreeServiceListener) {
        this.agreeServiceListener = agreeServiceListener;
    }

    public interface AgreeServiceListener {
        void onAgreeService();
    }

    /**
     * Visibility flags for the two password boxes in dialogResetPassword; each toggle click flips
     * its flag after applying the matching input type.
     */
    public boolean hidePassword = false;
    public boolean hideRepeatPassword = false;

    /**
     * Non-cancelable form for a new password entered twice, each box with its own show or hide
     * toggle. Confirm checks in order that the new password is non-empty, that the repeat is
     * non-empty, that both have at least 6 characters and that they match, showing the first
     * failing toast and keeping the dialog open. Example: abc12 typed twice fails the length rule;
     * only a valid pair dismisses and reaches resetPasswordListener.
     */
    public void dialogResetPassword(Activity activity) {
        DialogResetPasswordBinding binding = DialogResetPasswordBinding.inflate(LayoutInflater.from(activity));
        Dialog dialog = new Dialog(activity, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.layoutClose.setOnClickListener(view -> dialog.dismiss());
        binding.layoutLookNewPassword.setOnClickListener(view -> {
            // Icon and input type are chosen from the flag's value before it flips: false switches
            // the box to visible text with the _true icon, true switches back to masked text with
            // the _false icon.
            binding.imgLookNewPassword.setImageResource(!hidePassword ?
                    R.mipmap.icon_look_grey_true : R.mipmap.icon_look_grey_false);
            int type = !hidePassword ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            binding.editEmailNewPassword.setInputType(type);
            // The typeface is set back to the default after each input type change, and the caret
            // is moved to the end of the text.
            binding.editEmailNewPassword.setTypeface(Typeface.DEFAULT);
            hidePassword = !hidePassword;
            binding.editEmailNewPassword.setSelection(binding.editEmailNewPassword.getText().length());
        });
        binding.layoutLookRepeatPassword.setOnClickListener(view -> {
            binding.imgLookRepeatPassword.setImageResource(!hideRepeatPassword ?
                    R.mipmap.icon_look_grey_true : R.mipmap.icon_look_grey_false);
            int type = !hideRepeatPassword ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            binding.editEmailRepeatPassword.setInputType(type);
            binding.editEmailRepeatPassword.setTypeface(Typeface.DEFAULT);
            hideRepeatPassword = !hideRepeatPassword;
            binding.editEmailRepeatPassword.setSelection(binding.editEmailRepeatPassword.getText().length());
        });
        binding.tvLeft.setOnClickListener(view -> dialog.dismiss());
        binding.tvRight.setOnClickListener(view -> {
            String newPassword = binding.editEmailNewPassword.getText().toString();
            String repeatNewPassword = binding.editEmailRepeatPassword.getText().toString();
            if (newPassword.isEmpty()) {
                ToastUtils.showToast(activity.getString(R.string.new_password));
                return;
            }
            if (repeatNewPassword.isEmpty()) {
                ToastUtils.showToast(activity.getString(R.string.repeat_password));
                return;
            }
            if (newPassword.length() < 6 || repeatNewPassword.length() < 6) {
                ToastUtils.showToast(activity.getString(R.string.password_short_tips));
                return;
            }
            if (!newPassword.equals(repeatNewPassword)) {
                ToastUtils.showToast(activity.getString(R.string.two_input_error_tips));
                return;
            }
            dialog.dismiss();
            if (resetPasswordListener != null) {
                resetPasswordListener.onConfirmOnClick(newPassword);
            }
        });
    }

    public ResetPasswordListener resetPasswordListener;

    public void setResetPasswordListener(ResetPasswordListener resetPasswordListener) {
        this.resetPasswordListener = resetPasswordListener;
    }

    public interface ResetPasswordListener {
        void onConfirmOnClick(String newPassword);
    }

    /**
     * First-launch consent dialog, built fully before show is called at the end. Its text links
     * the service agreement once and the privacy policy twice at fixed offsets per locale. Cancel
     * dismisses and finishes every activity through MyApplication; Confirm dismisses, notifies
     * firstEntryListener, stores is_first_entry as false and then sets up analytics, the only
     * place in this class where that happens.
     */
    public void dialogFirstEntry(Context context) {
        DialogFirstEntryBinding binding = DialogFirstEntryBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(R.string.tips_first_entry_3));
        // 服务协议与隐私政策
        if (AppUtils.getSystemLanguage(context).equals("zh")) {
            // Ranges are 16 to 24, 25 to 31 and 78 to 84 in Chinese, and 23 to 47, 52 to 68 and
            // 269 to 285 otherwise; the second and third both carry a PrivacyPolicySpan, and any
            // rewording of tips_first_entry_3 shifts them.
            builder.setSpan(new ServiceAgreementSpan(), 16, 24, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_875BF8)), 16, 24, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new PrivacyPolicySpan(), 25, 31, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_875BF8)), 25, 31, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new PrivacyPolicySpan(), 78, 84, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_875BF8)), 78, 84, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            builder.setSpan(new ServiceAgreementSpan(), 23, 47, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_875BF8)), 23, 47, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new PrivacyPolicySpan(), 52, 68, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_875BF8)), 52, 68, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new PrivacyPolicySpan(), 269, 285, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_875BF8)), 269, 285, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        binding.tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTips.setText(builder);
        binding.tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
            // 杀死整个应用程序
            MyApplication myApplication = (MyApplication) ((Activity) context).getApplication();
            // The cast requires the context passed in to be an Activity; any other Context type
            // throws ClassCastException here.
            myApplication.finishAllActivity();
        });
        binding.tvConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            if (firstEntryListener != null) {
                firstEntryListener.onConfirm();
            }
            // 初始化分析工具
            CacheUtils.put(context, "is_first_entry", false);
            // Analytics setup runs after the consent flag is saved and after the listener has been
            // notified.
            new AnalyticsInitializer().UMinit(context);
        });
        dialog.show();
    }

    public FirstEntryListener firstEntryListener;

    public void setFirstEntryListener(FirstEntryListener firstEntryListener) {
        this.firstEntryListener = firstEntryListener;
    }

    public interface FirstEntryListener {
        void onConfirm();
    }

    /**
     * Full-screen points-shortage prompt that returns at once for a null context. The layout
     * variant is picked by system language; in both, Cancel dismisses, while Get logs
     * pricing_shortage_alert with reason insufficient_points and opens pricing, leaving the prompt
     * open.
     */
    public void dialogGetPoints(Context context) {
        if (context == null) {
            return;
        }
        Dialog dialog = new Dialog(context, R.style.style_dialog_center);
        if (AppUtils.getSystemLanguage(context).equals("zh")) {
            DialogGetPointsZhBinding binding = DialogGetPointsZhBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            binding.tvCancel.setOnClickListener(view -> dialog.dismiss());
            binding.tvGet.setOnClickListener(view -> {
                HashMap<String, Object> params = new HashMap<>();
                params.put("reason_type", "insufficient_points");
                LogAgentUtils.INSTANCE.sendLogAgent("pricing_shortage_alert", "click", params);
                PricingActivity.newInstance(context);
            });
        } else {
            GetPointsDialogBinding binding = GetPointsDialogBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            binding.tvCancel.setOnClickListener(view -> dialog.dismiss());
            binding.tvGet.setOnClickListener(view -> {
                HashMap<String, Object> params = new HashMap<>();
                params.put("reason_type", "insufficient_points");
                LogAgentUtils.INSTANCE.sendLogAgent("pricing_shortage_alert", "click", params);
                PricingActivity.newInstance(context);
            });
        }
        // Window setup follows setContentView from either branch, which is why the layout is
        // chosen first.
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Same structure as dialogGetPoints, with upgrade layouts and the reason
     * insufficient_benefits.
     */
    public void dialogUpgradeNow(Context context) {
        if (context == null) {
            return;
        }
        Dialog dialog = new Dialog(context, R.style.style_dialog_center);
        if (AppUtils.getSystemLanguage(context).equals("zh")) {
            UpgradeNowZhDialogBinding binding = UpgradeNowZhDialogBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            binding.tvCancel.setOnClickListener(view -> dialog.dismiss());
            binding.tvUpgrade.setOnClickListener(view -> {
                HashMap<String, Object> params = new HashMap<>();
                params.put("reason_type", "insufficient_benefits");
                LogAgentUtils.INSTANCE.sendLogAgent("pricing_shortage_alert", "click", params);
                PricingActivity.newInstance(context);
            });
        } else {
            UpgradeNowEnDialogBinding binding = UpgradeNowEnDialogBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            binding.tvCancel.setOnClickListener(view -> dialog.dismiss());
            binding.tvUpgrade.setOnClickListener(view -> {
                HashMap<String, Object> params = new HashMap<>();
                params.put("reason_type", "insufficient_benefits");
                LogAgentUtils.INSTANCE.sendLogAgent("pricing_shortage_alert", "click", params);
                PricingActivity.newInstance(context);
            });
        }
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Full-screen cancelable rules page closed by its Got It button.
     */
    public void dialogPointsDetailRules(Context context) {
        DialogPointsDetailRulesBinding binding = DialogPointsDetailRulesBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog_center);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.tvGotIt.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Non-cancelable dialog with a QR image that only its close button dismisses. A long press on
     * the image calls weChatOfficialListener and returns false, so the long press is reported as
     * not consumed.
     */
    public void dialogWeChatOfficialSocialMedia(Activity activity) {
        DialogWechatBinding binding = DialogWechatBinding.inflate(LayoutInflater.from(activity));
        Dialog dialog = new Dialog(activity, R.style.style_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.imgClose.setOnClickListener(view -> dialog.dismiss());
        binding.imgQr.setOnLongClickListener(view -> {
            if (weChatOfficialListener != null) {
                weChatOfficialListener.onLongClick();
            }
            return false;
        });
    }

    public WeChatOfficialListener weChatOfficialListener;

    public void setWeChatOfficialListener(WeChatOfficialListener weChatOfficialListener) {
        this.weChatOfficialListener = weChatOfficialListener;
    }

    public interface WeChatOfficialListener {
        void onLongClick();
    }

    public void setSelectVoiceOrLanguageListener(SelectVoiceOrLanguageListener selectVoiceOrLanguageListener) {
        this.selectVoiceOrLanguageListener = selectVoiceOrLanguageListener;
    }

    public interface SelectVoiceOrLanguageListener {
        void onLanguageSelect(LanguageEntity language);

        void onVoiceSelect(VoiceEntity voice);

        void onAvatarSelect(AvatarEntity avatar);
    }

    public void setSelectLanguageItemListener(SelectLanguageItemListener selectLanguageItemListener) {
        this.selectLanguageItemListener = selectLanguageItemListener;
    }

    public interface SelectLanguageItemListener {
        void onSelectLanguage(LanguageEntity language);
    }

    /**
     * Wraps the caller's adapter in a focusable popup fixed at 500 by 800 pixels that outside
     * touches dismiss; all item handling lives in the adapter. popupSelectLanguage and
     * popupNationalFlag below follow the same pattern with their own layouts.
     */
    public PopupWindow popupSelectTimbreLabel(Context context, TimbreLabelAdapter2 timbreLabelAdapter) {
        PopupRecyclerBinding binding = PopupRecyclerBinding.inflate(LayoutInflater.from(context));
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(), 500, 800, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        binding.recyclerLanguage.setAdapter(timbreLabelAdapter);
        binding.recyclerLanguage.setLayoutManager(new LinearLayoutManager(context));
        return popupWindow;
    }

    public PopupWindow popupSelectLanguage(Context context, BaseConfigLanguageAdapter languageAdapter) {
        PopupRecyclerBinding binding = PopupRecyclerBinding.inflate(LayoutInflater.from(context));
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(), 500, 800, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        binding.recyclerLanguage.setAdapter(languageAdapter);
        binding.recyclerLanguage.setLayoutManager(new LinearLayoutManager(context));
        return popupWindow;
    }

    public PopupWindow popupNationalFlag(Context context, NationalFlagAdapter adapter) {
        PopupNationalFlagBinding binding = PopupNationalFlagBinding.inflate(LayoutInflater.from(context));
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(), 500, 800, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        binding.recyclerNationalFlag.setAdapter(adapter);
        binding.recyclerNationalFlag.setLayoutManager(new LinearLayoutManager(context));
        return popupWindow;
    }

    /**
     * Full-width popup showing the caller's language adapter in a two-column grid; Reset and
     * Confirm both dismiss and tell timbreLibraryLanguageListener which was pressed, leaving the
     * selection itself in the adapter.
     */
    public PopupWindow popupTimbreLibraryLanguage(Context context, LanguageAdapter languageAdapter) {
        PopupTimbreLibraryLanguageBinding binding = PopupTimbreLibraryLanguageBinding.inflate(LayoutInflater.from(context));
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        binding.recyclerLanguage.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        binding.recyclerLanguage.setAdapter(languageAdapter);
        binding.tvReset.setOnClickListener(view -> {
            popupWindow.dismiss();
            if (timbreLibraryLanguageListener != null) {
                timbreLibraryLanguageListener.onLanguageResetClick();
            }
        });
        binding.tvConfirm.setOnClickListener(view -> {
            popupWindow.dismiss();
            if (timbreLibraryLanguageListener != null) {
                timbreLibraryLanguageListener.onLanguageConfirmClick();
            }
        });
        return popupWindow;
    }

    public TimbreLibraryLanguageListener timbreLibraryLanguageListener;

    public void setTimbreLibraryLanguageListener(TimbreLibraryLanguageListener timbreLibraryLanguageListener) {
        this.timbreLibraryLanguageListener = timbreLibraryLanguageListener;
    }

    public interface TimbreLibraryLanguageListener {
        void onLanguageResetClick();

        void onLanguageConfirmClick();
    }

    /**
     * Full-width filter popup with the caller's adapter in a vertical list and the same Reset and
     * Confirm pattern, reported through timbreLibraryScreenListener.
     */
    public PopupWindow popupTimbreLibraryScreen(Context context, TimbreLibraryAdapter timbreLabelAdapter) {
        PopupTimbreLibraryScreenBinding binding = PopupTimbreLibraryScreenBinding.inflate(LayoutInflater.from(context));
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        binding.recyclerScreen.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recyclerScreen.setAdapter(timbreLabelAdapter);
        binding.tvReset.setOnClickListener(view -> {
            popupWindow.dismiss();
            if (timbreLibraryScreenListener != null) {
                timbreLibraryScreenListener.onScreenResetClick();
            }
        });
        binding.tvConfirm.setOnClickListener(view -> {
            popupWindow.dismiss();
            if (timbreLibraryScreenListener != null) {
                timbreLibraryScreenListener.onScreenConfirmClick();
            }
        });
        return popupWindow;
    }

    /**
     * Full-width popup for timbre settings: an emotion list from the caller's adapter plus speed
     * and volume seek bars. Both bars map progress to a value as progress * 0.1 and report it
     * through popupTimbreConfigListener only for user drags; Reset restores emotion 0, speed 1.0x
     * and volume 0 and calls onResetClick.
     */
    public PopupWindow popupTimbreConfig(Context context, ExampleEmotionAdapter emotionAdapter) {
        PopupTimbreConfigBinding binding = PopupTimbreConfigBinding.inflate(LayoutInflater.from(context));
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        binding.recyclerEmotion.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerEmotion.setAdapter(emotionAdapter);
        // Both bars use the same progress drawable as the seek bar of the text-to-speech player
        // sheet.
        binding.seekBarSpeed.setProgressDrawable(context.getDrawable(R.drawable.seekbar_progress_timbre_config));
        binding.seekBarVolume.setProgressDrawable(context.getDrawable(R.drawable.seekbar_progress_timbre_config));
        binding.seekBarSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Example: progress 15 gives 1.5x and highlights both speed markers, 12 gives
                    // 1.2x and highlights only the first, 8 gives 0.8x and highlights neither.
                    float value = (float) (progress * 0.1);
                    binding.tvSpeed.setText(value + "x");
                    binding.viewSpeed1.setBackgroundResource(value >= 1 ? R.drawable.shape_875bf8_10_round : R.drawable.shape_585876_10_round);
                    binding.viewSpeed2.setBackgroundResource(value >= 1.5 ? R.drawable.shape_875bf8_10_round : R.drawable.shape_585876_10_round);
                    if (popupTimbreConfigListener != null) {
                        popupTimbreConfigListener.onSpeedSeekBar(value);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }
        });
        binding.seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Volume uses the same tenth scale with a db suffix; for example progress 5
                    // shows 0.5db and reports 0.5.
                    float value = (float) (progress * 0.1);
                    binding.tvVolume.setText(value + "db");
                    binding.viewVolume1.setBackgroundResource(progress >= 0 ? R.drawable.shape_875bf8_10_round : R.drawable.shape_585876_10_round);
                    if (popupTimbreConfigListener != null) {
                        popupTimbreConfigListener.onVolumeSeekBar(value);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }
        });
        // These setProgress calls are programmatic, so the bar listeners see fromUser false and
        // skip their updates; that is why the labels are rewritten by hand and only onResetClick
        // tells the caller about the reset.
        binding.tvReset.setOnClickListener(view -> {
            emotionAdapter.setSelectId(0);
            binding.seekBarSpeed.setProgress(10);
            binding.tvSpeed.setText("1.0x");
            binding.seekBarVolume.setProgress(0);
            binding.tvVolume.setText("0db");
            if (popupTimbreConfigListener != null) {
                popupTimbreConfigListener.onResetClick();
            }
        });
        binding.layoutConfigClose.setOnClickListener(view -> popupWindow.dismiss());
        return popupWindow;
    }

    public PopupTimbreConfigListener popupTimbreConfigListener;

    public void setPopupTimbreConfigListener(PopupTimbreConfigListener popupTimbreConfigListener) {
        this.popupTimbreConfigListener = popupTimbreConfigListener;
    }

    public interface PopupTimbreConfigListener {
        void onResetClick();

        void onSpeedSeekBar(float speed);

        void onVolumeSeekBar(float volume);
    }

    public TimbreLibraryScreenListener timbreLibraryScreenListener;

    public void setTimbreLibraryScreenListener(TimbreLibraryScreenListener timbreLibraryScreenListener) {
        this.timbreLibraryScreenListener = timbreLibraryScreenListener;
    }

    public interface TimbreLibraryScreenListener {
        void onScreenResetClick();

        void onScreenConfirmClick();
    }

    /**
     * Full-screen cancelable confirm for a plan change; Confirm dismisses and calls
     * planChangeListener, while the close icon only dismisses.
     */
    public void dialogPlanChange(Context context) {
        PlanChangeDialogBinding binding = PlanChangeDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.style_dialog_center);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;// 设置显示位置左右充满屏幕
        window.setAttributes(layoutParams);
        dialog.show();
        binding.imgClose.setOnClickListener(view -> dialog.dismiss());
        binding.tvConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            if (planChangeListener != null) {
                planChangeListener.onConfirmClick();
            }
        });
    }

    public PlanChangeListener planChangeListener;

    public void setPlanChangeListener(PlanChangeListener planChangeListener) {
        this.planChangeListener = planChangeListener;
    }

    public interface PlanChangeListener {
        void onConfirmClick();
    }
}
