/*
 * Runs a fake blood-group scan. Holding a finger on the layout starts a scanning animation and the
 * start sound; lifting early pauses the scan. On the animation's fifth repeat, the scan is marked
 * complete, the end sound plays and Result opens, followed by an interstitial ad if one is loaded.
 * onCreate also shows the current date and 12-hour time once, loads a banner ad when connected
 * (otherwise it collapses the banner to zero height) and starts loading the interstitial, which
 * reloads after each close. Back goes to MainE.
 */
package prank.bloodgroup.fake;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ads.made.MainE;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends Activity {
     /**
      * Created in onCreate; requestNewInterstitial keeps an ad loading for the next completed
      * scan.
      */
     InterstitialAd mInterstitialAd;
	 ImageView bar_view;
	 LinearLayout linView;
	 /**
	  * Raw sound resource ids, kept so players can be recreated after each stop.
	  */
	 int start_tu_tu_tu= R.raw.start_tu_tu_tu;
	 int end_tunk= R.raw.end_tunk;
	 MediaPlayer startMediaPlayer,endMediaPlayer;
	 Animation animation_scanning=null;
	 TextView watch,date,blood_group,status;
	 /**
	  * Repeats of the scan animation since it last started; onAnimationStart resets it to 0.
	  */
	 int counter;
	 /**
	  * Set by the fifth repeat and read and reset by the next ACTION_UP.
	  */
	 boolean scanning_result=false;
	 int num;
	 int hour_12,minute,day;
	 String final_date,year,month;
	 String minute_string=null,hour_string_12=null,am_pm=null;
	 boolean temo=true;
	 private NativeExpressAdView adView;
	 @SuppressLint("SimpleDateFormat") @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bloodgroup);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loads the next ad once this one is closed, so a later scan can show one.
                requestNewInterstitial();
            }
        });
        try {
			if (Global.isNetworkConnected(getApplicationContext())) 
	        {
					// adView is assigned only inside this try, so the null checks in the lifecycle
					// methods cover a failure before assignment.
					adView = findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
					adView.loadAd(adRequest);
			}else{
					adView = findViewById(R.id.adView);
					// Offline, the banner gets zero height so it takes no space; adView stays set,
					// so pause, resume and destroy still reach it.
					adView.getLayoutParams().height=0;
			}	
		} catch (Exception e) {}
        requestNewInterstitial();
        // These must exist before init_animation, which releases them before creating the loaded
        // players.
        startMediaPlayer = new MediaPlayer();
        endMediaPlayer= new MediaPlayer();
       	init_animation();
       linView=findViewById(R.id.lin1);
       bar_view=findViewById(R.id.barview);
        status=findViewById(R.id.dummy);
       blood_group=findViewById(R.id.blood_group); 
       blood_group.setText("XX");
       status.setText("Scanning is pause");
       watch=findViewById(R.id.watch);
       date=findViewById(R.id.date);
       Calendar cal =Calendar.getInstance();
       SimpleDateFormat month_format=new SimpleDateFormat("MM");
       day =cal.get(Calendar.DAY_OF_MONTH);
       month=month_format.format(cal.getTime());
       year=(String) DateFormat.format("yy",new Date());
       // Calendar.HOUR runs from 0 to 11, so noon and midnight both read 0.
       hour_12=cal.get(Calendar.HOUR);
       minute=cal.get(Calendar.MINUTE);
       final_date=day+"/"+month+"/"+year;
       date.setText(final_date);
       // Pads to two digits and turns 0 into 12: 0 gives "00" and then "12", 7 gives "07", and 11
       // stays "11".
       if(hour_12<10){
    	   hour_string_12="0"+cal.get(Calendar.HOUR);
    	   if(hour_string_12.equalsIgnoreCase("00")){
    		   hour_string_12="12";  
    	   }
       }
       else
       {
    	   hour_string_12=""+cal.get(Calendar.HOUR);
       }
       // Minute 5 becomes "05".
       if(minute<10){
    	   minute_string="0"+cal.get(Calendar.MINUTE);
       }
       else
       {
    	   minute_string=""+cal.get(Calendar.MINUTE);
       }
       am_pm=null;
       // AM_PM is 0 before noon and 1 after.
       if(cal.get(Calendar.AM_PM)==0){
    	   am_pm="AM";
       }
       else if(cal.get(Calendar.AM_PM)==1){
    	   am_pm="PM";
       }
       String currentDateandTime = hour_string_12+":"+minute_string+" "+am_pm;
       // Set once in onCreate; the shown time does not update while the screen is open.
       watch.setText(currentDateandTime);
       linView.setOnTouchListener(new View.OnTouchListener() {
    	@SuppressLint("ClickableViewAccessibility")@Override
		public boolean onTouch(View lv, MotionEvent me) {
    		  // Other actions such as ACTION_MOVE fall through. Returning true keeps the gesture's
    		  // later events, including ACTION_UP, coming to this listener.
    		  int action=me.getAction();
    		    switch(action)
    		    {
    		    case MotionEvent.ACTION_DOWN:
    		    	status.setText("Scanning is start");
    		    	blood_group.setText("Scanning...");
    		    	// Restarting the animation fires onAnimationStart, which resets counter for
    		    	// this press.
    		    	bar_view.setAnimation(animation_scanning);
    		    	bar_view.startAnimation(animation_scanning);
			     	startMediaPlayer.start();
    		    break;
    		    case MotionEvent.ACTION_UP:
    		 		// scanning_result is set only after five repeats, so lifting the finger early
    		 		// shows the pause message.
    		 		if(scanning_result){
    		    		status.setText("Scanning is complete");
    		    		scanning_result=false;
    		    	}else{
    		    		status.setText("Scanning is pause");
			    		blood_group.setText("Stop");
    		    		
    		    	}
    		    	// Clearing the animation stops its repeats, so counter cannot reach 5 after
    		    	// the finger lifts.
    		    	bar_view.clearAnimation();
			     	startMediaPlayer.stop();
			     	startMediaPlayer.release();
			     	// A stopped MediaPlayer cannot start again without prepare, so it is released
			     	// and a new one is created for the next touch.
			     	startMediaPlayer = MediaPlayer.create(getApplicationContext(), start_tu_tu_tu);
    		    	break;
    		    }
	    		  return true;  
	    	  
		}
       });
       
       // Animation callbacks, not the touch handler, decide when a scan completes.
       animation_scanning.setAnimationListener(new Animation.AnimationListener() {
           public void onAnimationStart(Animation animation){
	       		 counter = 0;
           }
           public void onAnimationRepeat(Animation animation) {
			           	try {
			           		 // The first repeat makes counter 1 and the fifth makes it 5.
			           		 counter++;
						} catch (Exception e2) {}
			           	// The fifth repeat of the scan animation finishes the scan and opens Result
			           	// once; later repeats while still held do nothing.
			           	if(counter==5)
			           	{
				           	try {
				           			scanning_result=true;
				           	       	status.setText("Scanning is complete");
					           		endMediaPlayer.start();
					           		startMediaPlayer.stop();
					           		startMediaPlayer.release();
					           	    // Fresh player again, since the stopped one cannot be
					           	    // restarted; the stopped one is released.
					           	    startMediaPlayer = MediaPlayer.create(getApplicationContext(), start_tu_tu_tu);
								    // Result opens first, then the interstitial is shown over it,
								    // or one is requested if none is ready.
								    Intent i = new Intent(MainActivity.this,Result.class);
								    startActivity(i);
								    showInterstitial();
						        } catch (Exception e1) {
						        	
						       }
			           }
           }
           public void onAnimationEnd(Animation animation) {}
       });
       
    }
  	/**
  	 * The players made in onCreate are released and replaced here with ones already loaded with the
  	 * start and end sounds.
  	 */
  	private void init_animation(){
		 // The scan animation whose repeats are counted during a press.
		 animation_scanning=AnimationUtils.loadAnimation(this, R.anim.down);
	     startMediaPlayer.release();
	     endMediaPlayer.release();
	     startMediaPlayer = MediaPlayer.create(getApplicationContext(), start_tu_tu_tu);
	     endMediaPlayer= MediaPlayer.create(getApplicationContext(), end_tunk);
  	}
	@Override
	public void onBackPressed() {
		// Back leaves through the exit screen.
		startActivity(new Intent(this, MainE.class));
		finish();
	}
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
	@Override
	public void onDestroy() {
	      if (adView != null) {
			adView.destroy();
		}
	      // Both sound players are released when the screen is destroyed.
	      startMediaPlayer.release();
	      endMediaPlayer.release();
	      super.onDestroy();
	}
	
	/**
	 * With no loaded ad, this scan shows none but starts a load for the next scan.
	 */
	private void showInterstitial() {
        if (mInterstitialAd !=null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            requestNewInterstitial();
        }
    }
    private void requestNewInterstitial() {
        // A loaded ad is kept rather than replaced by a new request.
        if (!mInterstitialAd.isLoaded()) {
        	 AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

}
