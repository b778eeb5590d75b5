package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.quatanix.presentation.ui.MainActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import vpn.mz.app.br.R;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ConfigDialogTest {
    private ActivityController<MainActivity> controller;

    @After public void tearDown() {
        controller.destroy();
        AppConfig.store.setValue(new ConfigStore().getValue());
    }

    @Test
    public void tappingTheSelectedConfigListsTheConfigsAndTheChosenOneIsShown() {
        ConfigRepository repository = KoinJavaComponent.get(ConfigRepository.class);
        repository.setCategories(List.of(new Category(1, "Brasil", 1, "#00AA00")));
        repository.setConfigs(List.of(new TunnelSettings(7, 1, "Vivo SSH", "Rapida", "SSH_DIRECT", 1, "", false, false, false)));
        AppConfig.store.setValue(new ConfigStore().getValue()); // the plain appearance (the store outlives a test's app)
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.selectedConfigContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfigDialog dialog = (ConfigDialog) activity.getSupportFragmentManager().findFragmentByTag("config_dialog");
        RecyclerView list = dialog.requireDialog().findViewById(R.id.recyclerCategory);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 800, 1600);
        assertEquals("Brasil", ((TextView) list.getChildAt(0).findViewById(R.id.categoryNameText)).getText().toString());
        View row = list.getChildAt(1);
        assertEquals("Vivo SSH", ((TextView) row.findViewById(R.id.configNameText)).getText().toString());

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Vivo SSH", ((TextView) activity.findViewById(R.id.selectedConfigNameText)).getText().toString());
    }
}
