/*
 * Fills the result layout with one entry of the blood_groups array resource, chosen afresh each
 * time the screen is created.
 */
package prank.bloodgroup.fake;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Random;

/**
 * Result of a scan: one blood group picked at random.
 */
public class Result extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		// nextInt(length) gives each index from 0 to length-1 an equal chance.
		String[] groups = getResources().getStringArray(R.array.blood_groups);
		((TextView) findViewById(R.id.result)).setText(groups[new Random().nextInt(groups.length)]);
	}
}
