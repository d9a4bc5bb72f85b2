/*
 * Checks that an unknown language index is kept in TEXT.language while the texts load as English;
 * switching to French first makes the change visible.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextTest {

    @Test
    public void anUnknownLanguageFallsBackToEnglish() {
        TEXT.changeLanguage(2);
        assertEquals("Choisir une carte", TEXT.labels[0][0]);
        TEXT.changeLanguage(7);
        assertEquals(7, TEXT.language);
        assertEquals("Choose Map", TEXT.labels[0][0]);
        assertEquals("language changed\nto english", TEXT.languageChanged);
    }
}
