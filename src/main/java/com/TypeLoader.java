package com;

import com.k.EntryKind;
import com.k.JarTreeNode;
import com.k.ResourceTree;
import com2.FileUtils2;
import com2.CollectionUtils;
import com2.NameMapper;
import com2.TaskListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.ErrorReporter;

/**
 * Provides reflection-based access to classes and their members,
 * with a cache for looked-up methods.
 */
public final class TypeLoader {

    private static boolean logErrors = false;

    /**
     * Cache for loaded methods to improve repeated invocation performance.
     */
    private static final Map<Class, Map<String, Method>> methodCache = new HashMap<>();

    /**
     * Encoded string table, filled by the static initializer.
     */
    private static final String[] encodedStrings;

    /**
     * Lazily decoded strings, indexed like {@link #encodedStrings}.
     */
    private static final String[] decodedStrings;

    static {
        String[] table = new String[35];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\u0004';
        int pos = -1;
        // each chunk after the first is preceded by its length
        while( true ) {
            pos++;
            table[count++] = TypeLoader.decodeChunk( data.substring( pos, pos + chunkLength ), 71 );
            pos += chunkLength;
            if( pos >= dataLength ) {
                break;
            }
            chunkLength = data.charAt( pos );
        }
        data = "";
        dataLength = "".length();
        chunkLength = '\u0003';
        pos = -1;
        while( true ) {
            pos++;
            table[count++] = TypeLoader.decodeChunk( data.substring( pos, pos + chunkLength ), 6 );
            pos += chunkLength;
            if( pos >= dataLength ) {
                break;
            }
            chunkLength = data.charAt( pos );
        }
        encodedStrings = table;
        decodedStrings = new String[35];
    }

    public static boolean getLogErrors() {
        return logErrors;
    }

    public static void setLogErrors( boolean logErrors ) {
        TypeLoader.logErrors = logErrors;
    }

    /**
     * Returns a copy of the specified object or {@code null} if the operation fails.
     *
     * @param object the object to copy
     * @param constructorArgs arguments passed to the constructor of the copy
     * @return a copied instance, or {@code null}
     */
    public static <T> T copyOrNull( T object, Object... constructorArgs ) {
        try {
            return TypeLoader.copy( object, constructorArgs );
        } catch( Throwable fault ) {
            if( logErrors ) {
                ErrorReporter.logError( decode( 13024, 25848 ), fault );
            }
            return null;
        }
    }

    /**
     * Creates a copy of the specified object using a constructor matching the given arguments.
     * <p>Non-static, non-transient fields are copied; collections are deep-copied and
     * {@code Cloneable} values are cloned.
     *
     * @param object the object to copy
     * @param constructorArgs arguments passed to the constructor of the copy
     * @return a new instance with copied fields
     * @throws InvocationTargetException if constructor invocation fails
     * @throws NoSuchMethodException if a required constructor is missing
     * @throws InstantiationException if instantiation fails
     * @throws IllegalAccessException if access to members is denied
     */
    @SuppressWarnings( "unchecked" )
    public static <T> T copy( T object, Object... constructorArgs ) throws InvocationTargetException,
            NoSuchMethodException,
            InstantiationException,
            IllegalAccessException {
        
        T clone = TypeLoader.createInstance( object.getClass(), constructorArgs );
        
        for( Field f : TypeLoader.getNonStaticFields( object ) ) {
            f.setAccessible( true );
            if( !Modifier.isTransient( f.getModifiers() ) ) {
                Object value = f.get( object );
                if( value instanceof Collection ) {
                    value = CollectionUtils.deepCopy( ( Collection ) value );
                } else if( value instanceof Cloneable ) {
                    value = TypeLoader.cloneObject( ( Cloneable ) value );
                }
                f.set( clone, value );
            }
        }
        
        return clone;
    }

    /**
     * Collects all non-static fields of the specified object.
     *
     * @param object an object or {@link Class} instance
     * @return a list of non-static {@link Field} instances
     */
    public static List<Field> getNonStaticFields( Object object ) {
        return TypeLoader.collectNonStaticFields( object, new ArrayList<String>() );
    }

    /**
     * Recursively collects non-static fields from an object or its superclasses.
     * Tracks seen field names so each name of a class is added once.
     *
     * @param object object or class to inspect
     * @param seenFieldNames list of already visited field names
     * @return list of discovered {@link Field} instances
     */
    public static List<Field> collectNonStaticFields( Object object, List<String> seenFieldNames ) {
        List<Field> result = new ArrayList<>();
        if( object instanceof Class ) {
            Class currentClass = ( Class ) object;
            for( Field field : currentClass.getDeclaredFields() ) {
                int modifiers = field.getModifiers();
                if( !seenFieldNames.contains( field.getName() ) && !Modifier.isStatic( modifiers ) ) {
                    result.add( field );
                    seenFieldNames.add( field.getName() );
                }
            }
            Class parentClass = currentClass.getSuperclass();
            if( parentClass != null ) {
                result.addAll( TypeLoader.getNonStaticFields( parentClass ) );
            }
        } else {
            result = TypeLoader.getNonStaticFields( object.getClass() );
        }
        return result;
    }

    // Field reflection
    /**
     * Finds the type of a field by name.
     *
     * @param object the class to search
     * @param fieldName field name
     * @return field type, or {@code null} if not found
     */
    public static Class<?> findFieldType( Class object, String fieldName ) {
        
        try {
            return getFieldType( object, fieldName );
        } catch( NoSuchFieldException e ) {
            if( logErrors ) {
                ErrorReporter.logError( decode( 13035, 26195 ), e );
            }
            return null;
        }
    }

    /**
     * Retrieves the type of a field via reflection.
     *
     * @throws NoSuchFieldException if field not found
     */
    public static Class<?> getFieldType( Class clazz, String fieldName ) throws NoSuchFieldException {
        return TypeLoader.requireField( clazz, fieldName ).getType();
    }

