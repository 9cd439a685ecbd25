/*
 * Wires ClassManagerActivity's fields to the views in its layout and puts a debounced click
 * listener on seven of those views. All seven call the same onViewClicked with the clicked view,
 * so the activity has to tell them apart by that view. The constructor that takes only the
 * activity searches the window's decor view. Every lookup is required: a missing id or a view of
 * another type throws while binding. unbind nulls every bound field, removes the seven listeners,
 * and can run only once.
 */
package com.tellelin.eduplus.view.classmanager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class ClassManagerActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so null means the bindings have already been cleared.
   */
  private ClassManagerActivity target;

  /**
   * Each view that gets a listener is also kept in a field like this one. unbind nulls the
   * target's fields before it removes the listeners, so it needs its own reference to each view.
   */
  private View viewButtonMyClass;

  private View viewButtonTeacherClass;

  private View viewButtonClassInfo;

  private View viewButtonStudentInfo;

  private View viewButtonTeacherInfo;

  private View viewNewClassNumber;

  private View viewLin_classnumb;

  public ClassManagerActivity_ViewBinding(ClassManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassManagerActivity_ViewBinding(final ClassManagerActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found with a message naming both the field and
    // the method, then cast to the field's type, stored for unbind, and given its listener.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_class_info, "field 'toolBar'", SimpleToolBar.class);
    target.toolBarMessage = Utils.findRequiredViewAsType(source, R.id.toolbar_class_message, "field 'toolBarMessage'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, R.id.button_my_class, "field 'buttonMyClass' and method 'onViewClicked'");
    target.buttonMyClass = Utils.castView(view, R.id.button_my_class, "field 'buttonMyClass'", Button.class);
    viewButtonMyClass = view;
    // p0 is the clicked view and is passed on unchanged. The debouncing listener filters out rapid
    // repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_teacher_class, "field 'buttonTeacherClass' and method 'onViewClicked'");
    target.buttonTeacherClass = Utils.castView(view, R.id.button_teacher_class, "field 'buttonTeacherClass'", Button.class);
    viewButtonTeacherClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout is only bound as a field; no listener is attached to it here.
    target.tagLayoutClassInfo = Utils.findRequiredViewAsType(source, R.id.tagLayout_class_info, "field 'tagLayoutClassInfo'", JasonSlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.button_class_info, "field 'buttonClassInfo' and method 'onViewClicked'");
    target.buttonClassInfo = Utils.castView(view, R.id.button_class_info, "field 'buttonClassInfo'", Button.class);
    viewButtonClassInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_student_info, "field 'buttonStudentInfo' and method 'onViewClicked'");
    target.buttonStudentInfo = Utils.castView(view, R.id.button_student_info, "field 'buttonStudentInfo'", Button.class);
    viewButtonStudentInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_teacher_info, "field 'buttonTeacherInfo' and method 'onViewClicked'");
    target.buttonTeacherInfo = Utils.castView(view, R.id.button_teacher_info, "field 'buttonTeacherInfo'", Button.class);
    viewButtonTeacherInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridViewClassInfo = Utils.findRequiredViewAsType(source, R.id.grid_view_class_info, "field 'gridViewClassInfo'", GridView.class);
    // buttonCreateClass and buttonSendMessage are bound as fields only, and this binding sets no
    // listener on them.
    target.buttonCreateClass = Utils.findRequiredViewAsType(source, R.id.button_create_class, "field 'buttonCreateClass'", Button.class);
    target.buttonSendMessage = Utils.findRequiredViewAsType(source, R.id.button_send_message, "field 'buttonSendMessage'", Button.class);
    // The four class layouts are bound as plain View with no cast, so any view type under these
    // ids is accepted.
    target.layoutClass1 = Utils.findRequiredView(source, R.id.layout_class1, "field 'layoutClass1'");
    target.layoutClass2 = Utils.findRequiredView(source, R.id.layout_class2, "field 'layoutClass2'");
    target.layoutClass3 = Utils.findRequiredView(source, R.id.layout_class3, "field 'layoutClass3'");
    target.layoutClass4 = Utils.findRequiredView(source, R.id.layout_class4, "field 'layoutClass4'");
    // The seven class text views are bound as fields only and get no listener here.
    target.textViewClassNumber = Utils.findRequiredViewAsType(source, R.id.text_view_class_number, "field 'textViewClassNumber'", TextView.class);
    target.textViewClassName = Utils.findRequiredViewAsType(source, R.id.text_view_class_name, "field 'textViewClassName'", TextView.class);
    target.textViewStudentNumber = Utils.findRequiredViewAsType(source, R.id.text_view_student_number, "field 'textViewStudentNumber'", TextView.class);
    target.textViewTeacherNumber = Utils.findRequiredViewAsType(source, R.id.text_view_teacher_number, "field 'textViewTeacherNumber'", TextView.class);
    target.textViewHeadmasterName = Utils.findRequiredViewAsType(source, R.id.text_view_headmaster_name, "field 'textViewHeadmasterName'", TextView.class);
    target.textViewStageName = Utils.findRequiredViewAsType(source, R.id.text_view_stage_name, "field 'textViewStageName'", TextView.class);
    target.textViewSchoolName = Utils.findRequiredViewAsType(source, R.id.text_view_school_name, "field 'textViewSchoolName'", TextView.class);
    // An EditText gets a click listener here, so taps on the class-number field also reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.new_class_number, "field 'newClassNumber' and method 'onViewClicked'");
    target.newClassNumber = Utils.castView(view, R.id.new_class_number, "field 'newClassNumber'", EditText.class);
    viewNewClassNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newClassName = Utils.findRequiredViewAsType(source, R.id.new_class_name, "field 'newClassName'", EditText.class);
    // The container named lin_classnumb is clickable as well. A tap on it and a tap on
    // newClassNumber both call onViewClicked and differ only in the view that is passed.
    view = Utils.findRequiredView(source, R.id.lin_classnumb, "field 'lin_classnumb' and method 'onViewClicked'");
    target.lin_classnumb = Utils.castView(view, R.id.lin_classnumb, "field 'lin_classnumb'", LinearLayout.class);
    viewLin_classnumb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message-sending views are bound as fields only, and titleTeacherMessage is typed as an
    // EditText.
    target.sendMessageLayout = Utils.findRequiredViewAsType(source, R.id.send_message_layout, "field 'sendMessageLayout'", RelativeLayout.class);
    target.buttonSendingMessage = Utils.findRequiredViewAsType(source, R.id.button_sending_message, "field 'buttonSendingMessage'", Button.class);
    target.editTextTeacherMessage = Utils.findRequiredViewAsType(source, R.id.edit_text_teacher_message, "field 'editTextTeacherMessage'", EditText.class);
    target.titleTeacherMessage = Utils.findRequiredViewAsType(source, R.id.title_teacher_message, "field 'titleTeacherMessage'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first, so this.target can be cleared before the fields are nulled through
    // the local.
    ClassManagerActivity target = this.target;
    // A second unbind throws here instead of failing later on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity no longer holds any of these views after unbind.
    target.toolBar = null;
    target.toolBarMessage = null;
    target.buttonMyClass = null;
    target.buttonTeacherClass = null;
    target.tagLayoutClassInfo = null;
    target.buttonClassInfo = null;
    target.buttonStudentInfo = null;
    target.buttonTeacherInfo = null;
    target.gridViewClassInfo = null;
    target.buttonCreateClass = null;
    target.buttonSendMessage = null;
    target.layoutClass1 = null;
    target.layoutClass2 = null;
    target.layoutClass3 = null;
    target.layoutClass4 = null;
    target.textViewClassNumber = null;
    target.textViewClassName = null;
    target.textViewStudentNumber = null;
    target.textViewTeacherNumber = null;
    target.textViewHeadmasterName = null;
    target.textViewStageName = null;
    target.textViewSchoolName = null;
    target.newClassNumber = null;
    target.newClassName = null;
    target.lin_classnumb = null;
    target.sendMessageLayout = null;
    target.buttonSendingMessage = null;
    target.editTextTeacherMessage = null;
    target.titleTeacherMessage = null;

    // Listeners are removed through the saved views, because the target's fields were already set
    // to null above. Each saved reference is then cleared as well.
    viewButtonMyClass.setOnClickListener(null);
    viewButtonMyClass = null;
    viewButtonTeacherClass.setOnClickListener(null);
    viewButtonTeacherClass = null;
    viewButtonClassInfo.setOnClickListener(null);
    viewButtonClassInfo = null;
    viewButtonStudentInfo.setOnClickListener(null);
    viewButtonStudentInfo = null;
    viewButtonTeacherInfo.setOnClickListener(null);
    viewButtonTeacherInfo = null;
    viewNewClassNumber.setOnClickListener(null);
    viewNewClassNumber = null;
    viewLin_classnumb.setOnClickListener(null);
    viewLin_classnumb = null;
  }
}
