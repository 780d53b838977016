package unnamed;

import java.util.Vector;

class BracketVector<E> extends Vector<E>
{
    String label;
    BracketVector(String label) {
        super();
        this.label = label;
    }
    BracketVector(String label, E[] items) {
        super();
        this.label = label;
        for (E item : items)
            add(item);
    }
    @Override
    public String toString() {
        return "[" + label + "]";
    }
}
