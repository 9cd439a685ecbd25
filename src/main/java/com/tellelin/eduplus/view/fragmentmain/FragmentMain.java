/*
 * Runs the app's main home screen. It picks a layout by screen size, binds the views, registers
 * for EventBus messages, and asks the presenter for banners, recommended books, recommended apps
 * and third-party download paths. The presenter answers through the contract callbacks (the
 * *Success and *Fail methods), which fill the banner, the book list and the app list, or show
 * dialogs. Every button click first requires a login, then either opens an activity or makes a
 * presenter call whose callback finishes the action. The app-item dialog, DialogViewHold, the
 * DesListener progress listener and refreshUi share the fields task, dialogView, customDialog and
 * tag2. A long-running download therefore always updates whichever dialog was opened last.
 */
package com.tellelin.eduplus.view.fragmentmain;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dxjia.library.ImageTextButton;
import com.valvivel.eduplus.baselibrary.net.callback.LogDownloadListener;
import com.valvivel.eduplus.baselibrary.utils.GlideImageLoader;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.App3Adapter;
import com.tellelin.eduplus.adapter.BookAdapter;
import com.tellelin.eduplus.adapter.WechatSelectPopWin;
import com.tellelin.eduplus.beans.ApkModel;
import com.tellelin.eduplus.beans.Banners;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.beans.JianxiangInfo;
import com.tellelin.eduplus.beans.SignOneDetails;
import com.tellelin.eduplus.beans.SunFolwer;
import com.tellelin.eduplus.beans.ThirdPartyPath;
import com.tellelin.eduplus.utils.ApkUtils;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.PopWindowUtil;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.app.AppActivity;
import com.tellelin.eduplus.view.bookbuyinfo.BookBuyInfoActivity;
import com.tellelin.eduplus.view.classmanager.ClassManagerActivity;
import com.tellelin.eduplus.view.fragmentwrong.StudyActivity;
import com.tellelin.eduplus.view.homeworksubject.HomeWorkSubjectActivity;
import com.tellelin.eduplus.view.login.LoginActivity;
import com.tellelin.eduplus.view.message.MessageListActivity;
import com.tellelin.eduplus.view.morerecommend.MoreRecommendActivity;
import com.tellelin.eduplus.view.myclass.MyClassActivity;
import com.tellelin.eduplus.view.myprofile.BindOrRegisterAccount;
import com.tellelin.eduplus.view.myprofile.MyProfileActivity;
import com.tellelin.eduplus.view.myrecommend.MyRecommendActivity;
import com.tellelin.eduplus.view.mystudyreprot.MyStudyReportActivity;
import com.tellelin.eduplus.view.note.notelist.NoteListActivity;
import com.tellelin.eduplus.view.studyfudao.FuDaoBookActivity;
import com.tellelin.eduplus.view.teacherstudyreport.TeacherStudyReportActivity;
import com.tellelin.eduplus.view.testassembly.TestAssemblyActivity;
import com.tellelin.eduplus.view.testing.TestingActivity;
import com.tellelin.eduplus.view.trainreport.BaseUiListener;
import com.tellelin.eduplus.view.videoweikeselectjp.WeiKeSelectjpActivity;
import com.tellelin.eduplus.view.videoweikeselectxc.WeiKeSelectxcActivity;
import com.tellelin.eduplus.view.videoweikeselectyy.WeiKeSelectYYActivity;
import com.tellelin.eduplus.view.videoweikexl.WeiKeVideoXlActivity;
import com.tellelin.eduplus.wxapi.WXEntryActivity;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;
import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.http.OkHttpManager;
import com.kongzue.dialog.v2.CustomDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.xujiaji.xmvp.view.base.v4.XBaseFragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.forclass.plugin.FCPlugin;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter type parameter links this view to fragmentPresenter. Each request method on
 * presenter has a matching callback in this class that receives its result.
 */
public class FragmentMain extends XBaseFragment<fragmentPresenter> implements fragmentContract.View {

