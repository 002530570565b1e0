/*
 * Shows the text chosen by the "Type" extra in a language the user picks, and plays a matching
 * audio asset with play, pause and stop controls while an interstitial ad and a banner ad load.
 * onCreate wires the views and listeners, re-applies the last language through GetLyrics, and
 * calls PlayerCreate only when no player exists yet. The player, isStop and strLanguage are
 * static, so they outlive one activity instance, and a recreated screen picks up the same playback
 * and language. Stop sets isStop, and the next Play press rebuilds the player through
 * PlayerCreate, which starts it and clears the flag.
 */
package com.shashank.suryabhagawan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Locale;

@SuppressLint("Wakelock")
public class Main extends Activity {
	Configuration config;
	String currentLanguage="";
	Button btnEnglish,btnHindi,btnTelugu;
	TextView tvSelectLanguage,tvTextDisplay;
	ScrollView scDisplay;
	String strData="";
	TableLayout tlLanguage;
	Context c;
	NotificationManager mNotificationManager;
	PendingIntent contentIntent;
	Notification notify;
	/**
	 * Shared by every instance of this activity; a later onCreate reuses it and only sets the
	 * button icon from its playing state.
	 */
	static MediaPlayer player;
	/**
	 * Set by Stop and onDestroy. A stopped MediaPlayer cannot be started again without being
	 * prepared, so Play takes the PlayerCreate path while this is true, and PlayerCreate clears it
	 * after starting.
	 */
	static boolean isStop=false;
	AssetFileDescriptor afd;
	RelativeLayout rlMain,rlPlay;
	Button btnStop,btnPlay;
	PowerManager pm;
	PowerManager.WakeLock wl;
	private InterstitialAd mInterstitialAd;
	/**
	 * Empty until a language button is pressed; static so that a later onCreate re-applies the
	 * same language.
	 */
	static String strLanguage="";
	/**
	 * Read from the intent in onCreate; picks both the lyrics string in GetLyrics and the audio
	 * asset in PlayerCreate.
	 */
	String strType="";
	
/**
 * Builds a plain request and starts loading; the listener set in onCreate shows the ad once it has
 * loaded.
 */
public void requestNewInterstitial() {
	AdRequest adRequestInter = new AdRequest.Builder()
	.build();
	mInterstitialAd.loadAd(adRequestInter);
}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.playinginter));
		requestNewInterstitial();
		// Shows the interstitial as soon as it loads, so it appears over this screen without any
		// user action.
		mInterstitialAd.setAdListener(new AdListener() {
			  @Override
			  public void onAdLoaded() {
				  mInterstitialAd.show();
			    super.onAdLoaded();
			  }
			});
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		mAdView.loadAd(adRequest);
		// MainMenu passes "Suryashtakam" or "AdityaHrudayam" here.
		strType=getIntent().getExtras().getString("Type");

		pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
	    // Held until onDestroy; keeps the screen from turning off, though it may dim.
	    wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
	    wl.acquire();
		btnEnglish=(Button) findViewById(R.id.btnEnglish);
		btnHindi=(Button) findViewById(R.id.btnHindi);
		btnTelugu=(Button) findViewById(R.id.btnTelugu);
		btnPlay=(Button) findViewById(R.id.btnPlay);
		btnStop=(Button) findViewById(R.id.btnStop);
		tvSelectLanguage=(TextView) findViewById(R.id.tvSelectLanguggue);
		tvTextDisplay=(TextView) findViewById(R.id.tvTextDisplay);
		scDisplay=(ScrollView) findViewById(R.id.svDisplay);
		tlLanguage=(TableLayout) findViewById(R.id.tblay);
		rlMain=(RelativeLayout) findViewById(R.id.rlMain);
		rlPlay=(RelativeLayout) findViewById(R.id.rlPlayControl);
		// Re-adds the four children in this order, and a RelativeLayout draws later children above
		// earlier ones where they overlap.
		rlMain.removeAllViews();
		rlMain.addView(tvSelectLanguage);
		rlMain.addView(tlLanguage);
		rlMain.addView(scDisplay);
		rlMain.addView(rlPlay);
		tvTextDisplay.setTextSize(14f);
		// Re-applies a language kept from an earlier instance; on a first launch the text stays as
		// the layout set it.
		if(!strLanguage.equalsIgnoreCase(""))
		{
			GetLyrics(strLanguage);
		}
		// Without a player, PlayerCreate prepares one and starts it only if isStop is already set.
		// With an existing player, the icon mirrors its state: pause while it plays, play when it
		// is paused or stopped.
		if(player==null)
		{
			PlayerCreate();
		}
		else if(player.isPlaying())
		{
			Drawable d = getResources().getDrawable(R.drawable.ic_action_pause);
			btnPlay.setBackgroundDrawable(d);
		}
		else
		{
			Drawable d = getResources().getDrawable(R.drawable.ic_action_play);
			btnPlay.setBackgroundDrawable(d);
		}
				btnEnglish.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GetLyrics("English");			
					}
				});
				btnHindi.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GetLyrics("Hindi");
					}
				});
				btnTelugu.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {

						GetLyrics("Telugu");
					}
				});
				btnPlay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Pauses or resumes the same player; the icon always shows the action the
						// next press performs.
						if(player!=null)
						{
							// PlayerCreate builds a new prepared player and, with isStop set,
							// starts it.
							if(isStop)
							{
								PlayerCreate();
							}
							else if(player.isPlaying())
							{
								player.pause();
								Drawable d = getResources().getDrawable(R.drawable.ic_action_play);
								btnPlay.setBackgroundDrawable(d);
							}
							else
							{
								Drawable d = getResources().getDrawable(R.drawable.ic_action_pause);
								btnPlay.setBackgroundDrawable(d);
								player.start();
							}
						}
					}
				});
				btnStop.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Leaves the player stopped rather than released, so the next Play press
						// must rebuild it through PlayerCreate.
						if(player!=null)
						{
							isStop=true;
							player.stop();
							Drawable d = getResources().getDrawable(R.drawable.ic_action_play);
							btnPlay.setBackgroundDrawable(d);
						}
					}
				});
	}
	
	
	/**
	 * Keeps the chosen language in strLanguage. Each language switches the default locale and
	 * resource configuration; Telugu and Hindi also set an asset font, English the default one, and
	 * all but Hindi the size 14. An unmatched strType leaves the text unchanged.
	 */
	public void GetLyrics(String Language)
	{
		strLanguage=Language;
		if(Language.equalsIgnoreCase("Telugu"))
		{
			currentLanguage="te";
			Locale locale = new Locale(currentLanguage);  
			Locale.setDefault(locale);
			config = new Configuration(); 			
			config.locale = locale; 		 
			// Updating the base context's resources makes the setText(R.string...) lookups below
			// resolve from the chosen locale's values.
			getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
			tvTextDisplay.setTextSize(14f);
			// The font is read from assets on every Telugu selection.
			Typeface faceGautami = Typeface.createFromAsset(getAssets(), "gautami.ttf"); 
			tvTextDisplay.setTypeface(faceGautami);
			if(strType.equalsIgnoreCase("Suryashtakam"))
				tvTextDisplay.setText(R.string.SuryashtakamLyrics);
			else if(strType.equalsIgnoreCase("AdityaHrudayam"))
				tvTextDisplay.setText(R.string.AdityaHrudayamLyrics);
			else if(strType.equalsIgnoreCase("AdityaKavacham"))
				tvTextDisplay.setText(R.string.AdityaKavachamLyrics);
			else if(strType.equalsIgnoreCase("SuryaKavacham"))
				tvTextDisplay.setText(R.string.SuryaKavachamLyrics);
		}
		else if(Language.equalsIgnoreCase("Hindi"))
		{
			// Hindi is shown at 16, against the 14 of the others.
			tvTextDisplay.setTextSize(16f);
			currentLanguage="hi";
			Locale locale = new Locale(currentLanguage);  
			Locale.setDefault(locale);
			config = new Configuration(); 			
			config.locale = locale; 		 
			getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
			Typeface faceHindi = Typeface.createFromAsset(getAssets(), "DroidHindi.ttf"); 
			tvTextDisplay.setTypeface(faceHindi);
			if(strType.equalsIgnoreCase("Suryashtakam"))
				tvTextDisplay.setText(R.string.SuryashtakamLyrics);
			else if(strType.equalsIgnoreCase("AdityaHrudayam"))
				tvTextDisplay.setText(R.string.AdityaHrudayamLyrics);
			else if(strType.equalsIgnoreCase("AdityaKavacham"))
				tvTextDisplay.setText(R.string.AdityaKavachamLyrics);
			else if(strType.equalsIgnoreCase("SuryaKavacham"))
				tvTextDisplay.setText(R.string.SuryaKavachamLyrics);
		}
		else if(Language.equalsIgnoreCase("English"))
		{
			currentLanguage="en";
			Locale locale = new Locale(currentLanguage);
			Locale.setDefault(locale);
			config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
			tvTextDisplay.setTextSize(14f);
			tvTextDisplay.setTypeface(Typeface.DEFAULT);
			if(strType.equalsIgnoreCase("Suryashtakam"))
				tvTextDisplay.setText(R.string.SuryashtakamLyrics);
			else if(strType.equalsIgnoreCase("AdityaHrudayam"))
				tvTextDisplay.setText(R.string.AdityaHrudayamLyrics);
			else if(strType.equalsIgnoreCase("AdityaKavacham"))
				tvTextDisplay.setText(R.string.AdityaKavachamLyrics);
			else if(strType.equalsIgnoreCase("SuryaKavacham"))
				tvTextDisplay.setText(R.string.SuryaKavachamLyrics);
		}
	}
	@Override
	protected void onDestroy() {
		
		// Because isStop is set, the next Play press, including one in a new instance, rebuilds
		// and starts the shared player.
		super.onDestroy();
		isStop=true;
		player.stop();
		wl.release();
		Drawable d = getResources().getDrawable(R.drawable.ic_action_play);
		btnPlay.setBackgroundDrawable(d);
	}
	/**
	 * Opens the audio asset for strType, releases any previous player, and prepares a new one
	 * synchronously from the asset's offset and length. Both Kavacham types open the same file.
	 * The descriptor is closed right after setDataSource, which MediaPlayer allows. A caught
	 * exception is only printed and leaves the player unprepared.
	 */
	public void PlayerCreate()
	{
		try {
			if(strType.equalsIgnoreCase("Suryashtakam"))
				afd= getAssets().openFd("surya_ashtakam.mp3");
			else if(strType.equalsIgnoreCase("AdityaHrudayam"))
				afd= getAssets().openFd("aditya_hridyam.mp3");
			else if(strType.equalsIgnoreCase("AdityaKavacham"))
				afd= getAssets().openFd("anjaneya_dandakam.mp3");
			else if(strType.equalsIgnoreCase("SuryaKavacham")) 
				afd= getAssets().openFd("anjaneya_dandakam.mp3");
			// Releasing first frees the old player before the static field is replaced.
			if(player!=null)
				player.release();
			player = new MediaPlayer();
			if(player.isPlaying())
			{
				player.reset();
			}
			player.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
			afd.close();
			player.prepare();
			// after a stop, recreating the player resumes playback
			if(isStop)
			{
				player.start();
				isStop=false;
				Drawable d = getResources().getDrawable(R.drawable.ic_action_pause);
				btnPlay.setBackgroundDrawable(d);
			}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
		}
	}
}
