/*
 * Lays out eleven player views on a 12-column, 7-row GridLayout from a formation given as players
 * per row, such as {1,4,4,2}. onFinishInflate creates the player views, two placeholder views, and
 * Space views that fix column widths and row heights. onMeasure sizes the grid from the first
 * player view's natural size. Callers store a formation with setFormation and player data with
 * setPlayersInfo; the posted runnable lays things out only once both are present, sizing the
 * spaces, giving each player a row and column span, setting widths and visibility, and resizing
 * the layout. Player views are filled in list order, row by row from the topmost used grid row.
 */
package com.galrifen.qtfootball.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.util.LongSparseArray;
import android.support.v4.widget.Space;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.player.FormationPlayerInfo;
import com.galrifen.qtfootball.listener.PlayerOnClickListener;
import com.galrifen.qtfootball.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/**
 * 球员阵型视图
 */
public class MatchFormationLayout extends GridLayout {

    /**
     * Kept for building each player's click listener in setPlayersInfo.
     */
    private Context mContext;
    /**
     * Writes the size diagnostics from setupSpaces.
     */
    private Logger  logger = Logger.getLogger(MatchFormationLayout.class);

    /** 最大球员数量 */
    private static final int MAX_PLAYERS        = 11;
    /** 最大列数 */
    private static final int MAX_PLAYER_COLUMNS = 6;
    /** 最大行数 */
    private static final int MAX_PLAYER_ROWS    = 7;

    /** Defines the maximum grid columns that will be used to span the child views inside this grid */
    private final static int MAX_GRID_COLUMNS = MAX_PLAYER_COLUMNS * 2;

    /** Number of players in each row of the current formation */
    private int[]                      mFormation            = null;
    /** Whether we have the required number of players for the formation */
    private boolean                    mPlayersSet;
    /** Whether this layout is used for the home or away team */
    private boolean                    mIsHome;
    /** Designates whether the current formation is valid. */
    private boolean                    mFormationValid;
    /** Holds references to the views that are used to self-plot the team formation. */
    private final List<FormationPlayerView> mChildViews           = new ArrayList<FormationPlayerView>(MAX_PLAYERS);
    /**
     * Holds the two placeholder views added in onFinishInflate after the players. setupPlayers
     * positions only the first one, invisibly, across all columns of the grid row whose index
     * equals the number of unused rows.
     */
    private List<FormationPlayerView> mNullPlayerList = new ArrayList<FormationPlayerView>(MAX_PLAYER_COLUMNS/2);
    /** Number of rows occupied by players */
    private       int                       mActualNumberOfRows;
    /** child view width */
    private int mChildWidth = 0;
    /** child view height */
    private int mChildHeight = 0;
    /**  Paint used for debug drawing operations. */
    private final Paint mDebugPaint = new Paint();

    /**
     * Twelve Spaces in grid row 0, one per column; the widths setupSpaces gives them are what make
     * the columns evenly wide.
     */
    private final List<Space>                 mSpaceCols            = new ArrayList<Space>();
    /**
     * Seven Spaces in grid column 0, one per row; their heights set the vertical gap of each row.
     */
    private final List<Space>                 mSpaceRows            = new ArrayList<Space>();
    /**
     * Per-row space height last computed by setupSpaces.
     */
    private int nSpaceHeight = 0;

    /**
     * Built in code, so no inflater will call onFinishInflate; calling it here creates the child
     * views, with mIsHome false because no attributes are read.
     */
    public MatchFormationLayout(Context context) {
        super(context);
        initializeView(context, null, 0);
        onFinishInflate();
    }

