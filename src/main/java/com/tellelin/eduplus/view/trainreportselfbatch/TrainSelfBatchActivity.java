/*
 * Hosts a bridged web page on which a student reviews the answers of a self-drill paper, and turns
 * the page's messages into native navigation, dialogs and presenter calls. onInitCircle reads the
 * paper id, question id and question type from the launching intent and registers the page
 * handlers. It then sends the page a setUp payload and a toPoint call, and wires the video and
 * book recommendation lists. The page's "weiKe" message stores question, knowledge-point and
 * chapter ids in shared fields, which showRreocmment passes to the presenter's weiKeRecommend;
 * results come back through getRecWeiKeAndBookSuccess or getRecWeiKeAndBookFail. Saving goes
 * through presenter.saveReviewi, and its success opens the training report for the same paper and
 * finishes. Closing the recommendation panel, the back key and pausing all release the video
 * player.
 */
package com.tellelin.eduplus.view.trainreportselfbatch;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.NonchoiceSelfBatch;
import com.tellelin.eduplus.beans.RecWeiKeAndBook;
import com.tellelin.eduplus.helper.ToolBarHelper;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.bookbuyinfo.BookBuyInfoActivity;
import com.tellelin.eduplus.view.testingreport.DoTestingReportActivity;
import com.tellelin.eduplus.view.testreportselfbatch.RecBookAdapter;
import com.tellelin.eduplus.view.testreportselfbatch.RecWeiKeAdapter;
import com.tellelin.eduplus.view.trainreport.TrainReportActivity;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;

import org.json.JSONException;

public class TrainSelfBatchActivity extends XBaseActivity<TrainSelfBatchPresenter> implements TrainSelfBatchContract.View {


