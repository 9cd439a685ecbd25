/*
 * A search screen that keeps past keywords, reloads them from SP4Obj on each resume, and shows
 * them as tappable tags. Tapping a tag or pressing the keyboard's search action opens
 * MoreRecommendActivity with that keyword. A new keyword is put at the front of the list and saved
 * back through SP4Obj. After the user confirms in a dialog, the clear button removes the stored
 * history and redraws the tags.
 */
package com.tellelin.eduplus.view.sreach;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.morerecommend.MoreRecommendActivity;
import com.kongzue.dialog.v2.SelectDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.List;

import me.gujun.android.taggroup.TagGroup;

public class SreachActivity extends XBaseActivity<SreachPresenter> implements SreachContract.View {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.ed_search)
    EditText etSearch;
    @BindView(R.id.tag_group)
    TagGroup tagGroup;
    @BindView(R.id.clear)
    TextView clear;
    /**
     * Stays null until onResume fills it from SP4Obj. The editor listener changes it in place
     * before saving it.
     */
    List<String> historySearch;
    @Override
    public int layoutId() {
        return R.layout.activity_sreach;
    }

    @Override
    public void onInitCircle() {
        // Binding has to happen before the listeners below, because they read the bound fields.
        ButterKnife.bind(this);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                startSearchActivity(tag,0);
            }


        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed. Returning false for any other action lets
                // the default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = textView.getText().toString();
                    if (!TextUtils.isEmpty(keyword)){
                        // A repeated keyword is not added again or moved, so searching "math"
                        // twice keeps one entry where it was. A new keyword goes in at index 0,
                        // which keeps the list newest first.
                        if (!historySearch.contains(keyword)){
                            historySearch.add(0,keyword);
                            SP4Obj.setHistorySearch(historySearch);
                        }
                        startSearchActivity(keyword,0);
                    }else {
                        ToastUtils.showLong("请输入关键字");
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        historySearch = SP4Obj.getHistorySearch();
        setTags(historySearch);
    }

    /**
     * The recommend value travels as the int extra "isRecommend", and both callers here pass 0.
     */
    void startSearchActivity(String keyword,int recommend){
        Intent intent = new Intent(SreachActivity.this, MoreRecommendActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("isRecommend", recommend);
        startActivity(intent);
    }

    @OnClick(R.id.clear)
    public void onViewClicked() {
        SelectDialog.show(SreachActivity.this, "确定清空输入记录?", "",
                "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SP4Obj.removeHistorySearch();
                        // The field is reloaded from storage instead of being cleared locally, so
                        // it matches whatever SP4Obj now returns. setTags then hides the section
                        // if that list is empty.
                        historySearch = SP4Obj.getHistorySearch();
                        setTags(historySearch);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    /**
     * Hides both the tags and the clear button when the list is null or empty, so clearing is only
     * offered while history is shown.
     */
    void setTags(List<String> historySearch){
        if (historySearch == null || historySearch.size() == 0){
            clear.setVisibility(View.GONE);
            tagGroup.setVisibility(View.GONE);
        }else {
            clear.setVisibility(View.VISIBLE);
            tagGroup.setVisibility(View.VISIBLE);
            tagGroup.setTags(historySearch);
        }
    }
}
