/*
 * Comparator for browser rows that places DirNode objects before all other objects. Among objects
 * of the same kind, it orders by the column named in sortKey. It reads each argument's name, size,
 * extension, timestamps and kind into locals first; directories get size -1 and keep an empty
 * extension. sortKey starts as the constructor's value and is not final, so it can be changed
 * later.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import com2.FileUtils2;

class SortComparator implements Comparator<Object>
{
	final BrowserPanel owner;
	final String initialSortKey;
	String sortKey;
	/**
	 * Collator for Locale.CHINA, used for the columnName4 and columnName3 string comparisons; it
	 * is declared as a raw Comparator so that it takes the String locals directly.
	 */
	final Comparator collator = Collator.getInstance(Locale.CHINA);
	final LongComparator longComp = new LongComparator();


	SortComparator(BrowserPanel owner, String sortKey)
	{
		this.owner = owner;
		this.initialSortKey = sortKey;
		this.sortKey = initialSortKey;
	}

	@Override
	public int compare(Object obj1, Object obj2)
	{
		String name1 = "";
		String name2 = "";
		long size1 = 0, size2 = 0, modified1 = 0, modified2 = 0, created1 = 0, created2 = 0;
		int ord1 = 0, ord2 = 0;
		String ext1 = "";
		String ext2 = "";

		BrowserPanel.sortKeys();

		boolean isDir1 = false;
		boolean isDir2 = false;

		// Class equality is exact, so a subclass of DirNode or FileItem matches neither branch and
		// keeps the defaults: empty strings, zero numbers and kind 0.
		if (obj1.getClass().equals(DirNode.class))
		{
			DirNode node = (DirNode) obj1;
			name1 = node.getName();
			size1 = -1;
			isDir1 = true;
			modified1 = node.getModified();
			created1 = node.getCreated();
			ord1 = node.getKind();
		}
		if (obj1.getClass().equals(FileItem.class))
		{
			FileItem node = (FileItem) obj1;
			name1 = node.getPath();
			size1 = node.getSize();
			// ext1 comes from FileUtils2.fileNamePart with the flag false, and it is used only in
			// the columnName3 comparison.
			ext1 = FileUtils2.fileNamePart(node.getPath(), false);
			modified1 = node.getModified();
			created1 = node.getCreated();
			ord1 = node.getKind();
		}
		if (obj2.getClass().equals(DirNode.class))
		{
			DirNode node = (DirNode) obj2;
			name2 = node.getName();
			size2 = -1;
			isDir2 = true;
			modified2 = node.getModified();
			created2 = node.getCreated();
			ord2 = node.getKind();
		}
		if (obj2.getClass().equals(FileItem.class))
		{
			FileItem node = (FileItem) obj2;
			name2 = node.getPath();
			size2 = node.getSize();
			ext2 = FileUtils2.fileNamePart(node.getPath(), false);
			modified2 = node.getModified();
			created2 = node.getCreated();
			ord2 = node.getKind();
		}

		// Directory-before-file is decided ahead of any column; for example, a DirNode against a
		// FileItem gives -1 whatever sortKey is.
		if (isDir1 && !isDir2) return -1;
		if (!isDir1 && isDir2) return 1;

		// sortKey is matched with equals, so it must equal one of the FileTreeTableModel column
		// names exactly.
		if (sortKey.equals(FileTreeTableModel.columnName4))
		{
			return collator.compare(name1, name2);
		}
		else if (sortKey.equals(FileTreeTableModel.columnName1))
		{
			// Sizes go through LongComparator; two DirNode entries both carry size -1 here.
			return longComp.compare(size1, size2);
		}
		else if (sortKey.equals(FileTreeTableModel.columnName3))
		{
			return collator.compare(ext1, ext2);
		}
		else if (sortKey.equals(FileTreeTableModel.columnName2))
		{
			return longComp.compare(modified1, modified2);
		}
		else if (sortKey.equals(FileTreeTableModel.columnName5))
		{
			return longComp.compare(created1, created2);
		}
		else if (sortKey.equals(FileTreeTableModel.columnName0))
		{
			// Kinds use Integer.compare; for example, kinds 2 and 5 give a negative result.
			return Integer.compare(ord1, ord2);
		}

		// A sortKey that matches no column returns 1 for every pair that gets this far.
		return 1;
	}
}
