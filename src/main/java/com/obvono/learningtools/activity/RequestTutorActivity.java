/*
 * Collects a name, email, phone and zip code to send a tutoring request for the tutor and subject
 * named in the launching intent. onCreate binds the views, injects the store, registrar and
 * presenter through a module built on this activity, registers for events and prefills the fields;
 * onStart then focuses the first empty field. Submitting checks connectivity, the tutor id, every
 * field and the terms box, then hands a built request to the presenter. Its success or failure
 * comes back on the main thread through the two onEvent handlers. The location icon can fill the
 * zip code from the last known location once fine-location permission is granted.
 */
package com.obvono.learningtools.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.obvono.common.control.EditTextValidate;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.advancedgeometry.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import jakarta.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import unnamed.AnalyticsEvent;
import unnamed.AppLogger;
import unnamed.DialogHelper;
import unnamed.EventRegistrar;
import unnamed.EventSubscriber;
import unnamed.FormValidation;
import unnamed.LeadProfileStore;
import unnamed.NameFormatter;
import unnamed.NetworkUtil;
import unnamed.RequestTutorModule;
import unnamed.TutorLeadRequest;
import unnamed.TutorRequestPresenter;
import unnamed.UserManager;
import unnamed.UserProfile;

/**
 * Screen for requesting tutoring from a tutor.
 */
public class RequestTutorActivity extends VTActivity implements EventSubscriber {
    /**
     * Intent extra keys whose values are read with getLongExtra; a missing extra gives 0, and a
     * tutor id of 0 makes submitRequest refuse to send.
     */
    public static String tutorIdExtra = "tutorId";
    public static String subjectIdExtra = "subjectId";

    /**
     * Supplies a previously saved lead profile for prefilling and stores the form's values after a
     * successful request.
     */
    @Inject
    public LeadProfileStore profileStore;

    @Inject
    public EventRegistrar eventRegistrar;
    /**
     * Sends the request; its outcome comes back as RequestSuccessEvent or RequestFailureEvent to
     * the onEvent handlers below.
     */
    @Inject
    public TutorRequestPresenter requestPresenter;

    /**
     * Set by RequestTutorActivity_ViewBinding during ButterKnife.bind and set to null again by its
     * unbind.
     */
    public EditTextValidate nameEdit;
    public EditTextValidate emailEdit;
    public EditTextValidate phoneEdit;
    public EditTextValidate zipCodeEdit;
    public TextView termsLinksTextView;
    public CheckBox termsAgreeCheckbox;

