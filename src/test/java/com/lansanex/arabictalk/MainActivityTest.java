/*
 * Checks the home list and where it leads. The headings are numbered and sized from the saved font
 * settings, back asks before exiting, a row opens its sub-list, and the third action-bar button
 * toggles a drop-down that pausing hides. Each test moves between screens through Screens.next,
 * which reads the intent the last screen started and builds that activity. The first action-bar
 * button leads back home.
 */
package com.lansanex.arabictalk;

import static com.lansanex.arabictalk.Screens.click;
import static com.lansanex.arabictalk.Screens.next;
import static com.lansanex.arabictalk.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.belrovan.arabic.talk.free.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherShowsNumberedHeadingsInTheSetEnglishSize() throws Exception {
		// The sizes are saved before launch so that the list reads them. Index 0 is the English
		// size, 24, which the last check expects as 24 times scaledDensity in pixels.
		new ModelClass(RuntimeEnvironment.getApplication()).saveFonts(ModelClass.font_keys, new int[] {24, 16, 16});
		Activity activity = Start.launch();
		assertTrue(activity instanceof MainActivity);
		ListView list = activity.findViewById(R.id.Main_categories_list);
		// Three headings are laid out; row 2 reads "3. This is", so each label shows its position
		// plus one.
		assertEquals(3, list.getChildCount());
		View row = list.getChildAt(2);
		TextView english = row.findViewById(R.id.categories_row_textview);
		assertEquals("3. This is", english.getText().toString());
		assertEquals("هذا", ((TextView) row.findViewById(R.id.tv_arabic)).getText().toString());
		assertEquals(24 * activity.getResources().getDisplayMetrics().scaledDensity, english.getTextSize(), 0.01);
	}

	@Test
	public void backAsksBeforeExit() {
		MainActivity home = Screens.home();
		home.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure, you want to exit?", shadowOf(dialog).getMessage().toString());
		// The negative button keeps the screen. The looper is idled so that the click handler runs
		// before isFinishing is checked; the positive button then finishes it.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.isFinishing());
		home.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void headingOpensItsSubList() {
		MainActivity home = Screens.home();
		// Row 2 is the "3. This is" heading; its sub-list shows that title and three phrases.
		Screens.tapRow(home, R.id.Main_categories_list, 2);
		SubCategoriesActivity subList = next(home, SubCategoriesActivity.class).get();
		assertEquals("3. This is", text(subList, R.id.suheading));
		ListView list = subList.findViewById(R.id.subcategoriesList);
		assertEquals(3, list.getChildCount());
		assertEquals("This is a book", ((TextView) list.getChildAt(0)).getText().toString());
	}

	@Test
	public void tabsAndDropDown() {
		MainActivity home = Screens.home();
		Screens.tapRow(home, R.id.Main_categories_list, 1);
		// The controller is kept so that the screen can be paused later.
		ActivityController<SubCategoriesActivity> controller = next(home, SubCategoriesActivity.class);
		SubCategoriesActivity subList = controller.get();
		View dropDown = subList.findViewById(R.id.drop_down_list);
		assertEquals(View.GONE, dropDown.getVisibility());
		click(subList, R.id.action_bar_thrdbtn);
		assertEquals(View.VISIBLE, dropDown.getVisibility());
		click(subList, R.id.action_bar_thrdbtn);
		assertEquals(View.GONE, dropDown.getVisibility());
		// A third click opens the drop-down again, so the check after pause shows that pausing
		// alone hides it.
		click(subList, R.id.action_bar_thrdbtn);
		controller.pause();
		assertEquals(View.GONE, dropDown.getVisibility());
		// The first action-bar button must start MainActivity, which next asserts.
		click(subList, R.id.action_bar_frstbtn);
		next(subList, MainActivity.class);
	}
}
