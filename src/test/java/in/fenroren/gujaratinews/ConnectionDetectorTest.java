/*
 * Checks under Robolectric that ConnectionDetector reports online only when the active network
 * exists and is connected. It does this by rewriting the shadow ConnectivityManager's active
 * network between calls on the same detector.
 */
package in.fenroren.gujaratinews;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectionDetectorTest {

	@Test
	public void onlyAConnectedActiveNetworkCounts() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		ConnectionDetector detector = new ConnectionDetector(context);

		// Robolectric's default active network is connected, so the detector reads online with no
		// setup.
		assertTrue(detector.isConnectingToInternet());

		// This network exists but is in the DISCONNECTED state, so it must still read as offline.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.DISCONNECTED));
		assertFalse(detector.isConnectingToInternet());

		// A null active network exercises the null check in isConnectingToInternet.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(detector.isConnectingToInternet());
	}
}
