/*
 * Subclasses decide which directory holds a named photo album.
 */
package ke.co.android.smartshamba.application.storage;

import java.io.File;

public abstract class AlbumStorageDirFactory {
    public abstract File getAlbumStorageDir(String albumName);
}
