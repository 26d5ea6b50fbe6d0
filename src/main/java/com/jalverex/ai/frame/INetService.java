/*
 * Declares the HTTP routes the app calls, one abstract method per server route, so that a Retrofit
 * instance can turn the interface into a working proxy. Each method builds a request from its
 * annotated path, query and body arguments and returns an RxJava Observable whose emitted value is
 * the response converted into the listed entity type. Most POST routes take a timestamp and a
 * signature as query parameters next to a prebuilt RequestBody, so callers must have both values
 * ready before calling. The account, visitor, payment and config routes take no such parameters.
 * The interface holds no state, and calls do not depend on each other at this level.
 */
package com.jalverex.ai.frame;

import com.jalverex.ai.entity.AccountCheckTokenEntity;
import com.jalverex.ai.entity.AccountEmailLoginEntity;
import com.jalverex.ai.entity.AccountEmailVerifyByCodeEntity;
import com.jalverex.ai.entity.AccountGetFusionAuthTokenEntity;
import com.jalverex.ai.entity.AccountGoogleLoginEntity;
import com.jalverex.ai.entity.AccountPhoneVerifyLoginEntity;
import com.jalverex.ai.entity.AccountVerifyWithFusionAuthTokenEntity;
import com.jalverex.ai.entity.AccountWechatLoginEntity;
import com.jalverex.ai.entity.AvatarVideoImageCheckEntity;
import com.jalverex.ai.entity.BaseAccountEntity;
import com.jalverex.ai.entity.BaseConfigCustomAvatarsEntity;
import com.jalverex.ai.entity.BaseConfigLanguageEntity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.BillCreateOrderEntity;
import com.jalverex.ai.entity.BillOrderPageListEntity;
import com.jalverex.ai.entity.BillPointConsumeDeductRuleEntity;
import com.jalverex.ai.entity.BillPointConsumePageListEntity;
import com.jalverex.ai.entity.BillQueryOrderEntity;
import com.jalverex.ai.entity.LipSyncSubmitEntity;
import com.jalverex.ai.entity.PaymentAlipayEntity;
import com.jalverex.ai.entity.ProductConfigEntity;
import com.jalverex.ai.entity.ScriptDubbingCharacterListEntity;
import com.jalverex.ai.entity.ScriptDubbingCreateEntity;
import com.jalverex.ai.entity.ScriptDubbingDetailAddEntity;
import com.jalverex.ai.entity.ScriptDubbingDetailPageListEntity;
import com.jalverex.ai.entity.ScriptDubbingDetailSpeechSynthesisEntity;
import com.jalverex.ai.entity.ScriptDubbingDetailUpdateEntity;
import com.jalverex.ai.entity.ScriptDubbingDownloadEntity;
import com.jalverex.ai.entity.ScriptDubbingMergeAudioEntity;
import com.jalverex.ai.entity.ScriptDubbingPageListEntity;
import com.jalverex.ai.entity.ScriptDubbingQueryTaskStatusStatisticsEntity;
import com.jalverex.ai.entity.ScriptDubbingSyncGenerateScriptDubbingEntity;
import com.jalverex.ai.entity.SpeechToSpeechEntity;
import com.jalverex.ai.entity.TaskManagerPageListEntity;
import com.jalverex.ai.entity.TextToSpeechEntity;
import com.jalverex.ai.entity.TimbreLabelQueryAllEntity;
import com.jalverex.ai.entity.TimbreLabelQueryListEntity;
import com.jalverex.ai.entity.TimbreLibraryEntity;
import com.jalverex.ai.entity.TimbreLibraryLabelEntity;
import com.jalverex.ai.entity.TimbreLibraryMixedPageListEntity;
import com.jalverex.ai.entity.TranslateSyncSTSEntity;
import com.jalverex.ai.entity.TranslateSyncTTSEntity;
import com.jalverex.ai.entity.TranslateVideoResultEntity;
import com.jalverex.ai.entity.TranslateVideoSubmitEntity;
import com.jalverex.ai.entity.UserAccountMsgEntity;
import com.jalverex.ai.entity.VersionControlLatestVersionEntity;
import com.jalverex.ai.entity.VisitorHomeTimbresEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Every method returns a cold Observable: no request is sent until it is subscribed, and each
 * subscription sends a fresh request, so subscribing twice to one returned value posts twice.
 * Returning Observable requires the Retrofit instance behind this proxy to have an RxJava 2 call
 * adapter registered; with the usual body-only adapter, a non-2xx status arrives as an
 * HttpException error rather than as an entity. Each path starts with a slash, so Retrofit
 * resolves it from the host root and drops any path in the base URL: with a base path of /v2/,
 * /account/email_login is sent to /account/email_login.
 */
