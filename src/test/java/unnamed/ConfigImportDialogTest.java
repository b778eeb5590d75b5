package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import com.quatanix.presentation.ui.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import vpn.mz.app.br.R;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ConfigImportDialogTest {
    @Test
    public void aSharedOfflineConfigOpensTheImportDialogWhoseConfirmRunsTheImport() throws Exception {
        // Another app shares the config's text: the system finds MainActivity by its filter.
        Intent shared = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "CgQIARIA");
        ActivityInfo found = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(shared, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        assertEquals(MainActivity.class.getName(), found.name);
        shared.setClassName(found.packageName, found.name);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shared).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ConfigImportDialogFragment fragment = (ConfigImportDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("config_import");

        fragment.requireDialog().findViewById(R.id.alertConfirmButton).performClick();
        ((Thread) fragment.getViewModel().importTask.get()).join(5000);
        shadowOf(Looper.getMainLooper()).idle();
        // No offline config can pass here (the key that signs them is not in the source): the user is told so.
        assertEquals("Não foi possível importar a configuração", ShadowToast.getTextOfLatestToast());
        assertTrue(KoinJavaComponent.<ConfigRepository>get(ConfigRepository.class).getConfigs().isEmpty());
        assertTrue(fragment.getDialog() == null || !fragment.requireDialog().isShowing());
    }
}
