/*
 * Shows the report for one adaptive drill, identified by the adQuestionId intent extra: a score, a
 * horizontal list of knowledge-point cards, and a six-column grid of questions grouped under
 * section titles. onInitCircle binds the views, sets up both lists and asks the presenter for all
 * three pieces of data. The activity implements the contract view, and its success callbacks fill
 * the score, the knowledge list and the grid. The question list also sets three flags that later
 * decide what a grid tap or the study button does. The study button leads to the VIP page or the
 * mistake list. The share icon draws the whole report layout to a bitmap and sends it to WeChat or
 * QQ.
 */
package com.tellelin.eduplus.view.testingreport;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.DoTestingReportDetialAdapter;
import com.tellelin.eduplus.adapter.WechatSelectPopWin;
import com.tellelin.eduplus.beans.KonwledgeDetial;
import com.tellelin.eduplus.beans.QuestionListBean;
import com.tellelin.eduplus.beans.QuestionListSection;
import com.tellelin.eduplus.beans.ReportQuestionList;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.testing.TestingActivity;
import com.tellelin.eduplus.view.testingmistakelist.TestingMistakeListActivity;
import com.tellelin.eduplus.view.testreportselfbatch.TestingSelfBatchActivity;
import com.tellelin.eduplus.view.trainreport.BaseUiListener;
import com.tellelin.eduplus.view.vip.vipdescribe.VipDescribeActivity;
import com.tellelin.eduplus.wxapi.WXEntryActivity;
import com.kongzue.dialog.v2.TipDialog;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:自适应训练报告
 */
public class DoTestingReportActivity extends XBaseActivity<DoTestingReportPresenter> implements DoTestingReportContract.View {
    private static final String TAG = "TAG>DoTesingReport";
    @BindView(R.id.m_ry_knowledgedetial)
    RecyclerView m_ry_knowledgedetial;
    /**
     * Adapter for the horizontal knowledge-point list; it is created in onInitCircle, so it must
     * exist before getKnowledgeDetialSuccess runs.
     */
    DoTestingReportDetialAdapter doTestingReportAdapter;

