/*
 * Dagger module for the tutoring screen, built with that screen's Context. No provider is scoped,
 * so each injection gets a new store, registrar and presenter.
 */
package unnamed;

import android.content.Context;

import com.obvono.learningtools.advancedgeometry.R;

import dagger.Module;
import dagger.Provides;

/**
 * Provides what RequestTutorActivity injects.
 */
@Module
public class RequestTutorModule {
    private final Context context;

    public RequestTutorModule(Context context) {
        this.context = context;
    }

    @Provides
    LeadProfileStore provideProfileStore() {
        return new LeadProfileStore(context);
    }

    @Provides
    EventRegistrar provideEventRegistrar() {
        return new EventRegistrar();
    }

    @Provides
    TutorRequestPresenter provideRequestPresenter() {
        // The URL resource must hold the %1$d placeholder that the presenter fills with the
        // tutor's id.
        return new TutorRequestPresenter(context.getString(R.string.lead_service_url));
    }
}