    /**
     * Finds a field in a class by name.
     *
     * @param clazz target class
     * @param fieldName name of the field to find
     * @return field if found, otherwise {@code null}
     */
    public static Field findField( Class clazz, String fieldName ) {
        try {
            return requireField( clazz, fieldName );
        } catch( NoSuchFieldException e ) {
            if( logErrors ) {
                ErrorReporter.logError( decode( 13047, 31812 ), e );
            }
            return null;
        }
    }

    /**
     * Requires a field to exist in the class and its superclasses.
     *
     * @throws NoSuchFieldException if not found
     */
    public static Field requireField( Class clazz, String fieldName ) throws NoSuchFieldException {
        Field result = findDeclaredField( clazz, fieldName );
        if( result == null ) {
            throw new NoSuchFieldException( decode( 13045, -3523 ) + fieldName + decode( 13030, 21965 ) + clazz.getCanonicalName() );
        }
        return result;
    }

    /**
     * Recursively searches for a field declared in a class and its superclasses.
     *
     * @return the field, or {@code null} if not found
     */
    public static Field findDeclaredField( Class clazz, String fieldName ) throws NoSuchFieldException {
        try {
            return clazz.getDeclaredField( NameMapper.mapFieldName( clazz, fieldName ) );
        } catch( NoSuchFieldException e ) {
            Class superClass = clazz.getSuperclass();
            if( superClass != null ) {
                return TypeLoader.findDeclaredField( superClass, fieldName );
            }
            return null;
        }
    }

    /**
     * Attempts to set a field value on an object, using reflection.
     *
     * @param object target object
     * @param fieldName field name
     * @param value new value
     * @return {@code true} if the field was set successfully, otherwise {@code false}
     */
    public static boolean trySetField( Object object, String fieldName, Object value ) {
        try {
            TypeLoader.setField( object, fieldName, value );
            return true;
        } catch( Throwable e ) {
            if( logErrors ) {
                ErrorReporter.logError( decode( 13038, 26820 ), e );
            }
            return false;
        }
    }

    public static void setField( Object object, String fieldName, Object fieldValue ) throws IllegalAccessException,
            NoSuchFieldException {
        Field f = TypeLoader.requireField( object.getClass(), fieldName );
        f.setAccessible( true );
        f.set( object, fieldValue );
    }

    /**
     * Gets the value of a field from an object, or {@code null} if the field doesn't exist.
     *
     * @param object instance
     * @param fieldName name of the field
     * @return field value or {@code null} on failure
     */
    public static <T> T getFieldOrNull( Object object, String fieldName ) {
        try {
            return getField( object, fieldName );
        } catch( Throwable fault ) {
            if( TypeLoader.logErrors ) {
                ErrorReporter.logError( decode( 13032, -18763 ), fault );
            }
            return null;
        }
    }

    /**
     * Gets the value of a field from an object, throws if the field doesn't exist.
     *
     * @param object instance
     * @param fieldName name of the field
     * @return field value
     */
    @SuppressWarnings( "unchecked" )
    public static <T> T getField( Object object, String fieldName ) throws NoSuchFieldException, IllegalAccessException {
        Field f = TypeLoader.requireField( object.getClass(), fieldName );
        f.setAccessible( true );
        return ( T ) f.get( object );
    }

    public static <T> T getStaticFieldOrNull( Class clazz, String fieldName ) {
        try {
            return getStaticField( clazz, fieldName );
        } catch( Throwable fault ) {
            if( TypeLoader.logErrors ) {
                ErrorReporter.logError( decode( 13028, -8535 ), fault );
            }
            return null;
        }
    }

    /**
     * Gets the value of a public static field of a class.
     *
     * @param clazz class declaring the field
     * @param fieldName name of the field
     * @return field value
     */
    @SuppressWarnings( "unchecked" )
    public static <T> T getStaticField( Class clazz, String fieldName ) throws NoSuchFieldException, IllegalAccessException {
        Field f = clazz.getField( NameMapper.mapFieldName( clazz, fieldName ) );
        return ( T ) f.get( null );
    }

    // Class loading
    /**
     * Tries to load a class by name without throwing exceptions.
     *
     * @param className fully qualified class name
     * @return {@link Class} instance or null if not found
     */
    public static Class loadClassOrNull( String className ) {
        try {
            return Class.forName( NameMapper.mapClassName( className ) );
        } catch( ClassNotFoundException e ) {
            if( logErrors ) {
                ErrorReporter.logError( decode( 13051, -6815 ), e );
            }
            return null;
        }
    }

    /**
     * Loads a class by name, throws on error.
     *
     * @throws ClassNotFoundException if class cannot be loaded
     */
    public static <T> Class<T> loadClass2( String className ) throws ClassNotFoundException {
        return (Class<T>) Class.forName(NameMapper.mapClassName(className));
    }

    // JAR / Classloader utilities
    /**
     * Builds a tree of entries from the JAR file containing the specified class.
     *
     * @param clazz any class; used to locate the JAR path
     * @return JAR entry tree, or {@code null} if not found
     */
    public static ResourceTree buildJarTree( Class clazz ) {
        return TypeLoader.buildFilteredJarTree( clazz, null, null );
    }

    /**
     * Builds a filtered JAR tree including only specified file names and prefixes.
     *
     * @param clazz class to identify JAR path
     * @param includedFileNames list of filenames to include
     * @param includedPrefixes list of prefixes to include
     * @return filtered JAR tree or {@code null}
     */
    public static ResourceTree buildFilteredJarTree( Class clazz,
            List<String> includedFileNames,
            List<String> includedPrefixes ) {
        return TypeLoader.buildJarTreeWithListener( clazz, includedFileNames, includedPrefixes, null );
    }

