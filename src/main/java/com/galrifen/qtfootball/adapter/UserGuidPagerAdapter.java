package com.galrifen.qtfootball.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.utils.ViewCompat;

/**
 * Shows the user-guide pages as full-size background images in a ViewPager. There are four pages
 * by default, or a count given by the caller. Each page is a new ImageView that is added to the
 * container and recorded by position so destroyItem can remove it.
 */
public class UserGuidPagerAdapter extends PagerAdapter {

	private final SparseArray<ImageView> mHolderArray = new SparseArray<ImageView>();

	private int mSize;

	public UserGuidPagerAdapter() {
		super();
		// The default matches the four guide drawables below.
		mSize = 4;
	}

	public UserGuidPagerAdapter(int count) {
		super();
		mSize = count;
	}

	@Override
	public int getCount() {
		return mSize;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup view, int position, Object object) {
		view.removeView(mHolderArray.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		ImageView guidImage = new ImageView(view.getContext());
		switch (position) {
			case 0:
				// Positions 0 to 3 use guide images 1 to 4; for example, a count of 6 shows image
				// 4 on pages 3, 4 and 5 through the default branch.
				ViewCompat.setBackground(guidImage, view.getContext().getResources().getDrawable(R.drawable.user_guid_1));
				break;
			case 1:
				ViewCompat.setBackground(guidImage, view.getContext().getResources().getDrawable(R.drawable.user_guid_2));
				break;
			case 2:
				ViewCompat.setBackground(guidImage, view.getContext().getResources().getDrawable(R.drawable.user_guid_3));
				break;
			case 3:
				ViewCompat.setBackground(guidImage, view.getContext().getResources().getDrawable(R.drawable.user_guid_4));
				break;
			default:
				ViewCompat.setBackground(guidImage, view.getContext().getResources().getDrawable(R.drawable.user_guid_4));
				break;
		}
		view.addView(guidImage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Stored by position so destroyItem can remove the same view later.
		mHolderArray.put(position, guidImage);
		return guidImage;
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the ViewPager drop and rebuild every page after
		// notifyDataSetChanged.
		return PagerAdapter.POSITION_NONE;
	}
}
