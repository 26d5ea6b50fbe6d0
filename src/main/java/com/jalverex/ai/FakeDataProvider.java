/*
 * Builds the fixed lists and maps that the app's screens show: language and flag choices, avatar
 * and home-video entries, payment methods, membership benefits, preset voices, recording tips,
 * feedback questions, script-tab pairs, example filters and dubbing voices. Every method is static
 * and allocates a fresh collection on each call, so a caller may sort or edit its copy without
 * affecting any other caller. Methods that take a Context resolve display strings right away in
 * the current locale; the rest return resource ids and leave the lookup to the caller.
 * fakeScreenData and fakeVoiceDate work as a pair: the names one returns are the keys the other
 * matches, and both read the shared public timbreExample fields.
 */
package com.jalverex.ai;

import android.content.Context;

import com.jalverex.ai.entity.AvatarEntity;
import com.jalverex.ai.entity.DubbingSelectVoiceEntity;
import com.jalverex.ai.entity.ExampleEmotionEntity;
import com.jalverex.ai.entity.ExampleScreenEntity;
import com.jalverex.ai.entity.ExampleTTSEntity;
import com.jalverex.ai.entity.LanguageEntity;
import com.jalverex.ai.entity.MemberBenefitsEntity;
import com.jalverex.ai.entity.NationalFlagEntity;
import com.jalverex.ai.entity.PaymentMethodEntity;
import com.jalverex.ai.entity.SynthesisSubtitleEntity;
import com.jalverex.ai.entity.TaskFeedBackQuestionEntity;
import com.jalverex.ai.entity.VoiceEntity;
import com.jalverex.ai.entity.VoiceScreenEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no instance state; its only fields are the static timbreExample URL strings, which the voice
 * methods read at call time.
 */
public class FakeDataProvider {

    /**
     * Returns a one-element list, so a caller that shows it as a picker has just the single row
     * with dialing code "86" and a true final flag.
     */
    public static List<NationalFlagEntity> fakeNationalFlagDate(Context context) {
        List<NationalFlagEntity> data = new ArrayList<>();

        // The country name is resolved now through the given Context, so the text follows the
        // locale active at call time, not any later locale change.
        data.add(new NationalFlagEntity(R.mipmap.icon_national_flag_1, context.getString(R.string.national_name_China), "86", true));

        return data;
    }

    /**
     * Returns 18 entries, each a language code, its localized label and a flag image; the code is
     * the value a caller would compare or store, while the label only changes with the locale.
     */
    public static List<LanguageEntity> fakeLanguageAbbreviationList(Context context) {
      List<LanguageEntity> list = new ArrayList<>();
      // This is the only code with a region part ("zh-CN"); the rest are bare two-letter language
      // codes, so a caller that matches codes exactly must not strip or add region suffixes.
      list.add(new LanguageEntity("zh-CN",context.getString(R.string.lang_abbreviation_1),R.mipmap.icon_national_flag_zh));
      list.add(new LanguageEntity("en",context.getString(R.string.lang_abbreviation_2),R.mipmap.icon_national_flag_en));
      list.add(new LanguageEntity("fr",context.getString(R.string.lang_abbreviation_3),R.mipmap.icon_national_flag_fr));
      list.add(new LanguageEntity("id",context.getString(R.string.lang_abbreviation_4),R.mipmap.icon_national_flag_id));
      list.add(new LanguageEntity("hi",context.getString(R.string.lang_abbreviation_5),R.mipmap.icon_national_flag_hi));
      list.add(new LanguageEntity("ja",context.getString(R.string.lang_abbreviation_6),R.mipmap.icon_national_flag_ja));
      list.add(new LanguageEntity("ko",context.getString(R.string.lang_abbreviation_7),R.mipmap.icon_national_flag_ko));
      list.add(new LanguageEntity("pt",context.getString(R.string.lang_abbreviation_8),R.mipmap.icon_national_flag_pt));
      list.add(new LanguageEntity("es",context.getString(R.string.lang_abbreviation_9),R.mipmap.icon_national_flag_es));
      list.add(new LanguageEntity("ar",context.getString(R.string.lang_abbreviation_10),R.mipmap.icon_national_flag_ar));
      // Pairing is by code, not by resource number: th takes lang_abbreviation_12 and ms takes
      // lang_abbreviation_11, so list position and string number differ for these two rows. Keep
      // each code with its own string when reordering.
      list.add(new LanguageEntity("th",context.getString(R.string.lang_abbreviation_12),R.mipmap.icon_national_flag_th));
      list.add(new LanguageEntity("ms",context.getString(R.string.lang_abbreviation_11),R.mipmap.icon_national_flag_ms));
      list.add(new LanguageEntity("vi",context.getString(R.string.lang_abbreviation_13),R.mipmap.icon_national_flag_vi));//越南
      list.add(new LanguageEntity("tr",context.getString(R.string.lang_abbreviation_14),R.mipmap.icon_national_flag_tr));//土耳其
      list.add(new LanguageEntity("it",context.getString(R.string.lang_abbreviation_15),R.mipmap.icon_national_flag_it));//意大利
      list.add(new LanguageEntity("tl",context.getString(R.string.lang_abbreviation_16),R.mipmap.icon_national_flag_tl));//菲律宾语
      list.add(new LanguageEntity("de",context.getString(R.string.lang_abbreviation_17),R.mipmap.icon_national_flag_de));//德语
      list.add(new LanguageEntity("ru",context.getString(R.string.lang_abbreviation_18),R.mipmap.icon_national_flag_ru));//俄语
        return list;
    }


