package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CliOptionTest {

    @Test
    void firstLetterOfTheOptionGivesTheMode() {
        CliOption debug = new CliOption("/bin/tool", "Tool", "debug", "x");
        assertEquals(CliOption.MODE_DEBUG, debug.getMode());
        assertTrue(debug.isDebugEnabled());
        assertNull(debug.getFallback());
        CliOption log = new CliOption("tool", "Tool", "log", "x");
        assertEquals(CliOption.MODE_LOG, log.getMode());
        assertEquals("x", log.getFallback());
        assertEquals(CliOption.MODE_FLAG, new CliOption("t", "T", "-v").getMode());
        assertEquals(CliOption.MODE_SILENT, new CliOption("t", "T", "s").getMode());
        assertEquals(0, new CliOption("t", "T", "").getMode());
    }

    @Test
    void pathIsRequired() {
        assertThrows(NullPointerException.class, () -> new CliOption(null, "T", "d"));
    }
}
