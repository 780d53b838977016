package com2;

import java.awt.Color;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.AccessController;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;

/**
 * A lazy UI default value that creates its object by reflection, either through a static
 * method of the named class or through a public constructor of it.
 *
 * Note that the created value is not stored in the UIDefaults table, the <code>createValue(UIDefaults table)</code> method is called each time.
 *
 * @see UIDefaults#get
 */
public class ReflectiveLazyValue implements UIDefaults.LazyValue {

    /**
     * Class containing the method
     */
    private final String className;
    /**
     * Method name
     */
    private final String methodName;
    /**
     * Arguments that must be passed to the method
     */
    private Object[] args;

    /**
     * Constructs a lazy value construction of which will create the object specified by className using the zero-argument constructor.
     *
     * @param className name of the class that will be used for object creation
     */
    public ReflectiveLazyValue(String className) {
        // The cast picks the (String, String) constructor, because a bare null would match both it
        // and the (String, Object[]) one.
        this(className, (String) null);
    }

    /**
     * Constructs a lazy value construction of which will create the object specified by className using static method named methodName. This factory method must have no parameters and return type should be instance of <code>className</code>.
     *
     * @param className name of the class that will be used for object creation
     * @param methodName name of static factory method in the "className"
     */
    public ReflectiveLazyValue(String className, String methodName) {
        // Null args means the factory method is looked up and called with no parameters.
        this(className, methodName, null);
    }

    /**
     * Constructs a lazy value construction of which will create the object specified by classname and constructor that takes arg. Only <code>boolean</code> and <code>int</code> primitives are supported.
     *
     * @param className name of the class that will be used for object creation
     * @param arg parameters to be passed to the constructor
     */
    public ReflectiveLazyValue(String className, Object[] arg) {
        this(className, null, arg);
    }

    /**
     * Constructs a lazy value construction of which will create the object specified by className using static method named methodName. This factory method must accepts parameters which arg contains and return type should be instance of <code>className</code>.
     *
     * @param className name of the class that will be used for object creation
     * @param methodName name of static factory method in the "className" class
     * @param args parameters to be passed to this method.
     */
    public ReflectiveLazyValue(String className, String methodName, Object[] args) {
        this.className = className;
        this.methodName = methodName;
        if (args != null) {
            // The array is copied, so later changes to the caller's array do not change what is
            // passed. The elements themselves are shared.
            this.args = args.clone();
        }
    }

    /**
     * This method ignores the passed <code>UIDefaults</code> object (it can be <code>null</code>). Specified object will be created via reflection when method is called.
     *
     * @param table ignored
     * @return new object of className, or null if it could not be created
     */
    @Override
    public Object createValue(UIDefaults table) {
        try {
            // A null loader means the bootstrap class loader, so only classes it can see are
            // found. The class is initialized on load.
            Class clazz = Class.forName(className, true, null);
            if (methodName != null) {
                Class[] argTypes = argTypes(this.args);
                Method m = clazz.getMethod(NameMapper.mapName(methodName, clazz, argTypes), argTypes);
                makeAccessible(m);
                // For a static method, invoke ignores its first argument.
                return m.invoke(clazz, this.args);
            } else {
                // When args is null, argTypes returns null, which getConstructor treats as an
                // empty array, so the public no-argument constructor is used.
                Constructor c = clazz.getConstructor(argTypes(this.args));
                makeAccessible(c);
                return c.newInstance(this.args);
            }
        } catch (Exception e) {
            // Any failure gives null, including a missing class or member, a type mismatch, or an
            // exception thrown by the target. Nothing is cached, so the next call tries again.
            return null;
        }
    }

    /**
     * Makes the object permit reflective access, inside a privileged action.
     *
     * @param target the AccessibleObject to make accessible
     */
    private void makeAccessible(final AccessibleObject target) {
        // setAccessible runs inside doPrivileged.
        AccessController.doPrivileged(new MakeAccessibleAction(this, target));
    }

    /**
     * Return an array of classes of the values. <code>Integer</code> and <code>Boolean</code> values are converted to their <i>primitive</i> types, and <code>ColorUIResource</code> values to <code>Color</code>.
     *
     * @param args objects to be determine the types of
     * @return array of classes of the values passed
     */
    private Class[] argTypes(Object[] args) {
        Class[] classes = null;
        if (args != null) {
            classes = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                if (args[i] instanceof Integer) {
                    // getMethod matches declared types exactly, so an Integer argument finds a
                    // parameter declared int but not one declared Integer.
                    classes[i] = Integer.TYPE;
                } else if (args[i] instanceof Boolean) {
                    classes[i] = Boolean.TYPE;
                } else if (args[i] instanceof ColorUIResource) {
                    // Mapping to Color lets a method declared with a Color parameter match. A
                    // lookup for exactly ColorUIResource would not find it.
                    classes[i] = Color.class; //don't use ColorUIResource
                } else {
                    // A null element throws NullPointerException here, which createValue turns
                    // into a null result.
                    classes[i] = args[i].getClass();
                }
            }
        }
        return classes;
    }
}
