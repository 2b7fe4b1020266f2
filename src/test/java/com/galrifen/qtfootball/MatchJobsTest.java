package com.galrifen.qtfootball;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galrifen.qtfootball.ui.activity.MatchActivity;
import com.galrifen.qtfootball.ui.fragment.livematch.matchdata.LiveDataInMatchPossessionFragment;
import com.galrifen.qtfootball.ui.fragment.livematch.matchdata.LiveDataInMatchShotFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A row of the home match lists opens MatchActivity, its header and its five
 * tabs, each filled from the replacement server; the live-data rows open their detail pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MatchJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** The playing match's header, and its tab strip starting on the live data tab. */
    @Test
    public void openMatchShowsHeaderAndLiveTab() throws Exception {
        MatchActivity activity = openMatch(0, "北门联", "河畔流浪者");
        ViewPager pager = (ViewPager) activity.findViewById(R.id.fragment_match_pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("时间轴", pager.getAdapter().getPageTitle(4));
        assertEquals(2, pager.getCurrentItem());
        assertEquals("第5轮", text(activity, R.id.txt_match_title));
        assertEquals("1", text(activity, R.id.txt_score_team1));
        assertEquals("0", text(activity, R.id.txt_score_team2));
        assertEquals("66'", text(activity, R.id.txt_match_status));
    }

    /** The status picks the first tab: line-ups 1, half time 2, finished 3, not played 0. */
    @Test
    public void startTabFollowsStatus() throws Exception {
        assertEquals(1, startTab(openMatch(0, "橡树田竞技", "")));
        assertEquals(2, startTab(openMatch(0, "", "港城")));
        assertEquals(3, startTab(openMatch(1, "北门联", "港城")));
        assertEquals(0, startTab(openMatch(2, "", "河畔流浪者")));
    }

    /** Both teams' table rows, form charts, team and key-player comparisons. */
    @Test
    public void prospectiveTab() throws Exception {
        MatchActivity activity = openMatch(0, "北门联", "河畔流浪者");
        View page = page(activity, 0);
        ListView table = (ListView) page.findViewById(R.id.match_team_current_data);
        ListView players = (ListView) page.findViewById(R.id.match_player_compare);
        TestSupport.waitFor(() -> table.getCount() == 2 && players.getCount() == 4);
        String text = TestSupport.visibleText(page);
        assertTrue(text, text.contains("Northgate United\n4\n2\n1\n1\n8/5\n3\n7"));
        assertTrue(text, text.contains("Riverside Rovers\n4\n2\n2\n0\n5/2\n3\n8"));
        assertTrue(text, text.contains("进球"));
        // possession, a share, shows with its percent sign
        assertTrue(text, text.matches("(?s).*\\d%\n控球率\n\\d[.\\d]*%\n.*"));
        com.github.mikephil.charting.charts.LineChart chart =
                (com.github.mikephil.charting.charts.LineChart) page.findViewById(R.id.chart_team1);
        assertEquals(4, chart.getData().getXVals().size());
    }

    /** The eleven in formation, substitutions, bench; the away switch shows the other side. */
    @Test
    public void squadTab() throws Exception {
        MatchActivity activity = openMatch(0, "北门联", "河畔流浪者");
        View page = page(activity, 1);
        TestSupport.waitFor(() -> TestSupport.visibleText(page).contains("马克斯·哈达德"));
        String home = TestSupport.visibleText(page);
        assertTrue(home, home.contains("61'"));
        // A substitute is shown by his shirt number, not his player id.
        assertTrue(home, home.matches("(?s).*\\n\\d{1,2}号\\n.*") && !home.matches("(?s).*\\d{3}号.*"));
        page.findViewById(R.id.switch_away).performClick();
        TestSupport.waitFor(() -> TestSupport.visibleText(page).contains("丹·休斯"));
        String away = TestSupport.visibleText(page);
        assertTrue(away, away.contains("59'"));
        assertFalse(away, away.contains("马克斯·哈达德"));

        // 港城's straight red shows the red card.
        View finished = page(openMatch(1, "北门联", "港城"), 1);
        TestSupport.waitFor(() -> TestSupport.visibleText(finished).contains("杰克·林德奎斯特"));
        finished.findViewById(R.id.switch_away).performClick();
        TestSupport.waitFor(() -> TestSupport.findText(finished, "马特奥·诺里斯") != null);
        View sentOff = (View) TestSupport.findText(finished, "马特奥·诺里斯").getParent();
        Drawable card = ReflectionHelpers.getField(ReflectionHelpers.getField(sentOff, "mShirtDrawable"), "mCardDrawable");
        assertEquals(R.drawable.ic_formation_red_card, Shadows.shadowOf(card).getCreatedFromResId());
    }

    /** The live data tab, and the card merge: red cards join the yellow row, in the team and the player lists. */
    @Test
    public void liveDataTabMergesCards() throws Exception {
        MatchActivity activity = openMatch(1, "北门联", "港城");
        View page = page(activity, 2);
        ListView teams = (ListView) page.findViewById(R.id.lv_team_compare_data);
        TestSupport.waitFor(() -> teams.getCount() > 0 && ((ViewGroup) page.findViewById(R.id.lv_player_compare_data)).getChildCount() > 0);
        assertEquals(12, teams.getCount());
        String last = TestSupport.visibleText(row(teams, 11));
        assertEquals("1\n黄牌\n4\n", last);
        String text = TestSupport.visibleText(page);
        assertFalse(text, text.contains("红牌\n"));
        assertTrue(text, text.contains("红黄牌"));
        assertTrue(text, text.contains("控球率"));
    }

    /** The possession row draws both sides' players, the shots row the shot lines. */
    @Test
    public void liveDataRowsOpenDetailPages() throws Exception {
        MatchActivity activity = openMatch(0, "北门联", "河畔流浪者");
        View page = page(activity, 2);
        ListView teams = (ListView) page.findViewById(R.id.lv_team_compare_data);
        TestSupport.waitFor(() -> teams.getCount() > 0);
        teams.performItemClick(row(teams, 0), 0, 0);
        Fragment possession = detail(activity, LiveDataInMatchPossessionFragment.class);
        TestSupport.waitFor(() -> TestSupport.visibleText(possession.getView()).contains("马克斯·哈达德"));
        possession.getView().findViewById(R.id.switch_away).performClick();
        TestSupport.waitFor(() -> TestSupport.visibleText(possession.getView()).contains("丹·休斯"));

        activity.getSupportFragmentManager().popBackStackImmediate();
        teams.performItemClick(row(teams, 1), 1, 1);
        Fragment shots = detail(activity, LiveDataInMatchShotFragment.class);
        Object lineup = ReflectionHelpers.getField(shots, "mLineUp");
        TestSupport.waitFor(() -> lines(lineup, "mThirdLineList") > 0);
        assertEquals(1, lines(lineup, "mFirstLineList"));
        assertEquals(2, lines(lineup, "mSecondLineList"));
        assertEquals(2, lines(lineup, "mThirdLineList"));
        // The away side's five shots take the place of the home side's, and back again.
        shots.getView().findViewById(R.id.switch_away).performClick();
        assertEquals(5, lines(lineup, "mFirstLineList") + lines(lineup, "mSecondLineList") + lines(lineup, "mThirdLineList"));
        shots.getView().findViewById(R.id.switch_home).performClick();
        assertEquals(1, lines(lineup, "mFirstLineList"));
        assertEquals(2, lines(lineup, "mSecondLineList"));
        assertEquals(2, lines(lineup, "mThirdLineList"));
        // laid out again at another size, every line still lies on the pitch
        View pitchView = (View) lineup;
        pitchView.layout(0, 0, pitchView.getWidth(), pitchView.getHeight() - 20);
        for (String field : new String[]{"mFirstLineList", "mSecondLineList", "mThirdLineList"}) {
            for (Object line : (List<?>) ReflectionHelpers.getField(lineup, field)) {
                for (String end : new String[]{"startPoint", "endPoint"}) {
                    android.graphics.Point p = ReflectionHelpers.getField(line, end);
                    assertTrue(field + " " + p, p.x >= 0 && p.x <= pitchView.getWidth() && p.y >= 0 && p.y <= pitchView.getHeight());
                }
            }
        }

        // Without a network the possession page says so and stays up.
        activity.getSupportFragmentManager().popBackStackImmediate();
        TestSupport.setNetwork(false);
        teams.performItemClick(row(teams, 0), 0, 0);
        detail(activity, LiveDataInMatchPossessionFragment.class);
        assertEquals("网络错误，请稍后重试", ShadowToast.getTextOfLatestToast());
        TestSupport.setNetwork(true);

        // A side with a player sent off (港城, 马特奥·诺里斯 at 55') still shows eleven.
        MatchActivity finished = openMatch(1, "北门联", "港城");
        ListView rows = (ListView) page(finished, 2).findViewById(R.id.lv_team_compare_data);
        TestSupport.waitFor(() -> rows.getCount() > 0);
        rows.performItemClick(row(rows, 0), 0, 0);
        View pitch = detail(finished, LiveDataInMatchPossessionFragment.class).getView();
        TestSupport.waitFor(() -> TestSupport.visibleText(pitch).contains("杰克·林德奎斯特"));
        pitch.findViewById(R.id.switch_away).performClick();
        TestSupport.waitFor(() -> TestSupport.visibleText(pitch).contains("马特奥·诺里斯"));
        ViewGroup squad = (ViewGroup) pitch.findViewById(R.id.formationstation);
        int shown = 0;
        for (int i = 0; i < squad.getChildCount(); i++) {
            shown += squad.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(11, shown);
    }

    /** The finished match's events by minute on their sides, and the end mark. */
    @Test
    public void scoreboardTab() throws Exception {
        MatchActivity activity = openMatch(1, "北门联", "港城");
        View page = page(activity, 3);
        ListView events = (ListView) page.findViewById(R.id.listview_timeline);
        TestSupport.waitFor(() -> events.getCount() > events.getHeaderViewsCount() + events.getFooterViewsCount());
        String text = TestSupport.visibleText(page);
        int first = text.indexOf("19\n");
        assertTrue(text, first >= 0 && first < text.indexOf("29\n"));
        assertTrue(text, text.contains("杰克·林德奎斯特"));
        assertTrue(page.findViewById(R.id.img_over).getBackground() != null);
    }

    /** A goal's item pages through event, trigger stats and ranking; a substitution has one page. */
    @Test
    public void onlineTab() throws Exception {
        MatchActivity activity = openMatch(0, "北门联", "河畔流浪者");
        View page = page(activity, 4);
        ListView items = (ListView) page.findViewById(R.id.listview_timeline);
        TestSupport.waitFor(() -> items.getCount() > items.getHeaderViewsCount() + 1);
        View goal = row(items, 0);
        assertEquals(3, ((ViewPager) goal.findViewById(R.id.viewpager_default)).getAdapter().getCount());
        assertTrue(TestSupport.visibleText(goal).contains("1:0"));
        View substitution = row(items, 2);
        assertEquals(1, ((ViewPager) substitution.findViewById(R.id.viewpager_default)).getAdapter().getCount());
        assertEquals(View.GONE, substitution.findViewById(R.id.indicator_default).getVisibility());
        // An item's share text opens the share panel.
        goal.findViewById(R.id.txtShare).performClick();
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /**
     * Starts the launcher, shows a home matches tab and taps the row of the match between the
     * two teams (an empty name matches any team), as a user would; builds the activity it starts.
     */
    private static MatchActivity openMatch(int tab, String home, String away) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity start = Robolectric.buildActivity(launcher, launch).setup().get();
        ViewPager pager = (ViewPager) start.findViewById(R.id.home_match_pager);
        pager.setCurrentItem(tab);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        TestSupport.waitFor(() -> page.getView() != null);
        ListView list = (ListView) page.getView().findViewById(R.id.fragment_matchs_list_list_view);
        TestSupport.waitFor(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        for (int i = 0; i < list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount(); i++) {
            View row = row(list, i);
            if (!home.isEmpty() && !home.equals(text(row, R.id.match_team1_name))
                    || !away.isEmpty() && !away.equals(text(row, R.id.match_team2_name))) {
                continue;
            }
            // MultiItemRowListAdapter puts each row inside a line of its own
            ((ViewGroup) row).getChildAt(0).performClick();
            Intent next = Shadows.shadowOf(start).getNextStartedActivity();
            MatchActivity activity = Robolectric.buildActivity(MatchActivity.class, next).setup().get();
            TestSupport.waitFor(() -> ((ViewPager) activity.findViewById(R.id.fragment_match_pager)).getAdapter() != null);
            return activity;
        }
        throw new AssertionError("no row " + home + " - " + away);
    }

    /** The laid-out view of a list row, scrolling it into sight first. */
    private static View row(ListView list, int position) {
        int p = position + list.getHeaderViewsCount();
        list.setSelection(p);
        TestSupport.waitFor(() -> p >= list.getFirstVisiblePosition() && p <= list.getLastVisiblePosition());
        return list.getChildAt(p - list.getFirstVisiblePosition());
    }

    /** Shows a tab of the match and returns its page's view once built. */
    private static View page(MatchActivity activity, int tab) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.fragment_match_pager);
        pager.setCurrentItem(tab);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        TestSupport.waitFor(() -> page.getView() != null);
        return page.getView();
    }

    private static int startTab(MatchActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.fragment_match_pager)).getCurrentItem();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The detail fragment the live data page put on screen. */
    private static Fragment detail(MatchActivity activity, Class<? extends Fragment> type) {
        Fragment[] found = new Fragment[1];
        TestSupport.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static int lines(Object lineup, String field) {
        return ((List<?>) ReflectionHelpers.getField(lineup, field)).size();
    }
}
