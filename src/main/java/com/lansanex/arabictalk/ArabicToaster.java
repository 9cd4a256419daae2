package com.lansanex.arabictalk;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Toast;

/**
 * Displays the passed message for the specified duration. 
 *
 */
public class ArabicToaster extends Toast {

	boolean mShowing = false;
	int mDuration = 2;
	
	public ArabicToaster (Context context)
	{
		super (context);
	}
	
	/** 
	 * Sets the time for which the message is displayed.
	 * 2 seconds is considered the minimum value.
	 * Default is 2 seconds.
	 * 
	 * @param seconds
	 */
	public void setDuration (int seconds)
	{
		super.setDuration (Toast.LENGTH_SHORT);
		
		// For example, 0 or 1 becomes 2.
		mDuration = (seconds < 2) ? 2 : seconds;
	}
	
	@Override
	public void show ()
	{
		final ArabicToaster toaster = this;
		
		super.show ();
		if (!mShowing) {
			mShowing = true;
			// Re-show the toast every second until the requested duration has passed
			new CountDownTimer ((mDuration - 2) * 1000, 1000) {
				@Override
				public void onFinish ()
				{
					toaster.show();
					mShowing = false;
				}

				@Override
				public void onTick (long millisUntilFinished)
				{
					toaster.show();
				}
				
			}.start();
		}
	}
}
