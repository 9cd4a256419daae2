/*
 * Launches the activity that the manifest marks as launcher and prints each row its list lays out,
 * with the English and Arabic text side by side. MainActivityTest also uses launch, to check that
 * the launcher is MainActivity and to read its list.
 */
package com.lansanex.arabictalk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import com.belrovan.arabic.talk.free.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app in Robolectric the way the launcher does and prints the rows its list lays out. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** Resolves the MAIN/LAUNCHER activity from the manifest and starts it. */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class name comes from the launch intent, so the test follows the manifest rather
		// than a fixed activity class.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		Activity activity = launch();
		ListView list = activity.findViewById(R.id.Main_categories_list);
		// The rows are only printed; the test fails only when launching or reading a view throws.
		System.out.println(activity.getClass().getSimpleName() + " shows " + list.getChildCount() + " rows:");
		for (int i = 0; i < list.getChildCount(); i++) {
			android.view.View row = list.getChildAt(i);
			System.out.println(((TextView) row.findViewById(R.id.categories_row_textview)).getText() + "  "
					+ ((TextView) row.findViewById(R.id.tv_arabic)).getText());
		}
	}
}
