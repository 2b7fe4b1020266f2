/*
 * Opens live match 501 from the launcher's live match list, then drives three screens from
 * MatchActivity: the away team's stats, a player's stats and the share panel. After each step that
 * starts an activity, next builds the started activity, so the test keeps driving real screens.
 * shown reads the fragment now in the screen's container once pending transactions and looped
 * tasks have run. openLiveMatch sets the match field before each test, and every test starts from
 * it.
 */
package com.galrifen.qtfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galrifen.qtfootball.bean.MatchEntity;
import com.galrifen.qtfootball.bean.player.FormationPlayerInfo;
import com.galrifen.qtfootball.listener.PlayerOnClickListener;
import com.galrifen.qtfootball.ui.activity.MatchActivity;
import com.galrifen.qtfootball.ui.activity.player.PlayerStatInMatchActivity;
import com.galrifen.qtfootball.ui.activity.team.TeamStatInMatchActivity;
import com.galrifen.qtfootball.ui.fragment.livematch.player.PlayerStatInMatchAssistFragment;
import com.galrifen.qtfootball.ui.fragment.livematch.player.PlayerStatInMatchFragment;
import com.galrifen.qtfootball.ui.fragment.livematch.team.TeamStatInMatchFragment;
import com.galrifen.qtfootball.ui.fragment.livematch.team.TeamStatInMatchShotFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

