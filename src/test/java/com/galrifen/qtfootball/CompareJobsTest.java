/*
 * Drives the Compare section, the profiles' compare screens and the Follows section end to end
 * under Robolectric. Each test launches a screen and picks teams or players through
 * ChooseCompareActivity, and the choose helper hands that chooser's result back to the caller as
 * Android would. The comparison list is then read back as text rows and checked against the
 * server's season data. The screens keep their results in Paper books, which setUp empties before
 * each test, and several tests check what was written there. The home field is set by section, and
 * choose and pickBoth start from it, so section must run first in the tests that use it.
 */
package com.galrifen.qtfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galrifen.qtfootball.bean.PlayerInfoEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.bean.StatItemEntity;
import com.galrifen.qtfootball.bean.TeamBaseInfoEntity;
import com.galrifen.qtfootball.bean.TeamSimpleInfoEntity;
import com.galrifen.qtfootball.ui.activity.ChooseCompareActivity;
import com.galrifen.qtfootball.ui.activity.PlayerCompareActivity;
import com.galrifen.qtfootball.ui.activity.StatItemChooseActivity;
import com.galrifen.qtfootball.ui.activity.TeamCompareActivity;
import com.galrifen.qtfootball.ui.activity.player.PlayerInfoActivity;
import com.galrifen.qtfootball.ui.activity.team.TeamInfoActivity;
import com.galrifen.qtfootball.ui.fragment.AttentionFragment;
import com.galrifen.qtfootball.ui.fragment.CompareFragment;
import com.galrifen.qtfootball.ui.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.paperdb.Paper;

/**
 * The Compare section, the compare screens of the profiles and the Follows section, from the
 * program's start against the replacement server. In the season, team 1 (row 0 of the chooser)
 * has the keepers 101 and 102 in rows 1 and 2 of its pane, then its outfield players; team 2 the
 * same with 201 and 202.
 */
@RunWith(RobolectricTestRunner.class)
public class CompareJobsTest {

