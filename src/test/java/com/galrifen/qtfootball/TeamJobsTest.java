/*
 * Opens a team profile the way a user would: the launcher, then the League menu row, then the
 * standings leader's logo, all against the local server. It checks the header and the season stat
 * grid, each stat row's detail fragment and Back, the fixtures list, the squad list, and the
 * follow toggle kept in Paper's "Attention" book under "Team". openTeam stores the team intent in
 * teamIntent so a test can build a second profile for the same team. fragment finds fragments by
 * class, and hasList, listRows and lists walk a view tree for ListViews.
 */
package com.galrifen.qtfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galrifen.qtfootball.bean.MatchEntity;
import com.galrifen.qtfootball.bean.PlayerRankEntity;
import com.galrifen.qtfootball.bean.TeamSimpleInfoEntity;
import com.galrifen.qtfootball.bean.team.TeamMemberEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.ui.activity.MatchActivity;
import com.galrifen.qtfootball.ui.activity.player.PlayerInfoActivity;
import com.galrifen.qtfootball.ui.activity.player.goalkeeper.GoalkeeperInfoActivity;
import com.galrifen.qtfootball.ui.activity.team.TeamInfoActivity;
import com.galrifen.qtfootball.ui.fragment.LeaguesFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamMemberFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamScheduleFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamStatDetailCardFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamStatDetailCrossFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamStatDetailDribblingFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamStatDetailFoulFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamStatDetailFumbleFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamStatDetailGoalFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamStatDetailHeaderFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamStatDetailPassFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamStatDetailPointsFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamStatDetailPossessionFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamStatDetailRescueFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamStatDetailSaveFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamStatDetailShotFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamStatDetailTacklingFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamStatFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.paperdb.Paper;