    /**
     * Tag for the Log.e calls in this activity; the LogUtils calls use their own tagging.
     */
    private static final String TAG = "TAG>SelfBatch";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.WebView)
    BridgeWebView mWebView;
    @BindView(R.id.m_btn_clear)
    AppCompatImageButton mBtnClear;
    @BindView(R.id.m_recycler_weike)
    RecyclerView mRecyclerWeike;
    @BindView(R.id.m_recycler_book)
    RecyclerView mRecyclerBook;
    @BindView(R.id.lin_recomment)
    LinearLayout lin_recomment;


    /**
     * Set to this in onInitCircle so the anonymous handlers and callbacks have the activity as a
     * Context, since inside them `this` is the anonymous object.
     */
    TrainSelfBatchActivity me;
    @BindView(R.id.m_layout_imgadapter)
    LinearLayout mLayoutImgadapter;
    @BindView(R.id.lin_recobtn)
    LinearLayout lin_recobtn;
    @BindView(R.id.tv_rec_weike)
    TextView tvRecWeike;
    @BindView(R.id.tv_rec_book)
    TextView tvRecBook;
    @BindView(R.id.playerstandard)
    JCVideoPlayerStandard playerStandard;
    @BindView(R.id.card_view)
    CardView card_view;

    RecWeiKeAdapter weiKeAdapter;
    RecBookAdapter bookAdapter;
    /**
     * Captured from the layout in onInitCircle so getRecWeiKeAndBookSuccess can restore the book
     * header after an empty result has replaced it with a notice.
     */
    private CharSequence recBookTitle;
    /**
     * Taken from the launching intent, so it is null if the extra is missing. It goes to
     * saveReviewi, into the page's setUp payload and to every TrainReportActivity launch.
     */
    String autogenicDrillPaperId = "";

    /**
     * Toggles the recommendation panel. When the panel is visible it hides the panel and player,
     * releases playing videos and shows the card again. Otherwise it hides the card, shows a
     * cancelable wait dialog and requests recommendations with the last ids the page sent. Those
     * ids are still "" if no "weiKe" message has arrived yet.
     */
    private void showRreocmment() {
        if (lin_recomment.getVisibility() == View.VISIBLE) {
            lin_recomment.setVisibility(View.GONE);
            playerStandard.setVisibility(View.GONE);
            JCVideoPlayerStandard.releaseAllVideos();
            card_view.setVisibility(View.VISIBLE);
        } else {
            card_view.setVisibility(View.GONE);
            WaitDialog.show(me, "请稍等").setCanCancel(true);
            // Both presenter answers, getRecWeiKeAndBookSuccess and getRecWeiKeAndBookFail,
            // dismiss this wait dialog.
            presenter.weiKeRecommend(recQuestionId, recKpId, recChId);
            lin_recomment.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void saveTestResultSuccess(String result) {
    }

    @Override
    public void saveTestResultFail(String msg) {

    }

    @Override
    public void saveTestResultError(EduResponse eduResponse) {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_do_testing_selfbatch;
    }

    /**
     * Question id and type come from the intent; questiodnId is sent to the page through toPoint,
     * and questionType goes into the setUp payload.
     */
    String questiodnId = "";
    String questionType = "";
    /**
     * Gates the submit wait dialog: StartSubmit only acts while this is true and clears it.
     * pageOk, saveError, saveReviewiSuccess and saveReviewiFail set it back.
     */
    private boolean isSubmit = true;

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        // Binding must run before any bound view is touched; the next lines already read
        // tvRecBook.
        ButterKnife.bind(this);
        me = this;
        recBookTitle = tvRecBook.getText();
        TipDialog.show(me, "加载中...");
        Intent intent = getIntent();
        autogenicDrillPaperId = intent.getStringExtra("autogenicDrillPaperId");
        questiodnId = intent.getStringExtra("questiodnId");
        questionType = intent.getStringExtra("questionType");

        ToolBarHelper.initToolBar(this, toolbar, "试题批阅", onMenuItemClickListener, callbackListener);
        mWebView.getSettings().setSavePassword(false);
        mWebView.loadUrl("http://api.product.school.example:8020/exercise/result_question.html");
        // The page sends one image reference, which is wrapped in a one-element list and opened in
        // the pager at position 0.
        mWebView.registerHandler("BigPicture", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                Log.e(TAG, "handler: " + data);
                ArrayList<String> listdata = new ArrayList<>();
                listdata.add(data);
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(listdata)//大图片数据
                        .setPosition(0)//图片显示的位置
                        .build();
                ImagePagerActivity.startActivity(me, config);
            }
        });

        // Repeated StartSubmit messages show no further dialog until isSubmit is reset by a later
        // result.
        mWebView.registerHandler("StartSubmit", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (isSubmit) {
                    isSubmit = false;
                    LogUtils.d(data);
                    WaitDialog.show(me, "正在提交").setCanCancel(true);
                }
            }
        });
        // The page reports a finished submit: the dialog is dismissed and the training report for
        // this paper replaces this activity.
        mWebView.registerHandler("pageOk", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                WaitDialog.dismiss();
                Intent intent = new Intent(me, TrainReportActivity.class);
                intent.putExtra("autogenicDrillPaperId", autogenicDrillPaperId);
                startActivity(intent);
                finish();
                isSubmit = true;
            }
        });
        // Forwards the page's raw review data with the paper id to the presenter, which answers
        // through saveReviewiSuccess or saveReviewiFail.
        mWebView.registerHandler("saveReviewi", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                WaitDialog.show(me, "正在提交").setCanCancel(true);
                presenter.saveReviewi(data, autogenicDrillPaperId);
            }
        });

        // Mirrors saveReviewiFail for failures reported by the page itself: it dismisses the wait
        // dialog, shows a non-cancelable dialog and re-enables StartSubmit.
        mWebView.registerHandler("saveError", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                WaitDialog.dismiss();
                DialogUtils.getInstance().getDialog(me, "保存失败", "试卷保存失败，请重试", "取消", null, "重新提交", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                }).setCancelable(false);
                isSubmit = true;
            }
        });
        // Expects JSON with keys "questionId", "KpIds" and "ChIds". The ids are stored every time,
        // but recommendations are refetched only while the panel is open; otherwise they are used
        // the next time showRreocmment opens it. A parse failure is printed and the fields keep
        // whatever was assigned before the failure.
        mWebView.registerHandler("weiKe", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObj = JSON.parseObject(data);
                    recQuestionId = jsonObj.getString("questionId");
                    recKpId = jsonObj.getString("KpIds");
                    recChId = jsonObj.getString("ChIds");
                    if (lin_recomment.getVisibility() == View.VISIBLE) {
                        presenter.weiKeRecommend(recQuestionId, recKpId, recChId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Builds the setUp payload: user id and token from stored login data, paper id, question
        // type, an empty pointId, and the login type from SharedPreferences with "0" as default.
        String userId = SP4Obj.getStudent().getStudentId();
        String token = SP4Obj.getToken();
        JSONObject obj = new JSONObject();
        obj.put("userId", userId);
        obj.put("token", token);
        obj.put("autogenicDrillPaperId", autogenicDrillPaperId);
        obj.put("questionType", questionType);
        obj.put("pointId", "");
        obj.put("type", SPUtils.getInstance().getString("login_type", "0"));
        String string = obj.toJSONString();
        Log.e(TAG, "getlistAutogenicDrillQuestionsSuccess:3:" + autogenicDrillPaperId);
        // setUp is sent before toPoint, so the page gets the session data first and is then
        // pointed at the question named in the intent.
        mWebView.callHandler("setUp", string, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });
        mWebView.callHandler("toPoint", questiodnId, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });

        // Vertical video list; tapping an item resolves the video's playable address through
        // getWeiKeUrl and shows the player.
        weiKeAdapter = new RecWeiKeAdapter(R.layout.item_recommend_weike);
        mRecyclerWeike.setLayoutManager(new LinearLayoutManager(me));
        mRecyclerWeike.setAdapter(weiKeAdapter);
        weiKeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecWeiKeAndBook.VideoRecommendListBean item = weiKeAdapter.getData().get(position);
                getWeiKeUrl(item.getVideoId());
                playerStandard.setVisibility(View.VISIBLE);
            }
        });

        // Horizontal book list with its own layout manager, separate from the vertical video list.
        bookAdapter = new RecBookAdapter(R.layout.item_recommend_book);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerBook.setLayoutManager(linearLayoutManager);
        mRecyclerBook.setAdapter(bookAdapter);
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecWeiKeAndBook.BookRecommendListBean item = bookAdapter.getData().get(position);
                // learningOrder arrives as a string. -1 marks a book that only shows a toast; any
                // other number opens the purchase screen with the id parsed to long. A non-numeric
                // value makes parseInt or parseLong throw NumberFormatException.
                if (Integer.parseInt(bookAdapter.getData().get(position).getLearningOrder()) == -1) {
                    ToastUtils.showShort("此书籍有问题,请尝试其他资源");
                } else {
                    Intent intent = new Intent(me, BookBuyInfoActivity.class);
                    intent.putExtra("bookId", Long.parseLong(bookAdapter.getData().get(position).getId()));
                    intent.putExtra("learningOrder", Integer.parseInt(bookAdapter.getData().get(position).getLearningOrder()));
                    intent.putExtra("bookSubject", bookAdapter.getData().get(position).getSubjectId());
                    startActivity(intent);
                }

            }
        });
        // Shown whenever the book adapter holds no data, including after getRecWeiKeAndBookSuccess
        // sets an empty list.
        bookAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerBook.getParent());

    }

    /**
     * Makes a GET request with service and nid parameters. It is tagged with the activity so
     * onDestroy's cancelTag drops a pending request. The response JSON's "data" field holds the
     * address string, which is normalised and then played.
     */
    private void getWeiKeUrl(String videoId) {

        HttpParams params = new HttpParams();
        params.put("service", "WeiKe.GetKeCheng");
        params.put("nid", videoId);
        OkGo.<String>get("http://api.videos.example/school/").tag(this).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String string = response.body();
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(string);
                    String url = jsonObject.getString("data");
                    Log.e(TAG, "onSuccess:url:" + url);
                    // strip escapes, prefer the mp4 variant and take the first of several alternatives
                    if (url.contains("\\")) {
                        url = url.replace("\\", "");
                    }
                    // String.replace changes every occurrence, so every ".flv" in a multi-address
                    // string becomes ".mp4".
                    if (url.contains(".flv")) {
                        url = url.replace(".flv", ".mp4");
                    }
                    // Example: "a.flv|b.flv" becomes "a.mp4|b.mp4" and then splits to "a.mp4". The
                    // pipe is escaped because split takes a regular expression, in which a bare |
                    // means alternation.
                    if (url.contains("|")) {
                        String[] split = url.split("\\|");
                        videoUrl = split[0];
                    } else {
                        videoUrl = url;
                    }

                    // Made visible again here because the click listener's earlier setVisibility
                    // may have been undone by the failure paths below.
                    playerStandard.setVisibility(View.VISIBLE);
                    playerStandard.setUp(videoUrl, 0
                            , "精品课程");
                    playerStandard.startVideo();
                } catch (JSONException e) {
                    e.printStackTrace();
                    playerStandard.setVisibility(View.GONE);
                    ToastUtils.showShort("视频加载失败，请稍后重试");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                playerStandard.setVisibility(View.GONE);
                ToastUtils.showShort("视频加载失败，请稍后重试");
            }
        });

    }

    /**
     * The last resolved address, written only by getWeiKeUrl's success path.
     */
    private String videoUrl;


    /**
     * Steps the web text zoom by 20 percent. Enlarging from 100 gives 120, 140 and so on, capped
     * at 400. Shrinking from 100 gives 80, and from 90 gives 70, which is raised to the floor of
     * 80.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_enlarge:
                    //放大

                    int zoom1 = mWebView.getSettings().getTextZoom() + 20;
                    if (zoom1 > 400) {
                        zoom1 = 400;
                    }
                    mWebView.getSettings().setTextZoom(zoom1);
                    return true;


                case R.id.menu_shrinkn:
                    //缩小

                    int zoom2 = mWebView.getSettings().getTextZoom() - 20;
                    if (zoom2 <= 80) {
                        zoom2 = 80;
                    }
                    mWebView.getSettings().setTextZoom(zoom2);
                    return true;


                // Opens DoTestingReportActivity without extras and leaves this activity on the
                // stack.
                case R.id.menu_commit:
                    ActivityUtils.startActivity(DoTestingReportActivity.class);

                    return true;

                default:
                    return false;
            }
        }
    };

    /**
     * Passed to ToolBarHelper; like the back key, it opens the training report for this paper and
     * finishes this activity.
     */
    private View.OnClickListener callbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(me, TrainReportActivity.class);
            intent.putExtra("autogenicDrillPaperId", autogenicDrillPaperId);
            startActivity(intent);
            finish();
        }
    };
    /**
     * Ids from the page's last "weiKe" message, sent by showRreocmment; they stay "" until that
     * message arrives.
     */
    String recQuestionId = "";
    String recKpId = "";
    String recChId = "";

    /**
     * Loads a second page into the same WebView and registers two more handlers on the same
     * bridge. It then sends the whole NonchoiceSelfBatch, serialised to JSON, through setUp.
     */
    @Override
    public void getNonchoiceSelfBatchSuccess(NonchoiceSelfBatch nonchoiceSelfBatch) {
        mWebView.loadUrl("http://api.product.school.example:8020/adaptivedrill/paper-result.html");
        mWebView.registerHandler("androidStartAnswer", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
            }
        });
        mWebView.registerHandler("submit", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                WaitDialog.show(me, "正在提交").setCanCancel(true);
            }
        });
        String string = JSON.toJSONString(nonchoiceSelfBatch);
        Log.e(TAG, "getlistAutogenicDrillQuestionsSuccess:3:" + string);
        mWebView.callHandler("setUp", string, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });
    }

    /**
     * Shows the message in a non-cancelable dialog whose single button finishes the activity.
     */
    @Override
    public void getNonchoiceSelfBatchFail(String msg) {
        DialogUtils.getInstance().getDialog(me, "提示", msg, null, null, "好的", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                finish();
            }
        }).setCancelable(false);
    }

    /**
     * Video section: a null or empty list hides the header and list, which keep their old adapter
     * data. Books: an empty result sets an empty list so the empty view appears and swaps the
     * header for a notice. The next non-empty result restores the header saved in recBookTitle.
     */
    @Override
    public void getRecWeiKeAndBookSuccess(RecWeiKeAndBook recWeiKeAndBook) {
        WaitDialog.dismiss();
        if (recWeiKeAndBook.getVideoRecommendList() != null && recWeiKeAndBook.getVideoRecommendList().size() > 0) {
            tvRecWeike.setVisibility(View.VISIBLE);
            mRecyclerWeike.setVisibility(View.VISIBLE);
            weiKeAdapter.setNewData(recWeiKeAndBook.getVideoRecommendList());
            if (recWeiKeAndBook.getVideoRecommendList() != null && recWeiKeAndBook.getVideoRecommendList().size() > 0) {
                recWeiKeAndBook.getVideoRecommendList().get(0);
            }
        } else {
            tvRecWeike.setVisibility(View.GONE);
            mRecyclerWeike.setVisibility(View.GONE);
        }
        if (recWeiKeAndBook.getBookRecommendList() != null && recWeiKeAndBook.getBookRecommendList().size() > 0) {
            tvRecBook.setText(recBookTitle);
            bookAdapter.setNewData(recWeiKeAndBook.getBookRecommendList());
        } else {
            bookAdapter.setNewData(new ArrayList<RecWeiKeAndBook.BookRecommendListBean>());
            tvRecBook.setText("暂无相关资源，请查看其它知识点");
        }
    }

    /**
     * Only clears the wait dialog; the panel stays open and keeps the data from the previous
     * result.
     */
    @Override
    public void getRecWeiKeAndBookFail(String msg) {

        WaitDialog.dismiss();
    }

    /**
     * Same exit as pageOk: the report for this paper replaces this activity, and the submit gate
     * is reopened.
     */
    @Override
    public void saveReviewiSuccess(String data) {
        WaitDialog.dismiss();
        Intent intent = new Intent(me, TrainReportActivity.class);
        intent.putExtra("autogenicDrillPaperId", autogenicDrillPaperId);
        startActivity(intent);
        finish();
        isSubmit = true;
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap; isSubmit is reset so the page's
     * StartSubmit can show the wait dialog again.
     */
    @Override
    public void saveReviewiFail(String msg) {
        WaitDialog.dismiss();
        DialogUtils.getInstance().getDialog(me, "保存失败", "试卷保存失败，请重试", "取消", null, "重新提交", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        }).setCancelable(false);
        isSubmit = true;
    }

    /**
     * The recommendation button toggles the panel, while the clear button only closes it,
     * resetting the same views as showRreocmment's close branch.
     */
    @OnClick({R.id.lin_recobtn, R.id.m_btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_recobtn:
                showRreocmment();
                break;
            case R.id.m_btn_clear:
                JCVideoPlayerStandard.releaseAllVideos();
                lin_recomment.setVisibility(View.GONE);
                playerStandard.setVisibility(View.GONE);
                card_view.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Back first closes an open recommendation panel and consumes the key. With the panel closed
     * it replaces this activity with the training report, so it never simply pops the activity.
     * Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (lin_recomment.getVisibility() == View.VISIBLE) {
                JCVideoPlayerStandard.releaseAllVideos();
                card_view.setVisibility(View.VISIBLE);
                lin_recomment.setVisibility(View.GONE);
                playerStandard.setVisibility(View.GONE);
                return true;
            }
            Intent intent = new Intent(me, TrainReportActivity.class);
            intent.putExtra("autogenicDrillPaperId", autogenicDrillPaperId);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops playback whenever the activity leaves the foreground, not only when the panel is
     * closed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayerStandard.releaseAllVideos();
    }

    /**
     * Pending requests tagged in getWeiKeUrl are cancelled before teardown so their callbacks do
     * not touch views of a dead activity. The WebView drops its child views before it is
     * destroyed, and the final release ignores any exception.
     */
    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        mWebView.removeAllViews();
        mWebView.destroy();
        try {
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
        }
    }

    /**
     * When the player consumes the press, the activity stays; otherwise normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
