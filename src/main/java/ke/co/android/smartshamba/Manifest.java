package ke.co.android.smartshamba;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission string namespaced by the package name, so it must change if the application
         * id changes.
         */
        public static final String C2D_MESSAGE = "ke.co.android.smartshamba.permission.C2D_MESSAGE";
    }
}
