package com.lansanex.arabictalk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.belrovan.arabic.talk.free.R;
import java.util.ArrayList;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Test helper: walks the screens as the user does and tells what was played. */
final class Screens {

	private static ShadowMediaPlayer player;
	private static int players;

	/** Starts the screen that {@code from} asked for, checking that it is a {@code screen}. */
	static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup();
	}

	static MainActivity home() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static void tapRow(Activity activity, int listId, int position) {
		((ListView) activity.findViewById(listId)).performItemClick(null, position, position);
	}

	/** From the main list, opens heading {@code row}, then its sub heading {@code sub}. */
	static <T extends Activity> ActivityController<T> open(int row, int sub, Class<T> screen) {
		MainActivity home = home();
		tapRow(home, R.id.Main_categories_list, row);
		SubCategoriesActivity subList = next(home, SubCategoriesActivity.class).get();
		tapRow(subList, R.id.subcategoriesList, sub);
		return next(subList, screen);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** One tap: down, a move and up. */
	static void touch(Activity activity, int id) {
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP })
			activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Lets every MediaPlayer play, and names what it plays by the asset's place in the package. */
	static void watchAudio() {
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> {
			player = shadow;
			players++;
		});
		players = 0;
	}

	/** Checks that the last tap started one player, on {@code asset}. */
	static void assertPlaying(String asset) throws Exception {
		assertEquals(1, players);
		players = 0;
		long offset = RuntimeEnvironment.getApplication().getAssets().openFd(asset).getStartOffset();
		assertEquals(DataSource.toDataSource("asset@" + offset), player.getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
	}

	static View button(Activity activity, String word) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}
}
