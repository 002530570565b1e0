package com.shashank.suryabhagawan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class SplashscreenActivity extends Activity{
	protected int splashtime = 5000; // time to display the splash screen in ms
	private Thread splashThread;
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    switch (keyCode) {
			// Back sends the task to the background instead of finishing, so the timer keeps
			// running.
			case KeyEvent.KEYCODE_BACK:
				moveTaskToBack(false);
				return true;
		}
		return super.onKeyDown(keyCode, event);
	
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
		    setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
		    setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		splashThread = new Thread() {
			@Override
			public void run() {
				try {
					// Inside this anonymous Thread, this is splashThread itself, the monitor
					// onTouchEvent notifies.
					synchronized (this) {
						wait(splashtime);
					}
				} catch (InterruptedException e) {
					return;
				} 
				finally {
					// finally runs after a timeout, a notify or an interrupt alike, so the splash
					// finishes and opens MainMenu, unless this instance was destroyed to be
					// recreated: its new instance's thread does that.
					if (!isChangingConfigurations()) {
						finish();
						Intent i = new Intent();
						i.setClass(SplashscreenActivity.this, MainMenu.class);
						startActivity(i);
					}
				}
			}
		};
		splashThread.start();
	}
	// a touch ends the splash wait early
	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		if (evt.getAction() == MotionEvent.ACTION_DOWN) {
			synchronized (splashThread) {
				splashThread.notifyAll();
			}
		}
		return true;
	}
	
}
