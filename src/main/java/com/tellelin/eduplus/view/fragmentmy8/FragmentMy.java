/*
 * Shows the signed-in account page: name, count of study days, avatar, VIP status and a message
 * badge, with buttons that open other screens, plus an in-app version check and APK download.
 * onBeforeCreateCircle stores the context, and onInitCircle binds the views and registers with
 * EventBus. onLazyLoad and every onResume ask the presenter for fresh user info, and its
 * getUserInfoSuccess callback saves the student and redraws the header. Which rows show and where
 * buttons lead depends on the login_type string in SPUtils, where "2" takes the teacher path.
 * Updates run click → presenter.appUpdate → appUpdate(Version) → update(), which drives AppUpdater
 * and a progress dialog through the shared progressDialog and apkfile fields.
 */
package com.tellelin.eduplus.view.fragmentmy8;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.beans.Version;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.aboutUs.AboutUsActivity;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.bookshelf.BookshelfActivity;
import com.tellelin.eduplus.view.cdkey.CDKeyActivity;
import com.tellelin.eduplus.view.classmanager.ClassManagerActivity;
import com.tellelin.eduplus.view.editpwd.EditPWDActivity;
import com.tellelin.eduplus.view.homeworklist.HomeworkListActivity3;
import com.tellelin.eduplus.view.homeworkmanager.HomeWorkManagerActivity;
import com.tellelin.eduplus.view.homeworkmanager.parenthomeworkmanager.ParentHomeWorkManagerActivity;
import com.tellelin.eduplus.view.login.LoginActivity;
import com.tellelin.eduplus.view.message.MessageListActivity;
import com.tellelin.eduplus.view.myclass.MyClassActivity;
import com.tellelin.eduplus.view.myprofile.MyProfileActivity;
import com.tellelin.eduplus.view.mywallet.MyWalletActivity;
import com.tellelin.eduplus.view.newComer.NNewComerActivity;
import com.tellelin.eduplus.view.shopcar.ShopCarActivity;
import com.tellelin.eduplus.view.vip.vipdescribe.VipDescribeActivity;
import com.tellelin.eduplus.view.writingpad.WritingPadActivity;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.UpdateCallback;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.calnefen.drawinglib.RyDrawingManager;
import com.calnefen.drawinglib.interfaces.IDrawingBusinessListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.xujiaji.xmvp.view.base.v4.XBaseFragment;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentMy extends XBaseFragment<FragmentMyPresenter> implements FragmentMyContract.View {
    private final static String TAG = "FragmentMy";
    Unbinder unbinder;
    @BindView(R.id.my_user_name)
    TextView myUserName;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    /**
     * Context captured in onBeforeCreateCircle and used for intents and dialogs; it stays null
     * until that hook has run.
     */
    Context me;
    /**
     * Last student drawn: read from SP4Obj on lazy load and replaced by each successful user-info
     * fetch.
     */
    LoginBean.StudentBean student;
    @BindView(R.id.my_learning_days)
    TextView myLearningDays;
    @BindView(R.id.my_vip_info)
    TextView myVipInfo;





    @BindView(R.id.btn_bookshelf)
    TextView btnBookshelf;
    @BindView(R.id.btn_homework)
    TextView btnHomework;
    @BindView(R.id.btn_join_vip)
    LinearLayout btnJoinVip;
    @BindView(R.id.btn_join_hehe)
    LinearLayout btnJoinHehe;
    @BindView(R.id.btn_my_gywm)
    TextView btnMyGywm;
    @BindView(R.id.btn_my_CDKey)
    TextView btnMyCDKey;
    @BindView(R.id.btn_my_shopcar)
    TextView btnMyShopcar;
    @BindView(R.id.img_vip_my)
    ImageView img_vip_my;
    @BindView(R.id.tv_isvip)
    TextView tv_isvip;
    @BindView(R.id.btn_my_version_number)
    TextView btnMyVersionNumber;
    @BindView(R.id.btn_my_version_number1)
    TextView btnMyVersionNumber1;
    @BindView(R.id.btn_my_xinshouzhiyin)
    TextView btnMyXinshouzhiyin;
    @BindView(R.id.rel_message)
    RelativeLayout rel_message;
    @BindView(R.id.tv_message_num)
    TextView tv_message_num;

    @BindView(R.id.btn_my_shouxieban)
    TextView btnMyShouxieban;

    @BindView(R.id.btn_my_banji)
    TextView btnMyBanji;

    @BindView(R.id.view_lineinvisible)
    View view_lineinvisible;
    @BindView(R.id.btn_my_edit_pwd)
    TextView btnMyEditPwd;
    @BindView(R.id.lin_teagone)
    LinearLayout lin_teagone;
    @BindView(R.id.lin_huiyuan_wadou)
    LinearLayout     lin_huiyuan_wadou;
    @BindView(R.id.lin_class)
    LinearLayout     lin_class;


    @Override
    public int layoutId() {
        return R.layout.fragment_my8;
    }


    @Override
    public void onBeforeCreateCircle() {

        me = getContext();

    }

    /**
     * Recomputes the role-dependent layout on every resume, so views hidden for one login type are
     * shown again for another; it touches bound views, so binding in onInitCircle must already
     * have happened.
     */
    @Override
    public void onResume() {
        super.onResume();
        view_lineinvisible.setVisibility(View.VISIBLE);

        // Login type "2" hides the divider, the two linear rows, password editing and the first
        // version entry, and shows btnMyVersionNumber1 instead; both version entries share one
        // click case.
        if (SPUtils.getInstance().getString("login_type", "0").equals("2")) {
            //教师
            view_lineinvisible.setVisibility(View.INVISIBLE);
            lin_teagone.setVisibility(View.GONE);
            lin_huiyuan_wadou.setVisibility(View.GONE);
            btnMyEditPwd.setVisibility(View.GONE);
            btnMyVersionNumber.setVisibility(View.GONE);
            btnMyVersionNumber1.setVisibility(View.VISIBLE);


        }else{
            lin_huiyuan_wadou.setVisibility(View.VISIBLE);
            lin_teagone.setVisibility(View.VISIBLE);
            btnMyEditPwd.setVisibility(View.VISIBLE);
            btnMyVersionNumber.setVisibility(View.VISIBLE);
            btnMyVersionNumber1.setVisibility(View.GONE);


        }
        // Login type "1" hides the class button and lowers the row's weight sum to 2; every other
        // type shows it with a weight sum of 3.
        if (SPUtils.getInstance().getString("login_type", "0").equals("1")) {
                btnMyBanji.setVisibility(View.GONE);
                lin_class.setWeightSum(2);

        }else{
            btnMyBanji.setVisibility(View.VISIBLE);
            lin_class.setWeightSum(3);
        }
        onVisible();
        // Refreshes user info and the drawing device's battery on each resume, not only on the
        // first lazy load.
        initData();
    }

    @Override
    public void onInitCircle() {
        // Binds here and releases in onDestroyView; the isRegistered check stops EventBus from
        // throwing if this hook runs again for an already registered fragment.
        unbinder = ButterKnife.bind(this, getRootView());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onListenerCircle() {
        super.onListenerCircle();

        // Listener for the drawing device: version responses are ignored, and a battery result
        // code of -10000 triggers a new battery request.
        RyDrawingManager.getInstance().setDrawingBusinessListener(new IDrawingBusinessListener() {
            @Override
            public void onGetDeviceVersionResponse(int code, String devName, String versionNum, int batteryState, int batteryPowerBar) {

            }

            @Override
            public void onGetBatteryInfoResponse(int resultCode, int batteryLevel, int chargeState) {
                LogUtils.d(resultCode, batteryLevel);
                if (resultCode == -10000) {
                    //刷新电量信息
                    RyDrawingManager.getInstance().getBatteryInfo();
                }
            }
        });
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Draws the cached student from SP4Obj straight away, so the header has content before
        // initData's network request answers.
        presenter.countHomeworkToDo();
        student = SP4Obj.getStudent();
        setView(student);
        initData();
    }

    private void setView(LoginBean.StudentBean student) {
        // With no cached student nothing is drawn; the header waits for getUserInfoSuccess.
        if (student == null) {
            return;
        }
        myUserName.setText(student.getSName());
        // The creation time is parsed into a Date, the helper measures its distance from now, and
        // the label shows that distance plus one; an empty creation time falls back to day 1.
        if (!TextUtils.isEmpty(student.getCreateTime())) {
            Date startDate = TimeUtils.string2Date(student.getCreateTime());
            long daysSinceSignUp = com.valvivel.eduplus.baselibrary.utils.TimeUtils.getTimeDistance(TimeUtils.getNowDate(),startDate);
            myLearningDays.setText(String.format("学习第%d天", daysSinceSignUp+1));
        } else {
            myLearningDays.setText("学习第 1 天");
        }
        String vipInfoText = "普通用户";
        String versionName = AppUtils.getAppVersionName();
        // The placeholder shows until Glide has loaded the avatar, or in its place if loading does
        // not succeed.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_my_take_photo);
        Glide.with(getContext())
                .load(student.getHeadPortraitPath())
                .apply(options)
                .into(ivPhoto);
        // SP4Obj.isVip holds comma-separated VIP type ids, with "0" meaning none; each id must
        // parse as an integer and the end-time list must hold at least as many entries, since both
        // arrays are read with the same index.
        if (!SP4Obj.isVip().equals("0")){
            String isVip = SP4Obj.isVip();
            String vipEndTimeList = student.getVipEndTimeList();
            String[] vipTypeIds = isVip.split(",");
            String[] vipEndTimes = vipEndTimeList.split(",");

            String[] newSplit = new String[vipTypeIds.length];

            String allVip = "";
            for (int i=0 ;i<vipTypeIds.length ; i++){
                String vipName = SP4Obj.formatVipName(Integer.valueOf(vipTypeIds[i]));
                Date s1 = TimeUtils.string2Date(vipEndTimes[i]);

                allVip = allVip+String.format("%s",vipName)+" \n";
            }

            // Each name is followed by " \n", and this drops only the final character; for ids
            // "1,3" with names A and B, "A \nB \n" becomes "A \nB ".
            allVip = allVip.substring(0,allVip.length()-1);

            vipInfoText = allVip;

            myVipInfo.setText(vipInfoText);
            // setView runs many times on the same views, so a VIP user's label has the purchase
            // listener removed, while the non-VIP branch below installs it again.
            myVipInfo.setOnClickListener(null);
            img_vip_my.setVisibility(View.VISIBLE);
            tv_isvip.setText("已是会员");
        }else{
            tv_isvip.setText("开通会员");
            img_vip_my.setVisibility(View.GONE);
            myVipInfo.setText(vipInfoText);
            myVipInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(me, VipDescribeActivity.class));
                }
            });
        }


    }

    /**
     * Re-fetches user info, replaces the device listener with one of the same behaviour, and asks
     * for the battery only when the device reports STATE_CONNECTED.
     */
    private void initData() {
        //需要刷新的信息
        presenter.getUserInfo();

        int ryConnectionState = RyDrawingManager.getInstance().getRyConnectionState();
        RyDrawingManager.getInstance().setDrawingBusinessListener(new IDrawingBusinessListener() {
            @Override
            public void onGetDeviceVersionResponse(int code, String devName, String versionNum, int batteryState, int batteryPowerBar) {

            }

            @Override
            public void onGetBatteryInfoResponse(int resultCode, int batteryLevel, int chargeState) {
                LogUtils.d(resultCode, batteryLevel);
                if (resultCode == -10000) {
                    //刷新电量信息
                    RyDrawingManager.getInstance().getBatteryInfo();
                }
            }
        });

        if (ryConnectionState == BluetoothProfile.STATE_CONNECTED) RyDrawingManager.getInstance().getBatteryInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with onInitCircle: the views are unbound and the EventBus registration is dropped
        // together when the view goes.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread so the badge can be changed directly; a body of "0" hides it, and
     * any other body is shown as the count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {
        if (message.getMessage() == EventMessageType.MainMessageNum) {
            if ("0".equals(message.getBody().toString())) {
                tv_message_num.setVisibility(View.GONE);
            } else {
                tv_message_num.setVisibility(View.VISIBLE);
                tv_message_num.setText(message.getBody().toString());
            }
        }
    }

    @Override
    public void getUserInfoSuccess(LoginBean.StudentBean student) {
        // Saved first so the next lazy load's SP4Obj.getStudent shows this data even before the
        // network answers.
        SP4Obj.saveStudent(student);
        this.student = student;
        setView(student);
    }

    /**
     * A failed fetch leaves the header as last drawn.
     */
    @Override
    public void getUserInfoFail(String message) {

    }

    @Override
    public void getCountHomeworkToDo(String countHomeworkToDo) {
        if (TextUtils.isEmpty(countHomeworkToDo)) {

        }
    }

    @Override
    public void appUpdate(Version versionBean) {
        // A null version, or one with an empty number, is reported as already current.
        if (versionBean == null){ //通过这个比较是否要更新
            ToastUtils.showLong("当前已是最新版本" + AppUtils.getAppVersionName());
            return;
        }
        int versionCode = AppUtils.getAppVersionCode(); //当前版本号
        String vNumber = versionBean.getVNumber();      //最新版本号

        if(TextUtils.isEmpty(vNumber)){
            ToastUtils.showLong("当前已是最新版本" + AppUtils.getAppVersionName());
            return;
        }

        // vNumber must be a plain integer and is compared with the installed version code: "12"
        // against 11 opens the dialog, while "11" shows the already-latest toast.
        if (Integer.parseInt(vNumber) > versionCode){
            new MaterialDialog.Builder(getContext())
                    .title("版本升级")
                    .content(versionBean.getVInfo())
                    .positiveText("升级")
                    .positiveColor(Color.BLACK)
                    .negativeText("取消")
                    .negativeColor(Color.BLACK)
                    .contentGravity(GravityEnum.START)
                    .onPositive((dialog, which) -> {
                        update(versionBean);
                    })
                    .show();
        }else{
            ToastUtils.showLong("当前已是最新版本" + AppUtils.getAppVersionName());
        }
    }

    /**
     * Shared by the update callbacks: apkfile is set in onFinish and read by the dialog's positive
     * button, and progressDialog is replaced whenever onDownloading(true) or onStart builds a new
     * one.
     */
    File apkfile;
    MaterialDialog progressDialog;

    void update(Version versionBean){
        AppUpdater.Builder builder = new AppUpdater.Builder()
                .serUrl("http://"+versionBean.getVPath())
                .setFilename(versionBean.getVName())
                .setInstallApk(true);

        builder.build(getContext()).setUpdateCallback(new UpdateCallback() {
            @Override
            public void onDownloading(boolean isDownloading) {
                // The dialog is built only when a download is reported as in progress.
                if (isDownloading) {
                    progressDialog = new MaterialDialog.Builder(me)
                            .title("版本升级")
                            .content("请等待")
                            .positiveText("后台更新")
                            .positiveColor(Color.BLACK)
                            .cancelable(false)
                            .onPositive((dialog, which) -> {
                                    LogUtils.d(apkfile);
                                    // The button installs only once the downloaded file exists, so
                                    // pressing it before onFinish does nothing.
                                    if(FileUtils.isFileExists(apkfile)){
                                            AppUtils.installApp(apkfile);
                                            }
                            })
                            .progress(false, 100, true)
                            .contentGravity(GravityEnum.CENTER)
                            .show();
                    }
            }

            @Override
            public void onStart(String url) {
                // The dialog cannot be dismissed by the user; its positive button installs the APK
                // once onFinish has stored the file.
                progressDialog = new MaterialDialog.Builder(me)
                        .title("版本升级")
                        .content("请等待")
                        .content(versionBean.getVInfo())
                        .positiveText("后台更新")
                        .positiveColor(Color.BLACK)
                        .cancelable(false)
                        .onPositive((dialog, which) -> {
                                    LogUtils.d(apkfile);
                                    if(FileUtils.isFileExists(apkfile)){
                                    AppUtils.installApp(apkfile);
                                     }
                                    })
                        .progress(false, 50_000_000, true)
                        .widgetColorRes(R.color.themecolor)
                        .contentGravity(GravityEnum.CENTER)
                        .show();
            }

            @Override
            public void onProgress(long progress, long total, boolean isChange) {
                // Updates only on reported changes and when total is positive, which also keeps
                // the division below from dividing by zero.
                if (isChange && progressDialog != null && total > 0
                        && progressDialog.isShowing()) {
                    // The builder maximum is reset to 100 so the rounded percentage fits.
                    progressDialog.setMaxProgress(100);
                    // Locale.US forces "." as the decimal separator so Float.parseFloat can read
                    // the text back on any device locale; 1234 of 5000 gives 0.2468, formatted as
                    // "0.25", so the bar shows 25.
                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    float fraction = (float) progress / total;
                    String fractionText = df.format(fraction);
                    float roundedFraction = Float.parseFloat(fractionText);
                    long percent = (long) (100 * (roundedFraction));
                    progressDialog.setProgress((int) percent);

                }
            }

            @Override
            public void onFinish(File file) {
                    // Kept so the positive button can install this file later.
                    apkfile=file;

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.setContent("完成");
                    // The positive button is relabelled as install; its handler installs the
                    // stored apkfile.
                    progressDialog.setActionButton(DialogAction.POSITIVE,"安装");
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(Exception e) {
                // Any open progress dialog is dismissed before the failure toast is shown.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtils.showLong("更新失败");
            }
        }).start();
    }

    @OnClick({R.id.btn_my_edit_pwd, R.id.btn_bookshelf, R.id.btn_join_vip, R.id.btn_join_hehe, R.id.btn_my_CDKey
            , R.id.btn_my_shopcar, R.id.btn_my_version_number, R.id.btn_my_xinshouzhiyin, R.id.btn_my_gywm,
            R.id.iv_photo, R.id.btn_homework,R.id.rel_message,R.id.btn_my_shouxieban,R.id.btn_my_banji,R.id.btn_my_exit,R.id.btn_my_version_number1})
    public void onViewClicked(View view) {
        setForceLoad(true);
        switch (view.getId()) {
            case R.id.btn_bookshelf:
                startActivity(new Intent(getContext(), BookshelfActivity.class));
                break;
            case R.id.btn_homework:
                // Types "1" and "2" open separate manager screens and pass the stored subject id
                // as a long extra when present; a non-numeric subject id makes Long.valueOf throw.
                String loginType = SPUtils.getInstance().getString("login_type", "0");
                String subjectId = SPUtils.getInstance().getString("sp_subject_id_info", "");
                if (loginType.equals("1")) {
                    Intent intent = new Intent(me, ParentHomeWorkManagerActivity.class);
                    if(!TextUtils.isEmpty(subjectId)){
                        intent.putExtra("subjectId",Long.valueOf(subjectId));
                    }
                    startActivity(intent);
                } else if (loginType.equals("2")) {
                    //教师用户进入 HomeWorkManagerActivity
                    Intent intent = new Intent(me, HomeWorkManagerActivity.class);
                    if(!TextUtils.isEmpty(subjectId)){
                        intent.putExtra("subjectId",Long.valueOf(subjectId));
                    }
                    startActivity(intent);
                } else {
                    //进入HomeworkListActivity3
                    startActivity(new Intent(me, HomeworkListActivity3.class));
                }
                break;
            case R.id.btn_join_vip:
                // Teachers get a tip dialog instead of the VIP purchase screen; the wallet, CD-key
                // and shopping-cart cases below follow the same rule.
                if (SPUtils.getInstance().getString("login_type", "0").equals("2")) {
                    TipDialog.show(me, "教师用户已是会员.");
                } else {
                    startActivity(new Intent(me, VipDescribeActivity.class));
                }
                break;
            case R.id.btn_join_hehe:
                if (SPUtils.getInstance().getString("login_type", "0").equals("2")) {
                    TipDialog.show(me, "教师用户无需购买,请直接使用.");
                } else {
                    startActivity(new Intent(getContext(), MyWalletActivity.class));
                }
                break;
            case R.id.btn_my_CDKey:
                if (SPUtils.getInstance().getString("login_type", "0").equals("2")) {
                    TipDialog.show(me, "教师用户已经激活.");
                } else {
                    startActivity(new Intent(getContext(), CDKeyActivity.class));
                }
                break;
            case R.id.btn_my_banji:
                // Here the login type is parsed as a number, so a non-numeric stored value throws
                // instead of falling through to the non-teacher branch.
                long loginType1 = Long.valueOf(SPUtils.getInstance().getString("login_type", "0"));
                if (loginType1 == 2) {
                    //教师用户
                    startActivity(new Intent(me, ClassManagerActivity.class));
                } else {
                    //用户
                    startActivity(new Intent(me, MyClassActivity.class));
                }
                break;
            case R.id.btn_my_shopcar:
                if (SPUtils.getInstance().getString("login_type", "0").equals("2")) {
                    TipDialog.show(me, "教师用户无需购买,请直接使用.");
                } else {
                    startActivity(new Intent(getContext(), ShopCarActivity.class));
                }
                break;
            case R.id.btn_my_edit_pwd:
                startActivity(new Intent(me, EditPWDActivity.class));
                break;
            // Both version entries, one per role, start the same presenter version check.
            case R.id.btn_my_version_number1:
            case R.id.btn_my_version_number:
                presenter.appUpdate();
                break;
            case R.id.btn_my_shouxieban:
                //手写板
                startActivity(new Intent(me, WritingPadActivity.class));
                break;
            case R.id.btn_my_xinshouzhiyin:
                startActivity(new Intent(getContext(), NNewComerActivity.class));
                break;
            case R.id.btn_my_gywm:
                startActivity(new Intent(getContext(), AboutUsActivity.class));
                break;
            case R.id.iv_photo:
                startActivity(new Intent(getContext(), MyProfileActivity.class));
                break;
            case R.id.rel_message:
                //进入消息列表
                ActivityUtils.startActivity(MessageListActivity.class);
                break;
            case R.id.btn_my_exit:
                 // Confirming clears the stored login, calls selectMain on the host (which must be
                 // a MainActivity or the cast throws) and then opens the login screen; cancelling
                 // does nothing.
                 SelectDialog.show(me, "提示", "确定退出吗？",
                        "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SP4Obj.removeLoginInfo();
                                ((MainActivity)getActivity()).selectMain();
                                ActivityUtils.startActivity(LoginActivity.class);
                            }
                        },
                        "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setCanCancel(true);
                break;
        }
    }
}
