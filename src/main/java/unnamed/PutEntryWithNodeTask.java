/*
 * Works like PutEntryTask but also attaches a DirNode, passing false and null for the two
 * remaining arguments of addEntryWithNode. The store write comes first; if it throws, nothing is
 * added and the exception is just printed.
 */
package unnamed;

class PutEntryWithNodeTask implements Runnable
{
	final InputPanel owner;
	final String key;
	final String value;
	final String type;
	final DirNode node;

	PutEntryWithNodeTask(InputPanel owner, String key, String value, String type, DirNode node)
	{
		this.owner = owner;
		this.key = key;
		this.value = value;
		this.type = type;
		this.node = node;
	}

	@Override
	public void run()
	{
		try
		{
			owner.settings.getStore().put(key, value);

			owner.entries.addEntryWithNode(key, value, type, false, node, null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
