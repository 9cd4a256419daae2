/*
 * Drives the letters screen that opens from main row 0, sub row 1. It checks the opening toast,
 * the heading animation, the letter texts, the audio for each letter, and the prev and next
 * buttons that move between letter groups. Screens.watchAudio runs first so that each touch's
 * player is counted and assertPlaying can compare its asset.
 */
package com.lansanex.arabictalk;

import static com.lansanex.arabictalk.Screens.click;
import static com.lansanex.arabictalk.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import com.belrovan.arabic.talk.free.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BasicsWordsTest {

	@Test
	public void groupShowsItsWordsPlaysThemAndStepsBetweenGroups() throws Exception {
		Screens.watchAudio();
		BasicsWords words = Screens.open(0, 1, BasicsWords.class).get();
		// This toast carries a custom view, so its text is read from the view's TextView.
		assertEquals("Touch to play audio.", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
		assertEquals(1, shadowOf((View) words.findViewById(R.id.heading_layout)).getAnimations().size());
		// Sub row 1 opens the second group, headed "Letters 16-30"; its audio comes from folder 1.
		assertEquals("الحروف ٢", text(words, R.id.Arabic_heading));
		assertEquals("Letters 16-30", text(words, R.id.translatation_heading));
		assertEquals("ة", text(words, R.id.fifteen_Arabic_heading));
		assertEquals("taa marbuta", text(words, R.id.fifteen_translatation_heading));
		assertEquals("a", text(words, R.id.fifteen_translatation_heading2));

		Screens.touch(words, R.id.twelve_word);
		Screens.assertPlaying("LearnArabic/Alphabets/1/Audio/12.mp3");
		Screens.touch(words, R.id.third_word);
		Screens.assertPlaying("LearnArabic/Alphabets/1/Audio/03.mp3");

		// Next is refused with a toast and the heading stays, so this group is the last one.
		click(words, R.id.next_btn);
		assertEquals("Please Press Prev Button to move backward", ShadowToast.getTextOfLatestToast());
		assertEquals("الحروف ٢", text(words, R.id.Arabic_heading));
		// Prev moves to group 0, where audio comes from folder 0; a second prev there is refused,
		// since that group is the first.
		click(words, R.id.prev_btn);
		assertEquals("أ", text(words, R.id.first_Arabic_heading));
		Screens.touch(words, R.id.first_word);
		Screens.assertPlaying("LearnArabic/Alphabets/0/Audio/01.mp3");
		click(words, R.id.prev_btn);
		assertEquals("Please Press Next Button to move Forward", ShadowToast.getTextOfLatestToast());
		assertEquals("أ", text(words, R.id.first_Arabic_heading));
	}
}
