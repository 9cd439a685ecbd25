/*
 * Builds the picker as a vertical layout holding a stage row and a five-column subject grid,
 * wrapped in a focusable PopupWindow that closes on outside touches. A tap on a stage calls
 * showSubjects, which highlights that stage and rebuilds the grid from the stored subject list.
 * The item method builds every tappable label. The window, anchor and event type are passed into
 * the listeners, so a subject tap can update the label, dismiss the window and post the event.
 * Before showing, the stage that matches the stored subject is opened.
 */
package com.tellelin.eduplus.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The stage and subject picker that drops down under a screen's "stage + subject" label. It offers
 * the stages and subjects of the base data MainActivity stores (SP4Obj); a subject id starts with
 * its stage's id: "21" is 初中语文, "32" 高中数学.
 * Picking a subject stores it (sp_subject_id_info, sp_stage_now_info, sp_subject_now_info), shows it on the label and
 * posts an EventMessage of the given type with the subject id as body; the screens then reload.
 */
public class PopWindowUtil {
    /** Stage 1, 2, 3. */
    static final String[] STAGES = {"小学", "初中", "高中"};

    public static void showPopupWindow(Context context, final TextView anchor, final EventMessageType type) {
        // 10 dp in pixels: at density 3.0 this is 30 px. The cast truncates, so density 1.5 gives
        // 15.
        final int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        final LinearLayout stageRow = new LinearLayout(context);
        final GridLayout subjectGrid = new GridLayout(context);
        subjectGrid.setColumnCount(5);
        root.addView(stageRow);
        root.addView(subjectGrid);
        // The last argument true makes the window focusable, so it takes touch and key input while
        // it is open.
        final PopupWindow window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        // The list is read once and shared by every stage listener, so a listener's index always
        // points into this same list.
        final List<BaseDataBean.StageListBean> stages = SP4Obj.getStageList();
        for (int i = 0; i < stages.size(); i++) {
            // The loop index is copied to a final local so the anonymous listener can capture it.
            final int stage = i;
            stageRow.addView(item(context, stages.get(i).getStageName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSubjects(window, anchor, stageRow, subjectGrid, stages.get(stage), stage, type);
                }
            }));
        }
        // Opens on the stage of the stored subject.
        String current = SPUtils.getInstance().getString("sp_subject_id_info", "21");
        // The default "21" applies when nothing is stored, and then a stage whose id is 2 opens.
        // The loop has no break: if several stage ids prefix the stored id, each one rebuilds the
        // grid and the last match shows. If none matches, the grid stays empty and no stage is
        // highlighted.
        for (int i = 0; i < stages.size(); i++) {
            if (current.startsWith(String.valueOf(stages.get(i).getStageId()))) {
                showSubjects(window, anchor, stageRow, subjectGrid, stages.get(i), i, type);
            }
        }
        // The window drops below the anchor label.
        window.showAsDropDown(anchor);
    }

    /**
     * Colours labels by their position in the row, so index must be the stage's place in the stage
     * list. It then replaces the grid's contents with the subjects of that stage.
     */
    private static void showSubjects(final PopupWindow window, final TextView anchor, LinearLayout stageRow, GridLayout subjectGrid,
                                     BaseDataBean.StageListBean stage, int index, final EventMessageType type) {
        for (int i = 0; i < stageRow.getChildCount(); i++) {
            ((TextView) stageRow.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#1E88E5") : Color.DKGRAY);
        }
        // The grid is cleared first so that switching stages does not append to the previous
        // stage's subjects.
        subjectGrid.removeAllViews();
        final String stageName = stage.getStageName();
        // Reads the stored base data on every call, so it reflects the latest SP4Obj.saveBaseData.
        for (BaseDataBean.SubjectListBean subject : SP4Obj.getSubjectList()) {
            final String subjectId = String.valueOf(subject.getSubjectId());
            final String subjectName = subject.getSubjectName();
            // The filter compares decimal strings by prefix: for stage 3, subject 32 passes and
            // subject 21 is skipped.
            if (!subjectId.startsWith(String.valueOf(stage.getStageId()))) {
                continue;
            }
            subjectGrid.addView(item(subjectGrid.getContext(), subjectName, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All three keys are written before the event is posted, so handlers that read
                    // them see the new choice.
                    SPUtils.getInstance().put("sp_subject_id_info", subjectId);
                    SPUtils.getInstance().put("sp_stage_now_info", stageName);
                    SPUtils.getInstance().put("sp_subject_now_info", subjectName);
                    // For example, 初中 followed by 语文 shows 初中语文 on the label.
                    anchor.setText(stageName + subjectName);
                    window.dismiss();
                    // The body is the subject id as a String, not a number.
                    EventBus.getDefault().post(new EventMessage<>(type, subjectId));
                }
            }));
        }
    }

    /**
     * Builds one centred, padded, clickable label with 10 dp of padding. It is used for both stage
     * and subject cells.
     */
    private static TextView item(Context context, String text, View.OnClickListener onClick) {
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        TextView item = new TextView(context);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setPadding(pad, pad, pad, pad);
        item.setOnClickListener(onClick);
        return item;
    }
}
