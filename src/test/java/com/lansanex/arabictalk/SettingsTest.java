/*
 * Checks the font-size settings and the Remove Ads button. Seek bar progress is saved on Save or
 * on back, then read by the phrase screen and by ModelClass.getFont. The button is clicked on
 * three screens, each expected to start a store intent for the pro package. With a browser
 * registered and activity checks on, the button is expected to start the web page instead.
 */
package com.lansanex.arabictalk;

import static com.lansanex.arabictalk.Screens.click;
import static com.lansanex.arabictalk.Screens.next;
import static com.lansanex.arabictalk.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.TextView;
import com.belrovan.arabic.talk.free.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Converts an sp size to the pixels that getTextSize returns.
	 */
	static float sp(Activity activity, int size) {
		return size * activity.getResources().getDisplayMetrics().scaledDensity;
	}

	@Test
	public void saveAndBackStoreTheSizesThatOtherScreensUse() {
		MainActivity home = Screens.home();
		// The third action-bar button shows a menu whose fourth button starts Settings.
		click(home, R.id.action_bar_thrdbtn);
		click(home, R.id.forth_btn);
		Settings settings = next(home, Settings.class).get();
		assertEquals("This is a book", text(settings, R.id.english_sampletextview));
		assertEquals("هذا كتاب", text(settings, R.id.arabic_sampletextview));
		assertEquals("hadha kitab", text(settings, R.id.trans_sampletextview));
		// Progress 0 stands for size 16; each size is 16 plus progress, as the checks below show.
		assertEquals(0, ((SeekBar) settings.findViewById(R.id.english_seekbar)).getProgress());
		((SeekBar) settings.findViewById(R.id.english_seekbar)).setProgress(14);
		((SeekBar) settings.findViewById(R.id.arabic_seekbar)).setProgress(4);
		// Save stores 14 + 16 = 30 for English and 4 + 16 = 20 for Arabic; the untouched
		// transliteration stays at 16.
		click(settings, R.id.btn_save);
		assertTrue(settings.isFinishing());

		// A new phrase screen opened after the save uses the stored sizes.
		EnglishToArabicActivity phrase = Screens.open(2, 0, EnglishToArabicActivity.class).get();
		assertEquals(sp(phrase, 30), ((TextView) phrase.findViewById(R.id.eng_txt)).getTextSize(), 0.01);
		assertEquals(sp(phrase, 20), ((TextView) phrase.findViewById(R.id.arabic_txt)).getTextSize(), 0.01);
		assertEquals(sp(phrase, 16), ((TextView) phrase.findViewById(R.id.Transliteration_txt)).getTextSize(), 0.01);

		settings = Robolectric.buildActivity(Settings.class).setup().get();
		// Reopened settings show the stored Arabic size 20 as progress 4.
		assertEquals(4, ((SeekBar) settings.findViewById(R.id.arabic_seekbar)).getProgress());
		((SeekBar) settings.findViewById(R.id.trans_seekbar)).setProgress(2);
		// Back also saves: transliteration progress 2 is stored as 18, while English keeps 30.
		settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(18, new ModelClass(settings).getFont(ModelClass.font_keys[2]));
		assertEquals(30, new ModelClass(settings).getFont(ModelClass.font_keys[0]));
	}

	@Test
	public void removeAdsOpensTheProAppsStorePageOrElseItsWebPage() {
		MainActivity home = Screens.home();
		Screens.tapRow(home, R.id.Main_categories_list, 1);
		SubCategoriesActivity subList = next(home, SubCategoriesActivity.class).get();
		// The settings screen, a sub-list and a phrase screen each carry the button.
		Activity[] screens = { Robolectric.buildActivity(Settings.class).setup().get(), subList,
				Screens.open(1, 0, EnglishToArabicActivity.class).get() };
		for (Activity screen : screens) {
			Screens.button(screen, "Remove Ads").performClick();
			// Each click points at the pro package through the market scheme.
			assertEquals("market://details?id=com.belrovan.arabic.talk.pro", shadowOf(screen).getNextStartedActivity().getDataString());
		}

		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.belrovan.arabic.talk.pro"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// With checkActivities on, Robolectric throws when no activity resolves an intent. Only
		// the web intent is given a resolver here, so the market start fails and the button falls
		// back to the web page.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Screens.button(subList, "Remove Ads").performClick();
		assertEquals(web.getData(), shadowOf(subList).getNextStartedActivity().getData());
	}
}
