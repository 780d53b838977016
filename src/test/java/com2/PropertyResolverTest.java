package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.thoughtworks.xstream.XStream;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class PropertyResolverTest {

    @Test
    void readsResourceListBesideItsClassAndWritesItBack() throws Exception {
        ResourceList list = (ResourceList) PropertyResolver.resolve(new PropertyRef(ScopeKind.nearClass, "resources.xml", PropertyResolverTest.class));
        assertEquals(new PropertyRef(ScopeKind.nearClass, "bundle.xml", PropertyResolverTest.class), list.getResource(0));
        assertEquals(new PropertyRef(ScopeKind.nearClass, "Other.xml"), list.getResource(1));
        XStream xstream = new XStream();
        xstream.processAnnotations(ResourceList.class);
        try (InputStream in = getClass().getResourceAsStream("resources.xml")) {
            assertEquals(new String(in.readAllBytes(), StandardCharsets.UTF_8).trim(), xstream.toXML(list));
        }
    }

    @Test
    void missingClassOrResourceGivesNoDefinition() {
        assertNull(PropertyResolver.resolve(PropertyResolverTest.class));
        assertNull(PropertyResolver.resolve(new PropertyRef(ScopeKind.nearClass, "resources.xml", "com2.Missing")));
        assertNull(PropertyResolver.loadDefinition("com2/missing.xml"));
    }

    @Test
    void propertyBundlesAndRestylingStopAtHiddenStringInitialisers() {
        // PropertiesConverter and LookAndFeelListener decode their strings from an empty table.
        assertThrows(Throwable.class, () -> PropertyResolver.loadDefinition("com2/bundle.xml"));
        assertThrows(LinkageError.class, LookAndFeelSupport::new);
    }
}
