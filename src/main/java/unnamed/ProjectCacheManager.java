package unnamed;

import com2.CancelableComponent;
import com2.JsonObject;
import com2.ObjectList;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;

public class ProjectCacheManager
{
	HashMap<String,FileEntry> entriesById = new HashMap<String,FileEntry>();	
	HashMap<String,FileEntry> entriesByPath = new HashMap<String,FileEntry>();	
    HashMap<String,FolderEntry> foldersById = new HashMap<String,FolderEntry>();
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // unpacks the encoded string table in two parts, each a run of length-prefixed chunks
    static {
        String[] decoded = new String[32];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        char chunkLength = '\u000b';
        int pos = -1;
        int key = 66;
        boolean secondPart = false;
        while (true) {
            pos++;
            String chunk = data.substring(pos, pos + chunkLength);
            char[] chars = chunk.toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0: mask = 95; break;
                    case 1: mask = 23; break;
                    case 2: mask = 8; break;
                    case 3: mask = 16; break;
                    case 4: mask = 63; break;
                    case 5: mask = 56; break;
                    default: mask = 115; break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            pos += chunkLength;
            if (pos < dataLength) {
                chunkLength = data.charAt(pos);
                continue;
            }
            if (secondPart) {
                break;
            }
            data = "";
            dataLength = data.length();
            chunkLength = '\t';
            pos = -1;
            key = 27;
            secondPart = true;
        }
        encodedStrings = decoded;
        decodedStrings = new String[32];
    }

	public void init() {

    }

    public JsonObject buildIndex() {
        ObjectList folders = new ObjectList();
        ObjectList files = new ObjectList();
        scanDirectoryToJson(new File(Settings.cacheDir),folders,files);
        JsonObject index = new JsonObject();
        index.put(decode(4282, 11866),folders);
        index.put(decode(4276, -6341),files);
        return index;
    }
	
	public ArrayList<FileEntry> getSortedEntries() {
		ArrayList<FileEntry> entries = new ArrayList<FileEntry>();
        for (String key : entriesById.keySet()) {
            entries.add(entriesById.get(key));
        }
		Collections.sort(entries,new EntryNameComparator(this));
		return entries;
        
	}
	public ArrayList<FileEntry> getEntriesByDate() {
		ArrayList<FileEntry> entries = new ArrayList<FileEntry>();
        for (String key : entriesById.keySet()) {
            entries.add(entriesById.get(key));
        }
		Collections.sort(entries,new EntryDateComparator(this));
		return entries;
        
	}
    public ArrayList<FileEntry> getRecentEntries() {
        ArrayList<FileEntry> entries = new ArrayList<FileEntry>();
        long threshold = App.getInstance().getSettings().getRecentThreshold();    
        for (String key : entriesById.keySet()) {
            FileEntry fe = entriesById.get(key);
            long mostRecent = fe.getAccessedTime();
            if (fe.getModifiedTime() > fe.getAccessedTime()) {
                mostRecent = fe.getModifiedTime();
            }
            if (mostRecent > threshold) {
                entries.add(fe);
            }
        }
		Collections.sort(entries, new RecentEntryComparator(this));
		return entries;
        
	}

