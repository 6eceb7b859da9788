package prank.bloodgroup.fake;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Values shared by the screens. The app list and the swapped icon are on the stand-in list server
 * on this machine (stubs/applist, see README).
 */
public class Global {
	/**
	 * Tests replace this with a file: URI, which MainG reads the same way as http:.
	 */
	public static String exit = "http://localhost:8080/apps.json";
	// Store details-page prefix; MainE adds the package name to find this app's own entry.
	public static String sameurl = "https://play.google.com/store/apps/details?id=";
	// What this app's own entry in the list is swapped for.
	public static String link = "https://play.google.com/store/apps";
	public static String appicon = "http://localhost:8080/more.png";
	// Screen width in pixels, set by Slash.
	public static int width;

	/**
	 * getActiveNetworkInfo gives null when no network is active; that counts as offline, as does a
	 * network still connecting.
	 */
	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
