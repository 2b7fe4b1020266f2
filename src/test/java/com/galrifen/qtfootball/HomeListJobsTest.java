package com.galrifen.qtfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.galrifen.qtfootball.bean.MatchEntity;
import com.galrifen.qtfootball.bean.UserEntity;
import com.galrifen.qtfootball.ui.activity.HomeActivity;
import com.galrifen.qtfootball.ui.fragment.AttentionFragment;
import com.galrifen.qtfootball.ui.fragment.LeaguesFragment;
import com.galrifen.qtfootball.ui.fragment.PlayerFragment;
import com.galrifen.qtfootball.ui.widget.LoadMoreListView;
import com.galrifen.qtfootball.ui.widget.SmartTabLayoutEx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import io.paperdb.Paper;

/** The lists of the home sections, and the start without network. */
@RunWith(RobolectricTestRunner.class)
public class HomeListJobsTest {

    /** The page size of the replacement server's paged match lists. */
    private static final int PAGE_SIZE = 10;

    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** The live tab lists the matches under way, each with its score and status. */
    @Test
    public void liveMatches() {
        launch();
        ListView list = matchList(0);
        TestSupport.waitFor(() -> rows(list) > 0);
        for (int i = 0; i < rows(list); i++) {
            int status = ((MatchEntity) list.getItemAtPosition(i)).getMatchStatus();
            assertTrue(status > 0 && status < 6);
        }
        String text = TestSupport.visibleText(list);
        assertTrue(text.contains(home.getString(R.string.frame_match_status_halftime)));
        assertTrue(text.contains(home.getString(R.string.frame_match_status_lineup)));
    }