public interface INetService {
    /******************自定义接口*******************************/
    @GET("/config/jalverex-ai/version/{store}/app-publish.json")
    Observable<List<ProductConfigEntity>> getProductConfig(@Path("store") String store);

    /**
     * Mirrors getProductConfig under the /test prefix, and both are bodiless GETs. The store
     * argument is URL-encoded into the {store} segment, so a store of beta requests
     * /test/config/jalverex-ai/version/beta/app-publish.json. The response is converted into a
     * List instead of a single entity, so the top level of the file must be an array for the
     * converter to succeed.
     */
    @GET("/test/config/jalverex-ai/version/{store}/app-publish.json")
    Observable<List<ProductConfigEntity>> getProductConfigTest(@Path("store") String store);

    /****************account***********************************/
    @POST("/account/modify_data")
    Observable<BaseAccountEntity> postAccountModifyData(@Body RequestBody requestBody);

    /**
     * The account routes down to wechat_login carry no timestamp or signature query parameters, so
     * anything they need must already be inside the RequestBody. A RequestBody parameter skips the
     * converter and is written to the wire as given, with its own content type, so the caller
     * decides the encoding of every field.
     */
    @POST("/account/email_reg")
    Observable<BaseAccountEntity> postAccountEmailReg(@Body RequestBody requestBody);

    /**
     * BaseAccountEntity is the response type for modify_data, email_reg, change_password,
     * send_phone_verify and send_email_verify, so these five replies are parsed into one shape. A
     * field added to or renamed in that class affects all five routes at once.
     */
    @POST("/account/change_password")
    Observable<BaseAccountEntity> postAccountChangePassword(@Body RequestBody requestBody);

    /**
     * Each of the remaining account routes gets its own entity class, so their reply shapes can
     * change independently of the five routes that share BaseAccountEntity.
     */
    @POST("/account/google_login")
    Observable<AccountGoogleLoginEntity> postAccountGoogleLogin(@Body RequestBody requestBody);

    @POST("/account/send_phone_verify")
    Observable<BaseAccountEntity> postAccountSendPhoneVerify(@Body RequestBody requestBody);

    /**
     * Returns AccountPhoneVerifyLoginEntity, whereas the route above returns the shared
     * BaseAccountEntity; code that reads the login result must use this method's type.
     */
    @POST("/account/phone_verify_login")
    Observable<AccountPhoneVerifyLoginEntity> postAccountPhoneVerifyLogin(@Body RequestBody requestBody);

    @POST("/account/send_email_verify")
    Observable<BaseAccountEntity> postAccountSendEmailVerify(@Body RequestBody requestBody);

    @POST("/account/email_verify_by_code")
    Observable<AccountEmailVerifyByCodeEntity> postAccountEmailVerifyByCode(@Body RequestBody requestBody);

    /**
     * As with the other account routes, nothing is appended to the URL; the email, password or
     * code must travel in the body that the caller builds.
     */
    @POST("/account/email_login")
    Observable<AccountEmailLoginEntity> postAccountEmailLogin(@Body RequestBody requestBody);

    @POST("/account/check_token")
    Observable<AccountCheckTokenEntity> postAccountCheckToken(@Body RequestBody requestBody);

    /**
     * These two routes have distinct request and response types. The interface itself does not
     * order them, so any sequence between them is set by the calling code.
     */
    @POST("/account/get_fusion_auth_token")
    Observable<AccountGetFusionAuthTokenEntity> postAccountGetFusionAuthToken(@Body RequestBody requestBody);

    @POST("/account/verify_with_fusion_auth_token")
    Observable<AccountVerifyWithFusionAuthTokenEntity> postAccountVerifyWithFusionAuthToken(@Body RequestBody requestBody);

    @POST("/account/wechat_login")
    Observable<AccountWechatLoginEntity> postAccountWechatLogin(@Body RequestBody requestBody);

    /****************bill***************************************/
    @POST("/bill/order/pageList")
    Observable<BillOrderPageListEntity> postBillOrderPageList(@Query("timestamp") long timestamp,
                                                              @Query("signature") String signature,
                                                              @Body RequestBody requestBody);

