// Stand-in for SafeJobIntentService, a widely copied helper that is not part of androidx core (any
// version) and that no registry serves: it lives in androidx.core.app to reach JobIntentService's
// package-private dequeueWork(). On some Android 8 devices JobParameters.dequeueWork() throws a
// SecurityException when the job's work was already completed; this treats that as "no more work".
package androidx.core.app;

public abstract class SafeJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException e) {
            return null;
        }
    }
}
