/*
 * Process-wide static holder; null means no user is signed in, and the tests reset it to null
 * after each run.
 */
package unnamed;

/**
 * Holds the signed-in user. There is no sign-in service here: a sign-in sets the user, and there
 * is none by default.
 */
public class UserManager {
    private static UserProfile currentUser;

    public static UserProfile getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(UserProfile user) {
        currentUser = user;
    }
}
