/*
 * Connects the download dialog's views to the fields of a FragmentMain.DialogViewHold, and sends
 * clicks on its start and remove buttons to that holder's start() and remove() methods. unbind()
 * undoes both the field links and the click listeners.
 */
package com.tellelin.eduplus.view.fragmentmain;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class FragmentMain$DialogViewHold_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder, and is set to null by unbind(); a null value here marks the bindings
   * as already cleared.
   */
  private FragmentMain.DialogViewHold target;

  /**
   * Kept so that unbind() can remove the click listener it attached.
   */
  private View viewStart;

  private View viewRemove;

  /**
   * Looks up every view inside source. findRequired* fails when an id is missing from the inflated
   * layout, so the dialog layout must contain all eight ids.
   */
  public FragmentMain$DialogViewHold_ViewBinding(final FragmentMain.DialogViewHold target,
      View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.downloadSize = Utils.findRequiredViewAsType(source, R.id.downloadSize, "field 'downloadSize'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.netSpeed = Utils.findRequiredViewAsType(source, R.id.netSpeed, "field 'netSpeed'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    // The start view is looked up once and used for two things: it is cast into the field, and it
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'start'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    viewStart = view;
    // The debouncing listener calls the handler through doClick; target.start() then starts,
    // pauses, installs or uninstalls, depending on the download status.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove, "field 'remove' and method 'remove'");
    target.remove = Utils.castView(view, R.id.remove, "field 'remove'", TextView.class);
    viewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remove();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMain.DialogViewHold target = this.target;
    // A second call to unbind() throws instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.downloadSize = null;
    target.tvProgress = null;
    target.netSpeed = null;
    target.pbProgress = null;
    target.start = null;
    target.remove = null;

    // Clearing the listeners stops the views from holding a reference to the holder after it is
    // released.
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewRemove.setOnClickListener(null);
    viewRemove = null;
  }
}