    /** The finished tab shows scores page by page; an empty page stops load-more. */
    @Test
    public void finishedMatchesPageByPage() {
        launch();
        showTab(1);
        LoadMoreListView list = (LoadMoreListView) matchList(1);
        TestSupport.waitFor(() -> rows(list) == PAGE_SIZE);
        assertEquals(6, (int) ((MatchEntity) list.getItemAtPosition(0)).getMatchStatus());
        assertTrue(TestSupport.visibleText(list).contains(home.getString(R.string.frame_match_status_finished)));

        View progress = ((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0);
        scrollToEnd(list);
        TestSupport.waitFor(() -> rows(list) > PAGE_SIZE && progress.getVisibility() == View.GONE);
        int all = rows(list);
        scrollToEnd(list); // the next page is empty
        TestSupport.waitFor(() -> progress.getVisibility() == View.GONE);
        scrollToEnd(list);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(all, rows(list));

        // A pull to refresh shows page 1 again, and its end loads the later pages again.
        View swipe = matchPage(1).getView().findViewById(R.id.fragment_matchs_list_swipe_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        TestSupport.waitFor(() -> rows(list) == PAGE_SIZE);
        scrollToEnd(list);
        TestSupport.waitFor(() -> rows(list) == all);
    }

    /** The fixtures tab shows the matches not yet played, as "VS" rows. */
    @Test
    public void fixtures() {
        launch();
        showTab(2);
        ListView list = matchList(2);
        TestSupport.waitFor(() -> rows(list) > 0);
        for (int i = 0; i < rows(list); i++) {
            assertEquals(0, (int) ((MatchEntity) list.getItemAtPosition(i)).getMatchStatus());
        }
        assertTrue(TestSupport.visibleText(list).contains("VS"));
    }

    /** The league section shows the current matchday and the leaders of 14 categories. */
    @Test
    public void leagueOverview() {
        launch();
        ListView live = matchList(0);
        TestSupport.waitFor(() -> rows(live) > 0);
        String round = "" + ((MatchEntity) live.getItemAtPosition(0)).getMatchRound();

        ListView list = sectionList(1, LeaguesFragment.class, R.id.fragment_leagues_list_list_view);
        assertEquals(15, rows(list));
        assertEquals(round, text(row(list, 0), R.id.txt_turn));
        for (int i = 1; i < 15; i++) {
            assertNotEquals("", text(row(list, i), R.id.txt_team_zh));
        }
        assertEquals("红牌", text(row(list, 13), R.id.txt_type_zh));
        assertEquals("黄牌", text(row(list, 14), R.id.txt_type_zh));
    }

    /** The players section shows the matchday, the top scorer and 12 stat leaders. */
    @Test
    public void playerLeadersOverview() {
        launch();
        ListView list = sectionList(2, PlayerFragment.class, R.id.fragment_player_list_list_view);
        assertEquals(13, rows(list));
        View top = row(list, 0);
        assertNotEquals("", text(top, R.id.txt_turn));
        assertNotEquals("", text(top, R.id.txt_playername));
        for (int i = 1; i < 13; i++) {
            assertNotEquals("", text(row(list, i), R.id.txt_team));
        }
    }

    /** On a new install, not logged in, the follows section shows four empty player and four empty team slots. */
    @Test
    public void followsEmptyAtFirst() {
        // a new install: nothing followed, no saved session
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book("Attention").destroy();
        Paper.book("UserBase").destroy();
        UserEntity.getInstance().setIsLogin(false);
        launch();
        showSection(4);
        AttentionFragment follows = (AttentionFragment) section(AttentionFragment.class);
        RecyclerView grid = (RecyclerView) follows.getView().findViewById(R.id.attention_team);
        TestSupport.waitFor(() -> grid.getChildCount() == 4);

        assertTrue(follows.getView().findViewById(R.id.attention_login).isShown());
        assertFalse(follows.getView().findViewById(R.id.attention_nologin).isShown());
        String text = TestSupport.visibleText(grid);
        assertTrue(text.contains("我关注的球员") && text.contains("我关注的球队"));
        for (int slot : new int[]{R.id.attention1, R.id.attention2, R.id.attention3, R.id.attention4}) {
            assertFalse(grid.getChildAt(1).findViewById(slot).isShown());
            assertFalse(grid.getChildAt(3).findViewById(slot).isShown());
        }
    }

    /** No network at start: the live tab shows the network error; its retry loads the matches. */
    @Test
    public void noNetworkThenRetry() {
        TestSupport.setNetwork(false);
        launch();
        TestSupport.waitFor(() -> true);
        View error = TestSupport.findText(matchPage(0).getView(), "网络不可用，点击重试");
        assertNull(matchList(0)); // the error view stands in the list's place

        TestSupport.setNetwork(true);
        error.performClick();
        TestSupport.waitFor(() -> matchList(0) != null && rows(matchList(0)) > 0);

        // The players section too, first shown without a network.
        TestSupport.setNetwork(false);
        showSection(2);
        TestSupport.waitFor(() -> true);
        View playersError = TestSupport.findText(section(PlayerFragment.class).getView(), "网络不可用，点击重试");
        TestSupport.setNetwork(true);
        playersError.performClick();
        ListView players = (ListView) section(PlayerFragment.class).getView().findViewById(R.id.fragment_player_list_list_view);
        TestSupport.waitFor(() -> players != null && players.isShown() && rows(players) == 13);
    }

    private void launch() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private Fragment matchPage(int tab) {
        ViewPager pager = (ViewPager) home.findViewById(R.id.home_match_pager);
        return (Fragment) pager.getAdapter().instantiateItem(pager, tab);
    }

    private ListView matchList(int tab) {
        return (ListView) matchPage(tab).getView().findViewById(R.id.fragment_matchs_list_list_view);
    }

    private void showTab(int tab) {
        ((SmartTabLayoutEx) home.findViewById(R.id.home_match_tabs)).getTabAt(tab).performClick();
    }

    private void showSection(int section) {
        ListView menu = (ListView) home.findViewById(R.id.home_menu);
        menu.performItemClick(menu.getAdapter().getView(section, null, menu), section, section);
    }

    private Fragment section(Class<?> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                return fragment;
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** Opens a section from the menu and waits for its list to load. */
    private ListView sectionList(int section, Class<?> type, int listId) {
        showSection(section);
        ListView list = (ListView) section(type).getView().findViewById(listId);
        TestSupport.waitFor(() -> rows(list) > 0);
        return list;
    }

    private static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** What Android does while the user drags the list to its end. */
    private static void scrollToEnd(LoadMoreListView list) {
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        list.onScroll(list, 0, list.getCount(), list.getCount());
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