    /**
     * The billing routes from here on put timestamp and signature in the query string and the
     * payload in the body. Retrofit writes the long as its decimal text and URL-encodes the
     * values, so timestamp 12345 with signature abc gives
     * /bill/userAccount/getUserAccount?timestamp=12345&signature=abc. A null signature removes
     * that parameter entirely rather than sending it empty, while timestamp, being a primitive, is
     * always present.
     */
    @POST("/bill/userAccount/getUserAccount")
    Observable<UserAccountMsgEntity> postUserAccountGetUserAccount(@Query("timestamp") long timestamp,
                                                                   @Query("signature") String signature,
                                                                   @Body RequestBody requestBody);

    /**
     * createOrder and queryOrder map to separate entity classes, BillCreateOrderEntity and
     * BillQueryOrderEntity, so each reply is parsed with its own field set.
     */
    @POST("/bill/order/createOrder")
    Observable<BillCreateOrderEntity> postBillCreateOrder(@Query("timestamp") long timestamp,
                                                          @Query("signature") String signature,
                                                          @Body RequestBody requestBody);

    @POST("/bill/order/queryOrder")
    Observable<BillQueryOrderEntity> postBillQueryOrder(@Query("timestamp") long timestamp,
                                                        @Query("signature") String signature,
                                                        @Body RequestBody requestBody);

    /**
     * The point-consumption list and its deduction rule use the same signed-query pattern as the
     * order routes, each with its own response class.
     */
    @POST("/bill/point/consume/pageList")
    Observable<BillPointConsumePageListEntity> postBillPointConsumePageList(@Query("timestamp") long timestamp,
                                                                            @Query("signature") String signature,
                                                                            @Body RequestBody requestBody);

    @POST("/bill/point/consume/deductRule")
    Observable<BillPointConsumeDeductRuleEntity> postBillPointConsumeDeductRule(@Query("timestamp") long timestamp,
                                                                                @Query("signature") String signature,
                                                                                @Body RequestBody requestBody);
    /****************speechTranslation***************************************/
    @POST("/speechTranslation/speechToSpeech")
    Observable<SpeechToSpeechEntity> postSpeechTranslationSpeechToSpeech(@Query("timestamp") long timestamp,
                                                                         @Query("signature") String signature,
                                                                         @Body RequestBody requestBody);

    /**
     * TaskManagerPageListEntity is the response type for five list routes: this one,
     * speechSynthesis/pageList, /api/v1/translate/taskManager/pageList, video/translate/pageList
     * and avatarVideo/pageList. All five replies are parsed into that one class, so a change to it
     * must suit every route.
     */
    @POST("/speechTranslation/pageList")
    Observable<TaskManagerPageListEntity> postSpeechTranslationPageList(@Query("timestamp") long timestamp,
                                                                        @Query("signature") String signature,
                                                                        @Body RequestBody requestBody);

    /**
     * delete and deleteByTaskIds are separate routes with the same BaseEntity reply. The interface
     * fixes only the route and its query parameters; which ids go in the body, and in what form,
     * is up to the caller.
     */
    @POST("/speechTranslation/delete")
    Observable<BaseEntity> postSpeechTranslationDelete(@Query("timestamp") long timestamp,
                                                       @Query("signature") String signature,
                                                       @Body RequestBody requestBody);

    /**
     * Like delete, this route returns only BaseEntity, so the caller gets the shared base reply
     * and no per-task detail comes back through this method.
     */
    @POST("/speechTranslation/deleteByTaskIds")
    Observable<BaseEntity> postSpeechTranslationDeleteByTaskIds(@Query("timestamp") long timestamp,
                                                                 @Query("signature") String signature,
                                                                 @Body RequestBody requestBody);

    /****************taskRecord***************************************/
    @POST("/taskRecord/deleteByTaskIds")
    Observable<BaseEntity> postTaskRecordDeleteByTaskIds(@Query("timestamp") long timestamp,
                                                          @Query("signature") String signature,
                                                          @Body RequestBody requestBody);

    /******************speechSynthesis*****************************************/
    @POST("/speechSynthesis/textToSpeech")
    Observable<TextToSpeechEntity> postSpeechSynthesisTextToSpeech(@Query("timestamp") long timestamp,
                                                          @Query("signature") String signature,
                                                          @Body RequestBody requestBody);

