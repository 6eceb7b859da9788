package com.ads.made;

import java.util.ArrayList;

/**
 * The app list that MainE shows: links and icons at the same indexes, and the cell last tapped.
 */
public class MainA {
	/**
	 * Static, so the lists outlive each MainE; MainETest replaces them before every test.
	 */
	public static ArrayList<String> applicationurl = new ArrayList<String>();
	public static ArrayList<String> applicationicon = new ArrayList<String>();
	public static int position;
	public static String applicationurl_string;
}
