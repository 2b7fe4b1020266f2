package com.galrifen.qtfootball;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galrifen.qtfootball.ui.activity.MatchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs B5 to B11: a match row opens MatchActivity, its header and its five tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MatchJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** Starts the launcher, opens the home matches tab and taps its row, as a user would. */
    private static MatchActivity openMatch(int tab, int row) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        ViewPager pager = (ViewPager) home.findViewById(R.id.home_match_pager);
        pager.setCurrentItem(tab);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        TestSupport.waitFor(() -> page.getView() != null);
        final ListView list = (ListView) page.getView().findViewById(R.id.fragment_matchs_list_list_view);
        TestSupport.waitFor(() -> list.getCount() > row + list.getHeaderViewsCount() + list.getFooterViewsCount()
                && list.getChildCount() > row + list.getHeaderViewsCount());
        // MultiItemRowListAdapter puts each row inside a line of its own
        ((ViewGroup) list.getChildAt(row + list.getHeaderViewsCount())).getChildAt(0).performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MatchActivity.class, next).setup().get();
    }

    @Test
    public void openMatch() throws Exception {
        MatchActivity activity = openMatch(0, 0);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.fragment_match_pager);
        TestSupport.waitFor(() -> pager.getAdapter() != null);
        System.out.println(TestSupport.visibleText(activity.getWindow().getDecorView()));
        assertEquals(2, pager.getCurrentItem());
    }
}
