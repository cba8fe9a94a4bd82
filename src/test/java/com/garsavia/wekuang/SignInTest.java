/*
 * Signs in through LoginActivity_ using AppTest's helpers and checks what each outcome leaves
 * behind. A good sign-in must store the user id, the local nickname and the app title, show a
 * toast, and restart MainActivity on a cleared task. An empty field must be refused with its own
 * toast while nothingSent stays true. A wrong password must leave the user signed out with the
 * login screen still open.
 */
package com.garsavia.wekuang;

import android.content.Intent;

import com.garsavia.wekuang.common.UserPrefs;
import com.garsavia.wekuang.database.UserDao;
import com.garsavia.wekuang.login.LoginActivity_;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SignInTest extends AppTest {

    @Test
    public void seedUserSignsInAndTheMainScreenRestarts() throws Exception {
        final LoginActivity_ login = signIn("13800000001", "123456");
        // The checks below read state that must already be written when the login screen finishes,
        // so they wait for that point instead of relying on a delay.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals(1, UserPrefs.getUserId());
        assertEquals("张伟", UserDao.queryUser(RuntimeEnvironment.getApplication(), 1).getNickname());
        assertEquals("华矿", UserPrefs.getAppTitle());
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TASK must be set so that the login screen is not left beneath the main one.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A freshly built MainActivity gets nothing from the login, so its title can only come
        // from the stored app title.
        assertEquals("华矿", text(org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.action_bar_title_txt));
    }

    @Test
    public void emptyPhoneOrPasswordIsRefusedWithoutARequest() throws Exception {
        signIn("", "123456");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.username_null_err),
                ShadowToast.getTextOfLatestToast());
        assertTrue(nothingSent());
        signIn("13800000001", "");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.password_null_err),
                ShadowToast.getTextOfLatestToast());
        assertTrue(nothingSent());
        assertFalse(UserPrefs.isLoggedIn());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        final LoginActivity_ login = signIn("13800000001", "000000");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // This is the same text Store.login gives for an unknown phone or a wrong
                // password.
                return "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(UserPrefs.isLoggedIn());
        assertFalse(login.isFinishing());
    }
}
