package com.lorlanex.android.tiku;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The app's start installs crash handlers (SensorsData's ends the process) as the JVM's default
 * uncaught-exception handler, which outlives the test that started the app: after each test the
 * handler the test run began with is put back, so a later test's stray thread can't end the run.
 * Named in the surefire settings of pom.xml.
 */
public class RestoreUncaughtExceptionHandler extends RunListener {

    /**
     * Read when the listener is created, before any test starts the app, so this is the handler
     * the run began with.
     */
    private final Thread.UncaughtExceptionHandler initial = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void testFinished(Description description) {
        // Runs after every test, so a handler the app installed is never carried into the next
        // test.
        Thread.setDefaultUncaughtExceptionHandler(initial);
    }
}