    private void scanDirectory(File directory, ArrayList<FolderEntry> folders, ArrayList<FileEntry> entries) {
       File[] files = directory.listFiles();
       if (files == null) {
           return;
       }
	   for (File f : files) {
            if (f.isFile() && f.getName().endsWith(decode(4281, 5441))) {
                FileEntry entry = new FileEntry();
                entry.setPath(f.getAbsolutePath());
                try {
                    entry.load();
                } catch(Exception exp) {
                    exp.printStackTrace();
                }
                entries.add(entry);
            } else if (f.isFile() && f.getName().equals(decode(4264, 21155))) {
                FolderEntry entry = new FolderEntry();
                entry.setPath(f.getAbsolutePath());
                try {
                    entry.load();
                } catch(Exception exp) {
                    exp.printStackTrace();
                }
                folders.add(entry);
            } else if (f.isDirectory()) {
                scanDirectory(f,folders,entries);
            }
        }
    }
    private void scanDirectoryToJson(File directory, ObjectList folders, ObjectList entries) {
       File[] files = directory.listFiles();
       if (files == null) {
           return;
       }
	   for (File f : files) {
            if (f.isFile() && f.getName().endsWith(decode(4281, 5441))) {
                try {
                    JsonObject entry = JsonObject.parse( StringUtils2.readFile( f.getAbsolutePath()) );
                    entries.add(entry);
                } catch(Exception exp) {
                    exp.printStackTrace();
                }
            } else if (f.isFile() && f.getName().equals(decode(4264, 21155))) {
                try {
                    JsonObject entry = JsonObject.parse( StringUtils2.readFile( f.getAbsolutePath()) );                    
                    folders.add(entry);
                } catch(Exception exp) {
                    exp.printStackTrace();
                }
            } else if (f.isDirectory()) {
                scanDirectoryToJson(f,folders,entries);
            }
        }
    }
    public void loadIndex(JsonObject json) {
        ObjectList plistfiles = json.getArray(decode(4263, 21554));
        ObjectList plistfolders = json.getArray(decode(4260, -10324));
        ArrayList<FolderEntry> pfolders = new ArrayList<FolderEntry>();
        for (int i = 0; i < plistfolders.size(); i++) {
            JsonObject fjson = plistfolders.getMap(i);
            FolderEntry fe = new FolderEntry();
            fe.fromJson(fjson);
            pfolders.add(fe);
        }
        ArrayList<FileEntry> pfiles = new ArrayList<FileEntry>();
        for (int i = 0; i < plistfiles.size(); i++) {
            JsonObject fjson = plistfiles.getMap(i);
            FileEntry fe = new FileEntry();
            fe.fromJson(fjson);
            pfiles.add(fe);
        }
        
        ArrayList<FolderEntry> foldersInCache = new ArrayList<FolderEntry>();
        ArrayList<FileEntry> filesInCache = new ArrayList<FileEntry>();
   
        ObjectList plistfilesCache = new ObjectList();
        ObjectList plistfoldersCache = new ObjectList();
        scanDirectoryToJson(new File(Settings.cacheDir),plistfoldersCache,plistfilesCache);        
        
        for (Object object : plistfoldersCache.toArray()) {
            JsonObject fjson = (JsonObject)object;
            FolderEntry fentry = new FolderEntry();
            fentry.fromJson(fjson);
            foldersInCache.add(fentry);
        }
        for (Object object : plistfilesCache.toArray()) {
            if (object == null) continue;
            JsonObject fjson = (JsonObject)object;
            FileEntry fentry = new FileEntry();
            fentry.fromJson(fjson);
            filesInCache.add(fentry);
        }

        ArrayList<FolderEntry> mergedFolders = CacheUtil.mergeLists(pfolders, foldersInCache,new FolderEntry());
        ArrayList<FileEntry> mergedEntries = CacheUtil.mergeLists(pfiles, filesInCache,new FileEntry());

        ArrayList<FileEntry> cleanedFiles = new ArrayList<FileEntry>();
        //check files
        for(FileEntry entry : mergedEntries) {
            CacheUtil.checkEntry(entry);
            boolean invalid = false;
            if (invalid) {
                Log.write(decode(4258, -1911)+entry.getTitle());
            } else {
                cleanedFiles.add(entry);
            }
        }
        pfiles = cleanedFiles;
       
        HashMap<String, FolderEntry> fbyid = new HashMap<String, FolderEntry>();
        HashMap<String, FileEntry> gfid = new HashMap<String, FileEntry>();
                
        ArrayList<FolderEntry> cleanedFolders = new ArrayList<FolderEntry>();
        //check folders
        for(FolderEntry entry : mergedFolders) {
            CacheUtil.checkFolder(entry);
            boolean invalid = false;
            if (invalid) {
                Log.write(decode(4272, 24882)+entry.getTitle());
            } else {
                cleanedFolders.add(entry);
            }
        }
        pfolders = cleanedFolders;

        for(FolderEntry entry : pfolders) {
            fbyid.put(entry.getId(),entry);
        }
        for(FileEntry entry : pfiles) {
            gfid.put(entry.getId(),entry);
        }
        
        try {
            FileUtils.cleanDirectory(new File(Settings.cacheDir));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
        String cacheDir = Settings.cacheDir;
        for (FolderEntry fe : pfolders) {
            String dir = buildFolderPath(cacheDir,fe,fbyid);
            if (dir != null) {
                fe.setPath(dir);
                File pfile = new File(fe.getPath());
                pfile.getParentFile().mkdirs();
                try {
                    fe.persist(false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                Log.write(decode(4257, -22633)+fe+decode(4256, 32466)+fe.getParentId());
            }
        }

        for (FileEntry fe : pfiles) {
            String dir = buildFilePath(cacheDir,fe,gfid,fbyid);
            if (dir != null) {
                fe.setPath(dir);
                File pfile = new File(fe.getPath());
                pfile.getParentFile().mkdirs();
                try {
                    fe.persist(false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                Log.write(decode(4278, 17747)+fe.getTitle()+decode(4286, 16072)+fe+decode(4271, 19464)+fe.getParentId());
            }
        }
   
        entriesById.clear();
        entriesByPath.clear();
        this.foldersById.clear();
   
        normalizeFiles();
       
        SwingUtilities.invokeLater(new CacheRefreshTask(this));
    }
    private String buildFilePath(String cacheDir,FileEntry fe, HashMap<String, FileEntry> gfid,HashMap<String, FolderEntry> fbyid) {
        String parentDir = resolveNodePath(cacheDir,fe, gfid, fbyid);
        if (parentDir != null) {
            return parentDir+File.separator+fe.getId()+ decode(4281, 5441);
        }
        return null;
    }
    private String resolveNodePath( String cacheDir, CacheNode node, HashMap<String,FileEntry> gfid, HashMap<String, FolderEntry> fbyid) {
        String dir = null;
        if (node.getParentId().equals(decode(4268, -3962))) {
            return cacheDir;            
        } else {
            FolderEntry pf = fbyid.get(node.getParentId());
            if (pf != null) {
                String pfe =  resolveNodePath(cacheDir,pf,gfid,fbyid);
                if (pfe == null) return null;
                if (!pfe.endsWith( File.separator ) ) {
                    pfe += File.separator;
                }
                dir = pfe+node.getParentId();
            }
        }
        return dir;
    }

   
    private String buildFolderPath(String cacheDir,FolderEntry fe, HashMap<String, FolderEntry> fbyid) {
        String parentDir = resolveFolderPath(cacheDir,fe, fbyid);
        if (parentDir != null) {
            return parentDir+File.separator+fe.getId()+File.separator+decode(4264, 21155);
        }
        return null;

    }
    private String resolveFolderPath( String cacheDir, FolderEntry fe, HashMap<String, FolderEntry> fbyid) {
        String dir = null;

        if (fe.getParentId().equals(decode(4268, -3962))) {
            return cacheDir;
        } else {
            FolderEntry mef = fbyid.get(fe.getId());
            FolderEntry pf = fbyid.get(mef.getParentId());
            if (mef != null && pf != null) {
                String pfe = resolveFolderPath(cacheDir,pf,fbyid);
                if (pfe == null) return null;
                if (!pfe.endsWith( File.separator ) ) {
                    pfe += File.separator;
                }
                dir = pfe+fe.getParentId()+File.separator;
            }
        }
        return dir;
    }
    public void normalizeFiles() {

        ArrayList<File> allFiles = new ArrayList<File>();
        collectPendingFiles(new File(Settings.cacheDir),allFiles);
        
        allFiles.clear();
        listFilesRecursive(new File(Settings.cacheDir),allFiles);
        for(File file : allFiles) {
            if (file.getAbsolutePath().endsWith(decode(4281, 5441)) ) {
                try {
                   loadEntryFromPath(file.getAbsolutePath());
                } catch(Exception exp) {
                    exp.printStackTrace();
                }
            }
        }
    }
    public HashSet<String> collectNames() {
        HashSet<String> names = new HashSet<String>();
        collectNamesRecursive(new File(Settings.cacheDir),names);
        return names;
    }
    private void collectNamesRecursive(File file, HashSet<String> names) {
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files ) {
            String nm = null;
            
            if (f.isFile() && f.getName().endsWith(decode(4281, 5441)) ) {
                if (!JsonFiles.isValid(f.getAbsolutePath())) {
                    JsonObject corrected = JsonFiles.loadJson(f.getAbsolutePath());
                    if (corrected != null) {
                       try {
                           StringUtils2.writeFile(corrected.toString(), f);
                           nm = decode(4273, 27957)+f.getName().substring(0, 16);
                       } catch (Exception ex) {
                           ex.printStackTrace();
                       }
                    } else {
                        f.delete();
                    }
                } else {
                    nm = decode(4259, -19854)+f.getName().substring(0, 16);
                }
            } else if (f.isFile() && f.getName().equals(decode(4264, 21155)) ) {
            
                if (!JsonFiles.isValid(f.getAbsolutePath())) {
                    JsonObject corrected = JsonFiles.loadFolderJson(f.getAbsolutePath());
                    if (corrected != null) {
                       try {
                           StringUtils2.writeFile(corrected.toString(), f);
                           nm = decode(4265, 18597)+f.getParentFile().getName();
                       } catch (Exception ex) {
                           ex.printStackTrace();
                       }
                    } else {
                        f.delete();
                    }
                } else {
                    nm = decode(4274, 5330)+f.getParentFile().getName();
                }
            }
            if (nm != null) names.add(nm);
            if (f.isDirectory()) {
                collectNamesRecursive(f,names);
            }

        }
    }
    
    public void removeStaleEntries() {
        long maxAge = 1000l * (60*60*24*30);
        ArrayList<FolderEntry> folders = new ArrayList<FolderEntry>();
        ArrayList<FileEntry> entries = new ArrayList<FileEntry>();

        scanDirectory(new File(Settings.cacheDir),folders,entries);
        
        boolean delete = false;
        for(FileEntry entry : entries) {
            if (CacheUtil.checkEntry(entry)) {
                long lastAccessed = App.getInstance().getUsageStats().getLastUsed(entry.getId());
                if (lastAccessed > 0) {
                    if ((System.currentTimeMillis()-lastAccessed) > maxAge) {
                        new File(entry.getPath());
                        delete = true;
                    }                                                
                }
            }
        }
        
        for(FolderEntry entry : folders) {
            if (CacheUtil.checkFolder(entry)) {
                new File(entry.getPath()).getParentFile();
                long lastAccessed = App.getInstance().getUsageStats().getLastUsed(entry.getId());
                if (lastAccessed > 0) {
                    if ((System.currentTimeMillis()-lastAccessed) > maxAge) {
                        delete = true;
                    }                                                
                }
            }
        }
        
        if (delete) {
            
            SimpleDateFormat format = new SimpleDateFormat(decode(4267, -23445));
            String suffix = format.format(new Date());
            //make a backup!
            File destination = new File(Settings.backupDir+suffix);
            try {
                FileUtils.copyDirectory(new File(Settings.cacheDir), destination);
            } catch (IOException ex) {
                ex.printStackTrace();
                return;
            }

            for(FileEntry entry : entries) {
                if (CacheUtil.checkEntry(entry)) {
                    long lastAccessed = App.getInstance().getUsageStats().getLastUsed(entry.getId());
                    if (lastAccessed > 0) {
                        if ((System.currentTimeMillis()-lastAccessed) > maxAge) {
                            File f = new File(entry.getPath());
                            Log.write(decode(4284, -23527)+f.getAbsolutePath()+" "+entry.getTitle());
                            f.delete();
                        
                        }
                    }
                }
            }


            for(FolderEntry entry : folders) {
                if (CacheUtil.checkFolder(entry)) {
                    File f = new File(entry.getPath()).getParentFile();
                    
                    long lastAccessed = App.getInstance().getUsageStats().getLastUsed(entry.getId());
                    if (lastAccessed > 0) {
                        if ((System.currentTimeMillis()-lastAccessed) > maxAge) {
                            Log.write(decode(4261, 20845)+f.getAbsolutePath()+" "+entry.getTitle());
                            try {
                                FileUtils.forceDelete(f);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            
                        }
                    }
                }
            }

        }
    }
    void collectPendingFiles(File file, ArrayList<File> allFiles) {
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isFile()) {
                // files without the cache extensions are renamed to a fresh id and tagged
                if (!f.getName().endsWith(decode(4266, 20894)) && !f.getName().endsWith(decode(4269, 8108))) {
                    String base = StringUtils2.stripExtension(f.getName());
                    String newBase = CacheUtil.generateId();
                    String nName = newBase+decode(4281, 5441);
                    File target = new File(f.getParentFile().getAbsolutePath()+File.separator+nName);
                    f.renameTo(target);
                    f = target;
                    try {
                        JsonObject json = JsonObject.parse(StringUtils2.readFile(f.getAbsolutePath()));
                        if (!json.containsKey(decode(4277, 5575))) {
                            json.put(decode(4280, 10530), base);
                            json.put(decode(4270, -2173), newBase);
                            json.put(decode(4275, -22435), System.currentTimeMillis());
                            String pname = f.getParentFile().getName();
                            if (!pname.equals(decode(4279, 28343))) {
                                json.put(decode(4283, -9738), pname);
                            } else {
                                json.put(decode(4262, 18468), decode(4285, -26827));
                            }                        
                        }
                        try {
                            StringUtils2.writeText(json.toString(), f.getAbsolutePath());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                allFiles.add(f);   
            }
               
            if (f.isDirectory()) {
                File fentry = new File(f.getAbsolutePath()+File.separator+decode(4264, 21155));
                FolderEntry entry = null;
                if (!fentry.exists()) {
                    String nName = f.getName();
                    String newName = CacheUtil.generateId();
                    File target = new File(f.getParentFile().getAbsolutePath()+File.separator+newName);
                    f.renameTo(target);
                    f = target;
                    File newDef = new File(f.getAbsolutePath()+File.separator+decode(4264, 21155));
                    entry = new FolderEntry();
                    entry.setName(nName);
                    entry.setId(newName);
                    entry.setCreatedTime(System.currentTimeMillis());
                    String pname = f.getParentFile().getName();
                    if (!pname.equals(decode(4287, -1880))) {
                        entry.setParentId(pname);
                    } else {
                        entry.setParentId(decode(4268, -3962));
                    }                        
                    entry.setPath(newDef.getAbsolutePath());
                    JsonObject json = entry.toJson();
                    try {
                        StringUtils2.writeText(json.toString(), newDef.getAbsolutePath());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    entry = new FolderEntry();
                    entry.setPath(fentry.getAbsolutePath());
                    try {
                        entry.load();
                    } catch(Exception exp) {
                        exp.printStackTrace();
                    }                    
                }
                this.foldersById.put(entry.getId(),entry);

                collectPendingFiles(f,allFiles);
            }
        }        
    }
	public FileEntry loadEntryFromPath(String path) throws Exception {
		FileEntry cms = new FileEntry();
		cms.setPath(path);
        try {
            cms.load();
            this.entriesById.put(cms.getId(),cms);
            this.entriesByPath.put(path,cms);
        } catch(Exception exp) {
            exp.printStackTrace();
        }
		return cms;
    }
	public void onEntryMoved(String oldPath, String newPath) {
		FileEntry entry = this.getEntry(oldPath);
		entry.setPath(newPath);
		File reloadFe = new File(newPath);
		String name = reloadFe.getParentFile().getName();
		if (name.equals(decode(4287, -1880))) {
			name = decode(4268, -3962);
		}
		entry.setParentId(name);
		entry.setModifiedTime(System.currentTimeMillis());
		try {
            entry.save();
        } catch(Exception exp) {
            exp.printStackTrace();
        }
		try {	
            this.entriesById.put(entry.getId(),entry);
            this.entriesByPath.remove(oldPath);
            this.entriesByPath.put(newPath,entry);
        } catch(Exception exp) {
            exp.printStackTrace();
        }
		App.getInstance().post( new CacheEvent("", CacheEvent.MOVED, -1) );
    }
	public void onFolderAdded(String path) {
		File f = new File(path);
		String name = f.getName();
		String parent = new File(path).getParentFile().getName();
		if (parent.equals(decode(4287, -1880))) {
			parent = decode(4268, -3962);
        }
		FolderEntry folder = getFolder(name);
		folder.setParentId(parent);
		folder.setModifiedTime(System.currentTimeMillis());
		folder.setPath(path+File.separator+decode(4264, 21155));
		try {
            folder.save();
        } catch(Exception exp) {
            exp.printStackTrace();
        }
        ArrayList<File> pending = new ArrayList<File>();
        listFilesRecursive(new File(path),pending);
        for(File loading : pending) {
            if (loading.getName().endsWith(decode(4281, 5441))) {
                try {
                    loadEntryFromPath(loading.getAbsolutePath());
                } catch(Exception exp) {
                    exp.printStackTrace();
                }
            }
        }
		App.getInstance().post( new CacheEvent("", CacheEvent.FOLDER_CHANGED, -1) );
    }

	public FolderEntry registerFolder(String path, String id) {
		FolderEntry newFolderEntry = new FolderEntry();
		newFolderEntry.setName(id);
        String parentFile = new File(path).getName();
        if (parentFile.equals(decode(4287, -1880))) {
            newFolderEntry.setParentId(decode(4268, -3962));
        } else {
            newFolderEntry.setParentId(parentFile);            
        }
		newFolderEntry.setPath(path+File.separator+newFolderEntry.getId() + File.separator +decode(4264, 21155));
		newFolderEntry.setCreatedTime(System.currentTimeMillis());
        try {
            newFolderEntry.save();
        } catch(Exception exp) {
            exp.printStackTrace();
        }
		foldersById.put(newFolderEntry.getId(),newFolderEntry);
		App.getInstance().getCacheTree().refresh();
		return newFolderEntry;
    }
	public void notifyRefresh() {
		App.getInstance().post( new CacheEvent("", CacheEvent.REFRESH, -1) );
    }
    
	public void updateEntry(FileEntry updateEntry) {
		updateEntry(updateEntry,-1,true);
	}
	public void updateEntry(FileEntry updateEntry, int row, boolean updateTables) {
		boolean saveFlag = false;
		if (!updateTables) {
			updateEntry.setId(CacheUtil.generateId());
			updateEntry.setCreatedTime(System.currentTimeMillis());
            String parentDir = new File(updateEntry.getDirectory()).getName();
            if (parentDir.equals(decode(4287, -1880))) {
                updateEntry.setParentId(decode(4268, -3962));
            } else {
                updateEntry.setParentId(parentDir);
            }
			updateEntry.setPath(updateEntry.getDirectory()+File.separator+updateEntry.getId()+ decode(4281, 5441));
		}
		try {
			String old = updateEntry.getPath();
            updateEntry.save();
			String newPath = updateEntry.getPath();
			if (old != null) {
				if (!newPath.equals(old)) {
					this.entriesByPath.remove(old);
					this.entriesByPath.put(updateEntry.getPath(),updateEntry);
					new File(old).delete();
					saveFlag = true;
				}
			}
			this.entriesById.put(updateEntry.getId(),updateEntry);
			this.entriesByPath.put(updateEntry.getPath(),updateEntry);

			int type = CacheEvent.ADDED;
			if (saveFlag) type = CacheEvent.PATH_CHANGED;
			if (updateTables) type = CacheEvent.UPDATED;
			
			CacheEvent event = new CacheEvent(updateEntry.getPath(), type, row);
			event.setPath(updateEntry.getPath());
			if (saveFlag) {
				event.setOldPath(old);
			}
			App.getInstance().post(event);
			App.getInstance().getBus().getDispatcher().addListener(new EntryMovedListener(this, updateEntry));			
        } catch(Exception exp) {
            exp.printStackTrace();
        }

	}
	public void addFile(File f) throws Exception {
		FileEntry newEntry = new FileEntry();
		newEntry.setPath(f.getAbsolutePath()); newEntry.load(); 
		if (entriesById.containsKey(newEntry.getId())) {
			newEntry.setId( CacheUtil.generateId() );
			newEntry.save();
		}
			
		entriesByPath.put( newEntry.getPath(), newEntry);
		this.entriesById.put(newEntry.getId(),newEntry);
		this.entriesByPath.put(newEntry.getPath(),newEntry);
		int type = CacheEvent.ADDED;

		CacheEvent event = new CacheEvent(newEntry.getPath(), type, 0);
		event.setPath(newEntry.getPath());

		App.getInstance().post(event);
		App.getInstance().getBus().getDispatcher().addListener(new EntryMovedListener(this, newEntry));			
	}
	public void updateFile(File f) throws Exception {
		FileEntry newEntry = new FileEntry();
		newEntry.setPath(f.getAbsolutePath());
		newEntry.load();
		newEntry.setId( entriesByPath.get(f.getAbsolutePath()).getId());
        newEntry.save();
	    entriesByPath.put( newEntry.getPath(), newEntry);
        this.entriesById.put(newEntry.getId(),newEntry);
		this.entriesByPath.put(newEntry.getPath(),newEntry);
		int type = CacheEvent.UPDATED;
		CacheEvent event = new CacheEvent(newEntry.getPath(), type, 0);
		event.setPath(newEntry.getPath());
		App.getInstance().post(event);
		App.getInstance().getBus().getDispatcher().addListener(new EntryMovedListener(this, newEntry));			
    }
	public void touchEntry(String item) {
		CacheEvent event = new CacheEvent(item,CacheEvent.TOUCHED,-1 );	
		event.setPath(item);
		App.getInstance().post(event); 
		FileEntry entry = entriesByPath.get(item);
		entry.setAccessedTime(System.currentTimeMillis());
        try {
            entry.save();
        } catch(Exception exp) {
            exp.printStackTrace();
        }
		App.getInstance().getUsageStats().logTouch(entry.getId(), entry.getTitle(), CacheOperation.ENTRY );
		App.getInstance().getCacheTree().refresh();
		App.getInstance().post( new CacheEvent(entry.getPath(), CacheEvent.TOUCHED, -1) );
	}
	public void touchFolder(String item) {
		CacheEvent event = new CacheEvent(item,CacheEvent.FOLDER_TOUCHED,-1 );	
		event.setPath(item);
		App.getInstance().post(event); 
		File dir = new File(item);
		String id = dir.getName();
		FolderEntry folder = foldersById.get(id);
		folder.setModifiedTime(System.currentTimeMillis());
        try {
            folder.save();
        } catch(Exception exp) {
            exp.printStackTrace();
        }
		App.getInstance().getUsageStats().logTouch(folder.getId(), folder.getTitle() ,CacheOperation.FOLDER );
		App.getInstance().getCacheTree().refresh();
	}
	
	public void markEntryRemoved(String path) {
		CacheEvent event = new CacheEvent(path,CacheEvent.REMOVED,-1 );	
		event.setPath(path);
		App.getInstance().post(event); 
		FileEntry entry = entriesByPath.get(path);
		App.getInstance().getUsageStats().logChange(entry.getId(), entry.getTitle(), CacheOperation.ENTRY);
		App.getInstance().getCacheTree().refresh();
		App.getInstance().post( new CacheEvent(entry.getPath(), CacheEvent.REMOVED, -1) );
    }
	public void markFolderRemoved(String path) {
		CacheEvent event = new CacheEvent(path,CacheEvent.FOLDER_CHANGED,-1 );	
		event.setPath(path);
		App.getInstance().post(event); 
		File dir = new File(path);
		String id = dir.getName();
		FolderEntry entry = foldersById.get(id);
		App.getInstance().getUsageStats().logChange(entry.getId(), entry.getTitle(), CacheOperation.FOLDER);
		App.getInstance().getCacheTree().refresh();
    }
	
	public FolderEntry getFolder(String name) {
		return foldersById.get(name);
        
    }
	public FileEntry getEntry(String name) {
		return this.entriesByPath.get(name);
    }
    public FileEntry readEntry(String path) {
		FileEntry cms = new FileEntry();
		cms.setPath(path);
        try {
            cms.load();
        } catch(Exception exp) {
            exp.printStackTrace();
        }
		return cms;
    }
    public FileEntry getEntryFor(CancelableComponent view)
    {
        FileEntry llast = view.getEntry();
		view.setEntry(null);
		FileEntry entry = getEntryByName(llast.getId());
		return resolveEntryFor(view,entry.getPath());
    }

    public FileEntry resolveEntryFor(CancelableComponent view, String name) {
		FileEntry llast = view.getEntry();
		if (llast == null) {
			llast = readEntry(name);			
			view.setEntry(llast);
		} else {
			if (!llast.getPath().equals(name)) {
				llast = readEntry(name);
				view.setEntry(llast);
			}
		}        
		return llast;
    }

	public FileEntry getEntryByName(String name) {
		return this.entriesById.get(name);
	}
	public void setEntryPath(String name, String entry,boolean updateDb) {
		FileEntry fe = this.entriesByPath.get(name);
		fe.setPath(entry);
    }
	void listFilesRecursive(File file, ArrayList<File> allFiles) {
		File[] files = file.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isFile()) {
				allFiles.add(f);   
            }
			if (f.isDirectory()) {
				listFilesRecursive(f,allFiles);
            }
        }
    }

    // looks up an entry of the encoded string table and caches the decoded text
    private static String decode(int index, int key) {
        int slot = (index ^ 0x10a8) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0: shift = 186; break;
                case 1: shift = 188; break;
                case 2: shift = 177; break;
                case 3: shift = 191; break;
                case 4: shift = 6; break;
                case 5: shift = 175; break;
                case 6: shift = 84; break;
                case 7: shift = 2; break;
                case 8: shift = 239; break;
                case 9: shift = 199; break;
                case 10: shift = 237; break;
                case 11: shift = 25; break;
                case 12: shift = 112; break;
                case 13: shift = 180; break;
                case 14: shift = 24; break;
                case 15: shift = 119; break;
                case 16: shift = 135; break;
                case 17: shift = 52; break;
                case 18: shift = 216; break;
                case 19: shift = 94; break;
                case 20: shift = 49; break;
                case 21: shift = 37; break;
                case 22: shift = 34; break;
                case 23: shift = 137; break;
                case 24: shift = 66; break;
                case 25: shift = 19; break;
                case 26: shift = 165; break;
                case 27: shift = 229; break;
                case 28: shift = 240; break;
                case 29: shift = 51; break;
                case 30: shift = 95; break;
                case 31: shift = 122; break;
                case 32: shift = 41; break;
                case 33: shift = 255; break;
                case 34: shift = 65; break;
                case 35: shift = 140; break;
                case 36: shift = 181; break;
                case 37: shift = 98; break;
                case 38: shift = 218; break;
                case 39: shift = 215; break;
                case 40: shift = 152; break;
                case 41: shift = 71; break;
                case 42: shift = 100; break;
                case 43: shift = 44; break;
                case 44: shift = 1; break;
                case 45: shift = 173; break;
                case 46: shift = 17; break;
                case 47: shift = 209; break;
                case 48: shift = 42; break;
                case 49: shift = 76; break;
                case 50: shift = 82; break;
                case 51: shift = 195; break;
                case 52: shift = 92; break;
                case 53: shift = 250; break;
                case 54: shift = 10; break;
                case 55: shift = 125; break;
                case 56: shift = 189; break;
                case 57: shift = 59; break;
                case 58: shift = 249; break;
                case 59: shift = 231; break;
                case 60: shift = 104; break;
                case 61: shift = 183; break;
                case 62: shift = 210; break;
                case 63: shift = 217; break;
                case 64: shift = 172; break;
                case 65: shift = 121; break;
                case 66: shift = 174; break;
                case 67: shift = 145; break;
                case 68: shift = 93; break;
                case 69: shift = 4; break;
                case 70: shift = 245; break;
                case 71: shift = 88; break;
                case 72: shift = 11; break;
                case 73: shift = 36; break;
                case 74: shift = 161; break;
                case 75: shift = 163; break;
                case 76: shift = 147; break;
                case 77: shift = 61; break;
                case 78: shift = 123; break;
                case 79: shift = 53; break;
                case 80: shift = 67; break;
                case 81: shift = 83; break;
                case 82: shift = 241; break;
                case 83: shift = 114; break;
                case 84: shift = 235; break;
                case 85: shift = 54; break;
                case 86: shift = 35; break;
                case 87: shift = 12; break;
                case 88: shift = 208; break;
                case 89: shift = 222; break;
                case 90: shift = 247; break;
                case 91: shift = 86; break;
                case 92: shift = 204; break;
                case 93: shift = 197; break;
                case 94: shift = 190; break;
                case 95: shift = 159; break;
                case 96: shift = 110; break;
                case 97: shift = 128; break;
                case 98: shift = 57; break;
                case 99: shift = 15; break;
                case 100: shift = 138; break;
                case 101: shift = 225; break;
                case 102: shift = 203; break;
                case 103: shift = 193; break;
                case 104: shift = 103; break;
                case 105: shift = 18; break;
                case 106: shift = 69; break;
                case 107: shift = 179; break;
                case 108: shift = 162; break;
                case 109: shift = 29; break;
                case 110: shift = 131; break;
                case 111: shift = 171; break;
                case 112: shift = 105; break;
                case 113: shift = 115; break;
                case 114: shift = 233; break;
                case 115: shift = 80; break;
                case 116: shift = 70; break;
                case 117: shift = 46; break;
                case 118: shift = 74; break;
                case 119: shift = 30; break;
                case 120: shift = 243; break;
                case 121: shift = 248; break;
                case 122: shift = 60; break;
                case 123: shift = 176; break;
                case 124: shift = 14; break;
                case 125: shift = 43; break;
                case 126: shift = 170; break;
                case 127: shift = 144; break;
                case 128: shift = 28; break;
                case 129: shift = 27; break;
                case 130: shift = 75; break;
                case 131: shift = 39; break;
                case 132: shift = 185; break;
                case 133: shift = 73; break;
                case 134: shift = 26; break;
                case 135: shift = 153; break;
                case 136: shift = 7; break;
                case 137: shift = 50; break;
                case 138: shift = 226; break;
                case 139: shift = 141; break;
                case 140: shift = 194; break;
                case 141: shift = 142; break;
                case 142: shift = 5; break;
                case 143: shift = 106; break;
                case 144: shift = 9; break;
                case 145: shift = 157; break;
                case 146: shift = 22; break;
                case 147: shift = 107; break;
                case 148: shift = 166; break;
                case 149: shift = 48; break;
                case 150: shift = 72; break;
                case 151: shift = 90; break;
                case 152: shift = 16; break;
                case 153: shift = 242; break;
                case 154: shift = 139; break;
                case 155: shift = 109; break;
                case 156: shift = 246; break;
                case 157: shift = 129; break;
                case 158: shift = 8; break;
                case 159: shift = 133; break;
                case 160: shift = 201; break;
                case 161: shift = 143; break;
                case 162: shift = 116; break;
                case 163: shift = 124; break;
                case 164: shift = 31; break;
                case 165: shift = 120; break;
                case 166: shift = 232; break;
                case 167: shift = 200; break;
                case 168: shift = 148; break;
                case 169: shift = 0; break;
                case 170: shift = 214; break;
                case 171: shift = 134; break;
                case 172: shift = 213; break;
                case 173: shift = 64; break;
                case 174: shift = 252; break;
                case 175: shift = 81; break;
                case 176: shift = 207; break;
                case 177: shift = 99; break;
                case 178: shift = 85; break;
                case 179: shift = 111; break;
                case 180: shift = 62; break;
                case 181: shift = 108; break;
                case 182: shift = 102; break;
                case 183: shift = 187; break;
                case 184: shift = 127; break;
                case 185: shift = 160; break;
                case 186: shift = 21; break;
                case 187: shift = 151; break;
                case 188: shift = 238; break;
                case 189: shift = 219; break;
                case 190: shift = 167; break;
                case 191: shift = 228; break;
                case 192: shift = 97; break;
                case 193: shift = 33; break;
                case 194: shift = 136; break;
                case 195: shift = 117; break;
                case 196: shift = 3; break;
                case 197: shift = 192; break;
                case 198: shift = 155; break;
                case 199: shift = 178; break;
                case 200: shift = 227; break;
                case 201: shift = 101; break;
                case 202: shift = 77; break;
                case 203: shift = 158; break;
                case 204: shift = 236; break;
                case 205: shift = 168; break;
                case 206: shift = 79; break;
                case 207: shift = 23; break;
                case 208: shift = 211; break;
                case 209: shift = 146; break;
                case 210: shift = 169; break;
                case 211: shift = 206; break;
                case 212: shift = 91; break;
                case 213: shift = 156; break;
                case 214: shift = 196; break;
                case 215: shift = 234; break;
                case 216: shift = 251; break;
                case 217: shift = 205; break;
                case 218: shift = 132; break;
                case 219: shift = 126; break;
                case 220: shift = 198; break;
                case 221: shift = 20; break;
                case 222: shift = 45; break;
                case 223: shift = 182; break;
                case 224: shift = 87; break;
                case 225: shift = 221; break;
                case 226: shift = 230; break;
                case 227: shift = 113; break;
                case 228: shift = 212; break;
                case 229: shift = 13; break;
                case 230: shift = 244; break;
                case 231: shift = 40; break;
                case 232: shift = 184; break;
                case 233: shift = 63; break;
                case 234: shift = 56; break;
                case 235: shift = 38; break;
                case 236: shift = 130; break;
                case 237: shift = 164; break;
                case 238: shift = 223; break;
                case 239: shift = 224; break;
                case 240: shift = 89; break;
                case 241: shift = 96; break;
                case 242: shift = 118; break;
                case 243: shift = 150; break;
                case 244: shift = 47; break;
                case 245: shift = 253; break;
                case 246: shift = 154; break;
                case 247: shift = 254; break;
                case 248: shift = 220; break;
                case 249: shift = 149; break;
                case 250: shift = 55; break;
                case 251: shift = 202; break;
                case 252: shift = 58; break;
                case 253: shift = 78; break;
                case 254: shift = 32; break;
                default: shift = 68; break;
            }
            int even = (key & 0xff) - shift;
            if (even < 0) {
                even += 256;
            }
            int odd = ((key & 0xffff) >>> 8) - shift;
            if (odd < 0) {
                odd += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ even);
                    even = ((even >>> 3 | even << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ odd);
                    odd = ((odd >>> 3 | odd << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }
    
}