    /**
     * Returns 20 image URL strings, numbered 1 to 20 in list order, so index i holds the file
     * ending in icon_avatar_(i+1); nothing is fetched here, the strings are handed back as they
     * are.
     */
    public static List<String> fakeHeaderDate() {
        List<String> data = new ArrayList<>();
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_1.png");
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_2.png");
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_3.png");
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_4.png");
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_5.png");
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_6.png");
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_7.png");
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_8.png");
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_9.png");
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_10.png");
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_11.png");
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_12.png");
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_13.png");
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_14.png");
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_15.png");
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_16.png");
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_17.png");
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_18.png");
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_19.png");
        data.add("https://video-bucket-sg.example/app_home_video/edit_header/icon_avatar_20.png");
        return data;
    }

    /**
     * Each entry holds a short id, a bundled preview image and a remote video URL; four entries in
     * the order aigc1, leon, mel, aigc2.
     */
    public static List<AvatarEntity> fakeAvatarDate() {
        List<AvatarEntity> data = new ArrayList<>();
        // The id string, the mipmap name and the video file start with the same word for the first
        // three rows; the fourth row's video file does not, so code that derives a URL from the id
        // would not match this list.
        data.add(new AvatarEntity("aigc1", R.mipmap.icon_avatar_aigc1, "https://video-bucket.example/video/aigc1.mp4"));
        data.add(new AvatarEntity("leon", R.mipmap.icon_avatar_leon, "https://video-bucket.example/video/leon_30s.mp4"));
        data.add(new AvatarEntity("mel", R.mipmap.icon_avatar_mel, "https://video-bucket.example/video/mel_30s.mp4"));
        data.add(new AvatarEntity("aigc2", R.mipmap.icon_avatar_aigc2, "https://video-bucket.example/video/tifa_15s.mp4"));
        return data;
    }

    /**
     * Reuses AvatarEntity with the same empty first argument for all five rows, so only the
     * bundled image and the video URL tell the rows apart; a caller that looks rows up by that
     * first field cannot pick one.
     */
    public static List<AvatarEntity> fakeHomeVideoDate() {
        List<AvatarEntity> data = new ArrayList<>();
        data.add(new AvatarEntity("",R.mipmap.icon_home_video_2, "https://video-bucket.example/app_home_video/home_video_2.mp4"));
        data.add(new AvatarEntity("", R.mipmap.icon_home_video_3, "https://video-bucket.example/app_home_video/home_video_3.mp4"));
        data.add(new AvatarEntity("",R.mipmap.icon_home_video_4, "https://video-bucket.example/app_home_video/home_video_4.mp4"));
        data.add(new AvatarEntity("", R.mipmap.icon_home_video_5, "https://video-bucket.example/app_home_video/home_video_5.mp4"));
        data.add(new AvatarEntity("", R.mipmap.icon_home_video_7, "https://video-bucket.example/app_home_video/home_video_7.mp4"));
        return data;
    }

    /**
     * Returns two methods with ids 1 and 2; only the first is built with a true flag, so a list
     * bound to this data starts with one method marked and the other not.
     */
    public static List<PaymentMethodEntity> fakePaymentMethod() {
        List<PaymentMethodEntity> data = new ArrayList<>();
        // Icon and label are resource ids rather than resolved strings, so no Context is needed
        // and the label follows whatever locale is current when the caller renders it.
        data.add(new PaymentMethodEntity(1, R.mipmap.icon_payment_method_wx, R.string.pricing_payment_method_wx, true));
        data.add(new PaymentMethodEntity(2, R.mipmap.icon_payment_method_ali, R.string.pricing_payment_method_ali, false));
        return data;
    }

