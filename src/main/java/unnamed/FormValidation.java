/*
 * Helps a form check its fields in order, gathering messages and the first bad field's id across
 * calls.
 */
package unnamed;

import com.obvono.common.control.EditTextValidate;

public class FormValidation {
    /**
     * Appends '\n' and the message to sb when the field is invalid; returns its id when it is the
     * first invalid one (firstInvalidId -1), else firstInvalidId.
     */
    public static int validate(StringBuilder sb, EditTextValidate edit, int messageId, int firstInvalidId) {
        if (edit.validate()) {
            return firstInvalidId;
        }
        sb.append('\n').append(edit.getContext().getString(messageId));
        // Example: fields A and B both invalid, starting from -1. A returns A's id; B receives
        // that id and returns it unchanged.
        return firstInvalidId == -1 ? edit.getId() : firstInvalidId;
    }
}
