package com2;

import com.thoughtworks.xstream.XStream;

import java.io.InputStream;
import java.net.URL;

/**
 * Reads the XStream XML resources that {@link PropertyRef}s name: resource lists and maps, and property
 * bundles (through {@link PropertiesConverter}).
 */
public final class PropertyResolver {

    private static final XStream xstream = new XStream();

    static {
        xstream.allowTypesByWildcard(new String[] {"com2.**"});
        xstream.processAnnotations(new Class[] {ResourceList.class, ResourceMap.class, PropertyRef.class,
            PluginInformation.class, PluginModule.class});
        xstream.alias("PropertyBundle", PropertyBundle.class);
        // PropertyBundle's converter is taken from its annotation when a bundle is first read.
        xstream.autodetectAnnotations(true);
    }

    /**
     * Reads the definition held in the class-path resource of that name.
     *
     * @return the object read, or {@code null} if there is no such resource
     */
    public static Object loadDefinition(String specification) {
        return read(PropertyResolver.class.getClassLoader().getResource(specification));
    }

    /**
     * Reads the resource that the reference names, beside its class.
     *
     * @return the object read, or {@code null} if the class or the resource is missing
     */
    public static Object resolve(PropertyRef reference) {
        try {
            return read(Class.forName(reference.getClassName()).getResource(reference.getName()));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Reads the definition of a class: the resource named after it (Name.xml) beside it.
     */
    public static Object resolve(Class type) {
        return resolve(toRef(type));
    }

    /**
     * The reference itself, or for any other object the definition of its class (or of the class it is).
     */
    public static PropertyRef toRef(Object source) {
        if (source instanceof PropertyRef) {
            return (PropertyRef) source;
        }
        Class<?> type = source instanceof Class ? (Class<?>) source : source.getClass();
        return new PropertyRef(ScopeKind.nearClass, type.getSimpleName() + ".xml", type);
    }

    /**
     * Reads the object that the XML in the stream holds, such as a plug-in's {@link PluginInformation}.
     */
    public static Object parse(InputStream stream) {
        return xstream.fromXML(stream);
    }

    private static Object read(URL url) {
        return url == null ? null : xstream.fromXML(url);
    }
}
