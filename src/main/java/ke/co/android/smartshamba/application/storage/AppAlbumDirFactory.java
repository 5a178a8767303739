package ke.co.android.smartshamba.application.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Keeps albums in the app's own pictures folder, which needs no storage permission.
 */
public class AppAlbumDirFactory extends AlbumStorageDirFactory {

    private Context context;

    public AppAlbumDirFactory(Context context) {
        this.context = context;
    }

    @Override
    public File getAlbumStorageDir(String albumName) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumName);
    }
}