    /**
     * Used by XML inflation; the inflater calls onFinishInflate afterwards, so mIsHome is already
     * read when the player layouts are chosen.
     */
    public MatchFormationLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        initializeView(context, attrs, 0);
    }

    /** Class Constructor. */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MatchFormationLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeView(context, attrs, defStyle);
    }

    /** Assign the space between row/columns */
    private void addSpaceHeight(int row, int pix) {
        // Grows a row space by pix rather than replacing its height; row must be 0 to 6.
        Space spaceChild = mSpaceRows.get(row);
        ViewGroup.LayoutParams params = spaceChild.getLayoutParams();
        params.height += pix;
        spaceChild.setLayoutParams(params);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending layout pass so it does not run on a detached view.
        removeCallbacks(mSetupFormationRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /** Draws a line to assist with debugging visually. */
    private void drawLine(Canvas canvas, final int x1, final int y1, final int x2, final int y2, final Paint paint) {
        // Coordinates are relative to the content area, so the padding is added before drawing.
        final int l = getPaddingLeft();
        final int t = getPaddingTop();

        canvas.drawLine(l + x1, t + y1, l + x2, t + y2, paint);
    }

    /** Draws a rectangle to assist with debugging visually. */
    private static void drawRect(Canvas canvas, final int x1, final int y1, final int x2, final int y2, final Paint paint) {
        // Right and bottom are pulled in by one pixel, so the rectangle ends on the last pixel
        // inside x2 and y2 rather than on them.
        canvas.drawRect(x1, y1, x2 - 1, y2 - 1, paint);
    }

    /**
     * Splits the 12 grid columns among count players in a row; count must be at least 1. Each
     * player gets 12 / count columns. When 2 columns are left over (count 5 gives 2 each,
     * remainder 2), the outer two players get one more, giving {3,2,2,2,3}. As a result every
     * count from 1 to 6 fills all 12 columns.
     */
    private int[] getFormationSpan(int count) {
        int[] resault = new int[count];

        int span = MAX_GRID_COLUMNS/count;
        for (int i=0; i<count; i++){
            resault[i] = span;
        }

        if (MAX_GRID_COLUMNS%count==2 && count>1){
            resault[0]++;
            resault[resault.length-1]++;
        }

        return resault;
    }

    private void initializeView(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;

        if (attrs != null) {
            // Only the first attribute of the MatchFormationLayout styleable is read, as the home
            // flag; it defaults to away.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MatchFormationLayout);

            mIsHome = a.getBoolean(0, false);
            // Releases the TypedArray; it must not be used after this.
            a.recycle();
        }

        // Lay the children out horizontally
        setOrientation(HORIZONTAL);

        // Set how many columns this grid will display
        setColumnCount(MAX_GRID_COLUMNS);

        // Set how many rows this grid will display
        setRowCount(MAX_PLAYER_ROWS);

        // Align children by their margins
        setAlignmentMode(ALIGN_MARGINS);

        // Ensure that views positions are increasing and on opposing tracks
        setColumnOrderPreserved(true);
        setRowOrderPreserved(true);

        // Don't apply default margins to the children
        setUseDefaultMargins(false);
    }

    /**
     * Rejects null, fewer than 3 or more than 6 rows, any row of 0 or more than 6 players, and a
     * running total above 11. Scanning stops once the running total reaches 11, so later rows are
     * not inspected. A total below 11 still passes.
     */
    public static boolean isFormationValid(int[] arr) {
        boolean resault = true;

        if (arr==null || arr.length<3 || arr.length>MAX_PLAYER_COLUMNS){
            resault = false;
            return resault;
        }

        int count = 0;
        for (int n : arr){
            if (n==0 || n>MAX_PLAYER_COLUMNS){
                resault = false;
                break;
            }
            count += n;

            if (count > MAX_PLAYERS){
                resault = false;
                break;
            }

            if (count == MAX_PLAYERS){
                break;
            }
        }

        return resault;
    }

    /** Sets the layout height from the child height and switches the width to match the parent. */
    private void recalculatePitchSize() {
        // Height is top and bottom padding plus seven child heights. For example, 80 px children
        // with 16 px padding on each side give 592 px; the MeasureSpec round trip returns that
        // same size.
        final int heightSpec = MeasureSpec.makeMeasureSpec(getPaddingTop() + getPaddingBottom() + mChildHeight * MAX_PLAYER_ROWS, MeasureSpec.EXACTLY);
        // Needs existing layout params, so the view must already be in a parent.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = MeasureSpec.getSize(heightSpec);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(lp);
    }

    /**
     * Gives every player view the same minimum width, sized so the fullest row fits the content
     * width with double spacing between players, capped by a maximum-width dimension. For example,
     * 1080 px content, 4 players and 32 px spacing give (1080 - 3*32) / 4 = 246 px. Does nothing
     * before the first measure.
     */
    private void setPlayersMinimumWidth() {
        if (getMeasuredWidth() != 0) {
            //parent size
            int fullWidth = getMeasuredWidth();
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();


            int maxRowPlayerNum = 0;
            for (int n: mFormation){
                maxRowPlayerNum = Math.max(maxRowPlayerNum, n);
            }

            // Guards the division below when no row has a positive count.
            if (maxRowPlayerNum == 0){
                return;
            }

            int defaultPlayerViewWidth = (fullWidth-paddingLeft-paddingRight - (maxRowPlayerNum-1) * getResources().getDimensionPixelOffset(R.dimen.spacing_ui_element_double))/maxRowPlayerNum;

            defaultPlayerViewWidth = Math.min(getResources().getDimensionPixelOffset(R.dimen.match_formation_player_max_width), defaultPlayerViewWidth);

            for (int i = 0; i < mChildViews.size(); i++) {
                mChildViews.get(i).setMinimumWidth(defaultPlayerViewWidth);
            }
        }
    }

    /** Sets the visibility of all player views. */
    private void setPlayersVisibility(boolean formationFinalized, boolean formationValid) {
        // Views are shown only when both flags hold; otherwise all eleven are GONE and take no
        // grid space.
        final int visibility = formationValid && formationFinalized ? View.VISIBLE : View.GONE;

        for(int i = 0; i < MAX_PLAYERS; i++) {
            mChildViews.get(i).setVisibility(visibility);
        }
    }

    /**
     * Places one player view in grid row row, starting at column target_col and spanning cspan
     * columns, top-aligned and horizontally centred. Returns the next free column so calls chain
     * across a row.
     */
    private int setupPlayer(int player_id, int row, int pos, int target_col, int cspan) {
        FormationPlayerView playerView = mChildViews.get(player_id);
        GridLayout.LayoutParams params = (LayoutParams) playerView.getLayoutParams();
        params.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
        params.rowSpec = GridLayout.spec(row);
        params.columnSpec = GridLayout.spec(target_col, cspan);
        playerView.setLayoutParams(params);

        return target_col+cspan;
    }

    /**
     * Same placement as setupPlayer, but bottom-aligned within the cell.
     */
    private int setupNullPlayer(int player_id, int row, int pos, int target_col, int cspan) {
        FormationPlayerView playerView = mChildViews.get(player_id);
        GridLayout.LayoutParams params = (LayoutParams) playerView.getLayoutParams();
        params.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
        params.rowSpec = GridLayout.spec(row);
        params.columnSpec = GridLayout.spec(target_col, cspan);
        playerView.setLayoutParams(params);

        return target_col+cspan;
    }


    /**Update team layout */
    private void setupPlayers() {
        int cursor = 0;
        int[] row_array = null;

        TreeSet<Integer> rows = new TreeSet<Integer>();

        // Number of grid rows left unused: 7 minus the formation's rows, so 1 to 4 for any
        // formation that passed validation.
        int hole = MAX_PLAYER_ROWS - mFormation.length;
        if (hole > 0){
            // The first placeholder is made invisible rather than gone, so it still occupies grid
            // row hole, spanning all 12 columns and anchored to the bottom.
            FormationPlayerView nullPlayerView = mNullPlayerList.get(0);
            nullPlayerView.setVisibility(View.INVISIBLE);
            GridLayout.LayoutParams params = (LayoutParams) nullPlayerView.getLayoutParams();
            params.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
            params.rowSpec = GridLayout.spec(hole);
            params.columnSpec = GridLayout.spec(0, MAX_GRID_COLUMNS);
            nullPlayerView.setLayoutParams(params);
            cursor++;
        }

        // Grid rows used by the formation rows, depending on the number of empty rows
        switch (hole) {
            // Six formation rows fill grid rows 1 to 6.
            case 1:
                row_array = new int[]{1,2,3,4,5,6};
                break;
            case 2:
                row_array = new int[]{2,3,4,5,6};
                break;

            case 3:
                // Four formation rows are spread out with gaps: grid rows 1, 3, 5 and 6.
                row_array = new int[]{1,3,5,6};
                break;

            default:
                // Three formation rows give a hole of 4, so the rows run on from it: grid rows 4,
                // 5 and 6.
                row_array = new int[mFormation.length];
                for (int i = 0; i < row_array.length; i++) {
                    row_array[i] = hole + i;
                }
                break;
        }

        int offsetRow = MAX_PLAYER_ROWS - mFormation.length;
        // player_id runs across all rows, so the i-th view goes to the i-th slot counted row by
        // row, left to right. For example, {1,4,4,2} has a hole of 3: view 0 sits in grid row 1
        // spanning 12 columns, and views 1 to 4 sit in grid row 3 with spans of 3.
        int player_id = 0;
        for (int row=0; row<mFormation.length; row++){
            int formationPlayerCount = mFormation[row];
            int[] span = getFormationSpan(formationPlayerCount);
            // Each row restarts at column 0, and its spans add up to 12, so the row fills the
            // width.
            int col = 0;
            for (int pos=0; pos<formationPlayerCount; pos++){
                col = setupPlayer(player_id, row_array[row], pos, col, span[pos]);
                rows.add(row);
                player_id++;
            }
        }

        // Counts the formation rows that placed at least one player.
        this.mActualNumberOfRows = rows.size();
    }

    /**
     * Only reassigns layout params when the height changes, so an unchanged value does not request
     * another layout.
     */
    private void setupSpaceHeight(int nId, int offsetHeight){
        Space spaceChild = mSpaceRows.get(nId);
        ViewGroup.LayoutParams params = spaceChild.getLayoutParams();
        if (params.height != offsetHeight) {
            params.height = offsetHeight;
            spaceChild.setLayoutParams(params);
        }
    }

    /**
     * Same change check as setupSpaceHeight, applied to a column space's width.
     */
    private void setupSpaceWidth(int nId, int offsetWidth) {
        Space spaceChild = mSpaceCols.get(nId);
        ViewGroup.LayoutParams params = spaceChild.getLayoutParams();
        if (params.width != offsetWidth) {
            params.width = offsetWidth;
            spaceChild.setLayoutParams(params);
        }
    }

    /**
     * Divides the measured content area among the spacer views. Each column space gets width / 12
     * and the last also takes the remainder; for example, 1000 px gives eleven of 83 px and one of
     * 87 px. Row spaces 0 to 5 get height / rowLength / 2, so 700 px over 4 rows gives 87 px. Row
     * 6 is set to 0 only when rowLength + maxLength is at most 6.
     */
    private void setupSpaces(int rowLength, int maxLength) {

        logger.i("getMeasuredWidth() == " + getMeasuredWidth() + "    getPaddingLeft()=" + getPaddingLeft() + "    getPaddingRight()=" + getPaddingRight());
        logger.i("getMeasuredHeight() == " + getMeasuredHeight() + "    getPaddingTop()=" + getPaddingTop() + "    getPaddingBottom()=" + getPaddingBottom());

        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        int colWidth = width / MAX_GRID_COLUMNS;
        for (int i=0; i<mSpaceCols.size(); i++){
            setupSpaceWidth(i, colWidth);
        }

        int rest = width % MAX_GRID_COLUMNS;
        if (rest != 0) {
            setupSpaceWidth(mSpaceCols.size() - 1, colWidth + rest);
        }

        final int defaultVerticalSpace = height / rowLength /2;
        nSpaceHeight = defaultVerticalSpace;
        int top = 0;


        int children = MAX_PLAYER_ROWS-1;
        for (int row=children-1; row>=0; row--){
            setupSpaceHeight(row, defaultVerticalSpace);
            top += defaultVerticalSpace;
        }

        logger.i("offset == " + top + "    height=" + height);

        //Remove all leftover spaces
        for (int row=rowLength+maxLength; row < mSpaceRows.size(); ++row) {
            setupSpaceHeight(row, 0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // 子视图的数量
        if (getChildCount() > 0) {
            // Children declared in XML are rejected because the layout builds its own fixed set
            // below.
            throw new InflateException("MatchFormationLayout should not have any childs");
        }

        final Context context = getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);

        //Inflate the players once
        for (int i = 0; i < MAX_PLAYERS; i++) {
            FormationPlayerView playerView;

            if(mIsHome) {
                // With attachToRoot false, the inflated view is returned with layout params
                // generated by this GridLayout, which setupPlayer later casts; addView then
                // attaches it.
                playerView = (FormationPlayerView) inflater.inflate(R.layout.list_item_formation_player_home, this, false);
            } else {
                playerView = (FormationPlayerView) inflater.inflate(R.layout.list_item_formation_player_away, this, false);
            }

            // Hidden until a formation and players are applied.
            playerView.setVisibility(View.GONE);

            mChildViews.add(playerView);

            addView(playerView);
        }

        // Two placeholder views, always from the home layout. Only mNullPlayerList holds them, not
        // mChildViews, so player indexing is unaffected.
        for(int i = 2; i>0; --i){
            FormationPlayerView playerView = (FormationPlayerView) inflater.inflate(R.layout.list_item_formation_player_home, this, false);
            playerView.setVisibility(View.GONE);

            addView(playerView);
            mNullPlayerList.add(playerView);
        }

        //Inflate player column spaces
        for(int i = 0; i < MAX_GRID_COLUMNS; i++) {
            Space space = new Space(context);

            // Each column space sits in grid row 0 and one column, so its width fixes that
            // column's width.
            addView(space, new GridLayout.LayoutParams(GridLayout.spec(0), GridLayout.spec(i)));

            mSpaceCols.add(space);
        }

        //Inflate row spacing, required spacing will be set at runtime
        for(int i = 0; i < MAX_PLAYER_ROWS; i++) {
            Space space = new Space(context);

            // Each row space sits in grid column 0 and one row, so its height sets that row's
            // minimum height.
            addView(space, new GridLayout.LayoutParams(GridLayout.spec(i), GridLayout.spec(0)));

            mSpaceRows.add(space);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();

        // The first player view is measured once with no constraints and the result cached; later
        // passes reuse it.
        if(mChildWidth == 0 || mChildHeight == 0) {
            final int childMeasureSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);

            final View child = mChildViews.get(0);

            child.measure(childMeasureSpec, childMeasureSpec);

            mChildWidth = child.getMeasuredWidth();
            mChildHeight = child.getMeasuredHeight();
        }


        // Natural size holds six children across and seven down; 100 x 80 px children with no
        // padding give 600 x 560 px.
        final int maxWidth = paddingLeft + paddingRight + mChildWidth*MAX_PLAYER_COLUMNS;

        int maxHeight = paddingTop + paddingBottom + mChildHeight*MAX_PLAYER_ROWS;

        int width;
        int height;

        // EXACTLY takes the parent's size, AT_MOST caps the natural size by it, and UNSPECIFIED
        // takes the natural size.
        if (MeasureSpec.EXACTLY == heightMode) {
            height = heightSize;
        } else if (MeasureSpec.AT_MOST == heightMode) {
            height = Math.min(maxHeight, heightSize);
        } else {
            height = maxHeight;
        }

        if (MeasureSpec.EXACTLY == widthMode) {
            width = widthSize;
        } else if (MeasureSpec.AT_MOST == widthMode) {
            width = Math.min(maxWidth, widthSize);
        } else {
            width = maxWidth;
        }

        // GridLayout is then measured at exactly the chosen size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /** Invoked to configure the appropriate formations based on incoming lineup/shape details. */
    private final Runnable mSetupFormationRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs only with a valid stored formation and eleven players set; otherwise nothing is
            // laid out.
            if(isFormationValid(mFormation) && mPlayersSet) {
                // Spaces are sized first from the current measured size, then players are placed
                // and widened. Finally the layout height is fixed and a new layout requested, so
                // the grid picks up all the changed params.
                setupSpaces(mFormation.length, mFormation.length);

                setupPlayers();
                setPlayersMinimumWidth();
                // mFormationValid reflects the last setFormation call, which is false if that call
                // was rejected even though an earlier formation is still stored.
                setPlayersVisibility(true, mFormationValid);
                recalculatePitchSize();
                requestLayout();
            }
        }
    };

    /** Invoked to configure the appropriate formations based on incoming lineup/shape details. */
    public void setFormation(int[] formation) {
        // An invalid formation sets mFormationValid false but leaves the stored formation
        // untouched; a valid one replaces it unless equal by content. Nothing is laid out here, so
        // refresh or setPlayersInfo must follow to post the layout pass.
        mFormationValid = isFormationValid(formation);
        if (!mFormationValid){
            formation = null;
        }

        if (mFormationValid && formation != mFormation && !Arrays.equals(mFormation, formation)) {
            mFormation = formation;
        }
    }

    /**
     * Removing before posting collapses repeated calls into one layout pass on a later turn of the
     * message loop.
     */
    public void refresh() {
        removeCallbacks(mSetupFormationRunnable);
        post(mSetupFormationRunnable);
    }

    public void setPlayersInfo(List<FormationPlayerInfo> players) {
        // The pass posted here runs after this method returns, so it sees the mPlayersSet value
        // assigned below.
        removeCallbacks(mSetupFormationRunnable);
        post(mSetupFormationRunnable);

        LongSparseArray<List<FormationPlayerInfo>> tmpMap = new LongSparseArray<List<FormationPlayerInfo>>();

        // Exactly eleven players are required; any other count clears mPlayersSet and leaves the
        // views' current contents as they are.
        if (players == null || players.size() != MAX_PLAYERS) {
            mPlayersSet = false;
        }
        else {
            // Clears every view first so no name, number, card, goal or listener from an earlier
            // list remains.
            for (int i = 0; i < MAX_PLAYERS; i++) {
                FormationPlayerView playerView = mChildViews.get(i);
                playerView.setPlayerName(null);
                playerView.setPlayerNumber(null);
                playerView.setPlayerCard(0);
                playerView.setPlayerGoals(0);
                playerView.setPlayerOwnGoals(0);

                playerView.setOnClickListener(null);
            }

            //客队颠倒列表中数据
            List<FormationPlayerInfo> newPlayers = players;
            // The away side uses a reversed copy, so the last list entry fills view 0; the
            // caller's list is not reordered.
            if (!mIsHome){
                newPlayers = new ArrayList<FormationPlayerInfo>(players.size());
                newPlayers.addAll(players);
                Collections.reverse(newPlayers);
            }

            // Always eleven here, since the size was checked above.
            int count = Math.min(MAX_PLAYERS, newPlayers.size());
            for (int i = 0; i < count; ++i){
                final FormationPlayerInfo player = newPlayers.get(i);
                FormationPlayerView playerView = mChildViews.get(i);

                playerView.setPlayerName(player.name);
                playerView.setPlayerNumber(player.number);
                playerView.setPlayerCard(player.card);
                playerView.setPlayerGoals(player.goals);
                playerView.setPlayerOwnGoals(player.ownGoals);

                tmpMap.put(player.playerId, players);

                // Shown right away; the posted pass may hide them again if the last formation was
                // rejected.
                playerView.setVisibility(VISIBLE);
                playerView.setOnClickListener(new PlayerOnClickListener(mContext, player));
            }

            mPlayersSet = true;
        }
    }
}
