package in.fenroren.gujaratinews;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Shows one site, passed in the "pageadd" extra, in a WebView. Back steps through the page history
 * before it leaves the activity.
 */
public class WebViewedNewsPapers extends ActionBarActivity {

	public static String url;
	SharedPreferences sharedPref;
	/**
	 * Static so the nested fragment can set it and onKeyDown can reach it. It must be assigned by
	 * the fragment before any key event arrives, and is cleared when its activity is destroyed.
	 */
	private static WebView mWebView;
	public static ProgressBar progressBar;
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_viewed_news_papers);
	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Check if the key event was the Back button and if there's history
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView != null && mWebView.canGoBack()) {
			mWebView.goBack();

			// Returning true consumes the Back key, so the activity stays open while there is
			// history to go back through.
			return true;
		}
		// If it wasn't the Back key or there's no web page history, bubble up to the default
		// system behavior (probably exit the activity)
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Destroys this activity's WebView and drops the static reference to it, so neither the
		// WebView nor the finished activity is kept alive.
		WebView webView = (WebView) findViewById(R.id.activity_main_webview);
		if (mWebView == webView) {
			mWebView = null;
		}
		webView.destroy();
		super.onDestroy();
	}
	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			 
		// Reads the address that MainActivity put under "pageadd".
		url = getActivity().getIntent()
					.getStringExtra("pageadd");
					View rootView = inflater.inflate(R.layout.fragment_web_viewed_news_papers,
							container, false);
					 
					  progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
				        progressBar.setMax(100);
				        progressBar.setProgress(0);
					mWebView = (WebView) rootView
							.findViewById(R.id.activity_main_webview);

					// With a WebViewClient set, followed links load inside this WebView instead of
					// being handed to an external browser.
					mWebView.setWebViewClient(new WebViewClient());
					mWebView.setWebChromeClient(new WebChromeClient() {
					    public void onProgressChanged(WebView view, int progress) {
					        // Make the bar disappear after URL is loaded
					        super.onProgressChanged(view, progress);
					        progressBar.setProgress(progress);
					        // Progress runs from 0 to 100, matching setMax(100). The bar hides at
					        // 100 and reappears for each new navigation, which restarts below 100.
					        if(progress == 100){
					        	progressBar.setVisibility(View.GONE);
					        } else{
					        	progressBar.setVisibility(View.VISIBLE);
					        }
					         
					    }
					});
					mWebView.getSettings().setJavaScriptEnabled(true);
			        mWebView.getSettings().setDomStorageEnabled (true);
					mWebView.loadUrl(url);

			return rootView;
		}

		// Prevent from loading the browser
		private class MyWebViewClient extends WebViewClient {
		    @Override
		    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		        view.loadUrl(url);
		        
		        
		        return true;
		    }
		    @Override
	        public void onPageFinished(WebView view, String url) {
		    	progressBar.setVisibility(View.GONE);
		    	progressBar.setProgress(100);
	            super.onPageFinished(view, url);
	        }
		    
		    @Override
	        public void onPageStarted(WebView view, String url, Bitmap favicon) {
		    	progressBar.setVisibility(View.VISIBLE);
		    	progressBar.setProgress(0);
	            super.onPageStarted(view, url, favicon);
	        }
		}
	}
}
