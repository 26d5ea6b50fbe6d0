/*
 * Robolectric tests of the speech jobs, run through their screens: text-to-speech, speech
 * translation from an uploaded file or a recording, and the guest versions of both. A typical test
 * signs in and opens a screen from the home tile. It then waits with TestApp.waitFor on activity
 * fields that fill as server answers arrive. It checks the result against what the server
 * recorded, using task() for jobs and rated() for feedback. Media playback works because setUp
 * gives every data source a fixed duration, and uploaded audio comes from wav(), which builds a
 * silent PCM file.
 */
package com.jalverex.ai.activity.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.R;
import com.jalverex.ai.TestApp;
import com.jalverex.ai.DownLoadService;
import com.jalverex.ai.activity.HomeActivity;
import com.jalverex.ai.activity.MultiplexActivity;
import com.jalverex.ai.activity.history.HistorySpeechToSpeechActivity;
import com.jalverex.ai.activity.history.HistoryTextToSpeechActivity;
import com.jalverex.ai.activity.history.HistorySubActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.nio.ByteOrder;

import app.audio.fragment.TextSubFragment;
import app.home.MediaHomeFragment;
import app.membership.PointsRuleStore;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SpeechJobsTest {

    /**
     * Assigned in setUp, so it is set before each test's first line.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
        // Every data source a MediaPlayer opens reports 2000 ms of audio and takes 10 ms to
        // prepare, so waits on getDuration() > 0 end soon after preparation.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 10));
    }

    /** Opens a screen from the home screen's tile, as a signed-in user does. */
    private Intent fromHome(int tile) {
        // HomeActivity stays alive after this method; only the intent of the screen its tile
        // starts is returned.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tile is clicked only after the points rule has come back, so the screen it opens
        // starts with the rule already stored.
        TestApp.waitFor("points rule", () -> PointsRuleStore.getTtsUnit(home) > 0);
        home.findViewById(tile).performClick();
        // Consumes the started intent; the caller builds the target activity from it, extras
        // included.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void textToSpeechGeneratesPlaysAndRates() {
        String uid = TestApp.signIn("tts@example.com");
        SpeechSynthesisActivity a = Robolectric.buildActivity(SpeechSynthesisActivity.class, fromHome(R.id.layout_tts)).setup().get();
        // Both lists come from the server, so the test waits until voices are listed and the
        // balance is known before choosing anything.
        TestApp.waitFor("voices and points", () -> !a.timbreRecords.isEmpty() && a.availablePoints > 0);
        a.binding.recyclerVoice.getChildAt(0).performClick();
        a.binding.editText.setText("Hello from the stand-in");
        // Generate is enabled here, with a voice chosen, text entered and the signed-in account's
        // points loaded.
        assertTrue(a.binding.layoutGenerate.isEnabled());
        a.binding.layoutGenerate.performClick();
        TestApp.waitFor("result", () -> a.successDialog != null);
        // The server's task with this taskId must carry the same audio URL the screen received.
        assertEquals(a.targetAudioUrl, task("taskId", a.taskId).get("targetAudioUrl"));
        // play, rate, share (copy link) and save the result from its dialog
        TestApp.waitFor("prepared", () -> a.mPlayer.getDuration() > 0);
        a.successDialog.findViewById(R.id.img_player).performClick();
        assertTrue(a.mPlayer.isPlaying());
        a.successDialog.findViewById(R.id.img_feedback).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_good).performClick();
        TestApp.waitFor("feedback", () -> rated("TTS", a.taskId));
        a.successDialog.findViewById(R.id.tv_share).performClick();
        // Item 3 of the share chooser is the one that copies the link to the clipboard.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        ClipboardManager clip = a.getSystemService(ClipboardManager.class);
        assertEquals(a.targetAudioUrl, clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Granted before the download tap, so the tap starts the service instead of asking for the
        // permission.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        a.successDialog.findViewById(R.id.img_download).performClick();
        Intent download = shadowOf(a.getApplication()).getNextStartedService();
        assertEquals("tts", download.getStringExtra("tag"));
        // Robolectric records the start but does not run the service, so it is created and given
        // the intent by hand, with start id 1.
        DownLoadService service = Robolectric.buildService(DownLoadService.class, download).create().get();
        service.onStartCommand(download, 0, 1);
        // Expected path: the app's external Downloads folder, the "tts" tag as a subfolder, and
        // the taskId with a .wav extension.
        File saved = new File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "tts/" + a.taskId + ".wav");
        TestApp.waitFor("download", saved::exists);
        // the result is in the TTS history
        HistorySubActivity history = Robolectric.buildActivity(HistorySubActivity.class).setup().get();
        TestApp.waitFor("history", () -> !history.audioTtsFragment.records.isEmpty());
        assertEquals(a.taskId, history.audioTtsFragment.records.get(0).getTaskId());
        RecyclerView rows = history.audioTtsFragment.binding.recyclerHistory;
        // The list data can arrive before the RecyclerView has laid out a row, so the test waits
        // for exactly one child before clicking it.
        TestApp.waitFor("history row", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        HistoryTextToSpeechActivity detail = Robolectric.buildActivity(HistoryTextToSpeechActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        TestApp.waitFor("prepared", () -> detail.mediaPlayer.getDuration() > 0);
        detail.binding.imgPlayer.performClick();
        assertTrue(detail.mediaPlayer.isPlaying());
    }

    /** Not enough points for the text, or no text at all: generate stays disabled. */
    @Test
    public void generateStaysDisabledWithoutTextOrPoints() {
        String uid = TestApp.signIn("poor@example.com");
        // The balance is set on the server before the screen loads, so availablePoints must read
        // exactly 5.
        server.setPoints(uid, 5);
        SpeechSynthesisActivity a = Robolectric.buildActivity(SpeechSynthesisActivity.class, fromHome(R.id.layout_tts)).setup().get();
        TestApp.waitFor("voices and points", () -> !a.timbreRecords.isEmpty() && a.availablePoints == 5);
        a.binding.recyclerVoice.getChildAt(0).performClick();
        a.binding.editText.setText("This costs ten points");
        // With only 5 points available, this text leaves generate disabled even though a voice is
        // chosen.
        assertFalse(a.binding.layoutGenerate.isEnabled());
        a.binding.editText.setText("");
        // An empty text costs 0, yet generate stays disabled, so a zero cost alone does not enable
        // it.
        assertEquals(0, a.usagePoints);
        assertFalse(a.binding.layoutGenerate.isEnabled());
    }

    @Test
    public void speechTranslationOfAnUploadedWav() {
        TestApp.signIn("sts@example.com");
        SpeechTranslationHomeActivity home = Robolectric.buildActivity(SpeechTranslationHomeActivity.class, fromHome(R.id.layout_sts)).setup().get();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        Uri picked = Uri.parse("content://files.example/speech.wav");
        // The content resolver serves a two-second silent WAV for the URI the picker will return.
        shadowOf(home.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(wav(2)));
        // Answers the file-name query for the URI: every column index is 0 and every string is
        // "speech.wav", so the name read is that one.
        shadowOf(home.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return "speech.wav"; }
            @Override public void close() { }
        });
        home.binding.layoutUploadAudio.performClick();
        // Feeds the picker's start intent back as an OK result carrying the URI, as if the user
        // had picked the file.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity.
        TestApp.waitFor("translation screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        SpeechTranslationActivity a = Robolectric.buildActivity(SpeechTranslationActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestApp.waitFor("voices and cost", () -> !a.timbreList.isEmpty() && a.availablePoints > 0 && a.requiredPoints > 0);
        a.binding.layoutTargetLanguage.performClick();
        RecyclerView languages = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_language);
        TestApp.waitFor("languages", () -> languages.getChildCount() > 0);
        languages.getChildAt(0).performClick();
        a.binding.recyclerVoice.getChildAt(0).performClick();
        assertTrue(a.binding.layoutGenerate.isEnabled());
        a.binding.layoutGenerate.performClick();
        TestApp.waitFor("result", () -> a.successDialog != null);
        // The server records speech translation jobs with taskType 2; the guest test below expects
        // the same.
        assertEquals(2, ((Number) task("taskId", a.taskId).get("taskType")).intValue());
        // the STS home lists it; its detail rates and deletes it
        TestApp.waitFor("STS history", () -> home.records.size() == 1 && home.binding.recyclerHistory.getChildCount() == 1);
        assertEquals(a.taskId, home.records.get(0).getTaskId());
        home.binding.recyclerHistory.getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        HistorySpeechToSpeechActivity detail = Robolectric.buildActivity(HistorySpeechToSpeechActivity.class, open).setup().get();
        detail.binding.include.imgFeedback.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_good).performClick();
        // Feedback from the history detail is filed under the routing "history_STS", unlike the
        // "TTS" used by the synthesis dialog.
        TestApp.waitFor("feedback", () -> rated("history_STS", a.taskId));
        detail.binding.include.imgDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        TestApp.waitFor("deleted", detail::isFinishing);
        // Hands the detail's result code back to the home for the same intent, so the home removes
        // the record from its list.
        shadowOf(home).receiveResult(open, shadowOf(detail).getResultCode(), null);
        assertTrue(home.records.isEmpty());
        assertTrue(server.tasks().stream().noneMatch(t -> a.taskId.equals(t.get("taskId"))));
    }

    /** A take that is left is dropped: abandoning the STS take stops the recorder, and a rotated record screen hands nothing back. */
    @Test
    public void leftTakesAreDropped() {
        TestApp.signIn("takes@example.com");
        // Each read blocks for 20 ms and reports the full requested size without writing into the
        // buffer, so the recorder keeps receiving data at a steady pace.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() { // a microphone that gives silence in real time
            @Override public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                LockSupport.parkNanos(20_000_000);
                return size;
            }
        });
        SpeechTranslationHomeActivity home = Robolectric.buildActivity(SpeechTranslationHomeActivity.class, fromHome(R.id.layout_sts)).setup().get();
        // BLUETOOTH_CONNECT is granted along with RECORD_AUDIO so the record screen can start
        // without a permission request.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);
        home.binding.layoutRecordAudio.performClick();
        SpeechTranslationRecordActivity sts = Robolectric.buildActivity(SpeechTranslationRecordActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        sts.binding.imgRecordAudio.performClick();
        // A non-null recordTimer is the sign that the take has started.
        TestApp.waitFor("recording", () -> sts.recordTimer != null);
        sts.binding.include.imgBack.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // The timer is cleared once the abandoned take has stopped.
        TestApp.waitFor("take stopped", () -> sts.recordTimer == null);
        assertTrue(sts.isFinishing());
        // The abandoned take opens no follow-up screen.
        assertNull(shadowOf(sts).getNextStartedActivity());

        // The controller is kept so the same screen can be recreated, as on rotation.
        ActivityController<RecordAudioActivity> controller = Robolectric.buildActivity(RecordAudioActivity.class).setup();
        RecordAudioActivity first = controller.get();
        first.binding.imgRecordAudio.performClick();
        TestApp.waitFor("recording", () -> first.recording);
        controller.recreate();
        // recreate() destroys the first instance, which must stop its recording.
        TestApp.waitFor("take stopped", () -> !first.recording);
        // The first instance is replaced by recreate rather than finished, so isFinishing stays
        // false and it hands no result back.
        assertFalse(first.isFinishing());
    }

    private boolean rated(String routing, String taskId) {
        // The taskId is compared through String.valueOf, so a stored number or string both match
        // the screen's string id.
        return server.feedback().stream().anyMatch(f -> routing.equals(f.get("routing")) && taskId.equals(String.valueOf(f.get("taskId"))));
    }

    private Map<String, Object> task(String key, String value) {
        // Returns the first task whose field equals the value; when none does, orElseThrow fails
        // the test with NoSuchElementException.
        return server.tasks().stream().filter(t -> value.equals(t.get(key))).findFirst().orElseThrow();
    }

    /** A mono 16-bit 8 kHz WAV of the given length. */
    private static byte[] wav(int seconds) {
        // Byte count of the samples: 8000 samples per second at 2 bytes each, so 2 seconds gives
        // 32000 bytes and a 32044-byte file.
        int data = seconds * 16000;
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // Canonical 44-byte header: RIFF size of 36 plus data, fmt chunk of 16, PCM format 1, 1
        // channel, 8000 Hz, 16000 bytes per second, block align 2, 16 bits, then the data size.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        // The sample bytes are never written, so they stay zero and the audio is silence.
        return b.array();
    }

    /** A guest's TTS on the media home (MultiplexActivity type 4): an empty text is refused, a text is voiced, no voice is refused. */
    @Test
    public void guestTextToSpeech() {
        // No signIn here, so this runs as a guest; the type extra 4 makes the first fragment a
        // MediaHomeFragment.
        MultiplexActivity m = Robolectric.buildActivity(MultiplexActivity.class,
                new Intent(TestApp.context(), MultiplexActivity.class).putExtra("type", 4)).setup().get();
        TextSubFragment t = ((MediaHomeFragment) m.getSupportFragmentManager().getFragments().get(0)).textFragment;
        TestApp.waitFor("home voices", () -> t.selectedRecord != null);
        // With the edit text still empty, generate only shows the not-entered toast.
        t.binding.tvGenerate.performClick();
        assertEquals(m.getString(R.string.tips_not_entered_edit), ShadowToast.getTextOfLatestToast());
        t.binding.editText.setText("Hello guest");
        t.binding.tvGenerate.performClick();
        TestApp.waitFor("voiced", () -> t.audioUrl != null);
        // The server marks a guest's task with visitor = true.
        assertEquals(Boolean.TRUE, task("targetAudioUrl", t.audioUrl).get("visitor"));
        // the clone tile drops the voice; generating then asks for one
        t.timbreAdapter.onItemSelected(0, t.timbreList.get(0), null);
        t.binding.tvGenerate.performClick();
        assertEquals(m.getString(R.string.tips_please_voice), ShadowToast.getTextOfLatestToast());
    }

    /** A guest's STS of a local WAV (what AudioSubFragment hands AudioSTSActivity), sent inline. */
    @Test
    public void guestAudioSpeechTranslation() throws Exception {
        File wav = new File(TestApp.context().getCacheDir(), "guest.wav");
        // A three-second silent WAV in the cache directory, named by path in the local_file extra.
        Files.write(wav.toPath(), wav(3));
        Intent intent = new Intent(TestApp.context(), AudioSTSActivity.class).putExtra("type", 1).putExtra("local_file", wav.getPath());
        AudioSTSActivity a = Robolectric.buildActivity(AudioSTSActivity.class, intent).setup().get();
        TestApp.waitFor("home voices", () -> a.selectedTimbre != null);
        // A voice is already selected at this point, so the missing language is what the toast
        // reports.
        a.binding.tvGenerate.performClick();
        assertEquals(a.getString(R.string.tips_please_language), ShadowToast.getTextOfLatestToast());
        a.binding.tvLanguage.performClick();
        RecyclerView languages = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_language);
        TestApp.waitFor("languages", () -> languages.getChildCount() > 0);
        languages.getChildAt(0).performClick();
        a.binding.tvGenerate.performClick();
        TestApp.waitFor("translated", () -> a.targetAudioUrl != null);
        assertEquals(2, ((Number) task("targetAudioUrl", a.targetAudioUrl).get("taskType")).intValue());
    }
}
