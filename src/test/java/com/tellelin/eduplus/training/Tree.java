package com.tellelin.eduplus.training;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tellelin.eduplus.support.AppDriver;

import java.util.ArrayList;
import java.util.List;

/** Reads and ticks the rows of a RecyclerView list or tree as shown. */
final class Tree {
    private Tree() {
    }

    /** Lays the list out and returns its rows' views. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 2000));
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** The rows' texts. */
    static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) out.addAll(AppDriver.texts(row));
        return out;
    }

    /** The row showing this text. */
    static View row(RecyclerView list, String text) {
        for (View row : rows(list)) if (AppDriver.texts(row).contains(text)) return row;
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Ticks the tree row showing this text. */
    static void check(RecyclerView tree, String text) {
        find(row(tree, text), CheckBox.class).performClick();
        AppDriver.advance(0);
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
