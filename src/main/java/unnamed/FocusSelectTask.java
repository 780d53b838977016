/*
 * Runnable that focuses the owner panel's input field, then selects all of its text so that typing
 * replaces it.
 */
package unnamed;

class FocusSelectTask implements Runnable
{
	final InputPanel owner;

	FocusSelectTask(InputPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.inputField.requestFocus();
		owner.inputField.selectAll();
	}
}
