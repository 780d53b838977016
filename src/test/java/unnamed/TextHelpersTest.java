package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class TextHelpersTest {

    @Test
    void editDistanceCountsInsertsDeletesAndChanges() {
        assertEquals(3, LevenshteinDistance.distance("kitten", "sitting"));
        assertEquals(3, new LevenshteinDistance().computeDistance("kitten", "sitting"));
        assertEquals(0, LevenshteinDistance.distance("same", "same"));
        assertEquals(4, LevenshteinDistance.distance("", "abcd"));
    }

    @Test
    void editDistanceNullRules() {
        assertThrows(IllegalArgumentException.class, () -> LevenshteinDistance.distance(null, "a"));
        assertEquals(2, new LevenshteinDistance().computeDistance(null, "ab"));
    }

    @Test
    void editDistanceUsesOverriddenCosts() {
        LevenshteinDistance dearInserts = new LevenshteinDistance() {
            @Override
            public int insertCost() {
                return 5;
            }
        };
        assertEquals(5, dearInserts.computeDistance("ab", "a"));
        assertEquals(1, dearInserts.computeDistance("a", "ab"));
    }

    @Test
    void timedReadsPassBytesUntilDisabled() throws Exception {
        TimingInputStream in = new TimingInputStream(new ByteArrayInputStream(new byte[] {7, 8}));
        assertEquals(7, in.readTimed(0));
        in.disable();
        assertEquals(24, in.readTimed(0));
        assertEquals(8, in.read());
    }
}
