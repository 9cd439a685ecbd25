/*
 * Binds each Note row with its name, its subject in parentheses, a formatted time, and a nested
 * horizontal RecyclerView of its images. The nested list's ImageAdapter is reused when the row is
 * recycled and created only on the row's first bind. The inner list is frozen after each update so
 * that it does not scroll on its own.
 */
package com.tellelin.eduplus.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.Note;

import java.text.SimpleDateFormat;
import java.util.List;

public class NoteAdapter extends BaseQuickAdapter<Note,BaseViewHolder> {

    /**
     * One formatter per adapter, rendering year.month.day hour:minute. It is used only from
     * convert on the UI thread.
     */
    SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd HH:mm");

    public NoteAdapter() {
        super(R.layout.note_list_recycle_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Note item) {
        helper.setText(R.id.note_name_item,item.getNoteName());
        helper.setText(R.id.note_knowledge_point_item,"("+item.getKnowledgePoint().getSubjectName()+")");
        helper.setText(R.id.note_time_item,sdf.format(item.getTime()));
        RecyclerView imgRecyclerView = (RecyclerView) helper.getView(R.id.note_img_recycler_view_item);
        ImageAdapter imageAdapter= (ImageAdapter) imgRecyclerView.getAdapter();
        // fastjson parses the note's imgs field, a JSON array text, into a list of URL strings.
        List<String> imgUrls = JSONArray.parseArray(item.getImgs(), String.class);
        // Unfreezing first lets the new data lay out. Freezing again at the end stops the strip
        // from scrolling or laying out until the next bind.
        imgRecyclerView.setLayoutFrozen(false);
        // A recycled row already holds an ImageAdapter, so only its data is swapped. A fresh row
        // gets an adapter and a horizontal layout manager once.
        if(imageAdapter!=null){
            imageAdapter.setNewData(imgUrls);
        }else {
            imageAdapter=new ImageAdapter(imgUrls);
            imgRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
            imgRecyclerView.setAdapter(imageAdapter);
        }
        // Clicks on the image strip are reported through the outer adapter's child-click listener.
        helper.addOnClickListener(R.id.note_img_recycler_view_item);
        imgRecyclerView.setLayoutFrozen(true);
    }
}
