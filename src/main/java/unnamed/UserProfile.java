/*
 * Immutable value for the signed-in user: names, email and a guest flag fixed at construction,
 * with getters only. A new sign-in means a new instance passed to UserManager.
 */
package unnamed;

/**
 * A signed-in user.
 */
public class UserProfile {
    private final String firstName;
    private final String lastName;
    private final String email;
    private final boolean guest;

    public UserProfile(String firstName, String lastName, String email, boolean guest) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.guest = guest;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public boolean isGuest() {
        return guest;
    }
}
