/*
 * Edits one multi-segment dubbing record and turns it into a single audio track the user can play
 * and export. Loading runs as a chain: the character list comes first, then the segment page, then
 * a status query. Each row edit (add, delete, text, voice) is sent to the server, and the reply
 * updates the shared dubbingTasks list in place and re-queries status. Every request goes through
 * presenter.getData, and every reply comes back to onSuccess keyed by path. There, clickedPosition
 * and pendingAction say which row or which step the reply belongs to. The play button either plays
 * the merged audio or drives generation: status query, batch synthesis, polling every 5 seconds,
 * merge, then play.
 */
package com.jalverex.ai.activity.dubbing;

import app.adapter.DubbingTaskAdapter;

import app.network.ApiRouter;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.util.DialogManager;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.NetworkUtils;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.jalverex.ai.DownLoadService;
import com.jalverex.ai.R;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.DubbingTaskEntity;
import com.jalverex.ai.entity.ScriptDubbingCharacterListEntity;
import com.jalverex.ai.entity.ScriptDubbingDetailAddEntity;
import com.jalverex.ai.entity.ScriptDubbingDetailPageListEntity;
import com.jalverex.ai.entity.ScriptDubbingDetailUpdateEntity;
import com.jalverex.ai.entity.ScriptDubbingDownloadEntity;
import com.jalverex.ai.entity.ScriptDubbingMergeAudioEntity;
import com.jalverex.ai.entity.ScriptDubbingQueryTaskStatusStatisticsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.BaseActivity;
import app.ui.binding.ActivityDubbingTaskBinding;
import app.network.DataModel;
import app.util.LogAgentUtils;
import androidx.core.content.ContextCompat;

    /**
     * Receives row events from the adapter and apply clicks from three dialogs. It registers
     * itself on DialogManager each time one of those dialogs is opened.
     */
    public class DubbingTaskActivity extends BaseActivity<ActivityDubbingTaskBinding, DataModel> implements DubbingTaskAdapter.OnDubbingTaskListener, DialogManager.DubbingSwitchTonesListener, DialogManager.DubbingInputTextListener, DialogManager.DubbingDownloadListener {

        /**
         * The extra keys written here must match the ones initView reads back. initView falls back
         * to 0 for "id" and to true for "isCreated" when an extra is absent.
         */
        public static void newInstance(Context activity, int recordId, String targetAudioUrl, boolean isCreated) {
            Intent intent = new Intent(activity, DubbingTaskActivity.class);
            intent.putExtra("id", recordId);
            intent.putExtra("target_audio_url", targetAudioUrl);
            intent.putExtra("isCreated", isCreated);
            activity.startActivity(intent);
        }

        // 当前配音任务ID
        public int recordId;
        // 当前页码
        public int currentPage = 1;
        // 每页最多显示数量
        public int pageSize = 200;
        // 点击的位置
        public int clickedPosition = -1;
        // 点击的声色ID
        public int selectedCharacterId = -1;
        // 任务列表数据源
        public ArrayList<DubbingTaskEntity> dubbingTasks = new ArrayList<>();
        // 角色列表
        public List<ScriptDubbingCharacterListEntity.Data> characterList = new ArrayList<>();
        // 上次点击时间（毫秒）
        public long lastClickTime = 0L;
        // 音频播放器实例
        public MediaPlayer mediaPlayer = null;
        // 用于执行周期性任务（如轮询接口）
        public Handler handler = new Handler(Looper.getMainLooper());
        // 记录当前正在播放的音频 URL
        public String targetAudioUrl = "";
        // 是否已设置音源
        public boolean hasAudioSource = false;
        // 标记当前执行的操作类型
        public int pendingAction = 0;
        // 适配器
        public DubbingTaskAdapter dubbingTaskAdapter;
        // 生成中的弹窗
        public Dialog generatingDialog;
        // 标记全部是否已合成
        public boolean allSynthesized = false;
        /**
         * When true, the first page reply only closes the loading box and skips the status query.
         * It is then set to false, so later reloads do query status. It defaults to true if the
         * extra is missing.
         */
        public boolean isCreated;
        // 标记是否是首次加载
        public boolean firstLoad = true;
        // 轮询是否在进行（用于从后台返回时恢复）
        private boolean pollingActive = false;
        // 定义一个每5秒执行一次的任务
        public Runnable pollTaskRunnable = new Runnable() {
            @Override
            public void run() {
                // Each run sets pendingAction to 2, so the statistics response updates the
                // progress dialog. The next run is queued right after the query is sent, giving
                // one request every 5 seconds. The completed branch of case 2 removes it; onPause
                // suspends it and onResume posts it again while polling is active.
                queryTaskStatus(2);
                handler.postDelayed(this, 5000); // 每隔5秒再次执行
            }
        };

    /**
     * 初始化播放器
     */
    private void initMediaPlayer() {
        // A single player serves the whole screen and is released in onDestroy. Once the player
        // reports it is prepared, onMediaPrepared starts playback, so loading a new source is
        // enough to make it play.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> onMediaPrepared(mp));
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Resets the icon to the play image, so the next toggle calls start again.
                binding.include.imgPlayer.setBackgroundResource(R.mipmap.icon_dubbing_synthesis_after_play);
            }
        });
    }
        /* ----------------- 视图绑定 ----------------- */
        @Override
        public ActivityDubbingTaskBinding createBinding() {
            return ActivityDubbingTaskBinding.inflate(LayoutInflater.from(this));
        }

        /* ----------------- 视图初始化 ----------------- */
        @Override
        public void initView() {
            // Runs the base setup first, since the binding fields used below come from it.
            super.initView();
            binding.include.tvButton.setVisibility(View.VISIBLE);
            binding.include.imgPlayer.setVisibility(View.VISIBLE);
            binding.include.imgBack.setOnClickListener(view -> onBackClick(view));
            Intent intent = getIntent();
            recordId = intent.getIntExtra("id", 0);
            targetAudioUrl = intent.getStringExtra("target_audio_url");
            isCreated = intent.getBooleanExtra("isCreated", true);
            // The adapter is given this same dubbingTasks list. The in-place add, remove and set
            // calls in onSuccess reach the screen only through the notify calls that follow them.
            dubbingTaskAdapter = new DubbingTaskAdapter(this, dubbingTasks);
            dubbingTaskAdapter.setDubbingTaskListener(this);
            // With no item animator, notifyItemChanged redraws a row without a change animation.
            binding.recyclerDubbingTask.setItemAnimator(null);
            binding.recyclerDubbingTask.setAdapter(dubbingTaskAdapter);
            binding.recyclerDubbingTask.setLayoutManager(new LinearLayoutManager(this));
            binding.layoutAdd.setOnClickListener(view -> onAddClick(view));
            binding.tvCharacterConfig.setOnClickListener(view -> onCharacterConfigClick(view));
            binding.include.imgPlayer.setOnClickListener(view -> onPlayClick(view));
            binding.include.tvButton.setOnClickListener(view -> onDownloadClick(view));

            // Created after the views, because the player's listeners write to
            // binding.include.imgPlayer.
            initMediaPlayer();
        }

        /**
         * 返回按钮点击
         */
        private void onBackClick(View view) {
            finish();
        }

        /**
         * 添加部分点击事件
         *
         * @param view
         */
        private void onAddClick(View view) {
            // 设置点击防抖时间，防止重复点击
            if (System.currentTimeMillis() - lastClickTime < 500) {
                // A tap within 500 ms of the last accepted one is dropped. lastClickTime moves
                // only on accepted taps. Example: taps at 0, 300 and 600 ms give one request,
                // because 300 and 600 are both measured against 0, and 600 − 0 = 600 is not below
                // 500.
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // 判断数据源的大小
            if (dubbingTasks.size() >= pageSize) {
                // Stops adding once the list holds pageSize (200) rows, the same count that
                // loadDetailPage asks for in its one page.
                return;
            }
            showLoading();
            // 添加声音源文件
            addDubbingDetail();
            // 获取 分段配音总数
            Map<String, Object> params = new HashMap<>();
            // The count is taken before the add reply arrives, so it does not include the row
            // being added.
            params.put("line_count", dubbingTasks.size());
            LogAgentUtils.INSTANCE.sendLogAgent("multi_dub_preview","click", params);
        }

        /**
         * 角色配置按钮点击
         *
         * @param view
         */
        private void onCharacterConfigClick(View view) {
            // 通知角色配置要使用的数据信息
            DubbingCharacterActivity.newInstance(this, recordId, dubbingTasks);
        }

        /**
         * 播放部分点击事件
         *
         * @param view
         */
        private void onPlayClick(View view) {
            // Plays only when every row is synthesized and a source has been loaded. Otherwise it
            // sends a status query with action 1; the reply then picks merge or batch synthesis.
            // The generating dialog is created right after the query is sent.
            if (allSynthesized && hasAudioSource) {
                playAudio(targetAudioUrl);
            } else {
                // 生成全部合成
                queryTaskStatus(1);
                // The reference is kept so that the merge reply can dismiss the dialog and the
                // polling reply can check isShowing.
                generatingDialog = DialogManager.getInstance().dialogDubbingGenerating(this);
                Map<String, Object> params = new HashMap<>();
                params.put("feature", "multi_dub");
                LogAgentUtils.INSTANCE.sendLogAgent("generation_start", "click", params);
            }
        }

        /**
         * 导出按钮点击事件
         *
         * @param view
         */
        private void onDownloadClick(View view) {
            // 导出
            DialogManager.getInstance().dialogDubbingDownload(this);
            // The listener is set after the dialog is created. The WAV and ZIP choices return
            // through onDownLoadWavClick and onDownLoadZipClick.
            DialogManager.getInstance().setDubbingDownloadListener(this);
        }

        /**
         * 加载角色信息列表
         */
        private void loadCharacterList() {
            // Starts the load chain. The character reply stores the list and then calls
            // loadDetailPage, whose reply in turn queries status. Used both at start and after the
            // character screen reports a change.
            Map<String, Object> params = new HashMap<>();
            params.put("recordId", recordId);
            // Every request method in this class binds the presenter to this screen with a new
            // ApiRouter right before calling getData.
            presenter.bind(this, new ApiRouter());
            presenter.getData("/scriptDubbing/character/list", params);
        }

        /**
         * 播放音频
         */
        private void playAudio(String audioUrl) {
            // An empty URL clears the stored URL. The argument and the stored value are then
            // equal, so the call toggles the current player instead of loading a source.
            if (audioUrl.isEmpty()) {
                targetAudioUrl = "";
            }
            // A new URL replaces the source and sets hasAudioSource; the prepared listener then
            // starts it. The same URL toggles instead. Example: after a merge the first call loads
            // the merged URL. Later taps with allSynthesized pass targetAudioUrl itself, so they
            // pause and resume.
            if (!audioUrl.equals(targetAudioUrl)) {
                // 重新设置音源
                targetAudioUrl = audioUrl;
                AppUtils.setMediaPlayerData(mediaPlayer, targetAudioUrl);
                hasAudioSource = true;
            } else {
                togglePlayback();
            }
        }

        /**
         * 播放/暂停
         */
        public final void togglePlayback() {
            // The icons are inverted on purpose: the after_pause image shows while audio plays,
            // and the after_play image shows while it is paused.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                binding.include.imgPlayer.setBackgroundResource(R.mipmap.icon_dubbing_synthesis_after_play);
            } else {
                mediaPlayer.start();
                // 更改音频播放状态为播放样式
                binding.include.imgPlayer.setBackgroundResource(R.mipmap.icon_dubbing_synthesis_after_pause);
            }
        }

        /**
         * 停止音频播放
         */
        private void stopMediaPlayer() {
            // Pauses only when playing, so the position is kept and the icon is left alone
            // otherwise.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                // 更改音频播放状态为暂停样式
                binding.include.imgPlayer.setBackgroundResource(R.mipmap.icon_dubbing_synthesis_after_play);
            }
        }

        /* ---------- DubbingTaskAdapter.OnDubbingTaskListener 实现 ---------- */
        @Override
        public void onSynthesisBeforeClick(int synthesizeIndex) {

        }

        @Override
        public void onSynthesisAfterClick(String targetAudioUrl) {

        }

        /**
         * Stores the row position so the update reply changes the right entry. The dialog gets the
         * server id and the current text, and its apply click returns the id to
         * onInputTextApplyClick.
         */
        @Override
        public void onInputTextClick(int position, int id, String text) {
            // 输入文本
            clickedPosition = position;
            DialogManager.getInstance().dialogDubbingInputText(this, id, text);
            DialogManager.getInstance().setDubbingInputTextListener(this);
        }

        /**
         * Stores the row position for the updateCharacter reply. The dialog gets the loaded
         * characterList and the row's current indexes, and reports the chosen character through
         * onSwitchTonesApplyClick.
         */
        @Override
        public void onCharacterClick(int position, int currentIndex, int voiceIndex) {
            // 切换声色
            clickedPosition = position;
            DialogManager.getInstance().dialogDubbingSwitchTones(this, characterList, currentIndex, voiceIndex);
            DialogManager.getInstance().setDubbingSwitchTonesListener(this);
        }

        /**
         * The server id goes to the delete request. clickedPosition is later used to remove the
         * local row once the reply succeeds.
         */
        @Override
        public void onDeleteClick(int position, int id) {
            // 删除
            clickedPosition = position;
            deleteDubbingDetail(id);
        }

        @NonNull
        public static DubbingTaskEntity toDubbingTask(ScriptDubbingDetailAddEntity scriptDubbingDetailAddEntity) {
            // Copies the listed fields from the add reply into a new row entity. Any field not set
            // here keeps the value a new DubbingTaskEntity starts with.
            ScriptDubbingDetailAddEntity.Data detailAdd = scriptDubbingDetailAddEntity.getData();
            // 转成旧的实体继续使用
            DubbingTaskEntity dubbingTaskEntity = new DubbingTaskEntity();
            dubbingTaskEntity.setId(detailAdd.getId());
            dubbingTaskEntity.setCharacterId(detailAdd.getCharacterId());
            dubbingTaskEntity.setSort(detailAdd.getSort());
            dubbingTaskEntity.setSynthesisStatus(detailAdd.isSynthesisStatus());
            dubbingTaskEntity.setIntervalTime(detailAdd.getIntervalTime());
            dubbingTaskEntity.setSpeedFactor(detailAdd.getSpeedFactor());
            dubbingTaskEntity.setVolume(detailAdd.getVolume());
            dubbingTaskEntity.setEmotion(detailAdd.getEmotion());
            dubbingTaskEntity.setCreateTime(detailAdd.getCreateTime());
            return dubbingTaskEntity;
        }

        /**
         * 添加配音任务
         */
        public final void addDubbingDetail() {
            Map<String, Object> params = new HashMap<>();
            // previousId is the id of the current last row, so the server knows which row the new
            // one follows. On an empty list it is left out. The reply is appended to the end of
            // the local list to match.
            if (!dubbingTasks.isEmpty()) {
                // 列表不为空时传上一个id，为空不传
                params.put("previousId", dubbingTasks.get(dubbingTasks.size() - 1).getId());
            }
            // 父id
            params.put("parentId", recordId);
            presenter.bind(this, new ApiRouter());
            presenter.getData("/scriptDubbing/detail/add", params);
        }

        /**
         * 删除配音任务
         */
        public final void deleteDubbingDetail(int id) {
            // The loading box shown here is closed by the status reply that follows a successful
            // delete, since that reply calls dismissLoading.
            showLoading();
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            params.put("parentId", recordId);
            presenter.bind(this, new ApiRouter());
            presenter.getData("/scriptDubbing/detail/delete", params);
        }



        /* ---------- 网络返回处理 ---------- */
        @Override
        public void onSuccess(String url, Object response) {
            // Each case casts the response to the entity type of its path. A non-zero code returns
            // early, with no further change to the list or the screen.
            super.onSuccess(url, response);

            switch (url) {
                case "/scriptDubbing/download":
                    ScriptDubbingDownloadEntity scriptDubbingDownloadEntity = (ScriptDubbingDownloadEntity) response;
                    // Returns before reading the download URL, so nothing downloads on a non-zero
                    // code.
                    if (scriptDubbingDownloadEntity.getCode() != 0) {
                        return;
                    }
                    // The server's URL is passed to the permission flow. Its ".zip" suffix selects
                    // the image-type permission there.
                    String url1 = scriptDubbingDownloadEntity.getData().getDownloadUrl();
                    // 请求下载权限
                    requestDownloadPermission(url1);
                    break;
                /**
                 * 合并音频接口返回结果
                 */
                case "/scriptDubbing/mergeAudio":
                    // 关闭对话框拿到生成的音频进行播放
                    generatingDialog.dismiss();
                    // The dialog is closed before the code check, so a failed merge also closes
                    // it.
                    ScriptDubbingMergeAudioEntity scriptDubbingMergeAudioEntity = (ScriptDubbingMergeAudioEntity) response;
                    if (scriptDubbingMergeAudioEntity.getCode() != 0) {
                        return;
                    }
                    // A new merged URL differs from the stored one, so playAudio loads it and it
                    // plays once prepared.
                    playAudio(scriptDubbingMergeAudioEntity.getData().getTargetAudioUrl());
                    break;

                /**
                 * 任务执行状态统计接口返回结果
                 */
                case "/scriptDubbing/queryTaskStatusStatistics":
                    // Closes the loading box opened by an edit, a delete or the first load.
                    dismissLoading();
                    ScriptDubbingQueryTaskStatusStatisticsEntity scriptDubbingQueryTaskStatusStatisticsEntity = (ScriptDubbingQueryTaskStatusStatisticsEntity) response;
                    if (scriptDubbingQueryTaskStatusStatisticsEntity.getCode() != 0) {
                        return;
                    }
                    ScriptDubbingQueryTaskStatusStatisticsEntity.Data data = scriptDubbingQueryTaskStatusStatisticsEntity.getData();
                    // 判断是否全部合成
                    allSynthesized = (data.getUnSynthesizedNumber() == 0) && (data.getTotalNumber() != data.getEmptyTextNumber());
                    // All rows count as synthesized only when none are left unsynthesized and not
                    // every row has empty text. Example: total 5, empty 5, unsynthesized 0 gives
                    // false; total 5, empty 1, unsynthesized 0 gives true. The result also enables
                    // export at full alpha, or disables it at half alpha.
                    if (allSynthesized) {
                        // 设置播放按钮图片资源
                        binding.include.imgPlayer.setBackgroundResource(R.mipmap.icon_dubbing_synthesis_after_play);
                        binding.include.tvButton.setAlpha(1);
                        binding.include.tvButton.setEnabled(true);
                    } else {
                        // 合成前播放图标
                        binding.include.imgPlayer.setBackgroundResource(R.mipmap.icon_dubbing_synthesis_before_play);
                        binding.include.tvButton.setAlpha(0.5f);
                        binding.include.tvButton.setEnabled(false);
                    }
                    // The values mean: 0 reports failed rows on first load, 1 follows a play tap,
                    // 2 is a polling tick, 3 only refreshes the flags. pendingAction is one field
                    // overwritten by each queryTaskStatus call, so a reply is handled with
                    // whichever action was set last.
                    switch (pendingAction) {
                        case 0:
                            // Lists the 1-based row numbers of failed segments in the order the
                            // server sends them.
                            StringBuilder formattedErrors = new StringBuilder();
                            // 是否为第一个序号，用于拼接分隔符
                            boolean flag = true;
                            // 任务id对应的序号（从1开始）
                            Map<Integer, Integer> map = new HashMap<>();
                            for (int i = 0; i < dubbingTasks.size(); i++) {
                                // Maps each row's server id to its position + 1 in the current
                                // list.
                                map.put(dubbingTasks.get(i).getId(), i + 1);
                            }
                            // 没有合成异常的条目则直接返回
                            if (data.getExceptionIds() == null || data.getExceptionIds().isEmpty()) {
                                return;
                            }
                            // Ids not found in the list are skipped. Example: rows with ids [11,
                            // 12, 13] and exceptionIds [13, 99, 11] give "3, 1".
                            for (Integer id : data.getExceptionIds()) {
                                Integer index = map.get(id);
                                if (index != null) {
                                    if (!flag) {
                                        formattedErrors.append(", ");
                                    } else {
                                        flag = false;
                                    }
                                    formattedErrors.append(index);
                                }
                            }
                            // The joined row numbers are put into the generate_error string. This
                            // runs even if none of the ids matched a row.
                            ToastUtils.showToast(String.format(getString(R.string.generate_error), formattedErrors.toString()));
                            break;
                        // A complete set is merged directly. Otherwise batch synthesis is
                        // requested, and its reply starts polling.
                        case 1:
                            // 可能没合成完或者有失败数据需要重新生成
                            if (allSynthesized) {
                                // 直接合成音频
                                mergeAudio();
                            } else {
                                // 批量合成
                                requestBatchSynthesis();
                            }
                            break;
                        case 2:
                            // 窗口已经关闭
                            if (!generatingDialog.isShowing() && !allSynthesized) {
                                // Progress is not shown once the dialog is closed. Once every
                                // row is done, the completed branch below still stops polling
                                // and merges.
                                return;
                            }
                            if (!allSynthesized) {
                                // Share of synthesized rows, rounded to a whole number by "%.0f".
                                // Example: total 8, unsynthesized 2 gives 6 / 8 × 100 = 75, shown
                                // as "75".
                                double percentage = ((double) (data.getTotalNumber() - data.getUnSynthesizedNumber()) / data.getTotalNumber()) * 100;
                                String percentage1 = String.format("%.0f", percentage);
                                DialogManager.getInstance().setDubbingGeneratingPercentage(percentage1);
                            } else {
                                // 停止轮询
                                handler.removeCallbacks(pollTaskRunnable);
                                // Clearing the flag stops onResume from restarting polling. The
                                // removeCallbacks call above cancels the tick already queued by
                                // the last run.
                                pollingActive = false;
                                // 合并音频
                                mergeAudio();
                            }
                            break;
                        // Nothing further; the flags and buttons above are the whole effect of a
                        // refresh.
                        case 3:
                            break;
                    }
                    break;

                /**
                 * 更新声色接口返回结果
                 */
                case "/scriptDubbing/detail/updateCharacter":
                    // On success the chosen character is written into the clicked row, and that
                    // row is marked unsynthesized. Action 3 then refreshes the play and export
                    // state from the server.
                    BaseEntity baseEntity5 = (BaseEntity) response;
                    if (baseEntity5.getCode() != 0) {
                        return;
                    }
                    dubbingTasks.get(clickedPosition).setCharacterId(selectedCharacterId);
                    // 合成状态改成false
                    dubbingTasks.get(clickedPosition).setSynthesisStatus(false);
                    // 声色发生改变
                    dubbingTaskAdapter.notifyItemChanged(clickedPosition);
                    // 要执行查询所有合成状态
                    queryTaskStatus(3);
                    break;

                /**
                 * 更新文本接口返回结果
                 */
                case "/scriptDubbing/detail/update":
                    // On success the row takes the text from the server reply, not the text typed
                    // in the dialog.
                    ScriptDubbingDetailUpdateEntity scriptDubbingDetailUpdateEntity = (ScriptDubbingDetailUpdateEntity) response;
                    if (scriptDubbingDetailUpdateEntity.getCode() != 0) {
                        return;
                    }
                    dubbingTasks.get(clickedPosition).setSourceText(scriptDubbingDetailUpdateEntity.getData().getSourceText());
                    // 合成状态改成false
                    dubbingTasks.get(clickedPosition).setSynthesisStatus(false);
                    dubbingTaskAdapter.notifyItemChanged(clickedPosition);
                    // 要执行查询所有合成状态
                    queryTaskStatus(3);
                    break;

                /**
                 * 删除配音任务接口返回结果
                 */
                case "/scriptDubbing/detail/delete":
                    // On success clickedPosition is passed to ArrayList.remove(int), which removes
                    // that index. A full refresh follows because every later row shifts up by one.
                    BaseEntity baseEntity4 = (BaseEntity) response;
                    if (baseEntity4.getCode() != 0) {
                        return;
                    }
                    dubbingTasks.remove(clickedPosition);
                    // 更新整个RecyclerView视图
                    dubbingTaskAdapter.notifyDataSetChanged();
                    // 要执行查询所有合成状态
                    queryTaskStatus(3);
                    break;

                /**
                 * 添加配音任务接口返回结果
                 */
                case "/scriptDubbing/detail/add":
                    // Closes the loading box from onAddClick, appends the new row, and scrolls to
                    // it as the new last item.
                    dismissLoading();
                    ScriptDubbingDetailAddEntity scriptDubbingDetailAddEntity = (ScriptDubbingDetailAddEntity) response;
                    if (scriptDubbingDetailAddEntity.getCode() != 0) {
                        return;
                    }
                    dubbingTasks.add(toDubbingTask(scriptDubbingDetailAddEntity));
                    dubbingTaskAdapter.notifyDataSetChanged();
                    binding.recyclerDubbingTask.smoothScrollToPosition(dubbingTasks.size() - 1);
                    break;

                /**
                 * 配音任务分页查询接口返回结果
                 */
                case "/scriptDubbing/detail/pageList":
                    // The list is cleared before refilling, so a reload replaces the rows rather
                    // than adding to them.
                    ScriptDubbingDetailPageListEntity scriptDubbingDetailPageListEntity = (ScriptDubbingDetailPageListEntity) response;
                    if (scriptDubbingDetailPageListEntity.getCode() != 0) {
                        return;
                    }
                    ScriptDubbingDetailPageListEntity.Data data2 = scriptDubbingDetailPageListEntity.getData();
                    // 把集合置空再存数据，保证每一次都是新数据
                    dubbingTasks.clear();
                    dubbingTasks.addAll(data2.getRecords());
                    dubbingTaskAdapter.notifyDataSetChanged();
                    // 新创建的任务只关闭加载框，否则查询合成状态
                    if (isCreated == true) {
                        // 关闭加载框
                        dismissLoading();
                        isCreated = false;
                    } else {
                        // 首次加载时提示合成异常的条目
                        queryTaskStatus(firstLoad ? 0 : 3);
                    }
                    firstLoad = false;
                    break;

                /**
                 * 角色列表接口返回结果
                 */
                case "/scriptDubbing/character/list":
                    // Characters are stored and handed to the adapter before loadDetailPage is
                    // called, so the rows that arrive next can be shown with their characters.
                    ScriptDubbingCharacterListEntity scriptDubbingCharacterListEntity = (ScriptDubbingCharacterListEntity) response;
                    if (scriptDubbingCharacterListEntity.getCode() != 0) {
                        return;
                    }
                    characterList.clear();
                    characterList.addAll(scriptDubbingCharacterListEntity.getData());
                    dubbingTaskAdapter.setCharacterList(characterList);
                    // 加载配音任务列表
                    loadDetailPage();
                    break;

                /**
                 * 批量合成接口返回结果
                 */
                case "/scriptDubbing/batchSpeechSynthesis":
                    // The log parameter "feature" holds the request path.
                    BaseEntity baseEntity9 = (BaseEntity) response;
                    Map<String, Object> params = new HashMap<>();
                    params.put("feature", url);
                    // A non-zero code is logged with the server's code and message, and polling is
                    // not started.
                    if (baseEntity9.getCode() != 0) {
                        // 接口错误，发送生成任务fail，传递错误描述
                        params.put("error_code", baseEntity9.getCode());
                        params.put("error_reason", baseEntity9.getMessage());
                        LogAgentUtils.INSTANCE.sendLogAgent("generation_fail", "event", params);
                        return;
                    }
                    // 启动轮询
                    handler.post(pollTaskRunnable);
                    pollingActive = true;
                    LogAgentUtils.INSTANCE.sendLogAgent("generation_success", "event", params);
                    break;
            }
        }

        /**
         * 执行状态结果统计接口
         *
         * @param i
         */
        public static void requestTaskStatus(DubbingTaskActivity dubbingTaskActivity, int i) {
            // Forwards to queryTaskStatus, which also overwrites pendingAction.
            dubbingTaskActivity.queryTaskStatus(i);
        }

        /**
         * 获取ViewBinding
         *
         * @param dubbingTaskActivity1
         */
        public static ViewBinding getBinding(DubbingTaskActivity dubbingTaskActivity1) {
            // Returns the screen's binding typed as a plain ViewBinding.
            return dubbingTaskActivity1.binding;
        }

        /**
         * 获取Handler
         *
         * @param dubbingTaskActivity1
         */
        public static Handler getHandler(DubbingTaskActivity dubbingTaskActivity1) {
            // Returns the handler that also runs the polling task.
            return dubbingTaskActivity1.handler;
        }

        @Override
        public void onFailed(String path, Throwable e) {
            // Only batch synthesis failures are logged here, with the exception message. Other
            // paths get only the superclass handling.
            super.onFailed(path, e);
            switch (path) {
                case "/scriptDubbing/batchSpeechSynthesis":
                    Map<String, Object> params = new HashMap<>();
                    params.put("feature", path);
                    LogAgentUtils.INSTANCE.sendFailLogAgent("generation_fail", "event", params, e.getMessage());
                    break;
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            // Reacts only when both codes are 10001. It reloads characters, which then reloads the
            // rows and queries status with action 3, because firstLoad is already false.
            if (requestCode == 10001 && resultCode == 10001) {
                // 角色信息改变通知刷新
                loadCharacterList();
            }
        }

        @Override
        public DataModel setModel() {
            // Supplies the ApiRouter used as this screen's data model.
            return new ApiRouter();
        }

        @Override
        public void initData() {
            // The loading box shown here is closed by the status reply, or by the page reply when
            // the record is newly created.
            super.initData();
            // 显示加载框
            showLoading();
            // 首次进入界面获取角色列表
            loadCharacterList();
        }

        @Override
        public String getPageName() {
            // Page name used when this screen's events are logged.
            return "DubbingTaskActivity"; // 上报的page名称，为类名
        }

        /* ---------- DialogManager.DubbingSwitchTonesListener 实现 ---------- */
        @Override
        public void onSwitchTonesApplyClick(int position, int characterId) {
            // Stored before the request, because the updateCharacter reply writes
            // selectedCharacterId into the row.
            selectedCharacterId = characterId;
            updateCharacter(position, characterId);
        }

        /* ---------- DialogManager.DubbingInputTextListener 实现 ---------- */
        @Override
        public void onInputTextApplyClick(int id, String text) {
            // The dialog's id and new text go straight into the update request.
            updateSourceText(id, text);
        }

        /* ---------- DialogManager.DubbingDownloadListener 实现 ---------- */
        @Override
        public void onDownLoadWavClick() {
            // Exports the last URL stored by playAudio. It has no ".zip" suffix, so on API 33 and
            // above the audio permission is requested.
            requestDownloadPermission(targetAudioUrl);
        }

        @Override
        public void onDownLoadZipClick() {
            // Requests a download link from the server first. The download case of onSuccess then
            // runs the permission flow with that link.
            downloadZip();
        }

        /**
         * 请求下载权限 并且处理网络状态
         *
         * @param downloadUrl
         */
        public final void requestDownloadPermission(String downloadUrl) {
            // 网络未连接
            int netWorkState = NetworkUtils.getNetWorkState(this);
            // A state of -1 from NetworkUtils is treated as no connection: a toast is shown and
            // nothing is requested.
            if (netWorkState == -1) {
                ToastUtils.showToast(getString(R.string.tips_no_network));
                return;
            }

            // Permission by API level. Below 33: WRITE_EXTERNAL_STORAGE. 33 and above, non-ZIP:
            // READ_MEDIA_AUDIO. ZIP on 33: READ_MEDIA_IMAGES. ZIP on 34 and above:
            // READ_MEDIA_VISUAL_USER_SELECTED.
            String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (downloadUrl.endsWith(".zip")) {
                    // Android 14 及以上申请部分图片和视频访问权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        permission = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED;
                    } else {
                        // Android 13 申请图片权限
                        permission = Manifest.permission.READ_MEDIA_IMAGES;
                    }
                } else {
                    // Android 13 及以上只需要申请音频权限即可
                    permission = Manifest.permission.READ_MEDIA_AUDIO;
                }
            }
            int permissionDenied = ContextCompat.checkSelfPermission(this, permission);
            // If the permission is already granted, the download starts at once and no tips dialog
            // or PermissionX request is shown.
            if (permissionDenied == PackageManager.PERMISSION_GRANTED) {
                // 权限早已授予
                startDownloadService(downloadUrl);
                return;
            }

            // The tips dialog is shown before the request. Each of the three PermissionX callbacks
            // below dismisses it.
            Dialog dialog = DialogManager.getInstance().dialogPermissionTips(this, 2);
            PermissionX.init(this)
                    // 传入要申请的权限
                    .permissions(permission)
                    .onExplainRequestReason((scope, permissions) -> onExplainReasonResult(dialog, scope, permissions))
                    .onForwardToSettings((scope, permissions) -> onForwardToSettingsResult(dialog, scope, permissions))
                    .request((allGranted, grantedList, deniedList) -> onPermissionResult(dialog, downloadUrl, allGranted, grantedList, deniedList));
        }

        /**
         * 所有条目合成完成后合并音频
         */
        public final void mergeAudio() {
            // Sets the generating dialog to 100 before the merge request goes out, so it shows
            // complete while the merge runs.
            DialogManager.getInstance().setDubbingGeneratingPercentage("100");
            Map<String, Object> params = new HashMap<>();
            params.put("id", recordId);
            presenter.bind(this, new ApiRouter());
            presenter.getData("/scriptDubbing/mergeAudio", params);
        }

        /**
         * 执行状态结果统计接口
         *
         * @param action
         */
        public final void queryTaskStatus(int action) {
            // Must be set before sending, because the statistics reply branches on this field.
            pendingAction = action;
            Map<String, Object> params = new HashMap<>();
            params.put("id", recordId);
            presenter.bind(this, new ApiRouter());
            presenter.getData("/scriptDubbing/queryTaskStatusStatistics", params);
        }

        /**
         * 执行批量合成
         */
        public final void requestBatchSynthesis() {
            Map<String, Object> params = new HashMap<>();
            // The whole record is sent for synthesis by its recordId.
            params.put("id", recordId);
            presenter.bind(this, new ApiRouter());
            presenter.getData("/scriptDubbing/batchSpeechSynthesis", params);
        }

        /**
         * 配音任务分页查询接口
         */
        public final void loadDetailPage() {
            Map<String, Object> params = new HashMap<>();
            // Always asks for page currentPage (1) with up to 200 rows.
            params.put("current", currentPage);
            params.put("pageSize", pageSize);
            params.put("parentId", recordId);
            presenter.bind(this, new ApiRouter());
            presenter.getData("/scriptDubbing/detail/pageList", params);
        }

        /**
         * 更新文本内容
         *
         * @param id
         * @param text
         */
        public final void updateSourceText(int id, String text) {
            // The loading box is closed by the status query that follows a successful update.
            showLoading();
            Map<String, Object> params = new HashMap<>();
            // 目标id
            params.put("id", id);
            // 文本内容
            params.put("sourceText", text);
            // 父id
            params.put("parentId", recordId);
            presenter.bind(this, new ApiRouter());
            presenter.getData("/scriptDubbing/detail/update", params);
        }

        /**
         * 更新声色接口
         *
         * @param id
         * @param characterId
         */
        public final void updateCharacter(int id, int characterId) {
            // The loading box is closed by the status query that follows a successful update.
            showLoading();
            Map<String, Object> params = new HashMap<>();
            // 目标id
            params.put("id", id);
            // 声色
            params.put("characterId", characterId);
            // 父id
            params.put("parentId", recordId);
            presenter.bind(this, new ApiRouter());
            presenter.getData("/scriptDubbing/detail/updateCharacter", params);
        }

        /**
         * 请求下载ZIP接口
         */
        public final void downloadZip() {
            // Exports the whole record. The audio export type is 1, and subtitles are in SRT
            // format.
            Map<String, Object> params = new HashMap<>();
            // 目标id
            params.put("id", recordId);
            // 音频导出类型
            params.put("audioExportType", 1);
            // 字幕导出类型
            params.put("textExportFormat", "srt");
            presenter.bind(this, new ApiRouter());
            presenter.getData("/scriptDubbing/download", params);
        }

        /**
         * 请求存储权限成功，启动下载服务
         *
         * @param downloadUrl
         */
        public final void startDownloadService(String downloadUrl) {
            // Hands the URL to DownLoadService with the "multi_dub" tag.
            DownLoadService.startAction(this,
                    downloadUrl,
                    "multi_dub");
        }

        /***
         * 用户拒绝过一次权限后，弹出申请说明对话框
         * @param dialog
         * @param scope
         * @param permissions
         */
        public final void onExplainReasonResult(Dialog dialog, ExplainScope scope, List<String> permissions) {
            // 只有当用户已经拒绝过一次
            // 弹窗弹出
            String menuName = getString(R.string.tips_apply_for_permission1);
            // PermissionX calls this when it needs to explain the request. The reason dialog is
            // shown and the tips dialog is closed.
            String determine = getString(R.string.determine);
            String cancel = getString(R.string.cancel);
            scope.showRequestReasonDialog(permissions, menuName, determine, cancel);
            // 关闭权限提示弹窗
            dialog.dismiss();
        }

        /**
         * 当用户勾选了“不再询问” 跳转至设置界面提示对话框
         *
         * @param dialog
         * @param scope
         * @param permissions
         */
        public final void onForwardToSettingsResult(Dialog dialog, ForwardScope scope, List<String> permissions) {

            // PermissionX calls this when the permission can only be granted in settings. The
            // settings dialog is shown and the tips dialog is closed.
            String menuName = getString(R.string.tips_apply_for_permission2);
            String determine = getString(R.string.determine);
            String cancel = getString(R.string.cancel);
            // 引导去设置
            scope.showForwardToSettingsDialog(permissions, menuName, determine, cancel);
            dialog.dismiss();
        }

        /**
         * 请求存储权限结果
         *
         * @param dialog
         * @param downloadUrl
         * @param allGranted
         * @param grantedList
         * @param deniedList
         */
        public final void onPermissionResult(Dialog dialog, String downloadUrl, boolean allGranted, List<String> grantedList, List<String> deniedList) {
            // 关闭权限提示弹窗
            dialog.dismiss();
            // 允许获取权限
            if (allGranted) {
                // 已获得全部权限
                startDownloadService(downloadUrl);
            } else {
                // Shown when any requested permission is denied; no download starts.
                ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
            }
        }

        /**
         * MediaPlayer准备完成回调
         *
         * @param mp
         */
        public final void onMediaPrepared(MediaPlayer mp) {
            // Starts playback as soon as the source is ready and switches to the pause image,
            // matching the icons used by togglePlayback.
            mp.start();
            binding.include.imgPlayer.setBackgroundResource(R.mipmap.icon_dubbing_synthesis_after_pause);
        }

        @Override
        public void onPause() {
            super.onPause();
            // Pausing here means returning to the screen does not resume audio. Progress polling
            // is dropped here and restarted in onResume if it was running.
            stopMediaPlayer();
            // 停止周期任务
            handler.removeCallbacks(pollTaskRunnable);
        }

        @Override
        public void onResume() {
            super.onResume();
            // removeCallbacks before post makes sure only one polling chain is ever queued.
            if (pollingActive) {
                handler.removeCallbacks(pollTaskRunnable);
                handler.post(pollTaskRunnable);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Releases the player. Polling callbacks have already been removed in onPause, which
            // runs before onDestroy.
            mediaPlayer.release();
        }

    }
