/*
 * Starts CleanUpCompleteActivity with a freememory float extra in bytes and reads the result text.
 * It waits until the circle animation leaves the check drawable on the right view, then clicks the
 * close button. A negative size, or one under a megabyte, shows the best-state string instead of a
 * size.
 */
package com.cy.garbagecleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.app.memory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Job 6, clean complete: the freed size or the "best state" text, the circle animation ending in
 * the check mark, and the button that closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanCompleteTest {

	private static CleanUpCompleteActivity start(float freed) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanUpCompleteActivity.class);
		// The extra is a float number of bytes, not an int.
		intent.putExtra("freememory", freed);
		return Robolectric.buildActivity(CleanUpCompleteActivity.class, intent).setup().get();
	}

	private static String text(CleanUpCompleteActivity activity) {
		return ((TextView) activity.findViewById(R.id.cleanup_complete_txt)).getText().toString();
	}

	@Test
	public void showsFreedSizeThenTheCheckMark() {
		// 48000 × 1024 bytes divided by 1048576 is 46.875 MB, printed with two decimals as
		// 46.88MB.
		CleanUpCompleteActivity activity = start(48000 * 1024f);
		assertEquals("Freed 46.88MB", text(activity));
		TextView right = (TextView) activity.findViewById(R.id.clean_complete_right_tv);
		// The circle runs on its own thread; its end flips the right view to the check drawable.
		ShadowRunningProcesses.idleUntil(() -> right.getBackground() != null
				&& shadowOf(right.getBackground()).getCreatedFromResId() == R.drawable.right);
		// One more second lets the flip finish: the view must end with no text and no rotation
		// about Y.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("", right.getText().toString());
		assertEquals(0f, right.getRotationY(), 0);

		activity.findViewById(R.id.cleanup_complete_btn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void nothingFreedOrUnderOneMegabyteIsTheBestState() {
		String best = RuntimeEnvironment.getApplication().getString(R.string.phone_state_best);
		// -1 stands for nothing freed; 512 × 1024 bytes is half a megabyte, below the threshold.
		assertEquals(best, text(start(-1)));
		assertEquals(best, text(start(512 * 1024f)));
	}
}
