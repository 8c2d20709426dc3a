/*
 * Butter Knife binding: the constructor puts the required list view into GiftCrdFragment's field,
 * and unbind clears that field and the target, throwing if called twice.
 */
package com.galtevel.freedailyash.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevel.freedailyash.R;

/**
 * Binding for GiftCrdFragment: finds its list in gift_card_fragmnet.
 */
public class GiftCrdFragment_ViewBinding<T extends GiftCrdFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GiftCrdFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time when the layout lacks this id or the view is not a RecyclerView.
    target.recycler_view1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recycler_view1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view1 = null;

    this.target = null;
  }
}
