/*
 * Connects SettingFragment's six menu-row fields to views in an inflated layout and routes each
 * row's clicks to the fragment method of the same name. The constructor repeats one pattern per
 * row: find the required view by id, cast it to LinearLayout, keep it in a private field and
 * attach a debounced click listener. A missing view or a wrong type fails at bind time with a
 * message naming the field and the method. unbind reverses each step and drops the target, after
 * which a second unbind throws IllegalStateException.
 */
package com.galtevel.freedailyash.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevel.freedailyash.R;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a repeat call.
   */
  protected T target;

  /**
   * This field and the five below hold the row views, so unbind can still detach the listeners
   * after the target's own fields are nulled.
   */
  private View layoutSupportView;

  private View layoutRateView;

  private View layoutShareView;

  private View layoutCredithistoryView;

  private View layoutFriendlistView;

  private View layoutLogoutView;

  @UiThread
  public SettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each row in turn; each listener calls through the final target parameter,
    // not this field, so clearing this.target alone would not stop the clicks.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_support, "field 'layout_support' and method 'layout_support'");
    target.layout_support = Utils.castView(view, R.id.layout_support, "field 'layout_support'", LinearLayout.class);
    layoutSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_support();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rate, "field 'layout_rate' and method 'layout_rate'");
    target.layout_rate = Utils.castView(view, R.id.layout_rate, "field 'layout_rate'", LinearLayout.class);
    layoutRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_rate();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'layout_share' and method 'layout_share'");
    target.layout_share = Utils.castView(view, R.id.layout_share, "field 'layout_share'", LinearLayout.class);
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_share();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_credithistory, "field 'layout_credithistory' and method 'layout_credithistory'");
    target.layout_credithistory = Utils.castView(view, R.id.layout_credithistory, "field 'layout_credithistory'", LinearLayout.class);
    layoutCredithistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_credithistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_friendlist, "field 'layout_friendlist' and method 'layout_friendlist'");
    target.layout_friendlist = Utils.castView(view, R.id.layout_friendlist, "field 'layout_friendlist'", LinearLayout.class);
    layoutFriendlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_friendlist();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_logout, "field 'layout_logout' and method 'layout_logout'");
    target.layout_logout = Utils.castView(view, R.id.layout_logout, "field 'layout_logout'", LinearLayout.class);
    layoutLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first, then the listeners are removed; both steps are needed, because each
    // listener holds its own reference to the fragment.
    target.layout_support = null;
    target.layout_rate = null;
    target.layout_share = null;
    target.layout_credithistory = null;
    target.layout_friendlist = null;
    target.layout_logout = null;

    layoutSupportView.setOnClickListener(null);
    layoutSupportView = null;
    layoutRateView.setOnClickListener(null);
    layoutRateView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    layoutCredithistoryView.setOnClickListener(null);
    layoutCredithistoryView = null;
    layoutFriendlistView.setOnClickListener(null);
    layoutFriendlistView = null;
    layoutLogoutView.setOnClickListener(null);
    layoutLogoutView = null;

    // Cleared last, which marks the binding as used up.
    this.target = null;
  }
}