    /**
     * Creates a tree with filtered JAR entries.
     *
     * @param includedFileNames entries to include
     * @param includedPrefixes optional packages or filenames to match
     * @param taskListener optional listener used when the code source has to be downloaded
     * @return jar tree if found
     */
    public static ResourceTree buildJarTreeWithListener( Class clazz,
            List<String> includedFileNames,
            List<String> includedPrefixes,
            TaskListener taskListener ) {
        
        ResourceTree result = null;
        
        try {
            CodeSource codeSource = clazz.getProtectionDomain().getCodeSource();
            
            if( codeSource != null ) {
                File jarFile;
                URL jarUrl = codeSource.getLocation();
                URI uri = jarUrl.toURI();
                String protocol = uri.getScheme();
                if( protocol != null && protocol.equalsIgnoreCase( decode( 13044, 15742 ) ) ) {
                    jarFile = new File( uri );
                } else {
                    jarFile = FileUtils2.download( jarUrl.toString(), File.createTempFile( decode( 13055, -8105 ), decode( 13054, 2359 ) ), taskListener );
                }
                JarTreeNode jarEntryNodes = new JarTreeNode( EntryKind.jarEntry, jarFile.getName() );
                result = new ResourceTree( jarEntryNodes );
                result.setPath( jarFile.getAbsolutePath() );
                ZipInputStream in = new ZipInputStream( jarUrl.openStream() );
                ZipEntry entry;
                while( ( entry = in.getNextEntry() ) != null ) {
                    String entryName = entry.getName();
                    if( TypeLoader.startsWithAnyPrefix( entryName, includedPrefixes ) ) {
                        if( entry.isDirectory() || TypeLoader.matchesAnyName( entryName, includedFileNames ) ) {
                            TypeLoader.addEntryToTree( jarEntryNodes, entryName, entry );
                        }
                    }
                }
                in.close();
            }
        } catch( IOException ex ) {
            ErrorReporter.logException( TypeLoader.class, ex );
            return null;
        } catch( URISyntaxException ex ) {
            ErrorReporter.logException( TypeLoader.class, ex );
            return null;
        }
        
        return result;
    }

    /**
     * Returns the location URL of the JAR or class directory.
     *
     * @param clazz any class
     * @return URL of the code source or null
     */
    public static URL getCodeLocation( Class clazz ) {
        CodeSource codeSource = clazz.getProtectionDomain().getCodeSource();
        return codeSource != null ? codeSource.getLocation() : null;
    }

    /**
     * Returns the source file for a class if it resides inside a file-based classpath.
     *
     * @param clazz class to locate
     * @return source file or {@code null}
     */
    public static File getCodeFile( Class clazz ) {
        File result = null;
        try {
            CodeSource codeSource = clazz.getProtectionDomain().getCodeSource();
            if( codeSource != null ) {
                URI uri = codeSource.getLocation().toURI();
                String protocol = uri.getScheme();
                if( protocol != null && protocol.equalsIgnoreCase( decode( 13040, 28224 ) ) ) {
                    result = new File( uri );
                }
            }
        } catch( URISyntaxException ex ) {
            ErrorReporter.logException( TypeLoader.class, ex );
        }
        return result;
    }

    private static boolean matchesAnyName( String entryName, List<String> filenames ) {
        if( filenames == null || filenames.size() == 0 ) {
            return true;
        }
        String lowerCaseBaseName = FileUtils2.fileNamePart( entryName, true ).toLowerCase();
        return filenames.contains( lowerCaseBaseName );
    }

