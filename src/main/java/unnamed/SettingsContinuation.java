package unnamed;

/** Continues a settings task once its previous step succeeded with obj. */
public interface SettingsContinuation {
    PendingTask loadSettings(Object obj) throws Exception;
}
