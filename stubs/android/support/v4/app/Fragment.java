package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment. AndPermission 2.0.0-rc4 (the version whose API
 * the app calls) names it in overloads of AndPermission.with/permissionSetting/hasAlwaysDeniedPermission;
 * javac needs the type to choose between them. The app passes Activities, Contexts and androidx
 * Fragments, never this class.
 */
public class Fragment {
}
