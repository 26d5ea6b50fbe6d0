/*
 * Manages the dubbing characters of one record, whose id and task list arrive in the intent.
 * initData marks the ids that tasks already use and requests the list; add, edit and delete each
 * go through the presenter, and onSuccess reloads the list after a code-0 reply and logs an event.
 * The list reply refills characterList in place, flags used entries and refreshes the adapter,
 * which shares that list. One MediaPlayer previews voices: a new URL is loaded and starts playing
 * once prepared, while the same URL toggles pause and resume. Playback pauses in onPause and the
 * player is released in onDestroy.
 */
package com.jalverex.ai.activity.dubbing;

import app.adapter.DubbingCharacterAdapter;

import app.network.ApiRouter;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.network.DataModel;
import app.ui.BaseActivity;
import app.ui.binding.ActivityDubbingCharacterBinding;
import app.util.AppUtils;
import app.util.DialogManager;
import app.util.LogAgentUtils;
import app.util.ToastUtils;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.DubbingSelectVoiceEntity;
import com.jalverex.ai.entity.DubbingTaskEntity;
import com.jalverex.ai.entity.ScriptDubbingCharacterListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 配音角色
 */
public class DubbingCharacterActivity extends BaseActivity<ActivityDubbingCharacterBinding, DataModel> implements
        DubbingCharacterAdapter.DubbingCharacterListener, DialogManager.DubbingCharacterConfigListener {

    /**
     * Built over characterList itself, so it shows whatever that list holds after
     * notifyDataSetChanged.
     */
    public DubbingCharacterAdapter characterAdapter;
    /**
     * Read from the "id" extra with 0 as default, and sent as recordId in every request.
     */
    public int recordId;
    /**
     * Filled only from the task_list extra; used to set each character's used flag.
     */
    public Set<Integer> usedCharacterIds = new HashSet<>();
    /**
     * Shared with the adapter, so it is cleared and refilled, never reassigned; a new list would
     * leave the adapter showing the old one.
     */
    public List<ScriptDubbingCharacterListEntity.Data> characterList = new ArrayList<>();

    public MediaPlayer mediaPlayer = null;
    /**
     * Starts empty so the first real URL differs from it and gets loaded.
     */
    public String currentVoiceUrl = "";

    @Override
    public ActivityDubbingCharacterBinding createBinding() {
        return ActivityDubbingCharacterBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();

        binding.include.imgBack.setOnClickListener(this::onBackClick);
        // The shared header's button and player icon are hidden on this screen.
        binding.include.tvButton.setVisibility(View.GONE);
        binding.include.imgPlayer.setVisibility(View.GONE);

        characterAdapter = new DubbingCharacterAdapter(this, characterList);
        characterAdapter.setDubbingCharacterListener(this);
        binding.recyclerCharacter.setAdapter(characterAdapter);
        binding.recyclerCharacter.setLayoutManager(new LinearLayoutManager(this));

        binding.layoutAdd.setOnClickListener(this::onAddClick);

        initMediaPlayer();

        // Same event name as in onSuccess, with action "enter" here and add, apply or delete
        // there.
        HashMap<String, String> itemEvent = new HashMap<>();
        itemEvent.put("action", "enter");
        LogAgentUtils.INSTANCE.sendLogAgent("multi_dub_role", "event", itemEvent);
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();

        Intent intent = getIntent();
        recordId = intent.getIntExtra("id", 0);
        // The cast list is iterated at once, so callers must supply task_list, as newInstance
        // does.
        ArrayList<DubbingTaskEntity> taskList = (ArrayList<DubbingTaskEntity>) intent.getSerializableExtra("task_list");
        for (DubbingTaskEntity entity : taskList) {
            usedCharacterIds.add(entity.getCharacterId());
        }

        loadCharacterList();
    }

    @Override
    public String getPageName() {
        return "DubbingCharacterActivity";
    }

    private void onBackClick(View view) {
        // Result code 10001 equals the request code used in newInstance.
        setResult(10001);
        finish();
    }

    private void onAddClick(View view) {
        // The 20-character limit counts the list as last loaded from the server.
        if (characterList.size() >= 20) {
            ToastUtils.showToast(getString(R.string.dubbing_character_number_tips));
            return;
        }
        // true selects add mode with no existing character; the listener is set after showing, as
        // in the edit path.
        DialogManager.getInstance().dialogDubbingCharacterConfig(this, true, null);
        DialogManager.getInstance().setDubbingCharacterConfigListener(this);
    }

    public static void newInstance(Activity activity, int recordId, ArrayList<DubbingTaskEntity> taskList) {
        Intent intent = new Intent(activity, DubbingCharacterActivity.class);
        intent.putExtra("id", recordId);
        intent.putExtra("task_list", taskList);
        activity.startActivityForResult(intent, 10001);
    }

    public final void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        // Playback starts only once the player reports prepared; completion needs no action.
        mediaPlayer.setOnPreparedListener(mediaPlayer -> startPlayback(mediaPlayer));
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
            }
        });

    }

    public static void startPlayback(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }

    private void stopMediaPlayer() {
        // pause keeps the position, so toggleVoicePlayback can resume with start.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(10001);
            finish();
            // The back key sets the result and finishes without passing the event to the
            // superclass.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopMediaPlayer();
    }

    @Override
    public void onDestroy() {
        // Released and nulled here; onPause also runs before destroy and pauses through the same
        // field.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * 添加配音角色
     */
    public final void addCharacter(String characterName, DubbingSelectVoiceEntity entity) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("recordId", recordId);
        params.put("common", entity.getCommon());
        params.put("voiceName", entity.getVoiceName());
        params.put("characterName", characterName);

        // The presenter is re-bound before every request; its reply reaches onSuccess keyed by
        // this path.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/scriptDubbing/character/add", params);
    }

    /**
     * 删除配音角色
     */
    public final void deleteCharacter(int characterId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("recordId", recordId);
        params.put("id", characterId);

        presenter.bind(this, new ApiRouter());
        presenter.getData("/scriptDubbing/character/delete", params);
    }

    /**
     * 加载配音角色列表
     */
    public final void loadCharacterList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("recordId", recordId);

        presenter.bind(this, new ApiRouter());
        presenter.getData("/scriptDubbing/character/list", params);
    }

    /**
     * 更新配音角色
     */
    public void loadScriptDubbingCharacterUpdate(List<Map<String, Object>> characters) {
        // The update endpoint takes a list, although the edit path sends one entry.
        HashMap<String, Object> params = new HashMap<>();
        params.put("recordId", recordId);
        params.put("scriptDubbingCharacters", characters);

        presenter.bind(this, new ApiRouter());
        presenter.getData("/scriptDubbing/character/update", params);
    }

    @Override
    public void onCharacterConfigClick(boolean isAdd, String characterName, int characterId, DubbingSelectVoiceEntity entity) {
        // Add sends the name and voice alone; edit also sends the character id so the server knows
        // which entry to change.
        if (isAdd) {
            //添加
            addCharacter(characterName, entity);
        } else {
            //编辑
            List<Map<String, Object>> characters = new ArrayList<>();

            Map<String, Object> map = new HashMap<>();
            map.put("id", characterId);
            map.put("characterName", characterName);
            map.put("common", entity.getCommon());
            map.put("voiceName", entity.getVoiceName());

            characters.add(map);
            loadScriptDubbingCharacterUpdate(characters);
        }
    }

    @Override
    public void onDeleteCharacterClick(int characterId) {
        deleteCharacter(characterId);
    }

    @Override
    public void onUpdateCharacterClick(ScriptDubbingCharacterListEntity.Data character) {
        DialogManager.getInstance().dialogDubbingCharacterConfig(this, false, character);
        DialogManager.getInstance().setDubbingCharacterConfigListener(this);
    }

    @Override
    public void onItemVoiceClick(DubbingSelectVoiceEntity entity) {
        toggleVoicePlayback(entity.getSourceAudioUrl());
    }

    public final void toggleVoicePlayback(String voiceUrl) {
        // With URL A first it loads and plays; A again pauses; A a third time resumes; URL B loads
        // B instead.
        if (!currentVoiceUrl.equals(voiceUrl)) {
            currentVoiceUrl = voiceUrl;
            AppUtils.setMediaPlayerData(mediaPlayer, voiceUrl);
        } else {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
        }
    }

    /******************************
     * 数据返回
     ******************************/
    @Override
    public void onSuccess(String apiUrl, Object response) {
        super.onSuccess(apiUrl, response);

        // The three write endpoints share one reply handling: check code, reload, then log.
        switch (apiUrl) {
            case "/scriptDubbing/character/update":
            case "/scriptDubbing/character/add":
            case "/scriptDubbing/character/delete":
                BaseEntity baseEntity = (BaseEntity) response;
                // A non-zero code skips both the reload and the log event.
                if (baseEntity.getCode() != 0) {
                    return;
                }
                loadCharacterList();

                String action = "";
                switch (apiUrl) {
                    case "/scriptDubbing/character/update":// 更新配音角色
                        action = "apply";
                        break;
                    case "/scriptDubbing/character/add":// 添加配音角色
                        action = "add";
                        break;
                    case "/scriptDubbing/character/delete":// 删除配音角色
                        action = "delete";
                        break;
                    default:
                        action = "";
                        break;
                }
                HashMap<String, String> itemEvent = new HashMap<>();
                itemEvent.put("action", action);
                LogAgentUtils.INSTANCE.sendLogAgent("multi_dub_role", "event", itemEvent);
                break;
            // The list reply replaces the whole local list, so the server holds the true state
            // after any write.
            case "/scriptDubbing/character/list":// 配音角色列表
                ScriptDubbingCharacterListEntity entity = (ScriptDubbingCharacterListEntity) response;
                if (entity.getCode() != 0) {
                    return;
                }
                characterList.clear();
                characterList.addAll(entity.getData());

                for (ScriptDubbingCharacterListEntity.Data character : characterList) {
                    // A character is flagged used when some task in the incoming task list refers
                    // to its id.
                    character.setUsed(usedCharacterIds.contains(character.getId()));
                }

                characterAdapter.notifyDataSetChanged();

                break;
            default:
                break;

        }
    }

}
