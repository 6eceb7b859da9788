/*
 * Shows an exit screen with a grid of app icons, where each tile opens its link in an external
 * viewer. It also has a close button that ends the screen and a second button that restarts at
 * Slash with the task cleared. When the network is reported connected, onCreate builds the image
 * display options and starts get_data. get_data reads the Global.exit JSON through MainG in the
 * background, fills the shared MainA.applicationurl and MainA.applicationicon lists in step, then
 * calls set_data on the UI thread to bind final_adpater to the icon list. The two lists share
 * indexes, so a tile's position picks both its icon and, on click, its link.
 */
package com.ads.made;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prank.bloodgroup.fake.Global;
import prank.bloodgroup.fake.R;
import prank.bloodgroup.fake.Slash;

public class MainE extends Activity{
	Button closeButton;
	/**
	 * Built in onCreate only when connected; getView passes it to every displayImage call.
	 */
	DisplayImageOptions options;
	Button noButton;
	String link,icon,sameurl;
	GridView mainGrid;
	/**
	 * Created by set_data once get_data has filled the lists.
	 */
	final_adpater exitAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			setContentView(R.layout.a0xml);
			try {
				// Global.sameurl plus this package name, so get_data can spot this app's own entry
				// in the list; Global.sameurl itself stays the same on every visit.
				sameurl=Global.sameurl+getPackageName();
				closeButton = findViewById(R.id.closebutton);
				noButton = findViewById(R.id.nobutton);
				closeButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0)
					{
						finish();
					}
				});
				noButton.setOnClickListener(new View.OnClickListener() {
						@SuppressLint("InlinedApi")
						public void onClick(View arg0)
						{
							// Relaunches Slash as a fresh task so the user goes back to the app's
							// start.
							Intent restart = new Intent(getApplicationContext(), Slash.class);
							// addFlags keeps FLAG_ACTIVITY_CLEAR_TASK from the line before and adds
							// FLAG_ACTIVITY_CLEAR_TOP.
							restart.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
							restart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(restart);
							finish();
						}
					});
			} catch (Exception e1) {
				// If a button lookup or listener setup fails, the screen stays up but no download
				// starts.
				return;
			}	
			try {
				
				if (Global.isNetworkConnected(getApplicationContext())) {
					// From here on, the main thread's StrictMode policy allows every operation.
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
					StrictMode.setThreadPolicy(policy);
					// Placeholders cover loading, an empty URI and a failed load; images are
					// cached in memory and on disk and decoded as RGB_565, two bytes per pixel.
					options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.ic_stub) 
					.showImageForEmptyUri(R.drawable.ic_empty)
					.showImageOnFail(R.drawable.ic_error)  
					.cacheInMemory(true) 
					.cacheOnDisk(true)
					.considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();
					new get_data().execute();
				}else
				{
					Toast.makeText(getApplicationContext(),"Please Cheack Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e1) {}	
			
	}
	private void set_data()
	{	
			try {
				mainGrid = findViewById(R.id.mainGrid);
				// The adapter keeps the list it is given, so it must be built after get_data has
				// put the new list into MainA.applicationicon.
				exitAdapter = new final_adpater(MainA.applicationicon);
				mainGrid.setAdapter(exitAdapter);
			} catch (Exception e) {}
	}
	/**
	 * Fetches and parses the app list off the UI thread, then binds the grid in onPostExecute.
	 */
	public class get_data extends AsyncTask<String, String, String> {
	    final String TAG = "AsyncTaskParseJson.java";
	    JSONArray jsonARRAY = null;
	    @Override
	    protected void onPreExecute() {}
	    @Override
	    protected String doInBackground(String... arg0) {
	    	try {
	    		MainG reader = new MainG();
				// The parsed object must hold an "Applications" array whose items each have
				// "ap_link" and "ap_icon" strings.
				JSONObject jobject=reader.fromjson(Global.exit);
				// The lists are replaced, not cleared, so the adapter only sees data once
				// set_data passes the new icon list.
				MainA.applicationurl = new ArrayList<String>();
				MainA.applicationicon = new ArrayList<String>();
				jsonARRAY = jobject.getJSONArray("Applications");
				for (int i = 0; i < jsonARRAY.length(); i++) 
		         {
					JSONObject c = jsonARRAY.getJSONObject(i);
					// The match ignores case, so a differently cased copy of this app's own link
					// is still replaced.
					if(sameurl.equalsIgnoreCase(c.getString("ap_link")))
					{
						MainA.applicationurl.add(Global.link);
						MainA.applicationicon.add(Global.appicon);
					}else
					{
						MainA.applicationurl.add(c.getString("ap_link"));
						MainA.applicationicon.add(c.getString("ap_icon"));
					}
		         }
			} catch (JSONException e) {
				// A parse error keeps the entries added so far: failing at item 3 leaves items 0
				// to 2, and the grid still shows them.
				e.printStackTrace();
			}
	         // The result is ignored; onPostExecute runs whether or not parsing failed.
	         return null;
		        }
		    @Override
		    protected void onPostExecute(String strFromDoInBg) 
		    {
		    	try {
		    		set_data();
				} catch (Exception e) {}	
		    }
	}
	public  class final_adpater  extends  BaseAdapter{
		private ArrayList<String>arraylist;
		public final_adpater(ArrayList<String> arrayList2) {
			arraylist=arrayList2;
		}
		
		public int getCount() {
			// Tile count is the size of the icon list passed in, which matches the URL list
			// because both are filled in step.
			return arraylist.size();
		}
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}
		@SuppressLint({ "ViewHolder", "InflateParams" })
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v =null;
			try {
					LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					// A new view is inflated for each tile; convertView is not reused.
					v = vi.inflate(R.layout.a0item, null);
					ImageView imgView=v.findViewById(R.id.appicon);
					// Square tiles sized from Global.width: a width of 1080 gives 1080/2.1 =
					// 514.28, cast to 514.
					imgView.getLayoutParams().width= (int) (Global.width/2.1);
					imgView.getLayoutParams().height= (int) (Global.width/2.1);
					final ProgressBar pBAR = v.findViewById(R.id.pb);
					// The icon is read from MainA.applicationicon, the same list the adapter was
					// built with.
					ImageLoader.getInstance().displayImage(MainA.applicationicon.get(position), imgView, options, new SimpleImageLoadingListener() {
				         @Override
				         public void onLoadingStarted(String imageUri, View view) {
								pBAR.setProgress(0);
								pBAR.setVisibility(View.VISIBLE);
				        }
				         @Override
				         public void onLoadingFailed(String imageUri, View view,
				                                     FailReason failReason) {
								pBAR.setVisibility(View.GONE);
				       }
				        @Override
				        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							pBAR.setVisibility(View.GONE);
				        }
				    }, new ImageLoadingProgressListener() {
				        @Override
				        public void onProgressUpdate(String imageUri, View view, int current, int total) {
				        	// Converts bytes loaded to a percentage: 512 of 2048 gives 25.
				        	pBAR.setProgress(Math.round(100.0f * current / total));
				        }
				    });
					// Stores the position so the click handler can find this tile's link.
					v.setTag(position);
					v.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							try {
								// The tag is a boxed Integer whose hashCode is its value, so tile
								// 3 yields index 3.
								MainA.position=v.getTag().hashCode();
								// Uses the same index in the parallel URL list.
								MainA.applicationurl_string=MainA.applicationurl.get(MainA.position);
								Intent ads_intent = new Intent(Intent.ACTION_VIEW,Uri.parse(MainA.applicationurl_string));
								try {
									startActivity(ads_intent);
								} catch (ActivityNotFoundException e) {
									Toast.makeText(MainE.this, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
								}
							} catch (Exception e) {}
					    }
					});
			} catch (Exception e) {}
			return v;
		}
	}
}
