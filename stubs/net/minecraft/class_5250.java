// Stand-in for Minecraft's MutableText: its text, its color and its appended parts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    public final String text;
    public Integer color;
    public final List<class_2561> siblings = new ArrayList<>();

    public class_5250(String text) {
        this.text = text;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_54663(int color) {
        this.color = color;
        return this;
    }

    @Override
    public String getString() {
        String string = text;
        for (class_2561 sibling : siblings) {
            string += sibling.getString();
        }
        return string;
    }
}
