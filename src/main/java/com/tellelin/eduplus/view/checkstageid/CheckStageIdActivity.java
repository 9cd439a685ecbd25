/*
 * Lets the user pick one main learning stage from the stage list held by SP4Obj, and saves that
 * choice back through SP4Obj. onInitCircle binds the views and shows the current main stage name.
 * It then calls initData, which marks the current stage as checked and groups the stages into
 * sections, each led by a header, for a three-column grid. Tapping an item child clears the check
 * flag on every stage in the adapter's list and sets it on the tapped entry. The submit button
 * saves the first checked stage and closes the screen.
 */
package com.tellelin.eduplus.view.checkstageid;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.StageAdapater;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.MySection;
import com.tellelin.eduplus.utils.SP4Obj;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CheckStageIdActivity extends XBaseActivity<CheckStageIdPresenter> implements CheckStageIdContract.View
{

    /**
     * Its left button closes the screen without saving anything.
     */
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.tv_current_stage)
    Button       tvCurrentStage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    ImageButton  btnSubmit;

    StageAdapater         adapater;
    /**
     * Rows in display order; entries whose t is null are not stages and are skipped by both click
     * handlers.
     */
    List<MySection>       mySections = new ArrayList<>();
    @Override
    public int layoutId()
    {
        return R.layout.activity_check_stage;
    }

    @Override
    public void onInitCircle()
    {
        // Binding must come first, because every later line in this method uses the bound fields.
        ButterKnife.bind(this);
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        BaseDataBean.StageListBean mainStage = SP4Obj.getMainStage();
        // SP4Obj may hold no main stage, so a placeholder label is shown instead of a name.
        if (mainStage!=null){
            tvCurrentStage.setText(mainStage.getStageName());
        }else{
            tvCurrentStage.setText("未选择");
        }
        // initData fills mySections before the adapter is built, so the first layout already shows
        // the sections.
        initData();
        adapater =new StageAdapater(mySections);
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.setAdapter(adapater);
        adapater.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one leaves at most one stage
                // checked, which onViewClicked relies on when it takes the first checked entry.
                List<MySection> data = adapater.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).t!=null){
                        data.get(i).t.setCheck(false);
                    }
                }
                if (data.get(position).t!=null){
                    data.get(position).t.setCheck(true);
                }
                // Hands the same edited list back to the adapter so the grid redraws with the new
                // check marks.
                adapter.setNewData(data);
            }
        });
    }

    private void initData() {
        List<BaseDataBean.StageListBean> stageList = SP4Obj.getStageList();
        // With no saved stages, mySections stays empty, nothing can be checked, and submit saves
        // nothing.
        if (stageList==null || stageList.size()==0){
            return;
        }
        BaseDataBean.StageListBean mainStage = SP4Obj.getMainStage();
        // Every stage whose id equals the saved main stage's id is checked. Without a saved stage,
        // the first stage in saved order is checked, so submit has a default.
        if (mainStage!=null){
            for (BaseDataBean.StageListBean stageListBean : stageList) {
                if (stageListBean.getStageId() == mainStage.getStageId()){
                    stageListBean.setCheck(true);
                }
            }
        }else{
            stageList.get(0).setCheck(true);
        }
        // 按学段顺序分组，每组前加一个分区头
        ArrayList<MySection> preSchool = new ArrayList<>();
        ArrayList<MySection> primarySchool = new ArrayList<>();
        ArrayList<MySection> middleSchool = new ArrayList<>();
        // Three passes sort stages by learningOrder 0, 1 and 2, keeping saved order inside each
        // group. Stages with any other learningOrder are dropped. Example: orders [1, 0, 1, 2]
        // become header, stage 0, header, stage 1, stage 1, header, stage 2.
        for (BaseDataBean.StageListBean stageListBean : stageList) {
            if (stageListBean.getLearningOrder() == 0){
                preSchool.add(new MySection(stageListBean));
            }
        }
        for (BaseDataBean.StageListBean stageListBean : stageList) {
            if (stageListBean.getLearningOrder() == 1){
                primarySchool.add(new MySection(stageListBean));
            }
        }
        for (BaseDataBean.StageListBean stageListBean : stageList) {
            if (stageListBean.getLearningOrder() == 2){
                middleSchool.add(new MySection(stageListBean));
            }
        }
        // A header is added only for a non-empty group, so no empty section appears.
        if (preSchool.size()>0){
            mySections.add(new MySection(true," "));
            mySections.addAll(preSchool);
        }
        if (primarySchool.size()>0){
            mySections.add(new MySection(true," "));
            mySections.addAll(primarySchool);
        }
        if (middleSchool.size()>0){
            mySections.add(new MySection(true," "));
            mySections.addAll(middleSchool);
        }

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Takes the first checked stage in list order. If nothing is checked, the saved main stage
        // is left as it was, and the screen closes either way.
        List<MySection> data = adapater.getData();
        BaseDataBean.StageListBean stageListBean=null;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).t!=null){
                if (data.get(i).t.isCheck()){
                    stageListBean = data.get(i).t;
                    break;
                }
            }
        }
        if (stageListBean!=null){
            SP4Obj.saveMainStage(stageListBean);
        }
        finish();
    }
}