    private static boolean startsWithAnyPrefix( String entryName, List<String> prefixes ) {
        if( prefixes != null && prefixes.size() != 0 ) {
            for( String part : prefixes ) {
                if( entryName.startsWith( part ) ) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private static void addEntryToTree( JarTreeNode node, String entryName, ZipEntry entry ) {
        String[] parts = entryName.split( "" );
        JarTreeNode child = node;
        for( int i = 0; i < parts.length; ++i ) {
            if( i < parts.length - 1 ) {
                JarTreeNode prevNode = child;
                child = prevNode.getChild( parts[i] );
                if( child == null ) {
                    child = new JarTreeNode( EntryKind.packageEntry, parts[i], prevNode );
                    child.setEntry( entry );
                    prevNode.addChild( child );
                }
            } else {
                JarTreeNode prevNode = child;
                child = new JarTreeNode( TypeLoader.entryKindOf( parts[i] ), parts[i], prevNode );
                child.setEntry( entry );
                prevNode.addChild( child );
            }
        }
    }

    private static EntryKind entryKindOf( String entryName ) {
        EntryKind result;
        String extension = FileUtils2.fileNamePart( entryName, false );
        if( extension.equals( decode( 13049, 27414 ) ) ) {
            result = EntryKind.javaEntry;
        } else if( extension.equals( decode( 13037, -18498 ) ) ) {
            result = EntryKind.classEntry;
        } else if( !extension.isEmpty() ) {
            result = EntryKind.fileEntry;
        } else {
            result = EntryKind.packageEntry;
        }
        return result;
    }

    // Stack frame utilities
    /**
     * Returns the caller class at the current stack depth.
     *
     * @return immediate caller class
     */
    public static Class getCallerClass() {
        return TypeLoader.callerClassAt( 1 );
    }

    /**
     * Returns the caller class at a given number of frames back.
     *
     * @param depth stack depth to inspect
     * @return resolved class or null
     */
    public static Class callerClassAt( int depth ) {
        int index = depth + 2;
        try {
            return TypeLoader.invokeStatic( decode( 13046, 1629 ), decode( 13052, 25645 ), index + 3 );
        } catch( Throwable e ) {
            try {
                StackTraceElement[] stack = new Throwable().getStackTrace();
                String className = NameMapper.mapClassName( stack[index].getClassName() );
                return Class.forName( className );
            } catch( ClassNotFoundException ex ) {
                return null;
            }
        }
    }

    // Name resolution helpers
    /**
     * Returns the simple class name followed by a fixed suffix.
     *
     * @param object type source
     * @return suffixed simple name
     */
    public static String suffixedSimpleNameOf( Object object ) {
        return TypeLoader.suffixedSimpleName( object.getClass() );
    }

    /**
     * Returns the simple class name followed by a fixed suffix.
     *
     * @param clazz type source
     * @return suffixed simple name
     */
    public static String suffixedSimpleName( Class clazz ) {
        return TypeLoader.simpleName( clazz ) + decode( 13043, 19192 );
    }

    /**
     * Returns the simple class name followed by an alternative fixed suffix.
     *
     * @param object type source
     * @return suffixed simple name
     */
    public static String altSuffixedSimpleNameOf( Object object ) {
        return TypeLoader.altSuffixedSimpleName( object.getClass() );
    }

    /**
     * Returns the simple class name followed by an alternative fixed suffix.
     *
     * @param clazz type source
     * @return suffixed simple name
     */
    public static String altSuffixedSimpleName( Class clazz ) {
        return TypeLoader.simpleName( clazz ) + decode( 13029, -14061 );
    }

    /**
     * Gets the simple name of the class.
     *
     * @param object target instance
     * @return unqualified class name
     */
    public static String simpleNameOf( Object object ) {
        return TypeLoader.simpleName( object.getClass() );
    }

    /**
     * Gets the simple name of the class.
     *
     * @param clazz target class
     * @return unqualified class name
     */
    public static String simpleName( Class clazz ) {
        
        String fullName = clazz.getCanonicalName();
        if( fullName == null ) {
            fullName = clazz.toString();
        }
        int dotPos = fullName.lastIndexOf("");
        return dotPos != -1 ? fullName.substring( dotPos + 1 ) : fullName;
    }

    /**
     * Splits the package name of the object into segments.
     *
     * @param object instance
     * @return array of package name parts
     */
    public static String[] packageSegmentsOf( Object object ) {
        return TypeLoader.packageSegments( object.getClass() );
    }

    /**
     * Splits the package name of a class into its segments.
     *
     * @param clazz target class
     * @return array of package segments
     */
    public static String[] packageSegments( Class clazz ) {
        return TypeLoader.splitOnSeparator( clazz.getPackage().getName() );
    }

    public static String[] splitOnSeparator( String pattern ) {
        return pattern.split( decode( 13042, -24423 ) );
    }

    // Inner class support
    /**
     * Searches the declared classes of a given class by simple name.
     *
     * @param clazz parent class
     * @param childClassSimpleName simple name of inner class
     * @return the found class or null
     */
    @SuppressWarnings( "unchecked" )
    public static Class findDeclaredClassBySimpleName( Class clazz, String childClassSimpleName ) {
        for( Class each : clazz.getDeclaredClasses() ) {
            if( TypeLoader.simpleName( each ).equals( childClassSimpleName ) ) {
                return each;
            }
        }
        return null;
    }

    // Dynamic instantiation
    /**
     * Instantiates a class by name without throwing exceptions.
     *
     * @param classOrJndiName name of the class to instantiate
     * @param constructorArgs optional constructor arguments
     * @return instance or null if failed
     */
    public static <T> T createInstanceOrNull( String classOrJndiName, Object... constructorArgs ) {
        try {
            return createInstance( classOrJndiName, constructorArgs );
        } catch( Throwable fault ) {
            if( logErrors ) {
                ErrorReporter.logError( decode( 13053, 12857 ), fault );
            }
        }
        return null;
    }

    /**
     * Instantiates a class by name, throws on error.
     *
     * @param classOrJndiName name of the class
     * @param constructorArgs optional constructor arguments
     * @return a new instance of the specified class
     */
    public static <T> T createInstance( String classOrJndiName, Object... constructorArgs ) throws ClassNotFoundException, InvocationTargetException, IllegalAccessException, InstantiationException, NoSuchMethodException {
        Class clazz = TypeLoader.loadClassFromOwnLoader( classOrJndiName );
        return TypeLoader.createInstance( clazz, constructorArgs );
    }

    /**
     * Creates an instance and catches exceptions.
     *
     * @param clazz class to instantiate
     * @param constructorArgs optional constructor arguments
     * @return new instance or null on failure
     */
    public static <T> T createInstanceOrNull( Class clazz, Object... constructorArgs ) {
        try {
            return TypeLoader.createInstance( clazz, constructorArgs );
        } catch( Throwable fault ) {
            if( logErrors ) {
                ErrorReporter.logError( decode( 13050, -26184 ), fault );
            }
        }
        return null;
    }

    /**
     * Instantiates a new instance of the specified class using a compatible constructor,
     * supplying the arguments to the constructor as needed.
     *
     * @param clazz the class to instantiate
     * @param constructorArgs optional constructor arguments
     * @return a new instance of the specified class
     */
    public static <T> T createInstance( Class clazz, Object... constructorArgs ) throws InstantiationException,
            IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        Class[] constructorArgTypes = TypeLoader.typesOf( constructorArgs );

        Constructor ctor = TypeLoader.findConstructor( clazz, constructorArgTypes );
        ctor.setAccessible( true );
        T result = ( T ) ctor.newInstance( constructorArgs );
        return result;
    }

    /**
     * Attempts to locate a matching constructor for the given arguments.
     *
     * @param clazz target class
     * @param constructorArgTypes expected parameter types for the constructor
     * @return matching constructor or throws if none match
     */
    public static Constructor findConstructor( Class clazz, Class... constructorArgTypes ) throws
            NoSuchMethodException {
        if( constructorArgTypes.length == 0 ) {
            return clazz.getDeclaredConstructor();
        }

        Constructor[] constructors = clazz.getDeclaredConstructors();
        for( Constructor each : constructors ) {
            Class[] parameterTypes = each.getParameterTypes();
            if( parameterTypes.length == constructorArgTypes.length ) {
                boolean result = true;
                for( int i = 0; i < parameterTypes.length; ++i ) {
                    if( !TypeLoader.isCompatibleType( parameterTypes[i], constructorArgTypes[i] ) ) {
                        result = false;
                        break;
                    }
                }
                if( parameterTypes.length == 0 ) {
                    result = true;
                }
                if( result ) {
                    return each;
                }
            }
        }
        throw new NoSuchMethodException( clazz.getCanonicalName() + describeParameterTypes( constructorArgTypes ) );
    }

    // Static method invocation
    /**
     * Invokes a static method via reflection, swallowing exceptions.
     *
     * @param className target class name
     * @param methodName method name
     * @return result or null
     */
    @SuppressWarnings( "unchecked" )
    public static <T> T invokeStaticOrNull( String className, String methodName, Object... args ) {
        try {
            return invokeStatic( className, methodName, args );
        } catch( Throwable fault ) {
            if( logErrors ) {
                ErrorReporter.logError( decode( 13039, -13356 ), fault );
            }
        }
        return null;
    }

    /**
     * Invokes a static method via reflection, throws on error.
     *
     * @param fullClassName name of the class
     * @param methodName name of the method
     * @return method return value
     */
    @SuppressWarnings( "unchecked" )
    public static <T> T invokeStatic( String fullClassName, String methodName, Object... args ) throws ClassNotFoundException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        Class clazz = TypeLoader.loadClass2( fullClassName );
        return invokeStatic( clazz, methodName, args );
    }

    /**
     * Quietly invokes a static method.
     *
     * @param clazz target class
     * @param methodName method to call
     * @return return value or null
     */
    @SuppressWarnings( "unchecked" )
    public static <T> T invokeStaticOrNull( Class clazz, String methodName, Object... args ) {
        try {
            return invokeStatic( clazz, methodName, args );
        } catch( Throwable fault ) {
            if( logErrors ) {
                ErrorReporter.logError( decode( 13010, 5444 ), fault );
            }
        }
        return null;
    }

    /**
     * Invokes a static method by name and arguments.
     *
     * @param clazz target class
     * @param methodName method name
     * @return value returned by static method
     */
    @SuppressWarnings( "unchecked" )
    public static <T> T invokeStatic( Class clazz, String methodName, Object... args ) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Method method = getCachedMethod( clazz, methodName, args );
        T result = ( T ) method.invoke( null, args );
        return result;
    }

