/*
 * Finds plugin archives, reads the descriptor entry inside each, orders them by the module ids
 * they require, and loads each one through a class loader, keeping the instances in an ordered
 * list and in maps keyed by id and by class. A scan starts at scanPath or scanFile, which hold the
 * lock while readDescriptor fills foundFiles. loadFoundModules then appends foundFiles to entries,
 * runs loadModules to check and create each detected descriptor, runs sortModules to reorder all
 * modules by their declared order, and notifies listeners. registerModule adds ready-made
 * instances directly. Log and error texts come from a static string table that decrypt decodes on
 * first use and then caches.
 */
package com2;

import com.TypeLoader;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import unnamed.ErrorReporter;

/**
 * Subclasses supply the descriptor and icon suffixes and may supply a required target. T is the
 * plugin type kept in modules and in both lookup maps.
 */
public abstract class PluginManager<T extends Plugin>
{
	/**
	 * Notified through the notify methods below. The add and remove methods change it directly,
	 * and each notify method iterates over the result of CollectionUtils.copyOf rather than the
	 * field itself.
	 */
	protected List<ModelListener<T>> listeners = new ArrayList<>(1);
	/**
	 * scanFile and scanPath hold this monitor for a whole scan. orderByDependencies expects its
	 * caller to hold it already.
	 */
	protected final Object lock = new Object();
	/**
	 * Other managers that loadModules asks when a required module id is not found here.
	 * addDependency rejects an entry that is already present, comparing by equals.
	 */
	protected final List<PluginManager> dependencies = new ArrayList<>();
	/**
	 * Every descriptor this manager knows about, in any state: registered ones plus each one found
	 * by a scan. loadModules appends foundFiles here and acts only on entries still in the
	 * detected state. hasDescriptor searches this list so that an archive already seen is not read
	 * in again.
	 */
	protected java.util.List<PluginDescriptor<T>> entries;
	/**
	 * Cache keyed by canonical file path. readDescriptor writes to it and getDescriptor reads from
	 * it.
	 */
	protected Map<String, PluginDescriptor<T>> descriptorsByPath = new HashMap<>();
	/**
	 * Descriptors from the current scan only. Each scan replaces this list, and
	 * orderByDependencies may reorder it.
	 */
	protected List<PluginDescriptor<T>> foundFiles;
	/**
	 * When null, loadModules skips the filter step and every descriptor passes it.
	 */
	protected Filter<PluginDescriptor<T>> loadFilter = null;
	/**
	 * Only stored and returned here; nothing in this class reads it to decide anything.
	 */
	protected boolean initialized = false;
	protected boolean verbose = true;

	/**
	 * The loaded modules, in order.
	 */
	protected List<T> modules;
	
	/**
	 * Maps the modules by id.
	 */
	protected Map<String, T> modulesById = new HashMap<>();

	/**
	 * Maps the modules by class.
	 */
	protected Map<Class<? extends Plugin>, T> modulesByClass = new HashMap<>();
	
	/**
	 * The list of plugins loaded on this run.
	 */
	protected List<T> loadedThisRun;
	
	/**
	 * The path in which plugins reside.
	 */
	protected String pluginDir;
	
	/**
	 * Whether directories are scanned recursively or not.
	 */
	protected boolean recursive;
	
	/**
	 * The filter used to scan directories.
	 */
	protected FileFilter fileFilter;
	
	/**
	 * Whether the plugins should be loaded in their own class loader.
	 */
	protected boolean isolated = false;

	/**
	 * Creates a new plugin manager instance without
	 * a plugin directory, using a recursive scan.
	 */
	public PluginManager()
	{
		this(null);
	}

	/**
	 * Creates a new plugin manager instance
	 * for the specified directory, using a recursive scan.
	 * 
	 * @param pluginDir Path to the plugins directory
	 */
	public PluginManager(String pluginDir)
	{
		this(pluginDir, true);
	}
	
	public PluginManager(String pluginDir, boolean recursive)
	{
		this.pluginDir = pluginDir;
		this.recursive = recursive;
		fileFilter = new PluginFileFilter(this);
		entries = new ArrayList<>();
		// entries is empty at this point, so modules starts with capacity zero.
		modules = new ArrayList<>(entries.size());
	}
	
	/**
	 * readDescriptor treats the first archive entry whose name ends with this suffix as the plugin
	 * descriptor.
	 */
	protected String getSuffix()
	{
		return decrypt(-23396, 29383);
	}
	
	/**
	 * Added to the descriptor entry's base name to find the matching icon entry in the same
	 * archive.
	 */
	protected String getIconSuffix()
	{
		return decrypt(-23424, -20589);
	}
	
	/**
	 * Null turns the target check in loadModules off. A subclass that returns a value makes every
	 * descriptor whose title differs from it, or is null, fail.
	 */
	protected String getRequiredTarget()
	{
		return null;
	}
	
	public void addDependency(PluginManager dependency)
	{
		// contains compares by equals, so adding an equal manager a second time only logs a
		// warning with its simple class name.
		if(!dependencies.contains(dependency))
			dependencies.add(dependency);
		else
			ErrorReporter.getLogger().warn(TypeLoader.simpleName(dependency.getClass()) + decrypt(-23369, 29330));
	}
	
	public void removeDependency(PluginManager dependency)
	{
		dependencies.remove(dependency);
	}
	
	/**
	 * Registers a new module instance on the plugin manager.
	 * 
	 * @param module The module instance.
	 */
	public void registerModule(T module)
	{
		PluginInformation info = module.getInformation();
		// With no display available, no icon is requested, so registration works in headless runs.
		ImageIcon icon = (GraphicsEnvironment.isHeadless() ? null : module.getIcon());
		registerModule(module, info, icon);
	}
	
	public void registerModule(T module, PluginInformation info, ImageIcon icon)
	{
		// Used as the prefix of both log lines, the one before registration and the one after it.
		String title = info + decrypt(-23389, -9899);
		ErrorReporter.info(this, title + decrypt(-23403, 32667));
		// The directory and file name are null, so hasDescriptor skips this entry. Its state is
		// set to loaded at once, so loadModules, which handles only detected entries, never
		// processes it.
		PluginDescriptor<T> descriptor = new PluginDescriptor<>((String) null, null, info, icon);
		descriptor.setState(LoadState.loaded);
		descriptor.setPlugin(module);
		module.setManager(this);
		module.setDescriptor(descriptor);
		entries.add(descriptor);
		modules.add(module);
		// A second module with the same id or class replaces the map entry, while both instances
		// stay in modules.
		modulesById.put(module.getId(), module);
		modulesByClass.put(module.getClass(), module);
		ErrorReporter.info(this, title + decrypt(-23387, 25973));
		
		// Notify listeners:
		notifyLoaded(Arrays.asList(module));
	}
	
	/**
	 * Loads and scans a file from an URL.
	 * 
	 * @param url The URL to scan.
	 */
	public void addFromUrl(URL url)
	{
		try
		{
			// Turning the URL into a URI gives the ASCII form passed to download. A URL that is
			// not a valid URI goes to the URISyntaxException handler.
			URI uri = url.toURI();
			String urlString = uri.toASCIIString();
			// A temporary file is the download target. scanFile receives whatever File the
			// download returns.
			File localFile  = File.createTempFile(decrypt(-23382, 15998), decrypt(-23405, 2128));
			scanFile(FileUtils2.download(urlString, localFile));
		}
		catch(URISyntaxException ex)
		{
			ErrorReporter.error(this, decrypt(-23420, -2376), ex);
		}
		catch(IOException ex)
		{
			ErrorReporter.error(this, decrypt(-23411, -21348), ex);
		}
	}
	
