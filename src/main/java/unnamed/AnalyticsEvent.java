/*
 * An event is one line of name=value pairs that the Builder appends in call order. The enums name
 * the screens, actions, targets and results the app reports, and toString gives the text the
 * logger writes.
 */
package unnamed;

/**
 * One analytics event: what was done on which screen, and how it ended.
 */
public class AnalyticsEvent {
    public enum Screen { TutorRequest, Recommend }

    public enum Action { View, Submit, Selected, Call }

    public enum Target { Location, RecommendNumber, RecommendNotNow, RecommendNever }

    public enum Result { Success }

    private final String description;

    private AnalyticsEvent(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }

    public static class Builder {
        private final StringBuilder description = new StringBuilder();

        private void add(String name, Object value) {
            if (value != null) {
                // Null values are skipped and pairs are joined by single spaces, so
                // setScreen(Recommend), setAction(Selected), setTarget(RecommendNever),
                // setValue(null) gives "screen=Recommend action=Selected target=RecommendNever".
                // Calling a setter twice appends the pair twice.
                description.append(description.length() == 0 ? "" : " ").append(name).append('=').append(value);
            }
        }

        public void setScreen(Screen screen) {
            add("screen", screen);
        }

        public void setAction(Action action) {
            add("action", action);
        }

        public void setTarget(Target target) {
            add("target", target);
        }

        public void setValue(String value) {
            add("value", value);
        }

        public void setResult(Result result) {
            add("result", result);
        }

        public void setErrorMessage(String errorMessage) {
            add("errorMessage", errorMessage);
        }

        public void setValidationErrors(String validationErrors) {
            add("validationErrors", validationErrors);
        }

        public AnalyticsEvent build() {
            // The builder is not reset, so a later setter followed by another build yields the
            // earlier pairs plus the new one.
            return new AnalyticsEvent(description.toString());
        }
    }
}
