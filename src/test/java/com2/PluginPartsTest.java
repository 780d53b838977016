package com2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// PluginManager itself cannot initialise (hidden strings): these tests go through the parts it uses.
class PluginPartsTest {

    static final String DESCRIPTOR = "<PluginInformation><id>demo</id><enabled>true</enabled><path>demo.Demo</path>"
        + "<name>Demo</name><version major=\"2\" minor=\"1\" build=\"3\"/>"
        + "<PluginLibrary><id>json</id><version>1.0</version><checksum>ab12</checksum></PluginLibrary>"
        + "<PluginModule><id>base</id></PluginModule><PluginModule><id>extra</id><optional>true</optional></PluginModule>"
        + "</PluginInformation>";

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
    void pluginJarInTheFolderIsFoundAndItsDescriptorAndIconRead(@TempDir Path dir) throws Exception {
        File jar = dir.resolve("demo.jar").toFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(jar))) {
            out.putNextEntry(new ZipEntry("META-INF/demo.plugin.xml"));
            out.write(DESCRIPTOR.getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("META-INF/demo.plugin.png"));
            ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", out);
        }
        Files.writeString(dir.resolve("notes.txt"), "not a plug-in");
        Files.createDirectory(dir.resolve("more"));
        assertArrayEquals(new File[] {jar}, dir.toFile().listFiles(new PluginFileFilter(null)));
        assertArrayEquals(new File[] {dir.resolve("more").toFile()}, dir.toFile().listFiles(DebugFlags.DIRECTORIES));

        PluginInformation info;
        ImageIcon icon;
        try (ZipFile zip = new ZipFile(jar)) {
            ZipEntry entry = zip.getEntry("META-INF/demo.plugin.xml");
            try (InputStream in = zip.getInputStream(entry)) {
                info = (PluginInformation) PropertyResolver.parse(in);
            }
            assertEquals("META-INF/demo.plugin", ZipEntries.baseName(entry));
            try (InputStream in = zip.getInputStream(new ZipEntry(ZipEntries.baseName(entry) + ".png"))) {
                icon = new ImageIcon(ImageIO.read(in));
            }
        }
        assertEquals("Demo 2.1.3", info.toString());
        assertEquals("demo.Demo", info.getPath());
        assertEquals("ab12", info.getLibraries().get(0).getChecksum());
        assertEquals(2, info.countModules());
        assertFalse(info.getModules().get(0).isOptional());
        assertTrue(info.getModules().get(1).isOptional());

        PluginDescriptor<Plugin> descriptor = new PluginDescriptor<>(jar.getParent(), jar.getName(), info, icon);
        assertEquals(jar, descriptor.getFile());
        assertEquals(LoadState.detected, descriptor.getState());
        assertEquals("demo.jar", FileUtils2.relativePath(descriptor.getFile(), dir.toFile()));
        Plugin plugin = new Plugin() { };
        plugin.setDescriptor(descriptor);
        assertEquals("demo", plugin.getId());
        assertEquals(16, plugin.getIcon().getIconWidth());
        assertEquals("demo", plugin.getOrder().getTarget());
        assertEquals(GraphMouseListener.Position.self, plugin.getOrder().getPosition());
        assertTrue(info.getModules().get(0).isSatisfiedBy(new Plugin(descriptor("base").getInformation()) { }));
        assertFalse(info.getModules().get(0).isSatisfiedBy(plugin));
    }

    @Test
    void pluginBuiltByTheProgramKeepsItsInformationUntilItHasADescriptor() {
        PluginInformation own = new PluginInformation("own", true, "demo.Own", "Own", "built in code");
        Plugin plugin = new Plugin(own) { };
        assertEquals("own", plugin.getId());
        assertNull(plugin.getIcon());
        plugin.setDescriptor(new PluginDescriptor<>(null, null, own, null));
        assertEquals(own, plugin.getInformation());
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
        assertTrue(v121.matches(new PluginVersion(1, 2, 1)));
        assertFalse(v120.matches(v12));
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
    void listenersHearScanStartAndEndFoundAndLoaded() {
        List<String> heard = new ArrayList<>();
        List<ModelListener<Plugin>> listeners = List.of(
            new ValueAddedForwarder(null, (path, recursive) -> heard.add("start " + path + " " + recursive)),
            new ValueRemovedForwarder(null, (path, recursive) -> heard.add("end " + path)),
            new ItemsAddedForwarder(null, found -> heard.add("found " + found.size())),
            new ItemsRemovedForwarder(null, loaded -> heard.add("loaded " + loaded.size())));
        for (ModelListener<Plugin> listener : listeners) {
            listener.onValueAdded("plugins", true);
            listener.onItemsAdded(List.of(descriptor("a")));
            listener.onItemsRemoved(List.of(new Plugin(descriptor("a").getInformation()) { }, new Plugin(descriptor("b").getInformation()) { }));
            listener.onValueRemoved("plugins", true);
        }
        assertEquals(List.of("start plugins true", "end plugins", "found 1", "loaded 2"), heard);
    }
}
