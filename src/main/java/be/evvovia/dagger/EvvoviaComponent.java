package be.evvovia.dagger;

import be.evvovia.authentication.AuthenticationRoute;
import be.evvovia.eattest.EAttestRoute;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Builds the routes from their {@code @Inject} constructors around the given configuration.
 */
@Component
public interface EvvoviaComponent {

    EAttestRoute eAttestRoute();

    AuthenticationRoute authenticationRoute();

    @Component.Factory
    interface Factory {
        EvvoviaComponent create(@BindsInstance Configuration configuration);
    }
}