    /**
     * Builds eight benefit rows for type 2 or type 1; isYearly only switches the tips text of rows
     * two to six, and any other type value returns an empty list whatever isYearly is.
     */
    public static List<MemberBenefitsEntity> fakeMemberBenefitsList(int type, boolean isYearly) {
        List<MemberBenefitsEntity> data = new ArrayList<>();
        // Type 2 rows use the "_pro" tip strings and type 1 rows use the "_starter" tip strings;
        // both branches share the same icons and titles, so only the third argument differs
        // between tiers.
        if (type == 2) {
            data.add(new MemberBenefitsEntity(R.mipmap.icon_member_benefits_1, R.string.pricing_member_title_1, R.string.pricing_member_title_1_tips));
            // Example: type 2 with isYearly true gives pricing_member_title_2_tips_pro_yearly
            // here, while isYearly false gives pricing_member_title_2_tips_pro; rows three to six
            // follow the same pattern with their own numbers.
            data.add(new MemberBenefitsEntity(R.mipmap.icon_member_benefits_2, R.string.pricing_member_title_2, isYearly ? R.string.pricing_member_title_2_tips_pro_yearly : R.string.pricing_member_title_2_tips_pro));
            data.add(new MemberBenefitsEntity(R.mipmap.icon_member_benefits_3, R.string.pricing_member_title_3, isYearly ? R.string.pricing_member_title_3_tips_pro_yearly : R.string.pricing_member_title_3_tips_pro));
            data.add(new MemberBenefitsEntity(R.mipmap.icon_member_benefits_4, R.string.pricing_member_title_4, isYearly ? R.string.pricing_member_title_4_tips_pro_yearly : R.string.pricing_member_title_4_tips_pro));
            data.add(new MemberBenefitsEntity(R.mipmap.icon_member_benefits_5, R.string.pricing_member_title_5, isYearly ? R.string.pricing_member_title_5_tips_pro_yearly : R.string.pricing_member_title_5_tips_pro));
            data.add(new MemberBenefitsEntity(R.mipmap.icon_member_benefits_6, R.string.pricing_member_title_6, isYearly ? R.string.pricing_member_title_6_tips_pro_yearly : R.string.pricing_member_title_6_tips_pro));
            // Row seven changes with the tier but has no yearly variant, so its tip is the same
            // for monthly and yearly at a given tier.
            data.add(new MemberBenefitsEntity(R.mipmap.icon_member_benefits_7, R.string.pricing_member_title_7, R.string.pricing_member_title_7_tips_pro));
            // Rows one and eight use the same tip string in both tiers and ignore isYearly, so
            // edits to those strings show up on both plans.
            data.add(new MemberBenefitsEntity(R.mipmap.icon_member_benefits_8, R.string.pricing_member_title_8, R.string.pricing_member_title_8_tips));
        } else if (type == 1) {
            // Same eight icons and titles as the type 2 branch in the same order, so a caller can
            // line up rows by index across tiers.
            data.add(new MemberBenefitsEntity(R.mipmap.icon_member_benefits_1, R.string.pricing_member_title_1, R.string.pricing_member_title_1_tips));
            data.add(new MemberBenefitsEntity(R.mipmap.icon_member_benefits_2, R.string.pricing_member_title_2, isYearly ? R.string.pricing_member_title_2_tips_starter_yearly : R.string.pricing_member_title_2_tips_starter));
            data.add(new MemberBenefitsEntity(R.mipmap.icon_member_benefits_3, R.string.pricing_member_title_3, isYearly ? R.string.pricing_member_title_3_tips_starter_yearly : R.string.pricing_member_title_3_tips_starter));
            data.add(new MemberBenefitsEntity(R.mipmap.icon_member_benefits_4, R.string.pricing_member_title_4, isYearly ? R.string.pricing_member_title_4_tips_starter_yearly : R.string.pricing_member_title_4_tips_starter));
            data.add(new MemberBenefitsEntity(R.mipmap.icon_member_benefits_5, R.string.pricing_member_title_5, isYearly ? R.string.pricing_member_title_5_tips_starter_yearly : R.string.pricing_member_title_5_tips_starter));
            data.add(new MemberBenefitsEntity(R.mipmap.icon_member_benefits_6, R.string.pricing_member_title_6, isYearly ? R.string.pricing_member_title_6_tips_starter_yearly : R.string.pricing_member_title_6_tips_starter));
            data.add(new MemberBenefitsEntity(R.mipmap.icon_member_benefits_7, R.string.pricing_member_title_7, R.string.pricing_member_title_7_tips_starter));
            data.add(new MemberBenefitsEntity(R.mipmap.icon_member_benefits_8, R.string.pricing_member_title_8, R.string.pricing_member_title_8_tips));
        }

        // With type 0, 3 or any other value neither branch runs and the caller gets an empty,
        // non-null list.
        return data;
    }

