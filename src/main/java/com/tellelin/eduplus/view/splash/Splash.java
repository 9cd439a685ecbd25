/*
 * Shows a full-screen welcome image picked by screen size and requests the storage permission
 * group on each resume. After the first answer it opens MainActivity and closes. The grant or deny
 * callback calls time2Activity at most once, guarded by timerTask. That method starts a one-second
 * countdown on timer and posts the switch to MainActivity on handler, and onDestroy removes both.
 */
package com.tellelin.eduplus.view.splash;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class Splash extends AppCompatActivity {
    private static final String TAG = "TAGSplash";
    @BindView(R.id.imgbg)
    ImageView imgbg;
    Splash me;
    private Handler handler;
    /**
     * Seconds left; time2Activity turns it into the launch delay, and the timer task lowers it
     * each second.
     */
    private int recLen = 3;
    /**
     * A Timer starts its background thread when constructed, so that thread lives until cancel
     * runs, here when recLen drops below zero or in onDestroy.
     */
    Timer timer = new Timer();
    /**
     * Created in onCreate, which runs before onResume starts the request whose grant callback
     * fills it.
     */
    Set<String> set;
    /*counts recLen down once per second*/
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() { // UI thread
                @Override
                public void run() {
                    recLen--;
                    // Starting from 3, the task leaves 2, 1, 0, then -1, so the timer cancels
                    // itself on the fourth run, about four seconds after scheduling.
                    if (recLen < 0) {
                        timer.cancel();
                    }
                }
            });

        }
    };
    private Runnable runnable;
    int count=0;
    /**
     * The first callback clears this, so requests from later onResume calls don't schedule task
     * again, which Timer would reject with an exception.
     */
    boolean timerTask=true;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        me = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();  //don't show action bar
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,      //full screen
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        Log.d(TAG, "onCreategetScr    eenHeight: "+ScreenUtils.getScreenHeight());
        Log.d(TAG, "onCreategetScre     enWidth: "+ ScreenUtils.getScreenWidth());
        Log.d(TAG, "onCreategetSleep   Duration//////: "+(float)ScreenUtils.getScreenHeight()/ScreenUtils.getScreenWidth());
        // Width and height are joined as text, so 1200 by 1920 gives "12001920"; these exact
        // matches are tried before any ratio test.
        String screenSize=ScreenUtils.getScreenWidth()+""+ScreenUtils.getScreenHeight();
        if("12001920".equals(screenSize)){
            Log.d(TAG, "onCreate: 12001920");
            Glide.with(me).load(SPUtils.getInstance().getString("sp_welcome_img1200_1920","")).into(imgbg);
        }else  if("7201520".equals(screenSize)){
            Log.d(TAG, "onCreate: 7201520");
            Glide.with(me).load(SPUtils.getInstance().getString("sp_welcome_720_1520","")).into(imgbg);
        }else  if("10801920".equals(screenSize)){
            Log.d(TAG, "onCreate: 10801920");
            Glide.with(me).load(SPUtils.getInstance().getString("sp_welcome_img1080_1920","")).into(imgbg);
        }else  if("10802160".equals(screenSize)){
            Log.d(TAG, "onCreate: 10802160");
            Glide.with(me).load(SPUtils.getInstance().getString("sp_welcome_img1080_2160","")).into(imgbg);
        }else if(1080==ScreenUtils.getScreenWidth()&& ScreenUtils.getScreenHeight()>2160){
            Log.d(TAG, "onCreate: > 2160  getScreenHeight "+ScreenUtils.getScreenHeight());
            Glide.with(me).load(SPUtils.getInstance().getString("sp_welcome_img1080_2340","")).into(imgbg);
        }else if(((float)ScreenUtils.getScreenHeight()/ScreenUtils.getScreenWidth())<=1.6){
            Log.d(TAG, "onCreate: <= 1.6  getScreenHeight "+ScreenUtils.getScreenHeight());
            Glide.with(me).load(SPUtils.getInstance().getString("sp_welcome_img1200_1920","") ).into(imgbg);
        }else if(((float)ScreenUtils.getScreenHeight()/ScreenUtils.getScreenWidth())<=1.8){
            Log.d(TAG, "onCreate: <= 1.8  getScreenHeight "+ScreenUtils.getScreenHeight());
            Glide.with(me).load(SPUtils.getInstance().getString("sp_welcome_img1080_1920","")).into(imgbg);
        }else if(((float)ScreenUtils.getScreenHeight()/ScreenUtils.getScreenWidth())<=2.0f){
            Log.d(TAG, "onCreate: <= 2  getScreenHeight "+ScreenUtils.getScreenHeight());
            Glide.with(me).load(SPUtils.getInstance().getString("sp_welcome_img1440_2880","")).into(imgbg);
        }else if(((float)ScreenUtils.getScreenHeight()/ScreenUtils.getScreenWidth())<=2.06){
            Log.d(TAG, "onCreate: <= 2.06  getScreenHeight "+ScreenUtils.getScreenHeight());
            Glide.with(me).load(SPUtils.getInstance().getString("sp_welcome_img1440_2960","")).into(imgbg);
        }else if(((float)ScreenUtils.getScreenHeight()/ScreenUtils.getScreenWidth())<=2.12){
            Log.d(TAG, "onCreate: <= 2.12  getScreenHeight "+ScreenUtils.getScreenHeight());
            Glide.with(me).load(SPUtils.getInstance().getString("sp_welcome_720_1520","")).into(imgbg);
        }else if(((float)ScreenUtils.getScreenHeight()/ScreenUtils.getScreenWidth())<=2.17){
            Log.d(TAG, "onCreate: <= 2.17  getScreenHeight "+ScreenUtils.getScreenHeight());
            Glide.with(me).load(SPUtils.getInstance().getString("sp_welcome_img1080_2340","")).into(imgbg);
        }else if(!StringUtils.isEmpty(SPUtils.getInstance().getString("sp_welcome_img","")))
        {
            // Reached only for a ratio above 2.17 with no exact size match; if this preference is
            // empty too, nothing is loaded into imgbg.
            Log.d(TAG, "onCreate: SP_welcome_img");
            Glide.with(me).load(SPUtils.getInstance().getString("sp_welcome_img","")).into(imgbg);
        }

         set = new HashSet<String>();

    }

    @Override
    protected void onResume() {
        super.onResume();
        setPermission();
    }

    private boolean lacksPermission(String mPermission) {
        return ContextCompat.checkSelfPermission(me, mPermission) == PackageManager.PERMISSION_DENIED;  //if is ungranted permission
    }

    public void setPermission() {
        requestPermission(Permission.Group.STORAGE);
    }

    //yanzhenjie/AndPermission
    private void requestPermission(String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new Rationale() {
                    @Override
                    public void showRationale(Context context, Object data, RequestExecutor executor) {
                        // Goes straight on with the request without showing the user an
                        // explanation.
                        executor.execute();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {

                        // Only the first entry of the granted list is looked at, and only these
                        // three names are recorded.
                        if(READ_EXTERNAL_STORAGE.equals(data.get(0))){
                            set.add(READ_EXTERNAL_STORAGE);
                        }else if(CAMERA.equals(data.get(0))){
                            set.add(CAMERA);
                        }else if(ACCESS_FINE_LOCATION.equals(data.get(0))){
                            set.add(ACCESS_FINE_LOCATION );
                        }

                        // This holds right after the first recognised grant; if the first name
                        // matched none of the three, the set stays empty and this call does not
                        // schedule navigation.
                        if(set.size()==1&&timerTask)
                        {
                            time2Activity();
                            timerTask=false;
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // A denial also leads on to MainActivity, under the same one-time guard.
                        if(timerTask)
                        {
                            time2Activity();
                            timerTask=false;
                        }
                    }
                })
                .start();
    }

    private void time2Activity() {
        //start timer
        try {
            // The first tick comes one second after scheduling, then every second. An
            // IllegalStateException from scheduling a task that was already scheduled or cancelled
            // is caught and printed.
            timer.schedule(task, 1000, 1000); // start it and count down each second
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*automatic skip to mainActivity*/
        handler = new Handler();
        // The delay reads recLen now, before the first tick, so with recLen at 3 MainActivity
        // opens 3000 ms later whatever the countdown does next.
        handler.postDelayed(runnable = new Runnable() {
            public void run() {
                Intent intent = new Intent(me, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, recLen * 1000);

    }

    @Override
    protected void onDestroy() {
        // handler stays null until time2Activity has run; removing the callback keeps MainActivity
        // from opening after the splash is destroyed.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        task.cancel();
        timer.cancel();
        super.onDestroy();
    }


}
