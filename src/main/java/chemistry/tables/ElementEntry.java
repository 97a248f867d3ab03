package chemistry.tables;

import quiz.model.DataEntry;

/**
 * A chemical element: atomic number, symbol, name, electron configuration and its place in the
 * periodic table. kind sorts the elements into families for the periodic table's colours.
 */
public final class ElementEntry extends DataEntry {

    public static final String[] keys = {"number", "name", "symbol", "config"};

    public final int number;
    public final String symbol;
    public final int nameRes;
    public final int group;
    public final int period;
    public final String block;
    public final double mass;
    public final int configRes;
    public final int kind;

    public ElementEntry(int position, int number, String symbol, int name, int group, int period,
                        String block, double mass, int config, int kind) {
        super(position);
        this.number = number;
        this.symbol = symbol;
        nameRes = name;
        this.group = group;
        this.period = period;
        this.block = block;
        this.mass = mass;
        configRes = config;
        this.kind = kind;
    }

    // The number is an Integer (6), the name plain text (0), the symbol an object (5), the
    // configuration styled text (2).
    @Override
    public int getValueType(String key) {
        switch (key) {
            case "number":
                return 6;
            case "name":
                return 0;
            case "symbol":
                return 5;
            case "config":
                return 2;
        }
        return -1;
    }

    @Override
    public int getIntValue(String key) {
        switch (key) {
            case "number":
                return number;
            case "name":
                return nameRes;
            case "config":
                return configRes;
        }
        return 0;
    }

    @Override
    public Object getObjectValue(String key) {
        switch (key) {
            case "number":
                return number;
            case "symbol":
                return symbol;
        }
        return null;
    }

    @Override
    public String[] getKeys() {
        return keys;
    }
}