    /**
     * Chooses a preset voice set by comparing voiceScreenName with the localized screen names;
     * equals is called on the argument, so a null name throws NullPointerException, and an
     * unmatched name returns an empty list.
     */
    public static List<VoiceEntity> fakeVoiceDate(Context context, String voiceScreenName) {
        List<VoiceEntity> data = new ArrayList<>();
        // The comparison is against strings resolved now through this Context, so a name must come
        // from the same locale, such as one returned by fakeScreenData; a name saved under another
        // locale matches no branch.
        if (voiceScreenName.equals(context.getString(R.string.screen_name1))) {
            // Only this branch delegates to fakeVoiceData, whose entries carry a sixth tag string;
            // every other branch uses the five-argument constructor without a tag, so callers must
            // tolerate whatever VoiceEntity holds when no tag is given.
            data.addAll(fakeVoiceData(context));
        } else if (voiceScreenName.equals(context.getString(R.string.screen_name2))) {
            // Each row keeps number N paired with voice_nameN, icon_voice_headN and
            // timbreExampleN, and a given number always carries the same second argument in every
            // branch (here 1), so a voice looks the same on every screen.
            data.add(new VoiceEntity(1,1,context.getString(R.string.voice_name1), R.mipmap.icon_voice_head1, timbreExample1));
            data.add(new VoiceEntity(2,1,context.getString(R.string.voice_name2), R.mipmap.icon_voice_head2, timbreExample2));
            data.add(new VoiceEntity(3,1,context.getString(R.string.voice_name3), R.mipmap.icon_voice_head3, timbreExample3));
            data.add(new VoiceEntity(4,1,context.getString(R.string.voice_name4), R.mipmap.icon_voice_head4, timbreExample4));
            data.add(new VoiceEntity(5,1,context.getString(R.string.voice_name5), R.mipmap.icon_voice_head5, timbreExample5));
            data.add(new VoiceEntity(20,1,context.getString(R.string.voice_name20), R.mipmap.icon_voice_head20, timbreExample20));
            data.add(new VoiceEntity(21,1,context.getString(R.string.voice_name21), R.mipmap.icon_voice_head21, timbreExample21));
            data.add(new VoiceEntity(22,1,context.getString(R.string.voice_name22), R.mipmap.icon_voice_head22, timbreExample22));
            data.add(new VoiceEntity(23,1,context.getString(R.string.voice_name23), R.mipmap.icon_voice_head23, timbreExample23));
            data.add(new VoiceEntity(29,1,context.getString(R.string.voice_name29), R.mipmap.icon_voice_head29, timbreExample29));
            data.add(new VoiceEntity(30,1,context.getString(R.string.voice_name30), R.mipmap.icon_voice_head30, timbreExample30));
        } else if (voiceScreenName.equals(context.getString(R.string.screen_name3))) {
            // Rows in this branch all carry 0 as the second argument: numbers 6 to 10, 18 and 26.
            data.add(new VoiceEntity(6,0,context.getString(R.string.voice_name6), R.mipmap.icon_voice_head6, timbreExample6));
            data.add(new VoiceEntity(7,0,context.getString(R.string.voice_name7), R.mipmap.icon_voice_head7, timbreExample7));
            data.add(new VoiceEntity(8,0,context.getString(R.string.voice_name8), R.mipmap.icon_voice_head8, timbreExample8));
            data.add(new VoiceEntity(9,0,context.getString(R.string.voice_name9), R.mipmap.icon_voice_head9, timbreExample9));
            data.add(new VoiceEntity(10,0,context.getString(R.string.voice_name10), R.mipmap.icon_voice_head10, timbreExample10));
            data.add(new VoiceEntity(18,0,context.getString(R.string.voice_name18), R.mipmap.icon_voice_head18, timbreExample18));
            data.add(new VoiceEntity(26,0,context.getString(R.string.voice_name26), R.mipmap.icon_voice_head26, timbreExample26));
        } else if (voiceScreenName.equals(context.getString(R.string.screen_name4))) {
            // Voices can appear in more than one set: 18 also appears in the previous branch and
            // 20 to 23 in the screen_name2 branch. Each call builds new objects, so equal rows
            // from two screens are separate instances.
            data.add(new VoiceEntity(18,0,context.getString(R.string.voice_name18), R.mipmap.icon_voice_head18, timbreExample18));
            data.add(new VoiceEntity(20,1,context.getString(R.string.voice_name20), R.mipmap.icon_voice_head20, timbreExample20));
            data.add(new VoiceEntity(21,1,context.getString(R.string.voice_name21), R.mipmap.icon_voice_head21, timbreExample21));
            data.add(new VoiceEntity(22,1,context.getString(R.string.voice_name22), R.mipmap.icon_voice_head22, timbreExample22));
            data.add(new VoiceEntity(23,1,context.getString(R.string.voice_name23), R.mipmap.icon_voice_head23, timbreExample23));
        } else if (voiceScreenName.equals(context.getString(R.string.screen_name5))) {
            // Mixes second-argument values: 10 carries 0, while 12, 16 and 17 carry 2. Example:
            // passing the screen_name5 string returns four voices in the order 10, 12, 16, 17.
            data.add(new VoiceEntity(10,0,context.getString(R.string.voice_name10), R.mipmap.icon_voice_head10, timbreExample10));
            data.add(new VoiceEntity(12,2,context.getString(R.string.voice_name12), R.mipmap.icon_voice_head12, timbreExample12));
            data.add(new VoiceEntity(16,2,context.getString(R.string.voice_name16), R.mipmap.icon_voice_head16, timbreExample16));
            data.add(new VoiceEntity(17,2,context.getString(R.string.voice_name17), R.mipmap.icon_voice_head17, timbreExample17));
        } else if (voiceScreenName.equals(context.getString(R.string.screen_name6))) {
            // screen_name6 yields no preset voices
        } else if (voiceScreenName.equals(context.getString(R.string.screen_name7))) {
            // Returns 26, 29 and 30; 29 and 30 are also in the screen_name2 set.
            data.add(new VoiceEntity(26,0,context.getString(R.string.voice_name26), R.mipmap.icon_voice_head26, timbreExample26));
            data.add(new VoiceEntity(29,1,context.getString(R.string.voice_name29), R.mipmap.icon_voice_head29, timbreExample29));
            data.add(new VoiceEntity(30,1,context.getString(R.string.voice_name30), R.mipmap.icon_voice_head30, timbreExample30));
        } else if (voiceScreenName.equals(context.getString(R.string.screen_name8))) {
            // Returns numbers 1 to 10 in order, the five rows with 1 followed by the five with 0,
            // without the tag string that the screen_name1 set carries.
            data.add(new VoiceEntity(1,1,context.getString(R.string.voice_name1), R.mipmap.icon_voice_head1, timbreExample1));
            data.add(new VoiceEntity(2,1,context.getString(R.string.voice_name2), R.mipmap.icon_voice_head2, timbreExample2));
            data.add(new VoiceEntity(3,1,context.getString(R.string.voice_name3), R.mipmap.icon_voice_head3, timbreExample3));
            data.add(new VoiceEntity(4,1,context.getString(R.string.voice_name4), R.mipmap.icon_voice_head4, timbreExample4));
            data.add(new VoiceEntity(5,1,context.getString(R.string.voice_name5), R.mipmap.icon_voice_head5, timbreExample5));
            data.add(new VoiceEntity(6,0,context.getString(R.string.voice_name6), R.mipmap.icon_voice_head6, timbreExample6));
            data.add(new VoiceEntity(7,0,context.getString(R.string.voice_name7), R.mipmap.icon_voice_head7, timbreExample7));
            data.add(new VoiceEntity(8,0,context.getString(R.string.voice_name8), R.mipmap.icon_voice_head8, timbreExample8));
            data.add(new VoiceEntity(9,0,context.getString(R.string.voice_name9), R.mipmap.icon_voice_head9, timbreExample9));
            data.add(new VoiceEntity(10,0,context.getString(R.string.voice_name10), R.mipmap.icon_voice_head10, timbreExample10));
        }
        // The list is returned as built; no branch removes duplicates or sorts.
        return data;
    }

