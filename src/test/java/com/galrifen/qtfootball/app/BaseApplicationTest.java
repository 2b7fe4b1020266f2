/*
 * Checks that the application Robolectric starts registers itself as the singleton and sets up the
 * Volley queue, the formation table and the nation-name map, and that a low-memory call does not
 * kill the process.
 */
package com.galrifen.qtfootball.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Process;

import com.galrifen.qtfootball.bean.squard.FormationArray;
import com.galrifen.qtfootball.bean.squard.FormationMap;
import com.galrifen.qtfootball.utils.NationalMap;
import com.galrifen.qtfootball.utils.VolleyHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

/** The host starts the application, and the data it loads answers. */
@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void applicationStartsAndLoadsItsData() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // Runs work the application's onCreate posted to the main looper before its data is read.
        ShadowLooper.idleMainLooper();

        assertSame(app, BaseApplication.getInstance());
        assertNotNull(VolleyHelper.getInstance().getRequestQueue());
        FormationArray formation = FormationMap.getInstance().getFormationByID(2);
        assertEquals(11, formation.getList().size());
        // An unknown formation id gives null rather than throwing.
        assertNull(FormationMap.getInstance().getFormationByID(99));
        assertEquals("英格兰", NationalMap.getInstance().getChineseName("England"));
        // An unknown English name gives "未知" rather than null.
        assertEquals("未知", NationalMap.getInstance().getChineseName("Atlantis"));

        // The system's low-memory call leaves the app running.
        app.onLowMemory();
        // Passes only if no kill of this process's pid was recorded.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }
}
