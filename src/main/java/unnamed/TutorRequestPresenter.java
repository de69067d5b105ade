/*
 * Posts one tutoring lead over HTTP on a new background thread and reports the outcome as an event
 * on the default EventBus, not as a return value. Subscribers tell success from failure by the
 * event class. The post comes from that background thread, so their thread mode decides where they
 * run.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Scanner;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends tutoring requests to the lead service and posts how each ended on the EventBus.
 */
public class TutorRequestPresenter {
    public static class RequestSuccessEvent {
    }

    public static class RequestFailureEvent {
        public final String message;

        public RequestFailureEvent(String message) {
            this.message = message;
        }
    }

    /** The service's address, %1$d standing for the tutor's id. */
    private final String serviceUrl;

    public TutorRequestPresenter(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    /**
     * Sends the request off the main thread, then posts RequestSuccessEvent, or RequestFailureEvent
     * with the service's refusal or what went wrong.
     */
    public void requestTutor(final long tutorId, final TutorLeadRequest request) {
        new Thread(() -> EventBus.getDefault().post(send(tutorId, request))).start();
    }

    private Object send(long tutorId, TutorLeadRequest request) {
        try {
            // Locale.US keeps the id in ASCII digits whatever the device locale; a template such
            // as .../%1$d with id 42 ends in .../42.
            URL url = new URL(String.format(Locale.US, serviceUrl, tutorId));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.toFormBody().getBytes("UTF-8"));
            }
            // Integer division groups the status: 201 gives 2 and counts as success, while 400
            // gives 4 and falls through to the failure path.
            if (connection.getResponseCode() / 100 == 2) {
                return new RequestSuccessEvent();
            }
            // A refusal without a body has no error stream: its status line is the message then.
            InputStream error = connection.getErrorStream();
            // The \A delimiter makes the whole body one token, so next returns all of it. An empty
            // body has no token, and the status line is used instead.
            Scanner body = error == null ? null : new Scanner(error, "UTF-8").useDelimiter("\\A");
            return new RequestFailureEvent(body != null && body.hasNext() ? body.next() : connection.getResponseMessage());
        } catch (IOException e) {
            return new RequestFailureEvent(e.getLocalizedMessage());
        }
    }
}