    /**
     * QQ share callback, built in onInitCircle from mTencent and passed to shareToQQ.
     */
    BaseUiListener mIUiListener;

    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_ischapter)
    TextView tvischapter;
    /**
     * Six-column grid of section headers and question cells, filled by
     * getReportQuestionListSuccess.
     */
    @BindView(R.id.m_ry_reportquestionlist)
    RecyclerView mRyReportquestionlist;

    @Override
    public void getDrillScoreSuccess(KonwledgeDetial bean) {
        // Appending an empty string turns the score into text for setText.
        tv_score.setText(bean.getScore() + "");
    }

    @Override
    public void getDrillScoreFail(KonwledgeDetial bean) {

    }


    @Override
    public void getKnowledgeDetialSuccess(List<KonwledgeDetial> list) {
        // Replaces the knowledge list contents with the loaded items.
        doTestingReportAdapter.setNewData(list);
    }

    @Override
    public void getKnowledgeDetialFail(List<KonwledgeDetial> list) {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_do_testing_report;
    }

    /**
     * Flat list of headers and question entries for the grid; getReportQuestionListSuccess appends
     * to it, and the grid click handler indexes it by adapter position.
     */
    List<QuestionListSection> listSections = new ArrayList<>();
    /**
     * Built when the field is initialised, around listSections, but attached to the grid only
     * after the question list has been filled.
     */
    SectionReAdapter sectionAdapter = new SectionReAdapter(R.layout.item_section_content, R.layout.def_section_head, listSections);
    @BindView(R.id.button_study)
    Button buttonStudy;
    @BindView(R.id.history)
    ImageView history;
    @BindView(R.id.layout_all_do_test)
    LinearLayout layoutAll;
    /**
     * Alias of the activity for use inside anonymous listeners, where this means the listener.
     */
    DoTestingReportActivity me;
    /**
     * Drill id from the launching intent; it is sent with all three loads and forwarded to the
     * mistake list and self-batch screens.
     */
    String adQuestionId = "";
    /**
     * Either "KpIds" or "ChIds", chosen from TestingActivity.isChapter and passed on to the
     * mistake list.
     */
    String KpIdsOrChIds = "";

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        // Binding must come first, since every later step uses the bound views.
        ButterKnife.bind(this);
        me = this;
        // The Tencent instance must exist before the listener that wraps it is built.
        mTencent = Tencent.createInstance(QQ_APPID, getApplicationContext());
        mIUiListener = new BaseUiListener(mTencent, this, getApplicationContext());

        adQuestionId = getIntent().getStringExtra("adQuestionId");
        Log.e(TAG, "onInitCircle:adQuestionId:" + adQuestionId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        m_ry_knowledgedetial.setLayoutManager(linearLayoutManager);
        doTestingReportAdapter = new DoTestingReportDetialAdapter(R.layout.item_dotesting_report);
        m_ry_knowledgedetial.setAdapter(doTestingReportAdapter);
        // isChapter "0" marks a knowledge-point drill; any other value, null included, is treated
        // as a chapter drill.
        if ("0".equals(TestingActivity.isChapter)) {
            tvischapter.setText("知识点训练");
            KpIdsOrChIds = "KpIds";
        } else {
            tvischapter.setText("章节训练");
            KpIdsOrChIds = "ChIds";
        }
        doTestingReportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a knowledge card only shows its name in a toast.
                KonwledgeDetial item = (KonwledgeDetial) doTestingReportAdapter.getData().get(position);
                ToastUtils.showShort(item.getKpName());
            }
        });
        // Shows the empty layout inside the list's parent while the knowledge list has no items.
        doTestingReportAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) m_ry_knowledgedetial.getParent());
        mRyReportquestionlist.setLayoutManager(new GridLayoutManager(this, 6));
        mRyReportquestionlist.addItemDecoration(new GridSectionAverageGapItemDecoration(10, 10, 10, 10));
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // tagIsCheck1 stays true when no loaded question has an isCheck other than "-1",
                // and then every tap only shows the no-mistake tip.
                if (tagIsCheck1) {
                    TipDialog.show(me, "无错题信息");
                } else {
                    // The adapter position is used directly as an index into listSections.
                    QuestionListSection bean = listSections.get(position);
                    // Entries whose t or question type is null do nothing when tapped.
                    if (bean.t != null && bean.t.getQuestionType() != null) {
                        Intent intent = new Intent(DoTestingReportActivity.this, TestingSelfBatchActivity.class);
                        intent.putExtra("adQuestionId", adQuestionId);
                        intent.putExtra("questionType", bean.t.getQuestionType());
                        intent.putExtra("pointId", bean.t.getQuestionId());
                        startActivity(intent);
                        // Closing the report means returning from the self-batch screen does not
                        // come back here.
                        finish();
                    }
                }
            }
        });
        // Requests the score, the knowledge details and the question list for the same drill; each
        // result arrives in its own callback.
        presenter.getDrillScore(adQuestionId);
        presenter.getKnowledgeDetial(adQuestionId);
        presenter.getReportQuestionList(adQuestionId);
    }

    /**
     * One handler serves the back arrow, the share icon (history) and the study button; the
     * bindings route all three here.
     */
    @OnClick({R.id.img_back, R.id.button_study, R.id.history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.history:
                //分享
                sharePictureAsk();

                break;
            case R.id.button_study:
                // Checked first, so a non-VIP user ("0") gets the purchase dialog whatever the
                // review state.
                if ("0".equals(SP4Obj.isVip())){
                    DialogUtils.getInstance().getDialog(me, "提示", "请充值会员使用该功能", "取消", new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Cancelling also closes the report.
                                    finish();
                                }
                            }, "购买会员", Color.BLACK,
                            new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Buying opens the VIP description page and then closes the
                                    // report.
                                    startActivity(new Intent(me, VipDescribeActivity.class));
                                    finish();
                                }
                            }).setCancelable(true);
                }else if (tagIsCheck) {
                    // 还有题目未批阅
                    DialogUtils.getInstance().getDialog(me, "提示：", "请完成批阅\n若未批阅,则不计入错题本", "取消", null, "好的", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                                // Reached when some question still has isCheck "0"; confirming the
                                // warning can still lead to the mistake list.
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // After a 500 ms delay, the mistake list opens only if a
                                    // reviewed wrong answer exists.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tagIsRight) {
                                                Intent intent = new Intent(me, TestingMistakeListActivity.class);
                                                intent.putExtra("adQuestionId", adQuestionId);
                                                intent.putExtra("KpIdsOrChIds", KpIdsOrChIds);
                                                startActivity(intent);
                                            }
                                        }
                                    }, 500);

                                }
                            }
                    );
                } else {
                    // 已完成批阅,跳至错题本解析
                    if (tagIsRight == false) {
                        // Review is done but no reviewed question was marked wrong.
                        TipDialog.show(me, "无错题信息");
                    } else {
                        // KpIdsOrChIds tells the mistake list which kind of ids the drill used.
                        Intent intent = new Intent(me, TestingMistakeListActivity.class);
                        intent.putExtra("adQuestionId", adQuestionId);
                        intent.putExtra("KpIdsOrChIds", KpIdsOrChIds);
                        startActivity(intent);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Set when any question has isCheck "0", which the study button treats as not yet reviewed.
     */
    boolean tagIsCheck = false;
    /**
     * Starts true and is cleared by the first question whose isCheck is not "-1".
     */
    boolean tagIsCheck1 = true;
    /**
     * Set when a reviewed question (isCheck "1") has isRight "0" or "2", meaning the mistake list
     * has something to show.
     */
    boolean tagIsRight = false;

    @Override
    public void getReportQuestionListSuccess(List<ReportQuestionList> list) {
        // Both flags are recomputed from this response.
        tagIsCheck = false;
        tagIsRight = false;
        // Example: one section whose questions have isCheck "1" with isRight "0", then isCheck
        // "0", gives a header plus two entries. tagIsRight comes from the first, tagIsCheck from
        // the second, and tagIsCheck1 becomes false.
        for (int i = 0; i < list.size(); i++) {
            // Header row for the section, carrying its title.
            listSections.add(new QuestionListSection(true, list.get(i).getTitle(), true));
            Log.e(TAG, "getReportQuestionListSuccess::" + list.get(i).getQuestionType());
            // A section with a null question list adds only its header.
            if (null != list.get(i).getQuestionList()) {
                for (int j = 0; j < list.get(i).getQuestionList().size(); j++) {
                    if ("0".equals(list.get(i).getQuestionList().get(j).getIsCheck())) {
                        tagIsCheck = true;
                    }
                    if (tagIsCheck1) {
                        if (!"-1".equals(list.get(i).getQuestionList().get(j).getIsCheck())) {
                            tagIsCheck1 = false;
                        }
                    }
                    if ("1".equals(list.get(i).getQuestionList().get(j).getIsCheck())) {
                        if ("0".equals(list.get(i).getQuestionList().get(j).getIsRight()) || "2".equals(list.get(i).getQuestionList().get(j).getIsRight())) {
                            tagIsRight = true;
                        }
                    }
                    // Each entry copies the question's check state, result, number and id, plus
                    // the question type of its section, which the grid click forwards.
                    listSections.add(new QuestionListSection(new QuestionListBean(
                            list.get(i).getQuestionList().get(j).getIsCheck(),
                            list.get(i).getQuestionList().get(j).getIsRight(),
                            list.get(i).getQuestionList().get(j).getNumber(),
                            list.get(i).getQuestionList().get(j).getQuestionId(),
                            list.get(i).getQuestionType()
                    )));
                }
            }
        }
        // Attaching the adapter here shows the grid once the whole list has been built.
        mRyReportquestionlist.setAdapter(sectionAdapter);
    }

    @Override
    public void getReportQuestionListFail(List<ReportQuestionList> list) {

    }


    private IWXAPI api;
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private int mTargetScene = SendMessageToWX.Req.WXSceneTimeline;

    private void sharePictureAsk() {
        showPopFormBottom();
    }

    public void showPopFormBottom() {
        // Each branch stores a wechat_share_type value in shared preferences: "2" for a chat or
        // QQ, "1" for moments.
        WechatSelectPopWin wechatSelectPopWin = new WechatSelectPopWin("", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_wechat:
                        ToastUtils.showShort("正在分享...");
                        //好友
                        SPUtils.getInstance().put("wechat_share_type", "2");
                        // WXSceneSession sends the image to a single chat.
                        sharePicture(SendMessageToWX.Req.WXSceneSession);
                        break;
                    case R.id.btn_pyq:
                        ToastUtils.showShort("正在分享...");
                        //朋友圈
                        sharePicture(SendMessageToWX.Req.WXSceneTimeline);
                        SPUtils.getInstance().put("wechat_share_type", "1");
                        break;
                    case R.id.btn_qq:
                        ToastUtils.showShort("正在分享...");
                        SPUtils.getInstance().put("wechat_share_type", "2");
                        // The QQ path writes the capture to a file first, while the WeChat path
                        // sends the bitmap itself.
                        shareImgToQQ();
                        break;
                    default:
                        break;
                }
            }
        });
        // The study button serves only as the window anchor; the pop-up is centred with no offset.
        wechatSelectPopWin.showAtLocation((View) findViewById(R.id.button_study),
                Gravity.CENTER, 0, 0);
    }

    //分享图片到qq
    private Tencent mTencent;
    private static final String QQ_APPID = "YOUR_QQ_APP_ID";
    /**
     * Rebuilt on each QQ share.
     */
    private Bundle params;

    private void shareImgToQQ() {
        // The report layout is drawn to a bitmap and saved, and QQ receives the saved file's path
        // as a local image.
        String filePath = WXEntryActivity.saveBitmapImage(ConvertUtils.view2Bitmap(layoutAll));
        params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);//图片分享
        // 应用内的图片sdcard路径
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, filePath);
        //分享图片需要回调
        mTencent.shareToQQ(me, params, mIUiListener);
    }

    private void sharePicture(int scene) {
        // A WeChat API handle is created for each share.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        // Captures the entire report layout, so the shared image matches what is on screen.
        Bitmap bitmap = ConvertUtils.view2Bitmap(layoutAll);

        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is always 150 by 200 pixels, whatever the capture's aspect ratio.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 200, true);
        // The full capture is recycled once the image object and the thumbnail have been made from
        // it.
        bitmap.recycle();
        msg.thumbData = WXEntryActivity.bmpToByteArray(thumb, true);


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Unique transaction tag: "img" followed by the current millisecond count.
        req.transaction = buildTransaction("img");
        req.message = msg;
        // scene is WXSceneSession for a chat or WXSceneTimeline for moments, as picked in the
        // pop-up.
        req.scene = scene;
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Example: type "img" at time 1500 gives "img1500", and a null type gives just "1500".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


}