    // Invocation helpers
    /**
     * Invokes a method on each element of a {@link List}.
     *
     * @param objects list of objects to invoke the method on
     * @param methodName method to call on each object
     * @return list of return values or null on error
     */
    @SuppressWarnings( "unchecked" )
    public static <T> List<T> invokeOnEachOrNull( List objects, String methodName, Object... args ) {
        try {
            return invokeOnEach( objects, methodName, args );
        } catch( Throwable fault ) {
            if( logErrors ) {
                ErrorReporter.logError( decode( 13041, -17793 ), fault );
            }
        }
        return null;
    }

    /**
     * Invokes a method on each element of a {@link List}.
     *
     * @param objects list of objects to invoke the method on
     * @param methodName method to call on each object
     * @return list of return values
     */
    @SuppressWarnings( "unchecked" )
    public static <T> List<T> invokeOnEach( List objects, String methodName, Object... args )
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        List<T> results = new ArrayList<>();
        for( Object each : objects ) {
            results.add( TypeLoader.invoke2( each, methodName, args ) );
        }
        return results;
    }

    /**
     * Invokes a method on each element of an array.
     *
     * @param objects array of objects to invoke the method on
     * @param methodName method to call on each object
     * @return array of return values or null on error
     */
    @SuppressWarnings( "unchecked" )
    public static Object[] invokeOnArrayOrNull( Object[] objects, String methodName, Object... args ) {
        try {
            return invokeOnArray( objects, methodName, args );
        } catch( Throwable fault ) {
            if( logErrors ) {
                ErrorReporter.logError( decode( 13031, 18665 ), fault );
            }
        }
        return null;
    }

    /**
     * Invokes a method on each element of an array.
     *
     * @param objects array of objects to invoke the method on
     * @param methodName method to call on each object
     * @return array of return values
     */
    @SuppressWarnings( "unchecked" )
    public static Object[] invokeOnArray( Object[] objects, String methodName, Object... args )
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Object[] results = new Object[objects.length];
        for( int i = 0; i < objects.length; ++i ) {
            Object each = objects[i];
            results[i] = TypeLoader.invoke2( each, methodName, args );
        }
        return results;
    }

    /**
     * Invokes a method via reflection, ignoring exceptions.
     *
     * @param object the object to invoke the method on
     * @param methodName method to call
     * @return result or null
     */
    public static <T> T invokeOrNull( Object object, String methodName, Object... args ) {
        try {
            return TypeLoader.invoke2( object, methodName, args );
        } catch( Throwable fault ) {
            if( logErrors ) {
                ErrorReporter.logError( decode( 13033, 11061 ), fault );
            }
        }
        return null;
    }

    /**
     * Invokes a method by name and argument types.
     *
     * @param object object to invoke on
     * @param methodName method name
     * @return method return value
     */
    @SuppressWarnings( "unchecked" )
    public static <T> T invoke2( Object object, String methodName, Object... args )
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Method method = TypeLoader.getCachedMethod( object, methodName, args );
        @SuppressWarnings( "unchecked" )
        T result = ( T ) method.invoke( object, args );
        return result;
    }

    /**
     * Locates an accessible method by name.
     *
     * @param object target instance
     * @param methodName method name
     * @return the method
     */
    public static Method findMethod( Object object, String methodName ) {
        return TypeLoader.findMethodByProperty( object.getClass(), methodName );
    }

    /**
     * Finds a method by property name.
     *
     * @param methodName property or method name
     * @return reflected method, if found
     */
    public static Method findMethodByProperty( Class clazz, String methodName ) {
        Method result = TypeLoader.findMethodQuietly( clazz, TypeLoader.toAlternateCapitalizedName( methodName ) );
        if( result != null ) {
            return result;
        }
        result = TypeLoader.findMethodQuietly( clazz, TypeLoader.toSecondaryCapitalizedName( methodName ) );
        return result != null ? result : null;
    }

    public static String toCapitalizedPropertyName( String methodName ) {
        return decode( 13048, 2744 ) + methodName.substring( 0, 1 ).toUpperCase( Locale.ENGLISH ) + methodName.substring( 1 );
    }

    public static String toAlternateCapitalizedName( String methodName ) {
        return decode( 13009, -1452 ) + methodName.substring( 0, 1 ).toUpperCase( Locale.ENGLISH ) + methodName.substring( 1 );
    }

    public static String toSecondaryCapitalizedName( String methodName ) {
        return decode( 13027, -25759 ) + methodName.substring( 0, 1 ).toUpperCase( Locale.ENGLISH ) + methodName.substring( 1 );
    }

    /**
     * Tries to find a method in an instance without throwing exceptions.
     *
     * @param object object to introspect
     * @param methodName name of the method to find
     * @return the method or null
     */
    public static Method findMethodQuietly( Object object, String methodName, Object... args ) {
        return TypeLoader.findMethodQuietly( object.getClass(), methodName, args );
    }

    /**
     * Tries to find a method in a class by name without throwing exceptions.
     *
     * @param methodName name of the method to find
     * @return the method or null
     */
    public static Method findMethodQuietly( Class clazz, String methodName, Object... args ) {
        try {
            return TypeLoader.getCachedMethod( clazz, methodName, args );
        } catch( Throwable fault ) {
            if( logErrors ) {
                ErrorReporter.logError( decode( 13026, 5596 ), fault );
            }
        }
        return null;
    }

    /**
     * Gets a cached method for speed. Gets the first method with matching name and argument types.
     *
     * @param object object to introspect
     * @param methodName name of the method
     * @return cached or newly discovered method
     */
    public static Method getCachedMethod( Object object, String methodName, Object... args )
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return getCachedMethod( object.getClass(), methodName, args );
    }

    /**
     * Gets a cached method for speed.
     *
     * @param clazz class to introspect
     * @param methodName name of the method
     * @return cached or newly discovered method
     */
    public static Method getCachedMethod( Class clazz, String methodName, Object... args ) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Class[] parameterTypes = TypeLoader.typesOf( args );
        String fullMethodName = clazz.getCanonicalName() + "" + methodName + describeParameterTypes( parameterTypes );

        Method result = null;
        Map<String, Method> classMethods = methodCache.get( clazz );
        if( classMethods != null ) {
            result = classMethods.get( fullMethodName );
        } else {
            classMethods = new HashMap<>(1);
            methodCache.put( clazz, classMethods );
        }
        if( result == null ) {
            result = TypeLoader.lookupMethod( clazz, methodName, args );

            classMethods.put( fullMethodName, result );
        }

        return result;
    }

    protected static Method lookupMethod( Class clazz, String methodName, Object[] args ) throws
            NoSuchMethodException,
            IllegalAccessException,
            InvocationTargetException {
        Method result = TypeLoader.searchMethodInHierarchy( clazz, clazz, methodName, TypeLoader.typesOf( args ) );
        result.setAccessible( true );
        return result;
    }

    private static Method searchMethodInHierarchy( Class originalClass,
            Class searchedClass,
            String methodName,
            Class[] parameterTypes ) throws
            IllegalAccessException,
            InvocationTargetException,
            NoSuchMethodException {
        for( Method method : searchedClass.getDeclaredMethods() ) {
            if( method.getName().equals( methodName ) ) {
                Class[] methodParameters = method.getParameterTypes();
                if( methodParameters.length == parameterTypes.length ) {
                    boolean result = true;
                    for( int i = 0; i < methodParameters.length; ++i ) {
                        if( !TypeLoader.isCompatibleType( methodParameters[i], parameterTypes[i] ) ) {
                            result = false;
                            break;
                        }
                    }
                    if( result ) {
                        return method;
                    }
                }
            }
        }

        Class superClass = searchedClass.getSuperclass();
        if( superClass != null ) {
            return TypeLoader.searchMethodInHierarchy( originalClass, superClass, methodName, parameterTypes );
        }

        throw new NoSuchMethodException( originalClass.getCanonicalName()
                + ""
                + methodName
                + describeParameterTypes( parameterTypes ) );
    }

    private static String describeParameterTypes( Class[] argTypes ) {
        StringBuilder buffer = new StringBuilder( "" );
        if( argTypes != null ) {
            for( int i = 0; i < argTypes.length; ++i ) {
                if( i > 0 ) {
                    buffer.append( decode( 13008, -691 ) );
                }
                Class arg = argTypes[i];
                buffer.append( arg == null ? decode( 13034, -30362 ) : arg.getCanonicalName() );
            }
        }
        return buffer.append( "" ).toString();
    }

    // Utility methods
    /**
     * Clones an object via reflective method invocation.
     *
     * @param object an object that implements {@code Cloneable}
     * @return cloned object or null
     */
    public static <T extends Cloneable> T cloneObject( T object ) throws NoSuchMethodException,
            IllegalAccessException,
            InvocationTargetException {
        return object != null ? (T) TypeLoader.invoke2( object, decode( 13025, -2258 ) ) : null;
    }

    /**
     * Clones an object silently.
     *
     * @param object source object
     * @return clone or null on failure
     */
    @SuppressWarnings( "unchecked" )
    public static <T extends Cloneable> T cloneQuietly( T object ) {
        return object == null ? null : (T) TypeLoader.invokeOrNull( object, decode( 13036, 25434 ) );
    }

    /**
     * Clones a value object via reflective method invocation.
     *
     * @param object a value object
     * @return cloned object or null
     */
    public static <T> T cloneValue( T object ) throws NoSuchMethodException,
            IllegalAccessException,
            InvocationTargetException {
        return object != null ? TypeLoader.invoke2( object, decode( 13025, -2258 ) ) : null;
    }

    public static <T> T cloneValueQuietly( T object ) {
        if( object == null ) {
            return null;
        }
        Class clazz = object.getClass();
        return !Cloneable.class.isAssignableFrom( clazz )
                ? object
                : TypeLoader.invokeOrNull( object, decode( 13025, -2258 ) );
    }

    public static Class loadClassFromOwnLoader( String name ) throws ClassNotFoundException {
        String translated = NameMapper.mapClassName( name );
        ClassLoader loader = TypeLoader.class.getClassLoader();
        return loader.loadClass( translated );
    }

    /**
     * @return an array of {@link Class} objects that match the specified
     *         {@code object} array
     */
    public static Class[] typesOf( Object[] objects ) {
        Class[] classes = new Class[objects.length];
        for( int i = 0; i < objects.length; ++i ) {
            classes[i] = objects[i] != null ? objects[i].getClass() : null;
        }
        return classes;
    }

    /**
     * Determines if an object with the {@code actualClass} can be assigned
     * to a {@code formalClass} considering auto-boxing.
     * @param formalClazz the class or interface we want to check against
     * @param actualClazz the class of the object, or {@code null} for a null value
     * @return {@code true} if it's OK to assign an object of the actual
     * class to the formal class
     */
    public static boolean isCompatibleType( Class formalClazz, Class actualClazz ) {
        if( actualClazz == null ) {
            return !formalClazz.isPrimitive();
        }
        if( formalClazz.isAssignableFrom(actualClazz) ) {
            return true;
        }
        if( formalClazz.isPrimitive() ) {
            if( formalClazz == Boolean.TYPE ) {
                return Boolean.class.isAssignableFrom(actualClazz);
            } else if( formalClazz == Integer.TYPE ) {
                return Integer.class.isAssignableFrom(actualClazz);
            } else if( formalClazz == Character.TYPE ) {
                return Character.class.isAssignableFrom(actualClazz);
            } else if( formalClazz == Byte.TYPE ) {
                return Byte.class.isAssignableFrom(actualClazz);
            } else if( formalClazz == Short.TYPE ) {
                return Short.class.isAssignableFrom(actualClazz);
            } else if( formalClazz == Long.TYPE ) {
                return Long.class.isAssignableFrom(actualClazz);
            } else if( formalClazz == Float.TYPE ) {
                return Float.class.isAssignableFrom(actualClazz);
            } else if( formalClazz == Double.TYPE ) {
                return Double.class.isAssignableFrom(actualClazz);
            } else if( formalClazz == Void.TYPE ) {
                return Void.class.isAssignableFrom(actualClazz);
            }
        }
        return false;
    }

    public static boolean hasAncestorNameContaining( Class clazz, String nameSuffix ) {
        
        if( clazz == null ) {
            return false;
        }
        final String className = clazz.getCanonicalName();
        return className != null && className.contains( nameSuffix )
                ? true
                : hasAncestorNameContaining( clazz.getSuperclass(), nameSuffix );
    }

    // String table decoding

    private static String decodeChunk( String chunk, int key ) {
        char[] chars = chunk.toCharArray();
        int i = 0;
        do {
            chars[i] = ( char ) ( chars[i] ^ ( key ^ TypeLoader.chunkMask( i % 7 ) ) );
            i++;
        } while( i < chars.length );
        return new String( chars ).intern();
    }

    private static int chunkMask( int position ) {
        switch( position ) {
            case 0: return 117;
            case 1: return 111;
            case 2: return 16;
            case 3: return 115;
            case 4: return 99;
            case 5: return 109;
            default: return 66;
        }
    }

    /**
     * Returns the decoded string for an id, decoding and caching it on first use.
     */
    private static String decode( int id, int seed ) {
        int index = ( id ^ 0x32f0 ) & 0xffff;
        if( decodedStrings[index] == null ) {
            char[] chars = encodedStrings[index].toCharArray();
            int shift = TypeLoader.substitution( chars[0] & 0xff );
            int evenKey = ( seed & 0xff ) - shift;
            if( evenKey < 0 ) {
                evenKey += 256;
            }
            int oddKey = ( ( seed & 0xffff ) >>> 8 ) - shift;
            if( oddKey < 0 ) {
                oddKey += 256;
            }
            for( int i = 0; i < chars.length; ++i ) {
                if( i % 2 == 0 ) {
                    chars[i] = ( char ) ( chars[i] ^ evenKey );
                    evenKey = ( ( evenKey >>> 3 | evenKey << 5 ) ^ chars[i] ) & 0xff;
                } else {
                    chars[i] = ( char ) ( chars[i] ^ oddKey );
                    oddKey = ( ( oddKey >>> 3 | oddKey << 5 ) ^ chars[i] ) & 0xff;
                }
            }
            decodedStrings[index] = new String( chars ).intern();
        }
        return decodedStrings[index];
    }

    private static int substitution( int value ) {
        switch( value ) {
            case 0: return 246;
            case 1: return 230;
            case 2: return 249;
            case 3: return 24;
            case 4: return 241;
            case 5: return 33;
            case 6: return 177;
            case 7: return 81;
            case 8: return 88;
            case 9: return 130;
            case 10: return 39;
            case 11: return 228;
            case 12: return 136;
            case 13: return 29;
            case 14: return 118;
            case 15: return 22;
            case 16: return 242;
            case 17: return 168;
            case 18: return 120;
            case 19: return 205;
            case 20: return 156;
            case 21: return 15;
            case 22: return 105;
            case 23: return 148;
            case 24: return 176;
            case 25: return 220;
            case 26: return 154;
            case 27: return 49;
            case 28: return 163;
            case 29: return 64;
            case 30: return 253;
            case 31: return 236;
            case 32: return 31;
            case 33: return 218;
            case 34: return 28;
            case 35: return 139;
            case 36: return 17;
            case 37: return 61;
            case 38: return 198;
            case 39: return 167;
            case 40: return 2;
            case 41: return 146;
            case 42: return 44;
            case 43: return 250;
            case 44: return 70;
            case 45: return 173;
            case 46: return 1;
            case 47: return 237;
            case 48: return 166;
            case 49: return 34;
            case 50: return 248;
            case 51: return 189;
            case 52: return 97;
            case 53: return 5;
            case 54: return 224;
            case 55: return 78;
            case 56: return 38;
            case 57: return 178;
            case 58: return 18;
            case 59: return 175;
            case 60: return 27;
            case 61: return 114;
            case 62: return 190;
            case 63: return 215;
            case 64: return 40;
            case 65: return 83;
            case 66: return 102;
            case 67: return 234;
            case 68: return 219;
            case 69: return 123;
            case 70: return 91;
            case 71: return 20;
            case 72: return 210;
            case 73: return 89;
            case 74: return 160;
            case 75: return 157;
            case 76: return 43;
            case 77: return 247;
            case 78: return 94;
            case 79: return 47;
            case 80: return 226;
            case 81: return 140;
            case 82: return 151;
            case 83: return 23;
            case 84: return 128;
            case 85: return 180;
            case 86: return 229;
            case 87: return 243;
            case 88: return 192;
            case 89: return 74;
            case 90: return 149;
            case 91: return 42;
            case 92: return 187;
            case 93: return 183;
            case 94: return 66;
            case 95: return 119;
            case 96: return 90;
            case 97: return 41;
            case 98: return 125;
            case 99: return 115;
            case 100: return 80;
            case 101: return 145;
            case 102: return 53;
            case 103: return 63;
            case 104: return 245;
            case 105: return 104;
            case 106: return 133;
            case 107: return 112;
            case 108: return 150;
            case 109: return 135;
            case 110: return 48;
            case 111: return 227;
            case 112: return 11;
            case 113: return 6;
            case 114: return 12;
            case 115: return 239;
            case 116: return 213;
            case 117: return 235;
            case 118: return 25;
            case 119: return 191;
            case 120: return 95;
            case 121: return 68;
            case 122: return 208;
            case 123: return 56;
            case 124: return 100;
            case 125: return 14;
            case 126: return 10;
            case 127: return 65;
            case 128: return 71;
            case 129: return 121;
            case 130: return 206;
            case 131: return 77;
            case 132: return 32;
            case 133: return 124;
            case 134: return 126;
            case 135: return 182;
            case 136: return 181;
            case 137: return 9;
            case 138: return 194;
            case 139: return 67;
            case 140: return 109;
            case 141: return 113;
            case 142: return 143;
            case 143: return 134;
            case 144: return 111;
            case 145: return 155;
            case 146: return 132;
            case 147: return 58;
            case 148: return 184;
            case 149: return 98;
            case 150: return 99;
            case 151: return 222;
            case 152: return 137;
            case 153: return 72;
            case 154: return 93;
            case 155: return 158;
            case 156: return 79;
            case 157: return 209;
            case 158: return 186;
            case 159: return 60;
            case 160: return 37;
            case 161: return 21;
            case 162: return 203;
            case 163: return 107;
            case 164: return 153;
            case 165: return 106;
            case 166: return 162;
            case 167: return 62;
            case 168: return 199;
            case 169: return 252;
            case 170: return 127;
            case 171: return 30;
            case 172: return 19;
            case 173: return 54;
            case 174: return 254;
            case 175: return 159;
            case 176: return 69;
            case 177: return 161;
            case 178: return 174;
            case 179: return 251;
            case 180: return 188;
            case 181: return 244;
            case 182: return 35;
            case 183: return 0;
            case 184: return 221;
            case 185: return 142;
            case 186: return 96;
            case 187: return 144;
            case 188: return 233;
            case 189: return 75;
            case 190: return 238;
            case 191: return 85;
            case 192: return 16;
            case 193: return 169;
            case 194: return 26;
            case 195: return 195;
            case 196: return 200;
            case 197: return 82;
            case 198: return 110;
            case 199: return 172;
            case 200: return 7;
            case 201: return 197;
            case 202: return 138;
            case 203: return 225;
            case 204: return 101;
            case 205: return 45;
            case 206: return 231;
            case 207: return 129;
            case 208: return 240;
            case 209: return 147;
            case 210: return 170;
            case 211: return 179;
            case 212: return 103;
            case 213: return 193;
            case 214: return 223;
            case 215: return 131;
            case 216: return 117;
            case 217: return 116;
            case 218: return 152;
            case 219: return 8;
            case 220: return 76;
            case 221: return 207;
            case 222: return 212;
            case 223: return 87;
            case 224: return 141;
            case 225: return 50;
            case 226: return 73;
            case 227: return 171;
            case 228: return 255;
            case 229: return 185;
            case 230: return 52;
            case 231: return 211;
            case 232: return 122;
            case 233: return 202;
            case 234: return 59;
            case 235: return 232;
            case 236: return 86;
            case 237: return 13;
            case 238: return 201;
            case 239: return 51;
            case 240: return 55;
            case 241: return 46;
            case 242: return 4;
            case 243: return 217;
            case 244: return 3;
            case 245: return 216;
            case 246: return 57;
            case 247: return 204;
            case 248: return 92;
            case 249: return 214;
            case 250: return 165;
            case 251: return 36;
            case 252: return 164;
            case 253: return 196;
            case 254: return 108;
            default: return 84;
        }
    }
}
