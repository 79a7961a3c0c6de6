/*
 * Drives the real activities through their lifecycle, prints what a user would see, and writes the
 * current screen to target/screen.png. With a tap it clicks one tile. If no activity starts, it
 * prints the latest toast. Otherwise it builds the reader from the captured intent, prints the
 * address it loaded, and saves the reader's screen over the home image.
 */
package in.fenroren.gujaratinews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android would, with Robolectric as its host: mvn test -Dtest=Launcher, with
 * -Dtap=N to tap grid tile N and -Doffline to start with no active network. Its name is outside
 * Surefire's default patterns, so a plain mvn test does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void launch() throws Exception {
		// The network is removed before the activity is built, so no step of the launch or tap
		// ever sees one.
		if (System.getProperty("offline") != null) {
			ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment
					.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
			shadowOf(connectivity).setActiveNetworkInfo(null);
		}
		MainActivity home = Robolectric.buildActivity(MainActivity.class).create().start()
				.resume().visible().get();
		GridView grid = (GridView) home.findViewById(R.id.gridView);
		System.out.println("Home screen: " + home.getSupportActionBar().getTitle() + ", "
				+ grid.getAdapter().getCount() + " tiles");
		save(home);

		String tap = System.getProperty("tap");
		if (tap == null) {
			return;
		}
		int position = Integer.parseInt(tap);
		// The id argument is the adapter's getItemId, which equals the position, so tile N is
		// reported with id N.
		grid.performItemClick(null, position, grid.getItemIdAtPosition(position));
		Intent started = shadowOf(home).getNextStartedActivity();
		// When no activity was started, the tap went down the offline path, and the toast text is
		// printed instead.
		if (started == null) {
			System.out.println("Tile " + position + ": " + ShadowToast.getTextOfLatestToast());
			return;
		}
		// The reader is built from the exact intent the tap produced, so it receives the same
		// pageadd extra.
		WebViewedNewsPapers reader = Robolectric.buildActivity(WebViewedNewsPapers.class, started)
				.create().start().resume().visible().get();
		WebView webView = (WebView) reader.findViewById(R.id.activity_main_webview);
		System.out.println("Tile " + position + " opened " + shadowOf(webView).getLastLoadedUrl());
		save(reader);
	}

	/**
	 * Draws the whole decor view into an ARGB bitmap of its current size and writes it as a
	 * full-quality PNG. The activity must already be visible and laid out, because createBitmap
	 * rejects a width or height of zero. Every call writes the same file, so after a tap only the
	 * reader's screen remains.
	 */
	private static void save(Activity activity) throws Exception {
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
