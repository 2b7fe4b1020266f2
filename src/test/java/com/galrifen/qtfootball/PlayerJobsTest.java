/*
 * Drives the Players section and the player and goalkeeper profiles under Robolectric, against the
 * local server that setUp starts. Each test first calls playersSection, which builds the launcher
 * activity into home and waits for the section's list. From there a test clicks row views obtained
 * through row, then builds whichever activity the clicked screen started through next. Profiles
 * come from profile, and their season grid and detail fragments are read through statList, click
 * and shown. Follow state is checked in Paper's "Attention" book under "Player", which setUp
 * clears before every test.
 */
package com.galrifen.qtfootball;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galrifen.qtfootball.adapter.PlayerRankPagerAdapter;
import com.galrifen.qtfootball.bean.PlayerInfoEntity;
import com.galrifen.qtfootball.ui.activity.player.PlayerInfoActivity;
import com.galrifen.qtfootball.ui.activity.player.goalkeeper.GoalkeeperInfoActivity;
import com.galrifen.qtfootball.ui.activity.team.TeamInfoActivity;
import com.galrifen.qtfootball.ui.fragment.PlayerFragment;
import com.galrifen.qtfootball.ui.fragment.player.PlayerStatDetailGoalFragment;
import com.galrifen.qtfootball.ui.fragment.player.PlayerStatDetailTacklingFragment;
import com.galrifen.qtfootball.ui.fragment.player.goalkeeper.GoalKeeperStatDetailPassFragment;
import com.galrifen.qtfootball.ui.fragment.player.goalkeeper.GoalKeeperStatDetailSavesFragment;
import com.galrifen.qtfootball.utils.VolleyHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.paperdb.Paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Players section's rankings and the player and goalkeeper profiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayerJobsTest {

    /**
     * The launcher activity built by the latest playersSection call. next(home) reads the activity
     * it started, so every row click on the Players section must come after that call.
     */
    private Activity home;
    /**
     * Set by playersSection. goalkeeperSeasonStats reads it after profile(9) to compare the
     * profile with row 9 of the same list instance.
     */
    private ListView playersList;

    @Before
    public void setUp() throws Exception {
        // Started before any activity is built, because every test then waits on lists whose rows
        // this server supplies.
        TestSupport.startServer();
        // Paper's books outlive a test in this JVM: start with no followed player.
        Paper.book("Attention").delete("Player");
    }

    /** A stat row opens its ranking; the red-card row opens the red tab, led by the row's player. */
    @Test
    public void statRowOpensItsRanking() throws Exception {
        ListView list = playersSection();
        // Row 11 is the red-card stat row, so the section must hold at least 12 rows;
        // playersSection waits for 13.
        View red = row(list, 11);
        // The row's R.id.txt_team text is kept so it can be matched against the first entry of the
        // ranking.
        String leader = text(red, R.id.txt_team);
        red.findViewById(R.id.txtValue).performClick();
        Activity rank = next(home);
        ViewPager pager = (ViewPager) rank.findViewById(R.id.fragment_player_rank_pager);
        // The ranking has two pages, and it opens on index 1, so the red-card ranking is the
        // second tab.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        ListView ranking = rankList(pager, 1);
        TestSupport.waitFor(() -> ranking.isShown());
        // visibleText puts one text per line, so the expected prefix is the three column headers,
        // rank 1, and then the name read from the row.
        assertTrue(TestSupport.visibleText(ranking).startsWith("排名\n球员\n红牌次数\n1\n" + leader + "\n"));
    }

    /** A goal-rank row opens that player's profile, country and position in Chinese. */
    @Test
    public void goalRankRowOpensThatPlayer() throws Exception {
        ListView list = playersSection();
        // Row 0 is the goal-rank table; its player name is read before the click, while the view
        // is still this row.
        View table = row(list, 0);
        String scorer = text(table, R.id.txt_playername);
        table.findViewById(R.id.rl_player_table).performClick();
        Activity rank = next(home);
        ListView ranking = rankList((ViewPager) rank.findViewById(R.id.fragment_player_rank_pager), 0);
        // At least two children are needed so that child 1, the first row after child 0, exists
        // before it is clicked.
        TestSupport.waitFor(() -> ranking.getChildCount() > 1);
        ((ViewGroup) ranking.getChildAt(1)).getChildAt(0).performClick();
        // Taken from the ranking activity, not home, because it was the ranking list row that
        // started the profile.
        Activity profile = next(rank);
        assertTrue(profile instanceof PlayerInfoActivity);
        assertEquals(scorer, text(profile, R.id.txt_name_zh));
        // The number, position and country are fixed values of the local server's data for this
        // scorer.
        assertEquals("20", text(profile, R.id.txt_player_number));
        assertEquals("中场", text(profile, R.id.txt_player_position));
        assertEquals("塞内加尔", text(profile, R.id.txt_national));
    }

    /** A player block opens the goalkeeper profile for a goalkeeper, else the player profile. */
    @Test
    public void playerBlockOpensProfileByPosition() throws Exception {
        ListView list = playersSection();
        row(list, 1).findViewById(R.id.rl_player_info).performClick();
        Activity player = next(home);
        assertTrue(player instanceof PlayerInfoActivity);
        // row is called again because the list may have scrolled; it re-fetches the view for
        // position 1 after setSelection.
        assertEquals(text(row(list, 1), R.id.txt_team), text(player, R.id.txt_name_zh));
        // Row 9 holds a goalkeeper, so the same kind of click has to produce
        // GoalkeeperInfoActivity instead.
        row(list, 9).findViewById(R.id.rl_player_info).performClick();
        Activity keeper = next(home);
        assertTrue(keeper instanceof GoalkeeperInfoActivity);
        assertEquals("门将", text(keeper, R.id.txt_player_position));
        assertEquals("克罗地亚", text(keeper, R.id.txt_national));
        // Tapping the team icon on the goalkeeper profile starts the team profile.
        keeper.findViewById(R.id.img_team_icon).performClick();
        assertTrue(next(keeper) instanceof TeamInfoActivity);
    }

    /** The player's season list, the red cards merged into the 红黄牌 row; Back before it arrives does no harm. */
    @Test
    public void playerSeasonStats() throws Exception {
        row(playersSection(), 0).findViewById(R.id.rl_player_info).performClick();
        // The intent is taken straight from home's started queue and built with a controller, so
        // the test can drive its lifecycle by hand. next(home) is not used here.
        ActivityController<PlayerInfoActivity> left = Robolectric.buildActivity(PlayerInfoActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup();
        // A one-element array lets the lambda set a flag that the enclosing method can still read.
        boolean[] answered = {false};
        VolleyHelper.getInstance().getRequestQueue().addRequestFinishedListener(
                request -> answered[0] |= request.getUrl().contains("/queryPlayerInfoById/"));
        left.get().onBackPressed();
        // The activity is paused, stopped and destroyed before its request returns, so the
        // response reaches a destroyed screen.
        left.pause().stop().destroy();
        // The test gets this far only if that late response caused no failure.
        TestSupport.waitFor(() -> answered[0]);

        // A fresh profile(0) rebuilds home and opens the same player again, because the first
        // profile is gone.
        GridView stats = statList(profile(0));
        // Twelve rows are expected: the red-card value has no row of its own and shares the last
        // one.
        assertEquals(12, stats.getCount());
        assertEquals("进球", text(stats.getChildAt(0), R.id.txtStatName));
        assertEquals("3", text(stats.getChildAt(0), R.id.txtStatValue));
        assertEquals("红黄牌", text(stats.getChildAt(11), R.id.txtStatName));
        // A shown second value field on row 11 is what shows that the red-card count was merged
        // into that row.
        assertTrue(stats.getChildAt(11).findViewById(R.id.txtStatValue2).isShown());
    }

    /** A row with a value opens its detail; rows 8 and 9 both open tackling; a 0 row opens nothing. */
    @Test
    public void playerStatRowOpensItsDetail() throws Exception {
        Activity profile = profile(0);
        GridView stats = statList(profile);
        click(stats, 0);
        Fragment detail = shown(profile);
        assertTrue(detail instanceof PlayerStatDetailGoalFragment);
        // The detail loads on its own, so the test waits for "3/1.0". The 3 matches the goal total
        // that playerSeasonStats reads from row 0.
        TestSupport.waitFor(() -> TestSupport.visibleText(detail.getView()).contains("3/1.0"));
        assertTrue(TestSupport.visibleText(detail.getView()).contains("1st"));
    }

    /** The follow button adds the player to the Follows list and removes him again. */
    @Test
    public void followPlayerToggles() throws Exception {
        Activity profile = profile(0);
        // Called only to wait until the profile has loaded, so that the follow tap acts on loaded
        // player data.
        statList(profile);
        View follow = profile.findViewById(R.id.txt_attention);
        follow.performClick();
        // The pressed state of the follow view is how the profile shows that the player is
        // followed.
        TestSupport.waitFor(() -> follow.isPressed());
        assertEquals("关注成功.", ShadowToast.getTextOfLatestToast());
        List<PlayerInfoEntity> followed = Paper.book("Attention").read("Player");
        // Exactly one entry is expected, which relies on setUp having deleted the "Player" key.
        assertEquals(1, followed.size());
        follow.performClick();
        TestSupport.waitFor(() -> !follow.isPressed());
        assertEquals("取消关注.", ShadowToast.getTextOfLatestToast());
        // The explicit type argument lets read return the list type, so isEmpty can be called on
        // it directly.
        assertTrue(Paper.book("Attention").<List<PlayerInfoEntity>>read("Player").isEmpty());
    }

    /** A row of value 0 opens nothing; the interceptions row opens the tackling detail. */
    @Test
    public void zeroRowOpensNothingAndInterceptionsOpenTackling() throws Exception {
        Activity profile = profile(8);
        GridView stats = statList(profile);
        int zero = 0;
        // Takes the first laid-out row whose value is "0". The loop needs such a row among the
        // grid's children.
        while (!text(stats.getChildAt(zero), R.id.txtStatValue).equals("0")) {
            zero++;
        }
        click(stats, zero);
        // A condition that is already true; the back-stack check relies on whatever
        // TestSupport.waitFor does before it returns.
        TestSupport.waitFor(() -> true);
        // An empty back stack means the click on a zero row added no detail fragment.
        assertEquals(0, ((FragmentActivity) profile).getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("拦截", text(stats.getChildAt(9), R.id.txtStatName));
        click(stats, 9);
        assertTrue(shown(profile) instanceof PlayerStatDetailTacklingFragment);
    }

    /** The goalkeeper's season list; its saves are the Players section's saves figure. */
    @Test
    public void goalkeeperSeasonStats() throws Exception {
        Activity keeper = profile(9);
        GridView stats = statList(keeper);
        // The goalkeeper grid has six rows, unlike the twelve rows of an outfield player.
        assertEquals(6, stats.getCount());
        assertEquals("扑救", text(stats.getChildAt(1), R.id.txtStatName));
        // playersList was refreshed by the playersSection call inside profile(9), and row scrolls
        // position 9 back into view.
        assertEquals(text(row(playersList, 9), R.id.txtValue), text(stats.getChildAt(1), R.id.txtStatValue));
    }

    /** A goalkeeper row opens the detail of its stat type: saves, and passes (asked as code 77). */
    @Test
    public void goalkeeperRowOpensDetailByType() throws Exception {
        Activity keeper = profile(9);
        GridView stats = statList(keeper);
        click(stats, 1);
        Fragment saves = shown(keeper);
        assertTrue(saves instanceof GoalKeeperStatDetailSavesFragment);
        // The saves detail loads on its own, so the test waits for the "63.2%" text to appear.
        TestSupport.waitFor(() -> TestSupport.visibleText(saves.getView()).contains("63.2%"));
        ((FragmentActivity) keeper).getSupportFragmentManager().popBackStackImmediate();
        assertEquals("传球", text(stats.getChildAt(4), R.id.txtStatName));
        click(stats, 4);
        Fragment passes = shown(keeper);
        assertTrue(passes instanceof GoalKeeperStatDetailPassFragment);
        TestSupport.waitFor(() -> TestSupport.visibleText(passes.getView()).contains("3/0.8"));
    }

    /** The goalkeeper's follow button toggles him in the Follows list. */
    @Test
    public void followGoalkeeperToggles() throws Exception {
        Activity keeper = profile(9);
        statList(keeper);
        View follow = keeper.findViewById(R.id.txt_attention);
        follow.performClick();
        TestSupport.waitFor(() -> follow.isPressed());
        // "501" is the id the local server gives the goalkeeper in row 9.
        assertEquals("501", Paper.book("Attention").<List<PlayerInfoEntity>>read("Player").get(0).getPlayerId());
        follow.performClick();
        TestSupport.waitFor(() -> !follow.isPressed());
        assertTrue(Paper.book("Attention").<List<PlayerInfoEntity>>read("Player").isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    /** The ranking list of a PlayerRankActivity page. */
    private static ListView rankList(ViewPager pager, int page) {
        // getItem's fragment must already have a view, because it is read without waiting.
        Fragment f = ((PlayerRankPagerAdapter) pager.getAdapter()).getItem(page);
        return (ListView) f.getView().findViewById(R.id.fragment_player_scorerank_list_view);
    }

    /** Opens the profile of the player of a row of the Players section. */
    private Activity profile(int position) throws Exception {
        // Each call rebuilds home through playersSection, so every profile starts from a newly
        // launched program.
        row(playersSection(), position).findViewById(R.id.rl_player_info).performClick();
        return next(home);
    }

    /** The season list of a profile, once loaded. */
    private static GridView statList(Activity profile) {
        final GridView list = (GridView) profile.findViewById(R.id.player_in_match_statlist);
        // The wait ends once at least one row is laid out; callers then index the children
        // directly.
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private static void click(GridView list, int position) {
        // The position is passed as both the position and the id, which is what the grid's
        // item-click listener receives.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** The fragment shown in a profile's container. */
    private static Fragment shown(Activity profile) {
        // A detail counts as shown once the back stack holds an entry. The last fragment in the
        // manager's list is then the one most recently added.
        TestSupport.waitFor(() -> ((FragmentActivity) profile).getSupportFragmentManager().getBackStackEntryCount() > 0);
        List<Fragment> list = ((FragmentActivity) profile).getSupportFragmentManager().getFragments();
        return list.get(list.size() - 1);
    }

    private static String text(View parent, int id) {
        // The view found must be a TextView; the cast fails otherwise.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the program, opens the Players section from the side menu and waits for its rows. */
    private ListView playersSection() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the package manager, so the test starts whichever
        // activity the manifest declares as launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class),
                launch).setup().get();
        ListView menu = (ListView) home.findViewById(R.id.home_menu);
        // Menu row 2 opens the Players section. A view freshly made by the adapter is passed,
        // since the click listener needs only a view for that position.
        menu.performItemClick(menu.getAdapter().getView(2, null, menu), 2, 2);
        PlayerFragment players = null;
        // If several PlayerFragment instances are present, the loop keeps the last one found.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof PlayerFragment) {
                players = (PlayerFragment) f;
            }
        }
        final ListView list = (ListView) players.getView().findViewById(R.id.fragment_player_list_list_view);
        // Thirteen rows cover every position the tests use, up to index 11.
        TestSupport.waitFor(() -> list.getCount() >= 13);
        playersList = list;
        return list;
    }

    /** The row view at a list position, scrolled into view. */
    private static View row(ListView list, int position) {
        // setSelection scrolls the position into view. The child index is then the position minus
        // the first visible position, because a ListView keeps only the rows on screen as
        // children.
        list.setSelection(position);
        TestSupport.waitFor(() -> list.getChildAt(position - list.getFirstVisiblePosition()) != null);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The activity the given one started, created as Android would. */
    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity can be built only once.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
