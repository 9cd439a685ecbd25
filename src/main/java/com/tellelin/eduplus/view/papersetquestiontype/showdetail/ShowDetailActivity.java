/*
 * Shows the question basket in a bridged WebView page and saves its contents as a named paper. On
 * start it reads the paper, subject and the two basket lists from the launching Intent. It sends
 * the page a setup message, then keeps the lists in step as the page reports deleted questions and
 * question types through bridge handlers. Saving picks the parent or regular save call from the
 * stored login type. The presenter then answers with an id, and the activity passes that id on to
 * the matching publish screen. questionBucketList entries are comma-separated triples. Only their
 * first and third parts are sent to the page or the server.
 */
package com.tellelin.eduplus.view.papersetquestiontype.showdetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.PaperBean;
import com.tellelin.eduplus.helper.ToolBarHelper;
import com.tellelin.eduplus.helper.WebViewHelper;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.handlepaper.HandlePaperActivity;
import com.tellelin.eduplus.view.homeworkpublish.HomeworkPublishActivity;
import com.tellelin.eduplus.view.homeworkpublish.parentpublish.ParentPublishActivity;
import com.kongzue.dialog.v2.TipDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The View callbacks saveSuccess, saveFail, parentSuccess and parentFail are driven by the
 * presenter after savePaperByName calls it.
 */
public class ShowDetailActivity extends XBaseActivity<ShowDetailPresenter> implements ShowDetailContract.View {