    /**
     * The launched activity set by section; the helpers read its started activities, so it is null
     * until section has run.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        // Each test starts the server and empties the three books the screens write (saved stat
        // items, follows, the cached team list for the chooser), so nothing carries over;
        // Paper.init must come before any book access.
        TestSupport.startServer();
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book("Compare").destroy();
        Paper.book("Attention").destroy();
        Paper.book("TeamInfo").destroy();
    }

    // ---------------------------------------------------------------- G: the Compare section

    @Test
    public void boxesArePickedInTheChooser_aTeamAgainstAPlayerGivesItsToast() {
        // Position 3 of the side menu is the Compare section.
        CompareFragment compare = section(3, CompareFragment.class);

        compare.mLeftCompare.performClick();
        // Team 0, row 0 is the team itself, so team 1 goes in the left box; the intent returned is
        // the one the fragment built, and its extras ask for teams (CompareType 1) on the left
        // side (CompareLeftRight 0).
        Intent asked = choose(home, 0, 0);
        assertEquals(1, asked.getIntExtra("CompareType", 0));
        assertEquals(0, asked.getIntExtra("CompareLeftRight", -1));
        assertEquals("河畔流浪者", compare.mTextName1.getText().toString());
        assertEquals("河畔流浪者", compare.mLeftCompare.getText().toString());
        // Opening the chooser stores the list of teams with players under WithPlayer, the cache
        // the next test plants by hand.
        assertTrue(Paper.book("TeamInfo").exist("WithPlayer"));

        compare.mRightCompare.performClick();
        // Row 3 of team 2 is its first outfield player, so a team now faces a player.
        choose(home, 1, 3);
        assertEquals("本·拉森", compare.mTextName2.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.compare_type_not_equal),
                ShadowToast.getTextOfLatestToast());
        // A mismatched pair gives no comparison, so the list stays hidden.
        assertEquals(View.GONE, compareList(compare).getVisibility());
    }

    @Test
    public void theChooserKeepsItsTeamsTenDays() {
        // A one-team cache, unlike the server's six teams, so the chooser's row count shows which
        // source it used.
        TeamBaseInfoEntity kept = new TeamBaseInfoEntity();
        kept.setName_zh("留存的球队");
        kept.setPlayList(new ArrayList<PlayerInfoEntity>());
        ResponseListEntity<TeamBaseInfoEntity> cache = new ResponseListEntity<>();
        cache.setList(new ArrayList<>(Collections.singletonList(kept)));
        cache.setExpiredByDay(10);
        Paper.book("TeamInfo").write("WithPlayer", cache);
        CompareFragment compare = section(3, CompareFragment.class);
        compare.mLeftCompare.performClick();
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;

        // The chooser is built from the fragment's intent here rather than through choose, so no
        // row is tapped.
        ChooseCompareActivity chooser = Robolectric.buildActivity(ChooseCompareActivity.class, asked).setup().get();
        TestSupport.waitFor(() -> chooser.mMainList.getAdapter().getCount() > 0);
        // One row means the kept copy was shown instead of the server's list.
        assertEquals(1, chooser.mMainList.getAdapter().getCount());

        // Showing the kept copy does not renew it: it still ends when it was set to.
        ResponseListEntity<TeamBaseInfoEntity> shown = Paper.book("TeamInfo").read("WithPlayer");
        assertEquals((long) ReflectionHelpers.getField(cache, "expiredTime"), (long) ReflectionHelpers.getField(shown, "expiredTime"));

        // With -1 days the kept copy no longer counts, so the next chooser loads the server's six
        // teams.
        cache.setExpiredByDay(-1);
        Paper.book("TeamInfo").write("WithPlayer", cache);
        ChooseCompareActivity again = Robolectric.buildActivity(ChooseCompareActivity.class, asked).setup().get();
        TestSupport.waitFor(() -> again.mMainList.getAdapter().getCount() == 6);
    }

    @Test
    public void twoGoalkeepersAreCompared_theSameOneTwiceGivesItsToast() {
        CompareFragment compare = section(3, CompareFragment.class);
        // Row 1 of teams 1 and 2 is each team's first keeper (101 and 201), so the six goalkeeper
        // rows are shown, each as value 1, stat name, value 2.
        List<String> rows = rows(pickBoth(compare, 0, 1, 1, 1));
        assertEquals(6, rows.size());
        assertEquals("2 失球 5", rows.get(0));
        assertEquals("8 扑救 7", rows.get(1));

        compare.mRightCompare.performClick();
        // Row 1 of team 1 is keeper 101 again, already on the left, so the choice is refused with
        // a toast.
        choose(home, 0, 1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.compare_id_equal),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSwitchShowsTotalsOrAverages() {
        CompareFragment compare = section(3, CompareFragment.class);
        // Team 1 against team 2, row 0 of each.
        ListView list = pickBoth(compare, 0, 0, 1, 0);
        assertEquals("5 进球 8", rows(list).get(1));

        SwitchButton button = (SwitchButton) compare.getView().findViewById(R.id.switchButton);
        // Switching to averages divides both totals by 4 in this data: 5 / 4 = 1.25 and 8 / 4 =
        // 2.0; the looper must run before the new rows show.
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1.25 进球 2.0", rows(list).get(1));
        button.performClick();
        assertEquals("5 进球 8", rows(list).get(1));
    }

    @Test
    public void theChosenStatItemsAreSavedPerKind_noneChosenGivesItsToast() {
        CompareFragment compare = section(3, CompareFragment.class);
        ListView list = pickBoth(compare, 0, 0, 1, 0);
        assertEquals(6, rows(list).size());

        // Tapping any row opens StatItemChooseActivity for a result, for the team kind
        // (CompareType 1).
        list.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1, started.intent.getIntExtra("CompareType", 0));
        StatItemChooseActivity chooser = Robolectric.buildActivity(StatItemChooseActivity.class, started.intent).setup().get();
        GridView grid = (GridView) chooser.findViewById(R.id.gridView);
        // Teams offer 18 stat items.
        assertEquals(18, grid.getAdapter().getCount());
        List<Integer> checked = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((StatItemEntity) grid.getAdapter().getItem(i)).isChoice()) {
                checked.add(i);
            }
        }
        // Six items are preset, matching the six rows shown.
        assertEquals("[0, 1, 2, 3, 6, 15]", checked.toString());

        // Tapping a checked item unchecks it, so after this loop none is chosen.
        for (int i : checked) {
            grid.performItemClick(null, i, i);
        }
        chooser.findViewById(R.id.btn_confirm).performClick();
        assertEquals("至少要选择一个对比项目", ShadowToast.getTextOfLatestToast());
        // With nothing chosen the chooser stays open.
        assertFalse(chooser.isFinishing());
        ShadowLooper.idleMainLooper();

        // Items 4 and 14 are chosen, which gives two rows.
        grid.performItemClick(null, 4, 4);
        grid.performItemClick(null, 14, 14);
        chooser.findViewById(R.id.btn_confirm).performClick();
        assertTrue(chooser.isFinishing());
        // The result names the key the choice was saved under, teamdefault for the team kind.
        assertEquals("teamdefault", shadowOf(chooser).getResultIntent().getStringExtra("Compare"));
        // Delivers the result to home so the fragment rebuilds its rows from the two items.
        shadowOf(home).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        ShadowLooper.idleMainLooper();

        assertEquals("[16 射正 16, 12 角球 10]", rows(list).toString());
        List<StatItemEntity> saved = Paper.book("Compare").read("teamdefault");
        assertEquals(2, saved.size());
        // Only the team kind was written; the player kind has no saved choice.
        assertFalse(Paper.book("Compare").exist("playerdefault"));
    }

    // ---------------------------------------------------------------- the profiles' compare screens

    @Test
    public void aTeamIsComparedWithAnotherTeam_theSameTeamGivesItsToast() {
        // The team profile's compare screen takes the first team as a parcelable TeamInfo extra,
        // here team 1.
        TeamSimpleInfoEntity info = new TeamSimpleInfoEntity();
        info.setTeamId("1");
        info.setTeamLogo("logo1");
        info.setTeamName("Riverside Rovers");
        info.setTeamNameZh("河畔流浪者");
        Bundle extra = new Bundle();
        extra.putParcelable("TeamInfo", info);
        TeamCompareActivity screen = Robolectric.buildActivity(TeamCompareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamCompareActivity.class).putExtras(extra)).setup().get();
        assertEquals("河畔流浪者", ((TextView) screen.findViewById(R.id.team1_name)).getText().toString());

        screen.findViewById(R.id.team2_image).performClick();
        // Team 1 against itself gives the same-team toast.
        choose(screen, 0, 0);
        assertEquals("请选择不同的球队进行对比....", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.team2_image).performClick();
        // Row 0 of team 2 is the team itself.
        choose(screen, 1, 0);
        assertEquals("北门联", ((TextView) screen.findViewById(R.id.team2_name)).getText().toString());
        ListView list = (ListView) screen.findViewById(R.id.compare_list_view);
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        List<String> rows = rows(list);
        // The profile screen shows 18 team rows, where the Compare section showed its six
        // defaults.
        assertEquals(18, rows.size());
        assertEquals("5 进球 8", rows.get(1));
    }

    @Test
    public void aPlayerIsComparedWithAnotherPlayer_theSamePlayerGivesItsToast() {
        // Player 103 on the left, passed as id, icon, name and keeper flag; icon and name are made
        // from the id.
        PlayerCompareActivity screen = playerCompare("103", false);

        screen.findViewById(R.id.player2_image).performClick();
        // Row 3 of team 1 is 103 again, so the same-player toast appears.
        choose(screen, 0, 3);
        assertEquals("请选择不同的球员进行对比....", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.player2_image).performClick();
        // Row 3 of team 2 is an outfield player, so the outfield set of 16 rows is shown.
        choose(screen, 1, 3);
        ListView list = (ListView) screen.findViewById(R.id.compare_list_view);
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(16, rows(list).size());
        assertEquals("进球", rows(list).get(0).split(" ")[1]);
    }

    @Test
    public void aGoalkeeperIsComparedWithAGoalkeeperOnly() {
        // 101 is flagged as a keeper, so the right side accepts keepers only.
        PlayerCompareActivity screen = playerCompare("101", true);

        screen.findViewById(R.id.player2_image).performClick();
        // An outfield player is refused, and the right name keeps its placeholder.
        choose(screen, 1, 3);
        assertEquals("请选择守门员进行对比....", ShadowToast.getTextOfLatestToast());
        assertEquals("点击选择", ((TextView) screen.findViewById(R.id.player2_name)).getText().toString());

        screen.findViewById(R.id.player2_image).performClick();
        // Row 1 of team 2 is keeper 201, giving the six goalkeeper rows.
        choose(screen, 1, 1);
        ListView list = (ListView) screen.findViewById(R.id.compare_list_view);
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        List<String> rows = rows(list);
        assertEquals(6, rows.size());
        assertEquals("2 失球 5", rows.get(0));
    }

    // ---------------------------------------------------------------- H: the Follows section

    @Test
    public void anEmptySlotFollowsATeamOrAPlayer() {
        // Position 4 of the side menu is the Follows section.
        AttentionFragment follows = section(4, AttentionFragment.class);

        // Adapter position 3 is the teams' grid and asks for a team (AttentionType 1); position 1
        // is the players' grid and asks for a player (AttentionType 2).
        slots(follows, 3).findViewById(R.id.rl_attention1).performClick();
        Intent asked = choose(home, 0, 0);
        assertEquals(1, asked.getIntExtra("AttentionType", 0));
        slots(follows, 1).findViewById(R.id.rl_attention1).performClick();
        asked = choose(home, 1, 0);
        assertEquals(2, asked.getIntExtra("AttentionType", 0));

        // Both follows are saved in the Attention book: team 1 and player 201.
        List<TeamSimpleInfoEntity> teams = Paper.book("Attention").read("Team");
        List<PlayerInfoEntity> players = Paper.book("Attention").read("Player");
        assertEquals("1", teams.get(0).getTeamId());
        assertEquals("201", players.get(0).getPlayerId());
        // Once the looper runs, each filled grid shows its follow in the fourth image while the
        // third stays invisible.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, image(slots(follows, 3), 3).getVisibility());
        assertEquals(View.VISIBLE, image(slots(follows, 1), 3).getVisibility());
        assertEquals(View.INVISIBLE, image(slots(follows, 1), 2).getVisibility());
        // The frame of a slot just filled no longer asks for another team.
        shadowOf(home).clearNextStartedActivities();
        slots(follows, 3).findViewById(R.id.rl_attention4).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theDeleteButtonUnfollows() {
        // Follows team 1 and player 201 first.
        AttentionFragment follows = followTeamAndPlayer();

        // btn_del4 sits with the fourth image, where the followed team is shown.
        slots(follows, 3).findViewById(R.id.btn_del4).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Paper.book("Attention").<List<?>>read("Team").isEmpty());
        assertEquals(View.INVISIBLE, image(slots(follows, 3), 3).getVisibility());
        // The player follow is untouched.
        assertEquals(1, Paper.book("Attention").<List<?>>read("Player").size());
    }

    @Test
    public void aFilledSlotOpensTheTeamOrThePlayer() {
        AttentionFragment follows = followTeamAndPlayer();

        // The team image starts TeamInfoActivity with the team as a parcelable; building that
        // activity checks it starts from this intent.
        image(slots(follows, 3), 3).performClick();
        Intent team = shadowOf(home).getNextStartedActivity();
        assertEquals(TeamInfoActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("1", team.<TeamSimpleInfoEntity>getParcelableExtra("TeamInfo").getTeamId());
        Robolectric.buildActivity(TeamInfoActivity.class, team).setup();

        // The player image does the same for PlayerInfoActivity with player 201.
        image(slots(follows, 1), 3).performClick();
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerInfoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("201", player.<PlayerInfoEntity>getParcelableExtra("PlayerInfo").getPlayerId());
        Robolectric.buildActivity(PlayerInfoActivity.class, player).setup();
    }

    // ---------------------------------------------------------------- helpers

    /** Starts the program and opens a section of its side menu. */
    private <T extends Fragment> T section(int position, Class<T> type) {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is read from the package manager, so the test starts whichever activity the
        // manifest marks as main.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ListView menu = (ListView) home.findViewById(R.id.home_menu);
        // Clicking the menu row swaps in the section's fragment; idling the looper for a second
        // lets the transaction and delayed posts run.
        menu.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Returns the first fragment of the requested type, or fails the test when none is found.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Opens the chooser the caller asked for, taps a team in the left pane and a row of the right
     * pane, and hands the result back as Android would. Returns the intent the caller built.
     */
    private Intent choose(Activity caller, int team, int row) {
        // Takes the next activity the caller started for a result and fails if there is none.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull(started);
        ChooseCompareActivity chooser = Robolectric.buildActivity(ChooseCompareActivity.class, started.intent).setup().get();
        // The left pane loads its teams asynchronously; waiting for more rows than team makes that
        // index valid.
        TestSupport.waitFor(() -> chooser.mMainList.getAdapter().getCount() > team);
        chooser.mMainList.performItemClick(null, team, team);
        // The tap in the left pane fills the right pane; the tap in the right pane sets the result
        // and finishes.
        chooser.mSubList.performItemClick(null, row, row);
        assertTrue(chooser.isFinishing());
        // Delivers the chooser's code and data to the caller's onActivityResult, matched by the
        // intent it started.
        shadowOf(caller).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Runs what the result handler posted, such as name updates and toasts.
        ShadowLooper.idleMainLooper();
        return started.intent;
    }

    /** Picks both sides and waits for the comparison; returns its list (taken before the loading view stands in for it). */
    private ListView pickBoth(CompareFragment compare, int team1, int row1, int team2, int row2) {
        // The list is found before picking, because while the comparison loads the loading view
        // takes its place in the tree.
        ListView list = compareList(compare);
        compare.mLeftCompare.performClick();
        choose(home, team1, row1);
        compare.mRightCompare.performClick();
        choose(home, team2, row2);
        // Waits until the list is back and filled.
        TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() > 0);
        return list;
    }

