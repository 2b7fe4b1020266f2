/*
 * Places eleven player markers on a pitch. init inflates eleven hidden FormationPlayerView
 * children with placeholder data; onSizeChanged derives scale factors from the view size;
 * setFormationID or setFormationPosition turn 0–100 coordinates into pixel points; setPlayersInfo
 * fills each marker, shows it and positions it by margins from those points. Points are computed
 * with whatever scales exist at that moment, so they should be set after a size pass and before
 * setPlayersInfo, which reads the point at each player's index.
 */
package com.galrifen.qtfootball.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.player.FormationPlayerInfo;
import com.galrifen.qtfootball.bean.squard.FormationArray;
import com.galrifen.qtfootball.bean.squard.FormationMap;
import com.galrifen.qtfootball.bean.squard.FormationPoint;
import com.galrifen.qtfootball.listener.PlayerOnClickListener;
import com.galrifen.qtfootball.ui.widget.spotsProgressView.AnimatorPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 阵型
 */
public class SquadLayout extends FrameLayout{

	/**
	 * Applied to every shown marker in setPlayersInfo, so it must be set before that call.
	 */
	int mShirtColor;

	private Context mContext;
	/**
	 * Holds pixel points in which X is used as the top margin and Y as the left margin.
	 */
	private FormationArray mPointArray;
	private final static int DURATION  = 1500;
	/**
	 * DURATION is the length of each fade; DELAY is not read in this class.
	 */
	private final static int DELAY     = 150;

	/**
	 * Number of markers created by init and the length of the animator array.
	 */
	private int size = 11;
	private AnimatorPlayer animator;
	private final List<FormationPlayerView> mPlayerList = new ArrayList<>(11);

	/**
	 * These paddings default to 0; the top one shifts every point down and both are subtracted
	 * from the usable height in onSizeChanged.
	 */
	int mImagePaddingTop;
	int mImagePaddingLeft;
	int mImagePaddingRight;
	int mImagePaddingBottom;

	/**
	 * Both scales stay 1 until onSizeChanged runs, so points computed earlier are raw 0–100
	 * values.
	 */
	float scaleX = 1;
	float scaleY = 1;

	public SquadLayout(Context context) {
		super(context);
		init(context);
	}

