/*
 * Runs Slash and checks that it records the screen width, starts the image loader, finishes and
 * hands over to the scanner. It then opens the scanner with that same intent.
 */
package prank.bloodgroup.fake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlashTest {
	@Test
	public void slashOpensTheScanner() {
		Slash slash = Robolectric.buildActivity(Slash.class).setup().get();
		Intent next = shadowOf(slash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(slash.getResources().getDisplayMetrics().widthPixels, Global.width);
		assertTrue(Global.width > 0 && ImageLoader.getInstance().isInited() && slash.isFinishing());
		// Building from the intent that Slash sent opens the scanner as a real launch would.
		MainActivity scanner = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// Prints the clock, date and status the opened scanner shows, for reading in the test log.
		System.out.println("Slash opened MainActivity (Global.width=" + Global.width + "): "
				+ scanner.watch.getText() + " " + scanner.date.getText() + ", " + scanner.status.getText());
	}
}
