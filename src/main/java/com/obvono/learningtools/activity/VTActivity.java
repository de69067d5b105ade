/*
 * Shared base for the screens. It logs a View event on each resume once a screen is set, hands
 * permission results to EasyPermissions and closes on the up button. It also offers header,
 * progress-dialog and call helpers. Subclasses call setupHeader after setContentView and before
 * the header setters.
 */
package com.obvono.learningtools.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.obvono.learningtools.advancedgeometry.R;

import java.io.IOException;

import pub.devrel.easypermissions.EasyPermissions;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsLogger;
import unnamed.AppLogger;

/**
 * Base of the app's screens.
 */
public class VTActivity extends Activity {
    public AnalyticsLogger analyticsLogger = new AnalyticsLogger();

    private AnalyticsEvent.Screen analyticsScreen;
    private ImageView headerImage;
    private TextView headerTitle;
    private ProgressDialog progressDialog;

    /** The screen that this activity's analytics events name; its view is logged when it shows. */
    public void setAnalyticsScreen(AnalyticsEvent.Screen screen) {
        analyticsScreen = screen;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning from another screen or the dialer logs the view
        // again. A subclass that never sets a screen logs nothing here.
        if (analyticsScreen != null) {
            AnalyticsEvent.Builder eventBuilder = new AnalyticsEvent.Builder();
            eventBuilder.setScreen(analyticsScreen);
            eventBuilder.setAction(AnalyticsEvent.Action.View);
            analyticsLogger.logEvent(eventBuilder.build());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button of the action bar closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the results and calls this activity's permission callbacks, so
        // subclasses get them without overriding this method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void setupHeader() {
        // Both fields stay null until this runs. setHeaderImage and setHeaderTitle dereference
        // them, so the content view must already hold these ids.
        headerImage = findViewById(R.id.media_logo);
        headerTitle = findViewById(R.id.header_title);
    }

    /** Draws the SVG asset of that name into the header's logo. */
    public void setHeaderImage(String assetName) {
        try {
            SVG svg = SVG.getFromAsset(getAssets(), assetName);
            headerImage.setImageDrawable(new PictureDrawable(svg.renderToPicture()));
        } catch (IOException | SVGParseException e) {
            AppLogger.log("Header image " + assetName + ": " + e);
        }
    }

    public void setHeaderTitle(int titleId) {
        headerTitle.setText(titleId);
    }

    public void showProgress(int messageId) {
        progressDialog = ProgressDialog.show(this, null, getString(messageId));
    }

    public void hideProgress() {
        // Does nothing when no dialog is showing, so every end of a task can call it.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /** Logs the call as an event of the screen and opens the dialer with the tutoring number. */
    public void callTutoring(AnalyticsEvent.Screen screen) {
        AnalyticsEvent.Builder eventBuilder = new AnalyticsEvent.Builder();
        eventBuilder.setScreen(screen);
        eventBuilder.setAction(AnalyticsEvent.Action.Call);
        analyticsLogger.logEvent(eventBuilder.build());
        // ACTION_DIAL only fills the number into the dialer and the user still places the call, so
        // no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.tutoring_phone_number))));
    }
}
