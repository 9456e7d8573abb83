package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;

import app.dialog2.VoiceSearchFragment;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import speech.SpeechRecognizer;

/** Voice search: the top bar's microphone on the home screen; what the user says opens the search page on those words. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchTest {

    @Test
    public void spokenWordsOpenTheSearchResultPage() {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeActivityV2 home = started(Robolectric.buildActivity(HomeActivityV2.class));

        SpeechRecognizer.hear("running shoes");
        // What the bar's microphone does (CymeTorCompact's voice action).
        new VoiceSearchFragment().addFragment(home.getSupportFragmentManager());
        idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("voice search opened nothing", next);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchPageParameters parameters = next.getParcelableExtra("search_page_params");
        assertEquals(SearchOnboardingType.Result.INSTANCE, parameters.getOnboardingType());
        assertEquals(SearchMode.FullSite.INSTANCE, parameters.getMode());
        SearchParam.SearchDataParam data = parameters.getSearchParam().getData();
        assertEquals("running shoes", data.getSearchValue());
        // The recognizer's own result goes along, marked as a voice search.
        assertEquals("21", data.getPlatform());
        assertTrue(data.getVoiceSearchRtnJSON().contains("\"recog_result\":\"running shoes\""));

        SearchActivity search = started(Robolectric.buildActivity(SearchActivity.class, next));
        assertEquals("running shoes", search.getViewModel().getQuery().getValue());
    }

    /** The voice search leaves the screen once its dialog closes on the search it opened. */
    @Test
    public void theVoiceSearchLeavesWhenItsDialogCloses() {
        Backend.forApp();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeActivityV2 home = started(Robolectric.buildActivity(HomeActivityV2.class));

        SpeechRecognizer.hear("running shoes");
        new VoiceSearchFragment().addFragment(home.getSupportFragmentManager());
        idle();

        assertNotNull("voice search opened nothing", shadowOf(home).getNextStartedActivity());
        for (androidx.fragment.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            assertFalse("the voice search stayed", fragment instanceof VoiceSearchFragment);
        }
    }

    /** While the dialog records, its listening animation shows in place of the record button. */
    @Test
    public void recordingShowsTheListeningAnimation() {
        // The dialog's listening animation plays until it closes: frames only run as the clock moves on.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Backend.forApp();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeActivityV2 home = started(Robolectric.buildActivity(HomeActivityV2.class));

        SpeechRecognizer.hear("running shoes");
        new VoiceSearchFragment().addFragment(home.getSupportFragmentManager());
        home.getSupportFragmentManager().executePendingTransactions();

        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(android.view.View.VISIBLE, dialog.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.custSpeech).getVisibility());
        assertEquals(android.view.View.GONE, dialog.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.btnRecord).getVisibility());
    }

    /** Nothing heard: the dialog's error state gives back the record button, so the user can try again. */
    @Test
    public void aFailedRecognitionOffersTheRecordButtonAgain() {
        // The dialog's listening animation plays until it closes: frames only run as the clock moves on.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Backend.forApp();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeActivityV2 home = started(Robolectric.buildActivity(HomeActivityV2.class));

        SpeechRecognizer.hear(null);
        new VoiceSearchFragment().addFragment(home.getSupportFragmentManager());
        home.getSupportFragmentManager().executePendingTransactions();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        idle();

        assertEquals(android.view.View.VISIBLE, dialog.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.btnRecord).getVisibility());
        assertEquals(android.view.View.GONE, dialog.findViewById(com.dorviria.mobile.shoppingv2.android.R.id.custSpeech).getVisibility());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @After
    public void destroyTheActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
        ShadowChoreographer.setPaused(false);
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends android.app.Activity> T started(org.robolectric.android.controller.ActivityController<T> controller) {
        BUILT.add(0, controller.setup());
        return controller.get();
    }
}