    /**
     * The speech-synthesis group repeats the speech-translation layout: a submit route with its
     * own entity, a page list that shares TaskManagerPageListEntity, and two delete routes that
     * return BaseEntity.
     */
    @POST("/speechSynthesis/pageList")
    Observable<TaskManagerPageListEntity> postSpeechSynthesisPageList(@Query("timestamp") long timestamp,
                                                          @Query("signature") String signature,
                                                          @Body RequestBody requestBody);

    /**
     * Sent with the same timestamp and signature query pair as the routes around it; only the body
     * distinguishes which record is targeted.
     */
    @POST("/speechSynthesis/delete")
    Observable<BaseEntity> postSpeechSynthesisDelete(@Query("timestamp") long timestamp,
                                                     @Query("signature") String signature,
                                                     @Body RequestBody requestBody);

    /**
     * Pairs with the route above as the batch form, and like it parses the reply into BaseEntity.
     */
    @POST("/speechSynthesis/deleteByTaskIds")
    Observable<BaseEntity> postSpeechSynthesisDeleteByTaskIds(@Query("timestamp") long timestamp,
                                                     @Query("signature") String signature,
                                                     @Body RequestBody requestBody);


    /**************feedback*****************************************/
    @POST("/feedback/add")
    Observable<BaseEntity> postFeedBackAdd(@Query("timestamp") long timestamp,
                                           @Query("signature") String signature,
                                           @Body RequestBody requestBody);

    /*****************************taskManager*******************************************/
    @POST("/api/v1/translate/taskManager/pageList")
    Observable<TaskManagerPageListEntity> postTaskManagerPageList(@Query("timestamp") long timestamp,
                                                                        @Query("signature") String signature,
                                                                        @Body RequestBody requestBody);

    /**
     * The /api/v1 prefix here is part of the literal path, not of the base URL. Because of the
     * leading slash, these taskManager routes and unprefixed ones such as
     * /speechTranslation/pageList resolve under different root paths on the same host.
     */
    @POST("/api/v1/translate/taskManager/delete")
    Observable<BaseEntity> postTaskManagerDelete(@Query("timestamp") long timestamp,
                                                       @Query("signature") String signature,
                                                       @Body RequestBody requestBody);

    /******************visitor*****************************************/
    @POST("/visitor/speechToSpeech")
    Observable<TranslateSyncSTSEntity> postVisitorSpeechToSpeech(@Body RequestBody requestBody);

    /**
     * The visitor routes take only a body, like the account routes. The two visitor routes parse
     * into TranslateSyncSTSEntity and TranslateSyncTTSEntity, the same classes the signed
     * /api/v1/video/translate/syncSTS and syncTTS routes use, so each class must fit both the
     * visitor and the signed replies.
     */
    @POST("/visitor/textToSpeech")
    Observable<TranslateSyncTTSEntity> postVisitorTextToSpeech(@Body RequestBody requestBody);

    /******************paymentAlipay*****************************************/
    @POST("/api/v1/payment/submit")
    Observable<PaymentAlipayEntity> postPaymentSubmit(@Body RequestBody requestBody);

    /******************privatetimbre*****************************************/
    @POST("/api/v1/private/timbre/libaray/pageList")
    Observable<TimbreLibraryEntity> postPrivateTimbreLibraryPageList(@Query("timestamp") long timestamp,
                                                                   @Query("signature") String signature,
                                                                   @Body RequestBody requestBody);

    /**
     * The private-library routes share the /api/v1/private/timbre/libaray path prefix. The page
     * list returns TimbreLibraryEntity, while add and delete return only BaseEntity.
     */
    @POST("/api/v1/private/timbre/libaray/syncAdd")
    Observable<BaseEntity> postPrivateTimbreLibrarySyncAdd(@Query("timestamp") long timestamp,
                                                                @Query("signature") String signature,
                                                                @Body RequestBody requestBody);

    /**
     * The request goes to exactly the literal path shown, so the segment spelling must stay
     * identical to the server route for the call to reach it.
     */
    @POST("/api/v1/private/timbre/libaray/delete")
    Observable<BaseEntity> postPrivateTimbreLibraryDelete(@Query("timestamp") long timestamp,
                                                           @Query("signature") String signature,
                                                           @Body RequestBody requestBody);

    /******************videotranslate*****************************************/
    @POST("/api/v1/video/translate/syncTTS")
    Observable<TranslateSyncTTSEntity> postTranslateSyncTTS(@Query("timestamp") long timestamp,
                                                             @Query("signature") String signature,
                                                             @Body RequestBody requestBody);

