/*
 * Robolectric tests for the tutoring request screen, run against a local LeadService and a
 * shadowed Geocoder. Each test opens the activity through open, drives it with clicks that idle
 * the main looper, and uses await for work done on the presenter's background thread. tearDown
 * destroys the activity, stops the service and clears the signed-in user, so no state crosses
 * tests.
 */
package com.obvono.learningtools.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.location.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvono.learningtools.advancedgeometry.R;

import java.io.IOException;
import java.util.*;
import java.util.function.BooleanSupplier;

import leadservice.LeadService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RequestTutorActivityTest.GeocoderShadow.class)
public class RequestTutorActivityTest {
    /**
     * Replaces Geocoder.getFromLocation: it throws an IOException carrying error when that is set,
     * and otherwise returns the shared address list. Both fields are static, so
     * setLocationAndAddresses resets them before each use.
     */
    @Implements(Geocoder.class)
    public static class GeocoderShadow {
        static List<Address> addresses = new ArrayList<>();
        static String error;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) throws IOException {
            if (error != null) {
                throw new IOException(error);
            }
            return addresses;
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<RequestTutorActivity> controller;
    private RequestTutorActivity activity;
    private LeadService service;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        if (service != null) {
            service.stop();
        }
        UserManager.setCurrentUser(null);
    }

    private void open(long tutorId, boolean filled) {
        // Opening again first destroys the previous activity, so only one instance is live at a
        // time.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // subjectId is always 7, which the submit test expects back in the sent lead.
        controller = Robolectric.buildActivity(RequestTutorActivity.class, new Intent(app, RequestTutorActivity.class)
                .putExtra("tutorId", tutorId).putExtra("subjectId", 7L)).setup();
        activity = controller.get();
        // filled gives a form that passes every check, including the terms box.
        if (filled) {
            activity.nameEdit.setText("Ada Lovelace");
            activity.emailEdit.setText("ada@example.com");
            activity.phoneEdit.setText("2125550123");
            activity.zipCodeEdit.setText("10001");
            activity.termsAgreeCheckbox.setChecked(true);
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs what the click posted to the main thread, such as dialogs and toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times at 20 ms, about ten seconds, idling the looper each time so events
        // posted from the background thread reach the activity. It then fails if the condition
        // still does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void opensWithHeaderTermsAndPrefill() {
        // With no stored profile, the signed-in user prefills name and email.
        UserManager.setCurrentUser(new UserProfile("Ada", "Lovelace", "ada@example.com", false));
        open(42, false);

        assertEquals("Request Tutoring", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
        assertTrue(((ImageView) activity.findViewById(R.id.media_logo)).getDrawable() instanceof PictureDrawable);
        URLSpan link = ((Spanned) activity.termsLinksTextView.getText()).getSpans(0, 20, URLSpan.class)[0];
        assertEquals("https://www.provider.example/terms-of-use", link.getURL());
        assertEquals("Ada Lovelace ada@example.com", activity.nameEdit.getText() + " " + activity.emailEdit.getText());
        // Focus lands on the phone field, the first one the prefill left empty.
        assertTrue(activity.phoneEdit.isFocused());

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());

        // A stored profile comes before the signed-in user.
        new LeadProfileStore(app).save("Grace Hopper", "", "grace@example.com", "(212) 555-0123", "10001", "");
        open(42, false);
        assertEquals("Grace Hopper 10001", activity.nameEdit.getText() + " " + activity.zipCodeEdit.getText());

        // Back from the dialer, what the user typed stays.
        activity.nameEdit.setText("Typed Name");
        // A stop and restart, as when the user leaves for the dialer and comes back, must keep the
        // field's text.
        controller.pause().stop().restart().start().resume();
        assertEquals("Typed Name", activity.nameEdit.getText().toString());
    }

    @Test
    public void submitSendsTheLeadThenThanksAndSavesTheProfile() throws Exception {
        // The service runs in the test process and records each lead it accepts in leads.
        service = new LeadService(8089);
        service.start();
        open(42, true);

        click(R.id.button_submit);
        // Submission finishes the activity once the success event arrives, and await polls for
        // that.
        await(activity::isFinishing);

        // The phone typed as bare digits arrives formatted, and the ids come from the intent
        // extras.
        assertEquals("[{name=Ada Lovelace, email=ada@example.com, phone=(212) 555-0123, zipCode=10001, "
                + "subjectId=7, tutorId=42, tutor=42}]", service.leads.toString());
        assertEquals("Your request was sent.", ShadowToast.getTextOfLatestToast());
        // The started intent is replayed into a real ThankYouActivity to check its text.
        Intent next = shadowOf(activity).getNextStartedActivity();
        ViewGroup thanks = Robolectric.buildActivity(ThankYouActivity.class, next).setup().get().findViewById(android.R.id.content);
        assertTrue(((TextView) thanks.getChildAt(0)).getText().toString().startsWith("Thank you for your request."));
        // The saved profile holds the formatted phone, ready to prefill the next request.
        assertEquals("(212) 555-0123", new LeadProfileStore(app).getPhone());
    }

    @Test
    public void badFieldsAreListedInFormOrderAndCloseFocusesTheFirst() {
        open(42, false);
        // Name is left empty and the terms box unchecked, so all five checks fail.
        activity.emailEdit.setText("ada@");
        activity.phoneEdit.setText("555-01");
        activity.zipCodeEdit.setText("1234");

        click(R.id.button_submit);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog lists the messages in form order, one per line, with no leading blank line.
        assertEquals("Please enter your name.\nThe email address is optional, but it must be valid.\n"
                        + "Please enter a valid phone number.\nPlease enter a valid five-digit zip code.\n"
                        + "Please agree to the Terms of Use.",
                ((TextView) dialog.findViewById(R.id.wrap_text)).getText().toString());
        // Each bad field also shows its own message as its error.
        assertEquals("Please enter a valid five-digit zip code.", activity.zipCodeEdit.getError().toString());
        // Focus is moved away first, so the check below shows Close moving it to the first bad
        // field, the name.
        activity.zipCodeEdit.requestFocus();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.nameEdit.isFocused());
    }

