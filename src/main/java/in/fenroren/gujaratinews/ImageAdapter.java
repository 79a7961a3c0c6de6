/*
 * Feeds the home GridView one ImageView per drawable in a fixed array. The grid asks getCount for
 * the tile count, then getView for each visible position, handing back old views to reuse. getItem
 * returns the drawable id itself, which the tests turn into a resource entry name to match against
 * the opened address.
 */
package in.fenroren.gujaratinews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * The home grid's tiles, one image per news site. The order must match the switch cases 0 to 21 in
 * MainActivity.PlaceholderFragment.
 */
public class ImageAdapter extends BaseAdapter {

	private Context mContext;

	/**
	 * There are twenty-two entries. The index in this array is the tile position, and getItemId
	 * returns that same index.
	 */
	private Integer[] mThumbIds = {
			R.drawable.gujaratsamachar, R.drawable.bombaysamachar,
			R.drawable.navgujaratsamay, R.drawable.sandesh,
			R.drawable.divyabhaskar, R.drawable.sambhaavmetro,
			R.drawable.webdunia, R.drawable.oneindia,
			R.drawable.economictimes, R.drawable.gujarattoday,
			R.drawable.aankhodekhinews, R.drawable.akilanews,
			R.drawable.kutchmitradaily, R.drawable.sardargurjari,
			R.drawable.aajkaaldaily, R.drawable.gujaratimidday,
			R.drawable.nobat, R.drawable.gujaratmitra,
			R.drawable.sanjsamachar, R.drawable.kutchhuday,
			R.drawable.janmabhoomi, R.drawable.gujaratnewsline };

	public ImageAdapter(Context c) {
		mContext = c;
	}

	@Override
	public int getCount() {
		return mThumbIds.length;
	}

	@Override
	public Object getItem(int position) {
		// A position outside 0 to 21 throws ArrayIndexOutOfBoundsException here, as it does in
		// getView.
		return mThumbIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// A new view gets the full column width and keeps its image's aspect ratio through
		// adjustViewBounds. A reused view already has these settings, so only its image is
		// replaced below.
		if (convertView == null) {
			imageView = new ImageView(mContext);
			imageView.setLayoutParams(new GridView.LayoutParams(
					GridView.LayoutParams.MATCH_PARENT, GridView.LayoutParams.WRAP_CONTENT));
			imageView.setAdjustViewBounds(true);
		} else {
			imageView = (ImageView) convertView;
		}
		imageView.setImageResource(mThumbIds[position]);
		return imageView;
	}
}
