// Stand-in for the game's mutable text: a literal with appended parts and a formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_124 formatting;

    class_5250(String text) {
        this.text = text;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text);
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    /** The plain text with each formatting named after its part, as in "Off (red)". */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(text);
        if (formatting != null) sb.append(" (").append(formatting).append(')');
        siblings.forEach(sb::append);
        return sb.toString();
    }
}
