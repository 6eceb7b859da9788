package prank.bloodgroup.fake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Launcher: stores the screen width, starts the image loader for MainE's grid and opens the
 * scanner.
 */
public class Slash extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before any screen opens; it stays 0 until Slash has run.
		Global.width = getResources().getDisplayMetrics().widthPixels;
		// A second init, after MainE restarts here, is ignored by the loader.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		startActivity(new Intent(this, MainActivity.class));
		// Finishing keeps this launcher off the back stack, so back from the scanner never returns
		// here.
		finish();
	}
}
