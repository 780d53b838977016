/*
 * Executor task that asks the view controller to create a file named by the user's input under the
 * owning node's key. On failure, it prints the stack trace and shows a message dialog whose text
 * is built once, at class load, by the same XOR loop that the input actions use.
 */
package unnamed;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

class InputPromptTask implements Runnable
{
	final InputPromptAction listener;
	final String input;
	/**
	 * Assigned once by the static loop and shown only from the catch in run.
	 */
	private final static String errorText;

	// decode the error text at class load
	static
	{
		char[] chars = "".toCharArray();
		int length = chars.length;
		int index = 0;
		int limit = length;
		char[] buffer = chars;
		int seed = 21;
		int state;
		// Buffers of one character or fewer start with the XOR step; longer buffers start with the
		// length check.
		if (length <= 1)
		{
			state = 0;
		}
		else
		{
			state = 1;
		}
		// State 0 XORs the character at index with the seed and one of seven keys chosen by index
		// modulo 7, then moves on; the other state checks whether the whole length is done.
		while (true)
		{
			if (state == 0)
			{
				int mask = seed;
				char[] source = buffer;
				int position = index;
				while (true)
				{
					char[] target = source;
					int targetPosition = position;
					int currentMask = mask;
					char current = source[position];
					int key;
					switch (index % 7)
					{
						case 0:
							key = 98;
							break;
						case 1:
							key = 108;
							break;
						case 2:
							key = 15;
							break;
						case 3:
							key = 76;
							break;
						// The seed is nonzero, so the inner loop rewrites exactly one character
						// per pass before breaking.
						case 4:
							key = 2;
							break;
						case 5:
							key = 58;
							break;
						default:
							key = 114;
							break;
					}
					target[targetPosition] = (char) (current ^ (currentMask ^ key));
					index++;
					if (seed != 0)
					{
						break;
					}
					mask = seed;
					source = buffer;
					position = seed;
				}
				state = 1;
				continue;
			}
			int remaining = limit;
			char[] unusedBuffer = buffer;
			int unusedSeed = seed;
			limit = remaining;
			// When index reaches the length, the buffer is interned into errorText and the loop
			// exits.
			if (remaining <= index)
			{
				String decoded = new String(buffer).intern();
				int unusedLimit = limit;
				errorText = decoded;
				break;
			}
			state = 0;
		}
	}

	InputPromptTask(InputPromptAction listener, String input)
	{
		this.listener = listener;
		this.input = input;
	}

	@Override
	public void run()
	{
		try
		{
			listener.owner.viewController.createFile(
				listener.owner.node.getKey(),
				input
					); 
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// The window that contains the view controller parents the dialog; if there is none,
			// getWindowAncestor gives null and JOptionPane uses its default frame.
			JOptionPane.showMessageDialog(
					SwingUtilities.getWindowAncestor(listener.owner.viewController), 
					errorText
					);
		}
	}
}