/**
 * The profile of the league leader, opened from the League section's standings row,
 * against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {

    /** The detail each stat row opens, by row (the red card item is merged into the last row). */
    private static final List<Class<? extends Fragment>> DETAILS = Arrays.asList( TeamStatDetailPointsFragment.class,
            TeamStatDetailPossessionFragment.class, TeamStatDetailGoalFragment.class,
            TeamStatDetailFumbleFragment.class, TeamStatDetailShotFragment.class,
            TeamStatDetailPassFragment.class, TeamStatDetailCrossFragment.class,
            TeamStatDetailDribblingFragment.class, TeamStatDetailRescueFragment.class,
            TeamStatDetailHeaderFragment.class, TeamStatDetailTacklingFragment.class,
            TeamStatDetailSaveFragment.class, TeamStatDetailFoulFragment.class,
            TeamStatDetailCardFragment.class);

    /**
     * Set by openTeam to the intent the standings row started. followTogglesTheTeamInFollows
     * builds a second TeamInfoActivity from it.
     */
    private Intent teamIntent;

    @Before
    public void setUp() throws Exception {
        // Started before any activity is built, because each test waits on screens whose data
        // comes from this server.
        TestSupport.startServer();
    }

    /** The header and the season stats, possession as a percentage, cards as yellow and red. */
    @Test
    public void teamShowsHeaderAndSeasonStats() throws Exception {
        FragmentActivity team = openTeam();
        View stats = statsGrid(team);

        // The Chinese and English names are the local server's data for the team with id "1".
        assertEquals("河畔流浪者", ((TextView) team.findViewById(R.id.txt_name_zh)).getText().toString());
        assertEquals("Riverside Rovers", ((TextView) team.findViewById(R.id.txt_name)).getText().toString());
        String text = TestSupport.visibleText(stats);
        // Each stat label is followed by one number line. Possession has one decimal and a percent
        // sign, and the last row carries two numbers, yellow then red.
        assertTrue(text, text.matches("积分\n\\d+\n控球率\n\\d+\\.\\d%\n进球\n\\d+\n失球\n\\d+\n射门\n\\d+\n传球\n\\d+\n"
                + "传中\n\\d+\n过人\n\\d+\n解围\n\\d+\n头球\n\\d+\n铲断\n\\d+\n扑救\n\\d+\n犯规\n\\d+\n红黄牌\n\\d+\n\\d+\n"));
    }

    /** Every row opens its own detail, which shows the total, the league rank and the top players; back returns. */
    @Test
    public void eachStatRowOpensItsDetailAndBackReturns() throws Exception {
        FragmentActivity team = openTeam();
        AdapterView<?> grid = statsGrid(team);
        // The stat fragment is fetched once and checked on every pass, because Back must return to
        // this same instance.
        Fragment stat = fragment(team, TeamStatFragment.class);

        // Row indexes line up with DETAILS, so all 14 grid rows are clicked in turn; statsGrid has
        // already laid every row out.
        for (int row = 0; row < DETAILS.size(); row++) {
            grid.performItemClick(grid.getChildAt(row), row, row);
            Class<? extends Fragment> expected = DETAILS.get(row);
            // The detail counts as loaded once it is visible and its text holds a line of digits
            // with an ordinal suffix, the league rank. For example, the regex matches the line
            // "2nd".
            TestSupport.waitFor(() -> fragment(team, expected) != null && fragment(team, expected).isVisible()
                    && TestSupport.visibleText(fragment(team, expected).getView()).matches("(?s).*\n\\d+(st|nd|rd|th)\n.*"));
            Fragment detail = fragment(team, expected);
            // A detail that contains ListViews must have at least one row besides headers and
            // footers; a detail without lists passes.
            assertTrue(expected.getSimpleName(), !hasList(detail.getView()) || listRows(detail.getView()) > 0);
            assertTrue(stat.isHidden());

            // Only an ACTION_DOWN Back event is sent. The activity must react to it by popping the
            // detail.
            team.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            TestSupport.waitFor(() -> stat.isVisible());
            assertFalse(detail.isVisible());
        }
        // After 14 Back presses the activity is still open, because each Back closed a detail and
        // not the screen.
        assertFalse(team.isFinishing());
    }

    /** The fixtures, scrolled so the next unfinished match is just below the top; a row opens the match. */
    @Test
    public void fixturesScrollToTheNextMatchAndOpenIt() throws Exception {
        FragmentActivity team = openTeam();
        team.findViewById(R.id.btn_team_schedule).performClick();
        // The fragment is added only on the first tap, so the wait checks both that it exists and
        // that its list is filled.
        TestSupport.waitFor(() -> fragment(team, TeamScheduleFragment.class) != null
                && ((ListView) fragment(team, TeamScheduleFragment.class).getView()
                .findViewById(R.id.activity_leagues_schedule_list_view)).getCount() > 0);
        ListView list = (ListView) fragment(team, TeamScheduleFragment.class).getView()
                .findViewById(R.id.activity_leagues_schedule_list_view);
        assertTrue(team.findViewById(R.id.btn_team_schedule).isPressed());
        // Showing the fixtures hides the stat fragment, so the two tabs are not visible together.
        assertFalse(fragment(team, TeamStatFragment.class).isVisible());

        int next = 0;
        // Scans until the first item whose getMatchStatus is not 6; that item is the match the
        // list should scroll to.
        while (((MatchEntity) list.getItemAtPosition(next)).getMatchStatus() == 6) {
            next++;
        }
        // next must be greater than 1 so the scroll can be seen, and below the count so that a
        // match was found.
        assertTrue(next > 1 && next < list.getCount());
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        // The first visible row is the one just before the target match.
        assertEquals(next - 1, list.getFirstVisiblePosition());

        // The child index is next minus the first visible position, because only the rows on
        // screen are children.
        list.performItemClick(list.getChildAt(next - list.getFirstVisiblePosition()), next, next);
        Intent match = Shadows.shadowOf(team).getNextStartedActivity();
        assertEquals(MatchActivity.class.getName(), match.getComponent().getClassName());
        // The tap must also store the match in CurrentMatchData, which MatchActivity reads.
        assertEquals(((MatchEntity) list.getItemAtPosition(next)).getGameId(),
                CurrentMatchData.getInstance().getMatchEntity().getGameId());
    }

    /** The squad; a goalkeeper opens the goalkeeper profile, any other player the player profile. */
    @Test
    public void squadOpensPlayerOrGoalkeeperProfile() throws Exception {
        FragmentActivity team = openTeam();
        team.findViewById(R.id.btn_teamplayers).performClick();
        TestSupport.waitFor(() -> fragment(team, TeamMemberFragment.class) != null
                && ((ListView) fragment(team, TeamMemberFragment.class).getView()
                .findViewById(R.id.teammember_list)).getCount() > 1);
        ListView list = (ListView) fragment(team, TeamMemberFragment.class).getView().findViewById(R.id.teammember_list);
        assertTrue(team.findViewById(R.id.btn_teamplayers).isPressed());

        boolean keeper = false;
        boolean player = false;
        // Rows start after the headers, so that getItemAtPosition returns a TeamMemberEntity.
        for (int row = list.getHeaderViewsCount(); row < list.getCount(); row++) {
            TeamMemberEntity member = (TeamMemberEntity) list.getItemAtPosition(row);
            boolean isKeeper = "Goalkeeper".equals(member.getPosition());
            // Once one row of a kind (keeper or other player) has been checked, the remaining rows
            // of that kind are skipped.
            if (isKeeper ? keeper : player) {
                continue;
            }
            // A null view is passed; the click handler works from the position alone.
            list.performItemClick(null, row, row);
            Intent profile = Shadows.shadowOf(team).getNextStartedActivity();
            assertEquals((isKeeper ? GoalkeeperInfoActivity.class : PlayerInfoActivity.class).getName(),
                    profile.getComponent().getClassName());
            // The profile's data travels as a PlayerRankEntity parcelable under "PlayerInfo".
            PlayerRankEntity info = profile.getExtras().getParcelable("PlayerInfo");
            assertEquals(member.getPlayerId(), info.getPlayerId());
            // The team id must be "1", the leader's id, which followTogglesTheTeamInFollows also
            // stores.
            assertEquals("1", info.getTeamId());
            assertEquals(member.getPosition(), info.getPosition());
            assertEquals(member.getJerseyNum(), info.getJerseyNum());
            keeper |= isKeeper;
            player |= !isKeeper;
        }
        // The squad must contain at least one goalkeeper and one other player, so both profile
        // kinds get tested.
        assertTrue(keeper && player);
    }

    /** Follow adds the team to the Follows list, shown pressed on the next visit; a second tap removes it. */
    @Test
    public void followTogglesTheTeamInFollows() throws Exception {
        FragmentActivity team = openTeam();
        TextView follow = (TextView) team.findViewById(R.id.txt_attention);
        // The team starts unfollowed; setUp does not clear the "Team" key.
        assertFalse(follow.isPressed());

        follow.performClick();
        // The pressed state of the follow view is how the profile shows that the team is followed.
        TestSupport.waitFor(follow::isPressed);
        assertEquals("关注成功.", ShadowToast.getTextOfLatestToast());
        List<TeamSimpleInfoEntity> followed = Paper.book("Attention").read("Team");
        assertEquals(1, followed.size());
        assertEquals("1", followed.get(0).getTeamId());
        assertEquals("河畔流浪者", followed.get(0).getTeamNameZh());

        // A new profile built from the same intent must read the follow state back from Paper and
        // show it pressed.
        FragmentActivity again = Robolectric.buildActivity(TeamInfoActivity.class, teamIntent).setup().get();
        TextView followAgain = (TextView) again.findViewById(R.id.txt_attention);
        assertTrue(followAgain.isPressed());
        followAgain.performClick();
        TestSupport.waitFor(() -> !followAgain.isPressed());
        assertEquals("取消关注.", ShadowToast.getTextOfLatestToast());
        // The second tap removes the team, which leaves an empty list rather than removing the
        // key.
        assertTrue(Paper.book("Attention").<List<TeamSimpleInfoEntity>>read("Team").isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    /** Launches the program, opens the League section from the menu and taps the standings leader's logo. */
    private FragmentActivity openTeam() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        FragmentActivity home = (FragmentActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        ListView menu = (ListView) home.findViewById(R.id.home_menu);
        // Menu row 1 opens the League section; the laid-out child view for that row is passed to
        // the click.
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        ListView list = (ListView) fragment(home, LeaguesFragment.class).getView()
                .findViewById(R.id.fragment_leagues_list_list_view);
        // Waits until the first standings row after the headers exists and has its team logo.
        TestSupport.waitFor(() -> list.getChildCount() > list.getHeaderViewsCount()
                && list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.img_team) != null);
        list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.img_team).performClick();
        // The intent is read from home's queue and kept, so a test can build the profile again
        // later.
        teamIntent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(TeamInfoActivity.class.getName(), teamIntent.getComponent().getClassName());
        FragmentActivity team = Robolectric.buildActivity(TeamInfoActivity.class, teamIntent).setup().get();
        // Called only to wait, so every test receives a profile whose stat grid has loaded.
        statsGrid(team);
        return team;
    }

    /** The stat grid of TeamStatFragment, once its rows are loaded. */
    private static AdapterView<?> statsGrid(FragmentActivity team) {
        AdapterView<?> grid = (AdapterView<?>) team.findViewById(R.id.team_statlist);
        // Every item must be a laid-out child, so that getChildAt(row) matches position row for
        // all rows when the detail test clicks them.
        TestSupport.waitFor(() -> grid.getCount() > 0 && grid.getChildCount() == grid.getCount());
        return grid;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the given class, or null. The waits treat null as not yet
        // added.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    private static boolean hasList(View view) {
        return !lists(view, new ArrayList<ListView>()).isEmpty();
    }

    private static int listRows(View view) {
        int rows = 0;
        for (ListView l : lists(view, new ArrayList<ListView>())) {
            // Header and footer rows are left out, so a list that holds only headers counts 0.
            rows += l.getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
        }
        return rows;
    }

    private static List<ListView> lists(View view, List<ListView> found) {
        // A ListView is collected without searching inside it. Other view groups are searched
        // recursively, and all matches are added to the same found list.
        if (view instanceof ListView) {
            found.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
