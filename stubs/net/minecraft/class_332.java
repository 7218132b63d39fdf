// Stand-in for the game's draw context: records each fill and text call as a readable line.
package net.minecraft;

public class class_332 {
    private final StringBuilder calls = new StringBuilder();

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        calls.append(String.format("fill %d,%d to %d,%d %08X%n", x1, y1, x2, y2, argb));
    }

    public int method_27535(class_327 renderer, class_2561 text, int x, int y, int argb) {
        calls.append(String.format("text \"%s\" at %d,%d %08X%n", text.getString(), x, y, argb));
        return x + renderer.method_1727(text.getString());
    }

    @Override
    public String toString() {
        return calls.toString();
    }
}
