/*
 * Wires FriendList_Activity's bound view fields and the back-icon click to views found under a
 * source view. unbind reverses each link.
 */
package com.galtevel.freedailyash.activity;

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

public class FriendList_Activity_ViewBinding<T extends FriendList_Activity> implements Unbinder {
  protected T target;

  private View imgBackListView;

  @UiThread
  public FriendList_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error. castView then checks that the view is an ImageView.
    target.imgBackList = Utils.castView(view = Utils.findRequiredView(source, R.id.imgBackList, "field 'imgBackList' and method 'onclick'"), R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    // The view is kept so unbind can remove its click listener later.
    imgBackListView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    target.recycler_view1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recycler_view1'", RecyclerView.class);
    target.txtGiftCardMessage = Utils.findRequiredViewAsType(source, R.id.txtGiftCardMessage, "field 'txtGiftCardMessage'", TextView.class);
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBackList = null;
    target.recycler_view1 = null;
    target.txtGiftCardMessage = null;
    target.txtAppbarList = null;

    // Removing the listener drops the view's reference to the activity.
    imgBackListView.setOnClickListener(null);
    imgBackListView = null;

    this.target = null;
  }
}
