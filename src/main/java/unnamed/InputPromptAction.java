/*
 * Menu listener that prompts for a name in an input dialog. When a name is given, it queues an
 * InputPromptTask on App.executor, which asks the view controller to create a file under the
 * owning node. The prompt is built once, at class load, into a static field that every instance
 * shares, so the first action already has it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class InputPromptAction implements ActionListener
{
	final MenuActions owner;
	/**
	 * Assigned exactly once, when the static loop finds that index has reached the buffer length.
	 */
	private final static String promptText;

	// decode the prompt text at class load
	static
	{
		char[] chars = "".toCharArray();
		int length = chars.length;
		int index = 0;
		int limit = length;
		char[] buffer = chars;
		int seed = 66;
		int state;
		// A buffer of one character or fewer starts in the XOR state; a longer one starts by
		// checking the length.
		if (length <= 1)
		{
			state = 0;
		}
		else
		{
			state = 1;
		}
		// Each pass through state 0 XORs one character with the seed and a key chosen by index
		// modulo 7, then advances index; state 1 tests for the end.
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
							key = 20;
							break;
						case 1:
							key = 124;
							break;
						case 2:
							key = 76;
							break;
						case 3:
							key = 6;
							break;
						case 4:
							key = 109;
							break;
						case 5:
							key = 43;
							break;
						default:
							key = 57;
							break;
					}
					target[targetPosition] = (char) (current ^ (currentMask ^ key));
					index++;
					// The seed is a nonzero constant, so this break always fires after a single
					// character.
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
			// When index reaches the length, the rewritten buffer becomes an interned String in
			// promptText.
			if (remaining <= index)
			{
				String decoded = new String(buffer).intern();
				int unusedLimit = limit;
				promptText = decoded;
				break;
			}
			state = 0;
		}
	}

	InputPromptAction(MenuActions owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		String input = JOptionPane.showInputDialog(owner.browser.getParent(), promptText);

		// A cancelled dialog returns null, and an empty name is rejected too; in both cases
		// nothing is queued.
		if (input != null && !input.equals(""))
		{
			App.executor.execute(new InputPromptTask(this, input));
		}
	}
}