    /**
     * Public, static and not final, so any assignment elsewhere changes what later calls to the
     * voice methods put into new entities; rows already built keep the URL they were given. Static
     * initialization runs before any static method, so declaring these after fakeVoiceDate is
     * fine.
     */
    public static String timbreExample1 = "https://test-bucket.example/app_timbre/%E6%96%87%E5%BD%AC_%E7%94%B7_EN_%E9%9D%92%E5%B9%B4.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720592693;1752128693&q-key-time=1720592693;1752128693&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    /**
     * Each URL holds an encoded file path and a query string of signing parameters with a fixed
     * time window; these methods pass the string as is and never rebuild or refresh the query.
     */
    public static String timbreExample2 = "https://test-bucket.example/app_timbre/%E4%BC%9F%E5%BF%97_%E7%94%B7_EN_%E6%92%AD%E9%9F%B3.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720592994;1752128994&q-key-time=1720592994;1752128994&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    public static String timbreExample3 = "https://test-bucket.example/app_timbre/%E9%9B%A8%E5%8D%8E_%E7%94%B7_ZH_%E7%83%9F%E5%97%93.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720593018;1752129018&q-key-time=1720593018;1752129018&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    public static String timbreExample4 = "https://test-bucket.example/app_timbre/%E6%98%8A%E5%A4%A9_%E7%94%B7_ZH_%E4%BD%8E%E6%B2%89.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720593060;1752129060&q-key-time=1720593060;1752129060&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    public static String timbreExample5 = "https://test-bucket.example/app_timbre/%E5%AE%87%E8%BD%A9_%E7%94%B7_EN_%E4%BD%8E%E9%9F%B3%E7%82%AE.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720593083;1752129083&q-key-time=1720593083;1752129083&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    public static String timbreExample6 = "https://test-bucket.example/app_timbre/%E9%9B%AA%E5%84%BF_%E5%A5%B3_EN_%E9%9D%92%E5%B9%B4.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720593134;1752129134&q-key-time=1720593134;1752129134&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    public static String timbreExample7 = "https://test-bucket.example/app_timbre/%E7%BE%8E%E7%90%B3_%E5%A5%B3_JP_%E5%BE%A1%E5%A7%90_en-US_female.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720593159;1752129159&q-key-time=1720593159;1752129159&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    public static String timbreExample8 = "https://test-bucket.example/app_timbre/%E9%9B%A8%E5%A9%B7_%E5%A5%B3_ZH_%E8%BD%AF%E5%A6%B9.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720593190;1752129190&q-key-time=1720593190;1752129190&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    public static String timbreExample9 = "https://test-bucket.example/app_timbre/%E7%92%87%E7%8E%91_%E5%A5%B3_ZH_%E4%BA%8C%E6%AC%A1%E5%85%83.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720593222;1752129222&q-key-time=1720593222;1752129222&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    public static String timbreExample10 = "https://test-bucket.example/app_timbre/%E6%A2%A6%E5%A8%9C_%E5%A5%B3_ZH_%E4%BA%8C%E6%AC%A1%E5%85%83.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720593243;1752129243&q-key-time=1720593243;1752129243&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    /**
     * Only the numbers that some list refers to have a field here; a new VoiceEntity row needs its
     * matching timbreExampleN field added as well, or it will not compile.
     */
    public static String timbreExample12= "https://test-bucket.example/app_timbre/%E6%B4%BE%E5%A4%A7%E6%98%9F_%E9%9D%9E%E4%BA%BA%E7%B1%BB_EN_%E7%BE%8E%E6%BC%AB_en-US_male.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720593271;1752129271&q-key-time=1720593271;1752129271&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    public static String timbreExample16= "https://test-bucket.example/app_timbre/%E4%BA%94%E6%9D%A1%E6%82%9F_%E9%9D%9E%E4%BA%BA%E7%B1%BB_JP_%E6%97%A5%E6%BC%AB_ja-JP_male.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720593292;1752129292&q-key-time=1720593292;1752129292&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    public static String timbreExample17= "https://test-bucket.example/app_timbre/%E5%88%9D%E9%9F%B3%E6%9C%AA%E6%9D%A5_%E9%9D%9E%E4%BA%BA%E7%B1%BB_JP_%E8%99%9A%E6%8B%9F_ja-JP_female.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720593313;1752129313&q-key-time=1720593313;1752129313&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    public static String timbreExample18= "https://test-bucket.example/app_timbre/%E6%B3%B0%E5%8B%92%E6%96%AF%E5%A8%81%E5%A4%AB%E7%89%B9_%E5%A5%B3_EN_%E6%AD%8C%E6%98%9F_en-US_female.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720593337;1752129337&q-key-time=1720593337;1752129337&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    public static String timbreExample20= "https://test-bucket.example/app_timbre/%E8%89%BE%E5%BE%B7%E5%B8%8C%E5%85%B0_%E7%94%B7_EN_%E6%AD%8C%E6%98%9F_en-US_male.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720593432;1752129432&q-key-time=1720593432;1752129432&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    public static String timbreExample21= "https://test-bucket.example/app_timbre/C%E7%BD%97_%E7%94%B7_pt_%E7%90%83%E6%98%9F_pt-PT_male.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720593578;1752129578&q-key-time=1720593578;1752129578&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    public static String timbreExample22= "https://test-bucket.example/app_timbre/%E9%A9%AC%E6%96%AF%E5%85%8B_%E7%94%B7_EN_%E4%BC%81%E4%B8%9A%E5%AE%B6_en-US_male.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720593602;1752129602&q-key-time=1720593602;1752129602&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    public static String timbreExample23= "https://test-bucket.example/app_timbre/%E9%9B%B7%E5%86%9B_%E7%94%B7_ZH_%E4%BC%81%E4%B8%9A%E5%AE%B6_zh-CN_male.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720593690;1752129690&q-key-time=1720593690;1752129690&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    public static String timbreExample26= "https://test-bucket.example/app_timbre/%E6%9E%97%E9%BB%9B%E7%8E%89_%E5%A5%B3_ZH_%E6%88%8F%E5%89%A7_zh-CN_female.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720593717;1752129717&q-key-time=1720593717;1752129717&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    public static String timbreExample29= "https://test-bucket.example/app_timbre/%E9%92%A2%E9%93%81%E4%BE%A0_%E7%94%B7_EN_%E5%BD%B1%E6%98%9F_en-US_male.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720593750;1752129750&q-key-time=1720593750;1752129750&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";
    public static String timbreExample30= "https://test-bucket.example/app_timbre/%E5%B7%A8%E7%9F%B3%E5%BC%BA%E6%A3%AE_%E7%94%B7_EN_%E5%BD%B1%E6%98%9F_en-US_male.wav?q-sign-algorithm=sha1&q-ak=YOUR_SECRET_ID&q-sign-time=1720593829;1752129829&q-key-time=1720593829;1752129829&q-header-list=&q-url-param-list=&q-signature=YOUR_SIGNATURE";

