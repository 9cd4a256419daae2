/*
 * Tests the phrase screen and the favourites, covering stepping through a group's phrases, playing
 * and sharing, the fav toggle, and listing, opening and removing saved favourites. stored() reads
 * the favourites back through a fresh ModelClass from preferences. Tests pause a screen before
 * calling it, which is the point where the list is expected to be saved. restart() clears the
 * static lists so that a test can check what survives in preferences alone.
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
import android.widget.ListView;
import android.widget.TextView;
import com.belrovan.arabic.talk.free.R;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhraseTest {

	/** A restart clears the app's static fields; the preferences stay. */
	static void restart() {
		// Both the activity's static list and the Session_Manager copy are cleared, so the next
		// screen has to reload the favourites from preferences.
		EnglishToArabicActivity.favlist = null;
		new Session_Manager().setFavorite_list(null);
	}

	static ArrayList<String> stored() {
		ArrayList<String> headings = new ArrayList<String>();
		// A fresh ModelClass reads what was saved, not any list held in memory.
		for (FavoriteObject favorite : new ModelClass(RuntimeEnvironment.getApplication()).GetFavlist(RuntimeEnvironment.getApplication()))
			headings.add(favorite.getEnglishHeading());
		return headings;
	}

	static int favIcon(Activity activity) {
		// The background tells the fav state: favourite while the phrase is not saved and
		// unfavourite once it is, as the checks below expect.
		return shadowOf(activity.findViewById(R.id.fav).getBackground()).getCreatedFromResId();
	}

	static String shared(Activity activity) {
		// Share starts a chooser, and the shared text sits in the intent wrapped under
		// EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	/** Taps the fav button on the phrase at {@code sub} of heading {@code row}, then leaves it. */
	static void tapFav(int row, int sub) {
		ActivityController<EnglishToArabicActivity> phrase = Screens.open(row, sub, EnglishToArabicActivity.class);
		click(phrase.get(), R.id.fav);
		// Pausing leaves the screen, which is where its favourite list is expected to be stored.
		phrase.pause();
	}

	@Test
	public void phraseShowsStepsPlaysAndShares() throws Exception {
		Screens.watchAudio();
		// Heading 1, sub 1 is "Good morning", the second phrase; its audio is Greetings 01.
		EnglishToArabicActivity phrase = Screens.open(1, 1, EnglishToArabicActivity.class).get();
		assertEquals("Good morning", text(phrase, R.id.eng_txt));
		assertEquals("صباح الخير", text(phrase, R.id.arabic_txt));
		assertEquals("sabah al-khayr", text(phrase, R.id.Transliteration_txt));
		Screens.touch(phrase, R.id.arabictext_layout);
		Screens.assertPlaying("LearnArabic/Greetings/Audio/01.mp3");

		// The first prev reaches "Hello"; the second is refused with a toast, since that phrase is
		// the first.
		click(phrase, R.id.prev);
		click(phrase, R.id.prev);
		assertEquals("Please Press Next Button to move Forward", ShadowToast.getTextOfLatestToast());
		assertEquals("Hello", text(phrase, R.id.eng_txt));
		// Five nexts go past the end, and the refusal toast shows the screen stops on the last
		// phrase, "Goodbye", with audio 04.
		for (int i = 0; i < 5; i++)
			click(phrase, R.id.next);
		assertEquals("Please Press Prev Button to move backward", ShadowToast.getTextOfLatestToast());
		assertEquals("Goodbye", text(phrase, R.id.eng_txt));
		assertEquals("مع السلامة", text(phrase, R.id.arabic_txt));
		Screens.touch(phrase, R.id.arabictext_layout);
		Screens.assertPlaying("LearnArabic/Greetings/Audio/04.mp3");

		click(phrase, R.id.share);
		// The expected text has a title line, then English, transliteration and Arabic, each on
		// its own line.
		assertEquals("Learn Arabic\nEnglish:Goodbye\nTranslatration:maa as-salama\nArabic:مع السلامة", shared(phrase));
	}

	@Test
	public void favButtonAddsAndRemovesThePhrase() {
		// Heading 2, sub 0 is "This is a book", the name that stored() should return.
		ActivityController<EnglishToArabicActivity> controller = Screens.open(2, 0, EnglishToArabicActivity.class);
		EnglishToArabicActivity phrase = controller.get();
		assertEquals(R.drawable.favourite, favIcon(phrase));
		click(phrase, R.id.fav);
		assertEquals("Added to favorite.", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.unfavourite, favIcon(phrase));
		// Pausing saves the addition; resume returns to the same instance so that the removal can
		// be checked on it.
		controller.pause();
		assertEquals("[This is a book]", stored().toString());
		controller.resume();
		click(phrase, R.id.fav);
		assertEquals("Removed from favorite.", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.favourite, favIcon(phrase));
		controller.pause();
		assertEquals("[]", stored().toString());
	}

	@Test
	public void favouritesTabOpensTheSavedPhrasesOrSaysTheListIsEmpty() {
		MainActivity home = Screens.home();
		// With nothing saved, the second action-bar button only shows a toast.
		click(home, R.id.action_bar_secndbtn);
		assertEquals("Favorite List is empty.", ShadowToast.getTextOfLatestToast());
		// "Thank you" is saved from heading 1, sub 3, and a new home is built so that the button
		// sees the saved list.
		tapFav(1, 3);
		home = Screens.home();
		click(home, R.id.action_bar_secndbtn);
		Favourites favourites = next(home, Favourites.class).get();
		ListView list = favourites.findViewById(R.id.subcategoriesList);
		assertEquals(1, list.getChildCount());
		assertEquals("Thank you", ((TextView) list.getChildAt(0).findViewById(R.id.categories_row_textview)).getText().toString());
		Screens.tapRow(favourites, R.id.subcategoriesList, 0);
		assertEquals("Thank you", text(next(favourites, AllFavouriteActivity.class).get(), R.id.eng_txt));
	}

	@Test
	public void oneFavouritePlaysSharesAndIsRemoved() throws Exception {
		Screens.watchAudio();
		// One favourite is set up, "Thank you", whose audio is Greetings 03.
		tapFav(1, 3);
		MainActivity home = Screens.home();
		click(home, R.id.action_bar_secndbtn);
		Favourites favourites = next(home, Favourites.class).get();
		Screens.tapRow(favourites, R.id.subcategoriesList, 0);
		ActivityController<AllFavouriteActivity> controller = next(favourites, AllFavouriteActivity.class);
		AllFavouriteActivity favourite = controller.get();
		assertEquals("شكرا", text(favourite, R.id.arabic_txt));
		assertEquals("shukran", text(favourite, R.id.Transliteration_txt));
		Screens.touch(favourite, R.id.arabictext_layout);
		Screens.assertPlaying("LearnArabic/Greetings/Audio/03.mp3");
		click(favourite, R.id.share);
		// Here the Arabic line comes before the transliteration, which is labelled Translation,
		// unlike the phrase screen's share text.
		assertEquals("Learn Arabic\nEnglish:Thank you\nArabic:شكرا\nTranslation:shukran", shared(favourite));
		click(favourite, R.id.fav);
		assertEquals("Removed from favorite.", ShadowToast.getTextOfLatestToast());
		// Removing from this screen also closes it.
		assertTrue(favourite.isFinishing());
		controller.pause();
		assertEquals("[]", stored().toString());
	}

	@Test
	public void favouritesSavedBeforeARestartStayWhenAnotherIsAdded() {
		tapFav(1, 0);
		// The restart between taps shows that the second add keeps the saved "Hello" and appends
		// after it, in order.
		restart();
		tapFav(1, 1);
		assertEquals("[Hello, Good morning]", stored().toString());
	}

	@Test
	public void removalInAllFavouriteStaysRemovedAfterLeavingFavourites() {
		ActivityController<EnglishToArabicActivity> phrase = Screens.open(1, 3, EnglishToArabicActivity.class);
		click(phrase.get(), R.id.fav);
		click(phrase.get(), R.id.action_bar_frstbtn);
		phrase.pause();
		MainActivity home = next(phrase.get(), MainActivity.class).get();
		click(home, R.id.action_bar_secndbtn);
		ActivityController<Favourites> favourites = next(home, Favourites.class);
		Screens.tapRow(favourites.get(), R.id.subcategoriesList, 0);
		// Favourites is paused while the single favourite is open, then resumed and paused again
		// after the removal; its own pause must not bring the removed entry back.
		favourites.pause();
		ActivityController<AllFavouriteActivity> favourite = next(favourites.get(), AllFavouriteActivity.class);
		click(favourite.get(), R.id.fav);
		favourite.pause();
		favourites.resume().pause();
		assertEquals("[]", stored().toString());
		// Adding it again afterwards gives only "Thank you", so the old entry stays gone.
		tapFav(1, 3);
		assertEquals("[Thank you]", stored().toString());
	}

	@Test
	public void favButtonRemovesTheRightOneOfTwoLoadedFavourites() {
		tapFav(1, 0);
		tapFav(1, 1);
		restart();
		// After the restart the list holds "Hello" and "Good morning" loaded from preferences;
		// tapping fav on "Good morning" removes only that one.
		tapFav(1, 1);
		assertEquals("[Hello]", stored().toString());
	}
}
