/*
 * Shows one wrong-answer question as HTML from the server and lets the student mark it as
 * mastered. onIntentHandle stores the question and subject ids from intent extras. onInitCircle
 * and the toolbar's right button pass those ids to the presenter. The presenter answers through
 * the four success and fail callbacks, and a successful mastered call closes the screen.
 */
package com.tellelin.eduplus.view.wrongconsoli;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.helper.WebViewHelper;
import com.tellelin.eduplus.utils.SP4Obj;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class WrongconsoliActivity extends XBaseActivity<wrongconsoliPresenter> implements wrongconsoliContract.View{

    @BindView(R.id.m_simple_ToolBar)
    SimpleToolBar mSimpleToolBar;
    @BindView(R.id.WebView)
    BridgeWebView WebView;
    /**
     * Both default to empty strings and are overwritten from the intent. getStringExtra returns
     * null when an extra is absent.
     */
    String subjectId = "";
    String questionId = "";

    @Override
    public void onInitCircle() {
        // Binding must happen first, because the toolbar and web view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        mSimpleToolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSimpleToolBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the questionId received from the launching intent; only this id is needed
                // to mark the question mastered.
                presenter.haveMastered(questionId);
            }
        });
        WebViewHelper.setWebviewSetting(WebView);//webview基本设置
        SP4Obj.getMainLearningOrder();
        presenter.getWrongconsoliData(subjectId,questionId);
    }

    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        questionId = intent.getStringExtra("questionId");
        subjectId = intent.getStringExtra("subjectId");
    }

    @Override
    public int layoutId() {
        return R.layout.activity_wrong_consoli;
    }

    @Override
    public void getWrongconsoliDataSuccess(String data) {
        // With a null base URL and history URL, the HTML string itself becomes the page content,
        // read as UTF-8.
        WebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    @Override
    public void getWrongconsoliDataFail(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void haveMasteredSuccess(String data) {
        ToastUtils.showShort("操作成功");
        // When this screen was opened from the wrong-question list, closing it returns there, and
        // that list's onResume reloads the records.
        finish();
    }

    @Override
    public void haveMasteredFail(String message) {
        ToastUtils.showShort("操作失败");
    }
}
