package com.tellelin.eduplus.view.papersetquestiontype;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class PaperSetQuestionTypeActivity_ViewBinding implements Unbinder {
  private PaperSetQuestionTypeActivity target;

  private View view7f0a01d1;

  private View view7f0a034d;

  private View view7f0a01da;

  private View view7f0a034e;

  private View view7f0a01db;

  private View view7f0a034f;

  private View view7f0a01dc;

  private View view7f0a0350;

  private View view7f0a01dd;

  private View view7f0a01cf;

  private View view7f0a0351;

  private View view7f0a01de;

  private View view7f0a01d0;

  private View view7f0a01fe;

  public PaperSetQuestionTypeActivity_ViewBinding(PaperSetQuestionTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaperSetQuestionTypeActivity_ViewBinding(final PaperSetQuestionTypeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0a01d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edCount1 = Utils.findRequiredViewAsType(source, R.id.ed_count1, "field 'edCount1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_type1, "field 'relType1' and method 'onViewClicked'");
    target.relType1 = Utils.castView(view, R.id.rel_type1, "field 'relType1'", RelativeLayout.class);
    view7f0a034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del1, "field 'imgDel1' and method 'onViewClicked'");
    target.imgDel1 = Utils.castView(view, R.id.img_del1, "field 'imgDel1'", ImageView.class);
    view7f0a01da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lin1'", LinearLayout.class);
    target.edCount2 = Utils.findRequiredViewAsType(source, R.id.ed_count2, "field 'edCount2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_type2, "field 'relType2' and method 'onViewClicked'");
    target.relType2 = Utils.castView(view, R.id.rel_type2, "field 'relType2'", RelativeLayout.class);
    view7f0a034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del2, "field 'imgDel2' and method 'onViewClicked'");
    target.imgDel2 = Utils.castView(view, R.id.img_del2, "field 'imgDel2'", ImageView.class);
    view7f0a01db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin_2, "field 'lin2'", LinearLayout.class);
    target.edCount3 = Utils.findRequiredViewAsType(source, R.id.ed_count3, "field 'edCount3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_type3, "field 'relType3' and method 'onViewClicked'");
    target.relType3 = Utils.castView(view, R.id.rel_type3, "field 'relType3'", RelativeLayout.class);
    view7f0a034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del3, "field 'imgDel3' and method 'onViewClicked'");
    target.imgDel3 = Utils.castView(view, R.id.img_del3, "field 'imgDel3'", ImageView.class);
    view7f0a01dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin_3, "field 'lin3'", LinearLayout.class);
    target.edCount4 = Utils.findRequiredViewAsType(source, R.id.ed_count4, "field 'edCount4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_type4, "field 'relType4' and method 'onViewClicked'");
    target.relType4 = Utils.castView(view, R.id.rel_type4, "field 'relType4'", RelativeLayout.class);
    view7f0a0350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del4, "field 'imgDel4' and method 'onViewClicked'");
    target.imgDel4 = Utils.castView(view, R.id.img_del4, "field 'imgDel4'", ImageView.class);
    view7f0a01dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lin4 = Utils.findRequiredViewAsType(source, R.id.lin4, "field 'lin4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_add4, "field 'imgAdd4' and method 'onViewClicked'");
    target.imgAdd4 = Utils.castView(view, R.id.img_add4, "field 'imgAdd4'", ImageView.class);
    view7f0a01cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edCount5 = Utils.findRequiredViewAsType(source, R.id.ed_count5, "field 'edCount5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_type5, "field 'relType5' and method 'onViewClicked'");
    target.relType5 = Utils.castView(view, R.id.rel_type5, "field 'relType5'", RelativeLayout.class);
    view7f0a0351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del5, "field 'imgDel5' and method 'onViewClicked'");
    target.imgDel5 = Utils.castView(view, R.id.img_del5, "field 'imgDel5'", ImageView.class);
    view7f0a01de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lin5 = Utils.findRequiredViewAsType(source, R.id.lin5, "field 'lin5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_add5, "field 'imgAdd5' and method 'onViewClicked'");
    target.imgAdd5 = Utils.castView(view, R.id.img_add5, "field 'imgAdd5'", ImageView.class);
    view7f0a01d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    target.tvType4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tvType4'", TextView.class);
    target.tvType5 = Utils.findRequiredViewAsType(source, R.id.tv_type5, "field 'tvType5'", TextView.class);
    target.tvTypeid1 = Utils.findRequiredViewAsType(source, R.id.tv_typeid1, "field 'tvTypeid1'", TextView.class);
    target.tvTypeid2 = Utils.findRequiredViewAsType(source, R.id.tv_typeid2, "field 'tvTypeid2'", TextView.class);
    target.tvTypeid3 = Utils.findRequiredViewAsType(source, R.id.tv_typeid3, "field 'tvTypeid3'", TextView.class);
    target.tvTypeid4 = Utils.findRequiredViewAsType(source, R.id.tv_typeid4, "field 'tvTypeid4'", TextView.class);
    target.tvTypeid5 = Utils.findRequiredViewAsType(source, R.id.tv_typeid5, "field 'tvTypeid5'", TextView.class);
    target.imgAdd2 = Utils.findRequiredViewAsType(source, R.id.img_add2, "field 'imgAdd2'", ImageView.class);
    target.edNandu = Utils.findRequiredViewAsType(source, R.id.ed_nandu, "field 'edNandu'", EditText.class);
    target.sbPressure = Utils.findRequiredViewAsType(source, R.id.sb_pressure, "field 'sbPressure'", SeekBar.class);
    target.edFugai = Utils.findRequiredViewAsType(source, R.id.ed_fugai, "field 'edFugai'", EditText.class);
    target.sbPressurelv = Utils.findRequiredViewAsType(source, R.id.sb_pressurelv, "field 'sbPressurelv'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.img_startassembly, "field 'imgStartassembly' and method 'onViewClicked'");
    target.imgStartassembly = Utils.castView(view, R.id.img_startassembly, "field 'imgStartassembly'", RelativeLayout.class);
    view7f0a01fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaperSetQuestionTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.edCount1 = null;
    target.relType1 = null;
    target.imgDel1 = null;
    target.lin1 = null;
    target.edCount2 = null;
    target.relType2 = null;
    target.imgDel2 = null;
    target.lin2 = null;
    target.edCount3 = null;
    target.relType3 = null;
    target.imgDel3 = null;
    target.lin3 = null;
    target.edCount4 = null;
    target.relType4 = null;
    target.imgDel4 = null;
    target.lin4 = null;
    target.imgAdd4 = null;
    target.edCount5 = null;
    target.relType5 = null;
    target.imgDel5 = null;
    target.lin5 = null;
    target.imgAdd5 = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvType4 = null;
    target.tvType5 = null;
    target.tvTypeid1 = null;
    target.tvTypeid2 = null;
    target.tvTypeid3 = null;
    target.tvTypeid4 = null;
    target.tvTypeid5 = null;
    target.imgAdd2 = null;
    target.edNandu = null;
    target.sbPressure = null;
    target.edFugai = null;
    target.sbPressurelv = null;
    target.imgStartassembly = null;

    view7f0a01d1.setOnClickListener(null);
    view7f0a01d1 = null;
    view7f0a034d.setOnClickListener(null);
    view7f0a034d = null;
    view7f0a01da.setOnClickListener(null);
    view7f0a01da = null;
    view7f0a034e.setOnClickListener(null);
    view7f0a034e = null;
    view7f0a01db.setOnClickListener(null);
    view7f0a01db = null;
    view7f0a034f.setOnClickListener(null);
    view7f0a034f = null;
    view7f0a01dc.setOnClickListener(null);
    view7f0a01dc = null;
    view7f0a0350.setOnClickListener(null);
    view7f0a0350 = null;
    view7f0a01dd.setOnClickListener(null);
    view7f0a01dd = null;
    view7f0a01cf.setOnClickListener(null);
    view7f0a01cf = null;
    view7f0a0351.setOnClickListener(null);
    view7f0a0351 = null;
    view7f0a01de.setOnClickListener(null);
    view7f0a01de = null;
    view7f0a01d0.setOnClickListener(null);
    view7f0a01d0 = null;
    view7f0a01fe.setOnClickListener(null);
    view7f0a01fe = null;
  }
}
