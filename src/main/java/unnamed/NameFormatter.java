/*
 * Joins trimmed name parts: (" Jo ", null) gives "Jo", and two nulls give an empty string, since
 * the outer trim drops the joining space.
 */
package unnamed;

/**
 * Formats people's names.
 */
public class NameFormatter {
    /** First and last name joined by a space; a missing part is left out. */
    public static String fullName(String firstName, String lastName) {
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        return (first + " " + last).trim();
    }
}
