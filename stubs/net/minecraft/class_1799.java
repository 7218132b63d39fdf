// Stand-in for the game's item stack: empty, or an item with a name.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, "Air");
    private final class_1792 item;
    private final String name;

    public class_1799(class_1792 item, String name) {
        this.item = item;
        this.name = name;
    }

    public boolean method_7960() {
        return item == null;
    }

    public class_1792 method_7909() {
        return item;
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(name);
    }
}