    /**
     * The synchronous speech-to-speech route takes the signed query pair, unlike
     * visitor/speechToSpeech, although both are parsed into TranslateSyncSTSEntity.
     */
    @POST("/api/v1/video/translate/syncSTS")
    Observable<TranslateSyncSTSEntity> postTranslateSyncSTS(@Query("timestamp") long timestamp,
                                                             @Query("signature") String signature,
                                                             @Body RequestBody requestBody);

    /******************baseConfig*****************************************/
    @POST("/api/v1/baseConfig/languages")
    Observable<BaseConfigLanguageEntity> postBaseConfigLanguage(@Query("timestamp") long timestamp,
                                                                @Query("signature") String signature,
                                                                @Body RequestBody requestBody);

    /**
     * The language and custom-avatar config routes are POSTs with a body and the signed query
     * pair, in contrast to the product config file above, which is a bodiless GET.
     */
    @POST("/api/v1/baseConfig/customAvatars")
    Observable<BaseConfigCustomAvatarsEntity> postBaseConfigCustomAvatars(@Query("timestamp") long timestamp,
                                                                @Query("signature") String signature,
                                                                @Body RequestBody requestBody);

    /******************timbre*****************************************/
    @POST("/api/v1/timbre/libaray/pageList")
    Observable<TimbreLibraryEntity> postTimbreLibraryPageList(@Query("timestamp") long timestamp,
                                                              @Query("signature") String signature,
                                                              @Body RequestBody requestBody);

    /**
     * changeLikeStatus exists both here under /api/v1/timbre and under /open/timbre/library. The
     * two are different routes that happen to share the BaseEntity reply, so calling one does not
     * reach the other.
     */
    @POST("/api/v1/timbre/libaray/changeLikeStatus")
    Observable<BaseEntity> postTimbreLibraryChangeLikeStatus(@Query("timestamp") long timestamp,
                                                         @Query("signature") String signature,
                                                         @Body RequestBody requestBody);

    /**
     * The mixed list has its own response class, TimbreLibraryMixedPageListEntity, unlike the
     * plain page lists, which share TimbreLibraryEntity.
     */
    @POST("/api/v1/timbre/libaray/mixedPageList")
    Observable<TimbreLibraryMixedPageListEntity> postTimbreLibraryMixedPageList(@Query("timestamp") long timestamp,
                                                                                @Query("signature") String signature,
                                                                                @Body RequestBody requestBody);

    /**
     * queryAll and queryList hit sibling routes but parse into different classes,
     * TimbreLabelQueryAllEntity and TimbreLabelQueryListEntity, so their results are not
     * interchangeable in calling code.
     */
    @POST("/api/v1/timbre/label/queryAll")
    Observable<TimbreLabelQueryAllEntity> postTimbreLabelQueryAll(@Query("timestamp") long timestamp,
                                                        @Query("signature") String signature,
                                                        @Body RequestBody requestBody);

    @POST("/api/v1/timbre/label/queryList")
    Observable<TimbreLabelQueryListEntity> postTimbreLabelQueryList(@Query("timestamp") long timestamp,
                                                                  @Query("signature") String signature,
                                                                  @Body RequestBody requestBody);

    /**
     * These two label-group routes have no /api/v1 prefix, unlike the label routes just above, and
     * both parse into TimbreLibraryLabelEntity.
     */
    @POST("/timbre/label/queryAppGroupList")
    Observable<TimbreLibraryLabelEntity> postTimbreLabelQueryAppGroupList(@Query("timestamp") long timestamp,
                                                                  @Query("signature") String signature,
                                                                  @Body RequestBody requestBody);

    /**
     * Shares its request pattern and TimbreLibraryLabelEntity reply with queryAppGroupList; only
     * the path differs.
     */
    @POST("/timbre/label/queryAppUseCaseGroupList")
    Observable<TimbreLibraryLabelEntity> postTimbreLabelQueryAppUseCaseGroupList(@Query("timestamp") long timestamp,
                                                                  @Query("signature") String signature,
                                                                  @Body RequestBody requestBody);
    /************************opentimbre*************************************/
    @POST("/open/timbre/library/changeLikeStatus")
    Observable<BaseEntity> postOpenTimbreLibraryChangeLikeStatus(@Query("timestamp") long timestamp,
                                                             @Query("signature") String signature,
                                                             @Body RequestBody requestBody);