    //获取声音样本
    public static List<VoiceEntity> fakeVoiceData(Context context) {
        // Returns 13 voices, each with a sixth tag string resolved in the current locale; this is
        // the set fakeVoiceDate uses for screen_name1.
        List<VoiceEntity> data = new ArrayList<>();
        // The sixth argument is a localized tag; several voices share the same tag (youth for 1
        // and 6, broadcasting for 2 and 7), so the tag alone does not identify a voice.
        data.add(new VoiceEntity(1,1,context.getString(R.string.voice_name1), R.mipmap.icon_voice_head1, timbreExample1,context.getString(R.string.voice_table_youth)));
        data.add(new VoiceEntity(2,1,context.getString(R.string.voice_name2), R.mipmap.icon_voice_head2, timbreExample2,context.getString(R.string.voice_table_broadcasting)));
        data.add(new VoiceEntity(3,1,context.getString(R.string.voice_name3), R.mipmap.icon_voice_head3, timbreExample3,context.getString(R.string.voice_table_mature)));
        data.add(new VoiceEntity(4,1,context.getString(R.string.voice_name4), R.mipmap.icon_voice_head4, timbreExample4,context.getString(R.string.voice_table_deep_voice)));
        data.add(new VoiceEntity(5,1,context.getString(R.string.voice_name5), R.mipmap.icon_voice_head5, timbreExample5,context.getString(R.string.voice_table_subwoofer)));
        data.add(new VoiceEntity(6,0,context.getString(R.string.voice_name6), R.mipmap.icon_voice_head6, timbreExample6,context.getString(R.string.voice_table_youth)));
        data.add(new VoiceEntity(7,0,context.getString(R.string.voice_name7), R.mipmap.icon_voice_head7, timbreExample7,context.getString(R.string.voice_table_broadcasting)));
        data.add(new VoiceEntity(8,0,context.getString(R.string.voice_name8), R.mipmap.icon_voice_head8, timbreExample8,context.getString(R.string.voice_table_sweet_girl)));
        data.add(new VoiceEntity(9,0,context.getString(R.string.voice_name9), R.mipmap.icon_voice_head9, timbreExample9,context.getString(R.string.voice_table_lori)));
        data.add(new VoiceEntity(10,0,context.getString(R.string.voice_name10), R.mipmap.icon_voice_head10, timbreExample10,context.getString(R.string.voice_table_anime)));

        // Numbers 16 and 17 carry second argument 2, matching the values they get in
        // fakeVoiceDate, and share the anime tag with voice 10.
        data.add(new VoiceEntity(16,2,context.getString(R.string.voice_name16), R.mipmap.icon_voice_head16, timbreExample16,context.getString(R.string.voice_table_anime)));
        data.add(new VoiceEntity(17,2,context.getString(R.string.voice_name17), R.mipmap.icon_voice_head17, timbreExample17,context.getString(R.string.voice_table_anime)));

        // Voice 26 is the only row with the television tag; it keeps second argument 0, the same
        // as in the screen_name3 and screen_name7 sets.
        data.add(new VoiceEntity(26,0,context.getString(R.string.voice_name26), R.mipmap.icon_voice_head26, timbreExample26,context.getString(R.string.voice_table_television)));

        return data;
    }

    /**
     * Returns five string resource ids, record_tips_1 to record_tips_5 in order; the caller must
     * resolve them with getString before display.
     */
    public static List<Integer> fakeRecordTipsList() {
        List<Integer> data = new ArrayList<>();
        data.add(R.string.record_tips_1);
        data.add(R.string.record_tips_2);
        data.add(R.string.record_tips_3);
        data.add(R.string.record_tips_4);
        data.add(R.string.record_tips_5);
        return data;
    }

    /**
     * The same ids as fakeRecordTipsList without record_tips_1, so this list has four entries and
     * index 0 here matches index 1 there.
     */
    public static List<Integer> fakeCloneRecordTipsList() {
        List<Integer> data = new ArrayList<>();
        data.add(R.string.record_tips_2);
        data.add(R.string.record_tips_3);
        data.add(R.string.record_tips_4);
        data.add(R.string.record_tips_5);
        return data;
    }

    /**
     * Three subtitle modes with ids 0, 1 and 2 in that order, so a caller that stores the position
     * in the list also stores the id.
     */
    public static List<SynthesisSubtitleEntity> fakeSynthesisSubtitle() {
        List<SynthesisSubtitleEntity> data = new ArrayList<>();
        // The id 0 row goes with the subtitle_none label; keep ids and labels together if modes
        // are added.
        data.add(new SynthesisSubtitleEntity(0, R.string.subtitle_none));
        data.add(new SynthesisSubtitleEntity(1, R.string.subtitle_original));
        data.add(new SynthesisSubtitleEntity(2, R.string.subtitle_translated));
        return data;
    }

