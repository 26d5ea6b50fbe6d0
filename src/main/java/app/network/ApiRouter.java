/*
 * Turns an endpoint path and a parameter map into one HTTP call. The map gets fixed product and
 * platform fields, is serialized to JSON with Gson and wrapped as an OkHttp request body. A string
 * switch then picks the matching service method and hands it, with the path and the caller's
 * callback, to NetManager. Most branches also pass the current UTC time in seconds and a signature
 * built from the path and that time. The account, visitor and payment branches pass the body
 * alone, and the two publish-config branches pass only a channel read from the application
 * context.
 */
package app.network;

import android.annotation.SuppressLint;

import app.util.AppUtils;

import com.google.gson.Gson;
import com.jalverex.ai.MyApplication;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements DataModel with a single method and holds no fields, so every call builds its own
 * timestamp, signature and body, and calls share no state in this class.
 */
public class ApiRouter implements DataModel {

    /**
     * The java.time types used below, Instant, ZoneId and ZonedDateTime, exist on Android only
     * from API level 26; this annotation only silences lint's NewApi warning and adds no version
     * check around those calls.
     */
    @SuppressLint("NewApi")
    @Override
    public void getData(final String path, final ResultCallback callback, Object... args) {
        // Fetched once at the top and reused by whichever branch runs, so every route, the
        // streaming one included, goes through the same NetManager object for this call.
        NetManager netManager = NetManager.getmNetManager();
        // The cast does not copy, so the puts below change the caller's own map. An empty args
        // array throws ArrayIndexOutOfBoundsException here, a non-HashMap value throws
        // ClassCastException, and a null value passes the cast but throws NullPointerException at
        // the first put.
        HashMap<String, Object> parameterMap = (HashMap<String, Object>) args[0];
        // These two puts run before serialization, so they overwrite any same-named keys the
        // caller supplied, and every JSON body carries both fields. Reusing one map across calls
        // just writes the same two values again.
        parameterMap.put("product", "jalverex-ai");
        parameterMap.put("platform", "android");
        // Epoch time does not depend on the zone, so the instant of a UTC ZonedDateTime carries
        // the same epoch value as the current instant in any zone.
        Instant instant = ZonedDateTime.now(ZoneId.of("UTC")).toInstant();
        // Integer division truncates toward zero, e.g. 1700000000987 ms becomes 1700000000 s. This
        // single value is both sent as the timestamp argument and hashed into the signature, so
        // the two always agree within one request.
        long timestamp = instant.toEpochMilli() / 1000;
        // Request signature: MD5 of path, API secret and UTC seconds
        String signature = AppUtils.md5Encrypt(path + ":YOUR_API_SECRET:" + timestamp);
        // Gson writes the map as one flat JSON object of its entries, including the two fixed
        // fields. With Gson's default settings, entries whose value is null are left out of the
        // output.
        String jsonString = new Gson().toJson(parameterMap);
        // This okhttp3 overload takes the media type first and the content second; the same body
        // instance is passed to whichever POST branch is selected.
        RequestBody requestBody = RequestBody.create( MediaType.get("application/json; charset=utf-8"), jsonString);
        // Java compares switch strings with equals after hashing, so a null path throws
        // NullPointerException here. There is no default case, so an unknown path returns without
        // sending a request and without this method calling the callback.
        switch (path) {
            // The version check goes to the video-translate host and is signed, unlike the account
            // group that follows on a different host.
            case "/versionControl/latestVersion":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postVersionControlLatestVersion(timestamp, signature, requestBody), path, callback);
                break;
            // Every /account/ key targets USER_ACCOUNT_BASE_URL and passes only the JSON body,
            // with no timestamp or signature argument. A new account route should follow this same
            // one-argument shape unless its service method says otherwise.
            case "/account/send_email_verify":
                netManager.method(netManager.getNetService(ServerUrl.USER_ACCOUNT_BASE_URL).postAccountSendEmailVerify(requestBody), path, callback);
                break;
            case "/account/send_phone_verify":
                netManager.method(netManager.getNetService(ServerUrl.USER_ACCOUNT_BASE_URL).postAccountSendPhoneVerify(requestBody), path, callback);
                break;
            case "/account/email_login":
                netManager.method(netManager.getNetService(ServerUrl.USER_ACCOUNT_BASE_URL).postAccountEmailLogin(requestBody), path, callback);
                break;
            case "/account/email_verify_by_code":
                netManager.method(netManager.getNetService(ServerUrl.USER_ACCOUNT_BASE_URL).postAccountEmailVerifyByCode(requestBody), path, callback);
                break;
            case "/account/phone_verify_login":
                netManager.method(netManager.getNetService(ServerUrl.USER_ACCOUNT_BASE_URL).postAccountPhoneVerifyLogin(requestBody), path, callback);
                break;
            case "/account/email_reg":
                netManager.method(netManager.getNetService(ServerUrl.USER_ACCOUNT_BASE_URL).postAccountEmailReg(requestBody), path, callback);
                break;
            case "/account/google_login":
                netManager.method(netManager.getNetService(ServerUrl.USER_ACCOUNT_BASE_URL).postAccountGoogleLogin(requestBody), path, callback);
                break;
            case "/account/wechat_login":
                netManager.method(netManager.getNetService(ServerUrl.USER_ACCOUNT_BASE_URL).postAccountWechatLogin(requestBody), path, callback);
                break;
            case "/account/modify_data":
                netManager.method(netManager.getNetService(ServerUrl.USER_ACCOUNT_BASE_URL).postAccountModifyData(requestBody), path, callback);
                break;
            case "/account/change_password":
                netManager.method(netManager.getNetService(ServerUrl.USER_ACCOUNT_BASE_URL).postAccountChangePassword(requestBody), path, callback);
                break;
            case "/account/get_fusion_auth_token":
                netManager.method(netManager.getNetService(ServerUrl.USER_ACCOUNT_BASE_URL).postAccountGetFusionAuthToken(requestBody), path, callback);
                break;
            case "/account/verify_with_fusion_auth_token":
                netManager.method(netManager.getNetService(ServerUrl.USER_ACCOUNT_BASE_URL).postAccountVerifyWithFusionAuthToken(requestBody), path, callback);
                break;
            case "/account/check_token":
                netManager.method(netManager.getNetService(ServerUrl.USER_ACCOUNT_BASE_URL).postAccountCheckToken(requestBody), path, callback);
                break;
            // The braces are part of the literal key, so callers pass the template text itself.
            // The only argument given to the service method is the channel from
            // AppUtils.getProductUploadChannel, read from the application context; the JSON body
            // and signature built above are not passed.
            case "/config/jalverex-ai/version/{store}/app-publish.json":
                String channelOne = AppUtils.getProductUploadChannel(MyApplication.getAppContext());
                netManager.method(netManager.getNetService(ServerUrl.PRODUCT_UPLOAD_BASE_URL).getProductConfig(channelOne), path, callback);
                break;
            // Matches the branch above except for the /test prefix on the key and the
            // getProductConfigTest service method; both branches use the product-upload host and
            // the same channel lookup.
            case "/test/config/jalverex-ai/version/{store}/app-publish.json":
                String channelOneTest = AppUtils.getProductUploadChannel(MyApplication.getAppContext());
                netManager.method(netManager.getNetService(ServerUrl.PRODUCT_UPLOAD_BASE_URL).getProductConfigTest(channelOneTest), path, callback);
                break;
            // From here on, routes on VIDEO_TRANSLATE_BASE_URL pass timestamp, signature and body
            // in that order. The only exceptions are the three /visitor/ keys further down, while
            // the payment submit route uses a different host.
            case "/api/v1/baseConfig/customAvatars":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postBaseConfigCustomAvatars(timestamp, signature, requestBody), path, callback);
                break;
            case "/api/v1/baseConfig/languages":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postBaseConfigLanguage(timestamp, signature, requestBody), path, callback);
                break;
            // Some keys carry an /api/v1 prefix and others do not. The prefix is part of the
            // matched text, so a caller must use exactly the form of the key listed here.
            case "/video/translate/pageList":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postVideoTranslatePageList(timestamp, signature, requestBody), path, callback);
                break;
            case "/video/translate/delete":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postVideoTranslateDelete(timestamp, signature, requestBody), path, callback);
                break;
            case "/video/translate/editVideoName":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postVideoTranslateEditVideoName(timestamp, signature, requestBody), path, callback);
                break;
            case "/video/translate/submit":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postVideoTranslateSubmit(timestamp, signature, requestBody), path, callback);
                break;
            // The two sync keys differ only in their last segment, and each maps to its own
            // service method, so STS and TTS requests reach different endpoints.
            case "/api/v1/video/translate/syncSTS":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postTranslateSyncSTS(timestamp, signature, requestBody), path, callback);
                break;
            case "/api/v1/video/translate/syncTTS":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postTranslateSyncTTS(timestamp, signature, requestBody), path, callback);
                break;
            // Image check and submit are separate signed calls on the same host. Nothing in this
            // method links them, so any required order between the two is left to the callers.
            case "/avatarVideo/imageCheck":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postAvatarVideoImageCheck(timestamp, signature, requestBody), path, callback);
                break;
            case "/avatarVideo/submit":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postAvatarVideoSubmit(timestamp, signature, requestBody), path, callback);
                break;
            case "/avatarVideo/pageList":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postAvatarVideoPageList(timestamp, signature, requestBody), path, callback);
                break;
            case "/video/translate/result":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postVideoTranslateResult(timestamp, signature, requestBody), path, callback);
                break;
            case "/avatarVideo/delete":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postAvatarVideoDelete(timestamp, signature, requestBody), path, callback);
                break;
            // Both label-group queries are signed and share the host; they differ only in key and
            // service method.
            case "/timbre/label/queryAppGroupList":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postTimbreLabelQueryAppGroupList(timestamp, signature, requestBody), path, callback);
                break;
            case "/timbre/label/queryAppUseCaseGroupList":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postTimbreLabelQueryAppUseCaseGroupList(timestamp, signature, requestBody), path, callback);
                break;
            // Six keys in this switch spell the segment libaray, while the /open/ and /custom/
            // keys spell it library. A path written with the other spelling matches no case and
            // sends nothing.
            case "/api/v1/timbre/libaray/changeLikeStatus":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postTimbreLibraryChangeLikeStatus(timestamp, signature, requestBody), path, callback);
                break;
            case "/api/v1/timbre/libaray/pageList":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postTimbreLibraryPageList(timestamp, signature, requestBody), path, callback);
                break;
            // The /open/ keys still receive timestamp and signature like every other route on this
            // host except the /visitor/ ones.
            case "/open/timbre/library/changeLikeStatus":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postOpenTimbreLibraryChangeLikeStatus(timestamp, signature, requestBody), path, callback);
                break;
            case "/open/timbre/library/pageList":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postOpenTimbreLibraryPageList(timestamp, signature, requestBody), path, callback);
                break;
            case "/open/timbre/library/newTimbre":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postOpenTimbreLibraryNewTimbre(timestamp, signature, requestBody), path, callback);
                break;
            case "/api/v1/timbre/label/queryList":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postTimbreLabelQueryList(timestamp, signature, requestBody), path, callback);
                break;
            // The private library keys keep the /api/v1 prefix and the libaray spelling of the
            // keys above, so they must be written exactly as listed.
            case "/api/v1/private/timbre/libaray/pageList":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postPrivateTimbreLibraryPageList(timestamp, signature, requestBody), path, callback);
                break;
            case "/api/v1/private/timbre/libaray/syncAdd":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postPrivateTimbreLibrarySyncAdd(timestamp, signature, requestBody), path, callback);
                break;
            case "/api/v1/private/timbre/libaray/delete":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postPrivateTimbreLibraryDelete(timestamp, signature, requestBody), path, callback);
                break;
            // The /custom/ library keys use the library spelling and no /api/v1 prefix, and they
            // are signed like their neighbours.
            case "/custom/timbre/library/pageList":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postCustomTimbreLibraryPageList(timestamp, signature, requestBody), path, callback);
                break;
            case "/custom/timbre/library/editTimbreName":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postCustomTimbreLibraryEditTimbreName(timestamp, signature, requestBody), path, callback);
                break;
            case "/custom/timbre/library/delete":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postCustomTimbreLibraryDelete(timestamp, signature, requestBody), path, callback);
                break;
            case "/open/timbre/library/recommend":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postOpenTimbreLibraryRecommend(timestamp, signature, requestBody), path, callback);
                break;
            case "/api/v1/timbre/label/queryAll":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postTimbreLabelQueryAll(timestamp, signature, requestBody), path, callback);
                break;
            case "/api/v1/timbre/libaray/mixedPageList":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postTimbreLibraryMixedPageList(timestamp, signature, requestBody), path, callback);
                break;
            // Order creation and order query are signed on the video-translate host, while the
            // payment submit between them goes to another host, so one order flow reaches two
            // hosts.
            case "/bill/order/createOrder":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postBillCreateOrder(timestamp, signature, requestBody), path, callback);
                break;
            // The only route to PAY_BASE_URL; like the account routes it passes the body alone,
            // with no timestamp or signature.
            case "/api/v1/payment/submit":
                netManager.method(netManager.getNetService(ServerUrl.PAY_BASE_URL).postPaymentSubmit(requestBody), path, callback);
                break;
            case "/bill/order/queryOrder":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postBillQueryOrder(timestamp, signature, requestBody), path, callback);
                break;
            case "/bill/order/pageList":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postBillOrderPageList(timestamp, signature, requestBody), path, callback);
                break;
            // The signed speech-synthesis route here and the unsigned visitor route below map to
            // distinct service methods even though both keys end in textToSpeech.
            case "/speechSynthesis/textToSpeech":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postSpeechSynthesisTextToSpeech(timestamp, signature, requestBody), path, callback);
                break;
            // Visitor routes share the video-translate host but omit timestamp and signature, so
            // their service methods take the request body as their only argument.
            case "/visitor/textToSpeech":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postVisitorTextToSpeech(requestBody), path, callback);
                break;
            case "/speechTranslation/speechToSpeech":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postSpeechTranslationSpeechToSpeech(timestamp, signature, requestBody), path, callback);
                break;
            // The second of three /visitor/ keys; each one skips the signature, and all three
            // still carry the fixed product and platform fields added above.
            case "/visitor/homeTimbres":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postVisitorHomeTimbres(requestBody), path, callback);
                break;
            case "/visitor/speechToSpeech":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postVisitorSpeechToSpeech(requestBody), path, callback);
                break;
            // The lip-sync key has the /api/v1 prefix and is signed; the remaining routes in this
            // group have no prefix except the two taskManager keys.
            case "/api/v1/lipSync/submit":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postLipSyncSubmit(timestamp, signature, requestBody), path, callback);
                break;
            case "/speechSynthesis/pageList":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postSpeechSynthesisPageList(timestamp, signature, requestBody), path, callback);
                break;
            case "/speechSynthesis/delete":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postSpeechSynthesisDelete(timestamp, signature, requestBody), path, callback);
                break;
            // Separate deleteByTaskIds keys exist for speech synthesis, speech translation and
            // task records. Each maps to its own service method, so a request built for one list
            // never reaches another.
            case "/speechSynthesis/deleteByTaskIds":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postSpeechSynthesisDeleteByTaskIds(timestamp, signature, requestBody), path, callback);
                break;
            // Both task-manager keys are under /api/v1/translate. They are signed and routed like
            // the other list and delete calls.
            case "/api/v1/translate/taskManager/pageList":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postTaskManagerPageList(timestamp, signature, requestBody), path, callback);
                break;
            case "/api/v1/translate/taskManager/delete":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postTaskManagerDelete(timestamp, signature, requestBody), path, callback);
                break;
            case "/speechTranslation/pageList":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postSpeechTranslationPageList(timestamp, signature, requestBody), path, callback);
                break;
            case "/speechTranslation/delete":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postSpeechTranslationDelete(timestamp, signature, requestBody), path, callback);
                break;
            case "/speechTranslation/deleteByTaskIds":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postSpeechTranslationDeleteByTaskIds(timestamp, signature, requestBody), path, callback);
                break;

            // This is the only streaming route. It gets its service from getNetServiceStream and
            // hands the call to methodStream instead of method, while the timestamp, signature and
            // body are built exactly as for the other signed routes. The syncGenerateScriptDubbing
            // key below uses the ordinary getNetService and method pair.
            case "/scriptDubbing/generateScriptDubbing":
                netManager.methodStream(netManager.getNetServiceStream(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingGenerateScriptDubbing(timestamp, signature, requestBody), path, callback);
                break;
            case "/scriptDubbing/syncGenerateScriptDubbing":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingSyncGenerateScriptDubbing(timestamp, signature, requestBody), path, callback);
                break;
            case "/scriptDubbing/mergeAudio":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingMergeAudio(timestamp, signature, requestBody), path, callback);
                break;
            case "/scriptDubbing/pageList":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingPageList(timestamp, signature, requestBody), path, callback);
                break;
            case "/scriptDubbing/queryTaskStatusStatistics":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingQueryTaskStatusStatistics(timestamp, signature, requestBody), path, callback);
                break;
            // Task-level script-dubbing keys (create, delete, rename, list, statistics, merge,
            // download) are all signed on the same host, so changing that host constant affects
            // all of them together.
            case "/scriptDubbing/create":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingCreate(timestamp, signature, requestBody), path, callback);
                break;
            case "/scriptDubbing/delete":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingDelete(timestamp, signature, requestBody), path, callback);
                break;
            case "/scriptDubbing/editTaskName":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingEditTaskName(timestamp, signature, requestBody), path, callback);
                break;
            // The detail/ and character/ keys only look nested: each is a separate flat label in
            // the switch, so every new sub-route needs its own case with a matching service
            // method.
            case "/scriptDubbing/detail/add":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingDetailAdd(timestamp, signature, requestBody), path, callback);
                break;
            case "/scriptDubbing/detail/delete":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingDetailDelete(timestamp, signature, requestBody), path, callback);
                break;
            case "/scriptDubbing/detail/pageList":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingDetailPageList(timestamp, signature, requestBody), path, callback);
                break;
            case "/scriptDubbing/detail/update":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingDetailUpdate(timestamp, signature, requestBody), path, callback);
                break;
            case "/scriptDubbing/detail/updateCharacter":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingDetailUpdateCharacter(timestamp, signature, requestBody), path, callback);
                break;
            case "/scriptDubbing/detail/speechSynthesis":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingDetailSpeechSynthesis(timestamp, signature, requestBody), path, callback);
                break;
            // The batch synthesis route has its own key and service method, separate from the
            // per-detail speechSynthesis route above.
            case "/scriptDubbing/batchSpeechSynthesis":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingBatchSpeechSynthesis(timestamp, signature, requestBody), path, callback);
                break;
            case "/scriptDubbing/character/list":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingCharacterList(timestamp, signature, requestBody), path, callback);
                break;
            case "/scriptDubbing/character/add":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingCharacterAdd(timestamp, signature, requestBody), path, callback);
                break;
            case "/scriptDubbing/character/delete":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingCharacterDelete(timestamp, signature, requestBody), path, callback);
                break;
            case "/scriptDubbing/character/update":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingCharacterUpdate(timestamp, signature, requestBody), path, callback);
                break;
            case "/scriptDubbing/download":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postScriptDubbingDownload(timestamp, signature, requestBody), path, callback);
                break;
            // Feedback and task-record deletion go through the same signed path on the
            // video-translate host as the content routes.
            case "/feedback/add":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postFeedBackAdd(timestamp, signature, requestBody), path, callback);
                break;
            case "/taskRecord/deleteByTaskIds":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postTaskRecordDeleteByTaskIds(timestamp, signature, requestBody), path, callback);
                break;
            // The bill account and point keys sit under /bill/ like the order routes, use the same
            // host and are signed the same way.
            case "/bill/userAccount/getUserAccount":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postUserAccountGetUserAccount(timestamp, signature, requestBody), path, callback);
                break;
            case "/bill/point/consume/deductRule":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postBillPointConsumeDeductRule(timestamp, signature, requestBody), path, callback);
                break;
            // Every case ends with break, so no branch falls through into the next. A new route
            // only needs its own case and break with the right host constant and argument list.
            case "/bill/point/consume/pageList":
                netManager.method(netManager.getNetService(ServerUrl.VIDEO_TRANSLATE_BASE_URL).postBillPointConsumePageList(timestamp, signature, requestBody), path, callback);
                break;

        }
    }
}