    /**
     * recommend, pageList and newTimbre under /open all parse into TimbreLibraryEntity, as do the
     * private, /api/v1 and custom library page lists. That class therefore has to fit six routes.
     */
    @POST("/open/timbre/library/recommend")
    Observable<TimbreLibraryEntity> postOpenTimbreLibraryRecommend(@Query("timestamp") long timestamp,
                                                               @Query("signature") String signature,
                                                               @Body RequestBody requestBody);

    @POST("/open/timbre/library/pageList")
    Observable<TimbreLibraryEntity> postOpenTimbreLibraryPageList(@Query("timestamp") long timestamp,
                                                               @Query("signature") String signature,
                                                               @Body RequestBody requestBody);

    /**
     * Although it is a POST like the rest, newTimbre returns the same list entity as the page
     * lists rather than a dedicated class.
     */
    @POST("/open/timbre/library/newTimbre")
    Observable<TimbreLibraryEntity> postOpenTimbreLibraryNewTimbre(@Query("timestamp") long timestamp,
                                                               @Query("signature") String signature,
                                                               @Body RequestBody requestBody);

    /************************customTimbre*************************************/
    @POST("/custom/timbre/library/editTimbreName")
    Observable<BaseEntity> postCustomTimbreLibraryEditTimbreName(@Query("timestamp") long timestamp,
                                                               @Query("signature") String signature,
                                                               @Body RequestBody requestBody);

    /**
     * The custom-library delete and rename routes return only BaseEntity, while its page list
     * returns the shared TimbreLibraryEntity.
     */
    @POST("/custom/timbre/library/delete")
    Observable<BaseEntity> postCustomTimbreLibraryDelete(@Query("timestamp") long timestamp,
                                                               @Query("signature") String signature,
                                                               @Body RequestBody requestBody);

    @POST("/custom/timbre/library/pageList")
    Observable<TimbreLibraryEntity> postCustomTimbreLibraryPageList(@Query("timestamp") long timestamp,
                                                                 @Query("signature") String signature,
                                                                 @Body RequestBody requestBody);

    /******************videotranslate*****************************************/
    @POST("/video/translate/delete")
    Observable<BaseEntity> postVideoTranslateDelete(@Query("timestamp") long timestamp,
                                                   @Query("signature") String signature,
                                                   @Body RequestBody requestBody);
    /**
     * The video-translate list joins the other task lists on TaskManagerPageListEntity, so its
     * items are read with the same fields as the speech task lists.
     */
    @POST("/video/translate/pageList")
    Observable<TaskManagerPageListEntity> postVideoTranslatePageList(@Query("timestamp") long timestamp,
                                                                          @Query("signature") String signature,
                                                                          @Body RequestBody requestBody);

    /**
     * Renaming returns only BaseEntity; any updated name must be fetched again, for example
     * through the page list.
     */
    @POST("/video/translate/editVideoName")
    Observable<BaseEntity> postVideoTranslateEditVideoName(@Query("timestamp") long timestamp,
                                                                    @Query("signature") String signature,
                                                                    @Body RequestBody requestBody);

    /**
     * result and submit have their own classes, TranslateVideoResultEntity and
     * TranslateVideoSubmitEntity, separate from the shared list type.
     */
    @POST("/video/translate/result")
    Observable<TranslateVideoResultEntity> postVideoTranslateResult(@Query("timestamp") long timestamp,
                                                                    @Query("signature") String signature,
                                                                    @Body RequestBody requestBody);

    /**
     * Like every signed route, this call sends nothing until the returned Observable is
     * subscribed, and a second subscription submits again.
     */
    @POST("/video/translate/submit")
    Observable<TranslateVideoSubmitEntity> postVideoTranslateSubmit(@Query("timestamp") long timestamp,
                                                                    @Query("signature") String signature,
                                                                    @Body RequestBody requestBody);

    /******************visitor*****************************************/
    @POST("/visitor/homeTimbres")
    Observable<VisitorHomeTimbresEntity> postVisitorHomeTimbres(@Body RequestBody requestBody);

    /******************scriptdubbing*****************************************/
    @POST("/scriptDubbing/character/list")
    Observable<ScriptDubbingCharacterListEntity> postScriptDubbingCharacterList(@Query("timestamp") long timestamp,
                                                                                    @Query("signature") String signature,
                                                                                    @Body RequestBody requestBody);

