/*
 * Checks the log row. A full bind shows the line with its HTML tags rendered away, and a bind with
 * the color payload only changes the text color. A long press hands the callback the line as it
 * was bound.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogAdapterTest {

    @Test
    public void rowShowsHtmlLineRecolorsOnColorPayloadAndLongPressHandsOverTheLine() {
        List<Object> pressed = new ArrayList<>();
        LogAdapter adapter = new LogAdapter(line -> { pressed.add(line); return kotlin.Unit.INSTANCE; });
        adapter.items = Arrays.asList("<b>Conectado</b> 10.0.0.1");
        adapter.textColor = 0xFF00FF00;
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0, Collections.emptyList());
        TextView row = (TextView) holder.itemView;
        assertEquals("Conectado 10.0.0.1", row.getText().toString());
        adapter.textColor = 0xFFFF0000;
        // Items and color change together here, so text left unchanged after the color-only bind
        // shows that this payload skips rebinding the text.
        adapter.items = Arrays.asList("outra linha");
        adapter.onBindViewHolder(holder, 0, Collections.singletonList("color"));
        assertEquals("Conectado 10.0.0.1", row.getText().toString());
        assertEquals(0xFFFF0000, row.getCurrentTextColor());
        row.performLongClick();
        // The callback receives the raw HTML line, not the rendered text and not the newer item.
        assertEquals(Collections.singletonList("<b>Conectado</b> 10.0.0.1"), pressed);
    }
}
