package com.tellelin.eduplus.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.fragmentmain.FragmentMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Before
    public void setUp() {
        TestServer.fresh();
    }

    private static FragmentMain home(String[] account) {
        MainActivity main = Home.main(account);
        return Home.tab(main, FragmentMain.class);
    }

    @Test
    public void studentChecksInAndSeesTheMonthCalendar() {
        FragmentMain home = home(AppDriver.STUDENT);
        click(home.getView().findViewById(R.id.btn_sign));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().findViewById(R.id.signDate) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("蛙豆累计：" + 5, ((TextView) d.findViewById(R.id.tv_data_leiji)).getText().toString());
        assertEquals("连续签到：1天", ((TextView) d.findViewById(R.id.tv_data_lianxu)).getText().toString());
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), ((TextView) d.findViewById(R.id.tv_data_today)).getText().toString());
    }
}