	public SquadLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SquadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		LayoutInflater flater = LayoutInflater.from(context);
		for (int i = 0; i< size; i++) {
			FormationPlayerView v = (FormationPlayerView) flater.inflate(R.layout.list_item_formation_player_home, this, false);
			v.setPlayerNumber(i);
			v.setPlayerName("球员" + (i + 1));
			v.setPlayerCard(2);
			v.setPlayerGoals(1);
			v.setVisibility(View.GONE);
			addView(v);
			mPlayerList.add(v);
		}
		mPointArray = new FormationArray();
	}

	/**
	 * The old points are cleared first; an unknown formation id returns with the point list left
	 * empty.
	 */
	public void setFormationID(int formationID) {
		if(mPointArray.getList() != null)  {
			mPointArray.getList().clear();
		}

		Log.i("test", "-----------1-----------");
		FormationArray arrayPoint = FormationMap.getInstance().getFormationByID(formationID);
		if(arrayPoint == null) return;

		List<FormationPoint> list = new ArrayList<FormationPoint>();
		for(FormationPoint point:arrayPoint.getList())
		{
			FormationPoint each = new FormationPoint();
			// Example: x=20 with scaleX=6 and top paddings 10 gives (100-20)*6+10 = 490 pixels
			// down; y=30 with scaleY=10 gives (100-30)*10 = 700 pixels across, so 100 maps to the
			// near edge of each axis.
			each.setX((100-point.getX()) * scaleX + getPaddingTop() + mImagePaddingTop);
			each.setY((100 - point.getY()) * scaleY);
			list.add(each);
		}
		mPointArray.setList(list);
	}

	public void setFormationPosition(List<FormationPoint> listPosition) {
		// Anything but exactly eleven positions is ignored and the previous points are kept.
		if(listPosition == null || listPosition.size() != 11) {
			return;
		}

		if(mPointArray.getList() != null) {
			mPointArray.getList().clear();
		}
		List<FormationPoint> list = new ArrayList<FormationPoint>();
		for(FormationPoint point:listPosition)
		{
			FormationPoint each = new FormationPoint();
			each.setX((100-point.getX()) * scaleX + getPaddingTop() + mImagePaddingTop);
			each.setY((100 - point.getY()) * scaleY);
			list.add(each);
		}
		mPointArray.setList(list);
	}

	public void setPlayersInfo(List<FormationPlayerInfo> playerInfoList) {
		if (playerInfoList == null || playerInfoList.size() != 11) return;
		int i = 0;
		int playersCount = mPlayerList.size();

		// Every marker is cleared first, including its click listener, so no data from an earlier
		// call survives.
		for (i = 0; i < playersCount; i++) {
			FormationPlayerView view = mPlayerList.get(i);
			view.setPlayerName(null);
			view.setPlayerNumber(null);
			view.setPlayerCard(0);
			view.setPlayerGoals(0);
			view.setPlayerOwnGoals(0);
			view.setOnClickListener(null);
		}
		int count = Math.min(11, playerInfoList.size());
		FormationPlayerInfo playerInfo;
		FormationPlayerView view = null;

		i = 0;
		List<FormationPoint> listPoint = mPointArray.getList();
		// Measuring with unspecified specs yields each marker's natural size before layout, so
		// half its width can centre it on the point.
		int widthSpcified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int heightSpcified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int offsetX = 0;
		int offsetY = 0;
		for (; i< count; i++) {
			playerInfo = playerInfoList.get(i);
			view = mPlayerList.get(i);
			view.setPlayerName(playerInfo.namezh);
			view.setPlayerNumber(playerInfo.number);
			view.setPlayerCard(playerInfo.card);
			view.setPlayerGoals(playerInfo.goals);
			view.setPlayerOwnGoals(playerInfo.ownGoals);
			view.setVisibility(VISIBLE);
			view.setShirtColor(mShirtColor);
			view.setOnClickListener(new PlayerOnClickListener(mContext, playerInfo));
			view.measure(widthSpcified, heightSpcified);
			offsetX = view.getMeasuredWidth();
			offsetY = view.getMeasuredHeight();
			Log.i("SquadLayout", "-------offsetX---------------= " + offsetX / 2);
			Log.i("SquadLayout", "-------offsetY---------------= " + offsetY / 2);
			// Left margin is Y minus half the width and top margin is X, e.g. Y=700 and width 80
			// give left 660; this relies on the params being margin params, as FrameLayout
			// children's are.
			ViewGroup.LayoutParams params = view.getLayoutParams();
			((ViewGroup.MarginLayoutParams) params).setMargins((int)listPoint.get(i).getY() - offsetX / 2, (int)listPoint.get(i).getX(), 0, 0);
			view.setLayoutParams(params);
		}
		// One 0-to-1 alpha fade per marker is built, then played and stopped within this same
		// call.
		animator = new AnimatorPlayer(createAnimations());
		animator.play();

		animator.stop();
	}

	public void setShirtColor(int color) {
		mShirtColor = color;
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		Log.i("SquadLayout", "---------3-------------");
		// Width scales the Y axis and height minus all top and bottom paddings scales X, e.g.
		// width 1000 gives scaleY 10; points already computed are not recomputed here.
		scaleY = w/100f;
		scaleX = (h - getPaddingBottom() - getPaddingTop() - mImagePaddingBottom - mImagePaddingTop)/100f;
	}

	private Animator[] createAnimations() {
		// The array is sized by size and filled for each marker; the end listener only logs.
		Animator[] animators = new Animator[size];
		Animator move;
		for (int i = 0; i < mPlayerList.size(); i++) {
			move = ObjectAnimator.ofFloat(mPlayerList.get(i), "alpha", new float[]{0f, 1f});
			move.setDuration(DURATION);
			move.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					Log.i("SquadLayout Animation", "end");
				}
			});
			animators[i] = move;

		}
		return animators;
	}
}
