/*
 * Lets the user build a test paper by browsing questions in a BridgeWebView page and collecting
 * them into a basket held on the native side. onInitCircle reads the PaperBean from the intent,
 * registers the JS bridge handlers and sends the first "setUp" query through getPaperData, asks
 * the presenter for question types, and builds the source tabs. The shared jsonObject is the page
 * query: tab changes, paging and typed page numbers edit it and then call refreshWebView.
 * Selections arriving over the bridge update questionTypeList and questionBucketMap, which go to
 * ShowDetailActivity and are replaced by its result.
 */
package com.tellelin.eduplus.view.handlepaper;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.PaperBean;
import com.tellelin.eduplus.beans.QuestionType;
import com.tellelin.eduplus.helper.WebViewHelper;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.handlepaper.showdetail.ShowDetailActivity;
import com.kongzue.dialog.v2.TipDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HandlePaperActivity extends XBaseActivity<HandlePaperPresenter> implements HandlePaperContract.View{

    @BindView(R.id.toolbar_handle_paper) SimpleToolBar toolBar;
    @BindView(R.id.WebView_handle_paper) BridgeWebView mWebView;
    @BindView(R.id.tagLayout_handle_paper)JasonSlidingTabLayout tagLayoutHandlePaper;
    @BindView(R.id.question_type_choose) LinearLayout layoutQuestionTypeChoose;
    @BindView(R.id.show_page_no)TextView showPageNo;
    @BindView(R.id.show_detail_view)LinearLayout penAnswerView;
    @BindView(R.id.show_answer_text_view)TextView showBucketTextView;
    @BindView(R.id.tagLayout_screen)JasonSlidingTabLayout tagLayout_Screen;
    @BindView(R.id.editText_page_no)EditText editTextPageNo;


    /**
     * Reference to this activity, used as the dialog context and from anonymous classes; it is set
     * in onInitCircle before any listener can fire.
     */
    HandlePaperActivity me;
    private String TAG = "HandlePaperActivity";
    /**
     * Query state sent whole to the page on every "setUp"; keys include page, limit, questionType,
     * chKpType, subjectId, kpId/chId and flag, and their values may be Strings or Integers
     * depending on which code wrote them last.
     */
    private JSONObject jsonObject = new JSONObject();
    /**
     * Total page count reported by the page through getPageNoBack; it stays 0 until then, so every
     * typed page number and every forward step is refused before the first report.
     */
    private Integer pageAmount = 0;
    /**
     * Distinct question type ids of selected questions, in first-selection order; only
     * selectQuestion adds to it, and onActivityResult replaces it.
     */
    private List<Integer> questionTypeList = new ArrayList<>();
    /**
     * The basket: key is the question id (second bridge field), value is "typeId,thirdField"; its
     * size is what refreshBucket shows.
     */
    private Map<Long,String> questionBucketMap = new HashMap<>();
    private PaperBean paperBean;
    /**
     * Labels of the question-type tabs, index-aligned with typeIntegerList so a tab position maps
     * straight to a type id.
     */
    private ArrayList<String> mTabEntities = new ArrayList<>();
    /**
     * Type ids behind mTabEntities; index 0 always holds 0 for the "all" tab.
     */
    private ArrayList<Integer> typeIntegerList = new ArrayList<>();
    private ArrayList<String> mTabEntitiesScreen = new ArrayList<>();
    private ArrayList<String> idList = new ArrayList<>();
    /**
     * Per-entry counts from saveCountList, after its first value, which goes to amountCountIneger.
     */
    private ArrayList<Integer> countList = new ArrayList<>();
    private Integer amountCountIneger;
    private String kpchString;
    /**
     * Page counters used by the page-number button while the source is favourites, personal bank
     * or school bank (chKpType 2, 3, 4); each starts at 0, so the first tap requests page 1.
     */
    private int favoritesPage = 0;
    private int personalBankPage = 0;
    private int schoolBankPage = 0;
    private String subjectId;


    @Override
    public int layoutId() {
        return R.layout.activity_handle_paper;
    }

    /**
     * Entry point of setup: binds views, wires the back button, loads the page and its handlers,
     * then requests question types and builds the source tabs; the intent must carry a "paperBean"
     * extra.
     */
    @Override
    public void onInitCircle() {
        me = this;
        ButterKnife.bind(this);
        // Resets the stored "sp_duquestion_input" value to empty on each entry.
        SPUtils.getInstance().put("sp_duquestion_input","");

        me = this;
          // Leaving goes through a confirm dialog; only the confirm button finishes the activity
          // and the dialog cannot be dismissed by tapping outside.
          toolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.getInstance().getDialog(me,null,"本次组织的试卷还未提交，确定要返回么",
                        "取消",null,"确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                HandlePaperActivity.this.finish();
                            }
                        }).setCancelable(false);
            }
        });

        //加载WebViewSetting
        WebViewHelper.setWebviewSetting(mWebView);
        //接收Bean
        paperBean = (PaperBean) getIntent().getSerializableExtra("paperBean");
       // kpChapterType 0 takes ids from kpId and 1 takes them from chId; the comma list is split
       // in order, so "12,15" gives idList ["12","15"] and kpchString "12,15".
       if (paperBean.getKpChapterType() == 0){
            kpchString = paperBean.getKpId();
            String[] ids = paperBean.getKpId().split(",");
            if (ids.length> 0){
                ArrayList<String> list = new ArrayList<>(ids.length);
                for (int i = 0; i < ids.length; i++){
                    list.add(i, ids[i]);
                }
                idList = list;
            }
        }else if (paperBean.getKpChapterType().intValue()==1){
           kpchString = paperBean.getChId();
           String[] ids = paperBean.getChId().split(",");
           if (ids.length> 0){
               ArrayList<String> list = new ArrayList<>(ids.length);
               for (int i = 0; i < ids.length; i++){
                   list.add(i, ids[i]);
               }
               idList = list;
           }
        }

        // getPaperData must run first: it registers the bridge handlers and pushes the initial
        // query before the type tabs can trigger any refresh.
        getPaperData();
        //请求题型数据
        if (paperBean.getKpChapterType().toString().equals("0")){
            // The unused id of the pair is sent as "0", matching how getPaperData fills kpId and
            // chId.
            presenter.getQuestionType(paperBean.getKpId(), "0", paperBean.getSubjectId());
        }else if (paperBean.getKpChapterType().toString().equals("1")){
            presenter.getQuestionType("0", paperBean.getChId(), paperBean.getSubjectId());
        }
        //初始化题库
        initDepository();


    }

    /**
     * Loads the paper page, registers the bridge handlers it calls, fills jsonObject with the
     * user, subject and first-page query, sends it with "setUp", and hooks the page-number box.
     */
    private void getPaperData() {
        //加载HTML
        mWebView.loadUrl("http://api.papers.example:8020/paper/handle-paper/handle-paper.html");
        //获取组织试卷页数
        mWebView.registerHandler("getPageNoBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                if (data!=null){
                    // data is the total question count, divided by the page size of 10 set below
                    // as limit; 23 gives ceil(2.3) = 3 pages, and 0 gives 0 pages.
                    Double doubleValue = Math.ceil(Integer.valueOf(data) / 10.0);
                    pageAmount = doubleValue.intValue();
                }
            }
        });

        //注册题目选择事件回调
        mWebView.registerHandler("selectQuestion", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                // Expected data is "typeId,questionId,third", for example "3,1024,55"; any other
                // field count is ignored and no callback is sent.
                String quesString = data.toString();
                String[] quesArray = quesString.split(",");
                if(quesArray.length == 3) {
                    int qtId = Integer.valueOf(quesArray[0]);
                    boolean siqTypeFlag = true;
                    // Adds the type id only if no equal entry exists, keeping questionTypeList
                    // free of duplicates.
                    for (Integer integer : questionTypeList) {
                        if(integer.equals(qtId)) {
                            siqTypeFlag = false;
                        }
                    }
                    if(siqTypeFlag) {
                        questionTypeList.add(qtId);
                    }
                    long qtKpId = Long.valueOf(quesArray[1]);
                    Long qtKpId2 = Long.valueOf(quesArray[2]);
                    //判断是否包含
                    boolean contains = false;
                    // qtKpId is boxed to Long for equals, so keys match by value; a question
                    // already in the basket keeps its first value.
                    for (Long key : questionBucketMap.keySet()) {
                        if (key.equals(qtKpId)){//包含
                            contains = true;
                        }
                    }
                    if (!contains){//不包含
                        // "3,1024,55" stores 1024 -> "3,55".
                        questionBucketMap.put(qtKpId,qtId+","+qtKpId2);
                    }
                    refreshBucket();
                    // The data is echoed back only after the basket and its counter are updated,
                    // so the page's callback sees the new state.
                    function.onCallBack(data);
                }

            }
        });

        //注册题目删除事件回调
        mWebView.registerHandler("deleteQuestion", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                String quesString = data;
                String[] quesArray = quesString.split(",");
                if(quesArray.length == 3) {
                    // Removal uses only the question id; a question that is not in the basket
                    // leaves the map unchanged, yet the counter refresh and callback still happen.
                    long qtKpId = Long.valueOf(quesArray[1]);
                    Iterator it = questionBucketMap.entrySet().iterator();
                    while(it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        Object key = entry.getKey();
                        // key is a Long and qtKpId is boxed to Long here, so the match is by
                        // numeric value; removing through the iterator avoids a
                        // concurrent-modification error during the loop.
                        if (key.equals(qtKpId)) {
                            it.remove();
                        }
                    }
                    refreshBucket();
                    function.onCallBack(data);
                }
            }
        });

        //判断选择
        mWebView.registerHandler("judgeSelect", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String quesString = data.toString();
                String[] quesArray = quesString.split(",");
                // Tells the page which action to offer: ",select" is appended when the id is not
                // in the basket and ",delete" when it is, e.g. "3,1024,55" with 1024 selected
                // returns "3,1024,55,delete".
                long qtKpId = Long.valueOf(quesArray[1]);
                boolean isSelect =true;
                for (Long key : questionBucketMap.keySet()) {
                    if (key.equals(qtKpId)){//包含
                        isSelect = false;
                    }
                }
                if (isSelect){
                    function.onCallBack(data+",select");
                }else {
                    function.onCallBack(data+",delete");
                }
            }
        });

        //开始收藏
        mWebView.registerHandler("startCollection", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                if (data!=null){
                    String quesString = data.toString();
                    String[] quesArray = quesString.split(",");
                    if(quesArray.length == 3) {
                        // The third field is taken as the subject id here; the result comes back
                        // through saveCollectionQuestionSuccess or saveCollectionQuestionFail.
                        long qtKpId = Long.valueOf(quesArray[1]);
                        long subjectId = Long.valueOf(quesArray[2]);
                        presenter.saveCollectionQuestion(qtKpId,subjectId,1);
                    }
                }
            }
        });

        //取消收藏
        mWebView.registerHandler("cancelCollection", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                if (data!=null){
                    String quesString = data.toString();
                    String[] quesArray = quesString.split(",");
                    if(quesArray.length == 3) {
                        long qtKpId = Long.valueOf(quesArray[1]);
                        // Cancelling needs only the question id; the outcome arrives in
                        // cancelCollectionQuestionSuccess or cancelCollectionQuestionFail.
                        presenter.cancelCollectionQuestion(qtKpId);
                    }
                }
            }
        });

        //保存个数
        mWebView.registerHandler("saveCountList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                if (data!=null){
                    String string = data;
                    String[] strings = string.split(",");
                    if (strings.length>0){
                        try {
                            // First number is the total and the rest fill countList in order, so
                            // "20,5,10,5" gives 20 and [5,10,5]; a parse failure sets flag "0" and
                            // leaves countList holding whatever was parsed before it, and the flag
                            // travels with the next "setUp".
                            amountCountIneger = Integer.valueOf(strings[0]);
                            countList.clear();
                            for (int i = 1; i < strings.length; i++){
                                countList.add(i-1,Integer.valueOf(strings[i]));
                            }
                            jsonObject.put("flag","1");
                        }catch (Exception e){
                            jsonObject.put("flag","0");
                        }
                    }
                }
            }
        });
        //定义需要传递的数据
        String userId;
        // Token and student id come from the stored login and go into the query the page uses for
        // its requests.
        String token = SP4Obj.getToken();
        userId = SP4Obj.getStudent().getStudentId();

        jsonObject.put("host","http://api.papers.example:8020/");
        jsonObject.put("userId",userId);
        jsonObject.put("token",token);
        // Kept as a field because showSelectedQuestion passes it on to ShowDetailActivity.
        subjectId = paperBean.getSubjectId().toString();
        jsonObject.put("subjectId", subjectId);
        //注意chKpType值
        if (paperBean.getKpChapterType().toString().equals("0")){
            jsonObject.put("kpId",paperBean.getKpId());
            jsonObject.put("chId","0");
        }else if (paperBean.getKpChapterType().toString().equals("1")){
            jsonObject.put("chId",paperBean.getChId());
            jsonObject.put("kpId","0");
        }
        jsonObject.put("stageId", paperBean.getStageId().toString());
        jsonObject.put("chKpType", paperBean.getKpChapterType().toString());
        // paperBean and jsonObject are set together to page 1, limit 10, questionType 0 and scope
        // 0; setTagLayoutScreen later reads questionType back from paperBean, so switching source
        // returns to the "all" type.
        paperBean.setPage(1);
        jsonObject.put("page", "1");
        paperBean.setLimit(10);
        jsonObject.put("limit", "10");
        paperBean.setQuestionType(0);
        jsonObject.put("questionType", "0");
        paperBean.setScope(0);
        jsonObject.put("scope", "0");
        //用户类型
        jsonObject.put("type",SPUtils.getInstance().getString("login_type","0"));
        jsonObject.put("flag","0");
        jsonObject.toJSONString();

        //优先传递数据给WebView
        mWebView.callHandler("setUp", jsonObject.toJSONString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });

        // Typed page numbers take effect only when the text is all digits and lies in
        // 1..pageAmount; with pageAmount 3, "2" sets page 2 as an Integer and refreshes, while
        // "0", "4" and "" do nothing.
        editTextPageNo.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = String.valueOf(s);
                Pattern pattern = Pattern.compile("^\\d+$");
                Matcher matcher = pattern.matcher(text);
                if(matcher.matches()){
                    int page = Integer.valueOf(text);
                    if(!(page <=0 ||page >pageAmount)){
                        jsonObject.put("page",page);
                        refreshWebView();
                    }
                }
            }

        });

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSavePassword(false);


    }

    /**
     * Builds the source tabs whose positions setTagLayoutScreen maps to chKpType; positions 2 and
     * 3 exist only when the login type is "2".
     */
    private void initDepository() {
        mTabEntitiesScreen.clear();
        mTabEntitiesScreen.add("资源题库");
        mTabEntitiesScreen.add("我的收藏");
        if (SPUtils.getInstance().getString("login_type","0").equals("2")){
            mTabEntitiesScreen.add("个人题库");
            mTabEntitiesScreen.add("校本题库");
        }
        tagLayout_Screen.setVisibility(View.VISIBLE);
        tagLayout_Screen.setTabData(mTabEntitiesScreen);
        tagLayout_Screen.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setTagLayoutScreen(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @OnClick({R.id.show_answer_text_view,R.id.show_page_back,R.id.show_page_front,R.id.show_page_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_answer_text_view:
                showSelectedQuestion();
                break;
            case R.id.show_page_back:
                // page may hold a String ("1") or an Integer, so it is read through toString
                // before parsing.
                Integer dataPage = Integer.valueOf(jsonObject.get("page").toString());
                // Forward paging stops at pageAmount; the edit box is updated to show the new
                // page.
                if (dataPage < pageAmount){
                    jsonObject.put("page",dataPage+1);
                    editTextPageNo.setText(jsonObject.get("page").toString());
                    refreshWebView();
                }
                break;
            case R.id.show_page_front:
                Integer dataPageFront = Integer.valueOf(jsonObject.get("page").toString());
                // Backward paging stops at page 1.
                if (dataPageFront > 1){
                    jsonObject.put("page",dataPageFront-1);
                    editTextPageNo.setText(jsonObject.get("page").toString());
                    refreshWebView();
                }
                break;
            case R.id.show_page_no:
                // For favourites, personal and school banks each tap advances that source's own
                // counter and requests that page; for other sources the current query is simply
                // sent again.
                if (Objects.equals(jsonObject.get("chKpType"), "2")){
                    jsonObject.put("page",++favoritesPage);
                    refreshWebView();
                }else if (Objects.equals(jsonObject.get("chKpType"), "3")){
                    jsonObject.put("page",++personalBankPage);
                    refreshWebView();
                }else if (Objects.equals(jsonObject.get("chKpType"), "4")){
                    jsonObject.put("page",++schoolBankPage);
                    refreshWebView();
                }else {
                    refreshWebView();
                }
                break;
        }
    }

    /**
     * An empty basket only shows a notice; otherwise the bean, type list, basket and subject id
     * are sent to the detail screen, whose result returns to onActivityResult under request code
     * 100.
     */
    private void showSelectedQuestion() {
        if(questionBucketMap.size() < 1){
            DialogUtils.getInstance().getDialog(me,null,"试题篮中还没有题目,请放入题目后再进行组卷.",
                    "取消",null,"确定", Color.BLACK, null).setCancelable(false);
            return;
        }
        Intent intent = new Intent(this, ShowDetailActivity.class);
        intent.putExtra("paperBean", paperBean);
        intent.putExtra("questionTypeList", (Serializable) questionTypeList);
        intent.putExtra("questionBucketMap", (Serializable) questionBucketMap);
        intent.putExtra("subjectId", subjectId);
        startActivityForResult(intent,100);
    }

    @Override
    public void cancelCollectionQuestionSuccess(String result) {
        // The server result is handed to the page under "finishCancelCollection" so it can update
        // the question's state.
        mWebView.callHandler("finishCancelCollection", result, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });
        System.out.println(result);
    }

    @Override
    public void cancelCollectionQuestionFail(String msg, String data) {
        // Failure only shows a tip; the page is not notified.
        TipDialog.show(me,"未能成功取消收藏,请重试,或联系管理员.", 2);
    }

    @Override
    public void saveCollectionQuestionSuccess(String result) {
        // The server result is handed to the page under "finishCollection".
        mWebView.callHandler("finishCollection", result, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });
    }

    @Override
    public void saveCollectionQuestionFail(String msg, String data) {
        TipDialog.show(me,"未能成功收藏,请重试,或联系管理员.", 2);
    }

    /**
     * Rebuilds the type tabs with "all" (id 0) at index 0 followed by the returned types; types
     * with ids 3 and 7 give typeIntegerList [0,3,7], so tapping tab 2 filters on type 7.
     */
    @Override
    public void getQuestionTypeSuccess(List<QuestionType> list) {

        mTabEntities.clear();
        typeIntegerList.clear();

        if (list != null&&list.size()>0){
            mTabEntities.add("全部");
            typeIntegerList.add(0);
            for (QuestionType type : list){
                mTabEntities.add(type.getQtName());
                typeIntegerList.add(type.getQtId());
            }
        }else {
            mTabEntities.add("全部");
            typeIntegerList.add(0);
        }

        if (mTabEntities != null&&mTabEntities.size() != 0){
            tagLayoutHandlePaper.setVisibility(View.VISIBLE);
            //加载tagLayout
            tagLayoutHandlePaper.setTabData(mTabEntities);
            //监听tagLayout
            tagLayoutHandlePaper.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    Integer questionType = typeIntegerList.get(position);
                    setTagLayout(questionType);
                }
                @Override
                public void onTabReselect(int position) {
                }
            });
        }else {
            tagLayoutHandlePaper.setVisibility(View.GONE);
        }
    }

    /**
     * Changing the type filter resets to page 1 in both the query and the edit box, since the
     * earlier page number may not exist for the new type.
     */
    private void setTagLayout(int questionType){
        jsonObject.put("questionType",questionType);
        jsonObject.put("page", "1");
        editTextPageNo.setText("1");
        refreshWebView();
    }

    /**
     * One-shot timer that finishes the activity when it runs out; ticks are ignored.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            me.finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
    //获取题型数据失败
    @Override
    public void getQuestionTypeFail(String msg, String data) {
        // Shows the tip, then the timer closes the activity 2000 ms later.
        TipDialog.show(me,"未能成功加载信息,请重新进入页面,或联系管理员.", 2);
        //关闭页面
        new MyCountDownTimer(2000,1000).start();
    }
    /**
     * Takes the basket back from ShowDetailActivity: a "shouldFinish" map holding true closes this
     * screen; otherwise the returned type list and basket replace the local ones and the page and
     * counter are refreshed, with any exception printed and swallowed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try{
            if(data == null) {
                this.finish();
            }
            if(data.getSerializableExtra("shouldFinish") != null) {
                HashMap<String,Object> paramMap = (HashMap<String,Object>)data.getSerializableExtra("shouldFinish");
                if(paramMap != null && paramMap.get("shouldFinish") != null && (boolean)paramMap.get("shouldFinish")) {
                    this.finish();
                }
            }
            this.questionTypeList = (List<Integer>) data.getSerializableExtra("questionTypeList");
            this.questionBucketMap = (Map<Long, String>) data.getSerializableExtra("questionBucketMap");

            refreshWebView();
            refreshBucket();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the number of basket entries, so three selected questions read as "已选  3  题".
     */
    private void refreshBucket() {
        int size = questionBucketMap.size();
        showBucketTextView.setText("已选  " + size+"  题");

    }

    /**
     * Each query change ends here: the page first receives "clear", then the whole jsonObject
     * under "setUp", so every key, including flag and the current page, is sent each time.
     */
    private void refreshWebView()
    {
        //刷新浏览器前先清空浏览器的草稿
        mWebView.callHandler("clear", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });
        //给WebView传值
        mWebView.callHandler("setUp", jsonObject.toJSONString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });
    }

    /**
     * Maps a source tab to chKpType: 0 and any unknown index restore the paper's own type, while
     * 1, 2 and 3 select "2", "3" and "4"; each case also resets the type tab to "all", the type
     * filter and the page to 1 before refreshing.
     */
    private void setTagLayoutScreen(int currentTabIndex) {
        switch (currentTabIndex){
            case 0:
                tagLayoutHandlePaper.setCurrentTab(0);
                jsonObject.put("chKpType", paperBean.getKpChapterType().toString());
                jsonObject.put("subjectId", paperBean.getSubjectId().toString());
                jsonObject.put("questionType", paperBean.getQuestionType().toString());
                jsonObject.put("page", "1");
                refreshWebView();
                break;
            case 1:
                tagLayoutHandlePaper.setCurrentTab(0);
                jsonObject.put("chKpType", "2");
                jsonObject.put("subjectId", paperBean.getSubjectId().toString());
                jsonObject.put("questionType", paperBean.getQuestionType().toString());
                jsonObject.put("page", "1");
                refreshWebView();
                break;
            case 2:
                tagLayoutHandlePaper.setCurrentTab(0);
                jsonObject.put("chKpType", "3");
                jsonObject.put("subjectId", paperBean.getSubjectId().toString());
                jsonObject.put("questionType", paperBean.getQuestionType().toString());
                jsonObject.put("page", "1");
                refreshWebView();
                break;
            case 3:
                tagLayoutHandlePaper.setCurrentTab(0);
                jsonObject.put("chKpType", "4");
                jsonObject.put("subjectId", paperBean.getSubjectId().toString());
                jsonObject.put("questionType", paperBean.getQuestionType().toString());
                jsonObject.put("page", "1");
                refreshWebView();
                break;
            default:
                tagLayoutHandlePaper.setCurrentTab(0);
                jsonObject.put("chKpType", paperBean.getKpChapterType().toString());
                jsonObject.put("subjectId", paperBean.getSubjectId().toString());
                jsonObject.put("questionType", paperBean.getQuestionType().toString());
                jsonObject.put("page", "1");
                refreshWebView();
                break;
        }
    }
}
