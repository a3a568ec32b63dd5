/*
 * Checks the storage pie built by PieChartActivity. A StatFs shadow gives the card size and free
 * space, MediaProvider answers the media queries with files made here, and two installed apps give
 * the app size. The legend must list six kinds in a fixed order with sizes and percentages. The
 * drawn chart must contain every legend colour. Without a mounted card the no-card layout shows
 * and no chart is added.
 */
package com.cy.garbagecleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.memory.R;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Job 19: the storage pie shows app, picture, movie, music, other and free sizes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PieChartActivityTest {

	/**
	 * Bytes in one MB; all sizes here are whole MB, so the expected figures stay exact.
	 */
	private static final int MB = 1 << 20;

	/** The media store: the files of each kind (images, video, audio) by path. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * Static so that the test can fill it and the provider instance Robolectric creates can
		 * read it. Only kinds put in by media() have rows.
		 */
		static final Map<String, List<File>> FILES = new HashMap<String, List<File>>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { "_data" });
			for (File file : FILES.get(uri.getPathSegments().get(1))) {
				cursor.addRow(new Object[] { file.getPath() });
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void sizesShowAsSlicesAndLegend() throws Exception {
		File card = AppTestFiles.externalDir();
		// A mounted card keeps the no-card layout hidden; the last test shows the opposite case.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// a 64 MB card with 16 MB free
		ShadowStatFs.registerStats(card, 64 * MB / ShadowStatFs.BLOCK_SIZE, 16 * MB / ShadowStatFs.BLOCK_SIZE,
				16 * MB / ShadowStatFs.BLOCK_SIZE);
		// Pictures 1 + 3 = 4 MB, movies 5 + 7 = 12 MB and music 2 + 1 = 3 MB. Of a 64 MB card that
		// is 6.25%, 18.75% and 4.6875%, shown as 4.69%.
		media("images", file(card, "a.png", MB), file(card, "b.jpg", 3 * MB));
		media("video", file(card, "c.mp4", 5 * MB), file(card, "d.mp4", 7 * MB));
		media("audio", file(card, "e.mp3", 2 * MB), file(card, "f.mp3", MB));
		// Registered under the media authority, so the activity's media store queries reach
		// MediaProvider.
		Robolectric.buildContentProvider(MediaProvider.class).create("media");
		// 6 + 2 = 8 MB of installed apps. The app size also counts this app's own package file, as
		// computed below.
		AppTestFiles.installApp("com.test.big", "Big App", 6 * MB, 0);
		AppTestFiles.installApp("com.test.small", "Small App", 2 * MB, 0);

		PieChartActivity activity = Robolectric.buildActivity(PieChartActivity.class).setup().get();

		assertEquals(View.GONE, activity.findViewById(R.id.pie_nosd_rlt).getVisibility());
		assertEquals(activity.getString(R.string.pie_zj) + "64.0MB", text(activity.findViewById(R.id.pie_zj_tv)));
		// apps: the two installed ones and this app's own package
		float apps = (8 * MB + new File(activity.getApplicationInfo().publicSourceDir).length()) / (float) MB;
		// Other is the used space no named kind claims: 64 − 16 = 48 MB used, less apps, 4, 12 and
		// 3 MB, which is 29 − apps.
		float other = 64 - 16 - apps - 4 - 12 - 3;
		ListAdapter legend = ((GridView) activity.findViewById(R.id.pie_round_llt)).getAdapter();
		// App and other depend on this app's package size on the host, so only their one-decimal
		// size is checked and not a percentage.
		assertEquals(6, legend.getCount());
		assertLegend(legend, 0, activity.getString(R.string.app), String.format("%.1fMB", apps));
		assertLegend(legend, 1, activity.getString(R.string.picture), "4.0MB", "6.25%");
		assertLegend(legend, 2, activity.getString(R.string.movie), "12.0MB", "18.75%");
		assertLegend(legend, 3, activity.getString(R.string.music), "3.0MB", "4.69%");
		assertLegend(legend, 4, activity.getString(R.string.other), String.format("%.1fMB", other));
		assertLegend(legend, 5, activity.getString(R.string.free), "16.0MB", "25.0%");

		// The chart is the first child of the pie container; without a mounted card the container
		// stays empty.
		View pie = ((RelativeLayout) activity.findViewById(R.id.pie_view_rlt)).getChildAt(0);
		assertTrue(pie instanceof GraphicalView);
		// Bitmap.createBitmap rejects a zero width or height, so this needs a laid-out pie, which
		// the fixed screen qualifier gives room for.
		Bitmap drawn = Bitmap.createBitmap(pie.getWidth(), pie.getHeight(), Bitmap.Config.ARGB_8888);
		pie.draw(new Canvas(drawn));
		// The drawing is saved under target to look at by eye; the test does not read it back.
		FileOutputStream out = new FileOutputStream(new File("target/storage-pie.png"));
		drawn.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// every slice of the chart itself is drawn in its legend colour
		Set<Integer> colours = new HashSet<Integer>();
		// Every second pixel in each direction is sampled, which is enough to land inside each
		// slice.
		for (int y = 0; y < drawn.getHeight(); y += 2) {
			for (int x = 0; x < drawn.getWidth(); x += 2) {
				colours.add(drawn.getPixel(x, y));
			}
		}
		// All six colours must turn up somewhere in the drawing. A missing one means its slice was
		// not drawn, or was drawn in another colour.
		for (String colour : new String[] { "#1E88E5", "#43A047", "#FB8C00", "#8E24AA", "#E53935", "#BDBDBD" }) {
			assertTrue(colour, colours.contains(Color.parseColor(colour)));
		}
	}

	@Test
	public void withoutAMountedCardTheNoCardLayoutShows() {
		// With the card unmounted the activity shows its no-card layout and adds no chart.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		PieChartActivity activity = Robolectric.buildActivity(PieChartActivity.class).setup().get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.pie_nosd_rlt).getVisibility());
		assertEquals(0, ((RelativeLayout) activity.findViewById(R.id.pie_view_rlt)).getChildCount());
	}

	private static void media(String kind, File... files) {
		MediaProvider.FILES.put(kind, Arrays.asList(files));
	}

	/**
	 * setLength gives the file its size without writing data, so each media size is an exact byte
	 * count.
	 */
	private static File file(File dir, String name, int size) throws Exception {
		File file = new File(dir, name);
		RandomAccessFile data = new RandomAccessFile(file, "rw");
		data.setLength(size);
		data.close();
		return file;
	}

	/**
	 * texts[0] is the name, texts[1] the size and texts[2], when given, the percentage.
	 */
	private static void assertLegend(ListAdapter legend, int position, String... texts) {
		View row = legend.getView(position, null, null);
		assertEquals(texts[0], text(row.findViewById(R.id.pie_name_tv)));
		assertEquals(texts[1], text(row.findViewById(R.id.pie_size_tv)));
		if (texts.length > 2) {
			assertEquals(texts[2], text(row.findViewById(R.id.pie_bfb_tv)));
		}
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}
}
