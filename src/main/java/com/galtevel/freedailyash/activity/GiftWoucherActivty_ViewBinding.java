/*
 * Wires GiftWoucherActivty's bound fields and its two click handlers (back and redeem) to views
 * found under a source view. Each field is required: a missing id or a wrong view type throws
 * during construction. unbind clears the fields, detaches both listeners and marks the binding as
 * used, so a second unbind throws.
 */
package com.galtevel.freedailyash.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevel.freedailyash.R;

public class GiftWoucherActivty_ViewBinding<T extends GiftWoucherActivty> implements Unbinder {
  protected T target;

  private View txtReddemView;

  private View imgBackListView;

  @UiThread
  public GiftWoucherActivty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
    // The back icon is both a field and a click target, so its view is kept in imgBackListView for
    // unbind.
    target.imgBackList = Utils.castView(view = Utils.findRequiredView(source, R.id.imgBackList, "field 'imgBackList' and method 'onclickBack'"), R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    imgBackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBack();
      }
    });
    target.txtFirstNname = Utils.findRequiredViewAsType(source, R.id.txtFirstNname, "field 'txtFirstNname'", EditText.class);
    target.txtLastNname = Utils.findRequiredViewAsType(source, R.id.txtLastNname, "field 'txtLastNname'", EditText.class);
    target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txtMobileNo, "field 'txtMobileNo'", EditText.class);
    // txtReddem is likewise both a field and the trigger for onclickRedeem. Its view is stored so
    // the listener can be removed later.
    target.txtReddem = Utils.castView(view = Utils.findRequiredView(source, R.id.txtReddem, "field 'txtReddem' and method 'onclickRedeem'"), R.id.txtReddem, "field 'txtReddem'", TextView.class);
    txtReddemView = view;
    // Debouncing also stops a double tap from sending two redeem requests through onclickRedeem.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickRedeem();
      }
    });
    target.imgPaytmPaypal = Utils.findRequiredViewAsType(source, R.id.imgPaytmPaypal, "field 'imgPaytmPaypal'", ImageView.class);
    target.mobileNo = Utils.findRequiredViewAsType(source, R.id.mobileNo, "field 'mobileNo'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, and calling it again is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtAppbarList = null;
    target.imgBackList = null;
    target.txtFirstNname = null;
    target.txtLastNname = null;
    target.txtMobileNo = null;
    target.txtReddem = null;
    target.imgPaytmPaypal = null;
    target.mobileNo = null;
    target.txtEmail = null;
    target.txtDescription = null;

    // Both stored views drop their listeners, so neither keeps a reference to the activity after
    // unbind.
    imgBackListView.setOnClickListener(null);
    imgBackListView = null;
    txtReddemView.setOnClickListener(null);
    txtReddemView = null;

    this.target = null;
  }
}
