package unnamed;

/** Continues a settings task once its previous step succeeded with obj. */
public interface SettingsContinuation {
    com.google.android.gms.tasks.Task loadSettings(Object obj) throws Exception;
}