	/**
	 * Loads and scans a file.
	 * 
	 * @param path Path to a file containing plugins.
	 */
	public void addPath(String path)
	{
		scanFile(new File(path));
	}
	
	/**
	 * Loads and scans a file.
	 * 
	 * @param file The file that will be scanned.
	 */
	public void scanFile(File file)
	{
		synchronized(lock)
		{
			// Unlike scanPath, this path sends no scan start or end notice and does not call
			// orderByDependencies, so a single archive is loaded as found.
			ErrorReporter.info(this, decrypt(-23391, 31467) + FileUtils2.canonicalPath(file));
			foundFiles = new ArrayList<>();
			
			// Loading runs only when the archive gave a new descriptor.
			if(addFoundFile(file))
				loadFoundModules();
		}
	}
	
	/**
	 * Scans the plugins directory looking for new plugins.
	 */
	public void scan()
	{
		scanPath(pluginDir, recursive);
	}
	
	/**
	 * Scans the plugins directory looking for new plugins.
	 * 
	 * @param recursive Whether subdirectories of the specified directory should be
	 * scanned or not.
	 */
	public void scan(boolean recursive)
	{
		scanPath(pluginDir, recursive);
	}
	
	/**
	 * Scans the specified plugins directory looking for new plugins.
	 * 
	 * @param path The plugins directory.
	 */
	public void scanPath(String path)
	{
		scanPath(path, recursive);
	}
	
	/**
	 * Scans the specified plugins directory looking for new plugins.
	 * 
	 * @param path The plugins directory.
	 * @param recursive Whether subdirectories of the specified directory should be
	 * scanned or not.
	 */
	public void scanPath(String path, boolean recursive)
	{
		synchronized(lock)
		{
			// A null path returns before any listener is told about the scan.
			if(path == null)
				return;

			// The end notice is sent whether or not anything was found, as long as no exception
			// escapes.
			notifyScanStart(path, recursive);
			foundFiles = new ArrayList<>();

			// scanDirectory returns true for any non-null path, even an empty folder. In that case
			// loadFoundModules only logs that nothing was found.
			if(scanDirectory(path, recursive))
				loadFoundModules();

			notifyScanEnd(path, recursive);
		}
	}
	
	protected boolean scanDirectory(String path, boolean recursive)
	{
		if(path != null)
		{
			// Ordering runs once, after the whole tree has been walked, so dependencies between
			// archives in different subfolders are taken into account.
			scanDirectory(new File(path), recursive);
			orderByDependencies();
			return true;
		}
		else
			ErrorReporter.warn(this, decrypt(-23385, -24124));
		
		return false;
	}
	
	protected void scanDirectory(File dir, boolean recursive)
	{
		ErrorReporter.info(this, decrypt(-23370, 28963) + (recursive ? decrypt(-23421, -13180) : "") + decrypt(-23395, 22231) + pluginDir);
		
		// Scans and adds files.
		File[] files = dir.listFiles(this.getFileFilter());
		
		// listFiles returns null when dir is not a readable directory, so a missing folder scans
		// as empty.
		if(files != null)
		{
			for(File file : files)
				addFoundFile(file);
		}

		// Subfolders are chosen by the filter in DebugFlags.DIRECTORIES and walked with the same
		// flag. The files of a folder are added before its subfolders are visited.
		if(recursive)
		{
			// Recursively loads plugins in children directories.
			files = dir.listFiles(DebugFlags.DIRECTORIES);
			
			if(files != null)
			{
				for(File file : files)
					scanDirectory(file, recursive);
			}
		}
	}
	
