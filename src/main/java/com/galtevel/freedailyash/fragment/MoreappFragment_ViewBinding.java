/*
 * Connects MoreappFragment's annotated fields and its back handler to the views of an inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id, failing
 * with a message naming the field when a view is missing or of the wrong type. unbind nulls the
 * three fields, detaches the listener and forgets the target, so a second call throws.
 */
package com.galtevel.freedailyash.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevel.freedailyash.R;

public class MoreappFragment_ViewBinding<T extends MoreappFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View imgBackListView;

  @UiThread
  public MoreappFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBackList, "field 'imgBackList' and method 'onclick'");
    target.imgBackList = Utils.castView(view, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    imgBackListView = view;
    // A DebouncingOnClickListener ignores repeat taps that arrive too quickly, so one fast double
    // tap runs onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
    target.recycler_view1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recycler_view1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBackList = null;
    target.txtAppbarList = null;
    target.recycler_view1 = null;

    imgBackListView.setOnClickListener(null);
    imgBackListView = null;

    this.target = null;
  }
}
