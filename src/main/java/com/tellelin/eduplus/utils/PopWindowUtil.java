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
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;

import org.greenrobot.eventbus.EventBus;

/**
 * The stage and subject picker that drops down under a screen's "stage + subject" label. A
 * subject id has two digits, the stage's and the subject's: "21" is 初中语文, "39" 高中生物.
 * Picking a subject stores it (sp_subject_id_info, sp_stage_now_info, sp_subject_now_info), shows it on the label and
 * posts an EventMessage of the given type with the subject id as body; the screens then reload.
 */
public class PopWindowUtil {
    /** Stage 1, 2, 3. */
    static final String[] STAGES = {"小学", "初中", "高中"};
    /** Subject 1 to 9; 小学 offers the first three. */
    private static final String[] SUBJECTS = {"语文", "数学", "英语", "物理", "历史", "化学", "地理", "政治", "生物"};

    public static void showPopupWindow(Context context, final TextView anchor, final EventMessageType type) {
        final int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        final LinearLayout stageRow = new LinearLayout(context);
        final GridLayout subjectGrid = new GridLayout(context);
        subjectGrid.setColumnCount(5);
        root.addView(stageRow);
        root.addView(subjectGrid);
        final PopupWindow window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        for (int i = 0; i < STAGES.length; i++) {
            final int stage = i + 1;
            stageRow.addView(item(context, STAGES[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSubjects(window, anchor, stageRow, subjectGrid, stage, type);
                }
            }));
        }
        // Opens on the stage of the stored subject.
        String current = SPUtils.getInstance().getString("sp_subject_id_info", "21");
        char first = current.isEmpty() ? '2' : current.charAt(0);
        showSubjects(window, anchor, stageRow, subjectGrid, first >= '1' && first <= '3' ? first - '0' : 2, type);
        window.showAsDropDown(anchor);
    }

    private static void showSubjects(final PopupWindow window, final TextView anchor, LinearLayout stageRow, GridLayout subjectGrid,
                                     int stage, final EventMessageType type) {
        for (int i = 0; i < stageRow.getChildCount(); i++) {
            ((TextView) stageRow.getChildAt(i)).setTextColor(i + 1 == stage ? Color.parseColor("#1E88E5") : Color.DKGRAY);
        }
        subjectGrid.removeAllViews();
        final String stageName = STAGES[stage - 1];
        for (int i = 0; i < (stage == 1 ? 3 : SUBJECTS.length); i++) {
            final String subjectId = "" + stage + (i + 1);
            final String subjectName = SUBJECTS[i];
            subjectGrid.addView(item(subjectGrid.getContext(), subjectName, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPUtils.getInstance().put("sp_subject_id_info", subjectId);
                    SPUtils.getInstance().put("sp_stage_now_info", stageName);
                    SPUtils.getInstance().put("sp_subject_now_info", subjectName);
                    anchor.setText(stageName + subjectName);
                    window.dismiss();
                    EventBus.getDefault().post(new EventMessage<>(type, subjectId));
                }
            }));
        }
    }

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