	protected boolean addFoundFile(File file)
	{
		PluginDescriptor<T> descriptor = readDescriptor(file);
		
		// readDescriptor returns null for a file that is not an archive, an archive with no
		// descriptor entry, or an archive already in entries. Such a file is not added, and false
		// tells scanFile there is nothing to load.
		if(descriptor != null)
		{
			foundFiles.add(descriptor);
			ErrorReporter.info(this, decrypt(-23371, 8894) + descriptor);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Only call when synchronized under lock.
	 */
	protected void orderByDependencies()
	{
		// With zero or one descriptor there is nothing to order.
		if(foundFiles.size() > 1)
		{
			try
			{
				ErrorReporter.info(this, decrypt(-23409, -25805));
				final int size = foundFiles.size();
				// This local list hides the entries field. It holds only the descriptors passed to
				// the sorter.
				final List<PluginDescriptor<T>> entries = new ArrayList<>(size);
				// Maps each required module id to the descriptors that declare it, met or not. For
				// example, if A and B both require "core", the key "core" maps to [A, B].
				final Map<String, List<PluginDescriptor<T>>> dependentsByModule = new HashMap<>();
				
				// First, lists all files whose module dependencies are satisfied.
				for(PluginDescriptor<T> descriptor : this.foundFiles)
				{
					List<PluginModule> requiredModules = descriptor.getInformation().getModules();
					boolean addEntry = true;
					
					if(requiredModules != null)
					{
						for(PluginModule required : requiredModules)
						{
							boolean satisfied = false;
							
							// A requirement counts as met when, for some module already in this
							// manager's modules, it is optional or satisfied by that module.
							// Modules held by dependency managers are not checked here.
							for(Plugin mod : modules)
							{
								if(required.isOptional() || required.isSatisfiedBy(mod))
								{
									// Module dependency is satisfied.
									satisfied = true;
								}
							}
							
							if(!satisfied)
							{
								addEntry = false;
							}
							
							String moduleId = required.getId();
							List<PluginDescriptor<T>> dependents = dependentsByModule.get(moduleId);
							
							if(dependents == null)
							{
								dependents = new ArrayList<>(1);
								dependentsByModule.put(moduleId, dependents);
							}
							
							dependents.add(descriptor);
						}
						
						// Only descriptors whose requirements all count as met go to the sorter.
						if(addEntry)
							entries.add(descriptor);
					}
					else
						entries.add(descriptor);
				}
				
				// The sorter receives the ready descriptors and the dependents map through
				// MappedItemSource, which also gets this manager.
				List<PluginDescriptor<T>> result = DependencySorter.sort(new MappedItemSource(this, entries, dependentsByModule));
				
				// Adds the remaining files at the end.
				for(PluginDescriptor<T> descriptor : foundFiles)
				{
					// Descriptors the sorter left out are added after the sorted ones, in scan
					// order, so the scan drops none of them.
					if(!result.contains(descriptor))
						result.add(descriptor);
				}
				
				foundFiles = result;
			}
			catch(Throwable ex)
			{
				// On any failure foundFiles keeps its scan order, and the problem is logged only
				// as a warning.
				ErrorReporter.warn(this, decrypt(-23378, -28444), ex);
			}
		}
	}
	
	/**
	 * Reads the module descriptor from the library specified.
	 * 
	 * @param file Module library.
	 * @return The module descriptor or null if the library is not a module library.
	 */
	protected PluginDescriptor<T> readDescriptor(File file)
	{
		try
		{
			final String suffix = this.getSuffix();
			final String iconSuffix = this.getIconSuffix();
			// Opening a file that is not a zip archive throws a ZipException, which is an
			// IOException, so the catch block logs a warning and the method returns null.
			final ZipFile zipFile = new ZipFile(file);

			// Only the first entry that matches the suffix is looked at: the loop either returns
			// or breaks on it.
			for(Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements();)
			{
				final ZipEntry entry = entries.nextElement();
				
				if(entry.getName().endsWith(suffix))
				{
					InputStream stream = zipFile.getInputStream(entry);
					final PluginInformation info = (PluginInformation) PropertyResolver.parse(stream);
					stream.close();
					// getInputStream returns null when no entry with that name exists, which
					// leaves icon as null.
					stream = zipFile.getInputStream(new ZipEntry(ZipEntries.baseName(entry) + iconSuffix));
					ImageIcon icon = null;

					if(stream != null)
					{
						icon = new ImageIcon(ImageIO.read(stream));

						stream.close();
					}

					// If entries already holds an archive with the same parent folder and name,
					// the loop breaks and null is returned. This keeps a repeated scan from adding
					// the same archive twice.
					if(!hasDescriptor(file.getParent(), file.getName()))
					{
						final PluginDescriptor<T> descriptor = new PluginDescriptor<>(file.getParent(),
								file.getName(), info, icon);
	
						descriptorsByPath.put(FileUtils2.canonicalPath(file), descriptor);
						// Closed here because this return skips the close after the loop.
						zipFile.close();
						return descriptor;
					}

					break;
				}
			}
			
			zipFile.close();
		}
		catch(IOException ex)
		{
			ErrorReporter.warn(this, ex);
		}
		
		return null;
	}
	
	/**
	 * Gets the module descriptor for the specified file.
	 * 
	 * @param file Module library.
	 * @return The module descriptor or null if the library is not a module library.
	 */
	public PluginDescriptor<T> getDescriptor(File file)
	{
		if(file == null)
			return null;

		// The cache key is the canonical path. On a miss the archive is read, and readDescriptor
		// caches the new descriptor it creates.
		final String path = FileUtils2.canonicalPath(file);
		
		if(descriptorsByPath.containsKey(path))
		{
			return descriptorsByPath.get(path);
		}

		return readDescriptor(file);
	}
	
	protected boolean hasDescriptor(String path, String name)
	{
		for(PluginDescriptor<T> entry : entries)
		{
			// Registered modules have no file name, so they are skipped before getDirectory is
			// called on them.
			if(entry.getFileName() != null)
				if(entry.getDirectory().equals(path))
					if(entry.getFileName().equals(name))
						return true;
		}
		
		return false;
	}
	
	protected void loadFoundModules()
	{
		// Order of steps: notify found, load, sort all modules, sort loadedThisRun with
		// IndexComparator, then notify loaded.
		if(!foundFiles.isEmpty())
		{
			// Notify that plugins have been found.
			notifyFound(foundFiles);
			
			// Loads and sorts the modules.
			ErrorReporter.info(this, decrypt(-23401, -14898));
			loadModules();
			sortModules();
			Collections.sort(loadedThisRun, new IndexComparator(this));
			
			// Notify loaded models.
			notifyLoaded(loadedThisRun);
			ErrorReporter.info(this, decrypt(-23375, -16523));
		}
		else
		{
			ErrorReporter.info(this, decrypt(-23404, 18343));
		}
	}
	
	protected void loadModules()
	{
		// Library id mapped to each declared PluginLibrary and the plugin that declared it. It is
		// checked for duplicates after the loop.
		Map<String, Map<PluginLibrary, PluginInformation>> librariesById = new HashMap<>();
		loadedThisRun = new ArrayList<>();
		// Because foundFiles is appended, the loop walks every entry. Entries handled in earlier
		// runs are skipped by the state check.
		entries.addAll(foundFiles);
		String requiredTarget = getRequiredTarget();
		
		for(PluginDescriptor<T> descriptor : entries)
		{
			// A descriptor moves from detected to loading before any check. Every rejection below
			// then marks it failed and moves on to the next one.
			if(descriptor.getState() != LoadState.detected)
				continue;
			
			File file = descriptor.getFile();
			PluginInformation info = descriptor.getInformation();
			// The log prefix uses the path relative to pluginDir when one is set, and the plain
			// path otherwise.
			String msg = (pluginDir != null ? FileUtils2.relativePath(file, new File(pluginDir)) : file.getPath()) +
				decrypt(-23377, 22936) + info + decrypt(-23364, -25797);
			
			try
			{
				ErrorReporter.info(this, msg + decrypt(-23412, -16));
				descriptor.setState(LoadState.loading);
				
				// Target constraint.
				if(requiredTarget != null)
				{
					// A null title also fails the target check.
					if(info.getTitle() == null || !info.getTitle().equals(requiredTarget))
					{
						ErrorReporter.error(this, msg + decrypt(-23384, -5911) +
								info.getTitle() + decrypt(-23380, 15695) + requiredTarget + "");
						descriptor.setState(LoadState.failed);
						descriptor.setError(decrypt(-23374, -9125));
						descriptor.setErrorDetails(decrypt(-23397, 5401) + info.getTitle() + decrypt(-23410, 23679) + requiredTarget + "");
						continue;
					}
				}

				// Prevent double loading.
				if(hasConflict(descriptor))
				{
					// hasConflict ignores state. So if two archives both have id x and the same
					// version, each finds the other in entries and both fail.
					ErrorReporter.warn(this, msg + decrypt(-23383, -28072));
					descriptor.setState(LoadState.failed);
					descriptor.setError(decrypt(-23407, 3842));
					descriptor.setErrorDetails(decrypt(-23394, -3782));
					continue;
				}
				
				if(hasLoadedConflict(descriptor, entries))
				{
					// Fails when another entry is already loaded with the same id and either both
					// versions are null or the versions are compatible.
					ErrorReporter.warn(this, msg + decrypt(-23376, -17258));
					descriptor.setState(LoadState.failed);
					descriptor.setError(decrypt(-23418, 29299));
					descriptor.setErrorDetails(decrypt(-23402, -14123));
					continue;
				}
				
				// Checks the load filter.
				if(getLoadFilter() != null)
				{
					// A rejected descriptor is marked failed and logged at info level, not as an
					// error.
					if(!getLoadFilter().accept(descriptor))
					{
						ErrorReporter.info(this, msg + decrypt(-23381, -9744));
						descriptor.setState(LoadState.failed);
						descriptor.setError(decrypt(-23388, -30618));
						descriptor.setErrorDetails(decrypt(-23413, -26534));
						continue;
					}
				}
				
				// Checks the module dependencies against this manager and its dependencies.
				List<PluginModule> requires = descriptor.getInformation().getModules();
				
				if(requires != null)
				{
					for(PluginModule req : requires)
					{
						String requiredId = req.getId();
						
						// A required, non-optional id must be in this manager or in one of the
						// direct dependencies. A dependency's containsModule looks only at its own
						// modules, so the search goes one level deep. The first missing id breaks
						// the loop, and the failed state then skips the descriptor.
						if(!req.isOptional() && !containsModule(requiredId))
						{
							boolean found = false;

							for(PluginManager dependency : dependencies)
								if(dependency.containsModule(requiredId))
									found = true;

							if(!found)
							{
								ErrorReporter.error(this, msg + decrypt(-23390, -14350) + requiredId);
								descriptor.setState(LoadState.failed);
								descriptor.setError(decrypt(-23393, -25268));
								descriptor.setErrorDetails(decrypt(-23398, 20504) + requiredId);
								break;
							}
						}
					}
					
					if(descriptor.getState() == LoadState.failed)
						continue;
				}

				// The archive's URL comes first, followed by each declared library, resolved
				// against the descriptor's folder.
				final List<URL> libraryUrls = new ArrayList<>(1 + info.countLibraries());
				libraryUrls.add(file.toURI().toURL());

				if(info.getLibraries() != null)
				{
					for(PluginLibrary lib : info.getLibraries())
					{
						final File libraryFile = new File(descriptor.getDirectory(), lib.getFile());

						// A missing library file fails the descriptor and stops the loop.
						// Libraries already recorded in librariesById before it stay recorded.
						if(!libraryFile.exists())
						{
							ErrorReporter.error(this, msg + decrypt(-23423, 26871) + libraryFile.getAbsolutePath());
							descriptor.setState(LoadState.failed);
							descriptor.setError(decrypt(-23406, -17480));
							descriptor.setErrorDetails(decrypt(-23414, -21049) + libraryFile.getAbsolutePath());
							break;
						}
						
						// Records the library versions to report duplicates.
						libraryUrls.add(libraryFile.toURI().toURL());
						
						Map<PluginLibrary, PluginInformation> versions = librariesById.get(lib.getId());
		            	
						if(versions == null)
						{
							versions = new HashMap<>(1);
							librariesById.put(lib.getId(), versions);
						}
		
						versions.put(lib, info);
					}
					
					if(descriptor.getState() == LoadState.failed)
						continue;
				}
					
				try
				{
					final ClassLoader currentLoader = this.getClass().getClassLoader();

					ClassLoader classLoader;

					// A new URLClassLoader, with the current loader as parent, is used when
					// isolation is requested or when the current loader is not a URLClassLoader.
					// Otherwise each URL is passed to the current loader through a reflective call
					// to a method named by a table string, and the result is ignored.
					if(isolated || !(currentLoader instanceof URLClassLoader))
					{
						classLoader = URLClassLoader.newInstance(libraryUrls.toArray(
							new URL[libraryUrls.size()]), currentLoader);
					}
					else
					{
						classLoader = currentLoader;

						// Hands each library URL to the shared class loader.
						for(URL url : libraryUrls)
							TypeLoader.invokeOrNull(classLoader, decrypt(-23399, -21603), new Object[] { url });
					}
					
					// Loads, instantiates and registers the module.
					final Class<?> moduleClass = classLoader.loadClass(NameMapper.mapClassName(info.getPath()));
					
					// The class name is taken from info.getPath() after mapping by NameMapper, and
					// the class is created with no arguments. Any Throwable from loading or
					// creating it marks the descriptor failed and stores the exception.
					final T module = (T) TypeLoader.createInstance(moduleClass, new Object[0]);
					
					// We must register the module on its PluginManager.
					module.setManager(this);
					// The state becomes loaded only after the lists and maps are updated.
					module.setDescriptor(descriptor);
					modules.add(module);
					modulesById.put(module.getId(), module);
					modulesByClass.put(module.getClass(), module);
					loadedThisRun.add(module);
					ErrorReporter.info(this, msg + decrypt(-23392, 18553));
					descriptor.setState(LoadState.loaded);
					descriptor.setPlugin(module);
				}
				catch(Throwable th)
				{
					ErrorReporter.error(this, msg + decrypt(-23400, -1059), th);
					descriptor.setState(LoadState.failed);
					descriptor.setError(decrypt(-23372, 571));
					descriptor.setException(th);
				}
			}
			catch(Throwable ex)
			{
				// Marks the module as failed on any unexpected error,
				// so it does not stay in the loading state.
				ErrorReporter.error(this, msg + decrypt(-23386, 12002), ex);
				descriptor.setState(LoadState.failed);
				descriptor.setError(decrypt(-23416, 30231));
				descriptor.setException(ex);
			}
		}
		
		// After the loop, only the first library id with more than one PluginLibrary key, as
		// judged by that type's equals and hashCode, is reported. For example, if plugins P and Q
		// ship the library id json at versions 1 and 2, that gives two keys, and one warning lists
		// each owner and version. A further warning follows it.
		boolean duplicateFound = false;

		for(Map.Entry<String, Map<PluginLibrary, PluginInformation>> entry : librariesById.entrySet())
		{
			Map<PluginLibrary, PluginInformation> libraryVersions = entry.getValue();
			
			if(libraryVersions.size() > 1)
			{
				// The name of whichever key the iterator gives first serves as the label for the
				// whole group.
				String id = libraryVersions.keySet().iterator().next().getName();
				StringBuilder msg = new StringBuilder(decrypt(-23373, 18788) + id + decrypt(-23408, 19711));
				
				for(Map.Entry<PluginLibrary, PluginInformation> ver : libraryVersions.entrySet())
				{
					PluginInformation owner = ver.getValue();
					String v = ver.getKey().getVersion();
					msg.append(decrypt(-23415, 31539) + owner.toString() + decrypt(-23419, -31858) + v + decrypt(-23422, -26316));
				}
				
				ErrorReporter.warn(this, msg.toString());
				duplicateFound = true;
				break;
			}
		}
		
		if(duplicateFound)
			ErrorReporter.warn(this, decrypt(-23379, 8544));
	}
	
	public boolean hasConflict(PluginDescriptor<T> descriptor)
	{
		// Compares against every known entry, including ones that failed or were registered.
		return hasConflict(descriptor, entries);
	}
	
	public boolean hasConflict(PluginDescriptor<T> descriptor, List<PluginDescriptor<T>> entries)
	{
		final PluginInformation info = descriptor.getInformation();
		
		for(PluginDescriptor<T> entry : entries)
		{
			if(entry != descriptor)
			{
				final PluginInformation einfo = entry.getInformation();

				if(einfo.getId().equals(info.getId()))
				{
					// A null version on either side never counts as a conflict here.
					if(einfo.getVersion() != null && info.getVersion() != null)
					{
						if(einfo.getVersion().isSameAs(info.getVersion()))
						{
							return true;
						}
					}
				}
			}
		}

		return false;
	}
	
	protected boolean hasLoadedConflict(PluginDescriptor<T> descriptor, List<PluginDescriptor<T>> entries)
	{
		PluginInformation info = descriptor.getInformation();
		
		for(PluginDescriptor<T> entry : entries)
		{
			if(entry != descriptor)
			{
				PluginInformation einfo = entry.getInformation();
				
				if(einfo.getId().equals(info.getId()))
				{
					// Two null versions count as a match, but one null and one non-null version do
					// not.
					if((einfo.getVersion() == null && info.getVersion() == null)
							|| (einfo.getVersion() != null && info.getVersion() != null && einfo.getVersion().isCompatibleWith(info.getVersion())))
					{
						if(entry.getState() == LoadState.loaded)
						{
							return true;
						}
					}
				}
			}
		}
		
		return false;
	}
	
	protected void sortModules()
	{
		if(modules.size() == 0)
			return;
		
		List<T> inPlace = new ArrayList<>(modules.size());
		List<T> first = new ArrayList<>(modules.size());
		List<T> last = new ArrayList<>(modules.size());
		
		for(T module : modules)
		{
			// getOrder gives a target id and a position: before, self or after.
			GraphMouseListener info = module.getOrder();
			
			// Modules whose target is not the fixed table string go to inPlace whatever their
			// position, to be moved next to their target later. Modules that do target that string
			// are split by position into first, inPlace or last.
			if(!info.getTarget().equals(decrypt(-23417, -22466)))
			{
				inPlace.add(module);
				continue;
			}
			
			switch(info.getPosition())
			{
				case before:
					first.add(module);
					break;
				case self:
					inPlace.add(module);
					break;
				case after:
					last.add(module);
					break;
				default:
					break;
			}
		}
		
		// With no inPlace modules, modules becomes first followed by last.
		if(inPlace.size() == 0)
		{
			modules.clear();
			modules.addAll(inPlace);
			modules.addAll(first);
			modules.addAll(last);
			return;
		}
		
		// finalOrder starts as inPlace in its current order. Each module is moved once, relative
		// to where its target is at that moment, so a later move can shift modules placed earlier.
		List<T> finalOrder = new ArrayList<>(inPlace);
		
		for(T module : inPlace)
		{
			GraphMouseListener info = module.getOrder();
			String target = info.getTarget();
			
			// A module that targets its own id stays where it is.
			if(module.getId().equals(target))
				continue;
			
			// Current position of the module.
			int moduleIndex = finalOrder.indexOf(module);
			
			// If no module has the target id, the module stays put. moduleIndex, taken before this
			// loop, stays valid because finalOrder changes only at the matching step, which then
			// breaks.
			for(int i = 0; i < finalOrder.size(); ++i)
			{
				T targetMod = finalOrder.get(i);
				
				if(!targetMod.getId().equals(target))
					continue;
				
				switch(info.getPosition())
				{
					case self:
						break;
					case before:
						/*
						 * Removes the module and inserts it just before the target,
						 * accounting for the shift when the module was before it.
						 */
						finalOrder.remove(moduleIndex);

						// Example with [A,B,C]. C before A: moduleIndex is 2 and i is 0, so
						// removing gives [A,B] and add(0,C) gives [C,A,B]. A before C: moduleIndex
						// is 0 and i is 2, so removing gives [B,C] and add(1,A) gives [B,A,C].
						if(moduleIndex < i)
							finalOrder.add(i - 1, module);
						else
							finalOrder.add(i, module);
						break;
					case after:
						// Example with [A,B,C]. A after C: removing gives [B,C] and add(2,A) gives
						// [B,C,A]. C after A: moduleIndex is 2 and i is 0, so removing gives [A,B]
						// and add(1,C) gives [A,C,B].
						finalOrder.remove(moduleIndex);

						if(moduleIndex < i)
							/*
							 * The module was before the target, so the target moved
							 * one position down after the removal.
							 */
							finalOrder.add(i, module);
						else
							finalOrder.add(i + 1, module);
						break;
					default:
						break;
				}

				break;
			}
		}
		
		// The final order is first, then the rearranged inPlace modules, then last.
		modules.clear();
		modules.addAll(first);
		modules.addAll(finalOrder);
		modules.addAll(last);
	}
	
	/**
	 * Gets a copy of the list of detected plugins.
	 * 
	 * @return List of the detected plugins.
	 */
	public List<PluginDescriptor<T>> getDescriptors()
	{
		return CollectionUtils.copyOf(entries);
	}
	
	/**
	 * Gets a copy of the list of loaded modules in order.
	 * 
	 * @return List of the loaded modules.
	 */
	public List<T> getModules()
	{
		return CollectionUtils.copyOf(modules);
	}

	/**
	 * Gets an instance of the specified module, or null if
	 * it's not loaded.
	 * 
	 * @return The module instance, or null.
	 * @param id Module ID.
	 */
	public <P extends T> P getModule(String id)
	{
		return (P) modulesById.get(id);
	}
	
	public boolean containsModule(String id)
	{
		return getModule(id) != null;
	}

	/**
	 * Gets an instance of the specified module, or null if
	 * it's not loaded.
	 * 
	 * @return The module instance, or null.
	 * @param moduleClass The module class.
	 */
	public <P extends T> P getModule(Class<P> moduleClass)
	{
		return (P) modulesByClass.get(moduleClass);
	}

	/**
	 * Gets the number of detected plugins.
	 * 
	 * @return Number of loadable modules.
	 */
	public int getDescriptorCount()
	{
		return getDescriptors().size();
	}

	/**
	 * Gets the number of loaded plugins.
	 * 
	 * @return Number of loaded modules.
	 */
	public int getModuleCount()
	{
		return getModules().size();
	}

	/**
	 * Gets the number of the plugins which failed to load.
	 * 
	 * @return Number of modules which failed to load.
	 */
	public int getPendingCount()
	{
		// Registered modules count on both sides, so only descriptors that are not loaded add to
		// the result. For example, 5 descriptors and 3 modules give 2.
		return getDescriptors().size() - getModules().size();
	}
	
	public String getPluginDir()
	{
		return pluginDir;
	}
	
	public void setPluginDir(String pluginDir)
	{
		this.pluginDir = pluginDir;
	}
	
	public boolean isRecursive()
	{
		return recursive;
	}
	
	public void setRecursive(boolean recursive)
	{
		this.recursive = recursive;
	}
	
	public FileFilter getFileFilter()
	{
		return fileFilter;
	}
	
	public void setFileFilter(FileFilter fileFilter)
	{
		this.fileFilter = fileFilter;
	}
	
	public boolean isIsolated()
	{
		return isolated;
	}
	
	public void setIsolated(boolean isolated)
	{
		this.isolated = isolated;
	}
	
	public Filter<PluginDescriptor<T>> getLoadFilter()
	{
		return loadFilter;
	}
	
	public void setLoadFilter(Filter<PluginDescriptor<T>> loadFilter)
	{
		this.loadFilter = loadFilter;
	}
	
	public boolean isInitialized()
	{
		return initialized;
	}

    /**
     * Makes plugin manager in the initialized state.
     *
     * @param initialized Value which indicates whether the manager is initialized.
     */
    public void setInitialized(boolean initialized)
    {
        this.initialized = initialized;
    }

	public boolean isVerbose()
	{
		return verbose;
	}
	
	public void setVerbose(boolean verbose)
	{
		this.verbose = verbose;
		// The flag is also passed to ErrorReporter, keyed by this manager.
		ErrorReporter.setVerbose(this, verbose);
	}

	public void addListener(ModelListener<T> listener)
	{
		listeners.add(listener);
	}
	
	public ListenerAdapter<T> createFileFilter(ValueListener filter)
	{
		// Wraps filter in a ValueAddedForwarder, registers it, and returns it so the caller can
		// later pass it to removeListener.
		ValueAddedForwarder forwarder = new ValueAddedForwarder(this, filter);
		addListener(forwarder);
		return forwarder;
	}
	
	public ListenerAdapter<T> createNameFilter(ValueListener filter)
	{
		// Same pattern as above, using a ValueRemovedForwarder.
		ValueRemovedForwarder forwarder = new ValueRemovedForwarder(this, filter);
		addListener(forwarder);
		return forwarder;
	}
	
	public ListenerAdapter<T> createSourceFilter(EntriesListener<T> filter)
	{
		// Same pattern, with an ItemsAddedForwarder around an EntriesListener.
		ItemsAddedForwarder forwarder = new ItemsAddedForwarder(this, filter);
		addListener(forwarder);
		return forwarder;
	}
	
	public ListenerAdapter<T> createPredicateFilter(ItemsListener<T> listener)
	{
		// Same pattern, with an ItemsRemovedForwarder around an ItemsListener.
		ItemsRemovedForwarder forwarder = new ItemsRemovedForwarder(this, listener);
		addListener(forwarder);
		return forwarder;
	}

	public void removeListener(ModelListener<T> listener)
	{
		listeners.remove(listener);
	}
	
	protected void notifyScanStart(String path, boolean recursive)
	{
		// At scan start, onValueAdded is called with the path and the recursive flag.
		for(ModelListener<T> listener : CollectionUtils.copyOf(listeners))
			listener.onValueAdded(path, recursive);
	}
	
	protected void notifyScanEnd(String path, boolean recursive)
	{
		// At scan end, onValueRemoved is called with the same arguments.
		for(ModelListener<T> listener : CollectionUtils.copyOf(listeners))
			listener.onValueRemoved(path, recursive);
	}
	
	protected void notifyFound(List<PluginDescriptor<T>> found)
	{
		// Found descriptors go to onItemsAdded, and each listener gets its own copyOf of the list.
		for(ModelListener<T> listener : CollectionUtils.copyOf(listeners))
			listener.onItemsAdded(CollectionUtils.copyOf(found));
	}
	
	protected void notifyLoaded(List<T> modules)
	{
		// Loaded modules go to onItemsRemoved. Both registerModule and loadFoundModules end up
		// here.
		for(ModelListener<T> listener : CollectionUtils.copyOf(listeners))
			listener.onItemsRemoved(CollectionUtils.copyOf(modules));
	}

	/**
	 * Filled once by the static block below. decrypt reads a slot of it the first time that slot
	 * is asked for.
	 */
	private static final String[] encryptedStrings;
	/**
	 * Cache with the same 57 slots. A null slot means that string has not been decoded yet.
	 */
	private static final String[] decryptedStrings;

	static
	{
		// Walks each data block in segments. The first segment length is given, and the character
		// after each segment gives the next length. Each segment is unmasked and stored as one
		// table slot.
		String[] table = new String[57];
		int count = 0;
		String data = "";
		int length = data.length();
		char partLength = 26;
		int index = -1;
		int key = 58;
		boolean lastBlock = false;

		while(true)
		{
			index++;
			// index starts at -1 and is raised first, so each segment begins just after the length
			// character before it.
			char[] charArray = data.substring(index, index + partLength).toCharArray();
			int pos = 0;

			do
			{
				int mask;

				// The mask cycles through seven values by character position. Each character is
				// XORed with key XOR mask.
				switch(pos % 7)
				{
					case 0:
						mask = 53;
						break;
					case 1:
						mask = 70;
						break;
					case 2:
						mask = 64;
						break;
					case 3:
						mask = 76;
						break;
					case 4:
						mask = 122;
						break;
					case 5:
						mask = 104;
						break;
					default:
						mask = 46;
						break;
				}

				charArray[pos] = (char) (charArray[pos] ^ (key ^ mask));
				pos++;
			}
			while(pos < charArray.length);

			table[count++] = new String(charArray).intern();

			// When more data remains, the character at the new index becomes the next segment
			// length, and the raise at the top of the loop steps past it.
			if((index += partLength) < length)
			{
				partLength = data.charAt(index);
				continue;
			}

			// The second block is read with its own key and first length, and the loop stops after
			// it.
			if(lastBlock)
				break;

			// Switches to the second block of encoded strings.
			data = "";
			length = data.length();
			partLength = '\n';
			index = -1;
			key = 72;
			lastBlock = true;
		}

		encryptedStrings = table;
		decryptedStrings = new String[57];
	}

	/**
	 * Takes the low 16 bits of arg XOR a fixed constant as the table slot, and uses len as the
	 * seed for the two running keys. Each slot is decoded only once and then taken from the cache.
	 */
	private static String decrypt(int arg, int len)
	{
		//get string from key ^ mask
		arg = (0xffff) & (arg ^ 0xffffa484);

		//if string is not decrypted yet
		if(decryptedStrings[arg] == null)
		{
			//decrypt using original string
			char[] encoded = encryptedStrings[arg].toCharArray();

			//first character selects the decryption value
			int decryptionVal = encoded[0] & 0xFF;

			//create decryption value from the first character
			switch(decryptionVal)
			{
				// Maps the low byte of the string's first character to a value for that string.
				// The default case covers 0xff.
				case 0x0:
					decryptionVal = 0x8a;
					break;
				case 0x1:
					decryptionVal = 0xa6;
					break;
				case 0x2:
					decryptionVal = 0xdb;
					break;
				case 0x3:
					decryptionVal = 0xe5;
					break;
				case 0x4:
					decryptionVal = 0x94;
					break;
				case 0x5:
					decryptionVal = 0xd5;
					break;
				case 0x6:
					decryptionVal = 0xfa;
					break;
				case 0x7:
					decryptionVal = 0x1e;
					break;
				case 0x8:
					decryptionVal = 0x35;
					break;
				case 0x9:
					decryptionVal = 0xcf;
					break;
				case 0xa:
					decryptionVal = 0xda;
					break;
				case 0xb:
					decryptionVal = 0xa4;
					break;
				case 0xc:
					decryptionVal = 0xd0;
					break;
				case 0xd:
					decryptionVal = 0x99;
					break;
				case 0xe:
					decryptionVal = 0x8;
					break;
				case 0xf:
					decryptionVal = 0x1b;
					break;
				case 0x10:
					decryptionVal = 0x81;
					break;
				case 0x11:
					decryptionVal = 0xc4;
					break;
				case 0x12:
					decryptionVal = 0x58;
					break;
				case 0x13:
					decryptionVal = 0xd6;
					break;
				case 0x14:
					decryptionVal = 0x86;
					break;
				case 0x15:
					decryptionVal = 0xa;
					break;
				case 0x16:
					decryptionVal = 0xc0;
					break;
				case 0x17:
					decryptionVal = 0x27;
					break;
				case 0x18:
					decryptionVal = 0xac;
					break;
				case 0x19:
					decryptionVal = 0xc9;
					break;
				case 0x1a:
					decryptionVal = 0xf7;
					break;
				case 0x1b:
					decryptionVal = 0x52;
					break;
				case 0x1c:
					decryptionVal = 0x30;
					break;
				case 0x1d:
					decryptionVal = 0x46;
					break;
				case 0x1e:
					decryptionVal = 0xfd;
					break;
				case 0x1f:
					decryptionVal = 0x9f;
					break;
				case 0x20:
					decryptionVal = 0x77;
					break;
				case 0x21:
					decryptionVal = 0xb;
					break;
				case 0x22:
					decryptionVal = 0xe8;
					break;
				case 0x23:
					decryptionVal = 0x74;
					break;
				case 0x24:
					decryptionVal = 0x49;
					break;
				case 0x25:
					decryptionVal = 0xd3;
					break;
				case 0x26:
					decryptionVal = 0xc6;
					break;
				case 0x27:
					decryptionVal = 0x1f;
					break;
				case 0x28:
					decryptionVal = 0x9a;
					break;
				case 0x29:
					decryptionVal = 0xc5;
					break;
				case 0x2a:
					decryptionVal = 0xe6;
					break;
				case 0x2b:
					decryptionVal = 0x70;
					break;
				case 0x2c:
					decryptionVal = 0x19;
					break;
				case 0x2d:
					decryptionVal = 0x53;
					break;
				case 0x2e:
					decryptionVal = 0x4a;
					break;
				case 0x2f:
					decryptionVal = 0xe0;
					break;
				case 0x30:
					decryptionVal = 0xad;
					break;
				case 0x31:
					decryptionVal = 0xe7;
					break;
				case 0x32:
					decryptionVal = 0x3d;
					break;
				case 0x33:
					decryptionVal = 0x3;
					break;
				case 0x34:
					decryptionVal = 0xec;
					break;
				case 0x35:
					decryptionVal = 0xb4;
					break;
				case 0x36:
					decryptionVal = 0x5b;
					break;
				case 0x37:
					decryptionVal = 0xaf;
					break;
				case 0x38:
					decryptionVal = 0xa7;
					break;
				case 0x39:
					decryptionVal = 0xe3;
					break;
				case 0x3a:
					decryptionVal = 0x23;
					break;
				case 0x3b:
					decryptionVal = 0x3b;
					break;
				case 0x3c:
					decryptionVal = 0xab;
					break;
				case 0x3d:
					decryptionVal = 0x69;
					break;
				case 0x3e:
					decryptionVal = 0x14;
					break;
				case 0x3f:
					decryptionVal = 0x62;
					break;
				case 0x40:
					decryptionVal = 0x43;
					break;
				case 0x41:
					decryptionVal = 0x5f;
					break;
				case 0x42:
					decryptionVal = 0x6b;
					break;
				case 0x43:
					decryptionVal = 0xe4;
					break;
				case 0x44:
					decryptionVal = 0x1c;
					break;
				case 0x45:
					decryptionVal = 0x34;
					break;
				case 0x46:
					decryptionVal = 0xaa;
					break;
				case 0x47:
					decryptionVal = 0x8d;
					break;
				case 0x48:
					decryptionVal = 0x9c;
					break;
				case 0x49:
					decryptionVal = 0xc3;
					break;
				case 0x4a:
					decryptionVal = 0x56;
					break;
				case 0x4b:
					decryptionVal = 0x5c;
					break;
				case 0x4c:
					decryptionVal = 0x9;
					break;
				case 0x4d:
					decryptionVal = 0xd;
					break;
				case 0x4e:
					decryptionVal = 0xe9;
					break;
				case 0x4f:
					decryptionVal = 0xca;
					break;
				case 0x50:
					decryptionVal = 0xed;
					break;
				case 0x51:
					decryptionVal = 0x3a;
					break;
				case 0x52:
					decryptionVal = 0x42;
					break;
				case 0x53:
					decryptionVal = 0x26;
					break;
				case 0x54:
					decryptionVal = 0x24;
					break;
				case 0x55:
					decryptionVal = 0x6f;
					break;
				case 0x56:
					decryptionVal = 0xf1;
					break;
				case 0x57:
					decryptionVal = 0x92;
					break;
				case 0x58:
					decryptionVal = 0x5d;
					break;
				case 0x59:
					decryptionVal = 0x1d;
					break;
				case 0x5a:
					decryptionVal = 0x73;
					break;
				case 0x5b:
					decryptionVal = 0xae;
					break;
				case 0x5c:
					decryptionVal = 0xd9;
					break;
				case 0x5d:
					decryptionVal = 0x45;
					break;
				case 0x5e:
					decryptionVal = 0xb3;
					break;
				case 0x5f:
					decryptionVal = 0x2f;
					break;
				case 0x60:
					decryptionVal = 0xb1;
					break;
				case 0x61:
					decryptionVal = 0x2b;
					break;
				case 0x62:
					decryptionVal = 0x48;
					break;
				case 0x63:
					decryptionVal = 0x11;
					break;
				case 0x64:
					decryptionVal = 0xf2;
					break;
				case 0x65:
					decryptionVal = 0x9b;
					break;
				case 0x66:
					decryptionVal = 0xcb;
					break;
				case 0x67:
					decryptionVal = 0x47;
					break;
				case 0x68:
					decryptionVal = 0x63;
					break;
				case 0x69:
					decryptionVal = 0x98;
					break;
				case 0x6a:
					decryptionVal = 0x4d;
					break;
				case 0x6b:
					decryptionVal = 0x3c;
					break;
				case 0x6c:
					decryptionVal = 0xb0;
					break;
				case 0x6d:
					decryptionVal = 0x7a;
					break;
				case 0x6e:
					decryptionVal = 0x4f;
					break;
				case 0x6f:
					decryptionVal = 0x51;
					break;
				case 0x70:
					decryptionVal = 0x57;
					break;
				case 0x71:
					decryptionVal = 0x68;
					break;
				case 0x72:
					decryptionVal = 0x32;
					break;
				case 0x73:
					decryptionVal = 0x95;
					break;
				case 0x74:
					decryptionVal = 0xd7;
					break;
				case 0x75:
					decryptionVal = 0xf9;
					break;
				case 0x76:
					decryptionVal = 0xbe;
					break;
				case 0x77:
					decryptionVal = 0x2;
					break;
				case 0x78:
					decryptionVal = 0x8b;
					break;
				case 0x79:
					decryptionVal = 0x4;
					break;
				case 0x7a:
					decryptionVal = 0x89;
					break;
				case 0x7b:
					decryptionVal = 0x3e;
					break;
				case 0x7c:
					decryptionVal = 0x9d;
					break;
				case 0x7d:
					decryptionVal = 0x4e;
					break;
				case 0x7e:
					decryptionVal = 0x76;
					break;
				case 0x7f:
					decryptionVal = 0x21;
					break;
				case 0x80:
					decryptionVal = 0x78;
					break;
				case 0x81:
					decryptionVal = 0xf5;
					break;
				case 0x82:
					decryptionVal = 0x8c;
					break;
				case 0x83:
					decryptionVal = 0xdd;
					break;
				case 0x84:
					decryptionVal = 0x75;
					break;
				case 0x85:
					decryptionVal = 0x5;
					break;
				case 0x86:
					decryptionVal = 0x61;
					break;
				case 0x87:
					decryptionVal = 0xbb;
					break;
				case 0x88:
					decryptionVal = 0x25;
					break;
				case 0x89:
					decryptionVal = 0xb8;
					break;
				case 0x8a:
					decryptionVal = 0x12;
					break;
				case 0x8b:
					decryptionVal = 0x15;
					break;
				case 0x8c:
					decryptionVal = 0xf4;
					break;
				case 0x8d:
					decryptionVal = 0xb2;
					break;
				case 0x8e:
					decryptionVal = 0xc2;
					break;
				case 0x8f:
					decryptionVal = 0x60;
					break;
				case 0x90:
					decryptionVal = 0x82;
					break;
				case 0x91:
					decryptionVal = 0xb6;
					break;
				case 0x92:
					decryptionVal = 0xb7;
					break;
				case 0x93:
					decryptionVal = 0xee;
					break;
				case 0x94:
					decryptionVal = 0xc7;
					break;
				case 0x95:
					decryptionVal = 0x88;
					break;
				case 0x96:
					decryptionVal = 0x7;
					break;
				case 0x97:
					decryptionVal = 0x0;
					break;
				case 0x98:
					decryptionVal = 0xf6;
					break;
				case 0x99:
					decryptionVal = 0x84;
					break;
				case 0x9a:
					decryptionVal = 0xb5;
					break;
				case 0x9b:
					decryptionVal = 0x44;
					break;
				case 0x9c:
					decryptionVal = 0xd4;
					break;
				case 0x9d:
					decryptionVal = 0x1;
					break;
				case 0x9e:
					decryptionVal = 0x31;
					break;
				case 0x9f:
					decryptionVal = 0x38;
					break;
				case 0xa0:
					decryptionVal = 0x7c;
					break;
				case 0xa1:
					decryptionVal = 0x20;
					break;
				case 0xa2:
					decryptionVal = 0x4b;
					break;
				case 0xa3:
					decryptionVal = 0x7d;
					break;
				case 0xa4:
					decryptionVal = 0x7e;
					break;
				case 0xa5:
					decryptionVal = 0x55;
					break;
				case 0xa6:
					decryptionVal = 0xa2;
					break;
				case 0xa7:
					decryptionVal = 0x10;
					break;
				case 0xa8:
					decryptionVal = 0x17;
					break;
				case 0xa9:
					decryptionVal = 0xc8;
					break;
				case 0xaa:
					decryptionVal = 0x9e;
					break;
				case 0xab:
					decryptionVal = 0x87;
					break;
				case 0xac:
					decryptionVal = 0x41;
					break;
				case 0xad:
					decryptionVal = 0x29;
					break;
				case 0xae:
					decryptionVal = 0x7b;
					break;
				case 0xaf:
					decryptionVal = 0xc;
					break;
				case 0xb0:
					decryptionVal = 0x6d;
					break;
				case 0xb1:
					decryptionVal = 0xf8;
					break;
				case 0xb2:
					decryptionVal = 0x93;
					break;
				case 0xb3:
					decryptionVal = 0x71;
					break;
				case 0xb4:
					decryptionVal = 0xa5;
					break;
				case 0xb5:
					decryptionVal = 0xdf;
					break;
				case 0xb6:
					decryptionVal = 0xb9;
					break;
				case 0xb7:
					decryptionVal = 0xf3;
					break;
				case 0xb8:
					decryptionVal = 0xbc;
					break;
				case 0xb9:
					decryptionVal = 0x39;
					break;
				case 0xba:
					decryptionVal = 0xa8;
					break;
				case 0xbb:
					decryptionVal = 0xa3;
					break;
				case 0xbc:
					decryptionVal = 0x18;
					break;
				case 0xbd:
					decryptionVal = 0x2d;
					break;
				case 0xbe:
					decryptionVal = 0x7f;
					break;
				case 0xbf:
					decryptionVal = 0x16;
					break;
				case 0xc0:
					decryptionVal = 0xcc;
					break;
				case 0xc1:
					decryptionVal = 0x37;
					break;
				case 0xc2:
					decryptionVal = 0x13;
					break;
				case 0xc3:
					decryptionVal = 0x54;
					break;
				case 0xc4:
					decryptionVal = 0x3f;
					break;
				case 0xc5:
					decryptionVal = 0x6a;
					break;
				case 0xc6:
					decryptionVal = 0x80;
					break;
				case 0xc7:
					decryptionVal = 0xff;
					break;
				case 0xc8:
					decryptionVal = 0xa0;
					break;
				case 0xc9:
					decryptionVal = 0xa9;
					break;
				case 0xca:
					decryptionVal = 0xd1;
					break;
				case 0xcb:
					decryptionVal = 0xbf;
					break;
				case 0xcc:
					decryptionVal = 0x79;
					break;
				case 0xcd:
					decryptionVal = 0xd8;
					break;
				case 0xce:
					decryptionVal = 0xeb;
					break;
				case 0xcf:
					decryptionVal = 0x65;
					break;
				case 0xd0:
					decryptionVal = 0x4c;
					break;
				case 0xd1:
					decryptionVal = 0xde;
					break;
				case 0xd2:
					decryptionVal = 0x28;
					break;
				case 0xd3:
					decryptionVal = 0x64;
					break;
				case 0xd4:
					decryptionVal = 0x2e;
					break;
				case 0xd5:
					decryptionVal = 0x1a;
					break;
				case 0xd6:
					decryptionVal = 0x85;
					break;
				case 0xd7:
					decryptionVal = 0x2c;
					break;
				case 0xd8:
					decryptionVal = 0xd2;
					break;
				case 0xd9:
					decryptionVal = 0x90;
					break;
				case 0xda:
					decryptionVal = 0x72;
					break;
				case 0xdb:
					decryptionVal = 0xdc;
					break;
				case 0xdc:
					decryptionVal = 0x97;
					break;
				case 0xdd:
					decryptionVal = 0xef;
					break;
				case 0xde:
					decryptionVal = 0xcd;
					break;
				case 0xdf:
					decryptionVal = 0x91;
					break;
				case 0xe0:
					decryptionVal = 0xce;
					break;
				case 0xe1:
					decryptionVal = 0xba;
					break;
				case 0xe2:
					decryptionVal = 0x50;
					break;
				case 0xe3:
					decryptionVal = 0xfb;
					break;
				case 0xe4:
					decryptionVal = 0x59;
					break;
				case 0xe5:
					decryptionVal = 0x6;
					break;
				case 0xe6:
					decryptionVal = 0x6c;
					break;
				case 0xe7:
					decryptionVal = 0xf0;
					break;
				case 0xe8:
					decryptionVal = 0xe1;
					break;
				case 0xe9:
					decryptionVal = 0xe2;
					break;
				case 0xea:
					decryptionVal = 0xc1;
					break;
				case 0xeb:
					decryptionVal = 0xea;
					break;
				case 0xec:
					decryptionVal = 0x6e;
					break;
				case 0xed:
					decryptionVal = 0x2a;
					break;
				case 0xee:
					decryptionVal = 0x66;
					break;
				case 0xef:
					decryptionVal = 0xfe;
					break;
				case 0xf0:
					decryptionVal = 0xa1;
					break;
				case 0xf1:
					decryptionVal = 0xfc;
					break;
				case 0xf2:
					decryptionVal = 0x40;
					break;
				case 0xf3:
					decryptionVal = 0x83;
					break;
				case 0xf4:
					decryptionVal = 0x8f;
					break;
				case 0xf5:
					decryptionVal = 0x8e;
					break;
				case 0xf6:
					decryptionVal = 0xf;
					break;
				case 0xf7:
					decryptionVal = 0x5e;
					break;
				case 0xf8:
					decryptionVal = 0x96;
					break;
				case 0xf9:
					decryptionVal = 0x5a;
					break;
				case 0xfa:
					decryptionVal = 0x36;
					break;
				case 0xfb:
					decryptionVal = 0x67;
					break;
				case 0xfc:
					decryptionVal = 0xe;
					break;
				case 0xfd:
					decryptionVal = 0x22;
					break;
				case 0xfe:
					decryptionVal = 0xbd;
					break;
				default:
					decryptionVal = 0x33;
					break;
			}
			// Each key is one byte of len minus the chosen value, wrapped into 0 to 255. For
			// example, a low byte of 0x10 with a value of 0x20 gives -0x10, which wraps to 0xF0.
			int Mxor = (len & 0xff) - decryptionVal;        // low
			if(Mxor < 0) Mxor += 0x100;

			int Fxor = (((len & 0xffff) >>> 8) - decryptionVal);// high
			if(Fxor < 0) Fxor += 0x100;

			// Even positions use the low key and odd positions the high key. After each character,
			// its key is rotated right by three within eight bits and XORed with the decoded
			// character, so 0x01 rotates to 0x20. Each character therefore depends on the earlier
			// character of the same parity.
			for(int i = 0; i < encoded.length; ++i)
			{
				switch(i % 2)
				{
					case 0:
						encoded[i] = (char) (encoded[i] ^ Mxor);

						int MxorCopy = Mxor;

						Mxor = ((MxorCopy >>> 3) | (MxorCopy << 5)) ^ encoded[i];
						Mxor &= 0xff;
						break;
					default:
						encoded[i] = (char) (encoded[i] ^ Fxor);

						int FxorCopy = Fxor;

						Fxor = ((FxorCopy >>> 3) | (FxorCopy << 5)) ^ encoded[i];
						Fxor &= 0xff;
						break;
				}
			}

			//decrypted, store as decrypted string
			decryptedStrings[arg] = new String(encoded).intern();
		}
		//return decrypted string
		return decryptedStrings[arg];
	}
}
