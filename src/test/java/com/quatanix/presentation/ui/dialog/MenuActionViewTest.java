/*
 * Checks that the menu card puts the action's title and description into its two text views. It
 * also checks that the card joins them with a full stop and a space as its content description,
 * and that the whole card is clickable.
 */
package com.quatanix.presentation.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import vpn.mz.app.br.R;

@RunWith(RobolectricTestRunner.class)
public class MenuActionViewTest {

    @Test
    public void showsTitleAndDescription() {
        MenuActionView card = new MenuActionView(RuntimeEnvironment.getApplication());
        card.setActionText("Importar chave", "Abrir um arquivo de chave");
        assertEquals("Importar chave", ((TextView) card.findViewById(R.id.actionTitleText)).getText().toString());
        assertEquals("Abrir um arquivo de chave",
                ((TextView) card.findViewById(R.id.actionDescriptionText)).getText().toString());
        assertEquals("Importar chave. Abrir um arquivo de chave", card.getContentDescription().toString());
        assertTrue(card.isClickable());
    }
}
