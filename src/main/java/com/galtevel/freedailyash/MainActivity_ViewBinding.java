/*
 * Connects MainActivity to its layout for ButterKnife. The constructor looks up the five label
 * TextViews by id and stores them in the activity's fields. It then attaches click listeners to
 * the four tab layouts, and each listener calls the matching tab handler. unbind reverses all of
 * this and can run only once per binding.
 */
package com.galtevel.freedailyash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * This is set in the constructor and cleared by unbind; a null value marks the binding as
   * already released.
   */
  protected T target;

  /**
   * The four view fields keep the tab layouts so that unbind can detach their click listeners.
   */
  private View view2131624165;

  private View view2131624163;

  private View view2131624169;

  private View view2131624167;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The "Required" lookups fail at bind time if the id is missing from the layout or, for these
    // fields, is not a TextView.
    target.task_txt = Utils.findRequiredViewAsType(source, R.id.task_txt, "field 'task_txt'", TextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.imgCart, "field 'imgCart'", TextView.class);
    target.giftvoucher_txt = Utils.findRequiredViewAsType(source, R.id.giftvoucher_txt, "field 'giftvoucher_txt'", TextView.class);
    target.setting_txt = Utils.findRequiredViewAsType(source, R.id.setting_txt, "field 'setting_txt'", TextView.class);
    target.moreapp_txt = Utils.findRequiredViewAsType(source, R.id.moreapp_txt, "field 'moreapp_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.task_layout, "method 'onclicktask_layout'");
    view2131624165 = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous click has
    // finished being handled, so a double tap does not run a tab handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicktask_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.giftvoucher_layout, "method 'onclickgiftvoucher_layout'");
    view2131624163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickgiftvoucher_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout, "method 'onclicksetting_layout'");
    view2131624169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicksetting_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreapp_layout, "method 'onclickmoreapp_layout'");
    view2131624167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickmoreapp_layout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.task_txt = null;
    target.imgCart = null;
    target.giftvoucher_txt = null;
    target.setting_txt = null;
    target.moreapp_txt = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // anonymous classes.
    view2131624165.setOnClickListener(null);
    view2131624165 = null;
    view2131624163.setOnClickListener(null);
    view2131624163 = null;
    view2131624169.setOnClickListener(null);
    view2131624169 = null;
    view2131624167.setOnClickListener(null);
    view2131624167 = null;

    this.target = null;
  }
}