    /**
     * A reference to this fragment, so the anonymous listeners and background threads below can
     * reach its context, activity and EventBus registration.
     */
    FragmentMain me;
    @BindView(R.id.class_select)
    TextView btnClassSelect;
    @BindView(R.id.btn_bookshelf)
    ImageTextButton btnBookshelf;
    @BindView(R.id.btn_more)
    TextView btnMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_credits)
    LinearLayout btnCredits;
    @BindView(R.id.btn_recommapp)
    LinearLayout btn_recommapp;
    @BindView(R.id.btn_sign)
    LinearLayout btnSign;
    @BindView(R.id.btn_note)
    LinearLayout btn_note;
    /**
     * Comes from the binding made in onInitCircle. onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_message_num)
    TextView tv_message_num;
    private IWXAPI api;
    /**
     * Must stay in the same order as the book adapter's data, because the item click handler looks
     * up the clicked book by adapter position. showRecommendSuccess replaces both at once.
     */
    List<BookBean> bookBeanList = new ArrayList<>();
    @BindView(R.id.search_book)
    ImageView btnSearchBook;
    @BindView(R.id.rel_message)
    RelativeLayout rel_message;

    private static final String TAG = "TAG>FMain";
    @BindView(R.id.recyclerView_app)
    RecyclerView recyclerViewApp;
    @BindView(R.id.btn_more_app)
    TextView btnMoreApp;
    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    @BindView(R.id.tv_app)
    TextView tvApp;
    App3Adapter appAdapter;
    @BindView(R.id.btn_study_report)
    ImageView btnStudyReport;
    @BindView(R.id.btn_study_learn)
    ImageView btnStudyLearn;
    @BindView(R.id.btn_examination_testing)
    ImageView btnExaminationTesting;
    @BindView(R.id.btn_examination_evaluation)
    ImageView btnExaminationEvaluation;
    @BindView(R.id.btn_study_reportt)
    ImageView btn_study_reportt;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * The current banner entries. OnBannerClick looks them up by the banner's position, which
     * matches because getBannersSuccess builds the image list from this same list in the same
     * order.
     */
    List<Banners> bookBean;
    BookAdapter bookAdapter;
    @BindView(R.id.relclass_select)
    RelativeLayout relclass_select;
    @BindView(R.id.iv_yaotiao)
    ImageView iv_yaotiao;
    @BindView(R.id.iv_sanxiang)
    ImageView iv_sanxiang;
    @BindView(R.id.lin_sanxiangyaotiao)
    LinearLayout lin_sanxiangyaotiao;
    @BindView(R.id.iv_yaotiao1)
    ImageView iv_yaotiao1;
    @BindView(R.id.iv_sanxiang1)
    ImageView iv_sanxiang1;
    @BindView(R.id.lin_sanxiangyaotiao1)
    LinearLayout lin_sanxiangyaotiao1;
    @BindView(R.id.iv_xinli)
    ImageView iv_xinli;
    @BindView(R.id.iv_xinlii)
    ImageView iv_xinlii;
    @BindView(R.id.iv_xinlii1)
    ImageView iv_xinlii1;
    @BindView(R.id.iv_join_hehe)
    ImageView iv_join_hehe;
    @BindView(R.id.iv_join_hehe1)
    ImageView iv_join_hehe1;
    @BindView(R.id.iv_shuzijiaocai)
    ImageView iv_shuzijiaocai;
    @BindView(R.id.iv_yingyuhuiben)
    ImageView iv_yingyuhuiben;
    @BindView(R.id.iv_chuangke)
    ImageView iv_chuangke;
    @BindView(R.id.lin_stu1)
    LinearLayout linStu1;
    @BindView(R.id.lin_stu2)
    LinearLayout linStu2;
    @BindView(R.id.lin_stu_show)
    LinearLayout lin_stu_show;
    @BindView(R.id.rel_free_rec)
    RelativeLayout relFreeRec;
    @BindView(R.id.rel_free_recy)
    RelativeLayout relFreeRecy;
    @BindView(R.id.iv_yingyu)
    ImageView iv_yingyu;
    @BindView(R.id.iv_xiaocui)
    ImageView iv_xiaocui;
    @BindView(R.id.iv_jingpin)
    ImageView iv_jingpin;
    @BindView(R.id.lin_homework_report)
    LinearLayout lin_homework_report;
    @BindView(R.id.btn_homework)
    ImageTextButton btnHomework;
    @BindView(R.id.btn_take_note)
    ImageTextButton btnTakeNote;
    @BindView(R.id.btn_app_more)
    ImageTextButton btnAppMore;
    @BindView(R.id.btn_study_fudao)
    ImageView btn_study_fudao;
    @BindView(R.id.btn_study_homework)
    ImageView btn_study_homework;
    @BindView(R.id.btn_app_free)
    LinearLayout btnAppFree;
    /**
     * Loaded from SP4Obj on each lazy load.
     */
    BaseDataBean.StageListBean mainStage;
    /**
     * The APK path of the download shown in the dialog that is currently open. DesListener
     * refreshes the dialog only when its own tag equals this value.
     */
    String tag2;
    private int mTargetScene = SendMessageToWX.Req.WXSceneTimeline;

    @Override
    public int layoutId() {
        Log.d(TAG, "layoutId: " + ScreenUtils.getScreenHeight());

        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        int screenDensityDpi = ScreenUtils.getScreenDensityDpi();

        // Screen-size breakpoints. At width 1080, a height of 2340 gives fragment_main_zz10801920
        // and a height of 2560 or more gives the 31201440 layout. At width 1440 with height 3120,
        // the second branch picks 31201440. At width 720 with height 1280, it picks
        // fragment_main_zz.
        if (screenWidth == 1080) {
            if (screenHeight >= 2560) {
                return R.layout.fragment_main_zz31201440;
            } else {
                return R.layout.fragment_main_zz10801920;
            }
        } else {
            // For widths other than 1080, both the height and the width must reach these limits.
            // For example, 1440x2560 fails the height check and falls back to the default layout.
            if (screenHeight >= 2960 && screenWidth >= 1400) {
                return R.layout.fragment_main_zz31201440;
            } else {
                return R.layout.fragment_main_zz;
            }
        }
    }

    @Override
    public void onInitCircle() {
        me = this;
        // EventBus throws when the same subscriber is registered twice. The check lets this method
        // run again, for example after the view is recreated, without crashing.
        if (!EventBus.getDefault().isRegistered(me)) {
            EventBus.getDefault().register(me);
        }

        // The QQ SDK instance and its result listener are created once here. shareImgToQQ uses
        // them later.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext());
        mIUiListener = new BaseUiListener(mTencent, me.getActivity(), getContext());
        // This binding must come before any of the field uses below. The fields are null until
        // ButterKnife fills them from the root view.
        unbinder = ButterKnife.bind(this, getRootView());
        // A percent format with at least two decimals, used by refreshUi. A fraction of 0.4567
        // prints as 45.67%, and 1.0 prints as 100.00%.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        // Nested scrolling is turned off so the enclosing scroll container scrolls the book list
        // as part of the page. The same is done for the app list below.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bookAdapter = new BookAdapter();
        recyclerView.setAdapter(bookAdapter);
        recyclerView.setFocusable(false);
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A user who is not logged in is sent to the login screen and the click is
                // dropped. setForceLoad(true) asks the base fragment to reload when it becomes
                // visible again.
                if (!SP4Obj.isLogin()) {
                    setForceLoad(true);
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                BookBean bookBean = bookBeanList.get(position);
                // learningOrder is a numeric string. Zero or more opens the purchase screen with
                // that book's id, subject and order. A negative value only shows a toast. A
                // non-numeric value makes Integer.valueOf throw.
                if (Integer.valueOf(bookBean.getLearningOrder()) >= 0) {

                    Intent intent = new Intent(getContext(), BookBuyInfoActivity.class);
                    intent.putExtra("bookId", bookBean.getId());
                    intent.putExtra("bookSubject", bookBean.getSubjectId());
                    intent.putExtra("learningOrder", bookBean.getLearningOrder());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("此书籍暂未开放");
                }
            }
        });
        recyclerViewApp.setNestedScrollingEnabled(false);
        recyclerViewApp.setLayoutManager(new LinearLayoutManager(getContext()));
        appAdapter = new App3Adapter(me);
        recyclerViewApp.setAdapter(appAdapter);
        recyclerViewApp.setFocusable(false);
        appAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Each click makes a new dialog holder and stores it in dialogView, replacing the
                // previous one. From then on, refreshUi writes only into this newest dialog.
                ApkModel item = appAdapter.getData().get(position);
                dialogView = new DialogViewHold(getContext(), item);
                dialogView.getName().setText(item.getAppName());
                Glide
                        .with(getContext())
                        .load(item.getIconPath())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_launcherrr)).into(dialogView.getIcon());
                // The download database is keyed by APK path. If a record exists, the task is
                // restored and given fresh listeners, so its progress shows right away. Otherwise
                // task is set to null, and DialogViewHold.start() will create it on first press.
                Progress progress = DownloadManager.getInstance().get(item.getApkPath());
                // Sets the active tag before any listener can fire, so progress from other
                // downloads does not overwrite this dialog.
                tag2 = item.getApkPath();
                if (progress != null) {
                    task = OkDownload
                            .restore(progress)
                            .register(new DesListener(item.getApkPath()))
                            .register(new LogDownloadListener());
                } else {
                    task = null;
                }
                // An installed app is launched directly and no dialog is shown. Only an app that
                // is not installed opens the download dialog.
                if (ApkUtils.isAvailable(me.getContext(), item.getPackageName())) {

                    // This one package is opened through FCPlugin, which passes the stored
                    // student's user name. Every other installed package goes through
                    // AppUtils.launchApp.
                    if ("wawayaya.kids_iread".equals(item.getPackageName())) {
                        String mobile = SP4Obj.getStudent().getSUsername();
                        FCPlugin.startWaWaYaYa(getContext(), mobile, new FCPlugin.ResultListener() {
                            @Override
                            public void success() {
                                LogUtils.d("success");
                            }

                            @Override
                            public void fail(String s) {
                                LogUtils.d("fail:" + s);
                            }
                        });

                    } else {
                        AppUtils.launchApp(item.getPackageName());
                    }


                } else {
                    // Shows the holder's inflated view as a cancelable custom dialog. The close
                    // button dismisses it and clears task, so the next start press builds or
                    // restores a task again.
                    customDialog = CustomDialog.show(getContext(), dialogView.getDialogView(), new CustomDialog.BindView() {

                        @Override
                        public void onBind(final CustomDialog dialog, View v) {
                            v.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customDialog.doDismiss();
                                    task = null;
                                }
                            });
                        }
                    }).setCanCancel(true);
                    // If a task was restored, the dialog shows its saved size, speed, percent and
                    // button label. Otherwise every field is reset to dash placeholders with a
                    // zero progress bar.
                    if (task != null) {
                        refreshUi(task.progress);
                    } else {
                        dialogView.getDownloadSize().setText("--M/--M");
                        dialogView.getNetSpeed().setText("---/s");
                        dialogView.getTvProgress().setText("--.--%");
                        dialogView.getPbProgress().setProgress(0);
                        dialogView.getStart().setText("下载");
                    }
                }
            }
        });
        // A long press always opens the download dialog, even when the app is installed. Unlike
        // the plain click, its close button leaves task set. Returning true consumes the long
        // press.
        appAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                ApkModel item = appAdapter.getData().get(position);
                dialogView = new DialogViewHold(getContext(), item);
                dialogView.getName().setText(item.getAppName());
                Glide
                        .with(getContext())
                        .load(item.getIconPath())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_launcherrr)).into(dialogView.getIcon());
                Progress progress = DownloadManager.getInstance().get(item.getApkPath());
                tag2 = item.getApkPath();
                if (progress != null) {
                    task = OkDownload
                            .restore(progress)
                            .register(new DesListener(item.getApkPath()))
                            .register(new LogDownloadListener());
                } else {
                    task = null;
                }
                customDialog = CustomDialog.show(getContext(), dialogView.getDialogView(), new CustomDialog.BindView() {

                    @Override
                    public void onBind(final CustomDialog dialog, View v) {
                        v.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.doDismiss();
                            }
                        });
                    }
                }).setCanCancel(true);
                if (task != null) {
                    refreshUi(task.progress);
                } else {
                    dialogView.getDownloadSize().setText("--M/--M");
                    dialogView.getNetSpeed().setText("---/s");
                    dialogView.getTvProgress().setText("--.--%");
                    dialogView.getPbProgress().setProgress(0);
                    dialogView.getStart().setText("下载");
                }

                return true;
            }
        });
        // The child view in an app row asks the system to uninstall that row's package. It sends
        // ACTION_DELETE with a package: URI, and any exception, such as a bad position, is only
        // printed.
        appAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 卸载程序
                try {

                    Uri packageURI = Uri.parse("package:".concat(appAdapter.getData().get(position).getPackageName()));
                    Intent uninstall = new Intent(Intent.ACTION_DELETE, packageURI);
                    startActivity(uninstall);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        // The custom font comes from the assets folder and is applied to the two section titles.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/STYuanti-SC-Bold.ttf");// 设置字体
        tvTuijian.setTypeface(typeface);
        tvApp.setTypeface(typeface);

        //设置banner图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播时间
        banner.setDelayTime(5 * 1000);
        // Each banner entry's jumpType chooses the action: book, taobao, jingdong or url. An empty
        // type, or any other value, does nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A click on an empty or missing banner list is ignored, so no index lookup
                // happens.
                if (bookBean != null && bookBean.size() > 0) {
                    try {
                        if (bookBean.get(position) != null && !StringUtils.isEmpty(bookBean.get(position).getJumpType())) {
                            Log.d(TAG, "OnBannerClick: " + bookBean.get(position).getBookId());
                            switch (bookBean.get(position).getJumpType()) {
                                case "book":
                                    //跳转到公司书籍界面
                                    Intent intent = new Intent(getContext(), BookBuyInfoActivity.class);
                                    // Banner book ids are strings parsed to long. A non-numeric id
                                    // throws NumberFormatException, which the catch below handles,
                                    // and the screen is not opened. learningOrder is always 2 on
                                    // this path.
                                    intent.putExtra("bookId", Long.parseLong(bookBean.get(position).getBookId()));
                                    intent.putExtra("learningOrder", 2);
                                    intent.putExtra("subjectId", bookBean.get(position).getSubjectId());
                                    startActivity(intent);
                                    break;
                                case "taobao":
                                    //跳转到淘宝
                                    Log.d(TAG, "OnBannerClick: " + StringUtils.isEmpty(bookBean.get(position).getBookId()));
                                    // Whether the shop app is installed is judged by its private
                                    // data directory existing. If the directory is there but the
                                    // id is empty, nothing happens; if it is missing, a toast is
                                    // shown.
                                    if (new File("/data/data/com.taobao.taobao").exists()) {
                                        if (!StringUtils.isEmpty(bookBean.get(position).getBookId())) {
                                            gotoShop(getActivity(), "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=" + bookBean.get(position).getBookId());
                                        }
                                    } else {
                                        ToastUtils.showShort("您的手机未安装淘宝");
                                    }
                                    break;
                                case "jingdong":
                                    //跳转到京东店铺
                                    //判断是否安装京东
                                    if (new File("/data/data/com.jingdong.app.mall").exists()) {
                                        if (!StringUtils.isEmpty(bookBean.get(position).getBookId())) {
                                            // The shop id is placed inside a JSON object, which is
                                            // added as the params query of the app's deep link. It
                                            // opens in a new task.
                                            String url = "openApp.jdMobile://virtual?params=" + "{\"category\":\"jump\",\"des\":\"jshopMain\",\"shopId\":\"" + bookBean.get(position).getBookId() + "\",\"sourceType\":\"M_sourceFrom\",\"sourceValue\":\"dp\"}";
                                            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent2);
                                        }
                                    } else {//网页版
                                        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                                "http://shop.m.jd.com/?shopId=" + bookBean.get(position).getBookId()));
                                        startActivity(intent1);
                                    }
                                    break;
                                // The url type opens the entry's jumpUrl with ACTION_VIEW, and
                                // only when that URL is not empty.
                                case "url":
                                    //跳转到url
                                    if (!StringUtils.isEmpty(bookBean.get(position).getJumpUrl())) {
                                        Uri uri = Uri.parse(bookBean.get(position).getJumpUrl());
                                        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent1);
                                    }

                                    break;
                                default:
                                    break;
                            }

                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The first banner request uses the saved subject id. "21" is the default, the same value
        // onResume stores when no subject has been chosen.
        presenter.getBanners(SPUtils.getInstance().getString("sp_subject_id_info", "21"));
    }

    /**
     * Opens a URL with ACTION_VIEW from the given activity. Any failure, such as no app handling
     * the scheme, is printed and ignored.
     */
    public static void gotoShop(Activity result, String url) {

        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            result.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // Every resume marks the fragment as visible to the user.
        setUserVisibleHint(true);
        // The subject label is the saved stage name followed by the saved subject name. If no
        // subject is saved, the label and all three preferences are set to the same defaults, so
        // later reads agree with the text shown.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sp_subject_now_info", ""))) {
            btnClassSelect.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));
        } else {
            btnClassSelect.setText("初中语文");
            SPUtils.getInstance().put("sp_subject_id_info", "21");
            SPUtils.getInstance().put("sp_stage_now_info", "初中");
            SPUtils.getInstance().put("sp_subject_now_info", "语文");
        }
        // The reply, getThirdPartyPathSuccess, fills sunflowerUrl and sunflowerNum, which the
        // picture-book click uses.
        presenter.getThirdPartyPath();
        Log.e(TAG, "onResume::" + SPUtils.getInstance().getString("login_type", "1"));
        // Visibility is reset on every resume before the login_type branches below adjust it. This
        // way a change of login type between resumes takes effect.
        btn_share_timeine.setVisibility(View.VISIBLE);
        iv_sanxiang.setVisibility(View.GONE);
        iv_yaotiao.setVisibility(View.GONE);
        lin_sanxiangyaotiao.setVisibility(View.GONE);
        lin_sanxiangyaotiao1.setVisibility(View.GONE);
        iv_xinlii.setVisibility(View.GONE);
        // login_type defaults to "1". "0" shows the two lin_stu rows and hides the homework
        // report. Any other value hides those rows, shows the report and hides two picture
        // entries. "2" also hides the free sections, the share button and the textbook entry.
        if (!"0".equals(SPUtils.getInstance().getString("login_type", "1"))) {
            linStu1.setVisibility(View.GONE);
            linStu2.setVisibility(View.GONE);
            lin_homework_report.setVisibility(View.VISIBLE);
            ((View) iv_yingyuhuiben.getParent()).setVisibility(View.GONE); // the picture with its caption
            ((View) iv_chuangke.getParent()).setVisibility(View.GONE);
            if ("1".equals(SPUtils.getInstance().getString("login_type", "1"))) {
            }
            if ("2".equals(SPUtils.getInstance().getString("login_type", "1"))) {
                relFreeRec.setVisibility(View.GONE);
                relFreeRecy.setVisibility(View.GONE);
                btn_share_timeine.setVisibility(View.GONE);
                ((View) iv_shuzijiaocai.getParent()).setVisibility(View.GONE);
            }

        } else {
            linStu1.setVisibility(View.VISIBLE);
            linStu2.setVisibility(View.VISIBLE);
            lin_homework_report.setVisibility(View.GONE);
        }
        // Recommended apps are requested only for a logged-in user and an attached presenter.
        // getApksSuccess or getApksFail then sets the section's visibility.
        if (SP4Obj.isLogin() && presenter != null) {
            presenter.getApks();
        }

        // A saved invite image URL replaces the default picture. The placeholder shows while the
        // image loads.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("sp_invite_img", ""))) {
            Glide.with(me).load(SPUtils.getInstance().getString("sp_invite_img", ""))
                    .apply(new RequestOptions().placeholder(R.mipmap.z_yaoqing))
                    .into(iv_join_hehe);
        }


        KeyboardUtils.hideSoftInput(me.getActivity());


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Each lazy load requests banners again and fetches the recommended books. It also refreshes
     * mainStage from storage.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        mainStage = SP4Obj.getMainStage();
        presenter.getBanners(SPUtils.getInstance().getString("sp_subject_id_info", "21"));
        presenter.getRecommendData();

    }

    /**
     * Runs on the main thread, so it can change views directly whichever thread posted the
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {

        // All three subject-change messages rebuild the label from preferences. They also restore
        // the "open" arrow that replaced the "close" arrow when the class_select popup opened.
        if (message.getMessage() == EventMessageType.SUBJECT_CHANGE_FRAGMENTMAIN ||
                message.getMessage() == EventMessageType.SUBJECT_CHANGE_FRAGMENTMAIN1 ||
                message.getMessage() == EventMessageType.SUBJECT_CHANGE_BOOKLIST) {
            Log.e(TAG, "onGetMessage::" + message.getBody().toString());
            btnClassSelect.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_main_cl_open);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btnClassSelect.setCompoundDrawables(null, null, drawable, null);
        }

        // The message body carries the unread count as text. "0" hides the badge; any other value,
        // for example "3", shows it with that number.
        if (message.getMessage() == EventMessageType.MainMessageNum) {
            if ("0".equals(message.getBody().toString())) {
                tv_message_num.setVisibility(View.GONE);
            } else {
                tv_message_num.setVisibility(View.VISIBLE);
                tv_message_num.setText(message.getBody().toString());
            }

        }
    }

    /**
     * The view bindings are released and the EventBus subscription is removed when the view is
     * torn down. onInitCircle registers again on the next creation.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(me);
    }

    /**
     * A single handler covers every listed clickable view. A user who is not logged in is always
     * sent to login before any branch runs.
     */
    @OnClick({R.id.iv_yaotiao, R.id.iv_sanxiang, R.id.iv_join_hehe, R.id.iv_yaotiao1, R.id.iv_sanxiang1, R.id.search_book, R.id.iv_join_hehe1, R.id.rel_message, R.id.class_select, R.id.relclass_select, R.id.btn_more, R.id.btn_credits, R.id.btn_bookshelf, R.id.btn_more_app, R.id.btn_study_report, R.id.btn_study_learn, R.id.btn_examination_testing, R.id.btn_examination_evaluation, R.id.btn_study_reportt, R.id.btn_share_timeine, R.id.iv_xinli, R.id.iv_xinlii, R.id.iv_shuzijiaocai, R.id.btn_app_free, R.id.btn_homework, R.id.btn_take_note, R.id.btn_app_more, R.id.iv_yingyu, R.id.iv_xiaocui, R.id.iv_jingpin, R.id.iv_xinlii1, R.id.btn_study_fudao, R.id.btn_recommapp, R.id.btn_sign, R.id.iv_zhibo, R.id.btn_note, R.id.btn_study_homework, R.id.iv_yingyuhuiben, R.id.iv_chuangke})
    public void onViewClicked(View view) {
        if (!SP4Obj.isLogin()) {
            setForceLoad(true);
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }

        switch (view.getId()) {
            case R.id.btn_credits://积分
                ToastUtils.showShort("正在开发中，敬请期待");
                break;
            case R.id.btn_take_note://笔记
                startActivity(new Intent(getContext(), NoteListActivity.class));
                break;
            case R.id.rel_message://消息
                ActivityUtils.startActivity(MessageListActivity.class);
                break;
            case R.id.search_book://我的信息
                startActivity(new Intent(getContext(), MyProfileActivity.class));
                break;
            case R.id.btn_homework://发布作业
                startActivity(new Intent(getContext(), HomeWorkSubjectActivity.class));
                break;
            // Sharing continues only when the WeChat package is installed. presenter.getshareImg()
            // returns through getshareImgSuccess, which opens the share popup.
            case R.id.btn_share_timeine://分享
                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    ToastUtils.showShort("您的设备未安装微信");
                    return;
                }
                presenter.getshareImg();
                break;
            // For login_type "2", only the static sign-in dialog is shown. Otherwise a wait dialog
            // covers presenter.userCheckIn(). Both of its callbacks dismiss the wait dialog and
            // fetch the month's sign-in details, which then open showDialog1.
            case R.id.btn_sign://签到
                if ("2".equals(SPUtils.getInstance().getString("login_type", "1"))) {
                    showDialog();
                    return;
                }
                WaitDialog.show(me.getContext(), "正在签到").setCanCancel(true);
                presenter.userCheckIn();
                break;
            // Opens the stage/subject popup, which posts SUBJECT_CHANGE_FRAGMENTMAIN when a choice
            // is made. onGetMessage then updates the label. The arrow switches to its "close" icon
            // while the popup is open.
            case R.id.class_select:
            case R.id.relclass_select:
                PopWindowUtil.showPopupWindow(me.getContext(), btnClassSelect, EventMessageType.SUBJECT_CHANGE_FRAGMENTMAIN);
                Drawable drawable = getResources().getDrawable(R.drawable.ic_main_close);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btnClassSelect.setCompoundDrawables(null, null, drawable, null);
                setForceLoad(true);
                break;
            case R.id.btn_recommapp:
            case R.id.btn_app_more:
            case R.id.btn_more_app://更多应用
                startActivity(new Intent(getContext(), AppActivity.class));
                break;

            case R.id.btn_more://查看更多
                startSearchActivity("", 1);
                break;

            // The host activity must be MainActivity; any other host throws ClassCastException.
            case R.id.btn_bookshelf://去书架
                ((MainActivity) getActivity()).goBookshelf(1);
                break;
            // Several entries are gated on membership: SP4Obj.isVip() returning "0" shows a tip
            // and stops. Any other value is allowed through.
            case R.id.btn_study_report://检阅报告
                if ("0".equals(SP4Obj.isVip())) {
                    TipDialog.show(me.getContext()
                            , "请充值会员使用该功能");
                    return;
                }
                Intent intent = new Intent(getContext(), TestingActivity.class);
                intent.putExtra("tag", "lian");
                startActivity(intent);
                break;

            case R.id.btn_study_learn://我的学习
                startActivity(new Intent(getContext(), StudyActivity.class));
                break;
            case R.id.btn_examination_testing://我的测试
                if ("0".equals(SP4Obj.isVip())) {
                    TipDialog.show(me.getContext()
                            , "请充值会员使用该功能");
                    return;
                }
                Intent intent2 = new Intent(getContext(), TestingActivity.class);
                intent2.putExtra("tag", "ce");
                startActivity(intent2);
                break;
            case R.id.btn_examination_evaluation://学习测评
                if ("0".equals(SP4Obj.isVip())) {
                    TipDialog.show(me.getContext()
                            , "请充值会员使用该功能");
                    return;
                }
                ActivityUtils.startActivity(MyStudyReportActivity.class);
                break;
            case R.id.btn_study_reportt:
                if ("0".equals(SP4Obj.isVip())) {
                    TipDialog.show(me.getContext()
                            , "请充值会员使用该功能");
                    return;
                }
                if ("2".equals(SPUtils.getInstance().getString("login_type", "1"))) {
                    startActivity(new Intent(getContext(), TeacherStudyReportActivity.class));
                } else {
                    ActivityUtils.startActivity(MyStudyReportActivity.class);
                }
                break;
            // If rebind is "0", the account must be bound first, so the bind dialog is shown.
            // Otherwise the presenter fetches the credentials that getJianxiangInfoSuccess passes
            // to the browser screen.
            case R.id.iv_zhibo:
                if (!StringUtils.isEmpty(SPUtils.getInstance().getString("rebind", "")) && "0".equals(SPUtils.getInstance().getString("rebind", ""))) {
                    bindAccount();
                } else {
                    presenter.getJianxiangInfo();
                }
                break;
            case R.id.btn_note:
                startActivity(new Intent(getContext(), NoteListActivity.class));
                break;
            // Opens nothing here. It posts an event so that another subscriber can switch to the
            // bookshelf with the "free" body.
            case R.id.btn_app_free://免费应用
                EventBus.getDefault().post(new EventMessage<String>(EventMessageType.MainFragmentFreeToBookShelf, "free"));
                break;


            case R.id.btn_study_homework://我的作业
                if ("0".equals(SP4Obj.isVip())) {
                    TipDialog.show(me.getContext()
                            , "请充值会员使用该功能");
                    return;
                }
                startActivity(new Intent(getContext(), TestAssemblyActivity.class));
                break;

            case R.id.btn_study_fudao://我的辅导
                startActivity(new Intent(getContext(), FuDaoBookActivity.class));
                break;

            case R.id.iv_join_hehe://推荐页
            case R.id.iv_join_hehe1://推荐页
                startActivity(new Intent(getContext(), MyRecommendActivity.class));
                break;

            case R.id.iv_shuzijiaocai:
                ToastUtils.showShort("敬请期待");
                break;

            case R.id.iv_chuangke:
                ActivityUtils.startActivity(new Intent(me.getContext(), ChuangKeBrowserActivityy.class));
                break;

            case R.id.iv_xinli:
            case R.id.iv_xinlii:
            case R.id.iv_xinlii1:
                Intent intent4 = new Intent(getContext(), WeiKeVideoXlActivity.class);
                intent4.putExtra("tag", "xl");
                intent4.putExtra("idFenLei", "0");
                startActivity(intent4);
                break;


            // The presenter returns a value that getsanXReadingSuccess passes to the browser
            // screen, or a message that getsanXReadingFail shows.
            case R.id.iv_sanxiang:
            case R.id.iv_sanxiang1:
                presenter.getsanXReading();
                break;
            case R.id.iv_yaotiao:
            case R.id.iv_yaotiao1:
                ToastUtils.showShort("即将上线，敬请期待");
                break;

            // If the picture-book app is installed but its versionCode is below sunflowerNum, an
            // update download starts. sunflowerNum is 0 until the path list arrives, so no update
            // starts before then. The login flow still goes ahead afterward.
            case R.id.iv_yingyuhuiben:
                // 英语绘本
                if (AppUtils.isAppInstalled("com.esread.sunflowerstudent")) {
                    AppUtils.AppInfo appInfo = AppUtils.getAppInfo("com.esread.sunflowerstudent");
                    if (appInfo.getVersionCode() < sunflowerNum) {
                        Log.d(TAG, "onViewClicked: " + sunflowerNum);
                        downsunflower();
                    }
                    if (!StringUtils.isEmpty(SPUtils.getInstance().getString("rebind", ""))
                            && "0".equals(SPUtils.getInstance().getString("rebind", ""))) {
                        bindAccount();
                    } else {
                        presenter.getsunflower();
                    }
                } else {
                    // If the app is not installed, the bind dialog may appear. The component
                    // download starts in either case, and no login is attempted.
                    if (!StringUtils.isEmpty(SPUtils.getInstance().getString("rebind", ""))
                            && "0".equals(SPUtils.getInstance().getString("rebind", ""))) {
                        bindAccount();
                    }
                    ToastUtils.showShort("正在为您下载组件，请安装后使用");
                    downsunflower();
                }
                break;
            case R.id.iv_yingyu:
                if ("0".equals(SP4Obj.isVip())) {
                    TipDialog.show(me.getContext()
                            , "请充值会员使用该功能");
                    return;
                }
                Intent intent3 = new Intent(getContext(), WeiKeSelectYYActivity.class);
                intent3.putExtra("tag", "jp");
                startActivity(intent3);
                break;
            case R.id.iv_xiaocui:
                Intent intent1 = new Intent(getContext(), WeiKeSelectxcActivity.class);
                intent1.putExtra("tag", "xc");
                startActivity(intent1);
                break;
            case R.id.iv_jingpin:
                Intent intent5 = new Intent(getContext(), WeiKeSelectjpActivity.class);
                intent5.putExtra("tag", "jp");
                startActivity(intent5);
                break;


        }

    }

    /**
     * Shows a two-button dialog; the positive button opens the account binding screen. The dialog
     * can be canceled and has no other effect.
     */
    private void bindAccount() {
        MaterialDialog dialog = DialogUtils.getInstance().getDialog(me.getContext(), "提示", "此功能需要绑定账号后使用", "取消", null,
                "开始绑定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        ActivityUtils.startActivity(BindOrRegisterAccount.class);
                    }
                });
        dialog.setCancelable(true);
    }


    @Override
    public void getshareImgSuccess(String msg, String shareImgPath) {
        String url = "http://api.product.eduap.example:8020/".substring(0, 33) + 51 + shareImgPath;
        showPopFormBottom(url);
    }

    /**
     * Each share button shows a toast and stores wechat_share_type: "2" for chat and QQ, "1" for
     * the timeline. It then starts the matching share on a background thread.
     */
    public void showPopFormBottom(String url) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_wechat: //微信
                        ToastUtils.showShort("正在分享...");
                        SPUtils.getInstance().put("wechat_share_type", "2");
                        returnBitMap(url, SendMessageToWX.Req.WXSceneSession);
                        break;
                    case R.id.btn_pyq://朋友圈
                        ToastUtils.showShort("正在分享...");
                        returnBitMap(url, SendMessageToWX.Req.WXSceneTimeline);
                        SPUtils.getInstance().put("wechat_share_type", "1");
                        break;
                    case R.id.btn_qq://qq
                        ToastUtils.showShort("正在分享...");
                        SPUtils.getInstance().put("wechat_share_type", "2");
                        shareImgToQQ(url);
                        break;
                    default:
                        break;
                }
            }
        };
        //生成PopupWindow
        WechatSelectPopWin popWin = new WechatSelectPopWin(url, me.getContext(), listener);
        //设置其显示的位置
        popWin.showAtLocation(btn_share_timeine, Gravity.CENTER, 0, 0);
    }

    /**
     * QQ SDK state shared by onInitCircle, which creates it, and shareImgToQQ, which uses it.
     */
    private Tencent mTencent;
    private Bundle params;
    BaseUiListener mIUiListener;


    /**
     * Downloads the image on a new thread, because network access is not allowed on the main
     * thread. It decodes the image into the shared bitmap field and saves it through
     * WXEntryActivity. The saved local path goes into the QQ share bundle.
     */
    private void shareImgToQQ(String url) {

        new Thread(new Runnable() {   //下载网络图片是耗时操作 因此需要开启线程
            @Override
            public void run() {
                try {
                    java.net.URL resUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) resUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    String qq_img_url = WXEntryActivity.saveBitmapImage(bitmap);
                    params = new Bundle();
                    params.putInt("req_type", 5);
                    params.putString("imageLocalUrl", qq_img_url);//本地图片地址
                    // The share is sent from the background thread using the fragment's activity.
                    // Only a bad URL or an I/O failure is caught; each shows the same failure
                    // toast.
                    mTencent.shareToQQ(me.getActivity(), params, mIUiListener);
                } catch (MalformedURLException e) {
                    ToastUtils.showShort("分享失败");
                    e.printStackTrace();
                } catch (IOException e) {
                    ToastUtils.showShort("分享失败");
                    e.printStackTrace();
                }
            }
        }).start();

    }


    @Override
    public void getshareImgFail(String msg, String shareImgPath) {
        // Also dismisses any wait dialog that is still showing.
        ToastUtils.showShort(msg);
        WaitDialog.dismiss();
    }


    @Override
    public void getsanXReadingSuccess(String msg, String sanXReading) {
        // An empty result opens nothing and shows no message.
        if (!StringUtils.isEmpty(sanXReading)) {

            Intent intent = new Intent(getContext(), SanxiangBrowserActivity.class);

            intent.putExtra("getsanXReading", sanXReading);
            startActivity(intent);
        }
    }

    @Override
    public void getsanXReadingFail(String msg, String code) {
        TipDialog.show(me.getContext(), msg);
    }


    @Override
    public void getJianxiangInfoSuccess(String msg, JianxiangInfo jianxiangInfo) {
        // Only an exact match with this success text opens the browser with the returned user name
        // and password. Any other message is ignored without notice.
        if ("操作成功".equals(msg)) {
            Intent intent = new Intent(getContext(), JianXiangBrowserActivityy.class);
            intent.putExtra("getJxUserName", jianxiangInfo.getJxUserName());
            intent.putExtra("getJxPassWord", jianxiangInfo.getJxPassWord());
            startActivity(intent);
        }
    }

    @Override
    public void getJianxiangInfoFail(String msg, JianxiangInfo jianxiangInfo) {
        // A message containing the no-class text opens a dialog offering to join a class. Its
        // button opens ClassManagerActivity for login_type 2 and MyClassActivity for any other
        // numeric type. Other messages are shown as a toast.
        if (msg.contains("暂无班级")) {
            MaterialDialog dialog = DialogUtils.getInstance().getDialog(me.getContext(), "无法进入直播页", "暂无班级信息，请先加入班级！", "取消", null,
                    "加入班级", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            if (Long.valueOf(SPUtils.getInstance().getString("login_type", "1")) == 2) {
                                Intent intent = new Intent(me.getContext(), ClassManagerActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(me.getContext(), MyClassActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
        } else
            ToastUtils.showShort(msg);
    }

    @Override
    public void getsunflowerSuccess(String msg, SunFolwer sunFolwer) {

        // If the app was uninstalled between the click and this reply, the download starts again
        // instead of the login.
        if (AppUtils.isAppInstalled("com.esread.sunflowerstudent")) {
            if (sunFolwer != null) {
                // The returned mobile number, password and from value go into the app's login deep
                // link. setPackage makes sure only that package receives the intent.
                String uriString = "esread://login?mobile=" + sunFolwer.getMobile() +
                        "&password=" + sunFolwer.getPassword() +
                        "&from=" + sunFolwer.getFrom();

                Intent uri = new Intent("android.intent.action.VIEW", Uri.parse(uriString));
                uri.setPackage("com.esread.sunflowerstudent");
                startActivity(uri);

            } else {
                ToastUtils.showShort("英语绘本出现未知错误，请联系管理员");
            }
        } else {
            ToastUtils.showShort("正在为您下载组件，请安装后使用");
            downsunflower();
        }
    }


    /**
     * Downloads the picture-book APK from sunflowerUrl, which stays empty until
     * getThirdPartyPathSuccess has run. The updater instance is kept in mAppUpdater.
     */
    private void downsunflower() {
        UpdateConfig config = new UpdateConfig();
        config.setUrl(sunflowerUrl);
        mAppUpdater = new AppUpdater(getContext(), config)
                .setHttpManager(OkHttpManager.getInstance())
                .setUpdateCallback(new UpdateCallback() {
                    @Override
                    public void onDownloading(boolean isDownloading) {
                        // If a download is already running, the user is told to wait.
                        if (isDownloading) {
                            ToastUtils.showShort("已经在下载中,请稍等");
                        }
                    }

                    @Override
                    public void onStart(String url) {
                    }

                    @Override
                    public void onProgress(long progress, long total, boolean isChange) {
                        if (isChange) {
                            int p = Math.round(progress * 1.0f / total * 100);
                        }
                    }

                    @Override
                    public void onFinish(File file) {
                    }

                    @Override
                    public void onError(Exception e) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        mAppUpdater.start();
    }

    private AppUpdater mAppUpdater;

    @Override
    public void getsunflowerFail(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort("出现错误，请联系管理员");
        }
    }

    /**
     * The last decoded share image. Both share threads write it.
     */
    Bitmap bitmap = null;

    /**
     * 在子线程中下载Url对应的图片并分享到微信
     *
     * @return 调用时已缓存的Bitmap
     */
    public Bitmap returnBitMap(String url, int scene) {

        // All network work runs on this new thread. It downloads and decodes the image, checks
        // that WeChat is installed, then sends an image message to the chosen scene.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();

                    try {
                        // A new API object with the app id is created for each share. The check
                        // below runs here, after the download, as well as at the button.
                        api = WXAPIFactory.createWXAPI(me.getContext(), "YOUR_WECHAT_APP_ID", false);
                        if (!api.isWXAppInstalled()) {
                            ToastUtils.showShort("您的设备未安装微信！");
                        } else {

                            WXImageObject img = new WXImageObject(bitmap);
                            WXMediaMessage msgs = new WXMediaMessage();
                            msgs.mediaObject = img;
                            // The thumbnail is scaled to 150x200 and turned into bytes for
                            // thumbData, while the full bitmap goes in the image object.
                            Bitmap bms
                                    = Bitmap.createScaledBitmap(bitmap, 150, 200, true);
                            msgs.thumbData = WXEntryActivity.bmpToByteArray(bms, true); // 将bitmap转化为byte数组
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // Tags the request with a unique transaction id; buildTransaction
                            // prefixes the current milliseconds with "img".
                            req.transaction = buildTransaction("img");
                            req.message = msgs;
                            req.scene = scene;
                            api.sendReq(req);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort("网络问题，请稍候再试");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        return bitmap;
    }

    //微信请求的transaction标识
    private String buildTransaction(final String type) {
        // A null type gives the millisecond count alone; "img" gives "img" followed by that count.
        // Two calls in the same millisecond produce the same value.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    @Override
    public void showRecommendSuccess(List<BookBean> bookBeanList) {
        // The field and the adapter are given the same list, so click positions keep pointing at
        // the right book.
        this.bookBeanList = bookBeanList;
        bookAdapter.setNewData(bookBeanList);
    }

    @Override
    public void showRecommendFail(String msg) {
        ToastUtils.showShort(msg);
        // On failure the adapter is cleared and the toast shows the presenter's message.
        bookAdapter.setNewData(null);
    }

    @Override
    public void getBannersSuccess(List<Banners> bookBeen) {
        // A null or empty reply still replaces the stored list, but the banner keeps showing its
        // old images.
        bookBean = null;
        bookBean = bookBeen;
        if (bookBean != null && bookBean.size() > 0) {
            List<String> bannerList = new ArrayList<>();
            // One image URL is taken per entry, in the same order, so banner position i matches
            // bookBean.get(i) in the click handler.
            for (int i = 0; i < bookBeen.size(); i++) {
                bannerList.add(bookBeen.get(i).getImageUrl());
            }
            banner.setImages(bannerList);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
    }

    @Override
    public void getBannerSuccess(List<String> bannerUrlList) {

    }

    @Override
    public void getBannerFaile() {

    }

    @Override
    public void getBannersFaile() {

    }

    @Override
    public void getApksSuccess(List<ApkModel> apks) {
        // The recommended-app entry is shown only while an app list has loaded. A failure hides it
        // and clears the list.
        btn_recommapp.setVisibility(View.VISIBLE);
        appAdapter.setNewData(apks);
    }

    @Override
    public void getApksFail() {
        btn_recommapp.setVisibility(View.GONE);
        appAdapter.setNewData(null);
    }


    /**
     * Holds the views of one app download dialog. It inflates dialog_app and binds it with
     * ButterKnife. As an inner class, it reads and replaces the fragment's task, tag2 and
     * customDialog fields directly.
     */
    class DialogViewHold {

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.downloadSize)
        TextView downloadSize;
        @BindView(R.id.tvProgress)
        TextView tvProgress;
        @BindView(R.id.netSpeed)
        TextView netSpeed;
        @BindView(R.id.pbProgress)
        ProgressBar pbProgress;
        @BindView(R.id.start)
        TextView start;
        @BindView(R.id.remove)
        TextView remove;

        Context context;
        View dialogView;
        ApkModel apk;

        public DialogViewHold(Context c, ApkModel apk) {
            this.context = c;
            // The layout is inflated without a parent because CustomDialog attaches it. Binding
            // must come next, or every view field stays null.
            this.dialogView = LayoutInflater.from(c).inflate(R.layout.dialog_app, null, false);
            ButterKnife.bind(this, dialogView);
            this.apk = apk;
        }

        public View getDialogView() {
            return dialogView;
        }

        public ImageView getIcon() {
            return icon;
        }

        public TextView getName() {
            return name;
        }

        public TextView getDownloadSize() {
            return downloadSize;
        }

        public TextView getTvProgress() {
            return tvProgress;
        }

        public TextView getNetSpeed() {
            return netSpeed;
        }

        public ProgressBar getPbProgress() {
            return pbProgress;
        }

        public TextView getStart() {
            return start;
        }

        public TextView getRemove() {
            return remove;
        }

        /**
         * The start button cycles through the download states. When no task exists, it makes a new
         * one and saves it in the download database. It starts on NONE, PAUSE or ERROR, pauses on
         * LOADING, and on FINISH installs the file or uninstalls that package. WAITING does
         * nothing.
         */
        @OnClick(R.id.start)
        public void start() {
            if (task == null) {
                GetRequest<File> request = OkGo.get(apk.getApkPath());
                // The listener tag and tag2 both use the APK path, so this download's progress
                // reaches refreshUi.
                tag2 = apk.getApkPath();
                task = OkDownload
                        .request(apk.getApkPath(), request)
                        .extra1(apk)
                        .save()
                        .register(new DesListener(apk.getApkPath()))
                        .register(new LogDownloadListener());
            }
            switch (task.progress.status) {
                case Progress.PAUSE:
                case Progress.NONE:
                case Progress.ERROR:
                    task.start();
                    break;
                case Progress.LOADING:
                    task.pause();
                    break;
                case Progress.FINISH:
                    // A finished file whose package is already installed is uninstalled; otherwise
                    // it is installed. If the dialog is still showing, it is closed and task is
                    // cleared, so the next open restores the task from the database.
                    File file = new File(task.progress.filePath);
                    if (ApkUtils.isAvailable(context, file)) {
                        String packageName = ApkUtils.getPackageName(context, file.getAbsolutePath());
                        AppUtils.uninstallApp(packageName);
                    } else {
                        AppUtils.installApp(file);
                    }
                    if (customDialog != null && customDialog.getAlertDialog().isShowing()) {
                        customDialog.doDismiss();
                        task = null;
                    }
                    break;
            }
        }

        @OnClick(R.id.remove)
        public void remove() {
            // Deleting the task also removes its record, so the next click on this app shows
            // placeholders. The view is reset to the same dash values the click handler uses.
            if (task != null) {
                task.remove();
                task = null;
            }
            downloadSize.setText("--M/--M");
            netSpeed.setText("---/s");
            tvProgress.setText("--.--%");
            pbProgress.setProgress(0);
            start.setText("下载");
        }

    }

    /**
     * Shared download-dialog state. Only the dialog opened most recently is referenced, and task
     * is null whenever no download has been created or restored for it.
     */
    private NumberFormat numberFormat;
    DialogViewHold dialogView;
    CustomDialog customDialog;
    private DownloadTask task;


    private class DesListener extends DownloadListener {

        DesListener(String tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {

            // Each listener keeps the APK path it was registered with. Progress from a download
            // whose dialog is not the current one is dropped.
            if (tag.equals(tag2)) {
                refreshUi(progress);

            }

        }

        @Override
        public void onError(Progress progress) {
            // Download errors are only printed. refreshUi shows the error status only when an
            // error arrives through onProgress.
            Throwable throwable = progress.exception;
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {

        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * Formats the sizes and speed in readable units, shows the fraction as a percent, and sets the
     * bar out of 10000. For example, a fraction of 0.4567 shows 45.67% and a bar value of 4567.
     * The start button's label follows the status.
     */
    private void refreshUi(Progress progress) {
        String currentSize = Formatter.formatFileSize(getContext(), progress.currentSize);
        String totalSize = Formatter.formatFileSize(getContext(), progress.totalSize);
        dialogView.getDownloadSize().setText(currentSize + "/" + totalSize);

        String speed = Formatter.formatFileSize(getContext(), progress.speed);
        dialogView.getNetSpeed().setText(String.format("%s/s", speed));

        dialogView.getTvProgress().setText(numberFormat.format(progress.fraction));
        dialogView.getPbProgress().setMax(10000);
        dialogView.getPbProgress().setProgress((int) (progress.fraction * 10000));

        switch (progress.status) {
            case Progress.NONE:
                dialogView.getStart().setText("下载");
                break;
            case Progress.PAUSE:
                dialogView.getStart().setText("继续");
                break;
            case Progress.LOADING:
                dialogView.getStart().setText("暂停");
                break;
            case Progress.WAITING:
                dialogView.getStart().setText("等待");
                break;
            case Progress.FINISH:
                // A finished download is labeled "uninstall" when the APK's package is already
                // installed, and "install" otherwise. This matches what start() does on FINISH.
                if (ApkUtils.isAvailable(me.getContext(), ApkUtils.getPackageName(me.getContext(), progress.filePath))) {
                    dialogView.getStart().setText("卸载");
                } else {
                    dialogView.getStart().setText("安装");
                }
                break;
            case Progress.ERROR:
                dialogView.getStart().setText("出错");
                break;
        }
    }


    @Override
    public void userCheckInSucess(String msg, String code) {
        WaitDialog.dismiss();
        // The month is requested as "yyyy-MM", the format signOneDetails expects here.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(System.currentTimeMillis());
        Log.d(TAG, "userCheckInFail: " + sdf.format(date));
        presenter.signOneDetails(sdf.format(date));

    }

    private ImageView img_sing_x;

    /**
     * The sign-in dialog for login_type "2". It only shows the static layout with a close button.
     */
    public void showDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(me.getContext()).create();
        View v = View.inflate(getContext(), R.layout.dialog_main_sign, null);
        dialog.setView(v, 0, 0, 0, 0);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        img_sing_x = (ImageView) v.findViewById(R.id.img_sing_x);
        v.findViewById(R.id.img_sing_x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private SignDate signDate;

    /**
     * Shows the bean total, today's day and month, and the current sign-in streak, which is
     * counted from signMask.
     */
    public void showDialog1(final String frogTotal) {
        final AlertDialog dialog = new AlertDialog.Builder(me.getContext()).create();
        View v = View.inflate(getContext(), R.layout.dialog_main_sign1, null);
        dialog.setView(v, 0, 0, 0, 0);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        signDate = (SignDate) v.findViewById(R.id.signDate);
        signDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_data_leiji = v.findViewById(R.id.tv_data_leiji);
        tv_data_leiji.setText("蛙豆累计：" + frogTotal);
        Calendar now = Calendar.getInstance();
        int nowyear = now.get(Calendar.YEAR);
        // Calendar.MONTH starts at zero, so 1 is added to display months 1 to 12.
        int nowmonth = now.get(Calendar.MONTH) + 1;
        int nowday = now.get(Calendar.DAY_OF_MONTH);
        Log.d(TAG, "showDialog1: " + nowyear + "年" + nowmonth + "月" + nowday);
        TextView tv_data_today = v.findViewById(R.id.tv_data_today);
        tv_data_today.setText(nowday + "");
        TextView tv_data_month = v.findViewById(R.id.tv_data_month);
        tv_data_month.setText(nowmonth + "");
        TextView tv_data_lianxu = v.findViewById(R.id.tv_data_lianxu);
        Log.d(TAG, "showDialog1day: " + nowday);
        int sum = 0;
        // Walks back from today, where character i-1 of the mask stands for day i, counting '1's
        // until the first other character. With today = 5 and a mask starting "00111", days 5, 4
        // and 3 count and day 2 stops the walk, so the streak is 3.
        for (int i = nowday; i > 0; i--) {
            Log.d(TAG, "showDialog1: " + signMask.substring(i - 1, i));
            if ("1".equals(signMask.substring(i - 1, i))) {
                sum = sum + 1;
            } else {
                break;
            }
        }
        tv_data_lianxu.setText("连续签到：" + sum + "天");
        v.findViewById(R.id.img_sing_x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void userCheckInFail(String msg, String code) {
        WaitDialog.dismiss();
        Log.d(TAG, "userCheckInFail: " + msg + "//" + code);
        ToastUtils.showShort("今日已签过到啦");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(System.currentTimeMillis());
        Log.d(TAG, "userCheckInFail: " + sdf.format(date));
        presenter.signOneDetails(sdf.format(date));

    }

    /**
     * One character per day of the month, where '1' means signed in. It is replaced by the server
     * mask whenever one is returned. Because the field is static, every instance shares the last
     * value.
     */
    public static String signMask = "00000000000000000000000000000000";

    @Override
    public void signOneDetailsSucess(String msg, List<SignOneDetails> signOneDetailsList) {
        // Only the first details entry is read. A null mask keeps the previous one, and null frog
        // beans show as "0".
        if (signOneDetailsList != null && signOneDetailsList.size() > 0) {
            if (signOneDetailsList.get(0).getUserMask() != null) {
                signMask = signOneDetailsList.get(0).getUserMask();
            }

            showDialog1(
                    signOneDetailsList.get(0).getFrogBeans() != null ? signOneDetailsList.get(0).getFrogBeans() : "0");
        } else {
            ToastUtils.showShort("出现错误，请联系管理员");
        }
    }

    @Override
    public void signOneDetailsFail(String msg, List<SignOneDetails> signOneDetailsList) {
    }

    /**
     * Opens the "more" list with a search keyword and an int flag; btn_more passes an empty
     * keyword and 1.
     */
    void startSearchActivity(String keyWord, int position) {
        Intent intent = new Intent(getContext(), MoreRecommendActivity.class);
        intent.putExtra("keyword", keyWord);
        intent.putExtra("isRecommend", position);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This second binding is stored in unbinder1, separate from the one made in onInitCircle.
        unbinder1 = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d("onStop");
        // If the device is offline when the fragment stops, it is marked to reload the next time
        // it is shown.
        if (!NetworkUtils.isConnected()) {
            setForceLoad(true);
        }
    }


    Unbinder unbinder1;
    @BindView(R.id.btn_share_timeine)
    LinearLayout btn_share_timeine;


    @Override
    public void getThirdPartyPathSuccess(List<ThirdPartyPath> thirdPartyPathList) {

        if (thirdPartyPathList.size() > 0) {
            Log.d(TAG, "getThirdPartyPathSuccess: " + thirdPartyPathList.get(0).getPath());
            // Keeps the path and version of the picture-book package's entry. If it appears more
            // than once, the last entry wins. A non-numeric version makes parseInt throw.
            for (int i = 0; i < thirdPartyPathList.size(); i++) {
                if (StringUtils.equals("com.esread.sunflowerstudent", thirdPartyPathList.get(i).getPackageName())) {
                    sunflowerUrl = thirdPartyPathList.get(i).getPath();
                    sunflowerNum = Integer.parseInt(thirdPartyPathList.get(i).getVersionNum());
                }
            }
        }
    }

    @Override
    public void getThirdPartyPathFail() {

    }

    /**
     * The minimum installed version for the picture-book app. It stays 0 until the path list
     * arrives.
     */
    int sunflowerNum;
    String sunflowerUrl ="";
}
