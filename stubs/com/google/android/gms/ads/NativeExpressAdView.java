// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a banner slot that a
// load request fills at once with a plain grey box.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {
	public NativeExpressAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.LTGRAY);
	}

	public void pause() {}

	public void resume() {}

	public void destroy() {}
}
