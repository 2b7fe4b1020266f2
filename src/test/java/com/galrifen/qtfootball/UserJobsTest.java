/*
 * Drives the login, registration and logout screens under Robolectric against the local server,
 * building each activity by hand from the intent the previous screen started. The fields home and
 * loginIntent are shared: loginController fills loginIntent, and logInWithWeixin later uses it to
 * hand the login's result back to the same home. Toast checks read only the latest toast.
 * Asynchronous steps are awaited with TestSupport.waitFor, while taps idle the main looper
 * straight away.
 */
package com.galrifen.qtfootball;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.galrifen.qtfootball.app.BaseApplication;
import com.galrifen.qtfootball.bean.UserEntity;
import com.galrifen.qtfootball.ui.activity.BrowseActivity;
import com.galrifen.qtfootball.ui.activity.HomeActivity;
import com.galrifen.qtfootball.ui.activity.LoginActivity;
import com.galrifen.qtfootball.ui.activity.RegisterCodeActivity;
import com.galrifen.qtfootball.ui.activity.RegisterUserActivity;
import com.galrifen.qtfootball.ui.widget.ProgressWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.paperdb.Paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login from the Follows section, registration with the code the server prints,
 * the agreement page, Weibo and WeChat login through the Umeng stand-in, the session kept across
 * starts, and logout from the home's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    /**
     * Rebuilt in setUp before every test and again in sessionRestoredOnNextStart; the helpers read
     * the current one.
     */
    private ActivityController<HomeActivity> home;
    /** The intent the home started LoginActivity with. */
    private Intent loginIntent;

    @Before
    public void setUp() throws Exception {
        // Sets the base URL property once per JVM, ahead of building any activity, so the app's
        // requests reach the local server.
        TestSupport.startServer();
        // Drops any session an earlier test left in the UserEntity singleton.
        endProcess();
        // setup() takes the home through create, start and resume.
        home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    /** The field checks. */
    @Test
    public void logInChecksFields() {
        // These checks make no request, so each toast is already shown when click returns.
        LoginActivity login = openLogin();
        logIn(login, "", "");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        // A lone space gets the empty-password toast, so the check treats blank input as no
        // password.
        logIn(login, "13800000001", " ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Five characters get the length toast; six is the shortest accepted.
        logIn(login, "13800000001", "12345");
        assertEquals("密码至少6位", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A wrong code is refused; the code printed by the server registers the mobile;
     * the new account is refused a wrong password and logs in with its own.
     */
    @Test
    public void registerWithCodeThenLogIn() {
        // The controller is kept so the login can be paused and resumed once the register screens
        // close.
        ActivityController<LoginActivity> loginController = loginController();
        LoginActivity login = loginController.get();
        RegisterCodeActivity codeScreen = openRegister(login);
        text(codeScreen, R.id.txt_mobile, "13912345678");

        // The server prints the SMS code to standard output, so output is captured while the code
        // is requested.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            click(codeScreen, R.id.btn_validate);
            TestSupport.waitFor(() -> codeScreen.getString(R.string.get_code_success).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally, so a timed-out wait does not leave System.out redirected for
            // later tests.
            System.setOut(console);
        }
        // Takes the six digits printed after the mobile number.
        Matcher sms = Pattern.compile("13912345678: verification code (\\d{6})").matcher(printed.toString());
        assertTrue(sms.find());
        String code = sms.group(1);

        // Always differs from the real code: "012345" gets "111111", and "483920", which can't
        // start with "0", gets "000000".
        text(codeScreen, R.id.txt_code, code.startsWith("0") ? "111111" : "000000");
        click(codeScreen, R.id.btn_register_next_step);
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code starts no next screen.
        assertNull(shadowOf(codeScreen).peekNextStartedActivity());

        text(codeScreen, R.id.txt_code, code);
        click(codeScreen, R.id.btn_register_next_step);
        TestSupport.waitFor(() -> shadowOf(codeScreen).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, which carries the mobile to the next screen.
        RegisterUserActivity userScreen = Robolectric.buildActivity(RegisterUserActivity.class,
                shadowOf(codeScreen).getNextStartedActivity()).setup().get();
        assertEquals("13912345678", ((EditText) userScreen.findViewById(R.id.edit_username)).getText().toString());
        text(userScreen, R.id.edit_password, "secret1");
        text(userScreen, R.id.edit_repassword, "secret1");
        click(userScreen, R.id.btn_register);
        // Registration closes both register screens.
        TestSupport.waitFor(() -> userScreen.isFinishing() && codeScreen.isFinishing());

        // Brings the login back to the foreground, as when the register screens close over it.
        loginController.pause().resume();
        logIn(login, "13912345678", "secret2");
        TestSupport.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves no session.
        assertFalse(UserEntity.getInstance().isLogin());
        logIn(login, "13912345678", "secret1");
        TestSupport.waitFor(login::isFinishing);
        // RESULT_OK is what the home waits for on its request.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(UserEntity.getInstance().isLogin());
        assertEquals("13912345678", UserEntity.getInstance().getNickname());
        // The session is saved in Paper's "UserBase" book under "UserInfo".
        assertNotNull(Paper.book("UserBase").read("UserInfo"));
    }

    /** The agreement link opens its page in BrowseActivity. */
    @Test
    public void agreementOpensInBrowser() {
        RegisterCodeActivity codeScreen = openRegister(openLogin());
        click(codeScreen, R.id.txt_protocol);
        Intent intent = shadowOf(codeScreen).getNextStartedActivity();
        assertEquals(BrowseActivity.class.getName(), intent.getComponent().getClassName());
        BrowseActivity browser = Robolectric.buildActivity(BrowseActivity.class, intent).setup().get();
        ProgressWebView web = (ProgressWebView) browser.findViewById(R.id.browser_web);
        // The page load is asynchronous, so this waits until a URL has been recorded.
        TestSupport.waitFor(() -> shadowOf(web.getWebView()).getLastLoadedUrl() != null);
        // The page loaded is exactly the URL passed in the "WebUrl" extra.
        assertEquals(intent.getStringExtra("WebUrl"), shadowOf(web.getWebView()).getLastLoadedUrl());
    }

    /** Weibo's profile logs in through /user/weixinLogin. */
    @Test
    public void weiboLogIn() {
        LoginActivity login = openLogin();
        click(login, R.id.btn_xinlang_login);
        TestSupport.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("sina-standin-user", UserEntity.getInstance().getNickname());
        assertTrue(UserEntity.getInstance().isLogin());
    }

    /** WeChat's profile logs in; the nickname stays the nickname and the sex is sent as the sex. */
    @Test
    public void weixinLogInKeepsNickname() {
        logInWithWeixin();
        assertEquals("weixin-standin-user", UserEntity.getInstance().getNickname());
        // The sex arrives as the string "1".
        assertEquals("1", UserEntity.getInstance().getSex());
        assertTrue(UserEntity.getInstance().isLogin());
    }

    /** The next start restores the saved session; the home offers logout. */
    @Test
    public void sessionRestoredOnNextStart() throws Exception {
        logInWithWeixin();
        // Only the in-memory session is cleared, so the restore in onCreate must come from the
        // saved one.
        endProcess();
        ((BaseApplication) RuntimeEnvironment.getApplication()).onCreate();
        // A new home sees the restored session when it builds its menu.
        home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        assertTrue(UserEntity.getInstance().isLogin());
        assertEquals("weixin-standin-user", UserEntity.getInstance().getNickname());
        assertTrue(logoutItem().isVisible());
    }

    /** Logout from the home's menu clears the saved session and hides the entry. */
    @Test
    public void logOutFromHome() {
        // Without a session the logout entry is hidden.
        assertFalse(logoutItem().isVisible());
        logInWithWeixin();
        assertTrue(logoutItem().isVisible());
        Toolbar toolbar = (Toolbar) home.get().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_logout, 0);
        // The menu updates after the logout finishes, so this waits for the item to hide.
        TestSupport.waitFor(() -> !logoutItem().isVisible());
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserEntity.getInstance().isLogin());
        // Logout also removes the saved session, so the next start restores nothing.
        assertNull(Paper.book("UserBase").read("UserInfo"));
    }

    // ---------------------------------------------------------------- helpers

    /** The process ends: the session held in memory is gone, only the saved one is left. */
    private static void endProcess() throws Exception {
        // Reflection on the private static sInstance; renaming that field makes every test fail in
        // setUp with NoSuchFieldException.
        Field instance = UserEntity.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The home's login entry, as the home opens it for result. */
    private ActivityController<LoginActivity> loginController() {
        // Taps the home's login menu entry; the home starts LoginActivity for result.
        shadowOf(home.get()).clickMenuItem(R.id.action_login);
        ShadowActivity.IntentForResult started = shadowOf(home.get()).getNextStartedActivityForResult();
        // Only the low 16 bits are compared, so a request code with bits above them, such as
        // 0x10000 + 7003, still matches 7003.
        assertEquals(7003, started.requestCode & 0xffff);
        // Clears the queue so this intent is not seen again by later checks on the home.
        shadowOf(home.get()).clearNextStartedActivities();
        // The home pauses as it would when the login covers it.
        home.pause();
        // Kept for receiveResult in logInWithWeixin.
        loginIntent = started.intent;
        return Robolectric.buildActivity(LoginActivity.class, loginIntent).setup();
    }

    private LoginActivity openLogin() {
        return loginController().get();
    }

    private RegisterCodeActivity openRegister(LoginActivity login) {
        click(login, R.id.btn_register);
        // Builds the register screen from the intent the register button started.
        return Robolectric.buildActivity(RegisterCodeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** WeChat login from the Follows section, then back on the home with the result. */
    private void logInWithWeixin() {
        LoginActivity login = openLogin();
        click(login, R.id.btn_weixin_login);
        TestSupport.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Returns the result to the home as the system would on the login's finish, then resumes
        // the home.
        shadowOf(home.get()).receiveResult(loginIntent, Activity.RESULT_OK, null);
        home.resume();
    }

    private static void logIn(LoginActivity login, String name, String password) {
        text(login, R.id.txtuser, name);
        text(login, R.id.txtpass, password);
        click(login, R.id.btn_login);
    }

    /** A tap; the looper then runs, as between a user's taps (ButterKnife drops a second tap until it has). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs everything the tap posted, so a following tap is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the view with this id is not an EditText.
     */
    private static void text(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private MenuItem logoutItem() {
        // The condition holds at once, so only the final 100 ms idle runs, letting pending menu
        // updates apply before the item is read.
        TestSupport.waitFor(() -> true);
        return ((Toolbar) home.get().findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_logout);
    }
}
