/*
 * Checks that mode 1 of codec.codec turns text into digits only and that mode 0 turns those digits
 * back into the text.
 */
package own.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class codecTest {

    @Test
    public void encodes_to_digits_and_decodes_back() {
        String[] textos = {"", "a", "hola mundo", "ñandú", "Clave: 123 ~{}!"};
        for (String t : textos) {
            String cod = codec.codec(t, 1);
            assertTrue(cod, cod.matches("[0-9]*"));
            assertEquals(12 + 3 * t.length(), cod.length());
            assertEquals(t, codec.codec(cod, 0));
        }
    }

    @Test
    public void decodes_text_coded_earlier() {
        assertEquals("hola mundo", codec.codec("055046114131124110013092098097120121057046", 0));
    }
}
