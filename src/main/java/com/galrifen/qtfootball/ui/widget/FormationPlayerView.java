/*
 * Shows one player on a formation board as a name label and a shirt-number label whose background
 * is a ShirtDrawable. ShirtDrawable wraps the shirt drawable and paints card, goal and own-goal
 * badges at its corners, writing counts above one on the badge. The attribute-taking constructors
 * build the drawable from a styled attribute or a default shirt. onFinishInflate binds the two
 * labels and installs the drawable as the number's background, and the public setters then update
 * it. A yellow-red or red card marks the player expelled, which fades the name and shirt.
 */
package com.galrifen.qtfootball.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.utils.ViewCompat;

public class FormationPlayerView extends LinearLayout {

    /**
     * Card codes read by setPlayerCard and ShirtDrawable.setCard; any other value is treated like
     * CARD_NONE.
     */
    public static final int CARD_NONE = 0;
    public static final int CARD_YELLOW = 1;
    public static final int CARD_YELLOW_RED = 2;
    public static final int CARD_RED = 3;

    @Bind(R.id.player_name)
    TextView mPlayerName;
    @Bind(R.id.player_number)
    TextView mPlayerNumber;
    /**
     * Shared between this view and the number label's background; it is created in initializeView,
     * which only the constructors taking attributes call.
     */
    private ShirtDrawable mShirtDrawable;
    /**
     * Holds the last applied expelled state, so repeated calls with the same value do nothing.
     */
    private boolean mExpelled;

    public FormationPlayerView(Context context) {
        super(context);
    }