    /**
     * The character update, add and delete routes all return BaseEntity, while the character list
     * above has its own ScriptDubbingCharacterListEntity.
     */
    @POST("/scriptDubbing/character/update")
    Observable<BaseEntity> postScriptDubbingCharacterUpdate(@Query("timestamp") long timestamp,
                                                                @Query("signature") String signature,
                                                                @Body RequestBody requestBody);

    @POST("/scriptDubbing/character/add")
    Observable<BaseEntity> postScriptDubbingCharacterAdd(@Query("timestamp") long timestamp,
                                                             @Query("signature") String signature,
                                                             @Body RequestBody requestBody);

    @POST("/scriptDubbing/character/delete")
    Observable<BaseEntity> postScriptDubbingCharacterDelete(@Query("timestamp") long timestamp,
                                                                @Query("signature") String signature,
                                                                @Body RequestBody requestBody);

    /**
     * create and pageList parse into separate classes, ScriptDubbingCreateEntity and
     * ScriptDubbingPageListEntity, and the detail routes below repeat that split at the detail
     * level.
     */
    @POST("/scriptDubbing/create")
    Observable<ScriptDubbingCreateEntity> postScriptDubbingCreate(@Query("timestamp") long timestamp,
                                                                  @Query("signature") String signature,
                                                                  @Body RequestBody requestBody);

    @POST("/scriptDubbing/pageList")
    Observable<ScriptDubbingPageListEntity> postScriptDubbingPageList(@Query("timestamp") long timestamp,
                                                                      @Query("signature") String signature,
                                                                      @Body RequestBody requestBody);

    /**
     * Detail page list, add, update and speechSynthesis each have their own entity, while detail
     * delete and updateCharacter return only BaseEntity.
     */
    @POST("/scriptDubbing/detail/pageList")
    Observable<ScriptDubbingDetailPageListEntity> postScriptDubbingDetailPageList(@Query("timestamp") long timestamp,
                                                                                  @Query("signature") String signature,
                                                                                  @Body RequestBody requestBody);

    @POST("/scriptDubbing/detail/delete")
    Observable<BaseEntity> postScriptDubbingDetailDelete(@Query("timestamp") long timestamp,
                                                             @Query("signature") String signature,
                                                             @Body RequestBody requestBody);

    @POST("/scriptDubbing/detail/updateCharacter")
    Observable<BaseEntity> postScriptDubbingDetailUpdateCharacter(@Query("timestamp") long timestamp,
                                                                      @Query("signature") String signature,
                                                                      @Body RequestBody requestBody);


    /**
     * update returns ScriptDubbingDetailUpdateEntity, whereas updateCharacter above returns only
     * BaseEntity, so only this route hands back parsed detail data.
     */
    @POST("/scriptDubbing/detail/update")
    Observable<ScriptDubbingDetailUpdateEntity> postScriptDubbingDetailUpdate(@Query("timestamp") long timestamp,
                                                                              @Query("signature") String signature,
                                                                              @Body RequestBody requestBody);
    @POST("/scriptDubbing/detail/speechSynthesis")
    Observable<ScriptDubbingDetailSpeechSynthesisEntity> postScriptDubbingDetailSpeechSynthesis(@Query("timestamp") long timestamp,
                                                                                               @Query("signature") String signature,
                                                                                               @Body RequestBody requestBody);


    /**
     * add returns ScriptDubbingDetailAddEntity, so the caller receives parsed data from the server
     * instead of the bare BaseEntity reply.
     */
    @POST("/scriptDubbing/detail/add")
    Observable<ScriptDubbingDetailAddEntity> postScriptDubbingDetailAdd(@Query("timestamp") long timestamp,
                                                                        @Query("signature") String signature,
                                                                        @Body RequestBody requestBody);


    /**
     * The task-status statistics route parses into its own class and, like the others, needs the
     * signed query pair.
     */
    @POST("/scriptDubbing/queryTaskStatusStatistics")
    Observable<ScriptDubbingQueryTaskStatusStatisticsEntity> postScriptDubbingQueryTaskStatusStatistics(@Query("timestamp") long timestamp,
                                                                                                        @Query("signature") String signature,
                                                                                                        @Body RequestBody requestBody);


