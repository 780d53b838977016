package unnamed;

import java.util.ArrayList;
import java.util.List;

import m.ChartSegment;

public class EntryList {

    public EntryList() {
        boolean suppressed = KeepAliveStrategy.isSuppressed();
        entries = new ArrayList<>();
        if (ChartSegment.getDefaults() == null) {
            return;
        }
        KeepAliveStrategy.setSuppressed(!suppressed);
    }

    public List<ListEntry> getEntries() {
        return entries;
    }

    public void addEntry(ListEntry entry) {
        entries.add(entry);
    }

    List<ListEntry> entries;
}