/**
 * A team's and a player's stats in one match, and sharing a screenshot, from the
 * launcher's live match list against the replacement server. Match 501 is under way: home team 2
 * won 1:0 so far (goal by 211, set up by 203); away team 1 has scored none, conceded one and shot 5
 * times.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InMatchStatJobsTest {

    /**
     * The match screen of 501, built in openLiveMatch.
     */
    private MatchActivity match;

    @Before
    public void openLiveMatch() throws Exception {
        TestSupport.startServer();
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is read from the package manager; the pager's current page holds the live
        // list.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        ViewPager pager = (ViewPager) home.findViewById(R.id.home_match_pager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        final ListView list = (ListView) page.getView().findViewById(R.id.fragment_matchs_list_list_view);
        // Waits until the list has match rows beyond any header and footer.
        TestSupport.waitFor(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            // Positions holding anything other than a MatchEntity are skipped.
            if (item instanceof MatchEntity && "501".equals(((MatchEntity) item).getGameId())) {
                ((ViewGroup) list.getAdapter().getView(i, null, list)).getChildAt(0).performClick(); // the row's cell
            }
        }
        // The click started MatchActivity from home; next builds it.
        match = (MatchActivity) next(home);
    }

    /** The away logo opens the away team's stats; a row with a value opens its page by position. */
    @Test
    public void teamLogoOpensTheTeamsStatsInTheMatch() {
        // img_team2 is the away team, team 1.
        match.findViewById(R.id.img_team2).performClick();
        TeamStatInMatchActivity team = (TeamStatInMatchActivity) next(match);
        TeamStatInMatchFragment stats = (TeamStatInMatchFragment) shown(team);
        final GridView rows = (GridView) stats.getView().findViewById(R.id.team_in_match_statlist);
        TestSupport.waitFor(() -> rows.getCount() > 0);
        String text = TestSupport.visibleText(stats.getView());
        // Each stat name is followed by its value: possession 43%, goals 0, conceded 1, shots 5.
        assertTrue(text, text.contains("控球率\n43%\n进球\n0\n失球\n1\n射门\n5\n"));

        click(rows, 1); // goals: none, so nothing opens
        click(rows, 2); // conceded: a value, but no page
        // Neither tap replaced the stats fragment.
        assertSame(stats, shown(team));

        // Row 3, shots with value 5, opens the shot page.
        click(rows, 3);
        final Fragment shots = shown(team);
        assertTrue(shots instanceof TeamStatInMatchShotFragment);
        // The value loads asynchronously; text gives null until the view is in the tree.
        TestSupport.waitFor(() -> "5".equals(text(shots, R.id.txt_stat_value)));
        assertEquals("1", text(shots, R.id.txt_stat_value2));

        // The up button pops the shot page and shows the stats fragment again.
        Shadows.shadowOf(team).clickMenuItem(android.R.id.home);
        assertSame(stats, shown(team));
        assertTrue(stats.isVisible());
    }

    /** A player on the pitch opens his stats; a row with a value opens its page by stat type. */
    @Test
    public void playerOnThePitchOpensHisStatsInTheMatch() {
        // Player 203 of match 501, who set up the goal.
        FormationPlayerInfo info = new FormationPlayerInfo(501, 2015L, 2, 203, "Ben Larsen", 2);
        info.namezh = "本·拉森";
        new PlayerOnClickListener(match, info).onClick(match.findViewById(R.id.fragment_match_pager));
        PlayerStatInMatchActivity player = (PlayerStatInMatchActivity) next(match);
        PlayerStatInMatchFragment stats = (PlayerStatInMatchFragment) shown(player);
        final GridView rows = (GridView) stats.getView().findViewById(R.id.player_in_match_statlist);
        TestSupport.waitFor(() -> rows.getCount() > 0);
        String text = TestSupport.visibleText(stats.getView());
        // The name comes first, then pairs: goals 0, assists 1, shots 0, passes 2.
        assertTrue(text, text.startsWith("本·拉森\n进球\n0\n助攻\n1\n射门\n0\n传球\n2\n"));

        click(rows, 0); // goals: none, so nothing opens
        assertSame(stats, shown(player));

        // Row 1, assists with value 1, opens the assist page.
        click(rows, 1);
        final Fragment assists = shown(player);
        assertTrue(assists instanceof PlayerStatInMatchAssistFragment);
        TestSupport.waitFor(() -> "1".equals(text(assists, R.id.txt_stat_value)));
        // A pull to refresh draws the one assist once.
        ((PlayerStatInMatchAssistFragment) assists).onRefresh();
        TestSupport.waitFor(() -> "1".equals(text(assists, R.id.txt_stat_value)));
        // mFirstLineList, reached through the fragment's mLineUp, still holds one entry after the
        // refresh, so the assist is not drawn twice.
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(ReflectionHelpers.getField(assists, "mLineUp"), "mFirstLineList")).size());
    }

    /** Share saves a screenshot, and the chosen platform's result is told in a toast. */
    @Test
    public void shareSavesTheScreenAndToastsTheResult() {
        // Mounted external storage lets the screenshot be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(match).clickMenuItem(R.id.action_share);

        File[] shots = new File(Environment.getExternalStorageDirectory(), "com.galrifen.qtfootball/ScreenShot").listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().endsWith(".jpg") && shots[0].length() > 0);

        // The share panel is the latest popup window.
        PopupWindow panel = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        GridView platforms = (GridView) panel.getContentView().findViewById(R.id.share_grid);
        assertEquals(3, platforms.getCount());
        // The toast names the platform at index 1.
        platforms.performItemClick(platforms.getAdapter().getView(1, null, platforms), 1, 1);
        assertEquals("WEIXIN 分享成功啦", ShadowToast.getTextOfLatestToast());
        // Choosing a platform closes the panel.
        assertTrue(!panel.isShowing());
    }

    private static Activity next(Activity from) {
        // Takes the next started intent, fails if none, and builds its activity from the component
        // class.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment last put into the screen's container. */
    private static Fragment shown(FragmentActivity activity) {
        // Commits pending fragment transactions, then runs looped tasks, so the container holds
        // the latest fragment.
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void click(AdapterView<?> rows, int position) {
        // A fresh view from the adapter stands for the tapped row.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
    }

    private static String text(Fragment fragment, int id) {
        View view = fragment.getView().findViewById(id); // out of the tree while the loading view stands in
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
