/*
 * Declares accessors for the app's working directories (data, cache, no-backup, temp, log,
 * external) and a StorageInfo.
 */
package unnamed;

import java.io.File;

public interface AppFileLocations
{
    File getDataDir();
    
    File getCacheDir();
    
    File getNoBackupDir();

    StorageInfo getStorageInfo();

    File getTempDir();

    File getLogDir();

    File getExternalDir();
}
