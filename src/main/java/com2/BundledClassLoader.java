package com2;

import java.security.AccessController;
import java.security.ProtectionDomain;
import java.util.HashMap;
import java.util.Map;

/**
 * Resolves a fixed set of bundled classes itself and passes every other
 * class name through the name mapper to the parent loader.
 */
public class BundledClassLoader extends ClassLoader {
  private static ProtectionDomain domain;
  /**
   * Keyed by binary class name, which is the form loadClass receives.
   */
  private static Map<String, Class<?>> classes;
  
  static {
    // Every class defined through defineBundledClass gets this one protection domain.
    domain = AccessController.doPrivileged(new ProtectionDomainAction());
    classes = new HashMap<String, Class<?>>();
    // register the bundled classes by name
    for (Class<?> c: new Class[] {
      BundleAnchor.class, JsonObject.class,
        ObjectList.class, Context.class,
        Describable.class, EvalError.class,
        EvalWarning.class, TypeRegistry.class, TypeResolver.class,
        ValueReader.class, ValueWriter.class, Flags2.class, WriterBuffer.class,
        DataPoint.class, DataSeries.class,
        DataSet.class, zzzzv5BeanInfo.class, ValueGetter.class,
        ValueTransformer.class, ValueReference.class, zzzzvnBeanInfo.class,
        ValueSetter.class, BeanAccessor.class,
        ValueQuery.class, Encoder.class, DefaultEncoder.class,
        Decoder.class, DefaultDecoder.class, CodecKey.class, ValueEntry.class,
        ValueJoiner.class, ValueKey.class, ValueSerializer.class, DataContainer.class,
        TextEncoder.class, ValueMap.class, ValueObject.class, OutputSink.class,
        TreeWalker.class, Node.class, TreeNode.class,
        ListNode.class, MapNode.class, TextNode.class, NumberNode.class,
        DataBinding.class, NodeVisitor.class, Session.class,
        NodeFactory.class, StreamSource.class, Generator.class, Formatter.class,
        Handler.class, JsonWriter.class, InputParser.class, Tokenizer.class
    }) {
      classes.put(c.getName(), c);
    }
  }
  
  public BundledClassLoader() {
    super(defaultParentLoader());
  }
  
  public BundledClassLoader(ClassLoader parent) {
    super(parent);
  }

  /**
   * The context loader is used only if it can load the anchor class under its mapped name.
   * Otherwise, or when there is no context loader, the loader of the anchor class is used.
   */
  static ClassLoader defaultParentLoader() {
    ClassLoader defaultLoader = Thread.currentThread().getContextClassLoader();
    
    // use the context loader if it can load our classes; otherwise use
    // the loader that loaded them
    if (defaultLoader != null) {
      try {
        defaultLoader.loadClass(
          NameMapper.mapClassName(BundleAnchor.class.getName()));
        return defaultLoader;
      } catch (ClassNotFoundException cnfe) {
        // fall back to our own loader
      }
    }
    return BundleAnchor.class.getClassLoader();
  }

  @Override
  protected Class<?> loadClass(String name, boolean resolve)
  throws ClassNotFoundException {
    // a registered class is returned directly; anything else goes to the
    // parent loader under its mapped name
    Class<?> c = classes.get(name);
    if (c != null) return c;
    try {
      return super.loadClass(NameMapper.mapClassName(name), resolve);
    } catch (ClassNotFoundException cnfe) {
      throw cnfe;
    }
  }
  
  public Class<?> defineBundledClass(String name, byte[] b, int off, int len)
  throws ClassFormatError {
    return defineClass(name, b, off, len, domain);
  }
  
  /**
   * A class loaded by the bootstrap loader (null loader) answers false, and so does a class
   * defined by this loader itself.
   */
  public boolean isFromThisLoader(Class<?> clazz) {
    int[] flags = Flags2.getFlags();
    ClassLoader target = clazz.getClassLoader();
    int[] flags1 = flags;

    if (target == null) return false;

    ClassLoader search = this;
    while (search != null) {
      if (search == target) return false;
      search = search.getParent();
      if (flags1 != null) return true;
    }
    return true;
  }
}
