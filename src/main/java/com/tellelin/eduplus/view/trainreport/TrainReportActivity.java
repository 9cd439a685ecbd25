/*
 * Shows a training report for one drill paper. On start it binds views, reads the paper id from
 * the launching intent and asks the presenter for three things: the score, the per-knowledge-point
 * breakdown and the grouped question list. Each result arrives through the contract's success
 * callbacks. The question-list callback flattens groups into header and item sections for a
 * six-column grid, and sets three flags that decide what a grid tap and the study button do. The
 * study button is gated on VIP status and then leads to the mistake list. The share icon opens a
 * picker that renders the report layout to a bitmap and sends it to WeChat or QQ.
 */
package com.tellelin.eduplus.view.trainreport;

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
import com.tellelin.eduplus.view.testingreport.GridSectionAverageGapItemDecoration;
import com.tellelin.eduplus.view.testingreport.SectionReAdapter;
import com.tellelin.eduplus.view.trainmistakelist.TrainMistakeListActivity;
import com.tellelin.eduplus.view.trainreportselfbatch.TrainSelfBatchActivity;
import com.tellelin.eduplus.view.vip.vipdescribe.VipDescribeActivity;
import com.tellelin.eduplus.wxapi.WXEntryActivity;
import com.kongzue.dialog.v2.TipDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TrainReportActivity extends XBaseActivity<TrainReportPresenter> implements TrainReportContract.View {

    private static final String TAG ="TAG>TrainReportActivity" ;
    /**
     * Horizontal list of per-knowledge-point results, filled by getKnowledgeDetialSuccess.
     */
    @BindView(R.id.m_ry_knowledgedetial)
    RecyclerView m_ry_knowledgedetial;
    /**
     * Six-column grid of question sections; its adapter is attached only once the question list
     * has arrived.
     */
    @BindView(R.id.m_ry_reportquestionlist)
    RecyclerView mRyReportquestionlist;

    DoTestingReportDetialAdapter doTestingReportAdapter;


    @BindView(R.id.history)
    ImageView history;//分享
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_ischapter)
    TextView tv_ischapter;
    @BindView(R.id.button_study)
    Button buttonStudy;
    /**
     * Alias of the activity for anonymous listeners and dialogs, where this would refer to the
     * inner class.
     */
    TrainReportActivity me;
    /**
     * Root layout that both share paths render into a bitmap, so the shared image is whatever the
     * report currently shows on screen.
     */
    @BindView(R.id.layout_all_do_test)
    LinearLayout layoutAll;
    /**
     * Handed to sectionAdapter at construction and filled in getReportQuestionListSuccess; the
     * grid click handler indexes into this same list by adapter position, headers included.
     */
    List<QuestionListSection> listSections = new ArrayList<>();
    SectionReAdapter sectionAdapter =new SectionReAdapter(R.layout.item_section_content, R.layout.def_section_head, listSections);
    /**
     * Replaced in onInitCircle by the intent extra, which is null if the caller did not supply it;
     * the id is sent with all three requests and passed on to the next screens.
     */
    String autogenicDrillPaperId="";
    // 分享
    private IWXAPI api;
    /**
     * QQ client, paired with mIUiListener, which receives share results both from shareToQQ and
     * from onActivityResult.
     */
    private Tencent mTencent;
    private Bundle params;
    BaseUiListener mIUiListener ;
    private int mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
    @Override
    public int layoutId() {
        return R.layout.activity_do_testing_report;
    }

    /**
     * Set in getReportQuestionListSuccess. tagIsCheck is true when any question has isCheck "0".
     * tagIsCheck1 starts true and drops to false once any question has an isCheck other than "-1";
     * while it is true, a grid tap only shows a tip. tagIsRight is true when any question with
     * isCheck "1" has isRight "0" or "2".
     */
    boolean tagIsCheck = false;
    boolean tagIsCheck1= true;
    boolean tagIsRight= false;

    /**
     * ButterKnife.bind must come first, since every later step touches bound views. Adapters and
     * listeners are all set up before the three requests at the end, so the callbacks find the
     * adapters in place.
     */
    @Override
    public void onInitCircle() {
        super.onInitCircle();
        ButterKnife.bind(this);
        me= this;
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        mIUiListener = new BaseUiListener(mTencent,this,this.getApplicationContext());
        this.autogenicDrillPaperId=getIntent().getStringExtra("autogenicDrillPaperId");
        Log.e(TAG, "onInitCircle:autogenicDrillPaperId:"+autogenicDrillPaperId );
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The label follows the static isChapter value set by TestingActivity: "0" selects
        // knowledge-point training, and anything else, null included, selects chapter training.
        if ("0".equals(TestingActivity.isChapter)) {
            tv_ischapter.setText("知识点训练");
        } else {
            tv_ischapter.setText("章节训练");
        }
        m_ry_knowledgedetial.setLayoutManager(manager);
        doTestingReportAdapter = new DoTestingReportDetialAdapter(R.layout.item_dotesting_report);
        m_ry_knowledgedetial.setAdapter(doTestingReportAdapter);
        // Tapping a knowledge-point item only toasts its name.
        doTestingReportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.showShort(doTestingReportAdapter.getData().get(position).getKpName());
            }
        });
        // The empty view is inflated into the list's parent and shown while the adapter has no
        // data.
        doTestingReportAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) m_ry_knowledgedetial.getParent());

        mRyReportquestionlist.setLayoutManager(new GridLayoutManager(this, 6));
        mRyReportquestionlist.addItemDecoration(new GridSectionAverageGapItemDecoration(10.0f, 10.0f, 10.0f, 10.0f));

        // Entries whose t or question type is null are ignored, so only question items open
        // TrainSelfBatchActivity. That screen then replaces this one through finish.
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (tagIsCheck1){
                        TipDialog.show(me, "无错题信息");
                }else {
                    QuestionListSection section = listSections.get(position);
                    if (section.t !=null && section.t.getQuestionType() !=null ) {
                        Intent intent  = new Intent(TrainReportActivity.this, TrainSelfBatchActivity.class);
                        intent.putExtra("autogenicDrillPaperId",autogenicDrillPaperId);
                        intent.putExtra("questionType",section.t.getQuestionType());
                        // The key is spelled questiodnId here, so the receiving screen must read
                        // it with the same spelling.
                        intent.putExtra("questiodnId",section.t.getQuestionId());

                        startActivity(intent);
                        finish();


                    }
                }

            }
        });


        presenter.getDrillScore(autogenicDrillPaperId);
        presenter.getKnowledgeDetial(autogenicDrillPaperId);
        presenter.getReportQuestionList(autogenicDrillPaperId);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode,resultCode,data,mIUiListener);
        // QQ 分享的请求码与结果码
        if(requestCode == 10100){
            if(resultCode == 10103 || resultCode == 10104 || resultCode == 11103){
                Tencent.handleResultData(data,mIUiListener);
            }
        }
    }

    /**
     * One handler for three ids, wired by the binding class through debounced listeners.
     */
    @OnClick({R.id.button_study, R.id.history, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_study:
                // isVip "0" blocks the feature with a dialog whose two buttons both finish this
                // activity; cancel just closes it, while the other button opens
                // VipDescribeActivity first.
                if ("0".equals(SP4Obj.isVip())) {
                    DialogUtils.getInstance().getDialog(me, "提示", "请充值会员使用该功能", "取消", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    }, "购买会员", Color.BLACK,
                            new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    Intent intent = new Intent(me, VipDescribeActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }).setCancelable(true);
                } else {

                    // tagIsCheck means at least one question still has isCheck "0". The warning's
                    // confirm button waits 500 ms and then opens the mistake list only if
                    // tagIsRight is true; its cancel button has no callback.
                    if (tagIsCheck){
                        DialogUtils.getInstance().getDialog(me, "提示：", "请完成批阅\n若未批阅,则不计入错题本", "取消", null, "好的", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tagIsRight) {
                                            Intent intent = new Intent(me, TrainMistakeListActivity.class);
                                            intent.putExtra("autogenicDrillPaperId", autogenicDrillPaperId);
                                            startActivity(intent);//跳错题查看
                                        }
                                    }
                                }, 500);

                            }
                        });
                    }
                    else {
                            // With nothing pending, tagIsRight alone decides between the tip and
                            // the mistake list. For example, if every checked question has isRight
                            // "1", tagIsRight stays false and the tip is shown.
                            if(!tagIsRight){
                                TipDialog.show(me, "无错题信息");
                            }else {
                                Intent intent = new Intent(me, TrainMistakeListActivity.class);
                                intent.putExtra("autogenicDrillPaperId", autogenicDrillPaperId);
                                startActivity(intent);
                            }

                    }

                }
                break;
            case R.id.history:
                sharePictureAsk();
                break;
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getDrillScoreSuccess(KonwledgeDetial result) {
        // Appending to the string literal turns the score into text, so setText receives a
        // CharSequence and never an int resource id.
        tv_score.setText(result.getScore() + "");
    }

    @Override
    public void getDrillScoreFail(KonwledgeDetial result) {

    }

    @Override
    public void getKnowledgeDetialSuccess(List<KonwledgeDetial> result) {

        // setNewData replaces the adapter's whole list with this response.
        doTestingReportAdapter.setNewData(result);
    }

    @Override
    public void getKnowledgeDetialFail(List<KonwledgeDetial> result) {

    }

    /**
     * Example: one group titled A holding two questions, first (isCheck "1", isRight "0") and then
     * (isCheck "0"). This adds a header and two items. tagIsCheck1 becomes false at the first
     * question, tagIsRight becomes true there, and tagIsCheck becomes true at the second.
     */
    @Override
    public void getReportQuestionListSuccess(List<ReportQuestionList> result) {
        // tagIsCheck1 is not reset here; it only ever goes from true to false.
        tagIsCheck = false;
        tagIsRight =false ;
        for (int i = 0; i <result.size() ; i++) {
            // Each group adds a header section carrying its title ahead of its questions.
            listSections.add(new QuestionListSection(true, result.get(i).getTitle(), true));
            Log.e(TAG, "getReportQuestionListSuccess::"+result.get(i).getQuestionType() );
            // A group with a null question list still gets its header and adds no items.
            if (result.get(i).getQuestionList() != null){
                for (int i1 = 0; i1 < result.get(i).getQuestionList().size(); i1++) {
                    if ("0".equals(result.get(i).getQuestionList().get(i1).getIsCheck())){
                        tagIsCheck =true;
                    }
                    if (tagIsCheck1){
                      if (!"-1".equals(result.get(i).getQuestionList().get(i1).getIsCheck()))
                          tagIsCheck1=false;
                    }
                    if ("1".equals(result.get(i).getQuestionList().get(i1).getIsCheck())){
                        if("0".equals(result.get(i).getQuestionList().get(i1).getIsRight())||"2".equals(result.get(i).getQuestionList().get(i1).getIsRight())){
                            tagIsRight=true;
                        }
                    }
                    // Each item copies the question's fields plus the group's questionType, which
                    // a grid tap later sends as an extra.
                    listSections.add(new QuestionListSection(new QuestionListBean(result.get(i).getQuestionList().get(i1).getIsCheck(),
                            result.get(i).getQuestionList().get(i1).getIsRight(),
                            result.get(i).getQuestionList().get(i1).getNumber(),result.get(i).getQuestionList().get(i1).getQuestionId(),
                            result.get(i).getQuestionType())));
                }
            }
        }

        // The adapter is attached only after listSections is filled, so the grid first renders
        // with the complete list.
        mRyReportquestionlist.setAdapter(sectionAdapter);
    }

    @Override
    public void getReportQuestionListFail(List<ReportQuestionList> result) {

    }


    /**
     * 分享至qq
     */
    private void shareImgToQQ() {
        // Renders the report layout to a bitmap and saves it through WXEntryActivity; the QQ share
        // is given the returned local path, not the bitmap.
        String picPath = WXEntryActivity.saveBitmapImage(ConvertUtils.view2Bitmap(layoutAll));
        //分享图片
        params = new Bundle();
        params.putInt(com.tencent.connect.share.QQShare.SHARE_TO_QQ_KEY_TYPE, com.tencent.connect.share.QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, picPath);
        // The result comes back through mIUiListener, either directly or by way of
        // onActivityResult.
        mTencent.shareToQQ(me, params, mIUiListener);
    }

    /**
     * 微信分享图片
     *
     * @param scene 分享场景
     */
    private void sharePicture(int scene) {
        // A new API instance is created on every share and kept in api.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        Bitmap source = ConvertUtils.view2Bitmap(layoutAll);
        WXImageObject wxImageObject = new WXImageObject(source);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImageObject;
        // The 150x200 thumbnail is scaled from source before source.recycle(), since a recycled
        // bitmap can no longer be read; wxImageObject was also built from source before recycling.
        Bitmap thumb = Bitmap.createScaledBitmap(source, 150, 200, true);
        source.recycle();
        msg.thumbData = WXEntryActivity.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);

    }

    /**
     * Makes a transaction string from type and the current time in milliseconds: for example,
     * "img" at 1234 ms gives "img1234", and a null type gives just the millisecond count.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 弹窗
     */
    public void showPopFormBottom() {
        // Each button shows a toast, stores wechat_share_type in preferences ("2" for WeChat
        // session and for QQ, "1" for timeline) and shares. For timeline, the value is stored
        // after the share call rather than before it.
        WechatSelectPopWin takePhotoPopWin = new WechatSelectPopWin("", TrainReportActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    //微信好友
                    case R.id.btn_wechat:
                        ToastUtils.showShort("正在分享...");
                        SPUtils.getInstance().put("wechat_share_type", "2");
                        sharePicture(SendMessageToWX.Req.WXSceneSession);
                        break;
                    //朋友圈
                    case R.id.btn_pyq:
                        ToastUtils.showShort("正在分享...");

                        sharePicture(SendMessageToWX.Req.WXSceneTimeline);
                        SPUtils.getInstance().put("wechat_share_type", "1");
                        break;
                    //qq
                    case R.id.btn_qq:
                        ToastUtils.showShort("正在分享...");
                        SPUtils.getInstance().put("wechat_share_type", "2");
                        shareImgToQQ();
                        break;
                    default:
                        break;
                }

            }
        });
        // The picker is shown centered over the report layout.
        takePhotoPopWin.showAtLocation((View) findViewById(R.id.layout_all_do_test), Gravity.CENTER, 0, 0);
    }

    /**
     * Entry point for the share icon; it only opens the target picker.
     */
    private void sharePictureAsk() {
            //分享图片
            showPopFormBottom();
    }
}