    public FormationPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context, attrs, 0);
    }

    public FormationPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context, attrs, defStyleAttr);
    }

    /**
     * Index 0 of the styleable array supplies the shirt; when it is unset or no attributes are
     * given, the home team shirt resource is used instead.
     */
    private void initializeView(Context context, AttributeSet attrs, int defStyleAttr) {
        Drawable shirtDrawable = null;
        if(attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.FormationPlayerView, defStyleAttr, 0);
            shirtDrawable = a.getDrawable(0);
            // The TypedArray is recycled right after reading because the framework pools its
            // storage.
            a.recycle();
        }

        if(shirtDrawable == null) {
            shirtDrawable = context.getResources().getDrawable(R.drawable.home_team_shirt);
        }

        mShirtDrawable = new ShirtDrawable(shirtDrawable, context.getResources());
    }

    public void setShirtColor(int color) {
        // The cast requires the wrapped shirt to be a GradientDrawable; mutate keeps the new color
        // from reaching other drawables loaded from the same resource.
        GradientDrawable d = (GradientDrawable) mShirtDrawable.mWrapped.mutate();
        d.setColor(color);

        // Invert the RGB channels so the number stays readable on the shirt
        color = 0xFFFFFF ^ color;
        // For opaque green 0xFF00FF00 the XOR gives 0xFFFF00FF, magenta; the alpha byte is kept
        // because the mask covers only the low 24 bits.
        mPlayerNumber.setTextColor(color);
    }

    private void setExpelled(boolean expelled) {
        if(mExpelled != expelled) {
            mExpelled = expelled;
            if(mExpelled) {
                mShirtDrawable = (ShirtDrawable) mShirtDrawable.mutate();
                ViewCompat.setBackground(mPlayerNumber, mShirtDrawable);
            }

            // Expelled players get 0.3: the name label takes the float, while the drawable takes
            // 0xFF * 0.3 = 76.5, truncated to 76; a restored player gets 1 and 255.
            float alphaF = !mExpelled ? 1 : 0.3f;
            int alphaI = (int) (0xFF * alphaF);
            if(mPlayerName != null) {
                mPlayerName.setAlpha(alphaF);
            }
            mShirtDrawable.setAlpha(alphaI);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first because mPlayerNumber is only assigned by ButterKnife, and the
        // next line uses it.
        ButterKnife.bind(this);

        ViewCompat.setBackground(mPlayerNumber, mShirtDrawable);
    }

    /**
     * 设置球员的卡情况
     * @param cardnum 球员的卡类型
     */
    public void setPlayerCard(int cardnum) {
        // 见CARD_XXXX定义
        mShirtDrawable.setCard(cardnum);

        // Only codes 2 and 3 expel; a yellow card or no card restores full opacity if the player
        // was expelled before.
        boolean expelled = cardnum == CARD_YELLOW_RED || cardnum == CARD_RED;
        setExpelled(expelled);
    }

    /**
     * 设置球队球员进球情况
     * @param goalnum 进球数
     */
    public void setPlayerGoals(int goalnum) {
        // Zero hides the goal badge, one shows the single-goal icon, and higher counts show the
        // multi-goal icon with the number on it.
        mShirtDrawable.setGoals(goalnum);
    }

    /**
     * 设置球队球员姓名
     * @param pname 球员姓名
     */
    public void setPlayerName(String pname) {
        if(mPlayerName != null) {
            mPlayerName.setText(pname);
        }
    }

    /**
     * 设置球队球员号码
     * @param playernumber 球员号码
     */
    public void setPlayerNumber(Integer playernumber) {
        // A null number clears the label to an empty string.
        String namberstr = "";
        if(mPlayerNumber != null && playernumber != null) {
            namberstr = String.valueOf(playernumber);
        }
        mPlayerNumber.setText(namberstr);
    }
    /**
     * 设置球队球员乌龙次数
     * @param goalnum 乌龙次数
     */
    public void setPlayerOwnGoals(int goalnum) {
        // Any positive count shows the own-goal icon; the number is written on it only when the
        // count is above one.
        mShirtDrawable.setOwnGoals(goalnum);
    }

    /**
     * Wraps the shirt, forwards most Drawable calls to it and draws badge overlays after it. Badge
     * positions are recomputed only in the next draw after a setter raises
     * mInvalidateDrawableBounds.
     */
    private static class ShirtDrawable extends Drawable implements Drawable.Callback {

        private final Drawable mWrapped;
        private final Resources mResources;

        private int mCard = 0;
        private Drawable mCardDrawable;

        private int mGoals = 0;
        private Drawable mGoalsDrawable;
        private Paint mGoalsPaint;

        private int mOwnGoals = 0;
        private Drawable mOwnGoalsDrawable;
        private Paint mOwnGoalsPaint;

        /**
         * Scratch rectangle reused for each Gravity.apply result; setBounds copies its values, so
         * one instance serves all three badges.
         */
        private final Rect mTempRect = new Rect();
        /**
         * Raised by the setters when a badge is present; draw clears it after placing the badges
         * inside the current bounds.
         */
        private boolean mInvalidateDrawableBounds;

        public ShirtDrawable(Drawable wrapped, Resources resources) {
            mWrapped = wrapped;
            mResources = resources;
        }

        @Override
        public void clearColorFilter() {
            mWrapped.clearColorFilter();
        }

        @Override
        public int getChangingConfigurations() {
            return mWrapped.getChangingConfigurations();
        }

        @Override
        public ConstantState getConstantState() {
            return super.getConstantState();
        }

        @Override
        public Drawable getCurrent() {
            return mWrapped.getCurrent();
        }

        @Override
        public int getIntrinsicHeight() {
            return mWrapped.getIntrinsicHeight();
        }

        @Override
        public int getIntrinsicWidth() {
            return mWrapped.getIntrinsicWidth();
        }

        @Override
        public int getMinimumHeight() {
            return mWrapped.getMinimumHeight();
        }

        @Override
        public int getMinimumWidth() {
            return mWrapped.getMinimumWidth();
        }

        public void setCard(int card) {
            // 见CARD_XXXX定义
            if(mCard != card) {
                mCard = card;

                // Each case loads a fresh drawable from resources; unknown codes fall to default
                // and remove the badge.
                switch(mCard) {
                    case CARD_YELLOW:
                        mCardDrawable = mResources.getDrawable(R.drawable.ic_formation_yellow_card);
                        break;
                    case CARD_YELLOW_RED:
                        mCardDrawable = mResources.getDrawable(R.drawable.ic_formation_yellow_red_card);
                        break;
                    case CARD_RED:
                        mCardDrawable = mResources.getDrawable(R.drawable.ic_formation_red_card);
                        break;
                    case CARD_NONE:
                    default:
                        mCardDrawable = null;
                        break;
                }
            }

            // Runs even when the card did not change, so an unchanged card still gets its position
            // redone and a redraw is requested.
            if(mCardDrawable != null) {
                mInvalidateDrawableBounds = true;
            }

            invalidateSelf();
        }

        public void setGoals(int goals) {
            if(mGoals != goals) {
                mGoals = goals;

                // Cleared first so counts of zero or below leave no badge.
                mGoalsDrawable = null;

                // For example, 3 goals loads the multi-goal icon and later has "3" drawn on it,
                // while 1 goal loads the single icon with no text.
                if(mGoals > 1) {
                    mGoalsDrawable = mResources.getDrawable(R.drawable.ic_formation_goals);
                } else if(mGoals > 0) {
                    mGoalsDrawable = mResources.getDrawable(R.drawable.ic_formation_goal);
                }

                // Created once and reused for every goal count.
                if(mGoalsPaint == null) {
                    mGoalsPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    // 10dp converted to pixels for the current density, e.g. 20 pixels at density
                    // 2.0.
                    float dp10 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mResources.getDisplayMetrics());
                    mGoalsPaint.setColor(mResources.getColor(R.color.black));
                    mGoalsPaint.setTextSize(dp10);
                    mGoalsPaint.setTextAlign(Paint.Align.CENTER);

                    // The condensed bold family is requested only on API 16 and later; older
                    // versions use the default bold typeface.
                    if(Build.VERSION.SDK_INT >= 16) {
                        mGoalsPaint.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
                    } else {
                        mGoalsPaint.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }

                if(mGoalsDrawable != null) {
                    mInvalidateDrawableBounds = true;
                }

                invalidateSelf();
            }
        }
        /**
         * 乌龙
         * @param goals 乌龙次数
         */
        public void setOwnGoals(int goals) {
            if(mOwnGoals != goals) {
                mOwnGoals = goals;

                mOwnGoalsDrawable = null;

                if(mOwnGoals > 0) {
                    mOwnGoalsDrawable = mResources.getDrawable(R.drawable.ic_formation_own_goal);
                }

                // The own-goal count has its own paint, styled like the goal count's.
                if(mOwnGoalsPaint == null) {
                    mOwnGoalsPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    mOwnGoalsPaint.setColor(mResources.getColor(R.color.black));
                    mOwnGoalsPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mResources.getDisplayMetrics()));
                    mOwnGoalsPaint.setTextAlign(Paint.Align.CENTER);
                    mOwnGoalsPaint.setTypeface(Build.VERSION.SDK_INT >= 16 ? Typeface.create("sans-serif-condensed", Typeface.BOLD) : Typeface.DEFAULT_BOLD);
                }

                if(mOwnGoalsDrawable != null) {
                    mInvalidateDrawableBounds = true;
                }

                invalidateSelf();
            }
        }

        @Override
        public boolean setState(int[] stateSet) {
            return mWrapped.setState(stateSet);
        }

        @Override
        public boolean setVisible(boolean visible, boolean restart) {
            return super.setVisible(visible, restart);
        }

        /**
         * Callbacks are forwarded only for the wrapped shirt; calls about any other drawable are
         * ignored.
         */
        @Override
        public void invalidateDrawable(Drawable who) {
            if(who == mWrapped) {
                invalidateSelf();
            }
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            if(who == mWrapped) {
                scheduleSelf(what, when);
            }
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            if(who == mWrapped) {
                unscheduleSelf(what);
            }
        }

        @Override
        public void draw(Canvas canvas) {
            // The shirt is painted first so the badges sit on top of it.
            mWrapped.draw(canvas);

            if(mInvalidateDrawableBounds) {
                mInvalidateDrawableBounds = false;

                Rect bounds = getBounds();

                if(mCardDrawable != null) {
                    // Gravity.apply places each badge at its intrinsic size in a corner of the
                    // bounds: card bottom-right, goals bottom-left, own goals top-left.
                    Gravity.apply(Gravity.BOTTOM | Gravity.RIGHT,
                                  mCardDrawable.getIntrinsicWidth(), mCardDrawable.getIntrinsicHeight(),
                                  bounds, mTempRect);
                    mCardDrawable.setBounds(mTempRect);
                }

                if(mGoalsDrawable != null) {
                    Gravity.apply(Gravity.BOTTOM | Gravity.LEFT,
                                  mGoalsDrawable.getIntrinsicWidth(), mGoalsDrawable.getIntrinsicHeight(),
                                  bounds, mTempRect);
                    mGoalsDrawable.setBounds(mTempRect);
                }

                if(mOwnGoalsDrawable != null) {
                    Gravity.apply(Gravity.TOP | Gravity.LEFT,
                                  mOwnGoalsDrawable.getIntrinsicWidth(), mOwnGoalsDrawable.getIntrinsicHeight(),
                                  bounds, mTempRect);
                    mOwnGoalsDrawable.setBounds(mTempRect);
                }
            }

            if(mCardDrawable != null) {
                mCardDrawable.draw(canvas);
            }

            if(mGoalsDrawable != null) {
                mGoalsDrawable.draw(canvas);
                // The count is written only above one, since a single goal has its own icon.
                if(mGoals > 1) {
                    Rect bounds = mGoalsDrawable.getBounds();

                    float x = ((float) bounds.width()) / 2;
                    // ascent is negative, so subtracting it moves the baseline down: with a badge
                    // 40 high and ascent -20, API 16+ gives y = (40 + 14) / 2 = 27 and older
                    // versions (40 + 17) / 2 = 28.5. Half the width plus center alignment centres
                    // the text horizontally.
                    float y = (((float) bounds.height()) - mGoalsPaint.ascent() * (Build.VERSION.SDK_INT >= 16 ? 0.7f : 0.85f)) / 2;
                    canvas.drawText(String.valueOf(mGoals), bounds.left + x, bounds.top + y, mGoalsPaint);
                }
            }

            if(mOwnGoalsDrawable != null) {
                mOwnGoalsDrawable.draw(canvas);
                if(mOwnGoals > 1) {
                    Rect bounds = mOwnGoalsDrawable.getBounds();

                    float x = ((float) bounds.width()) / 2;
                    float y = (((float) bounds.height()) - mOwnGoalsPaint.ascent() * (Build.VERSION.SDK_INT >= 16 ? 0.7f : 0.85f)) / 2;
                    canvas.drawText(String.valueOf(mOwnGoals), bounds.left + x, bounds.top + y, mOwnGoalsPaint);
                }
            }
        }

        @Override
        public void setAlpha(int alpha) {
            // Drawables loaded from the same resource share state, so they are mutated before a
            // partial alpha is applied to keep other instances unchanged; at 255 no mutation
            // happens.
            if(alpha != 0xFF) {
                mWrapped.mutate();
                if(mGoalsDrawable != null) mGoalsDrawable.mutate();
                if(mOwnGoalsDrawable != null) mOwnGoalsDrawable.mutate();
            }

            mWrapped.setAlpha(alpha);

            if(mGoalsDrawable != null && alpha != 0xFF) {
                mGoalsDrawable.setAlpha(alpha);
            }
            if(mOwnGoalsDrawable != null && alpha != 0xFF) {
                mOwnGoalsDrawable.setAlpha(alpha);
            }

            // The count paints always take the alpha, so the written numbers fade with the shirt.
            if(mGoalsPaint != null) {
                mGoalsPaint.setAlpha(alpha);
            }
            if(mOwnGoalsPaint != null) {
                mOwnGoalsPaint.setAlpha(alpha);
            }
        }

        @Override
        public void setChangingConfigurations(int configs) {
            mWrapped.setChangingConfigurations(configs);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            mWrapped.setColorFilter(cf);
        }

        @Override
        public void setColorFilter(int color, PorterDuff.Mode mode) {
            mWrapped.setColorFilter(color, mode);
        }

        @Override
        public void setDither(boolean dither) {
            mWrapped.setDither(dither);
        }

        @Override
        public void setFilterBitmap(boolean filter) {
            mWrapped.setFilterBitmap(filter);
        }

        @Override
        public int getOpacity() {
            return mWrapped.getOpacity();
        }

        @Override
        public boolean getPadding(Rect padding) {
            return mWrapped.getPadding(padding);
        }

        @Override
        public int[] getState() {
            return mWrapped.getState();
        }

        @Override
        public Region getTransparentRegion() {
            return mWrapped.getTransparentRegion();
        }

        @Override
        public boolean isStateful() {
            return mWrapped.isStateful();
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);

            // The wrapped shirt fills exactly the bounds this drawable receives.
            mWrapped.setBounds(bounds);
        }

        @Override
        protected boolean onStateChange(int[] state) {
            mWrapped.setState(state);
            return super.onStateChange(state);
        }
    }
}
