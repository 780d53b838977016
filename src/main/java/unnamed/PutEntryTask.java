/*
 * Executor task that writes a key and value into the settings store, then adds the entry with its
 * type to the panel's entry list. If the store write throws, the entry is not added and the
 * exception is only printed.
 */
package unnamed;

class PutEntryTask implements Runnable
{
	final InputPanel owner;
	final String key;
	final String value;
	final String type;

	PutEntryTask(InputPanel owner, String key, String value, String type)
	{
		this.owner = owner;
		this.key = key;
		this.value = value;
		this.type = type;
	}

	@Override
	public void run()
	{
		try
		{
			owner.settings.getStore().put(key, value);

			owner.entries.addEntry(key, value, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
