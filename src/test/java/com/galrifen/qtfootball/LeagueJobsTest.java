/*
 * Drives the League section of the home screen under Robolectric, checking the rank screens, the
 * team page and the fixtures against fixed expected text. Each test starts the test server, builds
 * the home activity, taps the second menu entry and waits for the league list to fill. Rows of
 * that list are tapped through open, which scrolls the row into view, clicks it and builds the
 * activity from the intent the click recorded. rankList, row and colour then read a rank screen's
 * pager page as joined text and as rank badge colours. Fixtures are reached through the schedule
 * button of the home activity instead.
 */
package com.galrifen.qtfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.ui.activity.HomeActivity;
import com.galrifen.qtfootball.ui.activity.LeaguesScheduleActivity;
import com.galrifen.qtfootball.ui.activity.MatchActivity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesCardsRankActivity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesGoalsRankActivity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesIntegralRankActivity;
import com.galrifen.qtfootball.ui.activity.team.TeamInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The standings, rankings, team pages and fixtures from the League section of the program's
 * start, against the replacement server and its season (finished rounds 1 to 4, round 5 under way).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LeagueJobsTest {

    /**
     * Built in setup; open reads the intents started from it, so every league row is tapped on
     * this activity.
     */
    private Activity home;
    /**
     * Filled before any test runs, since setup waits on it.
     */
    private ListView leagues;

    @Before
    public void openLeagueSection() throws Exception {
        // The server must be running before the home activity is built, so that its first requests
        // find data.
        TestSupport.startServer();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        ListView menu = (ListView) home.findViewById(R.id.home_menu);
        // Position 1 of the menu selects the League section; the same number is passed as position
        // and id.
        menu.performItemClick(null, 1, 1);
        leagues = (ListView) home.findViewById(R.id.fragment_leagues_list_list_view);
        // Waits until at least two children are laid out, so the rows the tests tap exist.
        TestSupport.waitFor(() -> leagues.getChildCount() > 1);
    }

    /** The table row opens the standings; the table is in points order, the top four marked on tab 0 only. */
    @Test
    public void standingsTableShowsTheResultsAndMarksTheTopOnTheFirstTab() {
        Activity table = open(0, LeaguesIntegralRankActivity.class);
        ListView list = rankList(table, 0);
        // A row's visible texts are joined with a newline after each one, so the whole row is
        // compared as one string.
        assertEquals("1\n河畔流浪者\n4\n2\n2\n0\n5/2\n3\n8\n", row(list, 0));
        assertEquals("2\n橡树田竞技\n4\n2\n1\n1\n8/3\n5\n7\n", row(list, 1));
        int yellow = table.getResources().getColor(R.color.main_yellow_color);
        // The first four rows must carry the yellow rank badge and the fifth must not.
        for (int i = 0; i < 4; i++) {
            assertEquals(yellow, colour(list, i));
        }
        assertNotEquals(yellow, colour(list, 4));

        ((ViewPager) table.findViewById(R.id.fragment_match_pager)).setCurrentItem(3);
        // Tab 3 is read from its own page; its leader is checked to be unmarked, so the yellow
        // marking belongs to tab 0 only.
        list = rankList(table, 3);
        assertEquals("1\n北门联\n2\n2\n0\n0\n100.0%\n6\n", row(list, 0));
        assertNotEquals(yellow, colour(list, 0));
    }

    /** A category row opens its ranking; tabs rank by total with the average, set pieces without. */
    @Test
    public void goalsRankingRanksTeamsByTab() {
        Activity goals = open(1, LeaguesGoalsRankActivity.class);
        ListView list = rankList(goals, 0);
        assertEquals("1\n橡树田竞技\n8\n2.0\n", row(list, 0));
        // Index 5 counts data rows only, so this is the sixth place.
        assertEquals("6\n石桥镇\n2\n0.5\n", row(list, 5));

        ((ViewPager) goals.findViewById(R.id.fragment_match_pager)).setCurrentItem(3);
        // On tab 3 a row has three fields and no average.
        assertEquals("1\n橡树田竞技\n3\n", row(rankList(goals, 3), 0));

        // Opened without a network, the ranking shows once its retry finds the network back.
        TestSupport.setNetwork(false);
        // The network is switched off before the screen opens, so its first load fails and the
        // retry text is shown.
        Activity offline = open(1, LeaguesGoalsRankActivity.class);
        View error = TestSupport.findText(offline.getWindow().getDecorView(), "网络不可用，点击重试");
        TestSupport.setNetwork(true);
        // The network is back before the click, so the retry load succeeds; rankList then waits on
        // this same activity for its rows.
        error.performClick();
        assertEquals("1\n橡树田竞技\n8\n2.0\n", row(rankList(offline, 0), 0));
    }

    /** The red card row opens the cards ranking on its red tab, the yellow row on the yellow tab. */
    @Test
    public void cardRowsOpenTheirOwnTab() {
        // Row 13 is the red card row; its screen must start on pager item 1.
        Activity red = open(13, LeaguesCardsRankActivity.class);
        assertEquals(1, ((ViewPager) red.findViewById(R.id.fragment_match_pager)).getCurrentItem());
        ListView list = rankList(red, 1);
        // The list's text begins with its header titles, so the red tab shows red card counts.
        assertTrue(TestSupport.visibleText(list).startsWith("排名\n球队\n红牌次数\n"));
        assertEquals("1\n港城\n1\n", row(list, 0));

        // Row 14, the yellow row, opens the same screen on tab 0.
        Activity yellow = open(14, LeaguesCardsRankActivity.class);
        assertEquals("1\n河畔流浪者\n7\n", row(rankList(yellow, 0), 0));
    }

    /** A team of the standings opens its page with both names and its rank. */
    @Test
    public void standingsTeamOpensWithItsNamesAndRank() {
        Activity table = open(0, LeaguesIntegralRankActivity.class);
        ListView list = rankList(table, 0);
        ((ViewGroup) list.getChildAt(list.getHeaderViewsCount() + 1)).getChildAt(0).performClick();
        // Robolectric records the started intent without starting it, so the team activity is
        // built from that intent.
        Intent intent = Shadows.shadowOf(table).getNextStartedActivity();
        assertEquals(TeamInfoActivity.class.getName(), intent.getComponent().getClassName());
        Activity team = Robolectric.buildActivity(TeamInfoActivity.class, intent).setup().get();
        assertEquals("Oakfield Athletic", text(team, R.id.txt_name));
        assertEquals("橡树田竞技", text(team, R.id.txt_name_zh));
        // The team tapped is the second data row, so its rank reads as 2nd.
        assertEquals("2nd", text(team, R.id.btn_rank));
    }

    /** Fixtures open on the current round; previous and next stay within 1 and 38; a row opens the match. */
    @Test
    public void fixturesMoveThroughTheRoundsWithinTheirBounds() {
        home.findViewById(R.id.btn_schedule).performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        // The intent carries the current round, 5, under the "Leagues_Turn" extra.
        assertEquals(5, intent.getExtras().getInt("Leagues_Turn"));
        Activity schedule = Robolectric.buildActivity(LeaguesScheduleActivity.class, intent).setup().get();
        ListView list = (ListView) schedule.findViewById(R.id.activity_leagues_schedule_list_view);
        TestSupport.waitFor(() -> list.getChildCount() == 3);
        assertEquals("第5轮", text(schedule, R.id.txt_current_turn));
        assertTrue(TestSupport.visibleText(list.getChildAt(0)).startsWith("Northgate United\n1 : 0\n"));

        View previous = schedule.findViewById(R.id.btn_pre_turn);
        View next = schedule.findViewById(R.id.btn_next_turn);
        // From round 5 four clicks reach round 1; the fifth must change nothing, as the button is
        // then disabled.
        for (int i = 0; i < 5; i++) {
            previous.performClick();
        }
        assertEquals("第1轮", text(schedule, R.id.txt_current_turn));
        assertFalse(previous.isEnabled());
        TestSupport.waitFor(() -> TestSupport.visibleText(list.getChildAt(0)).startsWith("Riverside Rovers\n2 : 0\n"));
        // Forty clicks from round 1 would pass 38, so the title must stop at round 38 with next
        // disabled.
        for (int i = 0; i < 40; i++) {
            next.performClick();
        }
        assertEquals("第38轮", text(schedule, R.id.txt_current_turn));
        assertFalse(next.isEnabled());
        assertTrue(previous.isEnabled());

        list.performItemClick(list.getChildAt(0), 0, 0);
        intent = Shadows.shadowOf(schedule).getNextStartedActivity();
        assertEquals(MatchActivity.class.getName(), intent.getComponent().getClassName());
        // The match passed on is read back from the CurrentMatchData singleton rather than from
        // the intent.
        assertEquals(1, CurrentMatchData.getInstance().getMatchEntity().getMatchRound());
    }

    /** Taps row n of the League section and returns the screen it opens. */
    private Activity open(int n, Class<? extends Activity> expected) {
        // setSelection scrolls row n into view and idling the looper lays it out before its child
        // is looked up.
        leagues.setSelection(n);
        ShadowLooper.idleMainLooper();
        // Child index is adapter position minus first visible position; with one header, n = 13
        // and first visible 12 give child 2.
        View row = leagues.getChildAt(n + leagues.getHeaderViewsCount() - leagues.getFirstVisiblePosition());
        // Row 0 is opened by its table area, every other row by its rank-type area.
        row.findViewById(n == 0 ? R.id.rl_leagues_table : R.id.ll_rank_type).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The list of a rank screen's tab, once its rows are shown. */
    private static ListView rankList(Activity screen, int tab) {
        // the pager is back on screen and has built its pages
        TestSupport.waitFor(() -> screen.findViewById(R.id.fragment_match_pager) != null);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.fragment_match_pager);
        TestSupport.waitFor(() -> pager.getChildCount() > 0);
        // For a page the pager has already built, instantiateItem returns that page's fragment, so
        // its view can be searched.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        ListView list = (ListView) page.getView().findViewById(R.id.fragment_leagues_integral_list_view);
        // More children than headers means data rows are on screen, not just the header.
        TestSupport.waitFor(() -> list.isShown() && list.getChildCount() > list.getHeaderViewsCount());
        return list;
    }

    private static String row(ListView list, int i) {
        // Skips the header views, so i counts data rows from 0.
        return TestSupport.visibleText(list.getChildAt(list.getHeaderViewsCount() + i));
    }

    private static int colour(ListView list, int i) {
        Drawable background = list.getChildAt(list.getHeaderViewsCount() + i).findViewById(R.id.txt_rank).getBackground();
        // Any background other than a plain colour reads as 0, so such a row counts as unmarked.
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
