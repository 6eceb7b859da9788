/*
 * Robolectric tests of the exit screen MainE. Each test starts as the launcher would, points the
 * app list at a local JSON file and clears the shared static lists. It then opens MainE and waits
 * for its background read to bind the grid. Offline cases drop the active network so no read
 * happens. The checks cover the swapped own entry, failed icon loads, tapping a cell, the two exit
 * buttons and a list that is not JSON.
 */
package com.ads.made;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prank.bloodgroup.fake.Global;
import prank.bloodgroup.fake.MainActivity;
import prank.bloodgroup.fake.R;
import prank.bloodgroup.fake.Slash;

@RunWith(RobolectricTestRunner.class)
public class MainETest {
	@Before
	public void start() {
		// As in a fresh process started at the launcher, with the list read from the stand-in's file.
		Robolectric.buildActivity(Slash.class).setup();
		// The lists are static, so without fresh ones a test could see entries left by an earlier
		// test.
		MainA.applicationurl = new ArrayList<String>();
		MainA.applicationicon = new ArrayList<String>();
		// A file: URL, which MainG reads through URL.openStream just as it reads an http: one.
		Global.exit = new File("stubs/applist/apps.json").toURI().toString();
	}

	private static void offline() {
		Context app = RuntimeEnvironment.getApplication();
		// With no active network, Global.isNetworkConnected returns false.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** Runs the main looper until done, or 10 seconds pass, while background work goes on. */
	private static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// At most 1000 rounds of 10 ms, so about 10 seconds, after which it returns without
		// failing.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Opens MainE and waits until the grid is bound. */
	private static MainE open() throws InterruptedException {
		MainE exit = Robolectric.buildActivity(MainE.class).setup().get();
		idleUntil(() -> exit.mainGrid != null);
		return exit;
	}

	@Test
	public void backOnTheScannerOpensTheExitScreen() {
		MainActivity scanner = Robolectric.buildActivity(MainActivity.class).setup().get();
		scanner.onBackPressed();
		assertEquals(MainE.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
		assertTrue(scanner.isFinishing());
	}

	@Test
	public void listFillsTheGridWithThisAppsEntrySwappedAndFailingIconsShowTheErrorImage() throws Exception {
		MainE exit = open();
		// The file holds three apps, and index 1 is this app's own entry, so both its link and its
		// icon are replaced.
		assertEquals(3, exit.mainGrid.getAdapter().getCount());
		assertEquals(Global.link, MainA.applicationurl.get(1));
		assertEquals(Global.appicon, MainA.applicationicon.get(1));
		assertEquals("http://localhost:8080/app2.png", MainA.applicationicon.get(2));
		// Nothing serves the icons during the test, so each load fails.
		View cell = exit.exitAdapter.getView(0, null, exit.mainGrid);
		View progress = cell.findViewById(R.id.pb);
		// The progress view is hidden once a load ends, and here it ends by failing.
		idleUntil(() -> progress.getVisibility() == View.GONE);
		ImageView icon = cell.findViewById(R.id.appicon);
		assertEquals(R.drawable.ic_error, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void secondVisitStillSwapsThisAppsEntry() throws Exception {
		open();
		open();
		assertEquals(Global.link, MainA.applicationurl.get(1));
	}

	@Test
	public void tappingACellOpensItsLinkOrShowsAHintWhenNothingCan() throws Exception {
		MainE exit = open();
		View cell = exit.exitAdapter.getView(2, null, exit.mainGrid);
		cell.performClick();
		Intent view = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.two", view.getDataString());
		// With this set, starting an intent that no activity resolves throws
		// ActivityNotFoundException, so the second tap takes the hint path.
		shadowOf(exit.getApplication()).checkActivities(true);
		cell.performClick();
		assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void closeFinishesAndNoRestartsAtSlash() {
		// Offline, so the buttons are tested with no list read running.
		offline();
		MainE exit = Robolectric.buildActivity(MainE.class).setup().get();
		exit.closeButton.performClick();
		assertTrue(exit.isFinishing());
		exit = Robolectric.buildActivity(MainE.class).setup().get();
		exit.noButton.performClick();
		assertEquals(Slash.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
		assertTrue(exit.isFinishing());
	}

	@Test
	public void notJsonLeavesTheGridEmptyAndOfflineReadsNothing() throws Exception {
		// A PNG is not JSON, so the JSONObject constructor throws and the grid gets no entries.
		Global.exit = new File("stubs/applist/app1.png").toURI().toString();
		assertEquals(0, open().mainGrid.getAdapter().getCount());
		offline();
		MainE exit = Robolectric.buildActivity(MainE.class).setup().get();
		assertEquals("Please Cheack Your Internet Connection !!!", ShadowToast.getTextOfLatestToast());
		// Idling lets any posted work run, and the grid stays unbound because nothing was read.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(exit.mainGrid);
	}
}
