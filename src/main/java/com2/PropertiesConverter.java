package com2;

import com.TypeLoader;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.converters.reflection.ReflectionConverter;
import com.thoughtworks.xstream.converters.reflection.ReflectionProvider;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.mapper.Mapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import m.ChartSegment;
import unnamed.ErrorReporter;

public class PropertiesConverter extends ReflectionConverter {

    private static final Map<String, Map<String, String>> mappings;

    public PropertiesConverter(Mapper mapper, ReflectionProvider reflectionProvider) {
        super(mapper, reflectionProvider);
    }

    @Override
    public boolean canConvert(Class type) {
        return type.equals(PropertyBundle.class);
    }

    @Override
    public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
        String marker;
        PropertyBundle bundle;
        List entries;
        List references;
        marker = PropertyEntry.getMarker();
        bundle = new PropertyBundle();
        entries = new ArrayList();
        references = new ArrayList();
        do {
            if (!reader.hasMoreChildren())
                break;
            reader.moveDown();
            String nodeName = reader.getNodeName();
            try {
                if (nodeName.equals(decodeString(4559, -7661)))
                    bundle.setName(reader.getValue());
                else
                if (nodeName.equals(decodeString(4552, 29747)))
                    bundle.setTitle(reader.getValue());
                else
                if (nodeName.equals(decodeString(4547, 12276)))
                    bundle.setDescription(reader.getValue());
                else
                if (nodeName.equals(decodeString(4569, 16907)))
                    bundle.setCategory(reader.getValue());
                else
                if (nodeName.equals(decodeString(4557, -25048)))
                    bundle.setVersion(reader.getValue());
                else
                if (nodeName.equals(decodeString(4575, -10438)))
                    bundle.setClassName(reader.getValue());
                else
                if (nodeName.equals(decodeString(4551, -28869)))
                    bundle.setClassName(reader.getValue());
                else
                if (nodeName.equals(decodeString(4555, -1806)))
                    entries.add((PropertyEntry) context.convertAnother(entries, PropertyEntry.class));
                else
                if (nodeName.equals(decodeString(4546, -2067)))
                {
                    String attribute = reader.getAttribute(decodeString(4572, 29566));
                    String value = reader.getValue();
                    references.add(new PropertyRef(ScopeKind.nearClass, value, attribute));
                }
            }
            catch(PropertyDefinitionException error) {
                throw rethrow(error);
            }
            reader.moveUp();
        } while(marker != null);
        int i = 0;
        int insertAt = 0;
        do
        {
            if(i >= references.size())
                break;
            PropertyRef reference = (PropertyRef)references.get(i);
            String className;
            PropertyBundle definition;
            if(reference.getClassName() == null)
            {
                className = bundle.getClassName();
                if(className == null)
                    throw new PropertyDefinitionException(decodeString(4544, -25786) + reference.getName() + decodeString(4553, 7049));
                reference.setClassName(className);
            }
            definition = resolveDefinition(reference);
            if(definition == null)
                throw new PropertyDefinitionException(decodeString(4554, 23154) + reference.getName() + decodeString(4568, -14110));
            entries.addAll(insertAt, definition.getEntries());
            insertAt += definition.getEntries().size();
            i++;
        } while(marker != null);
        bundle.setEntries(entries);
        Map entriesByKind = new LinkedHashMap(PropertyKind.values().length);
        for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
            PropertyEntry property = (PropertyEntry) iterator.next();
            PropertyKind kind = property.getKind();
            Map entriesByName = (Map) entriesByKind.get(kind);
            if (entriesByName == null) {
                entriesByName = new LinkedHashMap(1);
                entriesByKind.put(kind, entriesByName);
            }
            entriesByName.put(property.getName(), property);
            if (marker == null) {
                break;
            }
        }
        bundle.setEntriesByKind(entriesByKind);
        for (Iterator kindIterator = entriesByKind.entrySet().iterator(); kindIterator.hasNext();) {
            java.util.Map.Entry kindEntry = (java.util.Map.Entry) kindIterator.next();
            ArrayList visited = new ArrayList();
            Map entriesOfKind = (Map) kindEntry.getValue();
            for (Iterator entryIterator = entriesOfKind.entrySet().iterator(); entryIterator.hasNext();) {
                java.util.Map.Entry entry = (java.util.Map.Entry) entryIterator.next();
                resolveParent((String) entry.getKey(), (PropertyEntry) entry.getValue(), entriesOfKind, visited);
                if (marker == null) {
                    break;
                }
            }

            if (marker == null) {
                break;
            }
        }

        try {
            if (ChartSegment.getActive() != null) {
                PropertyEntry.setMarker("");
            }
            return bundle;
        } catch (PropertyDefinitionException error) {
            throw rethrow(error);
        }
    }

    protected PropertyBundle resolveDefinition(PropertyRef definition)
    {
        try {
            Map properties = (Map)mappings.get(definition.getClassName());
            if(properties != null)
            {
                String specification = (String)properties.get(definition.getName());
                if(specification != null)
                    return (PropertyBundle) PropertyResolver.loadDefinition(specification);
                else
                    return (PropertyBundle) PropertyResolver.resolve(definition);
            } else
            {
                return (PropertyBundle) PropertyResolver.resolve(definition);
            }
        } catch (Throwable error) {
            ErrorReporter.report(this, error);
            return null;
        }
    }

    private void resolveParent(String name, PropertyEntry child, Map<String, PropertyEntry> entriesByName, List<String> visited)
    {
        String parentName = child.getParentName();
        try {
            if (parentName == null) {
                return;
            }
        } catch (PropertyDefinitionException error) {
            throw rethrow(error);
        }
        try {
            if(visited.contains(name))
                return;
        } catch (PropertyDefinitionException error) {
            throw rethrow(error);
        }
        try {
            if(parentName.equals(name))
                throw new PropertyDefinitionException(decodeString(4545, 18094) + child.getKind() + "" + name + decodeString(4549, -6502));
        } catch (PropertyDefinitionException error) {
            throw rethrow(error);
        }
        PropertyEntry parent = entriesByName.get(parentName);
        try {
            if(parent == null)
                throw new PropertyDefinitionException(decodeString(4545, 18094) + child.getKind() + "" + name + decodeString(4548, 15068) + parentName + decodeString(4573, 7453));
        } catch (PropertyDefinitionException error) {
            throw rethrow(error);
        }
        visited.add(name);
        resolveParent(parent.getName(), parent, entriesByName, visited);
        mergeMissing(child.getAttributes(), parent.getAttributes());
        mergeMissing(child.getOptions(), parent.getOptions());
        mergeProperties(child, parent);
    }

    private void mergeMissing(Map<String, Object> target, Map<String, Object> source)
    {
        String marker = PropertyEntry.getMarker();
        Iterator iterator = source.entrySet().iterator();
        while(iterator.hasNext())
        {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            try {
                if(!target.containsKey(key))
                    target.put(key, entry.getValue());
            } catch (PropertyDefinitionException error) {
                throw rethrow(error);
            }
            if(marker == null)
                break;
        }
    }

    private void mergeProperties(PropertyEntry child, PropertyEntry parent)
    {
        String marker = PropertyEntry.getMarker();
        Map<String, PropertyField> fieldsByName = indexByName(child, child.getFields());
        Iterator iterator = indexByName(parent, parent.getFields()).entrySet().iterator();
        while(iterator.hasNext())
        {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            PropertyField parentField = (PropertyField)entry.getValue();
            if(fieldsByName.containsKey(key))
            {
                PropertyField existing = fieldsByName.get(key);
                Class existingType = TypeLoader.loadClassOrNull(existing.getTypeName());
                Class parentType = TypeLoader.loadClassOrNull(parentField.getTypeName());
                if(existingType == null || parentType == null)
                {
                    String typeName;
                    if(existingType == null)
                        typeName = existing.getTypeName();
                    else
                        typeName = parentField.getTypeName();
                    String entryName = child.getKind() + "" + child.getName();
                    throw new PropertyDefinitionException(decodeString(4545, 18094) + entryName + decodeString(4556, -10147) + typeName + decodeString(4573, 7453));
                }
                if(TypeLoader.isCompatibleType(parentType, existingType))
                    mergeMissing(existing.getAttributes(), parentField.getAttributes());
                if(marker != null)
                    continue;
            }
            PropertyField copy = new PropertyField();
            copy.setName(parentField.getName());
            copy.setTypeName(parentField.getTypeName());
            copy.setAttributes(ValueCopier.copy(parentField.getAttributes()));
            fieldsByName.put(key, copy);
            if(marker == null)
                break;
        }
        if(fieldsByName.size() > 0)
        {
            boolean hasDefault = false;
            for(java.util.Map.Entry<String, PropertyField> entry : fieldsByName.entrySet())
            {
                if(entry.getValue().isDefault())
                {
                    hasDefault = true;
                    if(marker != null)
                        break;
                }
                if(marker == null)
                    break;
            }
            if(!hasDefault)
            {
                // No field is marked as default: prefer the named one, else the first field
                PropertyField defaultField = fieldsByName.get(decodeString(4570, 19620));
                if(defaultField == null)
                    defaultField = fieldsByName.entrySet().iterator().next().getValue();
                defaultField.setDefault(true);
            }
        }
        List fields = child.getFields();
        fields.clear();
        fields.addAll(fieldsByName.values());
    }

    private Map<String, PropertyField> indexByName(PropertyEntry entry, List<PropertyField> fields)
    {
        Map<String, PropertyField> fieldsByName = new LinkedHashMap<>(fields.size());
        String marker = PropertyEntry.getMarker();
        Iterator iterator = fields.iterator();
        while(iterator.hasNext())
        {
            PropertyField field = (PropertyField)iterator.next();
            String name = field.getName();
            if(fieldsByName.containsKey(name))
            {
                String entryName = entry.getKind() + "" + entry.getName();
                throw new PropertyDefinitionException(decodeString(4550, -23364) + entryName + decodeString(4574, -32766) + name + decodeString(4558, -12629));
            }
            fieldsByName.put(name, field);
            if(marker == null)
                break;
        }

        return fieldsByName;
    }

    public static void registerMapping(String className, String specName, String specification)
    {
        Map specifications = (Map)mappings.get(className);
        if(specifications == null)
        {
            specifications = new LinkedHashMap();
            mappings.put(className, specifications);
        }
        specifications.put(specName, specification);
    }

    private static PropertyDefinitionException rethrow(PropertyDefinitionException ce) {
        return ce;
    }

    // Decodes and caches one entry of the encoded string table
    private static String decodeString(int key, int sizeId) {
        int idx = (key ^ 0x11cc) & 0xffff;
        if (PropertiesConverter.stringCache[idx] == null) {
            final char[] enc = encodedStrings[idx].toCharArray();
            int k = KEY_TABLE[enc[0] & 0xff];

            int b = (sizeId & 0xff) - k;
            if (b < 0) {
                b += 256;
            }

            int c = ((sizeId & 0xffff) >>> 8) - k;
            if (c < 0) {
                c += 256;
            }

            for (int i = 0; i < enc.length; ++i) {
                if (i % 2 == 0) {
                    enc[i] ^= b;
                    b = ((b >>> 3) | (b << 5)) ^ enc[i];
                    b &= 0xff;
                } else {
                    enc[i] ^= c;
                    c = ((c >>> 3) | (c << 5)) ^ enc[i];
                    c &= 0xff;
                }
            }
            PropertiesConverter.stringCache[idx] = new String(enc).intern();
        }
        return PropertiesConverter.stringCache[idx];
    }

    // Unpacks the encoded string table from two length-prefixed chunk sources
    static {
        String[] decoded = new String[23];
        int count = 0;
        String source = "";
        int sourceLength = "".length();
        char chunkLength = '$';
        int offset = -1;
        int xorKey = 33;
        boolean secondSource = false;

        while (true) {
            offset++;
            char[] chars = source.substring(offset, offset + chunkLength).toCharArray();
            int pos = 0;
            do {
                int mask;

                switch (pos % 7) {
                    case 0:
                        mask = 16;
                        break;
                    case 1:
                        mask = 102;
                        break;
                    case 2:
                        mask = 35;
                        break;
                    case 3:
                        mask = 116;
                        break;
                    case 4:
                        mask = 99;
                        break;
                    case 5:
                        mask = 26;
                        break;
                    default:
                        mask = 5;
                        break;
                }

                chars[pos] = (char) (chars[pos] ^ (xorKey ^ mask));
                pos++;
            } while (pos < chars.length);
            decoded[count++] = new String(chars).intern();

            if ((offset += chunkLength) < sourceLength) {
                chunkLength = source.charAt(offset);
                continue;
            }
            if (secondSource) {
                break;
            }
            source = "";
            sourceLength = "".length();
            chunkLength = '\u0006';
            offset = -1;
            xorKey = 37;
            secondSource = true;
        }

        encodedStrings = decoded;
        stringCache = new String[23];
        mappings = new LinkedHashMap<>();
    }

    // Fields
    private static final String encodedStrings[];
    private static final String stringCache[];

    // Key offsets for decodeString, indexed by the first encoded character
    private static final int[] KEY_TABLE = {
            174, 155, 188, 150, 166, 177, 84, 144, 100, 141,
            91, 217, 104, 180, 109, 164, 143, 204, 111, 65,
            0, 105, 243, 40, 129, 125, 31, 158, 224, 216,
            182, 121, 54, 152, 77, 10, 99, 124, 130, 167,
            19, 142, 157, 21, 18, 187, 203, 26, 200, 206,
            82, 248, 56, 4, 197, 135, 153, 93, 171, 213,
            251, 23, 221, 114, 11, 118, 232, 119, 236, 185,
            123, 138, 102, 87, 165, 162, 6, 122, 50, 17,
            22, 42, 13, 194, 179, 3, 247, 7, 60, 71,
            147, 116, 43, 70, 47, 57, 148, 63, 189, 25,
            149, 198, 131, 81, 244, 183, 94, 169, 170, 178,
            48, 220, 55, 49, 173, 61, 242, 12, 27, 41,
            64, 184, 193, 34, 225, 210, 214, 78, 218, 192,
            46, 83, 191, 154, 112, 85, 215, 33, 44, 86,
            235, 67, 108, 52, 176, 58, 145, 113, 32, 249,
            151, 128, 28, 175, 211, 186, 98, 199, 172, 14,
            229, 132, 223, 202, 230, 36, 255, 20, 106, 246,
            38, 110, 68, 53, 160, 231, 181, 2, 161, 79,
            168, 72, 212, 238, 201, 209, 253, 239, 96, 207,
            205, 92, 15, 66, 76, 228, 227, 219, 196, 120,
            234, 240, 127, 233, 37, 126, 241, 73, 59, 29,
            24, 163, 8, 252, 139, 117, 107, 222, 51, 245,
            146, 16, 90, 5, 254, 75, 115, 237, 226, 133,
            30, 88, 80, 140, 250, 136, 9, 103, 1, 35,
            95, 62, 89, 74, 137, 69, 134, 45, 195, 190,
            159, 101, 39, 156, 208, 97
    };

}
