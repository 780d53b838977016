package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

// PluginManager itself cannot initialise (hidden strings): these tests go through the parts it uses.
class PluginPartsTest {

    static PluginDescriptor<Plugin> descriptor(String id, String... needs) {
        StringBuilder xml = new StringBuilder("<PluginInformation><id>" + id + "</id>");
        for (String need : needs) {
            xml.append("<PluginModule><id>").append(need).append("</id></PluginModule>");
        }
        PluginInformation info = (PluginInformation) PropertyResolver.parse(
            new java.io.ByteArrayInputStream(xml.append("</PluginInformation>").toString().getBytes(StandardCharsets.UTF_8)));
        return new PluginDescriptor<>("plugins", id + ".jar", info, null);
    }

    @Test
    void versionsCompareByMajorMinorThenBuild() {
        PluginVersion v12 = new PluginVersion(1, 2);
        PluginVersion v120 = new PluginVersion(1, 2, 0);
        PluginVersion v121 = new PluginVersion(1, 2, 1);
        assertTrue(v120.isNewerThan(v12));
        assertTrue(v12.isOlderThan(v120));
        assertTrue(v121.isNewerThan(v120));
        assertTrue(new PluginVersion(2, 0).isNewerThan(v121));
        assertFalse(v120.isNewerThan(v121));
        assertTrue(v121.isNewerOrEqualTo(new PluginVersion(1, 2, 1)));
        assertTrue(v121.isSameAs(new PluginVersion(1, 2, 1)));
        assertFalse(v120.isSameAs(v12));
        assertTrue(v12.isCompatibleWith(v121));
        assertFalse(v12.isCompatibleWith(new PluginVersion(2, 0)));
        assertEquals("1.0.0", new PluginVersion().toString());
    }

    @Test
    void pluginsFollowTheModulesTheyNeedAndCyclesAreRefused() {
        PluginDescriptor<Plugin> a = descriptor("a");
        PluginDescriptor<Plugin> b = descriptor("b", "a");
        PluginDescriptor<Plugin> c = descriptor("c", "b");
        PluginDescriptor<Plugin> d = descriptor("d");
        List<PluginDescriptor<Plugin>> sorted = DependencySorter.sort(
            new MappedItemSource(null, List.of(c, d, b, a), Map.of("a", List.of(b), "b", List.of(c))));
        assertEquals(List.of(d, a, b, c), sorted);
        sorted.add(descriptor("e"));
        assertTrue(new MappedItemSource(null, List.of(), Map.of()).getItemsFor(a).isEmpty());
        assertThrows(IllegalStateException.class, () -> DependencySorter.sort(
            new MappedItemSource(null, List.of(a, b), Map.of("a", List.of(b), "b", List.of(a)))));
    }

    @Test
    void dependenciesSetAsAListAreReadBackOneByOne() {
        PluginInformation info = descriptor("a").getInformation();
        info.setDependencyList(List.of("b", "c"));
        assertEquals(List.of("b", "c"), info.getDependencyList());
    }

}
