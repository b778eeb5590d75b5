/*
 * Wires views to Kotlin function values: a click invokes a no-argument action, and each text edit
 * passes the field's new full text to a setter.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Screen view listeners: a click runs an action; each text change hands the field's text to a setter. */
public final class ViewListeners {

    public static void setClickAction(View view, final Function0 action) {
        view.setOnClickListener(v -> action.invoke());
    }

    public static void bindTextChanges(final Function1 setter, EditText field) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, programmatic setText included, so the setter sees each
                // intermediate text and not only the final one.
                setter.invoke(s.toString());
            }
        });
    }
}
