package unnamed;

import java.util.List;

/**
 * A value of a script's data as stored: its type number (2 string, 3 number, 4 boolean, 5 named
 * command with children) and the field that type uses.
 */
public final class TypedEntity {
    public final int typeNumber;
    public final String string;
    public final Double number;
    public final Boolean bool;
    public final String name;
    public final List children;

    public TypedEntity(int typeNumber, String string, Double number, Boolean bool, String name, List children) {
        this.typeNumber = typeNumber;
        this.string = string;
        this.number = number;
        this.bool = bool;
        this.name = name;
        this.children = children;
    }

    public int getTypeNumber() {
        return typeNumber;
    }

    public boolean hasString() {
        return string != null;
    }

    public String getString() {
        return string;
    }

    public boolean hasNumber() {
        return number != null;
    }

    public Double getNumber() {
        return number;
    }

    public boolean hasBoolean() {
        return bool != null;
    }

    public Boolean getBoolean() {
        return bool;
    }

    public String getName() {
        return name;
    }

    public List getChildren() {
        return children;
    }
}
