/*
 * Shows a grid of Gujarati news sources and opens the tapped one in WebViewedNewsPapers, with an
 * interstitial ad loaded on start and shown when the user backs out. onCreate starts the ad load.
 * PlaceholderFragment fills the grid through ImageAdapter and maps each tile position to a site
 * URL. That URL is passed under the "pageadd" extra, and the web activity's fragment reads it and
 * loads it into its WebView. A tile only opens when ConnectionDetector reports a connection;
 * otherwise a toast is shown.
 */
package in.fenroren.gujaratinews;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends ActionBarActivity {

	/**
	 * Static so the nested static fragment can assign it; each onCreateView call overwrites it
	 * with that fragment's grid.
	 */
	static GridView gridView;
	/**
	 * Created and loading from onCreate, so it is non-null by the time onBackPressed or
	 * displayInterstitial run.
	 */
	private InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Create the interstitial.
        interstitial = new InterstitialAd(this);
        // The ad unit id comes from the inter_ad string resource, so it can change without
        // touching this code.
        interstitial.setAdUnitId(getResources().getString(R.string.inter_ad));

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
	}
  
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		// Returning true makes the inflated menu_main items appear.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// No menu item is handled here; every selection goes to the base class.
		return super.onOptionsItemSelected(item);
	}
	
	@Override
    public void onBackPressed() {
        // Display the interstitial when you exit.
        displayInterstitial();
        // The interstitial is shown before the base call, so it appears as this activity finishes;
        // if the ad is not ready, back just exits.
        super.onBackPressed();
    }

	public void displayInterstitial() {
        // loadAd is asynchronous, so the ad requested in onCreate may not have arrived yet; in
        // that case nothing is shown.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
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
			// attachToRoot is false because the fragment returns the view and the framework
			// attaches it to the container.
			View rootView = inflater.inflate(R.layout.fragment_main, container,
					false);
			
			gridView = (GridView) rootView.findViewById(R.id.gridView);
			gridView.setAdapter(new ImageAdapter(getActivity()));
			
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					
					// A single empty Intent is created per tap; the matching case fills in the
					// extra and the target class.
					Intent intent = new Intent();
		            // Connectivity is checked on every tap and before any activity starts, so
		            // offline taps never open a blank page.
		            ConnectionDetector cd = new ConnectionDetector(getActivity());
					Boolean isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent)
					{
					// The position is the adapter index of the tapped tile, so the case order must
					// match ImageAdapter's item order. For example, tapping the fourth tile gives
					// position 3, which sends the fourth URL below.
					switch(position)
			        {
			        case 0:
			        	// The key "pageadd" must match exactly the name WebViewedNewsPapers'
			        	// fragment passes to getStringExtra before calling loadUrl.
			        	intent.putExtra("pageadd", "http://m.gujaratsamachar.com/");
            			intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			        	break;
			        case 1:
			        	intent.putExtra("pageadd", "http://m.bombaysamachar.com");
            			intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			                break;
			        case 2:
			        	intent.putExtra("pageadd", "http://m.navgujaratsamay.com/");
            			intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			                break;
			        case 3:
			        	intent.putExtra("pageadd", "http://m.sandesh.com/");
			            intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			                break;
			        case 4:
			        	intent.putExtra("pageadd", "http://m.divyabhaskar.co.in/");
			            intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			                break;
			        case 5:
			        	intent.putExtra("pageadd", "http://www.sambhaavmetro.com/");
			            intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			                break;
			        case 6:
			        	intent.putExtra("pageadd", "http://gujarati.webdunia.com/");
			            intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			                break;
			        case 7:
			        	intent.putExtra("pageadd", "http://gujarati.oneindia.com/");
			            intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			                break;
			        case 8:
			        	intent.putExtra("pageadd", "http://gujarati.economictimes.indiatimes.com/");
			            intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			            break;
			        case 9:
			        	intent.putExtra("pageadd", "http://www.gujarattoday.in/");
			            intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			            break;
			        case 10:
			        	intent.putExtra("pageadd", "http://www.aankhodekhinews.com/");
			            intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			            break;
			        case 11:
			        	intent.putExtra("pageadd", "http://www.akilanews.com/");
			            intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			            break;
			        case 12:
			        	intent.putExtra("pageadd", "http://www.kutchmitradaily.com/news_home.aspx");
			            intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			            break;
			        case 13:
			        	intent.putExtra("pageadd", "http://sardargurjari.com/visitor/default.aspx");
			            intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			            break;
			        case 14:
			        	intent.putExtra("pageadd", "http://www.aajkaaldaily.com/home/today/index.htm");
			            intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			            break;
			        case 15:
			        	intent.putExtra("pageadd", "http://www.gujaratimidday.com/");
			            intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			            break;
			        case 16:
			        	intent.putExtra("pageadd", "http://www.nobat.com/");
			            intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			            break;
			            
			        case 17:
			        	intent.putExtra("pageadd", "http://www.gujaratmitra.in/");
			            intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			            break;
			        case 18:
			        	intent.putExtra("pageadd", "http://sanjsamachar.in/");
			            intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			            break;
			        case 19:
			        	intent.putExtra("pageadd", "http://kutchhuday.in/");
			            intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			            break;
			        case 20:
			        	intent.putExtra("pageadd", "http://www.janmabhoominewspapers.com/news_home.aspx");
			            intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			            break;
			        case 21:
			        	intent.putExtra("pageadd", "http://www.gujaratnewsline.com/");
			            intent.setClass(getActivity(), WebViewedNewsPapers.class);
			        	startActivity(intent);
			            // Index 21 is the last case. With no default branch, any position above 21
			            // falls through and nothing opens.
			            break;	
			            
			        }
					}
					else
					{
						 // This runs only when offline; no activity is started, and tapping again
						 // rechecks the connection.
						 Toast.makeText(getActivity(), "Internet Connection Not Available", Toast.LENGTH_LONG).show();
					}

					
				}
			});

			return rootView;
		}
	}
}
