/*
 * Offers two buttons that each open Main with a "Type" extra naming the text to show and play, and
 * loads a banner ad at the bottom of setup. Each extra must equal, ignoring case, one of the
 * strings Main compares against, since Main uses it to pick both the lyrics and the audio asset.
 * The intent is built on the application context.
 */
package com.shashank.suryabhagawan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainMenu extends Activity{
	Button btnSuryashtakam,btnAdityaHrudayam;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu);
		btnSuryashtakam=(Button) findViewById(R.id.btnSuryashtakam);
		btnAdityaHrudayam=(Button) findViewById(R.id.btnAdityaHrudayam);
		btnSuryashtakam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intSelectScreen=new Intent(getApplicationContext(), Main.class);
				intSelectScreen.putExtra("Type", "Suryashtakam");
				startActivity(intSelectScreen);
			}
		});
		btnAdityaHrudayam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intSelectScreen=new Intent(getApplicationContext(), Main.class);
				intSelectScreen.putExtra("Type", "AdityaHrudayam");
				startActivity(intSelectScreen);
			}
		});
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		mAdView.loadAd(adRequest);
	}
}
