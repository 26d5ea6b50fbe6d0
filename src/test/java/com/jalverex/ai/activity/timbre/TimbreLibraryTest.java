/*
 * Exercises the timbre library home, list and private screens against the stub server. The home
 * screen loads two category rows, and tapping the live-broadcasting one starts the list screen
 * with label_id 67. The test builds the list from that Intent, likes its second voice and waits
 * for the like. It then opens the private screen and expects that screen's first fragment to list
 * exactly the voice that was liked.
 */
package com.jalverex.ai.activity.timbre;

import static com.jalverex.ai.activity.voice.VoiceLibraryTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalverex.ai.R;
import com.jalverex.ai.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.timbre.library.TimbreLibraryPrivateFragment;

@RunWith(RobolectricTestRunner.class)
public class TimbreLibraryTest {

    /** The older library screens (nothing in the app opens them): a category, a like, the liked list. */
    @Test
    public void categoryLikeThenPrivateList() {
        TestApp.server();
        TestApp.signIn("timbre@example.com");
        TimbreLibraryHomeActivity home = Robolectric.buildActivity(TimbreLibraryHomeActivity.class).setup().get();
        // The home screen is expected to load exactly two rows into this category.
        TestApp.waitFor("category rows", () -> home.liveBroadcastingRecords.size() == 2);

        home.binding.layoutLiveBroadcasting.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(67, open.getIntExtra("label_id", -1));
        // The list is built from the very Intent the home screen started, so it reads the same
        // label_id.
        TimbreLibraryListActivity list = Robolectric.buildActivity(TimbreLibraryListActivity.class, open).setup().get();
        TestApp.waitFor("live broadcasting voices", () -> list.timbreRecords.size() == 2);
        // The name is kept so that the liked list can later be checked against it.
        String liked = list.timbreRecords.get(1).getTimbreEnglishName();
        row(list.binding.recyclerTimbre, 1).findViewById(R.id.view_like).performClick();
        TestApp.waitFor("liked", () -> list.timbreRecords.get(1).isLike());

        home.binding.layoutPrivate1.performClick();
        TimbreLibraryPrivateActivity mine = Robolectric.buildActivity(TimbreLibraryPrivateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Fragment 0 is taken to be the liked tab.
        TimbreLibraryPrivateFragment likedTab = (TimbreLibraryPrivateFragment) mine.getSupportFragmentManager().getFragments().get(0);
        TestApp.waitFor("liked list", () -> likedTab.records.size() == 1);
        assertEquals(liked, likedTab.records.get(0).getTimbreEnglishName());
    }
}
