package com.lansanex.arabictalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import com.belrovan.arabic.talk.free.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherStartsMainActivityWithItsList() throws Exception {
		Activity activity = Start.launch();
		assertTrue(activity instanceof MainActivity);
		ListView list = activity.findViewById(R.id.Main_categories_list);
		assertEquals(0, list.getAdapter().getCount());
	}
}
