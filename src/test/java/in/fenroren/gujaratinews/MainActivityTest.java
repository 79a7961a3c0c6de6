/*
 * Exercises the home screen under Robolectric. Each test first brings MainActivity to the resumed,
 * visible state. It then checks the action bar and the grid, that every tile starts the reader
 * with an address naming that tile's drawable, that an offline tap only shows a toast, and that
 * back shows the stub interstitial before finishing.
 */
package in.fenroren.gujaratinews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity home;
	private GridView grid;

	@Before
	public void openHome() {
		// setup runs create, start, postCreate, resume and visible in order, so the grid exists
		// before any test touches it.
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		grid = (GridView) home.findViewById(R.id.gridView);
	}

	@Test
	public void homeShowsActionBarOverGridOf22SiteTiles() {
		assertTrue(home.getSupportActionBar().isShowing());
		assertEquals("Gujarati News", home.getSupportActionBar().getTitle());
		assertEquals(22, grid.getAdapter().getCount());
		// The adapter is asked directly, with no reused view, so this checks a newly made tile
		// rather than the grid's layout.
		ImageView first = (ImageView) grid.getAdapter().getView(0, null, grid);
		assertEquals(R.drawable.gujaratsamachar,
				shadowOf(first.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void tapOpensTheTappedTilesSiteInTheReader() {
		// Each tap is followed by taking its started intent, so one click pairs with exactly one
		// intent. The address must contain the drawable's entry name; for example, tile 0 must
		// mention gujaratsamachar.
		for (int position = 0; position < 22; position++) {
			grid.performItemClick(null, position, position);
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(WebViewedNewsPapers.class.getName(), started.getComponent().getClassName());
			String site = home.getResources().getResourceEntryName(
					(Integer) grid.getAdapter().getItem(position));
			String address = started.getStringExtra("pageadd");
			assertTrue(position + ": " + address, address.contains(site));
		}
	}

	@Test
	public void tapWithoutConnectionShowsToastAndOpensNothing() {
		ConnectivityManager connectivity = (ConnectivityManager) home
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network is removed on the activity's own ConnectivityManager, the one the tap
		// handler would query.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		grid.performItemClick(null, 0, 0);
		assertEquals("Internet Connection Not Available", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void backShowsLoadedInterstitialThenLeaves() {
		home.onBackPressed();
		// The interstitial stub writes one line under this tag per show, so exactly one entry
		// means exactly one show, carrying the configured unit id.
		List<ShadowLog.LogItem> shown = ShadowLog.getLogsForTag("InterstitialAd");
		assertEquals(1, shown.size());
		assertTrue(shown.get(0).msg.contains(home.getString(R.string.inter_ad)));
		assertTrue(home.isFinishing());
	}
}
