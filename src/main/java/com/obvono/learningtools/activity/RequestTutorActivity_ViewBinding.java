/*
 * Connects RequestTutorActivity's layout to the activity. The constructor looks up the four edit
 * fields, the terms text and the checkbox and assigns them to the target's public fields. It then
 * wires three clickable views to locationClicked, onSubmitRequestClicked and callTutoringClicked.
 * unbind, allowed only once, nulls those target fields and detaches the listeners.
 */
package com.obvono.learningtools.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvono.common.control.EditTextValidate;
import com.obvono.learningtools.advancedgeometry.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RequestTutorActivity_ViewBinding implements Unbinder {
  public RequestTutorActivity target;

  /**
   * The three view fields are kept only so unbind can remove their listeners.
   */
  public View locationTargetView;

  public View submitButton;

  public View callTutoringView;

  public RequestTutorActivity_ViewBinding(final RequestTutorActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, and the typed variant also
    // fails if the view is not of the given class, so a layout mismatch surfaces while the
    // activity is being bound.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameEdit'", EditTextValidate.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailEdit'", EditTextValidate.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEdit'", EditTextValidate.class);
    target.zipCodeEdit = Utils.findRequiredViewAsType(source, R.id.zip_code, "field 'zipCodeEdit'", EditTextValidate.class);
    target.termsLinksTextView = Utils.findRequiredViewAsType(source, R.id.term_links, "field 'termsLinksTextView'", TextView.class);
    target.termsAgreeCheckbox = Utils.findRequiredViewAsType(source, R.id.terms_agree, "field 'termsAgreeCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.location_target, "method 'locationClicked'");
    locationTargetView = view;
    // The debouncing listener drops a second tap that comes before the first is reset, so a double
    // tap on submit starts a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.locationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'onSubmitRequestClicked'");
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitRequestClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_tutoring, "method 'callTutoringClicked'");
    callTutoringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callTutoringClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a repeated unbind throw at the check instead of acting on cleared
    // fields.
    RequestTutorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
    target.emailEdit = null;
    target.phoneEdit = null;
    target.zipCodeEdit = null;
    target.termsLinksTextView = null;
    target.termsAgreeCheckbox = null;

    // Detaching the listeners releases their captured reference to the activity before the fields
    // are cleared.
    locationTargetView.setOnClickListener(null);
    locationTargetView = null;
    submitButton.setOnClickListener(null);
    submitButton = null;
    callTutoringView.setOnClickListener(null);
    callTutoringView = null;
  }
}
