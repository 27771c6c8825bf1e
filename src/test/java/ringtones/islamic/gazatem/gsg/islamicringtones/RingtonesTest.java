/*
 * Robolectric tests for the launcher and the MainMuzic player screen. They cover the source picked
 * from the extras, play and pause toggles, the toast, the banner, the interstitial flow, the
 * disconnect timer, and cleanup on back and destroy. Delays are simulated by advancing the main
 * looper with idle.
 */
package ringtones.islamic.gazatem.gsg.islamicringtones;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.*;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class RingtonesTest {
    /**
     * The extras share indexes and carry no "pos", so opening with this intent alone tests the
     * default position.
     */
    private final Intent sounds = new Intent().putExtra("numbers", new int[] {R.raw.a1, R.raw.a2})
            .putExtra("soundnamen", new String[] {"One", "Two"});

    @Before
    public void setUp() {
        // Every source reports a 1000 ms duration and no prepare delay, so players prepare and
        // start without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // This is reset before each test because one test expects MainMuzic to change this static
        // to 1000, and a static can keep that value into later tests.
        MainMuzic.DISCONNECT_TIMEOUT = 10000;
    }

    private static MainMuzic open(Intent intent) {
        return Robolectric.buildActivity(MainMuzic.class, intent).setup().get();
    }

    private MainMuzic open() {
        // This adds pos 1 to the shared intent, but JUnit builds a fresh instance per test, so the
        // extra does not leak.
        return open(sounds.putExtra("pos", 1));
    }

    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void opensTheSoundAtPosElseTheFirst() {
        // With no pos, index 0 is expected: name "One" and raw a1.
        MainMuzic m = open(sounds);
        assertEquals("One", m.textView3.getText().toString());
        assertEquals(R.raw.a1, shadowOf(m.mp1).getSourceResId());
        assertEquals(R.raw.a2, shadowOf(open().mp1).getSourceResId());
    }

    @Test
    public void clicksPlayPauseAndResume() {
        MainMuzic m = open();
        m.play_button.performClick();
        assertTrue(m.mp1.isPlaying());
        assertEquals(R.drawable.stop, resId(m.play_button.getBackground()));
        assertEquals(R.drawable.playgif, resId(m.GifImage.getDrawable()));
        assertNotNull(m.relativ.getAnimation());
        m.play_button.performClick();
        assertFalse(m.mp1.isPlaying());
        assertEquals(R.drawable.play, resId(m.play_button.getBackground()));
        assertEquals(R.drawable.specar, resId(m.GifImage.getDrawable()));
        m.play_button.performClick();
        assertTrue(m.mp1.isPlaying());
    }

    @Test
    public void tapOnNameShowsToast() {
        open().textView3.performClick();
        assertEquals("fffff", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerLoadsItsRequest() {
        assertNotNull(open().findViewById(R.id.adView).getBackground());
    }

    @Test
    public void loadedInterstitialShowsAfterTheDialog() {
        MainMuzic m = open();
        assertTrue(m.isShowingAds);
        assertFalse(shadowOf(m.progressDialog).isCancelable());
        // The dialog is expected to still show at 900 ms and to be gone by 1000 ms of simulated
        // time.
        idle(900);
        assertTrue(m.progressDialog.isShowing());
        idle(100);
        assertFalse(m.progressDialog.isShowing());
        m.requestNewInterstitial();
        assertFalse(m.isShowingAds);
    }

    @Test
    public void disconnectTimerRunsFromStartAndBackStopsAll() {
        MainMuzic m = open();
        m.play_button.performClick();
        // After play, 10000 ms is expected to fire the disconnect timer, clearing isShowingAds and
        // shortening the timeout to 1000.
        idle(10000);
        assertFalse(m.isShowingAds);
        assertEquals(1000, MainMuzic.DISCONNECT_TIMEOUT);
        m.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(m.mp1).getState());
        assertTrue(m.isFinishing());
        // The flag is set back by hand, so if the timer still ran after back, the next idle would
        // clear it.
        m.isShowingAds = true;
        idle(10000);
        assertTrue(m.isShowingAds);
    }

    @Test
    public void destroyReleasesPlayerAndTimer() {
        // Destroying right after setup must release the player (END) and stop the timer from
        // firing later.
        MainMuzic m = Robolectric.buildActivity(MainMuzic.class, sounds).setup().destroy().get();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(m.mp1).getState());
        idle(10000);
        assertTrue(m.isShowingAds);
    }

    @Test
    public void launcherOpensTheTappedSound() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = a.findViewById(android.R.id.content);
        ((ListView) content.getChildAt(0)).performItemClick(null, 1, 1);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(MainMuzic.class.getName(), i.getComponent().getClassName());
        assertArrayEquals(a.soundId, i.getIntArrayExtra("numbers"));
        assertArrayEquals(a.soundnamen, i.getStringArrayExtra("soundnamen"));
        // Feeding the captured intent back in checks that the tapped pos 1 shows "Tone 2".
        assertEquals("Tone 2", open(i).textView3.getText().toString());
    }
}
