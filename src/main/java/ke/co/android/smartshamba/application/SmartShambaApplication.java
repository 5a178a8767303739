package ke.co.android.smartshamba.application;

import android.app.Application;

/**
 * Holds the one application instance, so screens can share the path of the photo the user took.
 */
public class SmartShambaApplication extends Application {

    private static SmartShambaApplication mInstance;

    /**
     * Path of the last photo taken; null until the camera returns one.
     */
    public String userSelectedFile;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static SmartShambaApplication getmInstance() {
        return mInstance;
    }
}
