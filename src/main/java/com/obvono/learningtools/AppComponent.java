/*
 * Dagger generates DaggerAppComponent from this interface. plus takes a RequestTutorModule holding
 * the screen's Context and returns a subcomponent whose inject fills a RequestTutorActivity's
 * fields from that module.
 */
package com.obvono.learningtools;

import com.obvono.learningtools.activity.RequestTutorActivity;

import dagger.Component;
import dagger.Subcomponent;

import unnamed.RequestTutorModule;

/**
 * The application's Dagger component; each screen that injects gets a subcomponent from it.
 */
@Component
public interface AppComponent {
    RequestTutorComponent plus(RequestTutorModule module);

    @Subcomponent(modules = RequestTutorModule.class)
    interface RequestTutorComponent {
        void inject(RequestTutorActivity activity);
    }
}
