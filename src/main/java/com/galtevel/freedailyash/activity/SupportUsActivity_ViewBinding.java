/*
 * Butter Knife binding that fills SupportUsActivity's view fields from the layout and attaches
 * click listeners. For each row, the constructor finds the required view, casts it into the
 * target's field and keeps the view so unbind can remove its listener. It then attaches a
 * DebouncingOnClickListener that calls a method on the target. unbind nulls the target's fields,
 * detaches every listener and drops the target; a second call throws.
 */
package com.galtevel.freedailyash.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevel.freedailyash.R;

/**
 * Binding for SupportUsActivity: finds the four rows, the title and the back button in
 * activity_setting and routes each click to its handler.
 */
public class SupportUsActivity_ViewBinding<T extends SupportUsActivity> implements Unbinder {
  /**
   * Null after unbind; the guard in unbind reads this field to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can clear this view's click listener; the other View fields below serve
   * the same purpose.
   */
  private View layoutfeedbackView;

  private View layoutfaqView;

  private View layoutaboutusView;

  private View layoutprivacyView;

  private View imgBackListView;

  @UiThread
  public SupportUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the message names the field
    // and the method. A layout change that drops a row therefore fails at bind time rather than on
    // a later click.
    view = Utils.findRequiredView(source, R.id.layoutfeedback, "field 'layoutfeedback' and method 'faqClick'");
    target.layoutfeedback = Utils.castView(view, R.id.layoutfeedback, "field 'layoutfeedback'", RelativeLayout.class);
    layoutfeedbackView = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.faqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutfaq, "field 'layoutfaq' and method 'aboutUsClick'");
    target.layoutfaq = Utils.castView(view, R.id.layoutfaq, "field 'layoutfaq'", RelativeLayout.class);
    layoutfaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutaboutus, "field 'layoutaboutus' and method 'privacyClick'");
    target.layoutaboutus = Utils.castView(view, R.id.layoutaboutus, "field 'layoutaboutus'", RelativeLayout.class);
    layoutaboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutprivacy, "field 'layoutprivacy' and method 'feedbackClick'");
    target.layoutprivacy = Utils.castView(view, R.id.layoutprivacy, "field 'layoutprivacy'", RelativeLayout.class);
    layoutprivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBackList, "field 'imgBackList' and method 'backClick'");
    target.imgBackList = Utils.castView(view, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    imgBackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    // The title gets no listener, so it has no stored view, and unbind only clears its field.
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since the target and the stored views were already cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutfeedback = null;
    target.layoutfaq = null;
    target.layoutaboutus = null;
    target.layoutprivacy = null;
    target.imgBackList = null;
    target.txtAppbarList = null;

    // Listeners are removed so the views stop referring to the target through the anonymous
    // listener classes.
    layoutfeedbackView.setOnClickListener(null);
    layoutfeedbackView = null;
    layoutfaqView.setOnClickListener(null);
    layoutfaqView = null;
    layoutaboutusView.setOnClickListener(null);
    layoutaboutusView = null;
    layoutprivacyView.setOnClickListener(null);
    layoutprivacyView = null;
    imgBackListView.setOnClickListener(null);
    imgBackListView = null;

    // Cleared last, so any further call hits the guard above.
    this.target = null;
  }
}
