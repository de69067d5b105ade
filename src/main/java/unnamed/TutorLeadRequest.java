/*
 * Holds one tutoring lead, filled through its setters and turned into a form-encoded body for the
 * lead service.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A request for tutoring: the contact details that the lead service takes.
 */
public class TutorLeadRequest {
    private String name;
    private long subjectId;
    private String email;
    private String phone;
    private String zipCode;
    private long tutorId;

    public void setName(String name) {
        this.name = name;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }

    /** The body that the lead service takes, form-encoded. */
    public String toFormBody() throws UnsupportedEncodingException {
        // All four strings must be set first, because URLEncoder throws on null. Each is UTF-8
        // encoded, so "A B" goes out as "A+B". The two ids go out as plain numbers and are 0 when
        // unset.
        return "name=" + URLEncoder.encode(name, "UTF-8")
                + "&email=" + URLEncoder.encode(email, "UTF-8")
                + "&phone=" + URLEncoder.encode(phone, "UTF-8")
                + "&zipCode=" + URLEncoder.encode(zipCode, "UTF-8")
                + "&subjectId=" + subjectId
                + "&tutorId=" + tutorId;
    }
}