    /**
     * Returns a question list for workType 1 to 4 (9, 8, 7 and 9 rows); any other value returns an
     * empty list. In all four lists task_feedback_question_type_8 is the last row.
     */
    public static List<TaskFeedBackQuestionEntity> fakeTaskFeedBackQuestionList(int workType) {
        List<TaskFeedBackQuestionEntity> data = new ArrayList<>();
        // List order does not follow the resource numbers: types 9 and 10 come before 7 and 8, and
        // type 3 is not in this list.
        if (workType == 1) {
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_1));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_2));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_4));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_5));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_6));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_9));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_10));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_7));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_8));
        } else if (workType == 2) {
            // Same opening rows as workType 1 but includes type 3 and ends 7, 8 without types 9
            // and 10.
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_1));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_2));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_3));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_4));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_5));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_6));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_7));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_8));
        } else if (workType == 3) {
            // Draws on types 17 to 22 in a custom order before the shared final row; types 1 and 2
            // do not appear.
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_19));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_17));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_20));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_21));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_22));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_18));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_8));
        } else if (workType == 4) {
            // Shares type 2 with workTypes 1 and 2 and types 17 and 18 with workType 3, so editing
            // one of those strings changes several lists.
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_11));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_12));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_2));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_14));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_15));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_16));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_17));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_18));
            data.add(new TaskFeedBackQuestionEntity(R.string.task_feedback_question_type_8));
        }
        // No entity carries its question number, so a caller that needs to know which question was
        // picked must read it from the string id inside the entity.
        return data;
    }

    /**
     * Maps three title string ids to three body string ids for tab position 0, 1 or 2; any other
     * position returns an empty map.
     */
    public static Map<Integer, Integer> fakeAiGeneratedTabMap(int position){
        // HashMap does not keep insertion order, so iterating may not give key_1, key_2, key_3 in
        // sequence; a caller that needs that order must sort or look up each key itself.
        Map<Integer, Integer> data = new HashMap<>();
        if (position==0){
            // Resource ids are distinct per key, so each branch yields exactly three entries;
            // reusing a key id would overwrite the earlier value and leave fewer.
            data.put(R.string.ai_generated_script_tab_a_key_1,R.string.ai_generated_script_tab_a_value_1);
            data.put(R.string.ai_generated_script_tab_a_key_2,R.string.ai_generated_script_tab_a_value_2);
            data.put(R.string.ai_generated_script_tab_a_key_3,R.string.ai_generated_script_tab_a_value_3);
        }else if (position==1){
            data.put(R.string.ai_generated_script_tab_b_key_1,R.string.ai_generated_script_tab_b_value_1);
            data.put(R.string.ai_generated_script_tab_b_key_2,R.string.ai_generated_script_tab_b_value_2);
            data.put(R.string.ai_generated_script_tab_b_key_3,R.string.ai_generated_script_tab_b_value_3);
        }else if (position==2){
            data.put(R.string.ai_generated_script_tab_c_key_1,R.string.ai_generated_script_tab_c_value_1);
            data.put(R.string.ai_generated_script_tab_c_key_2,R.string.ai_generated_script_tab_c_value_2);
            data.put(R.string.ai_generated_script_tab_c_key_3,R.string.ai_generated_script_tab_c_value_3);
        }
        // The returned map is mutable and new on every call, so callers may add or remove entries
        // without affecting later calls.
        return data;
    }

    /**
     * Four filter entries with ids 1 to 4 in order, paired with their label string ids.
     */
    public static List<ExampleScreenEntity> fakeExampleScreenList() {
        List<ExampleScreenEntity> data = new ArrayList<>();
        data.add(new ExampleScreenEntity(1, R.string.example_screen_1));
        // Id 2 takes its label from my_timbre, not an example_screen string, so renaming that
        // label changes every place using my_timbre as well.
        data.add(new ExampleScreenEntity(2, R.string.my_timbre));
        data.add(new ExampleScreenEntity(3, R.string.example_screen_3));
        data.add(new ExampleScreenEntity(4, R.string.example_screen_4));
        return data;
    }

    /**
     * Five pairs of a sample title string id and its tips string id, both left for the caller to
     * resolve.
     */
    public static List<ExampleTTSEntity> fakeExampleTTSList() {
        List<ExampleTTSEntity> data = new ArrayList<>();
        // Each title is paired with the tips string of the same number; keep the numbers aligned
        // when adding samples.
        data.add(new ExampleTTSEntity(R.string.example_tts_1, R.string.example_tts_1_tips));
        data.add(new ExampleTTSEntity(R.string.example_tts_2, R.string.example_tts_2_tips));
        data.add(new ExampleTTSEntity(R.string.example_tts_3, R.string.example_tts_3_tips));
        data.add(new ExampleTTSEntity(R.string.example_tts_4, R.string.example_tts_4_tips));
        data.add(new ExampleTTSEntity(R.string.example_tts_5, R.string.example_tts_5_tips));
        return data;
    }

    /**
     * Six emotion entries whose ids are 0, 2, 3, 4, 5, 6; only the first row's id differs from its
     * string number (example_emotion_1 has id 0), so a caller mapping ids to strings must use the
     * list, not the number.
     */
    public static List<ExampleEmotionEntity> fakeExampleEmotionList() {
        List<ExampleEmotionEntity> data = new ArrayList<>();
        data.add(new ExampleEmotionEntity(0, R.string.example_emotion_1));
        data.add(new ExampleEmotionEntity(2, R.string.example_emotion_2));
        data.add(new ExampleEmotionEntity(3, R.string.example_emotion_3));
        data.add(new ExampleEmotionEntity(4, R.string.example_emotion_4));
        data.add(new ExampleEmotionEntity(5, R.string.example_emotion_5));
        data.add(new ExampleEmotionEntity(6, R.string.example_emotion_6));
        return data;
    }

    /**
     * Returns the voice filter names in the order they are shown; each name is a key that
     * fakeVoiceDate matches, as long as both calls use the same locale.
     */
    public static List<VoiceScreenEntity> fakeScreenData(Context context) {
        List<VoiceScreenEntity> data = new ArrayList<>();
        // Only the first entry is built with true, so the list starts with screen_name1 flagged;
        // passing that name to fakeVoiceDate returns the 13 rows from fakeVoiceData.
        data.add(new VoiceScreenEntity(context.getString(R.string.screen_name1), true));
        data.add(new VoiceScreenEntity(context.getString(R.string.screen_name2), false));
        data.add(new VoiceScreenEntity(context.getString(R.string.screen_name3), false));
        data.add(new VoiceScreenEntity(context.getString(R.string.screen_name4), false));
        data.add(new VoiceScreenEntity(context.getString(R.string.screen_name5), false));
        // screen_name6 is not offered here, so the chips go from screen_name5 to screen_name7; a
        // user picking this entry gets voices 26, 29 and 30 from fakeVoiceDate.
        data.add(new VoiceScreenEntity(context.getString(R.string.screen_name7), false));
        data.add(new VoiceScreenEntity(context.getString(R.string.screen_name8), false));
        return data;
    }

    /**
     * Returns ten dubbing voices, each with a first argument of 1, a key string, a remote avatar
     * image URL, a name string id and a remote reference audio URL; no Context is needed because
     * names stay as resource ids.
     */
    public static List<DubbingSelectVoiceEntity> fakeDubbingSelectVoiceList(){
        List<DubbingSelectVoiceEntity> data = new ArrayList<>();
        // In every row the key equals the audio file name without ".wav" (here
        // CHINESE_SC_NARR_DOC); keep the two in step when adding or renaming voices.
        data.add(new DubbingSelectVoiceEntity(1,"CHINESE_SC_NARR_DOC","https://cdn.example/timbre_library/avatar/202509019/1f777c23ce07408d985ce3c63fc334f4.jpg",R.string.dubbing_timbre_name_1,"https://tts-bucket.example/ref_audios/CHINESE_SC_NARR_DOC.wav"));
        data.add(new DubbingSelectVoiceEntity(1,"CHINESE_SC_EVENT_SHOW","https://cdn.example/timbre_library/avatar/202509019/51eff9da7296468a994d6be3f1259061.jpg",R.string.dubbing_timbre_name_2,"https://tts-bucket.example/ref_audios/CHINESE_SC_EVENT_SHOW.wav"));
        // Rows with keys starting "hq_" or "en-hq_" take avatars and audio from a different host
        // and path than the CHINESE_SC rows, so a caller must not derive one URL from the other.
        data.add(new DubbingSelectVoiceEntity(1,"hq_female_12","https://cdn-alt.example/timbre_library/avatar/06090903312a436d902c945489717563.jpg",R.string.dubbing_timbre_name_3,"https://cdn-alt.example/timbre_library/snac/hq_female_12.wav"));
        data.add(new DubbingSelectVoiceEntity(1,"hq_male_02","https://cdn-alt.example/timbre_library/avatar/23f9234181c442a1b67e0e330c77e296.jpg",R.string.dubbing_timbre_name_4,"https://cdn-alt.example/timbre_library/snac/hq_male_02.wav"));
        data.add(new DubbingSelectVoiceEntity(1,"hq_female_14","https://cdn-alt.example/timbre_library/avatar/99d1bac0c2b1408981f1b4d05fb5388e.jpg",R.string.dubbing_timbre_name_5,"https://cdn-alt.example/timbre_library/snac/hq_female_14.wav"));
        data.add(new DubbingSelectVoiceEntity(1,"CHINESE_SC_NEWS_CAST","https://cdn.example/timbre_library/avatar/202509019/440870d226794a968f342aaf1f07e3c7.jpg",R.string.dubbing_timbre_name_6,"https://tts-bucket.example/ref_audios/CHINESE_SC_NEWS_CAST.wav"));
        data.add(new DubbingSelectVoiceEntity(1,"CHINESE_SC_SYS_VOICEMAIL","https://cdn.example/timbre_library/avatar/202509019/ca1be6fe8b484798926e9dc0076a9131.jpg",R.string.dubbing_timbre_name_7,"https://tts-bucket.example/ref_audios/CHINESE_SC_SYS_VOICEMAIL.wav"));
        data.add(new DubbingSelectVoiceEntity(1,"hq_male_03","https://cdn-alt.example/timbre_library/avatar/fe78ed6489844366a3b03f895d10ab8a.jpg",R.string.dubbing_timbre_name_8,"https://cdn-alt.example/timbre_library/snac/hq_male_03.wav"));
        data.add(new DubbingSelectVoiceEntity(1,"en-hq_female_01","https://cdn-alt.example/timbre_library/avatar/a9f821889eb44942b93792e8266ff976.jpg",R.string.dubbing_timbre_name_9,"https://cdn-alt.example/timbre_library/snac/en-hq_female_01.wav"));
        data.add(new DubbingSelectVoiceEntity(1,"en-hq_male_05","https://cdn-alt.example/timbre_library/avatar/7714d9dd49d44961936bd33a8b5727aa.jpg",R.string.dubbing_timbre_name_10,"https://cdn-alt.example/timbre_library/snac/en-hq_male_05.wav"));
        // Rows keep the order of dubbing_timbre_name_1 to dubbing_timbre_name_10, so a list
        // position matches the number in its name resource.
        return data;
    }


}
