/*
 * Shows the user's notes as a list that can be filtered by subject, knowledge point and time
 * range, and opens the note screen to view, edit or create a note. onInitCircle binds the views,
 * builds the list and three filter popups, and wires their click handlers. onResume reloads every
 * note and resets the filters. The filter state (subjectId, knowledgePointId, and the
 * startDate/endDate pair set by setTimeZones) lives in fields that every popup handler and the
 * delete handler read. Each change re-queries NoteDaoUtils with all four values, so one filter
 * never drops the others. Long press deletes a note after a confirm dialog; the floating button
 * walks the knowledge tree in a dialog to choose where a new note goes.
 */
package com.tellelin.eduplus.view.note.notelist;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.NoteAdapter;
import com.tellelin.eduplus.adapter.PopupAdapter;
import com.tellelin.eduplus.beans.KnowledgePoint;
import com.tellelin.eduplus.beans.Note;
import com.tellelin.eduplus.db.KnowledgePointDaoUtils;
import com.tellelin.eduplus.db.NoteDaoUtils;
import com.tellelin.eduplus.view.note.noteshow.NoteShowActivity;
import com.xwc.itemdecoration.DRecycleViewDivider;
import com.xwc.itemdecoration.Divider;
import com.xwc.itemdecoration.DividerBuilder;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NoteListActivity extends XBaseActivity<notelistPresenter> implements notelistContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fab_button)
    ImageButton fabButton;

    /**
     * Created in initKnowledgePointData2DB and used by the new-note dialog and by getSubjectList.
     */
    KnowledgePointDaoUtils knowledgePointDaoUtils;
    NoteAdapter noteAdapter;
    /**
     * Unfiltered note list, refreshed in onResume and after a delete; the subject popup builds its
     * choices from it, not from what the adapter currently shows.
     */
    List<Note> notes;
    /**
     * The level of the knowledge tree currently offered by the new-note dialog; it is reassigned
     * as the user goes down a level, so the dialog's item index always points into it.
     */
    List<KnowledgePoint> knowledgePoints;
    /**
     * Lets the anonymous listeners pass the activity as a context, where this would be the
     * listener itself.
     */
    NoteListActivity me;
    NoteDaoUtils mNoteDaoUtils;

    @Override
    public int layoutId() {
        return R.layout.activity_note_list;
    }

    @BindView(R.id.m_view)
    View mView;
    @BindView(R.id.subject_select_tv)
    TextView subjectSelectTv;
    @BindView(R.id.subject_select_layout)
    LinearLayout subjectSelectLayout;
    @BindView(R.id.knowledge_select_tv)
    TextView knowledgeSelectTv;
    @BindView(R.id.knowledge_select_layout)
    LinearLayout knowledgeSelectLayout;

    PopupWindow mKnowledgePointSelectPopup;
    RecyclerView mKnowledgePointPopupRecycleView;
    PopupAdapter mKnowledgePointPopupAdapter;

    PopupWindow mSubjectSelectPopup;
    RecyclerView mSubjectPopupRecycleView;
    PopupAdapter mSubjectPopupAdapter;
    @BindView(R.id.time_select_tv)
    TextView tvTimeSelect;
    @BindView(R.id.time_select_layout)
    LinearLayout timeSelectLayout;
    PopupWindow mTimeSelectPopup;
    RecyclerView mTimePopupRecycleView;
    PopupAdapter mTimePopupAdapter;
    /**
     * Time choices reuse KnowledgePoint: subjectId holds the day offset and subjectName the label,
     * filled by initTimeData.
     */
    List<KnowledgePoint> timeList = new ArrayList<>();

    @Override
    public void onInitCircle() {
        // initTimeData runs before the views are bound because it only fills the in-memory list.
        me = this;
        initTimeData(timeList);
        super.onInitCircle();
        // Views must be bound before initTooBar and initNoteRecycleView touch toolbar and
        // recyclerView.
        ButterKnife.bind(this);
        initTooBar();
        initNoteRecycleView();
        mNoteDaoUtils = new NoteDaoUtils(this);
        initKnowledgePointData2DB();
        // The subject and time popups both use adapter type 2, the knowledge point popup type 1.
        // Each popup keeps its own adapter and RecyclerView for the life of the activity.
        mSubjectPopupAdapter = getPopupAdapter(2);
        mSubjectPopupRecycleView = initPopupView(mSubjectPopupAdapter);
        mTimePopupAdapter = getPopupAdapter(2);
        mTimePopupRecycleView = initPopupView(mTimePopupAdapter);
        mKnowledgePointPopupAdapter = getPopupAdapter(1);
        mKnowledgePointPopupRecycleView = initPopupView(mKnowledgePointPopupAdapter);
        // Picking a subject narrows by subject and time but clears the knowledge point filter,
        // because a point chosen before may belong to another subject.
        mSubjectPopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<KnowledgePoint> data = adapter.getData();
                KnowledgePoint item = data.get(position);
                subjectId = item.getSubjectId();
                String subjectName = data.get(position).getSubjectName();
                subjectSelectTv.setText(subjectName);
                // Only the tapped row stays checked, so the popup shows a single selection.
                for (KnowledgePoint knowledgePoint : data) {
                    knowledgePoint.setCheck(false);
                }
                item.setCheck(true);
                adapter.notifyDataSetChanged();
                List<Note> notes = mNoteDaoUtils.queryNoteByTimeAndNameOrderDesc(endDate, startDate, subjectId, -1);
                knowledgeSelectTv.setText("知识点");
                knowledgePointId=-1;
                noteAdapter.setNewData(notes);
                mSubjectSelectPopup.dismiss();

            }
        });

        // Picking a time range keeps the subject and knowledge point filters. For example the
        // "最近7天" row has id -7: setTimeZones(-7) sets startDate to now and endDate to seven days
        // earlier, and the query gets that pair with the current subjectId and knowledgePointId.
        mTimePopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<KnowledgePoint> data = adapter.getData();
                KnowledgePoint item = data.get(position);
                timeId = item.getSubjectId();
                String subjectName = data.get(position).getSubjectName();
                tvTimeSelect.setText(subjectName);
                for (KnowledgePoint knowledgePoint : data) {
                    knowledgePoint.setCheck(false);
                }
                // The time fields must be updated before the query two lines down reads endDate
                // and startDate.
                setTimeZones((int) timeId);
                item.setCheck(true);
                adapter.notifyDataSetChanged();

                // endDate, the earlier date, is passed first and startDate, the later one, second.
                List<Note> notes = mNoteDaoUtils.queryNoteByTimeAndNameOrderDesc(endDate, startDate, subjectId, knowledgePointId);
                noteAdapter.setNewData(notes);
                mTimeSelectPopup.dismiss();

            }
        });

        // Picking a knowledge point keeps the subject and time filters; the "知识点" row at the top
        // has id -1 and so clears this filter.
        mKnowledgePointPopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<KnowledgePoint> data = adapter.getData();
                knowledgePointId = data.get(position).getKpId();
                String kpName = data.get(position).getKpName();
                knowledgeSelectTv.setText(kpName);
                for (KnowledgePoint knowledgePoint : data) {
                    knowledgePoint.setCheck(false);
                }
                data.get(position).setCheck(true);
                adapter.notifyDataSetChanged();
                List<Note> notes = null;
                if (knowledgePointId == -1) {
                    notes = mNoteDaoUtils.queryNoteByTimeAndNameOrderDesc(endDate, startDate, subjectId, -1);
                } else {
                    notes = mNoteDaoUtils.queryNoteByTimeAndNameOrderDesc(endDate, startDate, subjectId, knowledgePointId);
                }
                noteAdapter.setNewData(notes);
                mKnowledgePointSelectPopup.dismiss();

            }
        });
    }

    private void initTooBar() {
        toolbar.setTitle("随笔记");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initNoteRecycleView() {

        // Each note row gets a 1 pixel light grey line below it.
        recyclerView.addItemDecoration(new DRecycleViewDivider(this) {
            @Override
            public Divider getDivider(int position) {
                return new DividerBuilder()
                        .setBottomSideLine(true, 0xFFEEEEEE, 1, 0, 0)
                        .create();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noteAdapter = new NoteAdapter();
        recyclerView.setAdapter(noteAdapter);
        // The empty_view layout is shown when a query returns no notes.
        View inflate = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        noteAdapter.setEmptyView(inflate);
        // Tapping a child view of a row and tapping the row do the same thing: open the note with
        // isNewNote false.
        noteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Note note = (Note) adapter.getData().get(position);
                long kpId = note.getKnowledgeId();
                Long note_id = note.getId();
                startActivityToNoteShow(kpId, note_id, false);
            }
        });
        noteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Note note = (Note) adapter.getData().get(position);
                long kpId = note.getKnowledgeId();
                Long note_id = note.getId();
                startActivityToNoteShow(kpId, note_id, false);
            }
        });
        noteAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The note is captured now for the dialog callback. Returning true consumes the
                // long press.
                Note note = (Note) adapter.getData().get(position);
                new MaterialDialog.Builder(me)
                        .title("提示")
                        .content("确定要删除本条随笔记么？")
                        .positiveText("确定")
                        .positiveColor(Color.BLACK)
                        .negativeColor(Color.BLACK)
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The list is only refreshed when the delete reports success. The
                                // field is then reloaded in full and the adapter with the active filters.
                                if (mNoteDaoUtils.deleteNote(note)) {
                                    NoteListActivity.this.notes = mNoteDaoUtils.queryAllNoteOrderDesc();
                                    noteAdapter.setNewData(mNoteDaoUtils.queryNoteByTimeAndNameOrderDesc(endDate, startDate, subjectId, knowledgePointId));
                                    LogUtils.d(notes.toString());
                                    ToastUtils.showShort("删除随笔记成功");
                                }
                            }
                        }).positiveColor(Color.BLACK).negativeColor(Color.BLACK)
                        .show();
                return true;
            }
        });
    }

    /**
     * Reads knowledge points stored as a JSON array under the "sp_knowledgePoint" preference and
     * inserts them into the database. An empty or missing preference skips the import. This runs
     * on every onInitCircle.
     */
    private void initKnowledgePointData2DB() {
        knowledgePointDaoUtils = new KnowledgePointDaoUtils(this);
        String sp_knowledgePoint = SPUtils.getInstance().getString("sp_knowledgePoint", "");
        if (!sp_knowledgePoint.equals("")) {
            knowledgePointDaoUtils.count();
            List<KnowledgePoint> knowledgePoints = JSON.parseArray(sp_knowledgePoint, KnowledgePoint.class);
            knowledgePointDaoUtils.insertMultKnowledgePoint(knowledgePoints);
        }
    }

    @Override
    protected void onResume() {
        // Reloads every note on each resume, so changes made in NoteShowActivity show up, and the
        // list is shown unfiltered, with the filters back at "all".
        subjectId = knowledgePointId = timeId = -1;
        // Clears startDate and endDate so later queries get no time limit until a range is picked
        // again.
        setTimeZones(-1);
        subjectSelectTv.setText("学科");
        knowledgeSelectTv.setText("知识点");
        tvTimeSelect.setText("时间");
        // Relies on mNoteDaoUtils and noteAdapter being set up in onInitCircle.
        notes = mNoteDaoUtils.queryAllNoteOrderDesc();
        noteAdapter.setNewData(notes);
        LogUtils.d(notes.toString());
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow closes the screen; every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Builds a new window around the given view on each call. Its width matches the toolbar, and
     * it is focusable and outside-touchable with a background drawable, so a tap outside closes
     * it.
     */
    private PopupWindow getPopupWidows(View view) {
        PopupWindow popupWidows = new PopupWindow(view, toolbar.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWidows.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_filter_down));
        popupWidows.setFocusable(true);
        popupWidows.setOutsideTouchable(true);
        popupWidows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        return popupWidows;
    }

    /**
     * The popup list is inflated once per adapter; getPopupWidows then wraps the same RecyclerView
     * in a new window each time the filter is opened. Each row gets a 2 pixel grey line inset 30dp
     * at both ends.
     */
    private RecyclerView initPopupView(@NonNull PopupAdapter adapter) {
        RecyclerView recyclerView = (RecyclerView) LayoutInflater
                .from(this)
                .inflate(R.layout.study_report_popup_recycler_view_incloud, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DRecycleViewDivider(this) {
            @Override
            public Divider getDivider(int position) {
                return new DividerBuilder()
                        .setBottomSideLine(true, 0xFFEEEEEE, 2,
                                ConvertUtils.dp2px(30),
                                ConvertUtils.dp2px(30))
                        .create();
            }
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    private PopupAdapter getPopupAdapter(int type) {
        return new PopupAdapter(type);
    }

    /**
     * One handler for the floating button and the three filter bars, told apart by view id.
     */
    @OnClick({R.id.fab_button, R.id.subject_select_layout, R.id.time_select_layout, R.id.knowledge_select_layout})
    public void onViewClicked(View view) {
        List<KnowledgePoint> knowledgePointsSelects = null;
        switch (view.getId()) {
            case R.id.fab_button:
                // The dialog starts at the top of the knowledge tree, the points whose parent id
                // is 0.
                knowledgePoints = knowledgePointDaoUtils.queryAllKnowledgePointByParentId(0L);
                List<String> knowledgeTitls = getKnowledgeTitls(knowledgePoints);
                // One-element arrays let the callback change these values, since it can only read
                // final locals.
                final KnowledgePoint[] _knowledgePoint = new KnowledgePoint[1];
                final int[] count = {0};
                new MaterialDialog.Builder(this)
                        .title("请选择学段和学科")
                        .items(knowledgeTitls)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                _knowledgePoint[0] = knowledgePoints.get(which);
                                LogUtils.d(_knowledgePoint[0]);
                                long _kpId = _knowledgePoint[0].getKpId();
                                // Trace of the descent: picking a top-level point with children
                                // raises count to 1, loads its children, and (if there are any)
                                // raises count to 2 and shows their titles in the same dialog.
                                // Picking a child that has children raises count to 3, which
                                // passes the count[0] > 2 test and opens the note screen for that
                                // child. So at most one level is opened, and a point with no
                                // children, or with an empty child list, opens the note screen
                                // straight away.
                                if (_knowledgePoint[0].getHasChild() == 1) {
                                    count[0]++;
                                    knowledgePoints = knowledgePointDaoUtils.queryAllKnowledgePointByParentId(_knowledgePoint[0].getKpId());
                                    if (count[0] > 2 || knowledgePoints == null || knowledgePoints.size() == 0) {
                                        // -1 as the note id together with isNewNote true asks
                                        // NoteShowActivity for a new note under this point.
                                        startActivityToNoteShow(_kpId, -1, true);
                                        return;
                                    }
                                    count[0]++;
                                    List<String> lists = getKnowledgeTitls(knowledgePoints);
                                    // Swaps the dialog's items for the child titles and re-shows
                                    // it, so the next pick indexes the new knowledgePoints.
                                    dialog.getBuilder().items(lists);
                                    dialog.notifyItemsChanged();
                                    dialog.show();
                                } else {
                                    startActivityToNoteShow(_kpId, -1, true);
                                }
                            }
                        }).negativeText("取消").negativeColor(Color.BLACK).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                }).show();
                break;
            case R.id.subject_select_layout:
                // The list starts with a "学科" row with subject id -1, so picking it clears the
                // subject filter.
                List<KnowledgePoint> subjects = getSubjectList(notes);
                KnowledgePoint allSubject = new KnowledgePoint();
                allSubject.setSubjectId(-1L);
                allSubject.setSubjectName("学科");
                subjects.add(0, allSubject);
                mSubjectPopupAdapter.setNewData(subjects);
                mSubjectSelectPopup = getPopupWidows(mSubjectPopupRecycleView);
                mSubjectSelectPopup.showAsDropDown(subjectSelectTv, 0, 10);
                break;
            case R.id.time_select_layout:
                mTimePopupAdapter.setNewData(timeList);
                mTimeSelectPopup = getPopupWidows(mTimePopupRecycleView);
                mTimeSelectPopup.showAsDropDown(tvTimeSelect, 0, 10);

                break;
            case R.id.knowledge_select_layout:
                // Choices come from the notes' own knowledge points, limited to the current
                // subject when one is set, with a "知识点" row of id -1 on top.
                knowledgePointsSelects = getKnowledgePointSelectList(subjectId);
                KnowledgePoint allKp = new KnowledgePoint();
                allKp.setKpId(-1L);
                allKp.setKpName("知识点");
                knowledgePointsSelects.add(0, allKp);
                mKnowledgePointPopupAdapter.setNewData(knowledgePointsSelects);
                mKnowledgePointSelectPopup = getPopupWidows(mKnowledgePointPopupRecycleView);
                mKnowledgePointSelectPopup.showAsDropDown(knowledgeSelectTv, 0, 10);
                break;
        }

    }

    /**
     * Adds four rows in order: all (-1), 7 days (-7), 1 month (-30) and 3 months (-90). The
     * negative ids are passed to setTimeZones as day offsets, so -1 also serves as "no time
     * filter".
     */
    private void initTimeData(List<KnowledgePoint> list) {
        KnowledgePoint kpAll = new KnowledgePoint();
        kpAll.setSubjectId(-1L);
        kpAll.setSubjectName("全部");
        list.add(kpAll);

        KnowledgePoint kpLastWeek = new KnowledgePoint();
        kpLastWeek.setSubjectId(-7L);
        kpLastWeek.setSubjectName("最近7天");
        list.add(kpLastWeek);

        KnowledgePoint kpLastMonth = new KnowledgePoint();
        kpLastMonth.setSubjectId(-30L);
        kpLastMonth.setSubjectName("最近1个月");
        list.add(kpLastMonth);

        KnowledgePoint kpLast90Day = new KnowledgePoint();
        kpLast90Day.setSubjectId(-90L);
        kpLast90Day.setSubjectName("最近3个月");
        list.add(kpLast90Day);
    }

    /**
     * -1 in any of these ids means that filter is off. startDate and endDate are both null when no
     * time filter is active, and then the queries receive nulls.
     */
    private long subjectId = -1;
    private long knowledgePointId = -1;
    private long timeId = -1;
    Date startDate = null;
    Date endDate = null;

    /**
     * Reloads all notes rather than using the notes field, and removes duplicates with
     * List.contains, which depends on KnowledgePoint equality. The order follows the newest-first
     * note order.
     */
    private List<KnowledgePoint> getKnowledgePointSelectList(long subId) {
        List<Note> allNoteOrderDesc = mNoteDaoUtils.queryAllNoteOrderDesc();
        List<KnowledgePoint> knowledgePoints = new ArrayList<>();
        if (subId == -1) {
            for (Note note : allNoteOrderDesc) {
                KnowledgePoint knowledgePoint = note.getKnowledgePoint();
                if (!knowledgePoints.contains(knowledgePoint)) {
                    knowledgePoints.add(knowledgePoint);
                }
            }
        } else {
            for (Note note : allNoteOrderDesc) {
                KnowledgePoint knowledgePoint = note.getKnowledgePoint();
                if (knowledgePoint.getSubjectId() == subId) {
                    if (!knowledgePoints.contains(knowledgePoint)) {
                        knowledgePoints.add(knowledgePoint);
                    }
                }
            }
        }
        return knowledgePoints;
    }

    /**
     * NoteShowActivity reads the extras "kpId", "id" and "isNewNote". Existing notes pass their
     * own id and knowledge id with isNewNote false.
     */
    private void startActivityToNoteShow(long knowledgeId, long note_id, boolean isNewNote) {
        Intent intent = new Intent(this, NoteShowActivity.class);
        intent.putExtra("kpId", knowledgeId);
        intent.putExtra("id", note_id);
        intent.putExtra("isNewNote", isNewNote);
        startActivity(intent);
    }

    /**
     * Returns the names in the same order as the points, so a dialog index maps straight back to
     * knowledgePoints.
     */
    public List<String> getKnowledgeTitls(List<KnowledgePoint> knowledgePoints) {
        ArrayList<String> knowledgeTitls = new ArrayList<>();
        for (KnowledgePoint knowledgePoint : knowledgePoints) {
            knowledgeTitls.add(knowledgePoint.getKpName());
        }
        return knowledgeTitls;

    }

    /**
     * Works in two steps: first the distinct knowledge ids used by the notes, then the distinct
     * subject ids of those points, which are looked up as subject rows. Only subjects that have at
     * least one note are offered.
     */
    List<KnowledgePoint> getSubjectList(List<Note> notes) {
        List<Long> knowledgeIdLst = new ArrayList<>();
        for (Note note : notes) {
            if (!knowledgeIdLst.contains(note.getKnowledgeId())) {
                knowledgeIdLst.add(note.getKnowledgeId());
            }
        }
        List<KnowledgePoint> knowledgePoints = knowledgePointDaoUtils.queryKnowledgePointById(knowledgeIdLst);
        List<Long> subjetIdLst = new ArrayList<>();
        for (KnowledgePoint knowledgePoint : knowledgePoints) {
            if (!subjetIdLst.contains(knowledgePoint.getSubjectId())) {
                subjetIdLst.add(knowledgePoint.getSubjectId());
            }
        }
        List<KnowledgePoint> subjects = knowledgePointDaoUtils.querySubjectBySubjectId(subjetIdLst);
        LogUtils.d(subjects);
        return subjects;
    }


    // -1 clears the time filter; other values are day offsets back from now
    void setTimeZones(int day) {
        if (day == -1) {
            startDate = null;
            endDate = null;
            return;
        }
        startDate = TimeUtils.getNowDate();
        endDate = getOldDateByDay(startDate, day);
    }


    /**
     * Calendar.add moves across month and year boundaries. For example, a start date with day -30
     * gives the moment 30 days earlier at the same time of day.
     */
    public static Date getOldDateByDay(Date dateStart, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateStart);
        calendar.add(Calendar.DATE, day);
        return calendar.getTime();

    }

}