    private static ListView compareList(CompareFragment compare) {
        return (ListView) compare.getView().findViewById(R.id.fragment_compare_list_view);
    }

    /**
     * Builds PlayerCompareActivity with the left player in its extras.
     */
    private PlayerCompareActivity playerCompare(String playerId, boolean goalkeeper) {
        Bundle bundle = new Bundle();
        bundle.putString("PlayerId", playerId);
        bundle.putString("PlayerIcon", "icon" + playerId);
        bundle.putString("PlayerNameZh", "球员" + playerId);
        bundle.putBoolean("IsGK", goalkeeper);
        return Robolectric.buildActivity(PlayerCompareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerCompareActivity.class).putExtras(bundle)).setup().get();
    }

    /** Each row's texts (value 1, stat name, value 2) joined by spaces. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        android.widget.ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Header and footer positions are skipped; every other position gets a fresh view from
            // a null convertView.
            if (adapter.getItemViewType(i) == AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER) {
                continue;
            }
            StringBuilder text = new StringBuilder();
            texts(adapter.getView(i, null, list), text);
            // trim drops the space texts leaves after the last text.
            rows.add(text.toString().trim());
        }
        return rows;
    }

    /**
     * Walks the view tree depth-first and appends each TextView's text and a space, so a row reads
     * in layout order.
     */
    private static void texts(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Follows team 1 and player 201 as anEmptySlotFollowsATeamOrAPlayer does, and returns the
     * fragment.
     */
    private AttentionFragment followTeamAndPlayer() {
        AttentionFragment follows = section(4, AttentionFragment.class);
        slots(follows, 3).findViewById(R.id.rl_attention1).performClick();
        choose(home, 0, 0);
        slots(follows, 1).findViewById(R.id.rl_attention1).performClick();
        choose(home, 1, 0);
        return follows;
    }

    /** The four slots of the players' (row 1) or the teams' (row 3) grid of the Follows list. */
    private static ViewGroup slots(AttentionFragment follows, int row) {
        RecyclerView list = (RecyclerView) follows.getView().findViewById(R.id.attention_team);
        // A RecyclerView binds no view holders until it is laid out, so it is measured and laid
        // out at 1080 by 1920 before the holder for the row is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (ViewGroup) list.findViewHolderForAdapterPosition(row).itemView;
    }

    private static View image(ViewGroup slots, int slot) {
        // Slots 0 to 3 map to the four image ids.
        int[] ids = {R.id.attention1, R.id.attention2, R.id.attention3, R.id.attention4};
        return slots.findViewById(ids[slot]);
    }
}