    @Test
    public void noTutorNoConnectionAndRefusalEachShowTheirMessage() throws Exception {
        open(0, true);
        // With tutor id 0 the no-tutor message comes before the field checks, so the emptied name
        // gets no error.
        activity.nameEdit.setText("");
        click(R.id.button_submit);
        assertEquals("There is no tutor to request.", dialogMessage());
        assertNull(activity.nameEdit.getError());

        open(42, true);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes NetworkUtil report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(R.id.button_submit);
        assertEquals("You are not connected to the internet.", dialogMessage());

        service = new LeadService(8089);
        service.start();
        // The presenter is called directly with an empty name so the service refuses it. Its
        // refusal text reaches the dialog, and the form keeps what was typed.
        TutorLeadRequest request = activity.buildRequest();
        request.setName("");
        activity.requestPresenter.requestTutor(42, request);
        // await keeps idling until the failure event, posted from the background thread, has shown
        // the dialog.
        await(() -> dialogMessage().equals("A name is required."));
        assertEquals("Ada Lovelace", activity.nameEdit.getText().toString());
    }

    @Test
    public void pinFillsTheZipCodeFromTheLocationOnceAllowed() {
        open(42, false);
        click(R.id.location_target);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals("[android.permission.ACCESS_FINE_LOCATION]", Arrays.toString(asked));

        setLocationAndAddresses("94103");
        shadowOf((android.app.Application) app).grantPermissions(asked);
        // The grant is replayed through onRequestPermissionsResult with result 0,
        // PERMISSION_GRANTED. The zip code is filled before any looper idle.
        activity.onRequestPermissionsResult(1, asked, new int[] {0});
        assertEquals("94103", activity.zipCodeEdit.getText().toString());

        // Then each failure shows its message.
        String[][] failures = {{null, "Your location is not known yet."}, {"", "No address was found for your location."},
                {"SW1A 1AA", "No zip code was found for your location."},
                {"offline", "Your location could not be looked up: offline"}};
        // Permission stays granted, so each click goes straight to the lookup. The cases are no
        // location, no addresses, a postal code that isn't a five-digit zip, and a geocoder error
        // whose message is appended.
        for (String[] failure : failures) {
            setLocationAndAddresses(failure[0]);
            click(R.id.location_target);
            assertEquals(failure[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void callTutoringOpensTheDialer() {
        open(42, false);
        click(R.id.call_tutoring);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:1-800-555-0199", dial.getAction() + " " + dial.getData());
    }

    /** A location with an address of that postal code ("" none, "offline" a lookup error), or none. */
    private void setLocationAndAddresses(String postalCode) {
        Location location = postalCode == null ? null : new Location(LocationManager.GPS_PROVIDER);
        // A null location clears the gps provider's fix.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation("gps", location);
        GeocoderShadow.addresses.clear();
        // error is reset on every call, so only the offline case throws.
        GeocoderShadow.error = "offline".equals(postalCode) ? postalCode : null;
        if (postalCode != null && !postalCode.isEmpty()) {
            GeocoderShadow.addresses.add(new Address(Locale.US));
            GeocoderShadow.addresses.get(0).setPostalCode(postalCode);
        }
    }
}
