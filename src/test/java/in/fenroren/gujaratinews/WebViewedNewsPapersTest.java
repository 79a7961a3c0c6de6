/*
 * Opens the reader with a pageadd extra and checks it through the shadow WebView. It covers the
 * loaded address and the script and storage settings, that the WebViewClient keeps followed links
 * in the view, that the chrome client drives the progress bar, and that back walks the WebView
 * history before finishing.
 */
package in.fenroren.gujaratinews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewedNewsPapersTest {

	/**
	 * Any address works here; the tests only compare it with what the WebView loaded and append
	 * paths to it.
	 */
	private static final String SITE = "http://www.gujaratnewsline.com/";

	private WebViewedNewsPapers reader;
	private WebView webView;
	private ProgressBar progressBar;

	@Before
	public void openReader() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewedNewsPapers.class)
				.putExtra("pageadd", SITE);
		reader = Robolectric.buildActivity(WebViewedNewsPapers.class, intent).setup().get();
		webView = (WebView) reader.findViewById(R.id.activity_main_webview);
		progressBar = (ProgressBar) reader.findViewById(R.id.progressBar);
	}

	@Test
	public void loadsPassedAddressWithScriptsAndKeepsLinksInside() {
		ShadowWebView shadow = shadowOf(webView);
		assertEquals(SITE, shadow.getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertTrue(webView.getSettings().getDomStorageEnabled());
		// A false from shouldOverrideUrlLoading means the WebView loads the link itself instead of
		// passing it to another app.
		assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, SITE + "a"));
	}

	@Test
	public void progressBarHidesAtHundredAndReturnsForNextLoad() {
		WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
		// Calls the chrome client as the WebView would: 40 sets and shows progress 40, 100 hides
		// the bar, and a later 10, like the start of the next page, must show it again.
		chrome.onProgressChanged(webView, 40);
		assertEquals(40, progressBar.getProgress());
		assertEquals(View.VISIBLE, progressBar.getVisibility());
		chrome.onProgressChanged(webView, 100);
		assertEquals(View.GONE, progressBar.getVisibility());
		chrome.onProgressChanged(webView, 10);
		assertEquals(View.VISIBLE, progressBar.getVisibility());
	}

	@Test
	public void backWalksHistoryThenLeaves() {
		// The shadow WebView keeps no history of its own: the page and a followed link are pushed.
		shadowOf(webView).pushEntryToHistory(SITE);
		shadowOf(webView).pushEntryToHistory(SITE + "page");
		// History now holds two entries with the second current, so this first press should go
		// back rather than leave.
		pressBack();
		// After going back, the shadow reports the first pushed entry as the current URL.
		assertEquals(SITE, webView.getOriginalUrl());
		assertFalse(reader.isFinishing());
		// With only one entry left there is no page to go back to, so this press finishes the
		// activity.
		pressBack();
		assertTrue(reader.isFinishing());
	}

	/**
	 * Sends a key down followed by a key up, the way a real press arrives, so the activity
	 * receives the back key as it would on a device.
	 */
	private void pressBack() {
		reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