    /**
     * This synchronous generate route has its reply parsed into an entity, unlike
     * /scriptDubbing/generateScriptDubbing at the end of the group, which streams the raw body.
     */
    @POST("/scriptDubbing/syncGenerateScriptDubbing")
    Observable<ScriptDubbingSyncGenerateScriptDubbingEntity> postScriptDubbingSyncGenerateScriptDubbing(@Query("timestamp") long timestamp,
                                                                                                        @Query("signature") String signature,
                                                                                                        @Body RequestBody requestBody);

    /**
     * mergeAudio and download each return their own entity class rather than raw bytes; only
     * generateScriptDubbing below returns a ResponseBody.
     */
    @POST("/scriptDubbing/mergeAudio")
    Observable<ScriptDubbingMergeAudioEntity> postScriptDubbingMergeAudio(@Query("timestamp") long timestamp,
                                                                          @Query("signature") String signature,
                                                                          @Body RequestBody requestBody);

    @POST("/scriptDubbing/download")
    Observable<ScriptDubbingDownloadEntity> postScriptDubbingDownload(@Query("timestamp") long timestamp,
                                                                      @Query("signature") String signature,
                                                                      @Body RequestBody requestBody);

    /**
     * Batch synthesis returns only BaseEntity, unlike the single-detail speechSynthesis route,
     * which returns ScriptDubbingDetailSpeechSynthesisEntity.
     */
    @POST("/scriptDubbing/batchSpeechSynthesis")
    Observable<BaseEntity> postScriptDubbingBatchSpeechSynthesis(@Query("timestamp") long timestamp,
                                                                      @Query("signature") String signature,
                                                                      @Body RequestBody requestBody);

    @POST("/scriptDubbing/delete")
    Observable<BaseEntity> postScriptDubbingDelete(@Query("timestamp") long timestamp,
                                                   @Query("signature") String signature,
                                                   @Body RequestBody requestBody);


    /**
     * Renaming a dubbing task returns BaseEntity, matching the other rename routes in this
     * interface.
     */
    @POST("/scriptDubbing/editTaskName")
    Observable<BaseEntity> postScriptDubbingEditTaskName(@Query("timestamp") long timestamp,
                                                         @Query("signature") String signature,
                                                         @Body RequestBody requestBody);

    @Streaming
    @POST("/scriptDubbing/generateScriptDubbing")
    Observable<ResponseBody> postScriptDubbingGenerateScriptDubbing(@Query("timestamp") long timestamp,
                                                                     @Query("signature") String signature,
                                                                     @Body RequestBody requestBody);


    /******************lipsync*****************************************/
    @POST("/api/v1/lipSync/submit")
    Observable<LipSyncSubmitEntity> postLipSyncSubmit(@Query("timestamp") long timestamp,
                                                        @Query("signature") String signature,
                                                        @Body RequestBody requestBody);



    /******************avater*****************************************/
    @POST("/avatarVideo/pageList")
    Observable<TaskManagerPageListEntity> postAvatarVideoPageList(@Query("timestamp") long timestamp,
                                                                              @Query("signature") String signature,
                                                                              @Body RequestBody requestBody);


    /**
     * avatarVideo/submit parses into LipSyncSubmitEntity, the same class as
     * /api/v1/lipSync/submit, so both submit routes must return that shape.
     */
    @POST("/avatarVideo/submit")
    Observable<LipSyncSubmitEntity> postAvatarVideoSubmit(@Query("timestamp") long timestamp,
                                                                     @Query("signature") String signature,
                                                                     @Body RequestBody requestBody);

    /**
     * The image check has its own reply class, AvatarVideoImageCheckEntity, and its request is
     * sent with the same timestamp and signature query pair as the other avatar routes.
     */
    @POST("/avatarVideo/imageCheck")
    Observable<AvatarVideoImageCheckEntity> postAvatarVideoImageCheck(@Query("timestamp") long timestamp,
                                                       @Query("signature") String signature,
                                                       @Body RequestBody requestBody);

    /**
     * Avatar delete returns BaseEntity, like the other delete routes in this interface.
     */
    @POST("/avatarVideo/delete")
    Observable<BaseEntity> postAvatarVideoDelete(@Query("timestamp") long timestamp,
                                                      @Query("signature") String signature,
                                                      @Body RequestBody requestBody);


    /******************versionControl*****************************************/
    @POST("/versionControl/latestVersion")
    Observable<VersionControlLatestVersionEntity> postVersionControlLatestVersion(@Query("timestamp") long timestamp,
                                                             @Query("signature") String signature,
                                                             @Body RequestBody requestBody);


}