    /**
     * Read from the intent in onCreate; 0 means the extra was absent.
     */
    public long tutorId;
    public long subjectId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setAnalyticsScreen(AnalyticsEvent.Screen.TutorRequest);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_tutor);
        // Binding must follow setContentView so the lookups find the inflated views; every later
        // use of the edit fields depends on it.
        ButterKnife.bind(this);

        // The registrar is injected here, so registration can only happen after this line;
        // prefillFields further down also needs the injected profileStore.
        LearningToolsApplication.getInstance().getAppComponent().plus(new RequestTutorModule(this)).inject(this);
        eventRegistrar.register(this);

        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setHomeButtonEnabled(true);
        }

        Intent intent = getIntent();
        // With no extra the ids stay 0, which submitRequest treats as no tutor chosen.
        tutorId = intent.getLongExtra(tutorIdExtra, 0);
        subjectId = intent.getLongExtra(subjectIdExtra, 0);

        setupHeader();
        setHeaderImage("find_a_tutor.svg");
        setHeaderTitle(R.string.title_request_tutoring_info);
        ImageView imageView = findViewById(R.id.media_logo);
        if (imageView != null) {
            int color = ContextCompat.getColor(this, R.color.TutorAlternateTitleText);
            imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }

        // Need to change font of "location pin" icon.
        Typeface fawesomeTypeface = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        TextView icon = findViewById(R.id.location_target);
        if (icon != null) {
            icon.setTypeface(fawesomeTypeface);
        }

        // Formats the phone number as the user types it.
        phoneEdit.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        nameEdit.setToolTip(getString(R.string.required_name));
        phoneEdit.setToolTip(getString(R.string.profile_error_phone_number));
        zipCodeEdit.setToolTip(getString(R.string.profile_error_zip_code_not_valid));

        // Flag 0 is the legacy HTML mode of the newer overload; older versions only offer the
        // single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            termsLinksTextView.setText(Html.fromHtml(
                    "<a href=\"https://www.provider.example/terms-of-use\">Terms of Use</a>.", 0));
        } else {
            //noinspection deprecation
            termsLinksTextView.setText(Html.fromHtml("<a href=\"https://www.provider.example/terms-of-use\">Terms of Use</a>."));
        }
        // Without a LinkMovementMethod the anchor is rendered but tapping it does nothing.
        termsLinksTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Prefill once, here, so that coming back to the screen (from the dialer, say) keeps what
        // the user typed; onStart then focuses the first empty field.
        prefillFields();
    }

    @Override
    public void onDestroy() {
        // Paired with the register call in onCreate so no event is delivered to a destroyed
        // activity.
        eventRegistrar.unregister(this);
        super.onDestroy();
    }

    //-----------------------------------------------------------------
    // Handlers for events raised by the request presenter
    //-----------------------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TutorRequestPresenter.RequestSuccessEvent event) {
        // Hides the progress shown by submitRequest before the request was sent.
        hideProgress();
        AnalyticsEvent.Builder eventBuilder = new AnalyticsEvent.Builder();
        eventBuilder.setScreen(AnalyticsEvent.Screen.TutorRequest);
        eventBuilder.setAction(AnalyticsEvent.Action.Submit);
        eventBuilder.setResult(AnalyticsEvent.Result.Success);
        analyticsLogger.logEvent(eventBuilder.build());

        DialogHelper.showToast(null,
                this,
                getString(R.string.toast_lead_gen_success),
                Toast.LENGTH_SHORT);

        // Save the information on the profile so we can autofill next time.
        saveProfile();
        openThankYouActivity();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TutorRequestPresenter.RequestFailureEvent event) {
        // The presenter's message is used three times: as the analytics error, in the log and as
        // the dialog body; the user stays on the form to retry.
        String message = event.message;
        AnalyticsEvent.Builder eventBuilder = new AnalyticsEvent.Builder();
        eventBuilder.setScreen(AnalyticsEvent.Screen.TutorRequest);
        eventBuilder.setAction(AnalyticsEvent.Action.Submit);
        eventBuilder.setErrorMessage(message);
        analyticsLogger.logEvent(eventBuilder.build());

        AppLogger.log(message);
        hideProgress();
        DialogHelper.showMessageDialog(this, getString(R.string.title_request_tutoring_info), message, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Focusing depends on which fields are still empty, so it runs after the prefill in onCreate.
        focusFirstInvalidField();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void onSubmitRequestClicked() {
        submitRequest();
    }

    public void callTutoringClicked() {
        callTutoring(AnalyticsEvent.Screen.TutorRequest);
    }

    public void locationClicked() {
        requestLocation();
    }

    /**
     * Need location permissions in order to be able to autofill zip code.
     */
    public final void fillZipFromLocation() {
        // Reads a location cached by the application rather than requesting a fresh fix.
        Location location = LearningToolsApplication.getInstance().getLastKnownLocation();
        // No matter how many addresses are returned, there might not be one with
        // a value for the postal code.
        String message = null;
        // The Selected event is logged on every call, whether or not a zip code is found.
        AnalyticsEvent.Builder eventBuilder = new AnalyticsEvent.Builder();
        eventBuilder.setScreen(AnalyticsEvent.Screen.TutorRequest);
        eventBuilder.setAction(AnalyticsEvent.Action.Selected);
        eventBuilder.setTarget(AnalyticsEvent.Target.Location);
        analyticsLogger.logEvent(eventBuilder.build());
        if (location == null) {
            int messageResId;
            // A separate message is shown when the manufacturer string names a particular
            // emulator; otherwise the general no-location message is used.
            if (Build.MANUFACTURER.toLowerCase().contains("genymotion")) {
                messageResId = R.string.error_no_location_emulator;
            } else {
                messageResId = R.string.error_no_location;
            }
            message = getString(messageResId);
        } else {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                // maxResults is 1, so the loop below sees at most one address.
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(),
                        location.getLongitude(),
                        1);

                if (addresses != null && !addresses.isEmpty()) {
                    boolean found = false;
                    for (Address address : addresses) {
                        String postalCode = address.getPostalCode();
                        // The pattern accepts digits with an optional leading minus and decimal
                        // part: "94105" is filled in, while a code containing letters or spaces,
                        // such as "SW1A 1AA", is skipped and ends in the no-zip-code message.
                        if (postalCode != null && postalCode.matches("-?\\d+(\\.\\d+)?")) {
                            // success, found the postal code
                            zipCodeEdit.setText(address.getPostalCode());
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        message = getString(R.string.error_no_zip_code);
                    }
                } else {
                    message = getString(R.string.error_no_addresses);
                }
            } catch (IOException e) {
                // Geocoder signals a failed lookup with IOException; its localized text is
                // inserted into the formatted message.
                message = getString(R.string.error_location_failure, e.getLocalizedMessage());
            }
        }
        // message stays null only when a zip code was filled in; every failure path sets it.
        if (message != null) {
            AppLogger.log(message);
            View entryZone = findViewById(R.id.entry_zone);
            if (entryZone != null) {
                // Show the message just below the entry zone.
                int xOffset = entryZone.getLeft();
                int yOffset = entryZone.getTop() + entryZone.getHeight();
                Toast t = Toast.makeText(this, message, Toast.LENGTH_SHORT);
                t.setGravity(Gravity.LEFT | Gravity.TOP, xOffset, yOffset);
                t.show();
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    //----------------------------------------------------------------
    // Private methods
    //----------------------------------------------------------------

    /**
     * Request permission to read the location so we can autofill the zip code.
     */
    @AfterPermissionGranted(1)
    private void requestLocation() {
        // Fine location is needed to fill the zip code from the device's position.
        String[] perms = {"android.permission.ACCESS_FINE_LOCATION"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            fillZipFromLocation();
        } else {
            // Request code 1 matches the annotation above.
            EasyPermissions.requestPermissions(this, getString(R.string.message_allow_location), 1, perms);
        }
    }

    /**
     * Start the activity for the "Thank you" screen.
     */
    public final void openThankYouActivity() {
        Intent intent = new Intent(this, ThankYouActivity.class);
        startActivity(intent);
    }


    /**
     * A saved lead profile wins and fills all four fields; otherwise a signed-in, non-guest user
     * supplies only the name and email, leaving phone and zip empty. A guest or no user leaves the
     * form blank.
     */
    public final void prefillFields() {
        if (profileStore.hasProfile()) {
            nameEdit.setText(profileStore.getName());
            emailEdit.setText(profileStore.getEmail());
            phoneEdit.setText(profileStore.getPhone());
            zipCodeEdit.setText(profileStore.getZipCode());
        } else {
            UserProfile profile = UserManager.getCurrentUser();
            if (profile != null && !profile.isGuest()) {
                String name = NameFormatter.fullName(profile.getFirstName(), profile.getLastName());
                nameEdit.setText(name);
                emailEdit.setText(profile.getEmail());
            }
        }
    }

    /**
     * The second and sixth arguments are always empty strings; the other four take the raw,
     * untrimmed field text.
     */
    public final void saveProfile() {
        profileStore.save(nameEdit.getText().toString(),
                "",
                emailEdit.getText().toString(),
                phoneEdit.getText().toString(),
                zipCodeEdit.getText().toString(),
                "");
    }

    /**
     * Checks only for emptiness after trimming, not for validity, in form order; for example, a
     * name of "  " counts as empty and gets focus even when email is also empty.
     */
    public final void focusFirstInvalidField() {
        // For the fields that might have been prefilled from the profile, focus on
        // the first empty one.
        int firstInvalidFied = -1;
        if (nameEdit.getText().toString().trim().isEmpty()) {
            firstInvalidFied = R.id.name;
        } else if (emailEdit.getText().toString().trim().isEmpty()) {
            firstInvalidFied = R.id.email;
        } else if (phoneEdit.getText().toString().trim().isEmpty()) {
            firstInvalidFied = R.id.phone;
        } else if (zipCodeEdit.getText().toString().trim().isEmpty()) {
            firstInvalidFied = R.id.zip_code;
        }
        if (firstInvalidFied != -1) {
            final TextView firstInvalid = findViewById(firstInvalidFied);
            if (firstInvalid != null) {
                // Making the view focusable in touch mode lets requestFocus take effect while the
                // user is interacting by touch.
                firstInvalid.setFocusableInTouchMode(true);
                firstInvalid.requestFocus();
            }
        }
    }

    public final void submitRequest() {
        // Check the connection explicitly.
        if (NetworkUtil.isConnected(this)) {

            // A 0 tutor id, meaning the intent had no tutorId extra, stops the request before
            // validation with an explanatory dialog.
            if (tutorId == 0) {
                DialogHelper.showMessageDialog(this,
                        getString(R.string.title_request_tutoring_info),
                        getString(R.string.error_no_tutor_to_request),
                        false);
                return;
            }

            // -1 means no invalid field yet. Each validate call receives the current id and its
            // result is passed to the next call. The order here is name, email, phone, zip, the
            // form's order, as in focusFirstInvalidField.
            int firstInvalidFieldId = -1;
            StringBuilder sb = new StringBuilder();
            firstInvalidFieldId = FormValidation.validate(sb, nameEdit, R.string.required_name, firstInvalidFieldId);
            firstInvalidFieldId = FormValidation.validate(sb, emailEdit, R.string.profile_error_email_optional_not_valid, firstInvalidFieldId);
            firstInvalidFieldId = FormValidation.validate(sb, phoneEdit, R.string.profile_error_phone_number, firstInvalidFieldId);
            firstInvalidFieldId = FormValidation.validate(sb, zipCodeEdit, R.string.profile_error_zip_code_not_valid, firstInvalidFieldId);

            // The terms check does not set a field id, so when only the checkbox fails, nothing
            // receives focus when the dialog closes.
            if (!termsAgreeCheckbox.isChecked()) {
                sb.append('\n').append(getString(R.string.message_tou_not_checked));
            }

            // For example, with every field valid and the box unchecked, sb is "\n" followed by
            // the terms message, and deleting index 0 leaves just the message.
            if (sb.length() != 0) {
                // trim the leading '\n'
                sb.deleteCharAt(0);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

                // set title
                alertDialogBuilder.setTitle(getString(R.string.title_request_tutoring_info));

                // show alert dialog
                final int firstInvalidFieldIdFinal = firstInvalidFieldId;
                // The dialog can't be dismissed by back or outside taps, so Close is the only way
                // out, and it then focuses the first invalid field, if any.
                alertDialogBuilder.setCancelable(false)
                        .setPositiveButton(getString(R.string.button_close), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                if (firstInvalidFieldIdFinal != -1) {
                                    final TextView firstInvalid = findViewById(firstInvalidFieldIdFinal);
                                    if (firstInvalid != null) {
                                        firstInvalid.setFocusableInTouchMode(true);
                                        firstInvalid.requestFocus();
                                    }
                                }
                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                // The message goes into an inflated text view set on the dialog rather than into
                // the dialog's own message area.
                View view = alertDialog.getLayoutInflater().inflate(R.layout.dialog_wrap_text, null);
                ((TextView) view.findViewById(R.id.wrap_text)).setText(sb.toString());
                alertDialog.setView(view);
                alertDialog.show();
                AnalyticsEvent.Builder eventBuilder = new AnalyticsEvent.Builder();
                eventBuilder.setScreen(AnalyticsEvent.Screen.TutorRequest);
                eventBuilder.setAction(AnalyticsEvent.Action.Submit);
                // The same joined error text shown to the user is sent to analytics, and the
                // method returns without contacting the presenter.
                eventBuilder.setValidationErrors(sb.toString());
                analyticsLogger.logEvent(eventBuilder.build());
                return;
            }
            TutorLeadRequest request = buildRequest();
            // The progress stays up until one of the onEvent handlers hides it.
            showProgress(R.string.progress_submit_request);
            requestPresenter.requestTutor(tutorId, request);
        } else {
            // warn about network connection
            NetworkUtil.showNoConnectionMessage(this);
        }
    }

    /**
     * Copies the raw field text together with the tutor and subject ids taken from the intent; no
     * trimming is applied here.
     */
    public final TutorLeadRequest buildRequest() {
        TutorLeadRequest request = new TutorLeadRequest();
        request.setName(nameEdit.getText().toString());
        request.setSubjectId(subjectId);
        request.setEmail(emailEdit.getText().toString());
        request.setPhone(phoneEdit.getText().toString());
        request.setZipCode(zipCodeEdit.getText().toString());
        request.setTutorId(tutorId);
        return request;
    }
}
