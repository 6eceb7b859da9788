/*
 * Robolectric tests of the scanner screen and the result screen. Pressing the touch pad starts the
 * scan animation, the sound and the status text. Releasing before five repeats pauses the scan,
 * while holding through them completes it, opens Result once and shows the interstitial, which is
 * then requested again. Other tests check the date and 12-hour clock, the group that Result picks
 * and the banner online and offline.
 */
package prank.bloodgroup.fake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Before
	public void sounds() {
		// Robolectric's media player needs info for each data source it is given, so each sound is
		// registered as 500 ms long with no preparation delay.
		for (int id : new int[] {R.raw.start_tu_tu_tu, R.raw.end_tunk}) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://prank.bloodgroup.fake/" + id),
					new ShadowMediaPlayer.MediaInfo(500, 0));
		}
	}

	private static MainActivity open() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void touch(View pad, int action) {
		// Down time, event time and position are all 0, and the tests vary only the action.
		pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	/** Runs the scan animation through the given number of repeats, as drawing frames would. */
	private static void repeat(Animation scan, int repeats) {
		Transformation t = new Transformation();
		long now = SystemClock.uptimeMillis();
		for (int i = 0; i < repeats; i++) {
			// One call at the start of a cycle and one a full duration later cross a repeat
			// boundary, as a frame drawn at each end would.
			scan.getTransformation(now, t);
			now += scan.getDuration();
			scan.getTransformation(now, t);
		}
	}

	@Test
	public void showsDateAndTwelveHourClock() {
		TimeZone zone = TimeZone.getDefault();
		long now = System.currentTimeMillis();
		// A zone in which it is now 00:05:30, so hour 0 must read 12.
		TimeZone.setDefault(new SimpleTimeZone(330000 - (int) (now % 86400000), "test"));
		try {
			MainActivity scanner = open();
			assertEquals(new SimpleDateFormat("d/MM/yy").format(new Date()), scanner.date.getText().toString());
			assertEquals("12:05 AM", scanner.watch.getText().toString());
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void pressStartsTheScanAndAnEarlyReleasePausesIt() {
		MainActivity scanner = open();
		touch(scanner.linView, MotionEvent.ACTION_DOWN);
		MediaPlayer sound = scanner.startMediaPlayer;
		assertEquals("Scanning is start", scanner.status.getText().toString());
		assertEquals("Scanning...", scanner.blood_group.getText().toString());
		assertTrue(sound.isPlaying());
		assertSame(scanner.animation_scanning, scanner.bar_view.getAnimation());
		// Four repeats is one short of the five that complete a scan, so the release below still
		// pauses it.
		repeat(scanner.animation_scanning, 4);
		touch(scanner.linView, MotionEvent.ACTION_UP);
		assertEquals("Scanning is pause", scanner.status.getText().toString());
		assertEquals("Stop", scanner.blood_group.getText().toString());
		// END means the start sound was released, not only paused.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
		assertNull(scanner.bar_view.getAnimation());
		assertNull(shadowOf(scanner).getNextStartedActivity());
	}

	@Test
	public void holdingFiveRepeatsOpensResultOnceAndShowsTheInterstitial() {
		MainActivity scanner = open();
		// A spy copies the ad's state, and putting it in the field lets the calls to show and
		// loadAd be checked.
		InterstitialAd ad = spy(scanner.mInterstitialAd);
		scanner.mInterstitialAd = ad;
		touch(scanner.linView, MotionEvent.ACTION_DOWN);
		// Seven repeats go past the fifth, to show that later repeats open nothing more.
		repeat(scanner.animation_scanning, 7);
		assertEquals("Scanning is complete", scanner.status.getText().toString());
		assertTrue(scanner.endMediaPlayer.isPlaying());
		assertEquals(Result.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(scanner).getNextStartedActivity());
		verify(ad).show();
		verify(ad).loadAd(any());
		// show clears the loaded flag, so true at the end means a new ad was requested after the
		// ad was shown.
		assertTrue(ad.isLoaded());
	}

	@Test
	public void resultShowsOneOfTheEightGroups() {
		Result result = Robolectric.buildActivity(Result.class).setup().get();
		String shown = ((TextView) result.findViewById(R.id.result)).getText().toString();
		assertTrue(shown, Arrays.asList("A+", "A-", "B+", "B-", "AB+", "AB-", "O+", "O-").contains(shown));
	}

	@Test
	public void bannerLoadsOnlineAndCollapsesOffline() {
		// The ad view paints a grey background when loadAd is called, so a background shows that a
		// request was made.
		assertNotNull(open().findViewById(R.id.adView).getBackground());
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		View banner = open().findViewById(R.id.adView);
		assertEquals(0, banner.getLayoutParams().height);
		assertNull(banner.getBackground());
	}
}
