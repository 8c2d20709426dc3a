/*
 * Butter Knife binding: the constructor fills GiftvoucherFragment's tab and pager fields from the
 * layout, and unbind clears them and the target.
 */
package com.galtevel.freedailyash.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevel.freedailyash.R;

/**
 * Binding for GiftvoucherFragment: finds the tabs and the pager in giftvoucherfragment.
 */
public class GiftvoucherFragment_ViewBinding<T extends GiftvoucherFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GiftvoucherFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Both views are required; a missing id or a wrong view type throws during binding, before the
    // fragment can use either field.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.pager = null;

    this.target = null;
  }
}
