/*
 * Turns key presses into a queue of cursor actions, each holding the text and position the line
 * would have after it, previews part of that queue through the session, and retires actions from
 * the head once commit finds the session cursor matching them. handleKey appends an action that
 * createAction builds from the tail's cursor. commit removes the actions the session has reached,
 * records them in the rate tracker and previews the rest again; both methods end in applyActions,
 * which replays the leading run of fast actions onto a fresh preview. Fast repeat, the anchor and
 * the idle flag decide whether new actions show at once, where Home goes and whether keys are
 * accepted, and all of them, like the queue, change only while the session lock is held. A static
 * block fills an encoded message table that decryptString decodes on first use for exception and
 * log text.
 */
package com2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import m.ChartSegment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LineEditor {

    private static final Logger logger;

    /**
     * Upper bound of 1.5 seconds, set in the static block, on the gap between keys that still
     * counts as rapid input; handleKey uses the smaller of this and the tracker's average interval
     * once two samples exist.
     */
    public static final long IDLE_TIMEOUT_NANOS;

    /**
     * Supplies the cursor, width, word separators, repeat threshold and preview; each public
     * instance method except setListener does its work while holding this session's lock.
     */
    private final EditSession session;
    /**
     * Queue of actions not yet committed, oldest first; each action carries a cursor showing text
     * and position after it, and createAction starts each new one from the tail's cursor.
     */
    private final List<CursorBase> actions = new ArrayList<>();
    /**
     * Fed only by commit, and only with actions it commits; its sample count and its worst and
     * average intervals drive fast repeat and the rapid-input timeout.
     */
    private final InputRateTracker rateTracker = new InputRateTracker();

    @Nullable
    private EditListener listener;
    /**
     * When false, new actions get their fast flag off, so collectPending stops at them and they
     * are not previewed until committed; clearActions leaves it unchanged.
     */
    private boolean fastRepeat = false;
    /**
     * Set by commit when the queue drains or no queued action matches the session cursor; while
     * set, commit does nothing and handleKey drops rapid keys. Only a non-rapid key clears it.
     * commit reads it before taking the lock.
     */
    private volatile boolean idle = false;
    /**
     * Updated on every handleKey call that passes the cancel check, including keys that are then
     * dropped while idle.
     */
    private long lastInputNanos = 0;

    // Position where the pending edits start from
    private Integer anchor = null;
    // Set once an insert has been committed
    private boolean insertSeen = false;
    // The last committed action
    @Nullable
    private CursorBase lastAction = null;

    private static String configKey;

    /**
     * Filled by the static block; decryptString decodes an entry on first use and caches the
     * result in decodedStrings at the same index.
     */
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        // Six slots, matching the size of decodedStrings; count moves on once per decoded chunk.
        String[] stringTable = new String[6];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        setConfigKey("");
        // Length of the first chunk of the first packed string; each later chunk's length is read
        // from the character just after the previous chunk.
        int chunkLength = 11;
        // Starts at -1 because the loop increments it before reading, so the first chunk starts at
        // 0 and each later chunk starts one past its length character.
        int position = -1;
        int key = 86;
        boolean secondPart = false;
        while (true) {
            position++;
            char[] charArray = packed.substring(position, position + chunkLength).toCharArray();
            for (int k = 0; k < charArray.length; k++) {
                int mix;
                // The per-character mask cycles through seven values by index and is XORed with
                // the part's key; index 9 uses the case 2 value, 74, so with key 86 the character
                // is XORed with 28.
                switch (k % 7) {
                    case 0:
                        mix = 88;
                        break;
                    case 1:
                        mix = 118;
                        break;
                    case 2:
                        mix = 74;
                        break;
                    case 3:
                        mix = 37;
                        break;
                    case 4:
                        mix = 2;
                        break;
                    case 5:
                        mix = 30;
                        break;
                    default:
                        mix = 14;
                        break;
                }
                charArray[k] = (char) (charArray[k] ^ (key ^ mix));
            }
            // Interned so equal decoded chunks share one instance.
            stringTable[count++] = new String(charArray).intern();
            position += chunkLength;
            if (position < packedLength) {
                // Each further chunk is prefixed by its length
                chunkLength = packed.charAt(position);
                continue;
            }
            // After the second packed string is used up the loop ends; after the first, the state
            // below is reset to read the second.
            if (secondPart) {
                break;
            }
            // The second packed string uses another key
            packed = "";
            packedLength = packed.length();
            chunkLength = 8;
            position = -1;
            key = 105;
            secondPart = true;
        }
        encodedStrings = stringTable;
        decodedStrings = new String[6];
        // 1500 ms in nanoseconds, 1,500,000,000.
        IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(1500L);
        logger = LoggerFactory.getLogger(LineEditor.class);
    }

    /**
     * Keeps the given session; the queue starts empty, with fast repeat off, not idle and no
     * anchor.
     */
    public LineEditor(@NotNull EditSession session) {
        this.session = session;
        if (getConfigKey() == null) {
            ChartSegment.setConfigKeys(new String[3]);
        }
    }

    /**
     * Map the current key state to an action
     */
    @SuppressWarnings("ConstantConditions")
    private @NotNull CursorBase createAction(@NotNull TextCursor currentCursor, @NotNull KeyInput keys) {
        // If previous action is DefaultCursorWrapper, don't add another
        if (peekLastAction() instanceof DefaultCursorWrapper) {
            // Once a no-op wrapper is at the tail, every later key in the batch also becomes one,
            // so the queue grows only with no-ops until it is emptied.
            return new DefaultCursorWrapper();
        }

        // Start from the cursor of the last pending action, or from the current cursor
        final CursorBase lastAction = peekLastAction();
        // Starting from the tail's cursor makes each action build on the one before, so the queue
        // forms a chain from the session cursor; the edits below are made to the copy.
        TextCursor cursor = lastAction != null
                ? lastAction.cursor.copy()
                : currentCursor.copy();

        switch (keys.key) {
            case Char:
                // No room left for another character
                if (cursor.position >= session.getWidth()) {
                    return new DefaultCursorWrapper();
                }
                // Char falls through to the insertion code after the switch; every other case
                // returns or throws.
                break;
            case LeftArrow:
            case RightArrow: {
                // Right moves by +1, left by -1.
                int delta = keys.key == Key.RightArrow ? 1 : -1;
                cursor.position += delta;
                // Allowed positions run from 0 to one less than the larger of text length + 1 and
                // the width: text "abc" with width 10 allows 0..9, into padding past the text;
                // with width 2 it allows 0..3.
                if (cursor.position < 0 || cursor.position >= Math.max(cursor.text.length() + 1, session.getWidth())) {
                    return new DefaultCursorWrapper();
                }

                // The move is fast only when it lands between the anchor and the end of the text
                // with fast repeat on; a move before the anchor or into padding waits for commit.
                return new CursorMoveAction(cursor, delta, anchor != null && anchor <= cursor.position
                        && cursor.position <= cursor.text.length() && fastRepeat);
            }
            case AltLeftArrow:
            case AltRightArrow: {
                int oldPos = cursor.position;
                boolean rightJump = keys.key == Key.AltRightArrow;
                // jumpWord moves the copy's position in the chosen direction using the session's
                // separators; the same bounds as for plain arrows are checked afterwards.
                cursor.jumpWord(rightJump, session.getWordSeparators());
                if (cursor.position < 0 || cursor.position >= Math.max(cursor.text.length() + 1, session.getWidth())) {
                    return new DefaultCursorWrapper();
                }

                // Signed distance jumped; going from 7 to 3 gives -4.
                int delta = cursor.position - oldPos;
                return new CursorMoveAction(cursor, delta, anchor != null && anchor <= cursor.position
                        && cursor.position <= cursor.text.length() && fastRepeat);
            }
            case Del: {
                // Delete the character under the cursor
                if (cursor.position < cursor.text.length()) {
                    // At or past the end of the text nothing is deleted, yet a CursorWrapper is
                    // still returned, and applyActions replays it as a one-character delete at
                    // that position.
                    cursor.text.deleteCharAt(cursor.position);
                }
                // This wrapper's fast flag is fast repeat alone, with no anchor check.
                return new CursorWrapper(cursor, fastRepeat);
            }
            case BackSpace: {
                // Delete the character to the left of the cursor
                if (cursor.position == 0) {
                    return new DefaultCursorWrapper();
                }
                // Step left first, then delete there; in padding past the text the step is only a
                // move, so text "ab" with the cursor at 4 moves to 3 and deletes nothing.
                cursor.position -= 1;
                if (cursor.position < cursor.text.length()) {
                    cursor.text.deleteCharAt(cursor.position);
                }
                // Counted as one deleted character even when nothing was removed; fast only if the
                // new position is not before the anchor.
                return new DeleteAction(cursor, 1, anchor != null && anchor <= cursor.position && fastRepeat);
            }
            case AltBackSpace: {
                // Delete back to the previous word boundary
                int oldPos = cursor.position;
                // A position below 0 after the leftward jump is treated as no usable target.
                cursor.jumpWord(false, session.getWordSeparators());
                if (cursor.position < 0) {
                    return new DefaultCursorWrapper();
                }

                // Number of positions crossed; if the jump goes from 7 to 4 the count is 3 and
                // characters 4..6 are removed.
                int delta = oldPos - cursor.position;
                if (cursor.position < cursor.text.length()) {
                    // The end is clamped to the text length so a cursor in padding removes only
                    // real characters: text of length 5 and a jump from 8 to 2 removes 2..4, while
                    // the count stays 6.
                    cursor.text.delete(cursor.position, Math.min(oldPos, cursor.text.length()));
                }
                return new DeleteAction(cursor, delta, anchor != null && anchor <= cursor.position && fastRepeat);
            }
            case Tab:
                // Tab produces no edit.
                return new DefaultCursorWrapper();
            case Home: {
                // Home goes to the anchor, the leftmost start position of the current batch, not
                // to column 0; handleKey calls setAnchor before createAction, so the anchor is set
                // on that path.
                int end = cursor.position;
                cursor.position = anchor;
                // Anchor 2 with the cursor at 6 gives -4; the delta is positive if arrows moved
                // the cursor left of the anchor.
                int delta = cursor.position - end;
                // Home and End take the fast flag as it is, without the anchor check the arrows
                // use.
                return new CursorMoveAction(cursor, delta, fastRepeat);
            }
            case End: {
                int targetPos = cursor.text.length();
                // A full-width text would put the cursor one past the last column, so it is pulled
                // back onto the last character: width 10 and length 10 give 9.
                if (targetPos == session.getWidth()) {
                    targetPos -= 1;
                }
                int delta = targetPos - cursor.position;
                cursor.position = targetPos;
                return new CursorMoveAction(cursor, delta, fastRepeat);
            }
            default:
                // Reached only for key kinds not handled above.
                throw new IllegalStateException(decryptString(0x1064, 7589));
        }

        // Whether an insert is still among the pending actions
        final boolean insertPending = actions.stream().anyMatch(action -> action instanceof InsertAction);

        // Char input
        Character input = keys.getChar();
        if (input == null) {
            // A Char key that carries no character is rejected.
            throw new IllegalStateException(decryptString(0x1063, -19728));
        }

        // If cursor is beyond end of current string, pad the string with spaces.
        if (cursor.text.length() < cursor.position) {
            // Text "ab" with the cursor at 5 gets three spaces, reaching length 5, so the insert
            // lands right after them.
            cursor.text.append(" ".repeat(cursor.position - cursor.text.length()));
        }

        // Insert character at position
        cursor.text.insert(cursor.position, input);
        // The cursor now sits just after the new character; applyActions depends on this by
        // inserting at position - 1.
        cursor.position++;

        // Deny inserts beyond the permitted width
        if (cursor.text.length() > session.getWidth()) {
            // Remove anything beyond the width
            cursor.text.delete(session.getWidth(), cursor.text.length());
        }

        // Width 5, text "abcde" and 'x' at 2 give "abxcde", which the truncation above cuts to
        // "abxcd". The insert is fast only when another insert is queued or was committed since
        // the last clear, so the first insert of a batch always waits for commit.
        return new InsertAction(cursor, input, (insertSeen || insertPending) && fastRepeat);
    }

    /**
     * Don't remove any actions, just reset fast repeat
     */
    private void updateFastRepeat(boolean isRapid) {
        if (!session.isEnabled()) {
            fastRepeat = false;
            return;
        }

        // With fewer than two recorded actions there is no interval yet, so the flag keeps its
        // value.
        if (InputRateTracker.sampleCount(rateTracker) < 2) {
            return;
        }

        // The thresholds form a band: at or above the repeat threshold the flag turns on; below
        // half of it, and only for a non-rapid key, it turns off; in between it stays. With a
        // threshold of 100, a worst interval of 120 turns it on, 40 on a slow key turns it off,
        // and 70 leaves it.
        long worst = rateTracker.worstInterval();
        if (worst >= session.getRepeatThreshold()) {
            fastRepeat = true;
            return;
        }

        if (worst < session.getRepeatThreshold() * 0.5
                && !isRapid) {
            fastRepeat = false;
        }
    }

    /**
     * Set anchor to be start of edit start position.
     */
    private void setAnchor(int startPosition) {
        // The anchor only moves left within a batch: anchor 5 with start 3 becomes 3, with start 8
        // it stays 5; clearActions resets it to null.
        if (anchor == null) {
            anchor = startPosition;
        } else {
            anchor = Math.min(anchor, startPosition);
        }
    }

    /**
     * Discard all actions and reset anchor.
     */
    private void clearActions() {
        // Each caller holds the session lock; the preview is removed before the actions it was
        // built from are dropped.
        session.clearPreview();
        actions.clear();
        anchor = null;
        lastAction = null;
        // Don't reset fastRepeat
        insertSeen = false;
        if (listener != null) {
            // The listener can hear onClear even when nothing was queued, for example from cancel
            // or from commit's idle path.
            listener.onClear();
        }
    }

    /**
     * Get all the pending actions.
     */
    private @NotNull List<CursorBase> collectPending() {
        // Finds the longest leading run of actions whose fast flag is set: flags T,T,F,T give the
        // first two. The result is a subList view into actions, so it must be used before the
        // queue is changed structurally.
        int endIndex = -1;
        for (int i = 0; i < actions.size(); i++) {
            CursorBase action = actions.get(i);
            if (!action.fastRepeat) break;
            endIndex = i;
        }
        if (endIndex < 0) {
            return Collections.emptyList();
        }

        return actions.subList(0, endIndex + 1);
    }

    /**
     * Get the last action.
     */
    private @Nullable CursorBase peekLastAction() {
        // This is the tail of the queue, not the committed lastAction field; createAction's local
        // of the same name shadows that field.
        if (actions.isEmpty()) {
            return null;
        }
        return actions.get(actions.size() - 1);
    }

    /**
     * Commits the pending actions that the session cursor has caught up with.
     */
    public void commit() {
        // Returns without locking when disabled or idle; only handleKey clears idle.
        if (!session.isEnabled()) return;
        if (idle) return;
        session.lock();
        try {
            // If cancelled, don't do anything
            if (session.isCancelled()) {
                clearActions();
                return;
            }

            TextCursor cursor = session.getCursor();
            if (!actions.isEmpty()) {
                // While actions are queued, the session cursor's position can pull the anchor
                // further left.
                setAnchor(cursor.position);

                if (listener != null) {
                    // onEdit fires on every commit that finds queued actions, not only at the
                    // start of a batch.
                    listener.onEdit();
                }
            }

            // If the cursor is where the last committed action left it, no need to commit
            if (lastAction != null && cursor.equals(lastAction.cursor)) {
                // The session has not moved since the last commit, so the queue and preview are
                // left as they are.
                return;
            }

            // Actions up to the one matching the current cursor become committable
            List<CursorBase> newlyCommittableActions = new ArrayList<>();
            // Walks from the head until an action's cursor equals the session cursor; for a queue
            // A,B,C where the session matches B, A is taken here and B just below.
            while (!actions.isEmpty() && !cursor.equals(actions.get(0).cursor)) {
                newlyCommittableActions.add(actions.remove(0));
            }

            // If nothing is left pending, wait for the next key
            if (actions.isEmpty()) {
                // Reached when the queue was empty or no action matched, in which case everything
                // taken above is dropped without being recorded; with idle set, commit is skipped
                // until a non-rapid key arrives.
                idle = true;
                clearActions();
                return;
            }

            // Remove the first still-pending op and add it to newly committable ops
            lastAction = actions.remove(0);
            newlyCommittableActions.add(lastAction);

            // Track the newly committable ops so future ops can use the fast repeat
            for (CursorBase action : newlyCommittableActions) {
                // Only committed actions feed the tracker, so fast repeat is judged from them and
                // not from keys that were queued and then dropped.
                rateTracker.record(action);
                // Stays true until clearActions, which lets later inserts in the batch be fast.
                insertSeen = insertSeen || action instanceof InsertAction;
            }

            // Previews what is still queued, now without the committed actions.
            applyActions();
        } finally {
            session.unlock();
        }
    }

    /**
     * Translate the current inputs into editing actions on the buffer.
     */
    public void handleKey(@NotNull KeyInput input) {
        if (!session.isEnabled()) return;

        session.lock();
        try {
            // If cancelled, don't do anything
            if (session.isCancelled()) {
                clearActions();
                return;
            }

            TextCursor current = session.getCursor();

            // Track the input time
            long prev = lastInputNanos;
            // Stored before the idle check, so a dropped key still counts as the previous input
            // for the next one.
            lastInputNanos = System.nanoTime();

            // If enough time has passed since last input, stop fast repeat
            long timeout = InputRateTracker.sampleCount(rateTracker) >= 2
                    ? Math.min(rateTracker.averageInterval(), IDLE_TIMEOUT_NANOS)
                    : IDLE_TIMEOUT_NANOS;
            // The rapid window is the tracker's average interval capped at 1.5 s once two samples
            // exist, else 1.5 s: with an average of 200 ms, a key 150 ms after the last is rapid
            // and one 300 ms after is not.
            final boolean isRapidInput = System.nanoTime() - prev < timeout;
            if (!isRapidInput) {
                // A pause ends the idle state; a rapid key while idle is dropped with only the
                // input time changed.
                idle = false;
            } else if (idle) {
                return;
            }
            // Updated before the action is built because createAction reads fast repeat for the
            // new action's flag.
            updateFastRepeat(isRapidInput);

            // Whenever an edit is initiated, store the edit start position
            setAnchor(current.position);

            // Notify the listener that editing started
            if (actions.isEmpty() && listener != null) {
                listener.onEdit();
            }

            // Create a new action
            final CursorBase action = createAction(current, input);
            // Appended at the tail; commit later retires actions from the head as the session
            // cursor reaches them.
            actions.add(action);

            // Only the leading fast run is previewed, so this action shows at once only if it and
            // every older queued action are fast.
            applyActions();
            // The decoded message parts surround the key name in the debug log line.
            logger.debug(decryptString(0x1062, -9962) + input.key + decryptString(0x1066, 31306));
        } finally {
            session.unlock();
        }
    }

    /**
     * Clear the edit state.
     */
    public void cancel() {
        // Unlike discardPending, does nothing for a disabled session and clears even an empty
        // queue, which still notifies the listener.
        if (!session.isEnabled()) return;

        session.lock();
        try {
            clearActions();
        } finally {
            session.unlock();
        }
    }

    /**
     * Get the cursor position as desired by any currently pending operations.
     */
    public int getCursorPosition() {
        int position;
        session.lock();
        try {
            // A cancelled session drops its queue here as well, so the position falls back to the
            // session cursor.
            if (session.isCancelled() && !actions.isEmpty()) {
                clearActions();
            }

            List<CursorBase> pending = collectPending();
            // With nothing previewed the session cursor is the answer; otherwise it is where the
            // last previewed action leaves the cursor, so a session cursor at 3 with two fast
            // inserts previewed gives 5.
            if (pending.isEmpty()) {
                position = session.getCursor().position;
            } else {
                position = pending.get(pending.size() - 1).cursor.position;
            }
        } finally {
            session.unlock();
        }
        if (ChartSegment.getConfigKeys() != null) {
            setConfigKey("");
        }
        return position;
    }

    /**
     * Discard pending actions
     */
    public void discardPending() {
        session.lock();
        try {
            // There is no enabled check here, and the listener is told only when something was
            // queued.
            if (!actions.isEmpty()) {
                logger.debug(decryptString(0x1067, 1476));
                clearActions();
            }
        } finally {
            session.unlock();
        }
    }

    /**
     * Set the listener for this class
     */
    public void setListener(@NotNull EditListener listener) {
        // Stored without the lock; one listener is kept, and a new one replaces the old.
        this.listener = listener;
    }

    /**
     * Shows the pending actions through the session.
     */
    private void applyActions() {
        List<CursorBase> pending = collectPending();

        // The preview is rebuilt from scratch each time, so replaying the whole fast run keeps it
        // in step with the queue.
        session.clearPreview();
        for (CursorBase action : pending) {
            final int position = action.cursor.position;
            if (action instanceof InsertAction) {
                // An insert's cursor sits after its character, so the character goes at position -
                // 1: typing at column 2 leaves position 3 and inserts at 2.
                session.insert(((InsertAction) action).inserted, position - 1);
                session.moveCursor(position);
            } else if (action instanceof DeleteAction) {
                session.moveCursor(position);
                // The cursor moves to the deletion point before count characters are deleted
                // there; a word delete from 7 to 4 moves to 4 and deletes 3.
                session.delete(position, ((DeleteAction) action).count);
            } else if (action instanceof CursorMoveAction) {
                session.moveCursor(position);
            } else if (action instanceof CursorWrapper) {
                // A Del wrapper deletes one character at its position without moving the cursor.
                session.delete(position, 1);
            } else {
                // Any other action type in the fast run aborts the preview with an exception.
                throw new IllegalStateException(decryptString(0x1065, 28144));
            }
        }
        // Called once, after the whole run has been replayed.
        session.flushPreview();
    }

    public static String getConfigKey() {
        return configKey;
    }

    public static void setConfigKey(String s) {
        configKey = s;
    }

    private static String decryptString(int stringCode, int mask) {
        // XORing the code with 0x1066 and keeping 16 bits picks the slot: 0x1064 gives 2 and
        // 0x1066 gives 0.
        int decodedStringIndex = (stringCode ^ 0x1066) & 0xffff;
        // Each slot is decoded once; later calls return the cached string.
        if (decodedStrings[decodedStringIndex] == null) {
            char[] encodedString = encodedStrings[decodedStringIndex].toCharArray();
            int encodingXorByte;
            // The low byte of the first encoded character selects a per-string byte from the
            // 256-entry table below.
            switch (encodedString[0] & 0xff) {
                case 0:
                    encodingXorByte = 225;
                    break;
                case 1:
                    encodingXorByte = 189;
                    break;
                case 2:
                    encodingXorByte = 60;
                    break;
                case 3:
                    encodingXorByte = 78;
                    break;
                case 4:
                    encodingXorByte = 26;
                    break;
                case 5:
                    encodingXorByte = 129;
                    break;
                case 6:
                    encodingXorByte = 12;
                    break;
                case 7:
                    encodingXorByte = 96;
                    break;
                case 8:
                    encodingXorByte = 148;
                    break;
                case 9:
                    encodingXorByte = 226;
                    break;
                case 10:
                    encodingXorByte = 240;
                    break;
                case 11:
                    encodingXorByte = 228;
                    break;
                case 12:
                    encodingXorByte = 156;
                    break;
                case 13:
                    encodingXorByte = 126;
                    break;
                case 14:
                    encodingXorByte = 20;
                    break;
                case 15:
                    encodingXorByte = 246;
                    break;
                case 16:
                    encodingXorByte = 147;
                    break;
                case 17:
                    encodingXorByte = 92;
                    break;
                case 18:
                    encodingXorByte = 125;
                    break;
                case 19:
                    encodingXorByte = 58;
                    break;
                case 20:
                    encodingXorByte = 84;
                    break;
                case 21:
                    encodingXorByte = 204;
                    break;
                case 22:
                    encodingXorByte = 69;
                    break;
                case 23:
                    encodingXorByte = 248;
                    break;
                case 24:
                    encodingXorByte = 54;
                    break;
                case 25:
                    encodingXorByte = 89;
                    break;
                case 26:
                    encodingXorByte = 211;
                    break;
                case 27:
                    encodingXorByte = 224;
                    break;
                case 28:
                    encodingXorByte = 46;
                    break;
                case 29:
                    encodingXorByte = 174;
                    break;
                case 30:
                    encodingXorByte = 102;
                    break;
                case 31:
                    encodingXorByte = 28;
                    break;
                case 32:
                    encodingXorByte = 16;
                    break;
                case 33:
                    encodingXorByte = 62;
                    break;
                case 34:
                    encodingXorByte = 164;
                    break;
                case 35:
                    encodingXorByte = 196;
                    break;
                case 36:
                    encodingXorByte = 59;
                    break;
                case 37:
                    encodingXorByte = 157;
                    break;
                case 38:
                    encodingXorByte = 192;
                    break;
                case 39:
                    encodingXorByte = 138;
                    break;
                case 40:
                    encodingXorByte = 8;
                    break;
                case 41:
                    encodingXorByte = 136;
                    break;
                case 42:
                    encodingXorByte = 158;
                    break;
                case 43:
                    encodingXorByte = 159;
                    break;
                case 44:
                    encodingXorByte = 48;
                    break;
                case 45:
                    encodingXorByte = 23;
                    break;
                case 46:
                    encodingXorByte = 43;
                    break;
                case 47:
                    encodingXorByte = 141;
                    break;
                case 48:
                    encodingXorByte = 100;
                    break;
                case 49:
                    encodingXorByte = 90;
                    break;
                case 50:
                    encodingXorByte = 210;
                    break;
                case 51:
                    encodingXorByte = 36;
                    break;
                case 52:
                    encodingXorByte = 77;
                    break;
                case 53:
                    encodingXorByte = 227;
                    break;
                case 54:
                    encodingXorByte = 10;
                    break;
                case 55:
                    encodingXorByte = 153;
                    break;
                case 56:
                    encodingXorByte = 168;
                    break;
                case 57:
                    encodingXorByte = 101;
                    break;
                case 58:
                    encodingXorByte = 145;
                    break;
                case 59:
                    encodingXorByte = 40;
                    break;
                case 60:
                    encodingXorByte = 57;
                    break;
                case 61:
                    encodingXorByte = 146;
                    break;
                case 62:
                    encodingXorByte = 150;
                    break;
                case 63:
                    encodingXorByte = 79;
                    break;
                case 64:
                    encodingXorByte = 42;
                    break;
                case 65:
                    encodingXorByte = 229;
                    break;
                case 66:
                    encodingXorByte = 17;
                    break;
                case 67:
                    encodingXorByte = 239;
                    break;
                case 68:
                    encodingXorByte = 186;
                    break;
                case 69:
                    encodingXorByte = 31;
                    break;
                case 70:
                    encodingXorByte = 250;
                    break;
                case 71:
                    encodingXorByte = 216;
                    break;
                case 72:
                    encodingXorByte = 237;
                    break;
                case 73:
                    encodingXorByte = 91;
                    break;
                case 74:
                    encodingXorByte = 9;
                    break;
                case 75:
                    encodingXorByte = 238;
                    break;
                case 76:
                    encodingXorByte = 115;
                    break;
                case 77:
                    encodingXorByte = 34;
                    break;
                case 78:
                    encodingXorByte = 172;
                    break;
                case 79:
                    encodingXorByte = 214;
                    break;
                case 80:
                    encodingXorByte = 22;
                    break;
                case 81:
                    encodingXorByte = 133;
                    break;
                case 82:
                    encodingXorByte = 51;
                    break;
                case 83:
                    encodingXorByte = 93;
                    break;
                case 84:
                    encodingXorByte = 253;
                    break;
                case 85:
                    encodingXorByte = 113;
                    break;
                case 86:
                    encodingXorByte = 72;
                    break;
                case 87:
                    encodingXorByte = 209;
                    break;
                case 88:
                    encodingXorByte = 149;
                    break;
                case 89:
                    encodingXorByte = 134;
                    break;
                case 90:
                    encodingXorByte = 188;
                    break;
                case 91:
                    encodingXorByte = 173;
                    break;
                case 92:
                    encodingXorByte = 37;
                    break;
                case 93:
                    encodingXorByte = 169;
                    break;
                case 94:
                    encodingXorByte = 182;
                    break;
                case 95:
                    encodingXorByte = 200;
                    break;
                case 96:
                    encodingXorByte = 218;
                    break;
                case 97:
                    encodingXorByte = 50;
                    break;
                case 98:
                    encodingXorByte = 109;
                    break;
                case 99:
                    encodingXorByte = 52;
                    break;
                case 100:
                    encodingXorByte = 252;
                    break;
                case 101:
                    encodingXorByte = 128;
                    break;
                case 102:
                    encodingXorByte = 65;
                    break;
                case 103:
                    encodingXorByte = 82;
                    break;
                case 104:
                    encodingXorByte = 142;
                    break;
                case 105:
                    encodingXorByte = 33;
                    break;
                case 106:
                    encodingXorByte = 203;
                    break;
                case 107:
                    encodingXorByte = 193;
                    break;
                case 108:
                    encodingXorByte = 235;
                    break;
                case 109:
                    encodingXorByte = 110;
                    break;
                case 110:
                    encodingXorByte = 194;
                    break;
                case 111:
                    encodingXorByte = 175;
                    break;
                case 112:
                    encodingXorByte = 213;
                    break;
                case 113:
                    encodingXorByte = 3;
                    break;
                case 114:
                    encodingXorByte = 75;
                    break;
                case 115:
                    encodingXorByte = 120;
                    break;
                case 116:
                    encodingXorByte = 171;
                    break;
                case 117:
                    encodingXorByte = 215;
                    break;
                case 118:
                    encodingXorByte = 184;
                    break;
                case 119:
                    encodingXorByte = 45;
                    break;
                case 120:
                    encodingXorByte = 119;
                    break;
                case 121:
                    encodingXorByte = 95;
                    break;
                case 122:
                    encodingXorByte = 7;
                    break;
                case 123:
                    encodingXorByte = 151;
                    break;
                case 124:
                    encodingXorByte = 47;
                    break;
                case 125:
                    encodingXorByte = 137;
                    break;
                case 126:
                    encodingXorByte = 35;
                    break;
                case 127:
                    encodingXorByte = 83;
                    break;
                case 128:
                    encodingXorByte = 179;
                    break;
                case 129:
                    encodingXorByte = 127;
                    break;
                case 130:
                    encodingXorByte = 201;
                    break;
                case 131:
                    encodingXorByte = 132;
                    break;
                case 132:
                    encodingXorByte = 122;
                    break;
                case 133:
                    encodingXorByte = 232;
                    break;
                case 134:
                    encodingXorByte = 85;
                    break;
                case 135:
                    encodingXorByte = 176;
                    break;
                case 136:
                    encodingXorByte = 49;
                    break;
                case 137:
                    encodingXorByte = 202;
                    break;
                case 138:
                    encodingXorByte = 13;
                    break;
                case 139:
                    encodingXorByte = 2;
                    break;
                case 140:
                    encodingXorByte = 247;
                    break;
                case 141:
                    encodingXorByte = 24;
                    break;
                case 142:
                    encodingXorByte = 21;
                    break;
                case 143:
                    encodingXorByte = 61;
                    break;
                case 144:
                    encodingXorByte = 18;
                    break;
                case 145:
                    encodingXorByte = 19;
                    break;
                case 146:
                    encodingXorByte = 70;
                    break;
                case 147:
                    encodingXorByte = 221;
                    break;
                case 148:
                    encodingXorByte = 76;
                    break;
                case 149:
                    encodingXorByte = 251;
                    break;
                case 150:
                    encodingXorByte = 114;
                    break;
                case 151:
                    encodingXorByte = 53;
                    break;
                case 152:
                    encodingXorByte = 244;
                    break;
                case 153:
                    encodingXorByte = 67;
                    break;
                case 154:
                    encodingXorByte = 4;
                    break;
                case 155:
                    encodingXorByte = 217;
                    break;
                case 156:
                    encodingXorByte = 197;
                    break;
                case 157:
                    encodingXorByte = 140;
                    break;
                case 158:
                    encodingXorByte = 183;
                    break;
                case 159:
                    encodingXorByte = 118;
                    break;
                case 160:
                    encodingXorByte = 80;
                    break;
                case 161:
                    encodingXorByte = 6;
                    break;
                case 162:
                    encodingXorByte = 68;
                    break;
                case 163:
                    encodingXorByte = 88;
                    break;
                case 164:
                    encodingXorByte = 63;
                    break;
                case 165:
                    encodingXorByte = 155;
                    break;
                case 166:
                    encodingXorByte = 241;
                    break;
                case 167:
                    encodingXorByte = 242;
                    break;
                case 168:
                    encodingXorByte = 130;
                    break;
                case 169:
                    encodingXorByte = 165;
                    break;
                case 170:
                    encodingXorByte = 222;
                    break;
                case 171:
                    encodingXorByte = 121;
                    break;
                case 172:
                    encodingXorByte = 74;
                    break;
                case 173:
                    encodingXorByte = 177;
                    break;
                case 174:
                    encodingXorByte = 191;
                    break;
                case 175:
                    encodingXorByte = 233;
                    break;
                case 176:
                    encodingXorByte = 161;
                    break;
                case 177:
                    encodingXorByte = 187;
                    break;
                case 178:
                    encodingXorByte = 154;
                    break;
                case 179:
                    encodingXorByte = 185;
                    break;
                case 180:
                    encodingXorByte = 139;
                    break;
                case 181:
                    encodingXorByte = 112;
                    break;
                case 182:
                    encodingXorByte = 30;
                    break;
                case 183:
                    encodingXorByte = 87;
                    break;
                case 184:
                    encodingXorByte = 73;
                    break;
                case 185:
                    encodingXorByte = 195;
                    break;
                case 186:
                    encodingXorByte = 103;
                    break;
                case 187:
                    encodingXorByte = 219;
                    break;
                case 188:
                    encodingXorByte = 160;
                    break;
                case 189:
                    encodingXorByte = 25;
                    break;
                case 190:
                    encodingXorByte = 180;
                    break;
                case 191:
                    encodingXorByte = 98;
                    break;
                case 192:
                    encodingXorByte = 245;
                    break;
                case 193:
                    encodingXorByte = 170;
                    break;
                case 194:
                    encodingXorByte = 5;
                    break;
                case 195:
                    encodingXorByte = 223;
                    break;
                case 196:
                    encodingXorByte = 143;
                    break;
                case 197:
                    encodingXorByte = 99;
                    break;
                case 198:
                    encodingXorByte = 66;
                    break;
                case 199:
                    encodingXorByte = 166;
                    break;
                case 200:
                    encodingXorByte = 39;
                    break;
                case 201:
                    encodingXorByte = 64;
                    break;
                case 202:
                    encodingXorByte = 97;
                    break;
                case 203:
                    encodingXorByte = 116;
                    break;
                case 204:
                    encodingXorByte = 106;
                    break;
                case 205:
                    encodingXorByte = 124;
                    break;
                case 206:
                    encodingXorByte = 207;
                    break;
                case 207:
                    encodingXorByte = 108;
                    break;
                case 208:
                    encodingXorByte = 27;
                    break;
                case 209:
                    encodingXorByte = 135;
                    break;
                case 210:
                    encodingXorByte = 32;
                    break;
                case 211:
                    encodingXorByte = 243;
                    break;
                case 212:
                    encodingXorByte = 167;
                    break;
                case 213:
                    encodingXorByte = 198;
                    break;
                case 214:
                    encodingXorByte = 206;
                    break;
                case 215:
                    encodingXorByte = 220;
                    break;
                case 216:
                    encodingXorByte = 71;
                    break;
                case 217:
                    encodingXorByte = 111;
                    break;
                case 218:
                    encodingXorByte = 178;
                    break;
                case 219:
                    encodingXorByte = 254;
                    break;
                case 220:
                    encodingXorByte = 152;
                    break;
                case 221:
                    encodingXorByte = 104;
                    break;
                case 222:
                    encodingXorByte = 0;
                    break;
                case 223:
                    encodingXorByte = 14;
                    break;
                case 224:
                    encodingXorByte = 11;
                    break;
                case 225:
                    encodingXorByte = 236;
                    break;
                case 226:
                    encodingXorByte = 230;
                    break;
                case 227:
                    encodingXorByte = 199;
                    break;
                case 228:
                    encodingXorByte = 190;
                    break;
                case 229:
                    encodingXorByte = 144;
                    break;
                case 230:
                    encodingXorByte = 44;
                    break;
                case 231:
                    encodingXorByte = 131;
                    break;
                case 232:
                    encodingXorByte = 123;
                    break;
                case 233:
                    encodingXorByte = 181;
                    break;
                case 234:
                    encodingXorByte = 94;
                    break;
                case 235:
                    encodingXorByte = 29;
                    break;
                case 236:
                    encodingXorByte = 208;
                    break;
                case 237:
                    encodingXorByte = 15;
                    break;
                case 238:
                    encodingXorByte = 105;
                    break;
                case 239:
                    encodingXorByte = 107;
                    break;
                case 240:
                    encodingXorByte = 41;
                    break;
                case 241:
                    encodingXorByte = 1;
                    break;
                case 242:
                    encodingXorByte = 231;
                    break;
                case 243:
                    encodingXorByte = 163;
                    break;
                case 244:
                    encodingXorByte = 162;
                    break;
                case 245:
                    encodingXorByte = 249;
                    break;
                case 246:
                    encodingXorByte = 234;
                    break;
                case 247:
                    encodingXorByte = 255;
                    break;
                case 248:
                    encodingXorByte = 212;
                    break;
                case 249:
                    encodingXorByte = 56;
                    break;
                case 250:
                    encodingXorByte = 117;
                    break;
                case 251:
                    encodingXorByte = 55;
                    break;
                case 252:
                    encodingXorByte = 38;
                    break;
                case 253:
                    encodingXorByte = 81;
                    break;
                case 254:
                    encodingXorByte = 86;
                    break;
                default:
                    encodingXorByte = 205;
                    break;
            }

            // Low byte of mask minus the table byte, wrapped into 0..255: a low byte of 10 with a
            // table byte of 20 gives -10, then 246.
            int firstKey = (mask & 0xff) - encodingXorByte;
            if (firstKey < 0) {
                firstKey += 256;
            }

            // Same for the mask's second byte; this key serves the odd-indexed characters.
            int secondKey = ((mask & 0xffff) >>> 8) - encodingXorByte;
            if (secondKey < 0) {
                secondKey += 256;
            }

            // Even and odd characters use separate running keys; after each character its key is
            // rotated right by 3 within 8 bits and XORed with the decoded character, so a key of 1
            // rotates to 32 before that XOR.
            for (int k = 0; k < encodedString.length; k++) {
                if (k % 2 == 0) {
                    encodedString[k] = (char) (encodedString[k] ^ firstKey);
                    firstKey = ((firstKey >>> 3 | firstKey << 5) ^ encodedString[k]) & 0xff;
                } else {
                    encodedString[k] = (char) (encodedString[k] ^ secondKey);
                    secondKey = ((secondKey >>> 3 | secondKey << 5) ^ encodedString[k]) & 0xff;
                }
            }

            // Interned and cached in the slot matching its encoded form.
            decodedStrings[decodedStringIndex] = new String(encodedString).intern();
        }

        return decodedStrings[decodedStringIndex];
    }
}
