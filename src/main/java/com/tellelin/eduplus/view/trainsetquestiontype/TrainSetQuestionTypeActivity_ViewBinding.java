/*
 * Wires the question-type settings screen of TrainSetQuestionTypeActivity to its layout. The
 * constructor looks up each view by id, casts it and stores it in the activity's fields. It also
 * hooks a click listener onto fourteen of those views, and every one of them forwards the click to
 * the activity's single onViewClicked(View). The views that carry listeners are kept in this
 * object's own fields as well, so unbind() can detach them later. Construction must run once the
 * activity's content view exists, and unbind() undoes all of it exactly once; a second unbind()
 * throws.
 */
package com.tellelin.eduplus.view.trainsetquestiontype;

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

public class TrainSetQuestionTypeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind() sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private TrainSetQuestionTypeActivity target;

  /**
   * The clickable views are kept here instead of being read back from the activity, because
   * unbind() clears the activity's fields before it detaches the listeners.
   */
  private View viewImgBack;

  private View viewRelType1;

  private View viewImgDel1;

  private View viewRelType2;

  private View viewImgDel2;

  private View viewRelType3;

  private View viewImgDel3;

  private View viewRelType4;

  private View viewImgDel4;

  private View viewImgAdd4;

  private View viewRelType5;

  private View viewImgDel5;

  private View viewImgAdd5;

  private View viewImgStartassembly;

  /**
   * Searches the activity's whole window through its decor view, so every id below must already be
   * in the layout set on the activity; any missing id makes construction throw.
   */
  public TrainSetQuestionTypeActivity_ViewBinding(TrainSetQuestionTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed sequence, and the first lookup or cast that fails aborts the constructor,
   * leaving the later fields of target unset.
   */
  public TrainSetQuestionTypeActivity_ViewBinding(final TrainSetQuestionTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // A clickable view is fetched untyped first, so the same reference can be cast into the
    // activity field and also kept locally for its listener; the quoted description only labels
    // the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener drops a click that arrives before it re-enables on the next
    // main-thread pass, so a quick double tap yields a single onViewClicked call; all fourteen
    // listeners call the same method, so it has to tell the source apart from v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Count edits and lin containers are bound as plain typed fields; only the relType rows and
    // the img buttons react to clicks.
    target.edCount1 = Utils.findRequiredViewAsType(source, R.id.ed_count1, "field 'edCount1'", EditText.class);
    // Each of the five rows follows the same pattern: a count edit, a clickable relType area, a
    // delete image, then its lin container.
    view = Utils.findRequiredView(source, R.id.rel_type1, "field 'relType1' and method 'onViewClicked'");
    target.relType1 = Utils.castView(view, R.id.rel_type1, "field 'relType1'", RelativeLayout.class);
    viewRelType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del1, "field 'imgDel1' and method 'onViewClicked'");
    target.imgDel1 = Utils.castView(view, R.id.img_del1, "field 'imgDel1'", ImageView.class);
    viewImgDel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lin_1 to lin_3 use an underscore in their ids, while rows four and five use lin4 and lin5;
    // any rename in the layout has to keep these exact ids.
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lin1'", LinearLayout.class);
    target.edCount2 = Utils.findRequiredViewAsType(source, R.id.ed_count2, "field 'edCount2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_type2, "field 'relType2' and method 'onViewClicked'");
    target.relType2 = Utils.castView(view, R.id.rel_type2, "field 'relType2'", RelativeLayout.class);
    viewRelType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del2, "field 'imgDel2' and method 'onViewClicked'");
    target.imgDel2 = Utils.castView(view, R.id.img_del2, "field 'imgDel2'", ImageView.class);
    viewImgDel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin_2, "field 'lin2'", LinearLayout.class);
    target.edCount3 = Utils.findRequiredViewAsType(source, R.id.ed_count3, "field 'edCount3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_type3, "field 'relType3' and method 'onViewClicked'");
    target.relType3 = Utils.castView(view, R.id.rel_type3, "field 'relType3'", RelativeLayout.class);
    viewRelType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del3, "field 'imgDel3' and method 'onViewClicked'");
    target.imgDel3 = Utils.castView(view, R.id.img_del3, "field 'imgDel3'", ImageView.class);
    viewImgDel3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin_3, "field 'lin3'", LinearLayout.class);
    target.edCount4 = Utils.findRequiredViewAsType(source, R.id.ed_count4, "field 'edCount4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_type4, "field 'relType4' and method 'onViewClicked'");
    target.relType4 = Utils.castView(view, R.id.rel_type4, "field 'relType4'", RelativeLayout.class);
    viewRelType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del4, "field 'imgDel4' and method 'onViewClicked'");
    target.imgDel4 = Utils.castView(view, R.id.img_del4, "field 'imgDel4'", ImageView.class);
    viewImgDel4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lin4 = Utils.findRequiredViewAsType(source, R.id.lin4, "field 'lin4'", LinearLayout.class);
    // Only rows four and five get an add image with a listener.
    view = Utils.findRequiredView(source, R.id.img_add4, "field 'imgAdd4' and method 'onViewClicked'");
    target.imgAdd4 = Utils.castView(view, R.id.img_add4, "field 'imgAdd4'", ImageView.class);
    viewImgAdd4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edCount5 = Utils.findRequiredViewAsType(source, R.id.ed_count5, "field 'edCount5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_type5, "field 'relType5' and method 'onViewClicked'");
    target.relType5 = Utils.castView(view, R.id.rel_type5, "field 'relType5'", RelativeLayout.class);
    // If this cast fails, the views bound above are already stored in target, while those below
    // are not.
    viewRelType5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del5, "field 'imgDel5' and method 'onViewClicked'");
    target.imgDel5 = Utils.castView(view, R.id.img_del5, "field 'imgDel5'", ImageView.class);
    viewImgDel5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lin5 = Utils.findRequiredViewAsType(source, R.id.lin5, "field 'lin5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_add5, "field 'imgAdd5' and method 'onViewClicked'");
    target.imgAdd5 = Utils.castView(view, R.id.img_add5, "field 'imgAdd5'", ImageView.class);
    viewImgAdd5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tvType and tvTypeid text views for all five rows are bound with no listeners, so the
    // activity only reads or writes them.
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
    // imgAdd2 gets a field but no click listener, so taps on it never reach onViewClicked through
    // this binding.
    target.imgAdd2 = Utils.findRequiredViewAsType(source, R.id.img_add2, "field 'imgAdd2'", ImageView.class);
    target.edNandu = Utils.findRequiredViewAsType(source, R.id.ed_nandu, "field 'edNandu'", EditText.class);
    // The two seek bars next to edNandu and edFugai are bound without change listeners; any
    // listener on them must be set by the activity itself.
    target.sbPressure = Utils.findRequiredViewAsType(source, R.id.sb_pressure, "field 'sbPressure'", SeekBar.class);
    target.edFugai = Utils.findRequiredViewAsType(source, R.id.ed_fugai, "field 'edFugai'", EditText.class);
    target.sbPressurelv = Utils.findRequiredViewAsType(source, R.id.sb_pressurelv, "field 'sbPressurelv'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.img_startassembly, "field 'imgStartassembly' and method 'onViewClicked'");
    // Despite its name, imgStartassembly is cast to RelativeLayout, so the view with this id in
    // the layout must be a RelativeLayout or a subclass of it.
    target.imgStartassembly = Utils.castView(view, R.id.img_startassembly, "field 'imgStartassembly'", RelativeLayout.class);
    viewImgStartassembly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of this method can still
    // use it while any later call sees null and throws.
    TrainSetQuestionTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the layout's views, so they are
    // not held through those fields after unbinding.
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

    // Each kept view loses its listener, so a late click after unbinding no longer calls into the
    // activity; the nulling that follows releases this object's own references.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRelType1.setOnClickListener(null);
    viewRelType1 = null;
    viewImgDel1.setOnClickListener(null);
    viewImgDel1 = null;
    viewRelType2.setOnClickListener(null);
    viewRelType2 = null;
    viewImgDel2.setOnClickListener(null);
    viewImgDel2 = null;
    viewRelType3.setOnClickListener(null);
    viewRelType3 = null;
    viewImgDel3.setOnClickListener(null);
    viewImgDel3 = null;
    viewRelType4.setOnClickListener(null);
    viewRelType4 = null;
    viewImgDel4.setOnClickListener(null);
    viewImgDel4 = null;
    viewImgAdd4.setOnClickListener(null);
    viewImgAdd4 = null;
    viewRelType5.setOnClickListener(null);
    viewRelType5 = null;
    viewImgDel5.setOnClickListener(null);
    viewImgDel5 = null;
    viewImgAdd5.setOnClickListener(null);
    viewImgAdd5 = null;
    viewImgStartassembly.setOnClickListener(null);
    viewImgStartassembly = null;
  }
}
