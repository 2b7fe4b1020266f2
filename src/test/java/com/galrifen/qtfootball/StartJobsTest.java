/*
 * Checks the home activity under Robolectric against the local server: that the launcher opens the
 * matches section, the first-launch guide kept in Paper, menu switching between the matches view
 * and the four fragments in home_container, the drawer's handling of Back, recreation, and exit on
 * Back. countSections counts the fragments in the container. field reads private fields by
 * reflection, so the test can reach the application's location client.
 */
package com.galrifen.qtfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.baidu.location.LocationClient;
import com.galrifen.qtfootball.app.BaseApplication;
import com.galrifen.qtfootball.location.LocationTool;
import com.galrifen.qtfootball.ui.activity.HomeActivity;
import com.galrifen.qtfootball.ui.fragment.AttentionFragment;
import com.galrifen.qtfootball.ui.fragment.CompareFragment;
import com.galrifen.qtfootball.ui.fragment.LeaguesFragment;
import com.galrifen.qtfootball.ui.fragment.PlayerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import io.paperdb.Paper;

/** The launcher, its guide, its sections and the exit. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** The launcher intent opens the home on the matches section, whose live page loads. */
    @Test
    public void launcherShowsTheMatchesSection() {
        // The launcher intent is read from the package manager so the test sees what the manifest
        // declares.
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        AppCompatActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();

        assertEquals("比赛", home.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_matches).getVisibility());
        ViewPager pager = (ViewPager) home.findViewById(R.id.home_match_pager);
        // The three page titles are joined into one string and compared with the concatenated
        // expected titles.
        assertEquals("直播完赛赛程", "" + pager.getAdapter().getPageTitle(0) + pager.getAdapter().getPageTitle(1)
                + pager.getAdapter().getPageTitle(2));
        // instantiateItem returns the fragment for page 0 that setup already created, so its view
        // can be searched.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        ListView list = (ListView) page.getView().findViewById(R.id.fragment_matchs_list_list_view);
        // More rows than footers means at least one match row has loaded from the server.
        TestSupport.waitFor(() -> list.getCount() > list.getFooterViewsCount());
    }

    /** Four guide pages, enter on the last one; the next launch goes straight to the home. */
    @Test
    public void guideOnFirstLaunchOnly() {
        // Paper is initialised here, because the test touches its default book before any activity
        // runs.
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().destroy(); // a new install
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View guide = home.findViewById(R.id.home_guide);
        ViewPager pages = (ViewPager) home.findViewById(R.id.home_guide_pager);
        View enter = home.findViewById(R.id.home_guide_enter);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(4, pages.getAdapter().getCount());
        // On each of pages 0 to 2 the enter button must be hidden before the pager moves on to
        // page i.
        for (int i = 1; i < 4; i++) {
            assertEquals(View.GONE, enter.getVisibility());
            pages.setCurrentItem(i);
        }
        // After the loop the pager is on page 3, the last page, where enter appears.
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(View.GONE, guide.getVisibility());

        // A second home is built without clearing Paper, so the guide's hidden state must come
        // from what the first enter click stored.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.home_guide).getVisibility());
    }

    /** Each menu row shows its section, which alone gets the user-visible hint. */
    @Test
    public void menuSwitchesSections() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        ListView menu = (ListView) home.findViewById(R.id.home_menu);
        ViewPager pager = (ViewPager) home.findViewById(R.id.home_match_pager);
        // The match page is kept so its user-visible hint can be checked after each switch.
        Fragment matchPage = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        // The array is indexed by menu row. Entry 0 is null because row 0 shows the matches view,
        // not a container fragment, so no fragment class equals it.
        Class<?>[] sections = {null, LeaguesFragment.class, PlayerFragment.class, CompareFragment.class,
                AttentionFragment.class};
        // The expected titles come from the same string array that fills the menu.
        String[] names = home.getResources().getStringArray(R.array.home_menu_list);
        // The order ends on row 0, so the loop also checks that the matches view comes back.
        for (int section : new int[]{1, 2, 3, 4, 0}) {
            menu.performItemClick(menu.getAdapter().getView(section, null, menu), section, section);
            // A condition that is already true; the checks after it rely on what
            // TestSupport.waitFor does before it returns.
            TestSupport.waitFor(() -> true);
            assertEquals(names[section], home.getSupportActionBar().getTitle());
            assertEquals(section == 0, home.findViewById(R.id.home_matches).isShown());
            assertEquals(section == 0, matchPage.getUserVisibleHint());
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.home_container) {
                    // Only the fragment whose class matches this row's section may be visible and
                    // hinted; every other one in the container must be hidden and unhinted.
                    boolean shown = fragment.getClass() == sections[section];
                    assertEquals(shown, fragment.isVisible());
                    assertEquals(shown, fragment.getUserVisibleHint());
                }
            }
        }
        // Four container fragments after visiting every section means each section was created
        // once and then reused.
        assertEquals(4, countSections(home));

        // Back with the menu open (the toolbar's menu button) closes the menu and stays.
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.home_drawer);
        ((View) ReflectionHelpers.getField(home.findViewById(R.id.toolbar), "mNavButtonView")).performClick();
        // Nothing draws frames here, so computeScroll moves the drawer on as a frame would.
        TestSupport.waitFor(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(menu); });
        // With the drawer open, Back must close it and not exit, as the checks below confirm.
        home.onBackPressed();
        TestSupport.waitFor(() -> { drawer.computeScroll(); return !drawer.isDrawerVisible(menu); });
        assertFalse(home.isFinishing());
        // The process must not have been killed, unlike backExitsTheApp, where Back on the home
        // ends it.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // Recreated (a rotation) on a section, the home shows the matches over its four sections.
        menu.performItemClick(menu.getAdapter().getView(2, null, menu), 2, 2);
        // recreate destroys the activity and builds a new one from saved state, as a rotation
        // would.
        controller.recreate();
        TestSupport.waitFor(() -> true);
        // The restored manager must still hold exactly four sections, with none of them
        // duplicated.
        assertEquals(4, countSections(controller.get()));
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            // No container fragment may be visible after recreation, which leaves the matches view
            // on top.
            assertFalse(fragment.getId() == R.id.home_container && fragment.isVisible());
        }
    }

    /** Back on the home exits: location stopped, the open screens finished, the process ended. */
    @Test
    public void backExitsTheApp() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The location tool is a private field of the application singleton, so it is read by
        // reflection.
        LocationTool location = (LocationTool) field(BaseApplication.getInstance(), "locationTool");
        location.start(); // still locating: no fix has come yet
        // The client's started state shows whether Back stopped location.
        LocationClient client = (LocationClient) field(location, "mLocationClient");
        assertTrue(client.isStarted());

        home.onBackPressed();

        assertFalse(client.isStarted());
        assertTrue(home.isFinishing());
        // ShadowProcess records the kill, so the test can check that the process was ended.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private static int countSections(HomeActivity home) {
        // Counts only fragments whose container id is home_container; fragments such as the match
        // pages are left out.
        int count = 0;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.home_container) {
                count++;
            }
        }
        return count;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself. A field declared in a
        // superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