    @BindView(R.id.webView_bucket)
    BridgeWebView WebViewShowDetail;
    @BindView(R.id.toolbar_bucket)
    Toolbar toolBar;
    @BindView(R.id.et_bucket_name)
    EditText EditTextBucketName;
    /**
     * Read only by MyCountDownTimer.onFinish: 0 closes the screen and 1 opens HandlePaperActivity.
     */
    private int shouldToDo;
    /**
     * Set to this in onInitCircle so that anonymous dialog and bridge callbacks can reach the
     * activity and its fields.
     */
    ShowDetailActivity me;
    PaperBean paperBean;
    String paperName, subjectId;
    Integer pageAmount = 0;
    //题型id集合
    List<Integer> questionTypeList = new ArrayList<>();
    //试题篮中的试题集合
    List<String> questionBucketList = new ArrayList<>();
    /**
     * Built once in showBucket from questionBucketList as "first,third" pairs and sent to the page
     * in the setup message.
     */
    List<String> questionList = new ArrayList<>();
    Map<String, Boolean> shouldFinish = new HashMap<>();
    private Boolean whereToBack = false;

    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_clear:
                    // Clearing empties both local lists and tells the page to clear too. It
                    // happens only after confirmation, and the dialog cannot be dismissed without
                    // choosing a button.
                    DialogUtils.getInstance().getDialog(me, null, "您确定要清空试题篮么吗?", "取消", null
                            , "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    questionTypeList.clear();
                                    questionBucketList.clear();
                                    WebViewShowDetail.callHandler("clear", "", new CallBackFunction() {
                                        @Override
                                        public void onCallBack(String data) {
                                            LogUtils.d(data);
                                        }
                                    });
                                }
                            }).setCancelable(false);
                    // Returning true marks the clear item as handled. Any other menu item falls
                    // through to false.
                    return true;
            }
            return false;
        }
    };
    private View.OnClickListener callbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The back arrow always asks first. The cancel callback is empty so the dialog just
            // closes, and only the confirm button finishes the activity.
            DialogUtils.getInstance().getDialog(me, null, "本次组织的试卷还未提交，确定要返回么", "取消", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    }
                    , "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    }).setCancelable(false);
        }
    };

    @Override
    public void onInitCircle() {
        me = this;
        // The ButterKnife bind must come before the WebView, toolbar and name field are touched,
        // because those fields are filled by it.
        ButterKnife.bind(this);
        WebViewHelper.setWebviewSetting(WebViewShowDetail);
        Intent intent = getIntent();
        paperBean = (PaperBean) intent.getSerializableExtra("paperBean");
        subjectId = intent.getStringExtra("subjectId");
        // These extras replace the empty lists set in the field declarations, so the launching
        // Intent has to carry both lists, because showBucket iterates them straight away.
        questionTypeList = (List<Integer>) intent.getSerializableExtra("questionTypeList");
        questionBucketList = (List<String>) intent.getSerializableExtra("questionBucketList");
        whereToBack = intent.getBooleanExtra("whereToBack", false);
        // showBucket runs before the toolbar is set up, and it registers the bridge handlers that
        // later edit these two lists.
        showBucket();


        ToolBarHelper.initToolBar(this, toolBar, "试题篮", onMenuItemClickListener, callbackListener);
        //初始化试卷名字
        EditTextBucketName.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", "") + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        // Stops the WebView from offering to store passwords typed into the page.
        WebViewShowDetail.getSettings().setSavePassword(false);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_show_detail;
    }

    @OnClick({R.id.save_paper})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_paper:
                savePaperByName();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the name field into paperName, which saveSuccess and parentSuccess later put into the
     * publish Intent. An empty name first needs confirmation of a timestamped default. An empty
     * basket stops the save with a tip and does not call the presenter.
     */
    private void savePaperByName() {
        paperName = EditTextBucketName.getText().toString();
        if (paperName.equals("")) {
            Date date = new Date();
            // Built once when the dialog opens, so the confirmed name is the time of that prompt,
            // not the time of the click.
            String paperNameTemp = "试卷" + new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss").format(date);
            DialogUtils.getInstance().getDialog(me, null, "您的试卷还未命名,确定使用默认名字:" + paperNameTemp + "吗?", "取消", null
                    , "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            me.paperName = paperNameTemp;
                            // A login_type of "1" goes through savePaperByParent and its success
                            // comes back in parentSuccess. Any other value, including the default
                            // "0", goes through savePaper and saveSuccess.
                            if (SPUtils.getInstance().getString("login_type", "0").equals("1")) {
                                if (questionBucketList.size() > 0) {
                                    List<String> chipsnew = new ArrayList<>();
                                    for (int j = 0; j < questionBucketList.size(); j++) {
                                        String[] chips = questionBucketList.get(j).split(",");
                                        if (chips.length == 3) {
                                            // Keeps only the first and third parts: the entry
                                            // "12,5,3" becomes "12,3".
                                            chipsnew.add(chips[0] + "," + chips[2]);
                                        }
                                    }
                                    // Note the argument order differs between the two save calls.
                                    // The parent call takes subjectId last, and savePaper takes it
                                    // second.
                                    presenter.savePaperByParent(paperName, questionTypeList, chipsnew, subjectId);
                                } else {
                                    TipDialog.show(me, "试题篮不能为空");
                                }
                            } else {
                                if (questionBucketList.size() > 0) {
                                    List<String> chipsnew = new ArrayList<>();
                                    for (int j = 0; j < questionBucketList.size(); j++) {
                                        String[] chips = questionBucketList.get(j).split(",");
                                        if (chips.length == 3) {
                                            chipsnew.add(chips[0] + "," + chips[2]);
                                        }
                                    }
                                    presenter.savePaper(paperName, subjectId, questionTypeList, chipsnew);
                                } else {
                                    TipDialog.show(me, "试题篮不能为空");
                                }
                            }
                        }
                    }).setCancelable(false);
        } else {
            // Same branching as the dialog callback above, run at once because the user already
            // typed a name.
            if (SPUtils.getInstance().getString("login_type", "0").equals("1")) {
                if (questionBucketList.size() > 0) {
                    List<String> chipsnew = new ArrayList<>();
                    for (int j = 0; j < questionBucketList.size(); j++) {
                        String[] chips = questionBucketList.get(j).split(",");
                        if (chips.length == 3) {
                            chipsnew.add(chips[0] + "," + chips[2]);
                        }
                    }
                    presenter.savePaperByParent(paperName, questionTypeList, chipsnew, subjectId);
                } else {
                    TipDialog.show(me, "试题篮不能为空");
                }
            } else {
                if (questionBucketList.size() > 0) {
                    List<String> chipsnew = new ArrayList<>();
                    for (int j = 0; j < questionBucketList.size(); j++) {
                        String[] chips = questionBucketList.get(j).split(",");
                        if (chips.length == 3) {
                            chipsnew.add(chips[0] + "," + chips[2]);
                        }
                    }
                    presenter.savePaper(paperName, subjectId, questionTypeList, chipsnew);
                } else {
                    TipDialog.show(me, "试题篮不能为空");
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu feeds onMenuItemClickListener, which handles only menu_clear.
        getMenuInflater().inflate(R.menu.handle_paper_backet_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void showBucket() {
        // Turns every three-part basket entry into "first,third" for the page, the same reduction
        // the save path applies.
        for (int i = 0; i < questionBucketList.size(); i++) {
            String[] chips = questionBucketList.get(i).split(",");
            if (chips.length == 3) {
                questionList.add(chips[0] + "," + chips[2]);
            }
        }
        WebViewShowDetail.loadUrl("http://api.product.example:8020/paper/handle-paper/paper-detail.html");
        String token = SP4Obj.getToken();
        String stuid = SP4Obj.getStudent().getStudentId();
        // The setup message carries the host, the student id as userId, the token, the reduced
        // question list and the login type (defaulting to "0"), all as one JSON string.
        JSONObject mjsonObject = new JSONObject();
        mjsonObject.put("host", "http://api.product.example:8020/");
        mjsonObject.put("userId", stuid);
        mjsonObject.put("token", token);
        mjsonObject.put("questionList", questionList);
        mjsonObject.put("type", SPUtils.getInstance().getString("login_type", "0"));
        WebViewShowDetail.callHandler("setUp", mjsonObject.toJSONString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });
        // The page sends a three-part string, and its middle part is matched against the first
        // part of each basket entry. Only the first match is removed. For example, "7,12,x"
        // removes the entry "12,5,3", and the callback returns "7". If the data does not have
        // three parts, there is no removal and no callback.
        WebViewShowDetail.registerHandler("deleteQuestion", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                int index = -1;
                String[] chips = data.split(",");
                if (chips.length == 3) {
                    String chip = chips[1];
                    for (int i = 0; i < questionBucketList.size(); i++) {
                        String questionChip = questionBucketList.get(i);
                        String[] questionChips = questionChip.split(",");
                        if (questionChips.length == 3) {
                            if (questionChips[0].equals(chip)) {
                                index = i;
                                break;
                            }
                        }
                    }
                    if (index != -1) {
                        questionBucketList.remove(index);
                    }
                    function.onCallBack(chips[0]);
                }
            }
        });
        WebViewShowDetail.registerHandler("deleteType", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                // Integer.valueOf throws NumberFormatException if the page sends a non-numeric id.
                int typeId = Integer.valueOf(data);
                // Passing an Integer object picks List.remove(Object), so the type id is removed
                // by value. Passing a bare int would remove by position instead.
                questionTypeList.remove(new Integer(typeId));
            }
        });
    }

    @Override
    public void saveSuccess(String data) {
        // The presenter's data must be a numeric paper id. If Long.valueOf fails, the user sees a
        // retry tip and no navigation happens.
        Intent intent = new Intent(this, HomeworkPublishActivity.class);
        Long paperId;
        try {
            paperId = Long.valueOf(data);
        } catch (Exception e) {
            TipDialog.show(me, "试卷未能保存,请重试,或联系管理员.", 2);
            return;
        }
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperName", paperName);
        // The subject id comes from the paperBean extra, not from the subjectId string read in
        // onInitCircle.
        intent.putExtra("subjectId", paperBean.getSubjectId());
        // whereToBack is forwarded only on this regular path. parentSuccess does not pass it on.
        intent.putExtra("whereToBack", whereToBack);
        startActivity(intent);
    }

    @Override
    public void saveFail(String msg, String data) {
        TipDialog.show(me, "试卷未能保存,请重试,或联系管理员.", 2);
    }

    @Override
    public void parentSuccess(String data) {
        // Parent counterpart of saveSuccess, opening ParentPublishActivity with the same id, name
        // and subject extras.
        Intent intent = new Intent(this, ParentPublishActivity.class);
        Long paperId;
        try {
            paperId = Long.valueOf(data);
        } catch (Exception e) {
            TipDialog.show(me, "试卷未能保存,请重试,或联系管理员.", 2);
            return;
        }
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperName", paperName);
        intent.putExtra("subjectId", paperBean.getSubjectId());
        startActivity(intent);
    }

    @Override
    public void parentFail(String msg, String data) {
        TipDialog.show(me, "试卷未能保存,请重试,或联系管理员.", 2);
    }

    /**
     * The countdown does nothing per tick and acts only when it finishes, by reading shouldToDo.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            switch (me.shouldToDo) {
                case 0:
                    me.finish();
                    break;
                case 1:
                    Intent intent = new Intent(ShowDetailActivity.this, HandlePaperActivity.class);
                    PaperBean bean = new PaperBean();
                    bean.setStageId(0L);
                    bean.setKpChapterType(2);
                    // Long.parseLong throws if subjectId is null or not a whole number.
                    bean.setSubjectId(Long.parseLong(subjectId));
                    intent.putExtra("paperBean", bean);
                    Map<String, Boolean> map = new HashMap<>();
                    map.put("shouldFinish", true);
                    // The map is cast to Serializable so it goes into the Intent as a Serializable
                    // extra. The same Intent is set as result code 100 and also used to start
                    // HandlePaperActivity.
                    intent.putExtra("shouldFinish", (Serializable) map);
                    setResult(100, intent);
                    startActivity(intent);
                    break;
            }
        }
    }
}
