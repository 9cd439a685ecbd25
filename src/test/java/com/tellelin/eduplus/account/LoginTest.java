package com.tellelin.eduplus.account;

import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        TestServer.fresh();
    }

    @Test
    public void studentLogsInWithAccountAndPassword() {
        LoginActivity login = AppDriver.login(AppDriver.STUDENT);
        assertTrue(SP4Obj.isLogin());
        assertEquals("student1", SP4Obj.getStudent().getSUsername());
        assertFalse(SP4Obj.getToken().isEmpty());
        assertTrue(login.isFinishing());
    }
}
